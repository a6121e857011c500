/*
 * Collects many loaded model objects and lists behind plain getters and setters, with no checks or
 * copying on either side. Values taken from server settings are not stored. getBaseUrl and its
 * siblings, getServerHost and getChannel read the DataHolder in settings on each call and give
 * empty text or null while it is unset. getProgress is the one lazily created field, and
 * getUserInfo and getAccount build new objects from userId each time. The mark methods, clear and
 * refresh have empty bodies.
 */
package app.model;

import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.bean.WithdrawUserConfig;

import java.util.List;

import org.json.JSONObject;

import app.strings.StringDecoder;

import app.json.TitleBean;

public class GameData {
    public Request wallet;
    public ContentInfo contentInfo;
    public List<UploadRecord> uploadsDone;
    public List<UploadRecord> uploadsPending;
    public ConfigBundle config;
    public String token;
    public List<HtmlFileBean> htmlFiles;
    public List<Batch> tasks;
    public TextPair bannerAd;
    public TextPair primaryAd;
    public TextPair secondaryAd;
    public List<MenuItem> notices;
    public List<ProductInfo> rewards;
    public SlotLayout rules;
    public Product banner;
    public boolean loggedIn;
    public String userId;
    /**
     * The one source for every settings-based getter below. Nothing is cached, so replacing it
     * changes what they return on the next call.
     */
    public DataHolder settings;
    public TitleBean stats;
    public List<ItemListParser> messages;
    public List<WithdrawUserConfig> withdrawConfigs;
    public Profile progress;
    /**
     * Set apart from withdrawConfigs; nothing here ties it to an entry of that list.
     */
    public WithdrawUserConfig withdrawConfig;

    /**
     * Empty body, as are markRefreshed and markAudited: the flag is not stored anywhere.
     */
    public void markSynced(boolean flag) {
    }

    public Request getWallet() {
        return wallet;
    }

    public void setWallet(Request wallet) {
        this.wallet = wallet;
    }

    public ContentInfo getContentInfo() {
        return contentInfo;
    }

    public List<UploadRecord> getUploadsDone() {
        return uploadsDone;
    }

    public List<UploadRecord> getUploadsPending() {
        return uploadsPending;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public ConfigBundle getConfig() {
        return config;
    }

    public String getToken() {
        return token;
    }

    public void markRefreshed(boolean flag) {
    }

    public void markAudited(boolean flag) {
    }

    public void setUploadsDone(List<UploadRecord> uploadsDone) {
        this.uploadsDone = uploadsDone;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUploadsPending(List<UploadRecord> uploadsPending) {
        this.uploadsPending = uploadsPending;
    }

    public void setConfig(ConfigBundle config) {
        this.config = config;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Batch> getTasks() {
        return tasks;
    }

    public void setTasks(List<Batch> tasks) {
        this.tasks = tasks;
    }

    public TextPair getBannerAd() {
        return bannerAd;
    }

    public void setBannerAd(TextPair bannerAd) {
        this.bannerAd = bannerAd;
    }

    public TextPair getPrimaryAd() {
        return primaryAd;
    }

    public void setPrimaryAd(TextPair primaryAd) {
        this.primaryAd = primaryAd;
    }

    public TextPair getSecondaryAd() {
        return secondaryAd;
    }

    public void setSecondaryAd(TextPair secondaryAd) {
        this.secondaryAd = secondaryAd;
    }

    public List<HtmlFileBean> getHtmlFiles() {
        return htmlFiles;
    }

    public void setHtmlFiles(List<HtmlFileBean> htmlFiles) {
        this.htmlFiles = htmlFiles;
    }

    public List<ProductInfo> getRewards() {
        return rewards;
    }

    public void setRewards(List<ProductInfo> rewards) {
        this.rewards = rewards;
    }

    public List<MenuItem> getNotices() {
        return notices;
    }

    public void setNotices(List<MenuItem> notices) {
        this.notices = notices;
    }

    public Product getBanner() {
        return banner;
    }

    public SlotLayout getRules() {
        return rules;
    }

    public void setRules(SlotLayout rules) {
        this.rules = rules;
    }

    public void setBanner(Product banner) {
        this.banner = banner;
    }

    public void setContentInfo(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DataHolder getSettings() {
        return settings;
    }

    public void setSettings(DataHolder settings) {
        this.settings = settings;
    }

    public TitleBean getStats() {
        return stats;
    }

    public void setStats(TitleBean stats) {
        this.stats = stats;
    }

    public List<ItemListParser> getMessages() {
        return messages;
    }

    public void setMessages(List<ItemListParser> messages) {
        this.messages = messages;
    }

    public List<WithdrawUserConfig> getWithdrawConfigs() {
        return withdrawConfigs;
    }

    public void setWithdrawConfigs(List<WithdrawUserConfig> withdrawConfigs) {
        this.withdrawConfigs = withdrawConfigs;
    }

    /**
     * Never returns null. The first call, or the first after setProgress(null), creates an empty
     * Profile and keeps it for later calls.
     */
    public Profile getProgress() {
        if (progress == null) {
            progress = new Profile();
        }
        return progress;
    }

    public void setProgress(Profile progress) {
        this.progress = progress;
    }

    public void setWithdrawConfig(WithdrawUserConfig withdrawConfigBean) {
        this.withdrawConfig = withdrawConfigBean;
    }

    public WithdrawUserConfig getWithdrawConfig() {
        return withdrawConfig;
    }

    /**
     * No-op, like markSynced: the adapters call it when they get new items.
     */
    public void clear() {
    }

    /**
     * Empty body: no field is reloaded.
     */
    public void refresh() {
    }

    /**
     * The addresses and ids below are read by key from the server settings (see getSettings);
     * they are empty while no settings were received.
     */
    public final String getSettingText(String key) {
        // optString yields an empty string for an absent key, so a missing key and a null settings
        // object look the same to callers.
        return settings == null ? "" : settings.getData().optString(key);
    }

    /**
     * The key comes from StringDecoder.decode on each call rather than from a stored constant. The
     * same pattern repeats in the four getters below and in getChannel.
     */
    public String getBaseUrl() {
        return getSettingText(StringDecoder.decode(""));
    }

    public String getImageBaseUrl() {
        return getSettingText(StringDecoder.decode(""));
    }

    public String getBasePath() {
        return getSettingText(StringDecoder.decode(""));
    }

    public String getSiteUrl() {
        return getSettingText(StringDecoder.decode(""));
    }

    public String getAppId() {
        return getSettingText(StringDecoder.decode(""));
    }

    /**
     * Unlike the key lookups above, this asks the DataHolder itself rather than its data object.
     * It still falls back to an empty string when settings is null.
     */
    public String getServerHost() {
        return settings == null ? "" : settings.getServerHost();
    }

    /**
     * The channel options object of the settings, or null when there is none.
     */
    public Channel getChannel() {
        // Besides an absent key, a value that is not a JSON object also gives null here. A found
        // object is wrapped in a new Channel on every call without copying, so edits through
        // getConfig change the object getData returned.
        JSONObject config = settings == null ? null : settings.getData().optJSONObject(StringDecoder.decode(""));
        return config == null ? null : new Channel(config);
    }

    /**
     * Builds a new UserInfo each call with only userId copied in. nickname stays null, and
     * changing the result does not touch this object's userId.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.userId = userId;
        return userInfo;
    }

    /**
     * Each call wraps a fresh UserInfo, so two calls never share an Account or profile instance.
     */
    public Account getAccount() {
        return new Account(getUserInfo());
    }

    public static class Channel {
        public JSONObject config;

        public Channel(JSONObject config) {
            this.config = config;
        }

        public JSONObject getConfig() {
            return config;
        }
    }

    public static class UserInfo {
        public String nickname;
        public String userId;

        public String getNickname() {
            return nickname;
        }

        public String getUserId() {
            return userId;
        }
    }

    public static class Account {
        public UserInfo profile;

        public Account(UserInfo profile) {
            this.profile = profile;
        }

        public UserInfo getProfile() {
            return profile;
        }
    }
}
