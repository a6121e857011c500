/*
 * Holds one entry of the daily bonus list: the day number, a title as text or resource, a coin
 * image resource and amount, and the sign-in and day-image flags. The three constructors fill
 * different subsets of these. Any field a constructor skips keeps Java's default (0, false or
 * null) until a setter changes it. Apart from the constructors, the class only has plain getters
 * and setters, with no checks on values.
 */
package com.nordatec.game.center.pge;

public class PgBonusBean {
    private String title;
    private int titleResId;
    private int day;
    private int coinResId;
    private int coinNumber;



    private boolean isSign;//是否已签到
    private boolean isTodaySign;//是否为当天签到


    /**
     * Leaves titleResId at 0 and isShowDayImg at false.
     */
    public PgBonusBean(int day, String title, int coinResId, int coinNumber, boolean isSign, boolean isTodaySign) {
        this.day = day;
        this.title = title;
        this.coinResId = coinResId;
        this.coinNumber = coinNumber;
        this.isSign = isSign;
        this.isTodaySign = isTodaySign;
    }

    /**
     * Only this constructor sets titleResId and isShowDayImg together with the other fields.
     */
    public PgBonusBean(int day, String title, int titleResId, int coinResId, int coinNumber, boolean isSign, boolean isTodaySign, boolean isShowDayImg) {
        this.day = day;
        this.title = title;
        this.titleResId = titleResId;
        this.coinResId = coinResId;
        this.coinNumber = coinNumber;
        this.isSign = isSign;
        this.isTodaySign = isTodaySign;
        this.isShowDayImg = isShowDayImg;
    }

    /**
     * Leaves day at 0, titleResId at 0 and all flags false, so the entry reads as not signed.
     */
    public PgBonusBean(String title, int coinResId, int coinNumber) {
        this.title = title;
        this.coinResId = coinResId;
        this.coinNumber = coinNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTitleResId() {
        return this.titleResId;
    }

    /**
     * Declared among the methods but used like the other fields. Only the eight-argument
     * constructor or setIsShowDayImg change it.
     */
    private boolean isShowDayImg;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getCoinResId() {
        return coinResId;
    }

    public void setCoinResId(int coinResId) {
        this.coinResId = coinResId;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public boolean isTodaySign() {
        return isTodaySign;
    }

    public void setTodaySign(boolean todaySign) {
        isTodaySign = todaySign;
    }

    public boolean isShowDayImg() {
        return isShowDayImg;
    }

    /**
     * Setter paired with the isShowDayImg getter. Its name differs from the setSign and
     * setTodaySign pattern.
     */
    public void setIsShowDayImg(boolean showDayImg) {
        isShowDayImg = showDayImg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }
}
