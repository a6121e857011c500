// Replacement for com.blankj.utilcode.util.ClipboardUtils: small working version, called members only.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /** Puts the text on the clipboard. */
    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) currentApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /** The running application, found through ActivityThread as nobody initialises the utils. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
