package app.util;

import android.view.View;

public class IdGenerator {

    /** A view id not used by the layouts. */
    public static int nextId() {
        return View.generateViewId();
    }
}
