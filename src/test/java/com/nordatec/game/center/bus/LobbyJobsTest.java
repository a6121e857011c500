package com.nordatec.game.center.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.magic.winner.ayx.R;
import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.Screens;
import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.BrowserActivity;
import com.nordatec.game.center.activity.HAddShActivity;
import com.nordatec.game.center.activity.TopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.GameListAdapter;
import app.binding.MainBinding;
import app.core.AppCore;
import app.json.PackageListResp;
import app.model.CategoryNode;
import app.request.TextRequestTask;
import app.request.TypedRequestTask;
import app.request.ValueSignTask;
import app.util.ShadowNetworkClient;
import app.model.ConfigBundle;
import app.model.GameData;
import app.model.IntBox;
import app.model.MenuIcons;
import app.model.TextPair;
import app.analytics.AppPrefs;
import app.manager.AppActivityManager;
import app.model.Product;

/** The main lobby jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNetworkClient.class, instrumentedPackages = "app.util.NetworkClient")
public class LobbyJobsTest {
    /** The server's OK in the shape the parsers read (every key is a hidden string, "" at run time). */
    static final String OK = "{\"\":\"\"}";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MainBinding main;

    @Before
    public void openLobby() throws Exception {
        // a fresh start of the app's singletons, as the Application gives them (they outlive one test here)
        ShadowNetworkClient.reset();
        AppCore.Holder.inst = new AppCore();
        AppCore.getInstance().init(RuntimeEnvironment.getApplication(), "");
        MainPageController.InstanceHolder.instance = new MainPageController();
        GameData data = new GameData();
        Product user = new Product();
        user.setRemark("Ana");
        user.setCode("1001");
        user.setTag("12.50");
        data.setBanner(user);
        data.setConfig(new ConfigBundle());
        AppCore.getInstance().setLoginData(data);
        // A deep link opens the lobby straight away (MainActivity.handleIntentData -> setupMainView)
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/lobby"))).setup();
        activity = controller.get();
        main = activity.mainBinding.mainBinding;
        Screens.waitFor(() -> main.gameLoadRetryText.getVisibility() == View.VISIBLE); // the list request has failed
        Screens.dropStarted(); // the deep link's own recharge page
    }

    @After
    public void closeLobby() {
        controller.pause().stop().destroy();
    }

    /** A group as ChannelResponse builds it: page type (description), name, icon (brief) and tabs. */
    private static CategoryNode group(String name, CategoryNode... tabs) {
        CategoryNode n = tab(name, tabs);
        n.setDescription("");
        return n;
    }

    /** A tab as ChannelResponse builds it: name, icons (brief) and games. */
    private static CategoryNode tab(String name, CategoryNode... games) {
        CategoryNode n = new CategoryNode();
        n.setName(name);
        n.setBrief(new CategoryNode.Brief());
        n.setChildren(new ArrayList<>(Arrays.asList(games)));
        return n;
    }

    /** A game as ChannelResponse builds it: id (level), name (url) and pictures (detail). */
    private static CategoryNode game(int id, String name) {
        CategoryNode n = new CategoryNode();
        n.setLevel(id);
        n.setUrl(name);
        n.setDetail(new CategoryNode.Detail());
        return n;
    }

    /** The channel tree as ChannelResponse hands it on (groups > tabs > games), given to the controller as the callback gives it. */
    private List<CategoryNode> showLists() throws Exception {
        List<CategoryNode> groups = new ArrayList<>(Arrays.asList(
                group("Slots", tab("Hot", game(4711, "Alpha"), game(12, "Beta")), tab("New", game(13, "Gamma"))),
                group("Cards", tab("All", game(14, "Delta")))));
        MainPageController c = MainPageController.getInstance();
        c.setGroupList(groups);
        c.setGroupIndex(0);
        c.setChildIndex(0);
        c.setLastRequestTime(System.currentTimeMillis());
        c.bindHeaderData(activity.getApplicationContext(), activity.mainBinding);
        c.setupPrimaryList(activity, activity.mainBinding, groups);
        c.setupSearchBar(activity, activity.mainBinding);
        c.applyTabVisibilityByType(activity.mainBinding, groups.get(0).getDescription());
        c.loadTabContent(activity, activity.mainBinding, groups, groups.get(0).getDescription());
        shadowOf(Looper.getMainLooper()).idle();
        return groups;
    }

    /** The lobby opens; its list request fails here and the retry text asks again, as after an OK reply with no groups; the parsed lists fill the adapters. */
    @Test
    public void lobbyLoadsListsAndRetriesAfterFailure() throws Exception {
        assertEquals("Ana", main.userNameText.getText().toString());
        assertEquals("1001", main.userIdText.getText().toString());
        assertEquals(View.VISIBLE, main.gameLoadRetryText.getVisibility());
        main.gameLoadRetryText.performClick();
        assertEquals(View.GONE, main.gameLoadRetryText.getVisibility());
        assertEquals(View.VISIBLE, main.loadingImage.getVisibility());
        Screens.waitFor(() -> main.gameLoadRetryText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.gameLoadRetryText.getVisibility());
        // an OK reply with no groups leaves the retry text, which asks again
        ShadowNetworkClient.reply = OK;
        main.gameLoadRetryText.performClick();
        Screens.waitFor(() -> main.gameLoadRetryText.getVisibility() == View.VISIBLE);
        main.gameLoadRetryText.performClick();
        assertEquals(View.VISIBLE, main.loadingImage.getVisibility());
        ShadowNetworkClient.reply = null;

        showLists();
        assertEquals(2, main.navListView.getAdapter().getItemCount());
        assertEquals(2, main.tabListView.getAdapter().getItemCount());
        assertEquals(2, main.gameListView.getAdapter().getItemCount());
        assertEquals("Alpha", ((TextView) item(main.gameListView, 0, R.id.game_name)).getText().toString());
        assertEquals("12.50", main.coinInfoBinding.mainCoinNumber.getText().toString());
    }

    private static View item(RecyclerView list, int position, int id) {
        return list.getChildAt(position).findViewById(id);
    }

    /** Every lobby button that bindUserInfo/bindClickListeners wire opens its screen. */
    @Test
    public void lobbyButtonsOpenTheirScreens() {
        Object[][] buttons = {
                {main.userNameText, TopActivity.class, ActivityUtils.TopActivityType.SETTING.value},
                {main.topLeftPicImage, TopActivity.class, ActivityUtils.TopActivityType.SETTING.value},
                {main.topRightSettingImage, TopActivity.class, ActivityUtils.TopActivityType.SETTING.value},
                {main.topRightActivityImage, TopActivity.class, ActivityUtils.TopActivityType.ACTIVITY.value},
                {main.topRightDailyCashImage, TopActivity.class, ActivityUtils.TopActivityType.DAILY_CASH.value},
                {main.topRightBindingPhoneImage, TopActivity.class, ActivityUtils.TopActivityType.BIND_PHONE.value},
                {main.topRightVipGiftImage, TopActivity.class, ActivityUtils.TopActivityType.VIP_GIFT.value},
                {main.redeemPointImage, BottomActivity.class, ActivityUtils.BottomActivityType.REDEEM_POINT.value},
                {main.announceImage, BottomActivity.class, ActivityUtils.BottomActivityType.ANNOUNCE.value},
                {main.contactUsImage, BottomActivity.class, ActivityUtils.BottomActivityType.CONTACT_US.value},
                {main.messageImage, BottomActivity.class, ActivityUtils.BottomActivityType.MESSAGE.value},
                {main.myWalletImage, BottomActivity.class, ActivityUtils.BottomActivityType.MY_WALLET.value},
                // no phone bound yet (empty label): cash-out asks to bind the phone first
                {main.cashOutText, TopActivity.class, ActivityUtils.TopActivityType.BIND_PHONE.value},
                {main.cashOutImage, TopActivity.class, ActivityUtils.TopActivityType.BIND_PHONE.value},
                {main.bottomAddCrashImage, HAddShActivity.class, -1},
                {main.bottomAddCrashAnimImage, HAddShActivity.class, -1},
                {main.earnImage, BottomActivity.class, ActivityUtils.BottomActivityType.REFER_EARN.value},
                {main.earnTextView, BottomActivity.class, ActivityUtils.BottomActivityType.REFER_EARN.value},
                {main.menuLayoutBinding.setting, TopActivity.class, ActivityUtils.TopActivityType.SETTING.value},
                {main.menuLayoutBinding.activity, TopActivity.class, ActivityUtils.TopActivityType.ACTIVITY.value},
                {main.menuLayoutBinding.bindingPhone, TopActivity.class, ActivityUtils.TopActivityType.BIND_PHONE.value},
        };
        for (Object[] b : buttons) {
            View button = (View) b[0];
            String name = button.getResources().getResourceEntryName(button.getId());
            assertTrue(name, button.performClick());
            Intent started = Screens.nextStarted();
            assertNotNull(name, started);
            assertEquals(name, ((Class<?>) b[1]).getName(), started.getComponent().getClassName());
            if ((int) b[2] != -1) {
                assertEquals(name, b[2], started.getIntExtra(TopActivity.EXTRA_ACTIVITY_TYPE, -1));
            }
        }
    }

    /** A tab click shows that tab's games; a category click shows the first tab of that category. */
    @Test
    public void switchTabAndCategory() throws Exception {
        showLists();
        item(main.tabListView, 1, R.id.tab_pic).performClick();
        assertEquals(1, main.gameListView.getAdapter().getItemCount());
        item(main.navListView, 1, R.id.nav_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MainPageController.getInstance().getGroupIndex());
        assertEquals(1, main.gameListView.getAdapter().getItemCount());
        assertEquals(1, main.tabListView.getAdapter().getItemCount());
    }

    /** A tab card opens the search panel with its games; the search filters them by name, an empty box shows all again. */
    @Test
    public void searchFiltersTheTabGames() throws Exception {
        showLists();
        item(main.gameListStyle3456, 0, R.id.game_pic_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.thirdGamelistLayout.getVisibility());
        RecyclerView results = main.thirdGamelistBinding.gameListview;
        assertEquals(2, results.getAdapter().getItemCount());
        main.thirdGamelistBinding.gameSearchInput.setText("alp");
        main.thirdGamelistBinding.gameTopSearchIcon.performClick();
        assertEquals(1, results.getAdapter().getItemCount());
        main.thirdGamelistBinding.gameSearchInput.setText("");
        assertEquals(2, results.getAdapter().getItemCount());
    }

    /** A game tile asks the server to launch the game by its id; the failed reply toasts and opens nothing. */
    @Test
    public void gameTileRequestsTheLaunch() throws Exception {
        showLists();
        int toasts = ShadowToast.shownToastCount();
        item(main.gameListView, 0, R.id.game_info).performClick();
        assertEquals(View.VISIBLE, main.loadingImage.getVisibility());
        Screens.waitFor(() -> main.loadingImage.getVisibility() == View.GONE);
        assertTrue(sentWithId(ValueSignTask.TAG, "4711"));
        assertEquals(View.GONE, main.loadingImage.getVisibility());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(Screens.nextStarted());
    }

    /** Back from a game (IntBox 500) the lobby reports the last game; the report fails here, so the id is kept. */
    @Test
    public void returnReportsTheLastGame() throws Exception {
        MainPageController.getInstance().setSearchKeyword("5");
        AppActivityManager.getInstance().post(new IntBox(500));
        Screens.waitFor(LobbyJobsTest::lastGameReported);
        assertTrue(lastGameReported());
        assertEquals("5", MainPageController.getInstance().getSearchKeyword());
    }

    /** Whether a request task logged the request it built ending with this game id. */
    private static boolean sentWithId(String tag, String id) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(line -> line.msg.endsWith(id));
    }

    private static boolean lastGameReported() {
        return ShadowLog.getLogsForTag(TextRequestTask.logTag).stream().anyMatch(line -> line.msg.contains("\"5\""));
    }

    /** The star turns on at once, asks the server for that game's id, and turns back when the server does not confirm. */
    @Test
    public void favouriteStarTogglesAndRevertsOnFailure() throws Exception {
        List<CategoryNode> groups = showLists();
        CategoryNode game = groups.get(0).getChildren().get(0).getChildren().get(0);
        View star = item(main.gameListView, 0, R.id.game_star);
        star.performClick();
        assertTrue(game.isEnabled());
        Screens.waitFor(() -> !game.isEnabled());
        assertTrue(!game.isEnabled());
        assertTrue(sentWithId(TypedRequestTask.logTag, "4711"));
    }

    /** The user stars a game and scrolls so its row shows another game before the OK reply: the tapped game is starred, the row keeps the new game's star. */
    @Test
    public void favouriteReplyGoesToTheTappedGameAfterScroll() throws Exception {
        List<CategoryNode> games = showLists().get(0).getChildren().get(0).getChildren();
        GameListAdapter grid = (GameListAdapter) main.gameListView.getAdapter();
        GameListAdapter.GameViewHolder row = grid.onCreateViewHolder(main.gameListView, 0);
        grid.onBindViewHolder(row, 0); // the row shows Alpha
        ImageView star = row.itemView.findViewById(R.id.game_star);
        ShadowNetworkClient.reply = OK;
        int toasts = ShadowToast.shownToastCount();
        star.performClick();
        grid.onBindViewHolder(row, 1); // scrolled: the row now shows Beta
        Screens.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(games.get(0).isEnabled());
        assertFalse(games.get(1).isEnabled());
        assertEquals(R.drawable.ic_logo_star_undo, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    /** A web category shows its H5 page in the lobby: one WebView with the JS bridge in the web panel. */
    @Test
    public void embeddedWebTab() throws Exception {
        showLists();
        assertEquals(View.VISIBLE, main.centerRight4Layout.getVisibility());
        WebView web = null;
        for (int i = 0; i < main.centerRight4Layout.getChildCount(); i++) {
            if (main.centerRight4Layout.getChildAt(i) instanceof WebView) {
                web = (WebView) main.centerRight4Layout.getChildAt(i);
            }
        }
        assertNotNull(web);
        assertNotNull(shadowOf(web).getJavascriptInterface(""));
    }

    /** On resume the header shows the stored balance; the refresh icon asks for a new one, which the OK reply's (empty: its keys are hidden) replaces. */
    @Test
    public void balanceRefresh() throws Exception {
        AppCore.getInstance().getLoginData().getBanner().setTag("30.00");
        controller.pause().resume();
        assertEquals("30.00", main.coinInfoBinding.mainCoinNumber.getText().toString());
        showLists();
        ShadowNetworkClient.reply = OK;
        main.coinInfoBinding.mainTopCoinRefresh.performClick();
        Screens.waitFor(() -> main.coinInfoBinding.mainCoinNumber.getText().length() == 0);
        assertEquals("", main.coinInfoBinding.mainCoinNumber.getText().toString());
    }

    /** The lobby asks for the unread messages: a failed request leaves the badge as it is; the OK reply (no unread under the hidden keys) hides it. */
    @Test
    public void unreadBadge() throws Exception {
        assertEquals(View.VISIBLE, main.messageNumberText.getVisibility());
        ShadowNetworkClient.reply = OK;
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/lobby"))).setup();
        MainBinding lobby = again.get().mainBinding.mainBinding;
        Screens.waitFor(() -> lobby.messageNumberText.getVisibility() == View.GONE);
        assertEquals(View.GONE, lobby.messageNumberText.getVisibility());
        again.pause().stop().destroy();
    }

    /** The user's account button opens the account H5 page in the in-app browser. */
    @Test
    public void accountPage() throws Exception {
        TextPair page = new TextPair();
        page.setFirst("account");
        page.setSecond("http://127.0.0.1/account.html");
        AppCore.getInstance().getLoginData().setPrimaryAd(page);
        showLists();
        main.coinBonusInfoBinding.bg.performClick();
        Intent started = Screens.nextStarted();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/account.html", started.getStringExtra(BrowserActivity.EXTRA_SRC_URL));
    }

    /** Contact us from the lobby: tapping a channel whose address no installed app opens leaves the user on the page, no crash. */
    @Test
    public void contactChannelNoAppOpensDoesNotCrash() throws Exception {
        AppPrefs.setTipCount(activity, 1);
        AppCore.getInstance().getLoginData().setNotices(new PackageListResp(new JSONArray("[{\"\":\"tg://resolve?domain=help_desk\"}]"), "").getItems());
        main.contactUsImage.performClick();
        Activity screen = Screens.startNext();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecyclerView list = screen.findViewById(R.id.customer_service_listview);
        list.getChildAt(0).findViewById(R.id.customer_item_btn).performClick();
        assertNull(Screens.nextStarted());
        assertFalse(screen.isFinishing());
    }

    /** IntBox 600 shows the avatar picked by the stored index. */
    @Test
    public void avatarByTheme() {
        AppPrefs.setLaunchCount(activity, 2);
        AppActivityManager.getInstance().post(new IntBox(600));
        assertEquals((int) MenuIcons.photoIcons[2], shadowOf(main.topLeftPicImage.getDrawable()).getCreatedFromResId());
    }
}
