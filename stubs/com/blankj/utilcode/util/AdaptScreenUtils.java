// Replacement for com.blankj.utilcode.util.AdaptScreenUtils: small working version, called members only.
package com.blankj.utilcode.util;

import android.content.res.Resources;

public final class AdaptScreenUtils {

    private AdaptScreenUtils() {
    }

    /**
     * Adapts the resources to a design width: sizes in pt then scale so that
     * designWidth pt span the screen width.
     */
    public static Resources adaptWidth(Resources resources, int designWidth) {
        resources.getDisplayMetrics().xdpi = resources.getDisplayMetrics().widthPixels * 72f / designWidth;
        return resources;
    }
}
