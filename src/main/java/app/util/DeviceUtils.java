/*
 * Static helpers that read from the Context they are given or from the app's own stores. The
 * package manager supplies version and installed checks, AppPrefs holds the device id, secure
 * settings give ANDROID_ID, and the resource configuration gives locale and display metrics.
 * getDeviceId only reads the stored id, while getStoredDeviceId creates one on first use, so
 * callers that need a non-empty id must use the latter.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

import app.analytics.AppPrefs;
import app.manager.AppActivityManager;

/** Device, app-version, locale and screen facts. */
public class DeviceUtils {

    public static Activity getCurrentActivity() {
        return AppActivityManager.getInstance().getTopActivity();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when this app's own package info cannot be found.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives an empty string instead of a version name when the package lookup fails.
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 requests no extra package data. A NameNotFoundException is mapped to null
            // for both callers above.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A name the package manager reports as not found counts as not installed. No other exception
     * is caught here.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The ANDROID_ID of this device. */
    public static String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The stored device id ("" until {@link #getStoredDeviceId} has made one). */
    public static String getDeviceId(Context context) {
        return AppPrefs.getDeviceId(context);
    }

    /** The stored device id; the first call makes and stores a random one. */
    public static synchronized String getStoredDeviceId(Context context) {
        String id = AppPrefs.getDeviceId(context);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            AppPrefs.setDeviceId(context, id);
        }
        return id;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    private static Locale getLocale(Context context) {
        // Takes the first locale in the configuration's list, which is the user's top preference.
        // getLocaleString and getCountryCode both use it.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getLocaleString(Context context) {
        return getLocale(context).toString();
    }

    public static String getCountryCode(Context context) {
        return getLocale(context).getCountry();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before the int cast. For example, at density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same result as dpToPx, with the int widened to a float.
     */
    public static int scaleToDensity(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
