/*
 * Wraps PrefsStore in typed getters and setters, one pref key per value, for counters, flags,
 * account data and locale settings. The keys are decoded once, when the class loads. Account,
 * email and phone values pass through AesCipher on the way in and out, so the stored strings can
 * be read back only through these methods. Some getter and setter pairs share a key whose constant
 * name differs from the method name, so the key a method uses is what links a pair.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.crypto2.AesCipher;

import app.util.PrefsStore;
import app.util.HashUtils;

public class AppPrefs {

    public static final String KEY_RETRY_COUNT = StringDecoder.decode("");
    public static final String KEY_PRIMARY_ACCOUNT = StringDecoder.decode("");
    public static final String KEY_SECONDARY_ACCOUNT = StringDecoder.decode("");
    public static final String KEY_PHONE = StringDecoder.decode("");
    public static final String KEY_DEVICE_ID = StringDecoder.decode("");
    public static final String KEY_ACCOUNT_NAME = StringDecoder.decode("");
    public static final String KEY_EMAIL = StringDecoder.decode("");
    public static final String KEY_LOGGED_IN = StringDecoder.decode("");
    public static final String KEY_DEBUG_MODE = StringDecoder.decode("");
    public static final String KEY_TIP_COUNT = StringDecoder.decode("");
    public static final String KEY_LAUNCH_COUNT = StringDecoder.decode("");
    public static final String KEY_TIP_INDEX = StringDecoder.decode("");
    public static final String KEY_SOUND_ON = StringDecoder.decode("");
    public static final String KEY_NOTIFICATIONS = StringDecoder.decode("");
    public static final String KEY_TIP_SEEN_PREFIX = StringDecoder.decode("");
    public static final String KEY_COUNTRY_CODE = StringDecoder.decode("");
    public static final String KEY_USER_NAME = StringDecoder.decode("");
    public static final String KEY_REGION = StringDecoder.decode("");
    public static final String KEY_APP_LANGUAGE = StringDecoder.decode("");

    // decoded values that are not kept
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Paired with setTipCount through KEY_RETRY_COUNT. A missing value reads as whatever
     * PrefsStore.getInt returns by default.
     */
    public static int getTipCount(Context context) {
        return PrefsStore.getInt(context, KEY_RETRY_COUNT);
    }

    public static void setTipCount(Context context, int count) {
        PrefsStore.putInt(context, KEY_RETRY_COUNT, count);
        // A positive count is also copied to the tip index: setTipCount(ctx, 3) stores 3 under
        // both keys, while 0 or a negative count leaves the index as it was.
        if (count > 0) setTipIndex(context, count);
    }


    public static int getLaunchCount(Context context) {
        return PrefsStore.getInt(context, KEY_LAUNCH_COUNT);
    }

    public static void setLaunchCount(Context context, int count) {
        PrefsStore.putInt(context, KEY_LAUNCH_COUNT, count);
    }

    public static int getTipIndex(Context context) {
        return PrefsStore.getInt(context, KEY_TIP_INDEX);
    }

    public static void setTipIndex(Context context, int index) {
        PrefsStore.putInt(context, KEY_TIP_INDEX, index);
    }


    public static boolean isSoundOn(Context context) {
        // Defaults to true when the key has never been written.
        return PrefsStore.getBooleanWithDefault(context, KEY_SOUND_ON, true);
    }

    public static void setSoundOn(Context context, boolean on) {
        PrefsStore.putBoolean(context, KEY_SOUND_ON, on);
    }

    public static boolean isLoggedIn(Context context) {
        return PrefsStore.getBooleanWithDefault(context, KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean isLoggedIn) {
        PrefsStore.putBoolean(context, KEY_LOGGED_IN, isLoggedIn);
    }

    public static boolean isNotificationsOn(Context context) {
        // Reads KEY_SOUND_ON, the key setSoundOn writes, through getBoolean without the explicit
        // true default that isSoundOn uses. The notification pair below uses KEY_NOTIFICATIONS
        // instead.
        return PrefsStore.getBoolean(context, KEY_SOUND_ON);
    }


    public static boolean hasSeenTip(Context context, String tipKey) {
        // The pref name is the prefix plus a hash of tipKey, so any tip string maps to one fixed
        // name. markTipSeen must build the name the same way or the flag will not be found. Tips
        // that were never marked read false.
        return PrefsStore.getBooleanWithDefault(context, KEY_TIP_SEEN_PREFIX + HashUtils.md5(tipKey), false);
    }

    public static void markTipSeen(Context context, String tipKey) {
        PrefsStore.putBoolean(context, KEY_TIP_SEEN_PREFIX + HashUtils.md5(tipKey), true);
    }

    public static void setLastSyncTime(Context context, long timeMillis) {
        PrefsStore.putLong(context, KEY_PRIMARY_ACCOUNT, timeMillis);
    }

    public static String getRegion(Context context) {
        // getRegion and setRegion share KEY_SECONDARY_ACCOUNT, and the value is stored as given,
        // without encryption.
        return PrefsStore.getString(context, KEY_SECONDARY_ACCOUNT);
    }

    public static void setRegion(Context context, String orderNo) {
        PrefsStore.putString(context, KEY_SECONDARY_ACCOUNT, orderNo);
    }

    public static String getDeviceId(Context context) {
        // The device id is stored under KEY_REGION, and getUserName falls back to this value.
        return PrefsStore.getString(context, KEY_REGION);
    }

    public static void setDeviceId(Context context, String deviceId) {
        PrefsStore.putString(context, KEY_REGION, deviceId);
    }

    public static String getPrimaryAccount(Context context) {
        // Reads the value setToken writes under KEY_ACCOUNT_NAME and passes it to decryptIfNeeded
        // with the same true flag the setter uses to encrypt, so the two must change together.
        return AesCipher.getInstance().decryptIfNeeded(PrefsStore.getString(context, KEY_ACCOUNT_NAME), true);
    }

    public static void setToken(Context context, String token) {
        token = AesCipher.getInstance().encryptIfNeeded(token,true);
        PrefsStore.putString(context, KEY_ACCOUNT_NAME, token);
    }

    public static String getSecondaryAccount(Context context) {
        // Paired with setAccountToken through KEY_DEVICE_ID, using the same encrypt and decrypt
        // flag.
        return AesCipher.getInstance().decryptIfNeeded(PrefsStore.getString(context, KEY_DEVICE_ID),true);
    }

    public static void setAccountToken(Context context, String deviceToken) {
        deviceToken = AesCipher.getInstance().encryptIfNeeded(deviceToken,true);
        PrefsStore.putString(context, KEY_DEVICE_ID, deviceToken);
    }

    public static String getEmail(Context context) {
        return AesCipher.getInstance().decryptIfNeeded(PrefsStore.getString(context, KEY_EMAIL),true);
    }

    public static void setEmail(Context context, String email) {
        email = AesCipher.getInstance().encryptIfNeeded(email,true);
        PrefsStore.putString(context, KEY_EMAIL, email);
    }

    public static String getPhone(Context context) {
        return AesCipher.getInstance().decryptIfNeeded(PrefsStore.getString(context, KEY_PHONE),true);
    }

    public static void setPhone(Context context, String phone) {
        phone =AesCipher.getInstance().encryptIfNeeded(phone,true);
        PrefsStore.putString(context, KEY_PHONE, phone);
    }

    public static void setFirstLaunch(Context context, boolean b) {
        // Writes a boolean under KEY_TIP_COUNT, which getTipCount does not read, because that
        // getter uses KEY_RETRY_COUNT.
        PrefsStore.putBoolean(context, KEY_TIP_COUNT, b);
    }

    public static void setNotificationEnabled(Context context, boolean b) {
        PrefsStore.putBoolean(context, KEY_NOTIFICATIONS, b);
    }

    public static boolean isNotificationEnabled(Context context) {
      return  PrefsStore.getBooleanWithDefault(context, KEY_NOTIFICATIONS,true);
    }

    public static boolean isDebugMode(Context context) {
        // Defaults to true when the key is missing, like isNotificationEnabled.
        return PrefsStore.getBooleanWithDefault(context, KEY_DEBUG_MODE,true);
    }

    public static void setDebugMode(Context context, boolean b) {
        PrefsStore.putBoolean(context, KEY_DEBUG_MODE, b);
    }

    public static String getUserName(Context context) {
        String dd = PrefsStore.getString(context, KEY_USER_NAME);
        // TextUtils.isEmpty is true for both null and "", so an unset or cleared name returns the
        // device id instead. A name of " " is not empty and is returned as it is.
        if (TextUtils.isEmpty(dd)) {
            return getDeviceId(context);
        } else {
            return dd;
        }
    }

    public static void setUserName(Context context, String name) {
        PrefsStore.putString(context, KEY_USER_NAME, name);
    }

    public static String getCountryCode(Context context) {
        return PrefsStore.getString(context, KEY_COUNTRY_CODE);
    }

    public static void setCountryCode(Context context, String code) {
        PrefsStore.putString(context, KEY_COUNTRY_CODE, code);
    }

    public static String getAppLanguage(Context context) {
        return PrefsStore.getString(context, KEY_APP_LANGUAGE);
    }

    public static void setAppLanguage(Context context, String code) {
        // Writes only when code differs from the stored value, so setting the current language
        // again causes no write.
        if (!getAppLanguage(context).equals(code)) {
            PrefsStore.putString(context, KEY_APP_LANGUAGE, code);
        }

    }
}
