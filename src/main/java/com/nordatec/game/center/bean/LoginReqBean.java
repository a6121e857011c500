/*
 * Collects the fields of a login, registration or one-tap login request: device and app details,
 * the user's phone, email, code and passwords, profile data, attribution values and third-party
 * open ids. Each setter returns this, so a request is built by chaining, and most fields also have
 * a getter. loginType starts at 1 rather than 0, so a request whose type is never set still
 * carries 1. clickId and installReferrer can be written but not read back through this class.
 */
package com.nordatec.game.center.bean;

/**
 * @Class:LoginReqBean
 * @Package:com.nordatec.game.center.bean
 * @Description: <p>
 * 登录/注册/一键登录
 * </p >
 */

public class LoginReqBean {
    /**
     * All String fields start as null, and the class itself checks nothing, so an incomplete
     * request is built without any error here.
     */
    private String appVersion;
    private String channel;
    private String sysVersion;
    private String androidId;
    private String gaid;
    private String deviceVersion;
    private String phoneBrand;
    private String phoneNum;
    private String code;
    private String password;
    private String packet;
    private String nickName;
    private String headImg;
    private String clickId;
    private String email;
    private String conversionData;
    private String appsflyerId;
    private String installReferrer;
    private String phoneNum1;
    /**
     * The password fields hold exactly the String passed in; this class does no hashing, trimming
     * or comparison of them.
     */
    private String payPassword;
    private String newPassword;
    private String newPayPassword;
    /**
     * messageType has no initialiser, so it is 0 unless setMessageType is called.
     */
    private int messageType;
    /**
     * The initial 1 applies to every new instance; setLoginType replaces it with any int, with no
     * range check.
     */
    private int loginType = 1;

    public String getAndroidId() {
        return androidId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getConversionData() {
        return conversionData;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getEmail() {
        return email;
    }

    public String getGaid() {
        return gaid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewPayPassword() {
        return newPayPassword;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPacket() {
        return packet;
    }

    public String getPassword() {
        return password;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhoneNum1() {
        return phoneNum1;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public LoginReqBean setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public LoginReqBean setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public LoginReqBean setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
        return this;
    }

    public LoginReqBean setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * clickId has a setter but no getClickId here, unlike AbPageReqBean, which exposes its clickId
     * through a getter.
     */
    public LoginReqBean setClickId(String clickId) {
        this.clickId = clickId;
        return this;
    }

    public LoginReqBean setCode(String code) {
        this.code = code;
        return this;
    }

    public LoginReqBean setConversionData(String conversionData) {
        this.conversionData = conversionData;
        return this;
    }

    public LoginReqBean setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
        return this;
    }

    public LoginReqBean setEmail(String email) {
        this.email = email;
        return this;
    }

    public LoginReqBean setGaid(String gaid) {
        this.gaid = gaid;
        return this;
    }

    public LoginReqBean setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    /**
     * installReferrer is also write-only in this class, so only direct field access sees it.
     */
    public LoginReqBean setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
        return this;
    }

    public LoginReqBean setLoginType(int loginType) {
        this.loginType = loginType;
        return this;
    }

    public LoginReqBean setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public LoginReqBean setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public LoginReqBean setNewPayPassword(String newPayPassword) {
        this.newPayPassword = newPayPassword;
        return this;
    }

    public LoginReqBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public LoginReqBean setPacket(String packet) {
        this.packet = packet;
        return this;
    }

    /**
     * Setters store the given reference as is, so passing null clears a value that was set
     * earlier; nothing here keeps the old value the way AbPageReqBean.setConversionStatus does.
     */
    public LoginReqBean setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginReqBean setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }

    public LoginReqBean setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
        return this;
    }

    public LoginReqBean setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public LoginReqBean setPhoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
        return this;
    }

    public LoginReqBean setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
        return this;
    }

    /**
     * The two open-id fields follow the same pattern as the rest, with a getter and a chaining
     * setter, even though they are declared after the other methods.
     */
    private String googleOpenId;

    private String facebookOpenId;

    public String getGoogleOpenId() {
        return googleOpenId;
    }

    public LoginReqBean setGoogleOpenId(String googleOpenId) {
        this.googleOpenId = googleOpenId;
        return this;
    }

    public String getFacebookOpenId() {
        return facebookOpenId;
    }

    public LoginReqBean setFacebookOpenId(String facebookOpenId) {
        this.facebookOpenId = facebookOpenId;
        return this;
    }
}
