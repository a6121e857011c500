// Replacement for com.blankj.utilcode.util.o0O_2 (obfuscated ClipboardUtils): small working version, called members only.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class o0O_2 {

    private o0O_2() {
    }

    /** Puts the text on the clipboard (copyText). */
    public static void o0O0ooo0(CharSequence text) {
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
