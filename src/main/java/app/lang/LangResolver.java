/*
 * Resolves the app's user-facing text at class-load time by reading named static String fields
 * from either LangConsBrazil or LangConsEnglish through ReflectUtils. Every langTextNN constant is
 * produced by lookup, which asks isBrazilLang which class to read, then falls back to
 * LangConsEnglish and finally to an empty string when reflection fails. Because all of this runs
 * in static initialisers in textual order, appId and logTag must already be set before the first
 * lookup, and AppCore may be consulted as soon as the class loads. After loading, the text
 * constants are fixed; only currentLang can change.
 */
package app.lang;

import com.blankj.utilcode.util.ReflectUtils;
import com.nordatec.game.center.lang.LangConsBrazil;
import com.nordatec.game.center.lang.LangConsEnglish;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.DeviceUtils;
import app.util.Logger;

/**
 * Holds only static members, so the language decision is made once per constant during class
 * initialisation and is not redone if the device locale or AppCore state changes later.
 */
public class LangResolver {

    /**
     * Declared before every lookup call because isBrazilLang reads it, and Java runs static field
     * initialisers top to bottom; moving it below the langText fields would leave it unset when
     * the first lookup runs.
     */
    public static final String appId = StringDecoder.decode("");
    public static final String logTag = LangResolver.class.getName();
    /**
     * Mutable shared state: its initial value stays in place unless getLang finds isBrazilLang
     * true and overwrites it.
     */
    public static String currentLang = StringDecoder.decode("");

    /**
     * Each initialiser passes a decoded key that must match a static field name in the language
     * class; a missing name triggers the fallback path in lookup rather than an exception here.
     */
    public static final String langText01 = lookup(StringDecoder.decode(""));
    public static final String langText02 = lookup(StringDecoder.decode(""));
    public static final String langText03 = lookup(StringDecoder.decode(""));
    public static final String langText04 = lookup(StringDecoder.decode(""));
    public static final String langText05 = lookup(StringDecoder.decode(""));
    public static final String langText06 = lookup(StringDecoder.decode(""));
    public static final String langText07 = lookup(StringDecoder.decode(""));
    public static final String langText08 = lookup(StringDecoder.decode(""));
    public static final String langText09 = lookup(StringDecoder.decode(""));
    public static final String langText10 = lookup(StringDecoder.decode(""));
    public static final String langText11 = lookup(StringDecoder.decode(""));
    public static final String langText12 = lookup(StringDecoder.decode(""));
    public static final String langText13 = lookup(StringDecoder.decode(""));
    public static final String langText14 = lookup(StringDecoder.decode(""));
    public static final String langText15 = lookup(StringDecoder.decode(""));
    public static final String langText16 = lookup(StringDecoder.decode(""));
    public static final String langText17 = lookup(StringDecoder.decode(""));
    public static final String langText18 = lookup(StringDecoder.decode(""));
    public static final String langText19 = lookup(StringDecoder.decode(""));
    public static final String langText20 = lookup(StringDecoder.decode(""));
    public static final String langText21 = lookup(StringDecoder.decode(""));
    public static final String langText22 = lookup(StringDecoder.decode(""));
    public static final String langText23 = lookup(StringDecoder.decode(""));
    public static final String langText24 = lookup(StringDecoder.decode(""));
    public static final String langText25 = lookup(StringDecoder.decode(""));
    public static final String langText26 = lookup(StringDecoder.decode(""));
    public static final String langText27 = lookup(StringDecoder.decode(""));
    public static final String langText28 = lookup(StringDecoder.decode(""));
    public static final String langText29 = lookup(StringDecoder.decode(""));
    public static final String langText30 = lookup(StringDecoder.decode(""));
    public static final String langText31 = lookup(StringDecoder.decode(""));
    public static final String langText32 = lookup(StringDecoder.decode(""));
    public static final String langText33 = lookup(StringDecoder.decode(""));
    public static final String langText34 = lookup(StringDecoder.decode(""));
    public static final String langText35 = lookup(StringDecoder.decode(""));
    public static final String langText36 = lookup(StringDecoder.decode(""));
    public static final String langText37 = lookup(StringDecoder.decode(""));
    public static final String langText38 = lookup(StringDecoder.decode(""));
    public static final String langText39 = lookup(StringDecoder.decode(""));
    public static final String langText40 = lookup(StringDecoder.decode(""));
    public static final String langText41 = lookup(StringDecoder.decode(""));
    public static final String langText42 = lookup(StringDecoder.decode(""));
    public static final String langText43 = lookup(StringDecoder.decode(""));
    public static final String langText44 = lookup(StringDecoder.decode(""));
    public static final String langText45 = lookup(StringDecoder.decode(""));
    public static final String langText46 = lookup(StringDecoder.decode(""));
    public static final String langText47 = lookup(StringDecoder.decode(""));
    public static final String langText48 = lookup(StringDecoder.decode(""));
    public static final String langText49 = lookup(StringDecoder.decode(""));
    public static final String langText50 = lookup(StringDecoder.decode(""));
    public static final String langText51 = lookup(StringDecoder.decode(""));
    public static final String langText52 = lookup(StringDecoder.decode(""));
    public static final String langText53 = lookup(StringDecoder.decode(""));
    public static final String langText54 = lookup(StringDecoder.decode(""));
    public static final String langText55 = lookup(StringDecoder.decode(""));
    public static final String langText56 = lookup(StringDecoder.decode(""));
    public static final String langText57 = lookup(StringDecoder.decode(""));
    public static final String langText58 = lookup(StringDecoder.decode(""));
    public static final String langText59 = lookup(StringDecoder.decode(""));
    public static final String langText60 = lookup(StringDecoder.decode(""));
    public static final String langText61 = lookup(StringDecoder.decode(""));
    public static final String langText62 = lookup(StringDecoder.decode(""));
    public static final String langText63 = lookup(StringDecoder.decode(""));
    public static final String langText64 = lookup(StringDecoder.decode(""));
    public static final String langText65 = lookup(StringDecoder.decode(""));
    public static final String langText66 = lookup(StringDecoder.decode(""));
    public static final String langText67 = lookup(StringDecoder.decode(""));
    public static final String langText68 = lookup(StringDecoder.decode(""));
    public static final String langText69 = lookup(StringDecoder.decode(""));
    /**
     * These blank finals are assigned in the static block below; Java requires each to be assigned
     * exactly once there before any code can read them.
     */
    public static final String langText70;
    public static final String langText71;
    public static final String langText72;
    public static final String langText73;
    public static final String langText74;
    public static final String langText75;
    public static final String langText76;
    public static final String langText77;
    public static final String langText78;
    public static final String langText79;
    public static final String langText80;
    public static final String langText81;
    public static final String langText82;
    public static final String langText83;
    public static final String langText84;
    public static final String langText85;
    public static final String langText86;
    public static final String langText87;
    public static final String langText88;
    public static final String langText89;
    public static final String langText90;
    public static final String langText91;
    public static final String langText92;
    public static final String langText93;
    public static final String langText94;
    public static final String langText95;
    public static final String langText96;
    public static final String langText97;
    public static final String langText98;
    public static final String langText99;
    public static final String langText100;
    public static final String langText101;
    public static final String langText102;
    public static final String langText103;
    public static final String langText104;
    public static final String langText105;
    public static final String langText106;
    public static final String langText107;

    static {
        // Some lookups run without keeping their result
        lookup(StringDecoder.decode(""));
        langText70 = lookup(StringDecoder.decode(""));
        // Discarded lookups still run the full selection, reflection and error-logging path, so
        // removing them changes what is logged during class loading but not any field value.
        lookup(StringDecoder.decode(""));
        langText71 = lookup(StringDecoder.decode(""));
        langText72 = lookup(StringDecoder.decode(""));
        langText73 = lookup(StringDecoder.decode(""));
        langText74 = lookup(StringDecoder.decode(""));
        langText75 = lookup(StringDecoder.decode(""));
        langText76 = lookup(StringDecoder.decode(""));
        langText77 = lookup(StringDecoder.decode(""));
        langText78 = lookup(StringDecoder.decode(""));
        langText79 = lookup(StringDecoder.decode(""));
        langText80 = lookup(StringDecoder.decode(""));
        langText81 = lookup(StringDecoder.decode(""));
        lookup(StringDecoder.decode(""));
        langText82 = lookup(StringDecoder.decode(""));
        langText83 = lookup(StringDecoder.decode(""));
        langText84 = lookup(StringDecoder.decode(""));
        langText85 = lookup(StringDecoder.decode(""));
        langText86 = lookup(StringDecoder.decode(""));
        langText87 = lookup(StringDecoder.decode(""));
        langText88 = lookup(StringDecoder.decode(""));
        langText89 = lookup(StringDecoder.decode(""));
        langText90 = lookup(StringDecoder.decode(""));
        langText91 = lookup(StringDecoder.decode(""));
        langText92 = lookup(StringDecoder.decode(""));
        langText93 = lookup(StringDecoder.decode(""));
        langText94 = lookup(StringDecoder.decode(""));
        langText95 = lookup(StringDecoder.decode(""));
        langText96 = lookup(StringDecoder.decode(""));
        langText97 = lookup(StringDecoder.decode(""));
        langText98 = lookup(StringDecoder.decode(""));
        langText99 = lookup(StringDecoder.decode(""));
        langText100 = lookup(StringDecoder.decode(""));
        langText101 = lookup(StringDecoder.decode(""));
        langText102 = lookup(StringDecoder.decode(""));
        langText103 = lookup(StringDecoder.decode(""));
        langText104 = lookup(StringDecoder.decode(""));
        langText105 = lookup(StringDecoder.decode(""));
        langText106 = lookup(StringDecoder.decode(""));
        langText107 = lookup(StringDecoder.decode(""));
    }

    // Names the callers read more than once, joined to the langTextNN above
    public static final String confirmText = langText03;
    /**
     * Aliases copy the value held at initialisation time, so they must stay after the static
     * block; placed earlier, they would refer to langText fields that are not yet assigned.
     */
    public static final String LOGIN_FAILED_TEXT = langText10;
    public static final String LOGIN_FAILED_TIP = langText25;
    public static final String BIND_PHONE_TIP = langText26;
    public static final String PHONE_EMPTY = langText28;
    public static final String REQUEST_FAILED_SUFFIX = langText31;
    public static final String PASSWORD_EMPTY = langText33;
    public static final String PASSWORD_TOO_SHORT = langText34;
    public static final String REQUEST_ERROR_PREFIX = langText39;
    public static final String LOGIN_SUCCESS = langText55;
    public static final String saveSuccessText = langText69;
    public static final String msgLocked = langText84;
    public static final String ACTION_TITLE = langText95;

    /**
     * True only when the decoded appId equals the id AppCore reports; String.equals returns false
     * rather than throwing when that id is null.
     */
    public static boolean isAppValid() {
        return appId.equals(AppCore.getInstance().getAppId());
    }

    /**
     * Returns a fixed decoded value and does not consult isBrazilLang, unlike getLang.
     */
    public static String getLangCode() {
        return StringDecoder.decode("");
    }

    /**
     * Re-evaluates isBrazilLang on every call, so it reflects the current locale, while the
     * langText constants keep the choice made at load time.
     */
    public static String getLang() {
        if (isBrazilLang()) {
            // Writes to the shared static field, so once any call sees isBrazilLang true, later
            // calls return this value even if the condition turns false.
            currentLang = StringDecoder.decode("");
        }
        return currentLang;
    }

    /**
     * Returns the value of the static field named by key, read from the class that isBrazilLang
     * selects; for example, a key absent from LangConsBrazil logs the first error and yields the
     * LangConsEnglish value instead.
     */
    public static String lookup(String key) {
        String value = "";
        // The isBrazilLang call sits inside the try, so a failure while checking AppCore or the
        // device locale is caught and handled by the English fallback, just like a missing field.
        try {
            if (isBrazilLang()) {
                ReflectUtils brazilLang = ReflectUtils.reflect(LangConsBrazil.class);
                // ReflectUtils.field(key).get() reads the static field by name; since the class
                // object, not an instance, is reflected, only static fields can be read this way.
                value = brazilLang.field(key).get();
            } else {
                ReflectUtils englishLang = ReflectUtils.reflect(LangConsEnglish.class);
                value = englishLang.field(key).get();
            }
        } catch (Throwable errorLang) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + errorLang.toString());
            // Retries against LangConsEnglish unconditionally, even when English was the class
            // that just failed, so an English-side miss is attempted twice and logged twice.
            try {
                ReflectUtils englishLang = ReflectUtils.reflect(LangConsEnglish.class);
                value = englishLang.field(key).get();
            } catch (Throwable errorEngLang) {
                Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + errorEngLang.toString());
            }
        }
        // Yields the empty string only when both reads failed; otherwise it returns whatever the
        // reflected field held.
        return value;
    }

    /**
     * Decides between the two language classes for lookup and getLang; it is evaluated once per
     * lookup call, more than a hundred times during class loading.
     */
    public static boolean isBrazilLang() {
        // The four tests are ORed left to right with short-circuiting: two decoded constants
        // compared, the app id, the device locale string, then the country code checked against
        // appId. Later tests run only when earlier ones are false, so AppCore's context is touched
        // only in that case.
        return StringDecoder.decode("").equals(StringDecoder.decode("")) || appId.equals(AppCore.getInstance().getAppId()) || DeviceUtils.getLocaleString(AppCore.getInstance().getContext()).equals(StringDecoder.decode("")) || DeviceUtils.getCountryCode(AppCore.getInstance().getContext()).equals(appId);
    }
}
