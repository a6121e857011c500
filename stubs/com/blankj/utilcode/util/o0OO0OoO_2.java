// Replacement for com.blankj.utilcode.util.o0OO0OoO_2 (obfuscated ScreenUtils): small working version, called members only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class o0OO0OoO_2 {

    private o0OO0OoO_2() {
    }

    /** Screen width in pixels. */
    public static int o0O0oooO() {
        return ScreenUtils.o0O0oooO();
    }

    /** Screen height in pixels. */
    public static int o0O0ooo() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
