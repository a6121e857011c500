/*
 * Opens a URI in an external app by building view intents, resolving which activities can handle
 * them, and choosing a handler. openUri logs an analytics event, asks the package manager for
 * matching activities, and prefers the first installed package from preferredPackages. If no
 * preferred package matches, it uses the first resolved activity. If nothing resolves, or any step
 * throws, it falls back to an implicit intent and lets the system choose. openUriFallback skips
 * resolution and sends the implicit intent directly.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.analytics.AnalyticsLogger;

public class ActivityLauncher {
    public static final String TAG = ActivityLauncher.class.getName();
    // Packages whose handler activities are preferred, in order, when opening a URI
    public static List<String> preferredPackages;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The list is built once in the class initializer, and its order is the priority order
        // that findPreferredActivity uses.
        preferredPackages = new ArrayList<>();

        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
        preferredPackages.add(StringDecoder.decode(""));
    }

    /**
     * Returns silently on a null context or an empty URI string, so no analytics event is logged
     * for those calls.
     */
    public static void openUri(Context context, String location, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return;
        }

        AnalyticsLogger.logEventWithParams(
                StringDecoder.decode("") + location,
                StringDecoder.decode("")
        );

        Uri uri = Uri.parse(uriString);

        try {
            List<ResolveInfo> queryList = queryViewActivities(context, uri);
            // With no resolved handler, there is no component to target, so an implicit intent is
            // sent. NEW_TASK lets a non-Activity context start it.
            if (queryList == null || queryList.size() <= 0) {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(""));
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            // Package priority wins over resolution order: if both preferred packages A and B
            // resolve, A is chosen even when B comes first in queryList.
            ActivityInfo preferredInfo = findPreferredActivity(context, preferredPackages, queryList);
            if (preferredInfo == null) {
                startActivityForInfo(context, queryList.get(0).activityInfo, uri);
            } else {
                startActivityForInfo(context, preferredInfo, uri);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + t.toString());

            try {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode(""));
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds an intent with a decoded action and category, sets the URI with no MIME type, and
     * returns every activity the package manager reports for it. The result can be empty.
     */
    @SuppressLint("WrongConstant")
    public static List<ResolveInfo> queryViewActivities(final Context context, final Uri uri) {
        String action = StringDecoder.decode("");
        Intent intent = new Intent(action);
        intent.addCategory(StringDecoder.decode(""));
        intent.setDataAndType(uri, null);
        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
    }

    /**
     * Sends only the implicit intent, with no package query and no preference, and swallows any
     * exception from parsing or starting it.
     */
    public static void openUriFallback(Context context, String location, String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return;
        }

        AnalyticsLogger.logEventWithParams(
                StringDecoder.decode("") + location,
                StringDecoder.decode("")
        );

        try {
            Uri uri = Uri.parse(uriString);
            Intent intent = new Intent();
            intent.setAction(StringDecoder.decode(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The outer loop runs over the package names, so the result follows their order, not the order
     * of activityInfos. Packages that DeviceUtils reports as not installed are skipped. Null
     * entries, and entries with no package or class name, are ignored because setClassName needs
     * both. Returns null when nothing matches.
     */
    public static ActivityInfo findPreferredActivity(Context context, List<String> packageNames, List<ResolveInfo> activityInfos) {
        for (String packageName : packageNames) {
            if (!DeviceUtils.isPackageInstalled(context, packageName)) {
                continue;
            }
            for (ResolveInfo info : activityInfos) {
                if (info == null) {
                    continue;
                }

                ActivityInfo activityInfo = info.activityInfo;
                if (activityInfo == null || TextUtils.isEmpty(activityInfo.packageName) || TextUtils.isEmpty(activityInfo.name)) {
                    continue;
                }
                if (activityInfo.packageName.equals(packageName)) {
                    return activityInfo;
                }
            }
        }
        return null;
    }

    /**
     * Targets the exact package and class, so no chooser appears.
     */
    public static void startActivityForInfo(Context context, ActivityInfo activityInfo, Uri uri) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            intent.setClassName(activityInfo.packageName, activityInfo.name);
            // An Activity context can start into its own task, and NO_HISTORY keeps the opened
            // screen off the back stack. Any other context needs NEW_TASK, and CLEAR_TASK then
            // empties that task before launch.
            if (context instanceof Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            // Failures are logged and not rethrown, so openUri's own fallback intent does not run
            // when this explicit launch fails.
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + t.toString());
        }
    }
}
