/*
 * Robolectric tests of app start. One builds MainActivity with no intent, expects the splash
 * binding first, then waits for the login binding that follows the failed gate request. The other
 * resolves a browsable link whose scheme is the package name, starts the resolved activity with
 * it, and checks the lobby binding and the last activity started.
 */
package com.nordatec.game.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.nordatec.game.center.activity.HAddShActivity;

import app.core.AppCore;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The Application initialises AppCore; the splash shows, the gate request fails here, and the login screen follows. */
    @Test
    public void splashThenLoginWhenTheGateFails() throws Exception {
        assertTrue(AppCore.getInstance().getApplication() instanceof GameCenterApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.splashBinding);
        Screens.waitFor(() -> activity.loginBinding != null);
        assertNotNull(activity.loginBinding);
        // The login binding's root must be the direct parent of login_google as found from the
        // window's root view, so the attached login layout is this binding's.
        assertSame(activity.loginBinding.getRoot(), activity.findViewById(android.R.id.content).getRootView().findViewById(com.magic.winner.ayx.R.id.login_google).getParent());
    }

    /** A tapped link of the app's own scheme resolves to MainActivity, which opens the lobby and routes to recharge (BottomActivityType.ADD_CASH -> HAddShActivity). */
    @Test
    public void deepLinkOpensTheLobbyAndRecharge() {
        Context app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getPackageName() + "://center/recharge")).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(MainActivity.class.getName(), target.name);
        // setClassName pins the component the resolver chose while the link keeps its data and
        // category.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, link.setClassName(target.packageName, target.name)).setup().get();
        assertNotNull(activity.mainBinding);
        assertEquals(HAddShActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    /** The last activity the app asked to start. */
    private static Intent lastStarted() {
        Intent intent;
        Intent last = null;
        // Reads until nextStarted gives null; the last intent read wins, and null is returned if
        // the first call gives null.
        while ((intent = Screens.nextStarted()) != null) {
            last = intent;
        }
        return last;
    }
}
