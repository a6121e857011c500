/*
 * Robolectric tests that put settings or notices into AppCore's login data, open a bottom activity
 * through ActivityUtils and build whatever it started with Screens.startNext. Each test then
 * checks what the screen shows and the effect of one click: the clipboard's text, or the intent
 * the click queued. Before each test the login data is replaced and queued starts are dropped, so
 * no test sees another test's data or start intent.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.bus.ActivityUtils;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppCore;
import app.json.PackageListResp;
import app.json.SettingsHolder;
import app.model.GameData;

/** Refer and earn, contact us. */
@RunWith(RobolectricTestRunner.class)
public class ReferContactJobsTest {
    /**
     * Robolectric's application context, used both to open the screens and to reach the clipboard
     * service.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshLoginData() {
        AppCore.getInstance().setLoginData(new GameData());
        // Without this, startNext could build an activity queued by an earlier step instead of the
        // one this test opens.
        Screens.dropStarted();
    }

    /** Refer and earn shows the invite link and its QR code; copy puts the link on the clipboard. */
    @Test
    public void referEarnShowsAndCopiesTheInviteLink() throws Exception {
        // Set before the screen is opened, because the link is already expected on the view right
        // after setup.
        AppCore.getInstance().getLoginData().setSettings(new SettingsHolder("{\"\":\"game://invite/r/42\"}").getSettings());
        // Only queues the start intent; the next line builds and sets up the activity.
        ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.REFER_EARN.value);
        Activity screen = Screens.startNext();
        assertEquals("game://invite/r/42", ((TextView) screen.findViewById(R.id.earn_link_copy_url)).getText().toString());
        // The cast fails with ClassCastException if the image view holds any other drawable type,
        // so this also checks that a bitmap was set.
        assertNotNull(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.earn_share_pic)).getDrawable()).getBitmap());

        screen.findViewById(R.id.earn_link_copy_btn).performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("game://invite/r/42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Signed in, contact us lists the channels from the login data; a tap opens the channel's address. */
    @Test
    public void contactUsOpensTheChannel() throws Exception {
        AppPrefs.setTipCount(app, 1);
        // The JSON array holds one entry, which is why the list below must have exactly one item.
        AppCore.getInstance().getLoginData().setNotices(new PackageListResp(new JSONArray("[{\"\":\"tg://resolve?domain=help_desk\"}]"), "").getItems());
        ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.CONTACT_US.value);
        Activity screen = Screens.startNext();
        RecyclerView list = screen.findViewById(R.id.customer_service_listview);
        assertEquals(1, list.getAdapter().getItemCount());

        // getChildAt(0) is non-null only because setup has laid out the list; the click goes to
        // the row's own button.
        list.getChildAt(0).findViewById(R.id.customer_item_btn).performClick();

        // The tap only queues an intent in Robolectric, so it is read from the queue instead of
        // being started.
        Intent opened = Screens.nextStarted();
        assertEquals("tg://resolve?domain=help_desk", opened.getDataString());
    }
}
