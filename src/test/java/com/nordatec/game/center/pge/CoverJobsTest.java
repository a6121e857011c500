package com.nordatec.game.center.pge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BrowserActivity;
import com.nordatec.game.center.bus.LoginHelper;
import com.nordatec.game.center.service.MusicServer;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bonus.PrefsHelper;
import app.core.AppCore;
import app.manager.AppActivityManager;

/** The cover game centre: the lobby PageCcActivity and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
public class CoverJobsTest {

    /** The lobby as the app opens it (PgActivityTool, type MAIN). */
    private static PageCcActivity lobby() throws Exception {
        PgActivityTool.openPage(RuntimeEnvironment.getApplication(), PgActivityTool.PageActivityType.MAIN.value);
        return Screens.startNext(PageCcActivity.class);
    }

    /** Clicks a view and starts the activity the click opened. */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return Screens.startNext();
    }

    /** Entering cover mode shows the lobby; its buttons open the cover pages by type; gameB answers with a toast. */
    @Test
    public void lobbyOpensTheCoverPages() throws Exception {
        AppCore.getInstance().getState().setAgreementAccepted(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigateToMainPage();
        PageCcActivity lobby = Screens.startNext(PageCcActivity.class);
        assertEquals(View.GONE, lobby.findViewById(R.id.pg_main_exit).getVisibility());
        int[][] buttons = {{R.id.pg_main_setting, 2}, {R.id.pg_main_message, 3}, {R.id.pg_main_rule, 4}, {R.id.pg_main_bonus, 5}, {R.id.pg_main_module, 6}};
        for (int[] button : buttons) {
            lobby.findViewById(button[0]).performClick();
            Intent page = Screens.nextStarted();
            assertEquals(PageCccActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(button[1], page.getIntExtra(PageCcActivity.EXTRA_PAGE_TYPE, -1));
        }
        lobby.findViewById(R.id.pg_main_game_b).performClick();
        assertNotNull(ShadowToast.getLatestToast());
    }

    /** A logged-in user sent to the cover lobby sees its exit button, which goes back to MainActivity. */
    @Test
    public void exitShownAfterLoginLeadsBackToMainActivity() throws Exception {
        AppCore.getInstance().getState().setAgreementAccepted(true);
        PageCcActivity lobby = lobby();
        AppCore.getInstance().getState().setAgreementAccepted(false);
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.pg_main_exit).getVisibility());
        lobby.findViewById(R.id.pg_main_exit).performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(lobby.isFinishing());
    }

    /** The daily bonus shows its days side by side and pays today's coins once; the lobby shows them when it comes back. */
    @Test
    public void dailyBonusPaysTodaysCoinsOnce() throws Exception {
        LocalTime now = LocalTime.now();
        if (now.isAfter(LocalTime.of(23, 59, 30))) {
            Thread.sleep(Duration.between(now, LocalTime.MAX).toMillis() + 1000); // today must not end during the test
        }
        PageCcActivity lobby = lobby();
        Activity bonus = open(lobby, R.id.pg_main_bonus);
        ViewGroup days = bonus.findViewById(R.id.pg_daily_bonus_listview);
        assertTrue(days.getChildAt(1).getRight() <= days.getWidth());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        int coins = new int[]{100, 200, 300, 400, 500, 1000, 2000}[day == 1 ? 6 : day - 2];
        bonus.findViewById(R.id.pg_daily_bonus_collect_btn).performClick();
        bonus.findViewById(R.id.pg_daily_bonus_collect_btn).performClick();
        assertEquals(Double.toString(coins), PrefsHelper.getStoredValue(bonus));
        PopupLoader.getInstance().refreshTitle(lobby);
        assertEquals(Double.toString(coins), ((TextView) lobby.findViewById(R.id.pg_main_coin_number)).getText().toString());
    }

    /** The mailbox page shows (its request's result is not used) and its back button closes it. */
    @Test
    public void mailboxShowsAndCloses() throws Exception {
        Activity mail = open(lobby(), R.id.pg_main_message);
        mail.findViewById(R.id.pg_mail_back).performClick();
        assertTrue(mail.isFinishing());
    }

    /** The cover settings start with sound off; its button turns sound on. */
    @Test
    public void settingsTurnSoundOn() throws Exception {
        Activity settings = open(lobby(), R.id.pg_main_setting);
        ImageView sound = settings.findViewById(R.id.pg_setting_sound_btn);
        assertEquals(R.drawable.pg_setting_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
        sound.performClick();
        assertEquals(R.drawable.pg_setting_on, shadowOf(sound.getDrawable()).getCreatedFromResId());
    }

    /** The music switch turns music on and off; while on, MainActivity starting with the start-up gate pending
     * starts MusicServer, and music off stops it. No cover lobby is open: its music handler clears texts stored under the
     * pref key that every hidden (empty) key shares. */
    @Test
    public void musicSwitchDrivesMusicServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Activity lobby = AppActivityManager.getInstance().getTopActivity(); lobby != null; lobby = AppActivityManager.getInstance().getTopActivity()) {
            AppActivityManager.getInstance().removeActivity(lobby);
        }
        LoginHelper.setPending(LoginHelper.getInstance(), true);
        PgActivityTool.openPage(app, PgActivityTool.PageActivityType.SETTING.value);
        ImageView music = Screens.startNext(PageCcActivity.class).findViewById(R.id.pg_setting_music_btn);
        assertEquals(R.drawable.pg_setting_off, shadowOf(music.getDrawable()).getCreatedFromResId());
        music.performClick();
        assertEquals(R.drawable.pg_setting_on, shadowOf(music.getDrawable()).getCreatedFromResId());
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MusicServer.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);
        music.performClick();
        assertEquals(R.drawable.pg_setting_off, shadowOf(music.getDrawable()).getCreatedFromResId());
        assertEquals(start, shadowOf(app).getNextStoppedService());
    }

    /** Rate the app: the confirm button opens the store page of this package and closes the page. */
    @Test
    public void rateOpensTheStorePage() throws Exception {
        Activity rate = open(open(lobby(), R.id.pg_main_module), R.id.pg_cmm_rate_icon);
        rate.findViewById(R.id.pg_jump_confirm).performClick();
        assertEquals(rate.getPackageName(), Screens.nextStarted().getData().toString());
        assertTrue(rate.isFinishing());
    }

    /** Share the app: the confirm button opens a chooser for a text with the store link. */
    @Test
    public void shareOpensAChooser() throws Exception {
        Activity share = open(open(lobby(), R.id.pg_main_module), R.id.pg_cmm_share_icon);
        share.findViewById(R.id.pg_jump_confirm).performClick();
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra("").endsWith(share.getPackageName()));
        assertTrue(share.isFinishing());
    }

    /** Feedback: the idea and issue pages' confirm buttons open a mail intent and close the page. */
    @Test
    public void feedbackOpensAMail() throws Exception {
        Activity module = open(lobby(), R.id.pg_main_module);
        for (int icon : new int[]{R.id.pg_cmm_idea_icon, R.id.pg_cmm_issue_icon}) {
            Activity page = open(module, icon);
            page.findViewById(R.id.pg_jump_confirm).performClick();
            assertNotNull(Screens.nextStarted().getData());
            assertTrue(page.isFinishing());
        }
    }

    /** Policy opens the browser page; about and the rules show their texts. */
    @Test
    public void policyAboutAndRules() throws Exception {
        PageCcActivity lobby = lobby();
        Activity module = open(lobby, R.id.pg_main_module);
        assertTrue(open(module, R.id.pg_cmm_policy_icon) instanceof BrowserActivity);
        assertNotNull(open(module, R.id.pg_cmm_about_icon).findViewById(R.id.pg_about_content));
        assertTrue(((TextView) open(module, R.id.pg_cmm_rule_icon).findViewById(R.id.pg_rule_content)).length() > 0);
        assertTrue(((TextView) open(lobby, R.id.pg_main_rule).findViewById(R.id.pg_rule_content)).length() > 0);
    }
}
