package com.nordatec.game.center;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppCore;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** J01 + J02: the Application initialises AppCore; the splash shows, the gate request fails here, and the login screen follows. */
    @Test
    public void splashThenLoginWhenTheGateFails() throws Exception {
        assertTrue(AppCore.getInstance().getApplication() instanceof GameCenterApp);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.splashBinding);
        for (int i = 0; i < 30 && activity.loginBinding == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertNotNull(activity.loginBinding);
        assertSame(activity.loginBinding.getRoot(), activity.findViewById(android.R.id.content).getRootView().findViewById(com.magic.winner.ayx.R.id.login_google).getParent());
    }
}
