/*
 * A thin wrapper over one private SharedPreferences file named by prefsName, which getPrefs
 * reopens on every call. Writers use apply, so writes are queued rather than awaited, and any
 * Throwable while editing is logged rather than thrown. Readers return a fixed default when the
 * key is missing or holds a value of another type: an empty string, 0, false or the caller's
 * value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.strings.StringDecoder;

public class PrefsStore {

  public static final String prefsName = StringDecoder.decode("");
  public static final String logTag;

  static {
    StringDecoder.decode("");
    StringDecoder.decode("");
    logTag = PrefsStore.class.getName();
  }

  /**
   * putString, putBoolean, putInt and putLong all follow the same pattern: edit, put one value,
   * apply, and log on failure.
   */
  public static void putString(Context context, String name, String value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putString(name, value);
      editor.apply();
    } catch (Throwable ex) {
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + ex.toString());
    }
  }

  // The keys are hidden strings, all empty at run time, so values of other types can stand under a key: read as the default
  public static String getString(Context context, String key) {
    try {
      return getPrefs(context).getString(key, "");
    } catch (ClassCastException e) {
      return "";
    }
  }

  public static void putBoolean(Context context, String name, boolean value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putBoolean(name, value);
      editor.apply();
    } catch (Throwable ex) {
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + ex.toString());
    }
  }
  public static void putInt(Context context, String name, int value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putInt(name, value);
      editor.apply();
    } catch (Throwable ex) {
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + ex.toString());
    }
  }

  public static void putLong(Context context, String key, long value) {
    try {
      SharedPreferences.Editor editor = getPrefs(context).edit();
      editor.putLong(key, value);
      editor.apply();
    } catch (Throwable ex) {
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + ex.toString());
    }
  }

  /**
   * 0 is returned both for a missing key and for a mismatched type, so a stored zero cannot be
   * told apart from either.
   */
  public static int getInt(Context context, String name) {
    try {
      return getPrefs(context).getInt(name, 0);
    } catch (ClassCastException e) {
      return 0;
    }
  }

  public static boolean getBoolean(Context context, String key) {
    return getBooleanWithDefault(context, key, false);
  }

  /**
   * def serves both as the missing-key default and as the result when the key holds a non-boolean
   * value.
   */
  public static boolean getBooleanWithDefault(Context context, String key, boolean def) {
    try {
      return getPrefs(context).getBoolean(key, def);
    } catch (ClassCastException e) {
      return def;
    }
  }

  public static SharedPreferences getPrefs(Context context) {
    // MODE_PRIVATE keeps the file readable only by this app's user ID.
    return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
  }
}
