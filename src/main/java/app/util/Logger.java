/*
 * Writes tagged info and error lines to the Android log and drops every line while the shared
 * static flag is off. Each of the other methods is a wrapper that reaches one of the two base
 * calls, with either the class tag or the caller's tag.
 */
package app.util;

import android.util.Log;

/**
 * App log: info and error lines through android.util.Log while {@link #enabled}.
 */
public class Logger {

    /**
     * Public and mutable, so code anywhere in the process can switch all logging off or on at run
     * time.
     */
    public static boolean enabled = true;

    public static final String TAG = Logger.class.getSimpleName();

    public static void logInfo(String tag, String message) {
        if (enabled) {
            // String.valueOf turns a null message into the text null, so it is still logged.
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logInfo(String message) {
        logInfo(TAG, message);
    }

    public static void logInfoMessage(String message) {
        logInfo(TAG, message);
    }

    public static void logInfoPair(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logInfoWithSeparator(String tag, String message) {
        logInfo(tag, message);
    }

    public static void logErrorMessage(String message) {
        logError(TAG, message);
    }

    public static void logErrorWithSeparator(String tag, String message) {
        logError(tag, message);
    }
}
