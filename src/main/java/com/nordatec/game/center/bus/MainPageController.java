/*
 * Drives the main game page as one shared controller: it fills the navigation, tab, game-grid,
 * banner and search RecyclerViews from a tree of CategoryNode groups, opens games through signed
 * server requests, hosts one WebView per group, and keeps the header balance and badges in step
 * with the server. The position in the tree lives in the shared fields groupList, groupIndex and
 * childIndex, which click listeners change before rebuilding a list, so groupList must be filled
 * and both indices must be in range before any setup method runs. The binding and activity fields
 * are set only by loadPageData, and setProgressVisible, refreshHeader, applyBadgeState and the
 * search watcher read those fields, so loadPageData must run first. Network calls are
 * BaseRequestTask subclasses run on ThreadUtils.cachedExecutor, and their TaskListener hooks show
 * and hide the one loading spinner. A page-type string, compared against StringDecoder constants,
 * chooses which layout branch and which centre container is used.
 */
package com.nordatec.game.center.bus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.appevents.AppEventsLogger;
import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.mng.WebActMng;
import com.nordatec.game.center.web.JSInterface;
import com.magic.winner.ayx.R;
import com.to.aboomy.pager2banner.IndicatorView;

import java.lang.ref.SoftReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

import app.adapter.GameListAdapter;
import app.adapter.BigGameListAdapter;
import app.adapter.GameListAdapter3;
import app.adapter.SubmenuListAdapter;
import app.adapter.HeaderFooterAdapter;
import app.adapter.NavListAdapter;
import app.adapter.TabListAdapter;

import app.strings.StringDecoder;

import app.analytics.Analytics;
import app.analytics.AppPrefs;
import app.analytics.HtmlUpdateManager;
import app.analytics.RatioUtil;
import app.analytics.SoundPlayer;

import app.binding.ActivityMainBinding;
import app.binding.SlideGameBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.manager.AppActivityManager;

import app.request.BaseRequestTask;
import app.request.MessageListTask;
import app.request.ParamsSignTask;
import app.request.StringListTask;
import app.request.TextRequestTask;
import app.request.UserInfoTask;
import app.request.ValueSignTask;

import app.json.BaseResp;
import app.json.CategoryResponse;
import app.json.MessageListResponse;
import app.json.ServerReply;
import app.json.SettingsResponse;
import app.json.TitleBean;

import app.util.AssetUtils;
import app.util.DeviceUtils;
import app.util.IdGenerator;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

import app.model.CategoryNode;
import app.model.IntBox;
import app.model.MenuIcons;
import app.model.MessageItem;
import app.model.Metric;
import app.model.Product;
import app.model.TextPair;

/**
 * Main page controller.
 *
 * Fills the main page lists, handles search, game launches, embedded web pages
 * and the header data. A single instance is shared through {@link #getInstance()}.
 */

public class MainPageController {

    /**
     * Top level of the category tree. Each group's children are its tabs, and each tab's children
     * are the games shown. setGroupList replaces it, and the list setups and click handlers index
     * it through groupIndex and childIndex.
     */
    public List<CategoryNode> groupList = new ArrayList<>();
    /**
     * Index into groupList of the selected group. It is never range-checked here, so callers must
     * keep it inside groupList. showWebPage also uses it as the key under which the group's
     * WebView is cached.
     */
    public int groupIndex;
    /**
     * Index of the selected tab among the current group's children. The tab, submenu and pager
     * click handlers set it, and loadTabsByType resets it to 0 before it builds a newly chosen
     * group.
     */
    public int childIndex;
    /**
     * Strong reference to the activity given to loadPageData, cleared by reset(). It is used to
     * rebuild activityRef whenever the soft reference has been cleared.
     */
    public Activity activity;
    /**
     * Soft reference from which the search watcher takes the activity. It is recreated from the
     * activity field whenever it is null or its referent has been collected.
     */
    public SoftReference<Activity> activityRef;
    /**
     * Assigned only in loadPageData. setProgressVisible, refreshHeader, setWebViewVisible,
     * applyBadgeState, updateIconByTheme and the search watcher use this field instead of a
     * parameter. Before it is set, those calls either skip their view work or fail.
     */
    public ActivityMainBinding binding;
    /**
     * Adapters for each list. Every setup call creates a new adapter instead of updating the old
     * one, so any reference held elsewhere points at a detached adapter after the next setup call.
     */
    public NavListAdapter listAdapter;
    public TabListAdapter horizontalAdapter;
    public GameListAdapter gridAdapter;
    /**
     * Shared by setupBannerList and setupGridList. Whichever of them ran last owns this field.
     */
    public BigGameListAdapter pagerAdapter;
    public GameListAdapter3 rankAdapter;
    public HeaderFooterAdapter concatAdapter;
    public SubmenuListAdapter submenuAdapter;
    /**
     * Only read and written through getLastRequestTime and setLastRequestTime. No method here uses
     * it otherwise.
     */
    public long lastRequestTime = 0L;
    /**
     * Defaults to 30 000 ms. setupPrimaryList overwrites it with an integer from the login config
     * JSON, and optInt falls back to 30 * 1000 when the key is absent.
     */
    public long requestTimeout = 30000L;
    /**
     * Same default and source as requestTimeout, under a different config key. It is exposed only
     * through getRetryInterval.
     */
    public long retryInterval = 30000L;
    /**
     * Set to true by the data-changed listeners of the game, rank and search adapters. It is never
     * reset to false here and is read through isLoading.
     */
    public boolean loading = false;
    /**
     * Full, unfiltered game list of the current tab, used as the source for keyword searches.
     * loadGroupChildren assigns it from the cached tree or from a fresh server reply.
     */
    public List<CategoryNode> searchResults = new ArrayList<>();
    /**
     * launchGame and openGame store the launched tag or level here. refreshSearch sends this value
     * to the server and clears it once the reply code matches.
     */
    public String searchKeyword = "";
    /**
     * Passed as the first argument to every Logger call in this class and returned by
     * getEmptyString.
     */
    public static final String EMPTY = "";

    /**
     * One WebView per group index. showWebPage creates each one lazily and reuses it on later
     * visits, so the loaded page survives switching between groups.
     */
    public HashMap<Integer, WebView> webViews = new HashMap<>();
    /**
     * JavaScript bridges keyed by the WebView id rendered as a string. A WebView that is set up
     * twice reuses its bridge, and showWebPage and onRefresh look the bridge up with the same key.
     */
    public HashMap<String, JSInterface> jsInterfaces = new HashMap<>();
    /**
     * Restores the unfiltered game grid when the search box is cleared. setupSearchGrid removes it
     * before adding it, so repeated setups leave a single registration. Both back buttons detach
     * it before clearing the text.
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an empty or whitespace-only query triggers a rebuild. Typed text does nothing
            // here; filtering happens when the search icon is tapped.
            if (TextUtils.isEmpty(s.toString().trim())) {
                Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode(""));
                // Uses the current groupIndex, so groupList must be filled. searchResults is the
                // tab's full list, so this undoes any earlier keyword filter.
                List<CategoryNode> children =  groupList.get(groupIndex).getChildren();
                List<CategoryNode> items = searchResults;
                // The referent may have been collected. The reference is then rebuilt from the
                // strong activity field, and after reset() that field is null, so the rebuilt
                // reference also holds null.
                if (activityRef == null || activityRef.get() == null) {
                    activityRef = new SoftReference<>(activity);
                }
                // Calls back into setupSearchGrid, which builds a new adapter and registers this
                // watcher again.
                setupSearchGrid(activityRef.get(), binding, children, items, StringDecoder.decode(""));
            }
        }
    };
    /**
     * Adapter of the full-screen game list. It is recreated on every setupSearchGrid call for the
     * matching type and emptied by that screen's back button.
     */
    public GameListAdapter searchAdapter;

    /**
     * Get the instance of the controller
     * @return the instance of the controller
     */
    public static MainPageController getInstance() {
        // Delegates to InstanceHolder, whose static field is created when that class is
        // initialised. Every caller therefore shares one controller and all of its mutable state.
        return MainPageController.InstanceHolder.getInstance();
    }
    /**
     * Holder of the controller instance
     */
    public static class InstanceHolder {

        /**
         * Created eagerly during the class initialisation of InstanceHolder, which the JVM runs
         * once per class loader.
         */
        public static MainPageController instance = new MainPageController();

        public static MainPageController getInstance() {
            return instance;
        }
    }
    /**
     * Filter the items by the search keyword.
     *
     * @param searchKeyword The search keyword
     * @param groupItems The items to be filtered
     * @return The filtered items
     */
    public final List<CategoryNode> filterKeyword(String searchKeyword, List<CategoryNode> groupItems) {
        // A null or empty keyword returns the input list itself, not a copy, so a caller that
        // changes the result also changes the source list.
        if (TextUtils.isEmpty(searchKeyword)) {
            return groupItems;
        }
        List<CategoryNode> result = new ArrayList<>();
        // Past the early return the keyword is non-empty. A null or empty item list then skips the
        // loop and the method returns null, not an empty list.
        if (
                groupItems != null && groupItems.size() > 0 &&
                        !TextUtils.isEmpty(searchKeyword)
                        && searchKeyword.length() > 0
        ) {
            searchKeyword.trim().replaceAll(StringDecoder.decode(""), "").toCharArray();
            // Matching is a case-insensitive substring test against each item's getUrl(), not its
            // name, after the keyword is trimmed. For example, the keyword " Slot " becomes "slot"
            // and matches an item whose URL lowercases to ".../slots/1".
            String newSearchText = searchKeyword.toLowerCase().trim();
            for (CategoryNode item : groupItems) {
                String titleString = item.getUrl().toLowerCase();
                if (titleString.contains(newSearchText)) {
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }
    /**
     * Get the search keyword
     *
     * @return The search keyword
     */
    public String getSearchKeyword() {
        return searchKeyword;
    }
    /**
     * Filters game items based on the value of the visible field.
     *
     * @param groupItems The list of game items to filter.
     * @return A list of game items with the visible field set to false.
     */
    public final List<CategoryNode> filterAvailable(List<CategoryNode> groupItems) {
        // Keeps the non-null items whose isVisible() is false, in their original order, and always
        // returns a new list that is empty for null or empty input. For [A visible, B not visible,
        // null] it returns [B]. setupBannerList gives this result to the rank list and the
        // complementary items to the banner.
        List<CategoryNode> result = new ArrayList<>();
        if (groupItems != null && groupItems.size() > 0) {
            int size = groupItems.size();
            for (int i = 0; i < size; i++) {
                CategoryNode game = groupItems.get(i);
                if (game != null && !game.isVisible()) {
                    result.add(game);
                }
            }
        }
        return result;
    }
    /**
     * Launches a game with the given tag.
     *
     * @param activity The activity to launch the game from.
     * @param tag The tag of the game to launch.
     * @param callback The callback to call when the request starts and finishes.
     */
    public void launchGame(Activity activity, String tag, BaseRequestTask.TaskListener callback) {
        // The request uses the application context, but the callback still captures the activity
        // so that it can start the game.
        Context context = activity.getApplicationContext();
        Analytics.logEvent(context, StringDecoder.decode(""));
        // ValueSignTask sends the value set through withValue and hands the raw response to this
        // callback. Only a reply code equal to the StringDecoder constant starts a game; any other
        // code shows langText59 through ToastUtils.
        ValueSignTask task = new ValueSignTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask task) {
                ServerReply reply = new ServerReply(response);
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    // Posts an IntBox holding 700 through AppActivityManager and increments the
                    // shared attempt counter before the start call, so both have already happened
                    // if starting throws.
                    AppActivityManager.getInstance().post(new IntBox(700));
                    AppCore.getInstance().getState().getAttempts().incrementAndGet();
                    // The lower-cased data field chooses between startGame and
                    // startGameWithFallback. Here a fixed constant is the third argument and the
                    // reply data is the fourth.
                    if (StringDecoder.decode("").equals(reply.getData().toLowerCase())) {
                        ActivityUtils.startGame(activity, reply.getStatus(), StringDecoder.decode(""), reply.getData(), true);
                    } else {
                        ActivityUtils.startGameWithFallback(activity, reply.getStatus(), StringDecoder.decode(""), reply.getData(), true);
                    }
                } else {
                    ToastUtils.showToastIfEnabled(task, context, LangResolver.langText59);
                }
                // Runs after either branch, so every reply that reaches this callback logs a
                // second analytics event.
                Analytics.logEvent(context, StringDecoder.decode(""));
            }
        });
        // The tag is both the request value and the stored search keyword, which refreshSearch
        // later sends to the server.
        task.withValue(tag);
        setSearchKeyword(tag);
        // Progress display is left to the caller's listener, unlike openGame, which drives the
        // spinner itself.
        task.setListener(callback);
        // Runs on the shared cached thread pool, so several launches can be in flight at the same
        // time.
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
    }
    /**
     * Filter the given list of CategoryNode to only include items marked as visible.
     *
     * @param groupItems the list of CategoryNode to be filtered
     * @return a list of CategoryNode that is visible
     */
    public final List<CategoryNode> filterMarked(List<CategoryNode> groupItems) {
        // Complement of filterAvailable: keeps the non-null items whose isVisible() is true, in
        // order, in a new list. Null or empty input gives an empty list. setupBannerList uses it
        // to choose the banner items.
        List<CategoryNode> result = new ArrayList<>();
        if (groupItems != null && groupItems.size() > 0) {
            int size = groupItems.size();
            for (int i = 0; i < size; i++) {
                CategoryNode game = groupItems.get(i);
                if (game != null && game.isVisible()) {
                    result.add(game);
                }
            }
        }
        return result;
    }
    /**
     * Requests a launch for the given game and opens it when the server accepts.
     * Otherwise a toast is shown to the user.
     *
     * @param activity The activity to start the game from
     * @param game The game item to be opened
     */
    public void openGame(final Activity activity, final CategoryNode game) {
        // Same success path as launchGame, but the game's own tag is the third start argument, and
        // the spinner is shown for the whole request.
        Context context = activity.getApplicationContext();
        Analytics.logEvent(context, StringDecoder.decode(""));

        ValueSignTask task = new ValueSignTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask task) {
                ServerReply reply = new ServerReply(response);
                // A reply code that does not equal the StringDecoder constant skips the start
                // entirely and shows a fixed toast text instead.
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    AppCore.getInstance().getState().getAttempts().incrementAndGet();
                    AppActivityManager.getInstance().post(new IntBox(700));
                    // The game's tag is passed as the third argument and a fixed constant as the
                    // fourth, which is the reverse of launchGame's arrangement.
                    String packageName = game.getTag();
                    if (StringDecoder.decode("").equals(reply.getData().toLowerCase())) {
                        ActivityUtils.startGame(activity, reply.getStatus(), packageName, StringDecoder.decode(""), true);
                    } else {
                        ActivityUtils.startGameWithFallback(activity, reply.getStatus(), packageName, StringDecoder.decode(""), true);
                    }
                } else {
                    ToastUtils.showToastIfEnabled(task, context, StringDecoder.decode(""));
                }
                Analytics.logEvent(context, StringDecoder.decode(""));
            }
        });
        // The request value is the game's level as a decimal string; for example, level 12 sends
        // "12". The same string becomes the stored search keyword.
        task.withValue(String.valueOf(game.getLevel()));
        setSearchKeyword(String.valueOf(game.getLevel()));
        // Shows the shared loading image when the request starts and hides it when it finishes,
        // through setProgressVisible, which reads the binding field.
        task.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setProgressVisible(true);
            }

            @Override
            public void onFinish() {
                setProgressVisible(false);
            }
        });
        task.executeOnExecutor(ThreadUtils.cachedExecutor);
    }
    /**
     * Loads the icons for the game categories.
     *
     * @param binding The binding for the activity.
     */
    public void loadIcons(final ActivityMainBinding binding) {
        try {
            // Each remote image path starts with a StringDecoder prefix followed by the current
            // language, so every language gets its own artwork.
            String language = StringDecoder.decode("") + LangResolver.getLang();
            // Loads remote artwork into the cash-out image. onResourceReady is empty because the
            // loader is given the target view. On failure, a bundled asset named from the language
            // and a derived file name is loaded instead.
            ImageLoader.loadRemote(language + StringDecoder.decode(""), binding.mainBinding.cashOutImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Only the first element of splitNameAndExt's result is used. The cache path
                    // is built just to derive that asset name.
                    String[] defaultFallback = ImageLoader.splitNameAndExt(ImageLoader.buildCachePath(StringDecoder.decode(""), StringDecoder.decode("")));
                    AssetUtils.loadAssetImage(LangResolver.getLang() + StringDecoder.decode("") + defaultFallback[0], binding.mainBinding.cashOutImage);
                }
            });
            // Same remote-then-asset pattern for the earn image, with its own path constants.
            ImageLoader.loadRemote(language + StringDecoder.decode(""), binding.mainBinding.earnImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    String[] defaultFallback = ImageLoader.splitNameAndExt(ImageLoader.buildCachePath(StringDecoder.decode(""), StringDecoder.decode("")));
                    AssetUtils.loadAssetImage(LangResolver.getLang() + StringDecoder.decode("") + defaultFallback[0], binding.mainBinding.earnImage);
                }
            });
            // Same pattern for the animated image beside the bottom add-crash button.
            ImageLoader.loadRemote(language + StringDecoder.decode(""), binding.mainBinding.bottomAddCrashAnimImage , new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    String[] defaultFallback = ImageLoader.splitNameAndExt(ImageLoader.buildCachePath(StringDecoder.decode(""), StringDecoder.decode("")));
                    AssetUtils.loadAssetImage(LangResolver.getLang() + StringDecoder.decode("") + defaultFallback[0], binding.mainBinding.bottomAddCrashAnimImage);
                }
            });
            // Loads a local drawable through ImageLoader. If that fails, the same resource is set
            // directly on the view.
            ImageLoader.loadResId(R.drawable.bottom_add_crash, binding.mainBinding.bottomAddCrashImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    binding.mainBinding.bottomAddCrashImage.setImageResource(R.drawable.bottom_add_crash);
                }
            });
            // Badges are applied only when the login data and its banner product both exist.
            // applyBadgeState also returns early while the binding field is still null.
            if (AppCore.getInstance().getLoginData() != null && AppCore.getInstance().getLoginData().getBanner() != null) {
                applyBadgeState(AppCore.getInstance().getLoginData().getBanner());
            }
        } catch (Throwable e) {}
    }
    /**
     * Setup the game list in the activity.
     *
     * @param activity the activity to setup the game list in
     * @param binding the binding of the activity
     * @param childItems the list of game items to be displayed
     * @param imagePicType the type of image to be displayed
     */
    public final void setupGameList(final Activity activity, final ActivityMainBinding binding, final List<CategoryNode> childItems, String imagePicType) {
        // Rebuilds the horizontal two-row game grid for one tab. A new adapter is made on every
        // call, so the previous adapter state is dropped. The context comes from AppCore, not from
        // the activity.
        final Context context = AppCore.getInstance().getContext();
        gridAdapter = new GameListAdapter();
        // setFilter takes the page-type string, which is how the adapter knows which image style
        // to show.
        gridAdapter.setFilter(imagePicType);
        gridAdapter.setItems(childItems);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
        binding.mainBinding.gameListView.setAdapter(gridAdapter);
        // A GridLayoutManager with span count 2 in horizontal orientation lays items out in two
        // rows that scroll sideways. canScrollHorizontally is forced to return true.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override public boolean canScrollHorizontally() {
                return true;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.mainBinding.gameListView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.mainBinding.gameListView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.mainBinding.gameListView.getItemAnimator()).setChangeDuration(0);
        // Together with the SimpleItemAnimator casts, zero durations turn off add, change, move
        // and remove animations, so data updates redraw in place. The casts rely on the default
        // SimpleItemAnimator still being installed.
        binding.mainBinding.gameListView.getItemAnimator().setAddDuration(0);
        binding.mainBinding.gameListView.getItemAnimator().setChangeDuration(0);
        binding.mainBinding.gameListView.getItemAnimator().setMoveDuration(0);
        binding.mainBinding.gameListView.getItemAnimator().setRemoveDuration(0);
        // A tap plays the click sound and then goes through openGame, which asks the server to
        // launch the tapped game.
        gridAdapter.setOnItemClickListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, CategoryNode item, View view) {
                SoundPlayer.getInstance().playClick();
                openGame(activity, item);
            }
        });
        // Marks the controller as loading whenever the adapter reports a data change. Nothing here
        // clears the flag afterwards.
        gridAdapter.setOnDataChangedListener(new GameListAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                loading = true;
            }
        });
    }
    /**
     * Setup the banner list view
     *
     * @param activity the activity to setup the view
     * @param binding the activity binding
     * @param list the list of games
     * @param hotItems the list of hot games
     * @param imagePicType the image type
     */
    public final void setupBannerList(final Activity activity, final ActivityMainBinding binding, List<CategoryNode> list, List<CategoryNode> hotItems, String imagePicType) {
        // Builds the banner-plus-ranking page. The banner pages through the visible hot items, and
        // the rank grid shows the non-visible ones, with the banner attached as the grid's first
        // item.
        final Context context = AppCore.getInstance().getContext();
        // Uses measured heights, so this must run after layout. Before layout, getHeight returns 0
        // and the computed sizes become negative.
        int contentViewHeight = binding.mainBinding.rootLayout.getHeight();
        int headerHeight = binding.mainBinding.topLayout.getHeight();
        int footerHeight = binding.mainBinding.bottomLayout.getHeight();
        // Worked example at density 1: a 1000 px root with a 150 px top and a 100 px bottom gives
        // 760 px after the 10 dp allowance. The list height is 760 − 20 = 740 px, and halfHeight
        // is 380 − 15 = 365 px.
        int screenHeight = contentViewHeight - headerHeight - footerHeight;
        screenHeight += DeviceUtils.dpToPx(context, 10);
        int marginHeight = 10 + 10;
        int height = (screenHeight - DeviceUtils.dpToPx(context, marginHeight));
        int halfHeight = (screenHeight / 2  - DeviceUtils.dpToPx(context, 15));
        // Rank item width is halfHeight scaled by RatioUtil.ratio(74, 89).
        int width = (int)(halfHeight * RatioUtil.ratio(74, 89));
        // The banner receives only the items marked visible.
        List<CategoryNode> groupItems = filterMarked(hotItems);
        // The banner is inflated as a standalone layout and later added as the header of the rank
        // list, so banner and ranking scroll together.
        SlideGameBinding bannerBinding = SlideGameBinding.inflate(activity.getLayoutInflater());
        if (groupItems != null && groupItems.size() > 0) {
            bannerBinding.gameListviewStyle2Slide.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bannerBinding.gameListviewStyle2Slide.getLayoutParams();
            // The banner's aspect comes from two integers in the login config JSON, which default
            // to 130 and 200 when their keys are absent.
            int defHeight = AppCore.getInstance().getLoginData().getConfig().getJson().optInt(StringDecoder.decode(""),130);
            int defWidth = AppCore.getInstance().getLoginData().getConfig().getJson().optInt(StringDecoder.decode(""),200);
            // The banner is 32 dp shorter than the list, and its width follows from
            // RatioUtil.ratio(defHeight, defWidth). With the 740 px list above, the banner is 708
            // px tall.
            layoutParams.height = height - DeviceUtils.dpToPx(context, 32);
            layoutParams.width = (int)(layoutParams.height * RatioUtil.ratio(defHeight, defWidth));
            Logger.logErrorWithSeparator(EMPTY,
                    StringDecoder.decode("")+ layoutParams.height
                    + StringDecoder.decode("")+ layoutParams.width);
            bannerBinding.gameListviewStyle2Slide.setLayoutParams(layoutParams);
            pagerAdapter = new BigGameListAdapter();
            // The adapter gets the final pixel size so that images load at the size the banner
            // actually shows.
            pagerAdapter.setImageSize(layoutParams.width, layoutParams.height);
            pagerAdapter.setImageMode(imagePicType);
            pagerAdapter.setPlaceholderRes(R.drawable.default_game_big_vertical_rect);
            pagerAdapter.updateItems(groupItems);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
            // The indicator dots are configured through IndicatorView's colour, ratio, radius and
            // style setters, and sit 12 dp above the banner's bottom.
            IndicatorView indicator = new IndicatorView(context);
            indicator.setIndicatorColor(-12303292);
            indicator.setIndicatorSelectorColor(-1);
            indicator.setIndicatorRatio(2f).setIndicatorRadius(2f);
            indicator.setIndicatorSelectedRatio(2f).setIndicatorSelectedRadius(2f);
            indicator.setIndicatorStyle(4);
            RelativeLayout.LayoutParams params = indicator.getParams();
            params.bottomMargin = DeviceUtils.dpToPx(context, 12);
            indicator.setLayoutParams(params);
            bannerBinding.gameListviewStyle2Slide.setIndicator(indicator);
            // Each page transition is set to take 2000 ms.
            bannerBinding.gameListviewStyle2Slide.setPagerScrollDuration(2000);
            bannerBinding.gameListviewStyle2Slide.setAdapter(pagerAdapter);
            pagerAdapter.setOnItemClickListener(new BigGameListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index, CategoryNode item, View view) {
                    SoundPlayer.getInstance().playClick();
                    openGame(activity, item);
                }
            });
        } else {
            // With no visible items, the banner is hidden but is still added below as the rank
            // list's header.
            bannerBinding.gameListviewStyle2Slide.setVisibility(View.GONE);
        }
        // The rank grid shows the items whose isVisible() is false, each sized halfHeight by
        // width.
        rankAdapter = new GameListAdapter3();
        rankAdapter.setPicType(imagePicType);
        rankAdapter.setItems(filterAvailable(hotItems));
        rankAdapter.setSize(halfHeight, width);
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2) {
            @Override public boolean canScrollHorizontally() {
                return true;
            }
        };
        // Position 0 is the banner header in the wrapping adapter. In a horizontal two-span grid,
        // spans are rows, so the banner fills the whole column while each rank item takes one row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.mainBinding.gameListStyle2NewGame.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.mainBinding.gameListStyle2NewGame.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.mainBinding.gameListStyle2NewGame.getItemAnimator()).setChangeDuration(0);
        binding.mainBinding.gameListStyle2NewGame.getItemAnimator().setAddDuration(0);
        binding.mainBinding.gameListStyle2NewGame.getItemAnimator().setChangeDuration(0);
        binding.mainBinding.gameListStyle2NewGame.getItemAnimator().setMoveDuration(0);
        binding.mainBinding.gameListStyle2NewGame.getItemAnimator().setRemoveDuration(0);
        rankAdapter.setClickListener(new GameListAdapter3.OnItemClickListener() {
            @Override
            public void onItemClick(int index, CategoryNode item, View view) {
                SoundPlayer.getInstance().playClick();
                openGame(activity, item);
            }
        });
        rankAdapter.setStarListener(new GameListAdapter.OnDataChangedListener() {
            @Override
            public void onDataChanged() {
                loading = true;
            }
        });
        // HeaderFooterAdapter puts the banner view ahead of the rank items, which is why the span
        // lookup treats position 0 specially.
        concatAdapter = new HeaderFooterAdapter<>(rankAdapter);
        concatAdapter.addHeaderView(bannerBinding.getRoot());
        // The rank list takes the full list height computed above, such as 740 px in the worked
        // example.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.gameListStyle2NewGame.getLayoutParams();
        layoutParams.height = height;
        binding.mainBinding.gameListStyle2NewGame.setLayoutParams(layoutParams);
        binding.mainBinding.gameListStyle2NewGame.setAdapter(concatAdapter);
        // Links the banner to the enclosing rank list through setNestedParent.
        bannerBinding.gameListviewStyle2Slide.setNestedParent(binding.mainBinding.gameListStyle2NewGame);
    }
    /**
     * Set up a grid list of games.
     *
     * @param activity the activity to setup the grid list of games
     * @param binding the view binding of the activity
     * @param submenuItems the list of submenu items
     * @param hotItems the list of hot items
     * @param imagePicType the image pick type
     */
    public final void setupGridList(final Activity activity, final ActivityMainBinding binding, final List<CategoryNode> submenuItems, List<CategoryNode> hotItems, String imagePicType) {
        // Sizes the shared gameListStyle3456 list with the same height arithmetic as
        // setupBannerList: fullHeight is the available height less 20 dp, and halfHeight is half
        // of it less 15 dp.
        final Context context = AppCore.getInstance().getContext();
        int contentHeight = binding.mainBinding.rootLayout.getHeight();
        int headerHeight = binding.mainBinding.topLayout.getHeight();
        int footerHeight = binding.mainBinding.bottomLayout.getHeight();
        int totalHeight = (contentHeight - headerHeight - footerHeight);
        totalHeight += DeviceUtils.dpToPx(context, 10);
        int marginDp = 10 + 10;
        int fullHeight = (totalHeight - DeviceUtils.dpToPx(context, marginDp));
        int halfHeight = (totalHeight / 2  - DeviceUtils.dpToPx(context, 15));
        // The first pair of type constants fills the list with a SubmenuListAdapter of tabs, and
        // the second pair fills it with a BigGameListAdapter. Both pairs target the same
        // RecyclerView.
        if (StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType))
            {
            submenuAdapter = new SubmenuListAdapter();
            submenuAdapter.setImageType(imagePicType);
            submenuAdapter.setDefaultImageRes(R.drawable.default_game_big_vertical);
            submenuAdapter.setItems(submenuItems);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
            // Within a pair, one type uses a two-row horizontal grid with items halfHeight tall
            // and the horizontal placeholder. The other uses a single horizontal row with items
            // fullHeight tall.
            if (StringDecoder.decode("").equals(imagePicType)) {
                submenuAdapter.setDefaultImageRes(R.drawable.default_game_big_horizontal);
                LinearLayoutManager layoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.mainBinding.gameListStyle3456.setLayoutManager(layoutManager);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.gameListStyle3456.getLayoutParams();
                // Every branch gives the list a 30 dp top margin.
                layoutParams.setMargins(0, DeviceUtils.dpToPx(context, 30), 0, 0);
                binding.mainBinding.gameListStyle3456.setLayoutParams(layoutParams);
                // A width of 0 is passed, leaving only the height fixed.
                submenuAdapter.setSize(0, halfHeight);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.mainBinding.gameListStyle3456.setLayoutManager(layoutManager);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.gameListStyle3456.getLayoutParams();
                layoutParams.setMargins(0, DeviceUtils.dpToPx(context, 30), 0, 0);
                binding.mainBinding.gameListStyle3456.setLayoutParams(layoutParams);
                submenuAdapter.setSize(0, fullHeight);
            }
            binding.mainBinding.gameListStyle3456.setAdapter(submenuAdapter);
            ((SimpleItemAnimator) binding.mainBinding.gameListStyle3456.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) binding.mainBinding.gameListStyle3456.getItemAnimator()).setChangeDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setAddDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setChangeDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setMoveDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setRemoveDuration(0);

            // Tapping a tab tile switches the centre containers, selects that tab, and opens its
            // game list.
            submenuAdapter.setClickListener(new SubmenuListAdapter.OnGameClickListener() {
                @Override
                public void onGameClick(int index, View view) {
                    SoundPlayer.getInstance().playClick();
                    // Sets the centre containers' visibility for a fixed type constant before the
                    // tab's games are loaded.
                    applyTabVisibilityByType(binding, StringDecoder.decode(""));
                    childIndex = index;
                    List<CategoryNode> children = groupList.get(groupIndex).getChildren();
                    // Reads the chosen tab's games from the cached tree. A null or empty list
                    // makes loadGroupChildren request them from the server.
                    List<CategoryNode> items = groupList.get(groupIndex).getChildren().get(childIndex).getChildren();
                    loadGroupChildren(activity, binding, children, items, StringDecoder.decode(""));
                    // The event name is built by replacing one constant substring with the tapped
                    // tab's name.
                    Analytics.logEvent(context,
                            StringDecoder.decode("").replace(StringDecoder.decode(""), children.get(index).getName()));
                }
            });
        }
        if (StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType)) {
            // The pager-style branch shows each tab as a large tile, with the vertical placeholder
            // unless the horizontal layout is chosen below.
            pagerAdapter = new BigGameListAdapter();
            pagerAdapter.setImageMode(imagePicType);
            pagerAdapter.setPlaceholderRes(R.drawable.default_game_big_vertical);
            pagerAdapter.updateItems(submenuItems);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
            if (StringDecoder.decode("").equals(imagePicType)) {
                pagerAdapter.setPlaceholderRes(R.drawable.default_game_big_horizontal);
                LinearLayoutManager layoutManager = new GridLayoutManager(context, 2) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return true;
                    }
                };
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.mainBinding.gameListStyle3456.setLayoutManager(layoutManager);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.gameListStyle3456.getLayoutParams();
                layoutParams.setMargins(0, DeviceUtils.dpToPx(context, 30), 0, 0);
                binding.mainBinding.gameListStyle3456.setLayoutParams(layoutParams);
                pagerAdapter.setImageSize(0, halfHeight);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                binding.mainBinding.gameListStyle3456.setLayoutManager(layoutManager);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.gameListStyle3456.getLayoutParams();
                layoutParams.setMargins(0, DeviceUtils.dpToPx(context, 30), 0, 0);
                binding.mainBinding.gameListStyle3456.setLayoutParams(layoutParams);
                pagerAdapter.setImageSize(0, fullHeight);
            }
            binding.mainBinding.gameListStyle3456.setAdapter(pagerAdapter);
            ((SimpleItemAnimator) binding.mainBinding.gameListStyle3456.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) binding.mainBinding.gameListStyle3456.getItemAnimator()).setChangeDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setAddDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setChangeDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setMoveDuration(0);
            binding.mainBinding.gameListStyle3456.getItemAnimator().setRemoveDuration(0);
            pagerAdapter.setOnItemClickListener(new BigGameListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index, CategoryNode item, View view) {
                    SoundPlayer.getInstance().playClick();
                    // A tile with no children does nothing, a tile with one child opens that game
                    // directly, and a tile with more than one child opens the full-screen list for
                    // that tab.
                    if (item != null && item.getChildren() != null && item.getChildren().size() > 0) {
                        if (item.getChildren().size() > 1) {
                            applyTabVisibilityByType(binding, StringDecoder.decode(""));
                            childIndex = index;
                            List<CategoryNode> children = groupList.get(groupIndex).getChildren();
                            List<CategoryNode> items = groupList.get(groupIndex).getChildren().get(childIndex).getChildren();
                            loadGroupChildren(activity, binding, children, items, StringDecoder.decode(""));
                            Analytics.logEvent(context,
                                    StringDecoder.decode("").replace(StringDecoder.decode(""), children.get(index).getName()));
                        } else {
                            openGame(activity, item.getChildren().get(0));
                        }
                    }
                }
            });
        }
    }
    /**
     * Sets up the tab list for the main activity.
     *
     * @param activity the main activity
     * @param binding the main activity's binding
     * @param submenuItems the list of submenu items
     * @param imagePicType the image type of the page
     */
    public final void setupTabList(final Activity activity, final ActivityMainBinding binding, final List<CategoryNode> submenuItems, String imagePicType) {
        // submenuItems is indexed by groupIndex, so it must be the group list. The tabs shown are
        // the selected group's children, and the group's description is marked as the selected
        // tab.
        final Context context = AppCore.getInstance().getContext();
        horizontalAdapter = new TabListAdapter();
        horizontalAdapter.setItems(submenuItems.get(groupIndex).getChildren());
        horizontalAdapter.onTabSelected(submenuItems.get(groupIndex).getDescription());
        binding.mainBinding.tabListView.setAdapter(horizontalAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.mainBinding.tabListView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.mainBinding.tabListView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.mainBinding.tabListView.getItemAnimator()).setChangeDuration(0);
        binding.mainBinding.tabListView.getItemAnimator().setAddDuration(0);
        binding.mainBinding.tabListView.getItemAnimator().setChangeDuration(0);
        binding.mainBinding.tabListView.getItemAnimator().setMoveDuration(0);
        binding.mainBinding.tabListView.getItemAnimator().setRemoveDuration(0);
        horizontalAdapter.setClickListener(new TabListAdapter.OnTabClickListener() {
            @Override
            public void onTabClick(int index, View view) {
                // Tapping the tab that is already selected is ignored, which avoids rebuilding the
                // grid for nothing.
                if (index == childIndex) return;
                childIndex = index;
                // Rebuilds the game grid with the new tab's games, using the group's description
                // as the image type.
                setupGameList(activity, binding, submenuItems.get(groupIndex).getChildren().get(childIndex).getChildren(), submenuItems.get(groupIndex).getDescription());
            }
        });
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
    /**
     * When the screen is too narrow, shows a single button that toggles the floating menu
     * in place of the separate phone and activity icons, and wires up the menu buttons.
     *
     * @param binding the ActivityMainBinding of the activity
     */
    public void showFloatingButtons(final ActivityMainBinding binding) {
        try {
            // Collapses the top-right icons into one menu button when the screen is too narrow to
            // hold them.
            final Context context = AppCore.getInstance().getContext();
            int btnMargin = DeviceUtils.dpToPx(context, 115);
            // The about block counts as 298 dp when LangResolver.isBrazilLang() is true and 318 dp
            // otherwise.
            float aboutWidth = LangResolver.isBrazilLang() ? 298 : 318;
            // Example at density 1 with the 318 dp block: a 1080 px screen leaves 1080 − 648 = 432
            // px, which is more than 115, so nothing changes. A 700 px screen leaves 52 px, which
            // is at most 115, so the icons collapse.
            int enoughScreen = ScreenUtils.getScreenWidth() - DeviceUtils.dpToPx(AppCore.getInstance().getContext(), aboutWidth + 330);
            if (enoughScreen <= btnMargin) {
                binding.mainBinding.topRightMenuImage.setVisibility(View.VISIBLE);
                // The settings icon is made INVISIBLE and keeps its space, while the activity and
                // phone icons are made GONE and move into the menu.
                binding.mainBinding.topRightSettingImage.setVisibility(View.INVISIBLE);
                binding.mainBinding.topRightActivityImage.setVisibility(View.GONE);
                binding.mainBinding.topRightBindingPhoneImage.setVisibility(View.GONE);
                // The menu button toggles the menu layout between VISIBLE and GONE.
                binding.mainBinding.topRightMenuImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (binding.mainBinding.menuLayoutBinding.getRoot().getVisibility() == View.VISIBLE) {
                            binding.mainBinding.menuLayoutBinding.getRoot().setVisibility(View.GONE);
                        } else {
                            binding.mainBinding.menuLayoutBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                    }
                });
                // Loads the animated images for the icons moved into the menu, falling back to
                // setting the same resource directly if loading fails.
                ImageLoader.loadResId(R.drawable.binding_you_phone_gif, binding.mainBinding.menuLayoutBinding.bindingPhone, new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable drawable) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        binding.mainBinding.menuLayoutBinding.bindingPhone.setImageResource(R.drawable.binding_you_phone_gif);
                    }
                });
                ImageLoader.loadResId(R.drawable.ic_main_activity_enter_anim, binding.mainBinding.menuLayoutBinding.activity, new ImageLoader.LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable drawable) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        binding.mainBinding.menuLayoutBinding.activity.setImageResource(R.drawable.ic_main_activity_enter_anim);
                    }
                });
                binding.mainBinding.menuLayoutBinding.setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the settings navigation type on SettingMng before starting the
                        // settings top activity.
                        SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_SETTING.value);
                        ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.SETTING.value);
                    }
                });
                binding.mainBinding.menuLayoutBinding.activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.ACTIVITY.value);
                    }
                });
                binding.mainBinding.menuLayoutBinding.bindingPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.BIND_PHONE.value);
                    }
                });
            }
        } catch (Throwable e) {}
    }
    /**
     * Sizes the top list and the title bar and fills the top list with titles.
     *
     * @param activity the main activity
     * @param binding the binding of the main activity
     */
    public void setupSearchBar(Activity activity, ActivityMainBinding binding) {
        // Gives the notice marquee and the scroll image the same width: the root width less 128,
        // 55, 30 and 20 dp. For example, a 1200 px root at density 2 leaves 1200 − 466 = 734 px.
        Context context = activity.getApplicationContext();
        // Uses the measured root width, so this must run after layout.
        int width = binding.mainBinding.rootLayout.getWidth();
        int left = DeviceUtils.dpToPx(context, 128);
        int right = DeviceUtils.dpToPx(context, 55);
        int gap = DeviceUtils.dpToPx(context, 30);
        int padding = DeviceUtils.dpToPx(context, 20);
        width = width - left - right - gap - padding;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.marqueeNoticeView.getLayoutParams();
        layoutParams.width = width;
        binding.mainBinding.marqueeNoticeView.setLayoutParams(layoutParams);
        layoutParams = (ConstraintLayout.LayoutParams) binding.mainBinding.scrollMessageCenterImage.getLayoutParams();
        layoutParams.width = width;
        binding.mainBinding.scrollMessageCenterImage.setLayoutParams(layoutParams);
        // Shows the stats title when the login data has one; otherwise two fixed titles are shown.
        ArrayList<String> titles = new ArrayList<>();
        TitleBean titleBean = AppCore.getInstance().getLoginData().getStats();
        if (titleBean != null) {
            titles.add(titleBean.getTitle());
        } else {
            // The loop inserts the two fixed titles at indices 0 and 1, in order.
            String[] defTitles = new String[] { StringDecoder.decode(""), StringDecoder.decode("") };
            for (int i = 0; i < 2; i++) {
                titles.add(i, defTitles[i]);
            }
        }
        binding.mainBinding.marqueeNoticeView.setData(titles,null);
        binding.mainBinding.marqueeNoticeView.startScroll();
    }
    /**
     * Sets up the primary navigation list
     *
     * @param activity the activity to setup the primary fragment in
     * @param binding the activity's binding
     * @param groupItems the list of group items
     */
    public final void setupPrimaryList(Activity activity, final ActivityMainBinding binding, List<CategoryNode> groupItems) {
        // Builds the left navigation list of groups and reads the request timing values from the
        // login config.
        final Context context = activity.getApplicationContext();
        try {
            // If the config is missing or unreadable, the stack trace is printed and both values
            // keep their previous settings.
            requestTimeout = AppCore.getInstance().getLoginData().getConfig().getJson().optInt(StringDecoder.decode(""),30 * 1000);
            retryInterval = AppCore.getInstance().getLoginData().getConfig().getJson().optInt(StringDecoder.decode(""),30 * 1000);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        listAdapter = new NavListAdapter();
        listAdapter.setItems(groupItems);
        binding.mainBinding.navListView.setAdapter(listAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.mainBinding.navListView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)binding.mainBinding.navListView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator)binding.mainBinding.navListView.getItemAnimator()).setChangeDuration(0);
        binding.mainBinding.navListView.getItemAnimator().setAddDuration(0);
        binding.mainBinding.navListView.getItemAnimator().setChangeDuration(0);
        binding.mainBinding.navListView.getItemAnimator().setMoveDuration(0);
        binding.mainBinding.navListView.getItemAnimator().setRemoveDuration(0);
        // Selection handling lives in MainPageController$ItemSelectListener, which receives this
        // controller, the groups, the binding, the context and the activity.
        listAdapter.setClickListener(new MainPageController$ItemSelectListener(this, groupItems, binding, context, activity));
    }
    /**
     * Sets up the search grid on the activity
     *
     * @param activity the activity to setup the search grid
     * @param binding the binding of the activity
     * @param childItems the list of child items
     * @param searchResults the list of search results
     * @param picType the type of picture
     */
    public final void setupSearchGrid(final Activity activity, final ActivityMainBinding binding, List<CategoryNode> childItems, List<CategoryNode> searchResults, String picType) {
        // Builds the full-screen game list of the current tab for one page type. Any other picType
        // leaves the views unchanged.
        Context context = activity.getApplicationContext();
        int contentViewHeight = binding.mainBinding.rootLayout.getHeight();
        int headerHeight = binding.mainBinding.topLayout.getHeight();
        int footerHeight = binding.mainBinding.bottomLayout.getHeight();
        int totalHeight = contentViewHeight - headerHeight - footerHeight;
        totalHeight += DeviceUtils.dpToPx(context, 10);
        DeviceUtils.dpToPx(context, 20);
        // Item height is half the available height less 15 dp, as in setupBannerList, and item
        // width follows RatioUtil.ratio(74, 89).
        int oneThirdHeight = totalHeight/ 2  - DeviceUtils.dpToPx(context, 15);
        int oneThirdWidth = (int)(oneThirdHeight * RatioUtil.ratio(74, 89));
        if (StringDecoder.decode("").equals(picType)) {
            searchAdapter = new GameListAdapter();
            searchAdapter.setFilter(picType);
            // Whatever list is passed in is shown as is, whether it is the tab's full list or a
            // keyword-filtered one.
            searchAdapter.setItems(searchResults);
            searchAdapter.setSizes(oneThirdHeight, oneThirdWidth);
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                }
            });
            binding.mainBinding.thirdGamelistBinding.gameListview.setAdapter(searchAdapter);
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.mainBinding.thirdGamelistBinding.gameListview.setLayoutManager(layoutManager);
            ((SimpleItemAnimator) binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator()).setSupportsChangeAnimations(false);
            ((SimpleItemAnimator) binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator()).setChangeDuration(0);
            binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator().setAddDuration(0);
            binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator().setChangeDuration(0);
            binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator().setMoveDuration(0);
            binding.mainBinding.thirdGamelistBinding.gameListview.getItemAnimator().setRemoveDuration(0);
            searchAdapter.setOnItemClickListener(new GameListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int index, CategoryNode item, View view) {
                    SoundPlayer.getInstance().playClick();
                    openGame(activity, item);
                }
            });
            searchAdapter.setOnDataChangedListener(new GameListAdapter.OnDataChangedListener() {
                @Override
                public void onDataChanged() {
                    loading = true;
                }
            });
            // The back button hides the keyboard and the overlay. It detaches the watcher before
            // clearing the text, so the empty text does not make the watcher rebuild the grid, and
            // it then empties the adapter.
            binding.mainBinding.thirdGamelistBinding.gameBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(activity.getWindow());
                    binding.mainBinding.thirdGamelistLayout.setVisibility(View.GONE);
                    binding.mainBinding.thirdGamelistBinding.gameSearchInput.removeTextChangedListener(searchWatcher);
                    binding.mainBinding.thirdGamelistBinding.gameSearchInput.setText("");
                    binding.mainBinding.thirdGamelistBinding.gameTitle.setImageResource(R.drawable.sc_transparent);
                    searchAdapter.setItems(new ArrayList<CategoryNode>());
                }
            });
            // The title image URL is the login data's base URL plus the link in the current tab's
            // brief. childItems must therefore be the group's tab list, with childIndex in range.
            String imageUrl = AppCore.getInstance().getLoginData().getImageBaseUrl() + childItems.get(childIndex).getBrief().getLink();

            Logger.logInfoPair(EMPTY, StringDecoder.decode("") + imageUrl);
            // Falls back to game_left_title while loading and on failure.
            ImageLoader.loadByNameOrUrl(imageUrl, binding.mainBinding.thirdGamelistBinding.gameTitle, R.drawable.game_left_title, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    binding.mainBinding.thirdGamelistBinding.gameTitle.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    binding.mainBinding.thirdGamelistBinding.gameTitle.setImageResource(R.drawable.game_left_title);
                }
            });
            // A no-op click listener makes the background clickable, so taps on it are consumed
            // instead of reaching views underneath.
            binding.mainBinding.thirdGamelistBinding.gameBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Removing before adding keeps exactly one registration, however often this setup
            // runs.
            binding.mainBinding.thirdGamelistBinding.gameSearchInput.removeTextChangedListener(searchWatcher);
            binding.mainBinding.thirdGamelistBinding.gameSearchInput.addTextChangedListener(searchWatcher);
            // The search icon filters the tab's full list, searchResults, by the typed text and
            // rebuilds the grid with the result. It does not filter the list currently shown, so
            // each search starts from the full set.
            binding.mainBinding.thirdGamelistBinding.gameTopSearchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(activity.getWindow());
                    List<CategoryNode> children = groupList.get(groupIndex).getChildren();
                    List<CategoryNode> items = MainPageController.this.searchResults;
                    String searchText = binding.mainBinding.thirdGamelistBinding.gameSearchInput.getText().toString();
                    items = filterKeyword(searchText, items);
                    setupSearchGrid(activity, binding, children, items, StringDecoder.decode(""));
                }
            });
            // Removes any earlier click handler from the top bar.
            binding.mainBinding.thirdGamelistBinding.gameTop.setOnClickListener(null);
        }
    }
    /**
     * Shows the child games of the selected tab. When they are not loaded yet,
     * requests them first and caches them on the selected item.
     *
     * @param activity the activity to setup the group of child items
     * @param binding the binding of the activity
     * @param childItems the list of child items
     * @param groupItem the games of the selected tab
     * @param picType the type of picture
     */
    public final void loadGroupChildren(final Activity activity, final ActivityMainBinding binding, final List<CategoryNode> childItems, List<CategoryNode> groupItem, final String picType) {
        // Serves a tab's games from the cached tree when it has them. Otherwise it requests them
        // and caches the reply on the tab, so the next visit needs no request.
        final Context context = activity.getApplicationContext();
        if (groupItem != null && groupItem.size() != 0) {
            Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
            try {
                // Points searchResults at the tab's cached list so that later searches and the
                // cleared-search watcher filter the full set. If the lookup fails, the old value
                // stays.
                searchResults = groupList.get(groupIndex).getChildren().get(childIndex).getChildren();
            } catch (Throwable e) {}
            setupSearchGrid(activity, binding, childItems, groupItem, picType);
        } else {
            Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
            ParamsSignTask task = new ParamsSignTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String response, BaseRequestTask requestTask) {
                    CategoryResponse reply = new CategoryResponse(response);
                    if (StringDecoder.decode("").equals(reply.getCode())) {
                        // The games come from the first child of the first entry in the reply's
                        // list.
                        List<CategoryNode> items = reply.getList().get(0).getChildren().get(0).getChildren();
                        searchResults = items;
                        // Caches the fetched games on the selected tab in the shared tree, so the
                        // next call takes the cached branch.
                        groupList.get(groupIndex).getChildren().get(childIndex).setChildren(items);
                        // Redraws only while the full-screen list is still showing; otherwise the
                        // data is just cached.
                        if (binding.mainBinding.thirdGamelistLayout.getVisibility() == View.VISIBLE) {
                            setupSearchGrid(activity, binding, childItems, items, picType);
                        }
                    } else {
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + reply.getMessage());
                    }
                    Analytics.logEvent(context,
                            StringDecoder.decode("").replace(StringDecoder.decode(""),
                                    groupList.get(groupIndex).getChildren().get(childIndex).getName()));
                }
            });
            task.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    setProgressVisible(true);
                }

                @Override
                public void onFinish() {
                    setProgressVisible(false);
                }
            });
            // Sends the group name, the tab name and the page type, so the server returns one
            // tab's games.
            task.withParams(groupList.get(groupIndex).getName(),
                    groupList.get(groupIndex).getChildren().get(childIndex).getName(), picType);
            task.executeOnExecutor(ThreadUtils.cachedExecutor);
            // While a request is pending, the back button also hides the spinner. It detaches the
            // watcher before clearing the text, so clearing does not trigger a rebuild.
            binding.mainBinding.thirdGamelistBinding.gameBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setProgressVisible(false);
                        KeyboardUtils.hideSoftInput(activity.getWindow());
                        binding.mainBinding.thirdGamelistLayout.setVisibility(View.GONE);
                        binding.mainBinding.thirdGamelistBinding.gameSearchInput.removeTextChangedListener(searchWatcher);
                        binding.mainBinding.thirdGamelistBinding.gameSearchInput.setText("");
                        binding.mainBinding.thirdGamelistBinding.gameTitle.setImageResource(R.drawable.sc_transparent);
                    } catch (Throwable e) {
                        Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("") + e.toString());
                    }
                }
            });
        }
    }

    /**
     * This method is used to load icons which are not based on language.
     *
     * @param binding The activity main binding.
     */
    public void loadStaticIcons(final ActivityMainBinding binding) {
        // Loads the language-independent top-right icons. On failure, each falls back to a
        // resource set directly on its view.
        try {
            ImageLoader.loadResId(R.drawable.binding_you_phone_gif, binding.mainBinding.topRightBindingPhoneImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    binding.mainBinding.topRightBindingPhoneImage.setImageResource(R.drawable.binding_you_phone_gif);
                }
            });
            ImageLoader.loadResId(R.drawable.vip_gift, binding.mainBinding.topRightVipGiftImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    binding.mainBinding.topRightVipGiftImage.setImageResource(R.drawable.vip_gift);
                }
            });
            ImageLoader.loadResId(R.drawable.ic_main_daily_cash_anim, binding.mainBinding.topRightDailyCashImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // On failure, the static ic_main_daily_cash is set in place of the animated
                    // drawable.
                    binding.mainBinding.topRightDailyCashImage.setImageResource(R.drawable.ic_main_daily_cash);
                }
            });
            ImageLoader.loadResId(R.drawable.ic_main_activity_enter_anim, binding.mainBinding.topRightActivityImage, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // Likewise falls back to the static ic_main_activity_enter.
                    binding.mainBinding.topRightActivityImage.setImageResource(R.drawable.ic_main_activity_enter);
                }
            });
        } catch (Throwable e) {}
    }
    /**
     * Binds the header data to the main binding.
     *
     * @param context the context of the application
     * @param binding the main binding of the application
     */
    public final void bindHeaderData(final Context context, final ActivityMainBinding binding) {
        // Shows the balance and bonus from the banner product's tag and detail. This expects the
        // login data and its banner to be present.
        binding.mainBinding.coinInfoBinding.mainCoinNumber.setText(AppCore.getInstance().getLoginData().getBanner().getTag());
        binding.mainBinding.coinBonusInfoBinding.number.setText(AppCore.getInstance().getLoginData().getBanner().getDetail());
        binding.mainBinding.coinInfoBinding.mainTopCoinRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshHeader(context);
            }
        });
        // The bonus area opens the primary ad page. When HtmlUpdateManager.needsUpdate returns
        // true for its pair, the page is opened from buildLocalPath's result with the remote URL
        // as the second argument; otherwise the remote URL is used for both arguments.
        binding.mainBinding.coinBonusInfoBinding.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    TextPair pageData = AppCore.getInstance().getLoginData().getPrimaryAd();
                    String expectedParam = pageData.getFirst();
                    String url= pageData.getSecond();
                    if (HtmlUpdateManager.getInstance().needsUpdate(expectedParam, url)){
                        ActivityUtils.openHtmlPage(context, HtmlUpdateManager.getInstance().buildLocalPath(expectedParam, url), url);
                    }else {
                        ActivityUtils.openHtmlPage(context,url, url);
                    }
                } catch (Throwable e) {
                    Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("")+ e.toString());
                }
            }
        });
        // Both the balance number and the coin picture open the add-cash bottom activity.
        binding.mainBinding.coinInfoBinding.mainCoinNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startBottomActivity(context, ActivityUtils.BottomActivityType.ADD_CASH.value);
            }
        });
        binding.mainBinding.coinInfoBinding.mainTopCoinPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startBottomActivity(context, ActivityUtils.BottomActivityType.ADD_CASH.value);
            }
        });
    }
    /**
     * Sets up the web view with the given url.
     *
     * @param a The activity the web view is in.
     * @param webView The web view to set up.
     * @param link The url to load in the web view.
     */
    @SuppressLint("JavascriptInterface")
    public final void setupWebView(Activity a, final WebView webView, final String link) {
        // One bridge is kept per WebView id. Reuse means JSInterface state, such as the stored
        // main URL, carries over when a view is set up again.
        WebActMng.initWebView(webView);
        if (jsInterfaces.get(String.valueOf(webView.getId())) != null) {
            // The bridge is registered under a StringDecoder name, which is the name page scripts
            // use to reach it.
            webView.addJavascriptInterface(jsInterfaces.get(String.valueOf(webView.getId())), StringDecoder.decode(""));
        } else {
            JSInterface  jsInterface = new JSInterface(a);
            webView.addJavascriptInterface(jsInterface, StringDecoder.decode(""));
            jsInterfaces.put(String.valueOf(webView.getId()), jsInterface);
        }
        // onSuccess shows the spinner, onFailure hides it, and onPageFinished hides it for most
        // URLs.
        WebActMng.setupWebClient(a, webView, link, new WebActMng.WebPageCallback() {
            @Override
            public void onSuccess() {
                setProgressVisible(true);
            }

            @Override
            public void onFailure() {
                setProgressVisible(false);
            }

            @Override
            public void onRefresh() {
                try {
                    // Reloads the bridge's stored main URL. The spinner is shown only when that
                    // URL lacks a certain constant substring, and any failure, such as a missing
                    // bridge, is swallowed.
                    String url = jsInterfaces.get(String.valueOf(webView.getId())).getMainURL();
                    if (url != null && !url.contains(StringDecoder.decode(""))) {
                        setProgressVisible(true);
                    }
                    if (webView != null && !TextUtils.isEmpty(url)) {
                        webView.loadUrl(url);
                    }
                } catch (Throwable e) {}
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // URLs that contain the constant substring leave the spinner as it was, matching
                // the check in onRefresh.
                if (url != null && !url.contains(StringDecoder.decode(""))) {
                    setProgressVisible(false);
                }
            }
        });
    }
    /**
     * Loads the main page data into the UI.
     * @param activity the activity the page belongs to
     * @param binding the activity binding to update UI elements
     * @param callback called when the data has been handled
     */
    public void loadPageData(Activity activity, final ActivityMainBinding binding, final OnCompleteListener callback) {
       // Stores the activity and binding for later calls, then requests the page data. The reply
       // is handled by MainPageController$PlaylistLoadCallback, which receives the completion
       // listener.
       final Context context = activity.getApplicationContext();
       this.activity = activity;
        // Keeps an existing live soft reference and only creates one when none is usable.
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new SoftReference<>(activity);
        }
        this.binding = binding;
        Analytics.logEvent(context, StringDecoder.decode("").replace(StringDecoder.decode(""), StringDecoder.decode("")));
        ParamsSignTask req = new ParamsSignTask(context, new MainPageController$PlaylistLoadCallback(this, context, binding, activity, callback));
        // Sends an empty group, tab and type, unlike loadGroupChildren, which fills in all three.
        req.withParams("", "", "");
        req.setListener(new BaseRequestTask.TaskListener() {
            @Override
            public void onStart() {
                setProgressVisible(true);
            }

            @Override
            public void onFinish() {
                setProgressVisible(false);
            }
        });
        req.executeOnExecutor(ThreadUtils.cachedExecutor);
    }
    /**
     * Shows the web page of the given item, reusing the web view created for the current group.
     */
    public final void showWebPage(Activity a, CategoryNode item, ActivityMainBinding binding) {
        // Shows the web page of a group inside centerRight4Layout, reusing the WebView cached for
        // groupIndex. The URL is taken only when the view is first created.
        Context context = a.getApplicationContext();
        // The item's tag holds the page description that WebActMng parses into a URL and an app
        // id.
        HtmlFileBean cacheHtmlBean = WebActMng.parseHtmlFileBean(item.getTag());
        WebView webView = null;
        if (webViews.get(groupIndex) != null) {
            webView = webViews.get(groupIndex);
        } else {
            webView = new WebView(context);
            webView.setId(IdGenerator.nextId());
            setupWebView(a, webView, cacheHtmlBean.getHtmlUrl());
            final JSInterface jsInterface = jsInterfaces.get(String.valueOf(webView.getId()));
            if (jsInterface != null) {
                jsInterface.setMainSrcURL(cacheHtmlBean.getHtmlUrl());
            }
            // When needsUpdate returns true, the local path from buildLocalPath is loaded without
            // showing the spinner. Otherwise the spinner is shown and the remote URL loaded. The
            // bridge records the chosen URL for onRefresh.
            if (HtmlUpdateManager.getInstance().needsUpdate(cacheHtmlBean.getAppid(),cacheHtmlBean.getHtmlUrl())) {
                String targetURL = HtmlUpdateManager.getInstance().buildLocalPath(cacheHtmlBean.getAppid(),cacheHtmlBean.getHtmlUrl());
                if (jsInterface != null) {
                    jsInterface.setMainURL(targetURL);
                }
                Logger.logInfoPair(EMPTY, StringDecoder.decode("")+ targetURL);
                webView.loadUrl(targetURL);
            } else {
                setProgressVisible(true);
                if (jsInterface != null) {
                    jsInterface.setMainURL(cacheHtmlBean.getHtmlUrl());
                }
                Logger.logInfoPair(EMPTY, StringDecoder.decode("")+ cacheHtmlBean.getHtmlUrl());

                webView.loadUrl(cacheHtmlBean.getHtmlUrl());
            }
            // Cached after loading starts, so returning to this group shows the same page without
            // reloading it.
            webViews.put(groupIndex, webView);
        }
        ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams
                        (ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // A view that still has a parent cannot be added again, so it is first removed from its
        // old container. The cast assumes that container is a ConstraintLayout.
        if (webView.getParent() != null) {
            ((ConstraintLayout)webView.getParent()).removeView(webView);
        }
        binding.mainBinding.centerRight4Layout.addView(webView, layoutParams);
    }
    /**
     * Shows or hides the content of the top list.
     *
     * @param visible true to show, false to hide
     */
    public void setWebViewVisible(boolean visible) {
        // Starts or stops the notice marquee's scrolling. Without a binding it does nothing.
        if (binding != null) {
            if (visible) {
                binding.mainBinding.marqueeNoticeView.startScroll();
            } else {
                binding.mainBinding.marqueeNoticeView.stopScroll();
            }
        }
    }
    /**
     * Refreshes the user's header data.
     * Requests the latest user data, updates the header views, reports purchases
     * and updates the badges.
     * Also starts the spin animation on the balance container.
     *
     * @param context Context to refresh the header data
     */
    public void refreshHeader(final Context context) {
        // Fetches the user info. On a matching reply code it stores the product, updates the
        // header texts, logs purchases and applies the badges, in that order.
        UserInfoTask settingsTask = new UserInfoTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask task) {
                SettingsResponse reply = new SettingsResponse(response);
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    Product data = reply.getInfo();
                    // Stored before the views are updated, because logPurchaseEvents reads the
                    // product back from the login data.
                    AppCore.getInstance().getLoginData().setBanner(data);
                    if (binding != null && data != null) {
                        binding.mainBinding.coinInfoBinding.mainCoinNumber.setText(data.getTag());
                        binding.mainBinding.coinBonusInfoBinding.number.setText(data.getDetail());
                        // The user id line shows the description when it is non-empty and the
                        // label otherwise.
                        if (TextUtils.isEmpty(data.getDescription())) {
                            binding.mainBinding.userIdText.setText(data.getLabel());
                        } else {
                            binding.mainBinding.userIdText.setText(data.getDescription());
                        }
                    }
                    logPurchaseEvents(context);
                    applyBadgeState(data);
                }
            }
        });
        settingsTask.setExtra(null);
        if (AppCore.getInstance().isEnabled()) {
            // A mode constant is sent only while AppCore reports itself enabled.
            settingsTask.setMode(StringDecoder.decode(""));
        }
        settingsTask.executeOnExecutor(ThreadUtils.cachedExecutor);
        if (binding != null) {
            // The refresh icon spins once as soon as the request is sent, not when the reply
            // arrives.
            ViewRotator.spinOnce(binding.mainBinding.coinInfoBinding.mainTopCoinRefresh);
        }
    }
    /**
     * Sends the stored keyword, which is the tag or level of the last launch, and clears it when
     * the reply code matches.
     */
    public void refreshSearch(final Context context) {
        TextRequestTask searchTask = new TextRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask task) {
                BaseResp reply = new BaseResp(response);
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    setSearchKeyword("");
                }
            }
        });
        searchTask.setQuery(getSearchKeyword());
        searchTask.executeOnExecutor(ThreadUtils.cachedExecutor);
    }
    /**
     * Log purchases to Facebook and report the handled ids.
     *
     * @param context the context of the application
     */
    public final void logPurchaseEvents(Context context) {
        // For each Metric on the banner, getUnit is the id, getType the amount text and getValue
        // the ISO 4217 currency code. For example, amount "9.99" with "USD" logs a purchase of
        // 9.99 USD. An id already marked in AppPrefs is not logged again.
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(context);
            List<Metric> list = AppCore.getInstance().getLoginData().getBanner().getItems();
            List<String> savedId = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Metric item = list.get(i);
                String id = item.getUnit();
                String unit = item.getType();
                if (!AppPrefs.hasSeenTip(context,id)) {
                    // An unknown currency code or an unparsable amount throws, which ends the loop
                    // and skips the report through the empty catch.
                    Currency currency = Currency.getInstance(item.getValue());
                    logger.logPurchase(new BigDecimal(unit), currency);
                    AppPrefs.markTipSeen(context,id);
                }
                // Every id is collected for the report, including ids that were logged earlier.
                savedId.add(id);
            }
            // The report is sent only when the banner had at least one item, and its reply is
            // ignored.
            if (savedId.size() > 0) {
                StringListTask reportProduct = new StringListTask(context, new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String response, BaseRequestTask task) {
                    }
                });
                reportProduct.setItems(savedId);
                reportProduct.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        } catch (Exception e) {}
    }

    /**
     * Drops both activity references but keeps the binding field.
     */
    public void reset() {
        this.activity = null;
        this.activityRef = null;
    }
    /**
     * Loads the content of the tab into the activity.
     */
    public final void loadTabContent(Activity activity, ActivityMainBinding binding, List<CategoryNode> groupItems, String imagePicType) {
        // Builds the centre content for the current group and tab by page type. The checks are
        // separate ifs, so a type matching more than one branch would run each of them.
        try {
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                // The game-list type builds the tab strip first, then that tab's grid.
                setupTabList(activity, binding, groupItems, imagePicType);
                setupGameList(activity, binding, groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                setupBannerList(activity, binding, groupItems.get(groupIndex).getChildren(),
                        groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            // Both pairs of type constants go to setupGridList, which decides between tab tiles
            // and large tiles.
            if (StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                setupGridList(activity, binding, groupItems.get(groupIndex).getChildren(),
                        groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            if (StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                setupGridList(activity, binding, groupItems.get(groupIndex).getChildren(),
                        groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                // The web type passes the group node itself, whose tag describes the page.
                showWebPage(activity, groupItems.get(groupIndex), binding);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("")+ e.toString());
            e.printStackTrace();
        }
    }
    /**
     * Set search keyword
     * @param searchKeyword the keyword to store
     */
    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    /**
     * Set the progress bar visibility
     *
     * @param loadState true to show progress bar, false to hide
     */
    public final void setProgressVisible(boolean loadState) {
        // Shows and spins the shared loading image, or hides it and stops the animation. Failures,
        // such as a null binding field, are logged instead of thrown.
        try {
            if (loadState) {
                binding.mainBinding.loadingImage.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.mainBinding.loadingImage);
            } else {
                binding.mainBinding.loadingImage.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.mainBinding.loadingImage);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("")+ e.toString());
        }

    }
    /**
     * Loads the content of a newly selected group, starting from its first tab.
     *
     * @param activity the activity to load the tabs into
     * @param binding the activity binding
     * @param groupItems the list of group items to load into the tabs
     * @param imagePicType the page type of the group
     */
    public final void loadTabsByType(Activity activity, ActivityMainBinding binding, List<CategoryNode> groupItems, String imagePicType) {
        // Builds a newly chosen group starting from its first tab. Each branch resets childIndex
        // to 0 before any child list is read.
        try {
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                // Reset before the read, so the first tab's games are shown whatever tab was
                // selected in the previous group.
                childIndex = 0;
                setupGameList(activity, binding, groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                childIndex = 0;
                setupBannerList(activity, binding, groupItems.get(groupIndex).getChildren(),
                        groupItems.get(groupIndex).getChildren().get(childIndex).getChildren(), imagePicType);
            }
            // These four types, and the single type below, go through loadTabContent with the
            // reset index.
            if (StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType)
                    || StringDecoder.decode("").equals(imagePicType) || StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                childIndex = 0;
                loadTabContent(activity, binding, groupItems, imagePicType);
            }
            if (StringDecoder.decode("").equals(imagePicType)) {
                Logger.logInfoPair(EMPTY, StringDecoder.decode(""));
                childIndex = 0;
                loadTabContent(activity, binding, groupItems, imagePicType);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(EMPTY, StringDecoder.decode("")+ e.toString());
            e.printStackTrace();
        }
    }
    /**
     * Applies the visibility of the tab based on the picType parameter.
     *
     * @param binding ActivityMainBinding object of the activity
     * @param picType String representing the picType of the tab
     */
    public final void applyTabVisibilityByType(ActivityMainBinding binding, String picType) {
        // Shows exactly one of the four centre containers for the matched type and hides the other
        // three.
        if (StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.centerRightLayout.setVisibility(View.VISIBLE);
            binding.mainBinding.centerRight2Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight3Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight4Layout.setVisibility(View.GONE);
        }
        if (StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.centerRightLayout.setVisibility(View.GONE);
            binding.mainBinding.centerRight2Layout.setVisibility(View.VISIBLE);
            binding.mainBinding.centerRight3Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight4Layout.setVisibility(View.GONE);
        }
        if (StringDecoder.decode("").equals(picType) || StringDecoder.decode("").equals(picType) || StringDecoder.decode("").equals(picType) || StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.centerRightLayout.setVisibility(View.GONE);
            binding.mainBinding.centerRight2Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight3Layout.setVisibility(View.VISIBLE);
            binding.mainBinding.centerRight4Layout.setVisibility(View.GONE);
        }
        if (StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.centerRightLayout.setVisibility(View.GONE);
            binding.mainBinding.centerRight2Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight3Layout.setVisibility(View.GONE);
            binding.mainBinding.centerRight4Layout.setVisibility(View.VISIBLE);
        }
        // These two checks only ever make their views visible. Hiding the full-screen list is done
        // by the back buttons.
        if (StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.thirdGamelistLayout.setVisibility(View.VISIBLE);
        }
        if (StringDecoder.decode("").equals(picType)) {
            binding.mainBinding.gameLoadRetryText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads an unread badge for the main activity.
     *
     * @param binding the view binding of the main activity
     */
    public void loadUnreadBadge(final ActivityMainBinding binding) {
        // Totals the unread counts across all message items and shows the total on the badge.
        // Without a binding, no request is made.
        if (binding == null) return;
        new MessageListTask(AppCore.getInstance().getContext(), new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask task) {
                MessageListResponse reply = new MessageListResponse(response);
                if (StringDecoder.decode("").equals(reply.getCode())) {
                    List<MessageItem> list = reply.getItems();
                    int total = 0;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            MessageItem item = list.get(i);
                            total += item.getCount();
                        }
                    }
                    // For example, counts of 2, 0 and 3 show "5". A total of 0, or an empty list,
                    // hides the badge and resets its text.
                    if (total > 0) {
                        binding.mainBinding.messageNumberText.setVisibility(View.VISIBLE);
                        binding.mainBinding.messageNumberText.setText(String.valueOf(total));
                    } else {
                        binding.mainBinding.messageNumberText.setVisibility(View.GONE);
                        binding.mainBinding.messageNumberText.setText(StringDecoder.decode(""));
                    }
                    // Saves the reply data through MessageStore so it is kept after the badge is
                    // drawn.
                    MessageStore.getInstance().save(AppCore.getInstance().getContext(), reply.getData());
                }
            }
        }).executeOnExecutor(ThreadUtils.cachedExecutor);
    }
    /**
     * Shows the avatar icon picked by the stored index, falling back to the first icon.
     */
    public void updateIconByTheme() {
        if (binding != null) {
            // Takes the icon index from AppPrefs.getLaunchCount. An index at or past the end of
            // photoIcons falls back to 0, so 7 with five icons shows icon 0.
            int index = AppPrefs.getLaunchCount(AppCore.getInstance().getContext());
            Integer[] icons = MenuIcons.photoIcons;
            if (index >= icons.length) index = 0;
            binding.mainBinding.topLeftPicImage.setImageResource(icons[index]);
        }
    }
    /**
     * Refreshes the user info from the cached product data
     *
     * @param binding the activity binding
     */
    public void refreshUserInfo(ActivityMainBinding binding) {
        if (binding == null) return;
        // Uses the cached product only, without a network request. Without login data or a banner
        // product, the texts stay as they are.
        if (AppCore.getInstance().getLoginData() != null && AppCore.getInstance().getLoginData().getBanner() != null) {
            Product product = AppCore.getInstance().getLoginData().getBanner();
            binding.mainBinding.coinInfoBinding.mainCoinNumber.setText(product.getTag());
            binding.mainBinding.coinBonusInfoBinding.number.setText(product.getDetail());
        }
    }
    /**
     * Updates the visibility of the quick action buttons based on the product's states.
     *
     * @param product the product whose states are used to determine the visibility of the buttons
     */
    public final void applyBadgeState(Product product) {
        // isHidden() true makes both add-crash images visible, and false makes them INVISIBLE so
        // they keep their layout space. isLocked() drives the earn image and earn text the same
        // way.
        try {
            if (binding == null || product == null) return;
            if (product.isHidden()) {
                binding.mainBinding.bottomAddCrashImage.setVisibility(View.VISIBLE);
                binding.mainBinding.bottomAddCrashAnimImage.setVisibility(View.VISIBLE);
            } else {
                binding.mainBinding.bottomAddCrashImage.setVisibility(View.INVISIBLE);
                binding.mainBinding.bottomAddCrashAnimImage.setVisibility(View.INVISIBLE);
            }
            if (product.isLocked()) {
                binding.mainBinding.earnImage.setVisibility(View.VISIBLE);
                binding.mainBinding.earnTextView.setVisibility(View.VISIBLE);
            } else {
                binding.mainBinding.earnImage.setVisibility(View.INVISIBLE);
                binding.mainBinding.earnTextView.setVisibility(View.INVISIBLE);
            }
        } catch (Throwable e) {}
    }
    public static String getEmptyString() {
        return EMPTY;
    }

    public List<CategoryNode> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<CategoryNode> groupList) {
        this.groupList = groupList;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(long lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public long getRequestTimeout() {
        return requestTimeout;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Completion callback that loadPageData passes on to the page-data reply handler.
     */
    public interface OnCompleteListener {
        void onComplete();
    }
}
