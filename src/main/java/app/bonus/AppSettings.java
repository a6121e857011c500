/*
 * Gives named static getters and setters over a preference store, one per setting, so each setting
 * is always read and written under the same key. The six keys are computed once in the static
 * initializer before any accessor runs, and every method passes its key to PrefsStore's typed
 * boolean or string calls. setCodeIfEmpty reads before it writes, so once a code is stored later
 * calls leave it unchanged.
 */
package app.bonus;

import android.content.Context;

import app.strings.StringDecoder;

import app.util.PrefsStore;

public class AppSettings {
    // Keys for the preference store
    public static final String keyFlagA;
    public static final String keyPromoEnabled;
    public static final String keyStoredText;
    public static final String keyPromoText;
    public static final String keyCode;
    public static final String keyFlagB;

    static {
        // The static block runs once, when the class is first used. Several decode results are
        // discarded, and only six are kept as keys.
        StringDecoder.decode("");
        StringDecoder.decode("");
        keyFlagA = StringDecoder.decode("");
        keyPromoEnabled = StringDecoder.decode("");
        StringDecoder.decode("");
        keyStoredText = StringDecoder.decode("");
        keyPromoText = StringDecoder.decode("");
        keyCode = StringDecoder.decode("");
        keyFlagB = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Reads keyFlagA, which is the key that setFlagA writes, so whatever value was last passed to
     * setFlagA is what this returns.
     */
    public static boolean isFeatureDisabled(Context context) {
        return PrefsStore.getBoolean(context, keyFlagA);
    }

    /**
     * Reads keyFlagB, the key that setFlagB writes.
     */
    public static boolean isDailyBonusEnabled(Context context) {
        return PrefsStore.getBoolean(context, keyFlagB);
    }

    public static void setFlagA(Context context, boolean enabled) {
        PrefsStore.putBoolean(context, keyFlagA, enabled);
    }

    public static void setFlagB(Context context, boolean enabled) {
        PrefsStore.putBoolean(context, keyFlagB, enabled);
    }

    public static boolean isPromoEnabled(Context context) {
        return PrefsStore.getBoolean(context, keyPromoEnabled);
    }

    public static void setPromoEnabled(Context context, boolean enabled) {
        PrefsStore.putBoolean(context, keyPromoEnabled, enabled);
    }

    public static String getStoredText(Context context) {
        return PrefsStore.getString(context, keyStoredText);
    }

    public static void setStoredText(Context context, String value) {
        PrefsStore.putString(context, keyStoredText, value);
    }

    public static String getPromoText(Context context) {
        return PrefsStore.getString(context, keyPromoText);
    }

    public static void setPromoText(Context context, String value) {
        PrefsStore.putString(context, keyPromoText, value);
    }

    public static String getCode(Context context) {
        return PrefsStore.getString(context, keyCode);
    }

    /**
     * Writes only when the stored code has length zero, so the first non-empty value stays and
     * later values are dropped. getCode must return a non-null string here, because length() is
     * called on the result directly.
     */
    public static void setCodeIfEmpty(Context context, String value) {
        String current = getCode(context);
        if (current.length() <= 0) {
            PrefsStore.putString(context, keyCode, value);
        }
    }
}
