/*
 * Sends app events to Firebase Analytics and to a second Analytics helper so that no failure
 * reaches the caller. Each call gets the Firebase instance from the AppCore context.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.Logger;

public class AnalyticsLogger {

    public static final String TAG = "";

    public static void onActivityResumed(Activity activity) {

    }

    /**
     * Any Throwable, including a missing AppCore context, is dropped silently, so the caller gets
     * no signal that the event was lost.
     */
    public static void logEvent(String event, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(AppCore.getInstance().getContext()).logEvent(event, params);
        } catch (Throwable ignored) {
        }
    }

    public static void logEventWithParams(String event, String params) {
        try {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(AppCore.getInstance().getContext());
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), event);
            bundle.putString(StringDecoder.decode(""), params);
            // Both strings go as two entries of one bundle under a single fixed event name, so the
            // event string is a parameter here, not the Firebase event name.
            instance.logEvent(StringDecoder.decode(""), bundle);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // This separate try block lets the second sink get the event even when the Firebase path
        // above failed.
        try {
            Analytics.logEvent(AppCore.getInstance().getContext(), event);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
