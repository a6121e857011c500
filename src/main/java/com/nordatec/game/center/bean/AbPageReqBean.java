/*
 * Holds the values that make up an A/B page request: attribution fields such as campaign, media
 * source, click id and deep-link values, plus app and device identifiers. Every setter returns the
 * same instance, so a caller can fill the whole request in one chained expression and then pass
 * the object on. All fields start as null and stay null until set. The conversion status is the
 * one field changed on the way in, because it is stored in lower case. Conversion data and install
 * referrer can be written but have no getter here.
 */
package com.nordatec.game.center.bean;

import android.text.TextUtils;

/**
 * @Class: AbPageReqBean
 * @Package: com.nordatec.game.center.bean
 * @Description: <p>
 * 文件AB预值请求model
 * </p >
 */

public class AbPageReqBean {
    /**
     * Every field is a String with no initial value, and nothing in this class checks them, so a
     * field that was never set reads back as null.
     */
    private String ab;
    private String campaign;
    private String mediaSource;
    private String appId;
    private String appVersion;
    private String appVersionName;
    private String gaid;
    private String androidId;
    private String packet;
    private String language;
    private String utmContent;
    private String appsflyerId;
    private String clickId;
    private String fromPage;
    private String conversionStatus;
    /**
     * Like installReferrer, this field has a setter but no getter in this class, so only code that
     * reads the field directly ever sees it.
     */
    private String conversionData;
    private String deepLinkValue;
    private String deepLinkValue2;
    private String deepLinkSub1;
    private String deepLinkSub2;
    private String deepLinkSub3;
    private String installReferrer;
    private String afSub1;
    private String afSub2;

    public String getAb() {
        return ab;
    }

    public String getAfSub1() {
        return afSub1;
    }

    public String getAfSub2() {
        return afSub2;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getClickId() {
        return clickId;
    }

    public String getConversionStatus() {
        return conversionStatus;
    }

    public String getDeepLinkSub1() {
        return deepLinkSub1;
    }

    public String getDeepLinkSub2() {
        return deepLinkSub2;
    }

    public String getDeepLinkSub3() {
        return deepLinkSub3;
    }

    public String getDeepLinkValue() {
        return deepLinkValue;
    }

    public String getDeepLinkValue2() {
        return deepLinkValue2;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getGaid() {
        return gaid;
    }

    public String getLanguage() {
        return language;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public String getPacket() {
        return packet;
    }

    public String getUtmContent() {
        return utmContent;
    }

    /**
     * Setters return this instead of void, which is what allows chaining, for example new
     * AbPageReqBean().setAb(a).setAppId(b).setGaid(c).
     */
    public AbPageReqBean setAb(String ab) {
        this.ab = ab;
        return this;
    }

    public AbPageReqBean setAfSub1(String afSub1) {
        this.afSub1 = afSub1;
        return this;
    }

    public AbPageReqBean setAfSub2(String afSub2) {
        this.afSub2 = afSub2;
        return this;
    }

    public AbPageReqBean setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public AbPageReqBean setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public AbPageReqBean setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public AbPageReqBean setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
        return this;
    }

    public AbPageReqBean setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
        return this;
    }

    public AbPageReqBean setCampaign(String campaign) {
        this.campaign = campaign;
        return this;
    }

    public AbPageReqBean setClickId(String clickId) {
        this.clickId = clickId;
        return this;
    }

    public AbPageReqBean setConversionData(String conversionData) {
        this.conversionData = conversionData;
        return this;
    }

    /**
     * Unlike the other setters, a null or empty argument is ignored instead of clearing the field,
     * so a status set earlier survives. A non-empty one is stored lower-cased, for example
     * "Non-organic" becomes "non-organic".
     */
    public AbPageReqBean setConversionStatus(String conversionStatus) {
        if (!TextUtils.isEmpty(conversionStatus)){
            this.conversionStatus = conversionStatus.toLowerCase();
        }
        return this;
    }

    public AbPageReqBean setDeepLinkSub1(String deepLinkSub1) {
        this.deepLinkSub1 = deepLinkSub1;
        return this;
    }

    public AbPageReqBean setDeepLinkSub2(String deepLinkSub2) {
        this.deepLinkSub2 = deepLinkSub2;
        return this;
    }

    public AbPageReqBean setDeepLinkSub3(String deepLinkSub3) {
        this.deepLinkSub3 = deepLinkSub3;
        return this;
    }

    public AbPageReqBean setDeepLinkValue(String deepLinkValue) {
        this.deepLinkValue = deepLinkValue;
        return this;
    }

    public AbPageReqBean setDeepLinkValue2(String deepLinkValue2) {
        this.deepLinkValue2 = deepLinkValue2;
        return this;
    }

    public AbPageReqBean setFromPage(String fromPage) {
        this.fromPage = fromPage;
        return this;
    }

    public AbPageReqBean setGaid(String gaid) {
        this.gaid = gaid;
        return this;
    }

    /**
     * Stored only; this class has no getInstallReferrer, so the value leaves the object only
     * through direct field access.
     */
    public AbPageReqBean setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
        return this;
    }

    public AbPageReqBean setLanguage(String language) {
        this.language = language;
        return this;
    }

    public AbPageReqBean setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
        return this;
    }

    public AbPageReqBean setPacket(String packet) {
        this.packet = packet;
        return this;
    }

    public AbPageReqBean setUtmContent(String utmContent) {
        this.utmContent = utmContent;
        return this;
    }
}
