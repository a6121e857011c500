/*
 * Hands text to another app through an intent whose action, MIME type, target package and extra
 * key are decoded strings. It is started from AppCore's context with FLAG_ACTIVITY_NEW_TASK so a
 * non-Activity context can launch it. On any exception the user sees a short toast and the error
 * is logged, not thrown.
 */
package app.util;

import android.content.Intent;

import app.strings.StringDecoder;

import app.core.AppCore;

public class ShareHelper {

  public static final String logTag = "";

  public static void shareText(String string) {
    try {
      Intent sendIntent = new Intent(StringDecoder.decode(""));
      sendIntent.setType(StringDecoder.decode(""));
      // setPackage limits the intent to one app; if that app is absent, startActivity throws and
      // the toast path runs.
      sendIntent.setPackage(StringDecoder.decode(""));
      sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      sendIntent.putExtra(StringDecoder.decode(""), string);
      AppCore.getInstance().getContext().startActivity(sendIntent);
    } catch (Exception e) {
      ToastUtils.showShortToast(AppCore.getInstance().getContext(), StringDecoder.decode(""));
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.getMessage());
    }
  }

  /**
   * shareTextFallback repeats shareText's steps with its own decoded action, type, package, extra
   * key and messages.
   */
  public static void shareTextFallback(String string) {
    try {
      Intent sendIntent = new Intent(StringDecoder.decode(""));
      sendIntent.setType(StringDecoder.decode(""));
      sendIntent.setPackage(StringDecoder.decode(""));
      sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      sendIntent.putExtra(StringDecoder.decode(""), string);
      AppCore.getInstance().getContext().startActivity(sendIntent);
    } catch (Exception e) {
      ToastUtils.showShortToast(AppCore.getInstance().getContext(), StringDecoder.decode(""));
      Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.getMessage());
    }
  }
}
