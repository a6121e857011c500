package app.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class WindowUtils {

    /** Full screen: content under the system bars, bars hidden until swiped in. */
    public static void setImmersive(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Immersive window with a see-through background (dialog-like screens). */
    public static void setTransparent(Window window) {
        setImmersive(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Immersive, hardware-accelerated window that resizes for the keyboard (web pages). */
    public static void configureWindow(Window window) {
        setImmersive(window);
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The text with every occurrence of segment in the given colour. */
    public static CharSequence colorizeSegment(String text, String segment, int color) {
        SpannableString spannable = new SpannableString(text);
        if (segment == null || segment.isEmpty()) {
            return spannable;
        }
        int start = text.indexOf(segment);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + segment.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(segment, start + segment.length());
        }
        return spannable;
    }
}
