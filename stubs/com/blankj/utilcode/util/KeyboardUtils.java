// Replacement for com.blankj.utilcode.util.KeyboardUtils: small working version, called members only.
package com.blankj.utilcode.util;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /** Hides the soft keyboard of the window. */
    public static void hideSoftInput(Window window) {
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
