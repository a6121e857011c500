/*
 * Carries the device, app and entry details sent when a function button is clicked, together with
 * an integer click type and cd id. Each setter stores one value and returns this, so the body is
 * built by chaining calls. The class has no getters, so its fields are read only by code that
 * reaches them directly.
 */
package com.nordatec.game.center.bean;

/**
 * @Class:ClickBean
 * @Package:com.nordatec.game.center.bean
 * @Description: <p>
 * 函数点击按钮请求体
 * </p >
 */

public class ClickBean {
    private String gaid;
    private String sysVersion;
    private String channel;
    private String appVersion;
    private String phoneBrand;
    private String deviceVersion;
    private String androidId;
    private String packet;
    private String funEntry;
    /**
     * The two int fields default to 0 when their setters are never called, so a stored 0 cannot be
     * told apart from an unset value.
     */
    private int clickType;
    private int cdId;

    public ClickBean setAndroidId(String androidId) {
        this.androidId = androidId;
        return this;
    }

    public ClickBean setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ClickBean setCdId(int cdId) {
        this.cdId = cdId;
        return this;
    }

    public ClickBean setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ClickBean setClickType(int clickType) {
        this.clickType = clickType;
        return this;
    }

    public ClickBean setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
        return this;
    }

    public ClickBean setFunEntry(String funEntry) {
        this.funEntry = funEntry;
        return this;
    }

    public ClickBean setGaid(String gaid) {
        this.gaid = gaid;
        return this;
    }

    public ClickBean setPacket(String packet) {
        this.packet = packet;
        return this;
    }

    public ClickBean setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
        return this;
    }

    public ClickBean setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
        return this;
    }
}
