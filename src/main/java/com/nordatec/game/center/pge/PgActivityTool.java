package com.nordatec.game.center.pge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.nordatec.game.center.bus.ActivityUtils;

/**
 * Page types of the cover pages and the launchers that open them.
 */
public class PgActivityTool {

    public enum PageActivityType {
        MAIN(1), SETTING(2), MESSAGE(3), RULE(4), BONUS(5), MODULE(6);

        public final int value;

        PageActivityType(int value) {
            this.value = value;
        }
    }

    // The cover lobby, started from the launcher screen
    public static void openPage(Context context, int pageType) {
        start(context, PageCcActivity.class, pageType);
    }

    // A page opened from the cover lobby
    public static void openPage(Activity activity, PopupLoader loader, int pageType) {
        start(activity, PageCccActivity.class, pageType);
    }

    public static void start(Context context, Class<?> cls, int pageType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(PageCcActivity.EXTRA_PAGE_TYPE, pageType);
        ActivityUtils.launch(context, intent);
    }
}
