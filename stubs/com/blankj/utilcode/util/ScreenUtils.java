// Replacement for com.blankj.utilcode.util.ScreenUtils (obfuscated members): small working version, called members only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels (getScreenWidth). */
    public static int o0O0oooO() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
