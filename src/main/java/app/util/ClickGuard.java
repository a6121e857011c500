package app.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Double-click guard: a click on the same view within {@link #MIN_INTERVAL} ms of the last accepted one is "fast".
 */
public class ClickGuard {

    public static final long MIN_INTERVAL = 500;

    private static long lastClickTime = -MIN_INTERVAL;
    private static int lastViewId = View.NO_ID;

    public static synchronized boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (view.getId() == lastViewId && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        lastViewId = view.getId();
        return false;
    }
}
