package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.TopActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import app.adapter.RuleListAdapter;
import app.core.AppCore;
import app.json.ItemListBean;
import app.json.ListResponse;
import app.json.RecordListParser;
import app.model.Batch;
import app.model.GameData;
import app.model.MessageItem;
import app.model.Product;
import app.model.Report;
import app.model.SectionData;
import app.model.DailyCashDay;
import app.model.Tally;
import app.util.ShadowNetworkClient;

/** Popups, rewards and messages (refer and earn and contact us are in app.analytics.ReferContactJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class PopupJobsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshLoginData() {
        AppCore.getInstance().setLoginData(new GameData());
        Screens.dropStarted();
    }

    static boolean gone(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.GONE;
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** After login the lobby starts the popup sequence; phone bound, daily cash settled, so the pending page from the login data pops up. */
    @Test
    public void startupSequenceShowsThePendingPopup() throws Exception {
        GameData login = AppCore.getInstance().getLoginData();
        Product user = new Product();
        user.setLabel("5550100");
        login.setBanner(user);
        login.setUploadsDone(new RecordListParser(new JSONArray("[{\"\":true}]")).getEntries());
        login.setTasks(new ListResponse(new JSONArray("[{\"\":11}]")).getEntries());
        PopupManager.getInstance().reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.showStartupDialog();

        Intent popup = Screens.nextStarted();
        assertEquals(TopActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(1, PopupManager.getInstance().pendingFlags.size());
        assertTrue(PopupManager.getInstance().isAllPendingShown());
    }

    /** A user without a bound phone gets the bind-phone page first; the pending popups wait. */
    @Test
    public void unboundPhoneGetsBindPhoneFirst() throws Exception {
        GameData login = AppCore.getInstance().getLoginData();
        login.setBanner(new Product());
        login.setUploadsDone(new RecordListParser(new JSONArray("[{\"\":true}]")).getEntries());
        PopupManager.getInstance().reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.showStartupDialog();

        Intent bind = Screens.nextStarted();
        assertEquals(ActivityUtils.TopActivityType.BIND_PHONE.value, bind.getIntExtra(TopActivity.EXTRA_ACTIVITY_TYPE, 0));
        assertFalse(PopupManager.getInstance().isAllPendingShown());
    }

    /** Daily cash from the login data lists the days; collecting sends the claim, which fails here and leaves it unclaimed. */
    @Test
    public void dailyCashListsDaysAndClaimFailureKeepsCollect() throws Exception {
        Batch week = new Batch();
        week.setSize(11);
        week.setIndex(3);
        week.setTotal(7);
        List<DailyCashDay> days = new ArrayList<>();
        for (String coins : new String[] {"10", "20", "30"}) {
            DailyCashDay day = new DailyCashDay();
            day.setLabel(coins);
            days.add(day);
        }
        week.setJobs(days);
        AppCore.getInstance().getLoginData().setTasks(Collections.singletonList(week));
        ActivityUtils.startTopActivity(app, ActivityUtils.TopActivityType.DAILY_CASH_USE_LOGIN_DATA.value);
        Activity screen = Screens.startNext();
        assertEquals(3, count(screen, R.id.daily_cash_listview));

        screen.findViewById(R.id.daily_cash_collect).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.daily_cash_collect).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    /** The VIP gift page asks for the levels (fails here, spinner gone) and switches between privilege and reward tabs;
     *  with two levels, going right then left shows the arrow back the other way. */
    @Test
    public void vipGiftLoadsAndSwitchesTabs() throws Exception {
        ActivityUtils.openTopActivity(app, ActivityUtils.TopActivityType.VIP_GIFT.value);
        Activity screen = Screens.startNext();
        Screens.waitFor(() -> gone(screen, R.id.loading));
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());

        screen.findViewById(R.id.vip_tab_reward_text).performClick();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.vip_gift_nested_scrollview).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.vip_privilege_nested_scrollview).getVisibility());

        Report level = new Report();
        level.setPage(1);
        level.setRows(new ArrayList<>());
        RewardPageView vip = vipLevels(level, level);
        vip.updatePageView();
        screen.findViewById(R.id.vip_gift_right_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vip_gift_left_btn).getVisibility());
        screen.findViewById(R.id.vip_gift_left_btn).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vip_gift_right_btn).getVisibility());
    }

    /** The levels request fails here: the test hands the VIP page two levels as its success branch does. */
    static RewardPageView vipLevels(Report first, Report second) {
        RewardPageView vip = RewardPageView.getInstance();
        vip.dataManager = new SectionData();
        vip.dataManager.setHeader(new Tally());
        vip.dataManager.getHeader().setCount(2);
        vip.items = List.of(first, second);
        return vip;
    }

    /** The VIP page binds the current level as the levels reply's success branch does: the current list keeps rule type 1 and
     *  the next level's list gets type 2; a current level that needs zero (0 of 0) binds instead of crashing. */
    @Test
    public void vipCurrentLevelRuleTypesAndZeroLevel() throws Exception {
        ActivityUtils.openTopActivity(app, ActivityUtils.TopActivityType.VIP_GIFT.value);
        Activity screen = Screens.startNext();
        Screens.waitFor(() -> gone(screen, R.id.loading));
        Report level = new Report();
        level.setPage(1);
        Report zero = new Report();
        RewardPageView vip = vipLevels(level, zero);
        vip.pageIndex = vip.currentPage = 0;
        vip.bindViews(screen, vip.binding);
        assertEquals(1, ((RuleListAdapter) ((RecyclerView) screen.findViewById(R.id.vip_privilege_current_listview)).getAdapter()).ruleType);
        assertEquals(2, ((RuleListAdapter) ((RecyclerView) screen.findViewById(R.id.vip_privilege_other_listview)).getAdapter()).ruleType);
        vip.items = List.of(zero, level);
        vip.bindViews(screen, vip.binding);
        // the bar is indeterminate (its progress reads 0 whatever is set): the bind going through shows in the count "0" + "" + "0"
        assertEquals("00", ((TextView) screen.findViewById(R.id.vip_privilege_progress_number)).getText().toString());
    }

    /** Redeem points only shows its layout, which is not blank. */
    @Test
    public void redeemPointShowsItsPage() throws Exception {
        ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.REDEEM_POINT.value);
        BottomActivity screen = (BottomActivity) Screens.startNext();
        assertEquals(1, screen.container.getChildCount());
        assertTrue(screen.container.getChildAt(0) instanceof LinearLayout);
        assertNotNull(screen.container.getChildAt(0).getBackground());
    }

    /** Announcements from the login data fill the list and show the first one; close leaves. */
    @Test
    public void announcementsFromLoginData() throws Exception {
        AppCore.getInstance().getLoginData().setMessages(new ItemListBean(new JSONArray("[{\"\":\"[{\\\"\\\":\\\"notice1.png\\\"}]\"}]")).getItems());
        ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.ANNOUNCE.value);
        Activity screen = Screens.startNext();
        assertEquals(1, count(screen, R.id.announce_nav_listview));

        screen.findViewById(R.id.announce_close_btn).performClick();

        assertTrue(screen.isFinishing());
    }

    /** The activities page lists the login data's pages and shows the first (an image page). */
    @Test
    public void activitiesListShowsFirstPage() throws Exception {
        AppCore.getInstance().getLoginData().setUploadsPending(new RecordListParser(new JSONArray("[{\"\":[{\"\":\"promo1.png\"}]}]")).getEntries());
        ActivityUtils.openTopActivity(app, ActivityUtils.TopActivityType.ACTIVITY.value);
        Activity screen = Screens.startNext();

        assertEquals(1, count(screen, R.id.activity_nav_listview));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_detail_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_detail_layout).getVisibility());
    }

    /** Messages ask for the groups (fails here); with an empty list, "read all" without a selection only warns. */
    @Test
    public void messagesReadAllNeedsASelection() throws Exception {
        ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.MESSAGE.value);
        Activity screen = Screens.startNext();
        Screens.waitFor(() -> gone(screen, R.id.loading));
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
        MessageMng.getInstance().setupMessageList(screen, MessageMng.getInstance().binding);

        screen.findViewById(R.id.message_btn_bg).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0 && gone(screen, R.id.loading));

        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    /** The message groups that the messages screen's request brings go to markRead, which opens the flagged ones and marks them read. */
    @Test
    @Config(shadows = {ShadowNetworkClient.class, MarkRead.class}, instrumentedPackages = {"app.util.NetworkClient", "com.nordatec.game.center.bus.MessageMng"})
    public void arrivedMessageGroupsGoToMarkRead() throws Exception {
        ShadowNetworkClient.reply = "{\"\":\"\"}";
        try {
            ActivityUtils.openBottomActivity(app, ActivityUtils.BottomActivityType.MESSAGE.value);
            Screens.startNext();
            Screens.waitFor(() -> MarkRead.groups != null);
        } finally {
            ShadowNetworkClient.reply = null;
        }
        assertNotNull(MarkRead.groups);
        assertSame(MessageMng.getInstance().items, MarkRead.groups);
    }

    /** Keeps the message groups handed to markRead: a reply here can't carry groups (its code and data share the empty key). */
    @Implements(MessageMng.class)
    public static class MarkRead {
        static List<MessageItem> groups;

        @Implementation
        protected void markRead(Context context, List<MessageItem> items) {
            groups = items;
        }
    }

    /** The message detail marks the message read (request fails here) and its button closes it. */
    @Test
    public void messageDetailClosesOnButton() throws Exception {
        ActivityUtils.openActivity(app, ActivityUtils.BottomActivityType.MESSAGE_DETAIL.value);
        Activity screen = Screens.startNext();
        assertEquals(View.VISIBLE, ((ViewGroup) screen.findViewById(R.id.message_detail_main)).getVisibility());

        screen.findViewById(R.id.message_detail_btn).performClick();

        assertTrue(screen.isFinishing());
    }
}
