// Replacement for com.blankj.utilcode.util.o0OO00OO_2 (obfuscated KeyboardUtils): small working version, called members only.
package com.blankj.utilcode.util;

import android.view.Window;

public final class o0OO00OO_2 {

    private o0OO00OO_2() {
    }

    /** Hides the soft keyboard of the window. */
    public static void o0O0oooo(Window window) {
        KeyboardUtils.o0O0oooo(window);
    }
}
