/*
 * Turns the main screen's inflated view tree into typed references. bind walks a fixed list of
 * resource ids under a root view and checks each lookup for null. It casts the root itself to a
 * ConstraintLayout and hands four container views to their own binding classes. Once every id
 * resolves, the collected views go through the constructor, which keeps a subset as public final
 * fields for screen code to read. The first id that fails stops the walk, and its resource name
 * goes into the message of a NullPointerException, so bind either returns a complete object or
 * throws.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;

import com.dalrolor.marquee_lib.view.MarqueeRecyclerViews;
import com.magic.winner.ayx.R;

import androidx.viewbinding.ViewBindings;

/**
 * Has no logic beyond construction. Every field is final and assigned exactly once in the
 * constructor, so the references never change after bind returns, and each binding object refers
 * to the single view tree it was built from.
 */
public final class MainBinding {
    /**
     * gameListView, gameListStyle2NewGame and gameListStyle3456 are found under three distinct
     * ids, so they are independent RecyclerViews and not one list reused in different modes.
     */
    public final RecyclerView gameListView;
    public final RecyclerView gameListStyle2NewGame;
    public final RecyclerView gameListStyle3456;
    public final AppCompatImageView loadingImage;
    public final AppCompatImageView announceImage;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView bottomAddCrashImage;
    public final AppCompatImageView bottomAddCrashAnimImage;
    public final AppCompatImageView cashOutImage;
    public final AppCompatTextView cashOutText;
    public final ConstraintLayout centerRightLayout;
    public final ConstraintLayout centerRight2Layout;
    public final ConstraintLayout centerRight3Layout;
    public final ConstraintLayout centerRight4Layout;
    /**
     * coinBonusInfoBinding, coinInfoBinding, menuLayoutBinding and thirdGamelistBinding hold
     * nested binding objects, not views. bind resolves each container view first and then calls
     * that type's bind on it, so the views inside those containers are reached through these
     * objects.
     */
    public final CoinBonusBinding coinBonusInfoBinding;
    public final MainCoinBinding coinInfoBinding;
    public final AppCompatImageView contactUsImage;
    public final AppCompatImageView earnImage;
    public final AppCompatTextView earnTextView;
    public final AppCompatTextView gameLoadRetryText;
    public final MarqueeRecyclerViews marqueeNoticeView;
    public final MenuBinding menuLayoutBinding;
    public final AppCompatImageView messageImage;
    public final AppCompatTextView messageNumberText;
    public final AppCompatImageView myWalletImage;
    public final AppCompatImageView redeemPointImage;
    /**
     * Same object as the root passed to bind, cast to ConstraintLayout. Unlike every other field,
     * it is not looked up by id.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView scrollMessageCenterImage;
    /**
     * Not the same view as thirdGamelistLayout below. This one comes from main_third_gamelist, the
     * layout from main_third_gamelist_layout, and bind checks both.
     */
    public final MainGameBinding thirdGamelistBinding;
    public final ConstraintLayout thirdGamelistLayout;
    public final ConstraintLayout topLayout;
    public final AppCompatImageView topLeftPicImage;
    public final AppCompatImageView topRightActivityImage;
    public final AppCompatImageView topRightBindingPhoneImage;
    public final AppCompatImageView topRightDailyCashImage;
    public final AppCompatImageView topRightMenuImage;
    public final AppCompatImageView topRightSettingImage;
    public final AppCompatImageView topRightVipGiftImage;
    public final AppCompatTextView userIdText;
    public final AppCompatTextView userNameText;
    public final RecyclerView navListView;
    public final RecyclerView tabListView;

    /**
     * Accepts every view bind resolves, including background, line and nav images and center
     * layouts that have no field here, and stores only those with a matching field. The first
     * parameter and rootLayout receive the same object from bind; only rootLayout is stored. There
     * are no null checks, so a direct caller passing null gets a field holding null, which bind
     * itself never produces.
     */
    public MainBinding(ConstraintLayout rootView, RecyclerView gameListView,
            RecyclerView gameListStyle2NewGame, RecyclerView gameListStyle3456,
            AppCompatImageView loadingImage, AppCompatImageView announceImage,
            ConstraintLayout bottomLayout, AppCompatImageView bottomAddCrashImage,
            AppCompatImageView bottomAddCrashAnimImage, AppCompatImageView bottomBgImage,
            AppCompatImageView bottomLineImage, AppCompatImageView bottomRightBgImage,
            AppCompatImageView cashOutImage, AppCompatTextView cashOutText,
            ConstraintLayout centerLayout, ConstraintLayout centerLeftLayout,
            ConstraintLayout centerRightLayout, ConstraintLayout centerRight2Layout,
            ConstraintLayout centerRight3Layout, ConstraintLayout centerRight4Layout,
            CoinBonusBinding coinBonusInfoBinding, MainCoinBinding coinInfoBinding,
            AppCompatImageView contactUsImage, AppCompatImageView earnImage,
            AppCompatTextView earnTextView, AppCompatTextView gameLoadRetryText,
            MarqueeRecyclerViews marqueeNoticeView, MenuBinding menuLayoutBinding,
            AppCompatImageView messageImage, AppCompatTextView messageNumberText,
            AppCompatImageView myWalletImage, AppCompatImageView redeemPointImage,
            ConstraintLayout rootLayout, AppCompatImageView scrollMessageCenterImage,
            AppCompatImageView scrollMessageLeftImage, AppCompatImageView scrollMessageRightImage,
            MainGameBinding thirdGamelistBinding, ConstraintLayout thirdGamelistLayout,
            ConstraintLayout topLayout, AppCompatImageView topBgImage,
            AppCompatImageView topLeftBarImage, AppCompatImageView topLeftPicImage,
            AppCompatImageView topLeftRectImage, AppCompatImageView topLightBottomImage,
            AppCompatImageView topRightActivityImage, AppCompatImageView topRightBindingPhoneImage,
            AppCompatImageView topRightDailyCashImage, AppCompatImageView topRightMenuImage,
            AppCompatImageView topRightSettingImage, AppCompatImageView topRightVipGiftImage,
            AppCompatTextView userIdText, AppCompatTextView userNameText,
            AppCompatImageView navBottomImage, RecyclerView navListView,
            AppCompatImageView navTopImage, AppCompatImageView navTopTitleImage,
            AppCompatImageView tabBottomLineImage, RecyclerView tabListView) {
        // Plain assignments. Their order has no effect, because nothing reads a field while the
        // object is being constructed.
        this.gameListView = gameListView;
        this.gameListStyle2NewGame = gameListStyle2NewGame;
        this.gameListStyle3456 = gameListStyle3456;
        this.loadingImage = loadingImage;
        this.announceImage = announceImage;
        this.bottomLayout = bottomLayout;
        this.bottomAddCrashImage = bottomAddCrashImage;
        this.bottomAddCrashAnimImage = bottomAddCrashAnimImage;
        this.cashOutImage = cashOutImage;
        this.cashOutText = cashOutText;
        this.centerRightLayout = centerRightLayout;
        this.centerRight2Layout = centerRight2Layout;
        this.centerRight3Layout = centerRight3Layout;
        this.centerRight4Layout = centerRight4Layout;
        this.coinBonusInfoBinding = coinBonusInfoBinding;
        this.coinInfoBinding = coinInfoBinding;
        this.contactUsImage = contactUsImage;
        this.earnImage = earnImage;
        this.earnTextView = earnTextView;
        this.gameLoadRetryText = gameLoadRetryText;
        this.marqueeNoticeView = marqueeNoticeView;
        this.menuLayoutBinding = menuLayoutBinding;
        this.messageImage = messageImage;
        this.messageNumberText = messageNumberText;
        this.myWalletImage = myWalletImage;
        this.redeemPointImage = redeemPointImage;
        this.rootLayout = rootLayout;
        this.scrollMessageCenterImage = scrollMessageCenterImage;
        this.thirdGamelistBinding = thirdGamelistBinding;
        this.thirdGamelistLayout = thirdGamelistLayout;
        this.topLayout = topLayout;
        this.topLeftPicImage = topLeftPicImage;
        this.topRightActivityImage = topRightActivityImage;
        this.topRightBindingPhoneImage = topRightBindingPhoneImage;
        this.topRightDailyCashImage = topRightDailyCashImage;
        this.topRightMenuImage = topRightMenuImage;
        this.topRightSettingImage = topRightSettingImage;
        this.topRightVipGiftImage = topRightVipGiftImage;
        this.userIdText = userIdText;
        this.userNameText = userNameText;
        this.navListView = navListView;
        this.tabListView = tabListView;
    }


    /**
     * Precondition: rootView is the root of the main layout and is a ConstraintLayout. Otherwise a
     * lookup fails or the cast further down throws ClassCastException. Each call builds a new
     * object with no caching, so two calls on the same tree give two bindings that refer to the
     * same views.
     */
    public static MainBinding bind(View rootView) {
        // Looks up every child view in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block used as a forward jump. Every failed check breaks to the code after the
        // block with id still holding the failing id, while success returns from inside. Control
        // therefore leaves the block normally only through a break, that is, only when a lookup
        // failed.
        missingId: {
            // id is set before each lookup, not after, so at any break it names the lookup that
            // just returned null. Setting it afterwards would report the previous id instead.
            id = R.id.game_listview;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. The generic result takes the declared local type, so a view of another
            // class under this id fails here with ClassCastException instead of taking the null
            // break.
            RecyclerView gameListView = ViewBindings.findChildViewById(rootView, id);
            // Null means this tree has no view with the id. For example, a layout without
            // game_listview stops at this check, and the exception names game_listview's resource.
            if (gameListView == null) {
                break missingId;
            }

            id = R.id.game_listview_style_2_game_new;
            RecyclerView gameListStyle2NewGame = ViewBindings.findChildViewById(rootView, id);
            if (gameListStyle2NewGame == null) {
                break missingId;
            }

            id = R.id.game_listview_style_3456;
            RecyclerView gameListStyle3456 = ViewBindings.findChildViewById(rootView, id);
            if (gameListStyle3456 == null) {
                break missingId;
            }

            id = R.id.loading;
            AppCompatImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.main_announce;
            AppCompatImageView announceImage = ViewBindings.findChildViewById(rootView, id);
            if (announceImage == null) {
                break missingId;
            }

            // The declared type must match the layout's view class. If main_bottom were some other
            // ViewGroup, the assignment above would throw before this null check runs.
            id = R.id.main_bottom;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.main_bottom_add_crash;
            AppCompatImageView bottomAddCrashImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomAddCrashImage == null) {
                break missingId;
            }

            id = R.id.main_bottom_add_crash_anim;
            AppCompatImageView bottomAddCrashAnimImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomAddCrashAnimImage == null) {
                break missingId;
            }

            // main_bottom_bg, like the other background, line and edge images checked further on,
            // ends up in no field, yet a missing one still aborts bind. Deleting such a view from
            // the layout makes bind throw unless its check goes too.
            id = R.id.main_bottom_bg;
            AppCompatImageView bottomBgImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomBgImage == null) {
                break missingId;
            }

            id = R.id.main_bottom_line;
            AppCompatImageView bottomLineImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineImage == null) {
                break missingId;
            }

            id = R.id.main_bottom_right_bg;
            AppCompatImageView bottomRightBgImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomRightBgImage == null) {
                break missingId;
            }

            id = R.id.main_cash_out;
            AppCompatImageView cashOutImage = ViewBindings.findChildViewById(rootView, id);
            if (cashOutImage == null) {
                break missingId;
            }

            id = R.id.main_cash_out_text;
            AppCompatTextView cashOutText = ViewBindings.findChildViewById(rootView, id);
            if (cashOutText == null) {
                break missingId;
            }

            id = R.id.main_center;
            ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.main_center_left;
            ConstraintLayout centerLeftLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLeftLayout == null) {
                break missingId;
            }

            id = R.id.main_center_right;
            ConstraintLayout centerRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerRightLayout == null) {
                break missingId;
            }

            id = R.id.main_center_right_2_new;
            ConstraintLayout centerRight2Layout = ViewBindings.findChildViewById(rootView, id);
            if (centerRight2Layout == null) {
                break missingId;
            }

            id = R.id.main_center_right_3;
            ConstraintLayout centerRight3Layout = ViewBindings.findChildViewById(rootView, id);
            if (centerRight3Layout == null) {
                break missingId;
            }

            id = R.id.main_center_right_4;
            ConstraintLayout centerRight4Layout = ViewBindings.findChildViewById(rootView, id);
            if (centerRight4Layout == null) {
                break missingId;
            }

            // Included sub-layouts are looked up as plain View, because only the nested binding's
            // bind needs the concrete view, and it does its own typing.
            id = R.id.main_coin_bonus_info;
            View coinBonusInfoView = ViewBindings.findChildViewById(rootView, id);
            if (coinBonusInfoView == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Any
            // exception it throws is not caught here, so it leaves this bind without a result even
            // though later ids were never checked.
            CoinBonusBinding coinBonusInfoBinding = CoinBonusBinding.bind(coinBonusInfoView);

            id = R.id.main_coin_info;
            View coinInfoView = ViewBindings.findChildViewById(rootView, id);
            if (coinInfoView == null) {
                break missingId;
            }
            MainCoinBinding coinInfoBinding = MainCoinBinding.bind(coinInfoView);

            id = R.id.main_contact_us;
            AppCompatImageView contactUsImage = ViewBindings.findChildViewById(rootView, id);
            if (contactUsImage == null) {
                break missingId;
            }

            id = R.id.main_earn;
            AppCompatImageView earnImage = ViewBindings.findChildViewById(rootView, id);
            if (earnImage == null) {
                break missingId;
            }

            id = R.id.main_earn_text;
            AppCompatTextView earnTextView = ViewBindings.findChildViewById(rootView, id);
            if (earnTextView == null) {
                break missingId;
            }

            id = R.id.main_game_load_retry;
            AppCompatTextView gameLoadRetryText = ViewBindings.findChildViewById(rootView, id);
            if (gameLoadRetryText == null) {
                break missingId;
            }

            id = R.id.main_marquee_notice_textview;
            MarqueeRecyclerViews marqueeNoticeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeNoticeView == null) {
                break missingId;
            }

            // Same two-step pattern as the coin containers: resolve main_menu_layout, stop if it
            // is absent, and only then bind its contents.
            id = R.id.main_menu_layout;
            View menuLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (menuLayoutView == null) {
                break missingId;
            }
            // A failure inside MenuBinding.bind surfaces as that binding's own exception and does
            // not pass through the missingId path of this method.
            MenuBinding menuLayoutBinding = MenuBinding.bind(menuLayoutView);

            id = R.id.main_message;
            AppCompatImageView messageImage = ViewBindings.findChildViewById(rootView, id);
            if (messageImage == null) {
                break missingId;
            }

            id = R.id.main_message_number;
            AppCompatTextView messageNumberText = ViewBindings.findChildViewById(rootView, id);
            if (messageNumberText == null) {
                break missingId;
            }

            id = R.id.main_my_wallet;
            AppCompatImageView myWalletImage = ViewBindings.findChildViewById(rootView, id);
            if (myWalletImage == null) {
                break missingId;
            }

            id = R.id.main_redeem_point;
            AppCompatImageView redeemPointImage = ViewBindings.findChildViewById(rootView, id);
            if (redeemPointImage == null) {
                break missingId;
            }

            // The cast comes after the redeem point lookup. With a root that is not a
            // ConstraintLayout, all earlier lookups still run, and a missing id among them is
            // reported first; if they all pass, this line throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The three scroll message images are checked in a row. Only the center one is kept in
            // a field, but left and right must also exist for bind to succeed.
            id = R.id.main_scroll_message_center;
            AppCompatImageView scrollMessageCenterImage = ViewBindings.findChildViewById(rootView, id);
            if (scrollMessageCenterImage == null) {
                break missingId;
            }

            id = R.id.main_scroll_message_left;
            AppCompatImageView scrollMessageLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (scrollMessageLeftImage == null) {
                break missingId;
            }

            id = R.id.main_scroll_message_right;
            AppCompatImageView scrollMessageRightImage = ViewBindings.findChildViewById(rootView, id);
            if (scrollMessageRightImage == null) {
                break missingId;
            }

            // thirdGamelistView is bound through MainGameBinding before main_third_gamelist_layout
            // is checked. If the layout is missing, the nested bind has already run and its result
            // is discarded.
            id = R.id.main_third_gamelist;
            View thirdGamelistView = ViewBindings.findChildViewById(rootView, id);
            if (thirdGamelistView == null) {
                break missingId;
            }
            MainGameBinding thirdGamelistBinding = MainGameBinding.bind(thirdGamelistView);

            // Looked up separately from the nested binding above, so both ids must resolve even
            // though they may be parent and child in the layout.
            id = R.id.main_third_gamelist_layout;
            ConstraintLayout thirdGamelistLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdGamelistLayout == null) {
                break missingId;
            }

            id = R.id.main_top;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.main_top_bg;
            AppCompatImageView topBgImage = ViewBindings.findChildViewById(rootView, id);
            if (topBgImage == null) {
                break missingId;
            }

            id = R.id.main_top_left_bar;
            AppCompatImageView topLeftBarImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftBarImage == null) {
                break missingId;
            }

            id = R.id.main_top_left_pic;
            AppCompatImageView topLeftPicImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftPicImage == null) {
                break missingId;
            }

            id = R.id.main_top_left_rect;
            AppCompatImageView topLeftRectImage = ViewBindings.findChildViewById(rootView, id);
            if (topLeftRectImage == null) {
                break missingId;
            }

            id = R.id.main_top_light_bottom;
            AppCompatImageView topLightBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (topLightBottomImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_activity;
            AppCompatImageView topRightActivityImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightActivityImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_binding_phone;
            AppCompatImageView topRightBindingPhoneImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightBindingPhoneImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_daily_cash;
            AppCompatImageView topRightDailyCashImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightDailyCashImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_menu;
            AppCompatImageView topRightMenuImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightMenuImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_setting;
            AppCompatImageView topRightSettingImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightSettingImage == null) {
                break missingId;
            }

            id = R.id.main_top_right_vip_gift;
            AppCompatImageView topRightVipGiftImage = ViewBindings.findChildViewById(rootView, id);
            if (topRightVipGiftImage == null) {
                break missingId;
            }

            id = R.id.main_user_id;
            AppCompatTextView userIdText = ViewBindings.findChildViewById(rootView, id);
            if (userIdText == null) {
                break missingId;
            }

            id = R.id.main_user_name;
            AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // nav_ and tab_ ids come last. If a nav view and a main_ view are both missing, the
            // main_ one is reported, because the walk stops at the first failure in this fixed
            // order.
            id = R.id.nav_bottom;
            AppCompatImageView navBottomImage = ViewBindings.findChildViewById(rootView, id);
            if (navBottomImage == null) {
                break missingId;
            }

            id = R.id.nav_listview;
            RecyclerView navListView = ViewBindings.findChildViewById(rootView, id);
            if (navListView == null) {
                break missingId;
            }

            id = R.id.nav_top;
            AppCompatImageView navTopImage = ViewBindings.findChildViewById(rootView, id);
            if (navTopImage == null) {
                break missingId;
            }

            id = R.id.nav_top_title;
            AppCompatImageView navTopTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (navTopTitleImage == null) {
                break missingId;
            }

            id = R.id.tab_bottom_line;
            AppCompatImageView tabBottomLineImage = ViewBindings.findChildViewById(rootView, id);
            if (tabBottomLineImage == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every id in the list resolved, so the
            // constructor call can rely on no null argument.
            id = R.id.tab_listview;
            RecyclerView tabListView = ViewBindings.findChildViewById(rootView, id);
            if (tabListView == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, so swapping two image views would compile and silently store the wrong
            // view in a field. rootLayout appears twice, once for the first parameter and once for
            // the stored field.
            return new MainBinding(rootLayout, gameListView, gameListStyle2NewGame,
                    gameListStyle3456, loadingImage, announceImage, bottomLayout,
                    bottomAddCrashImage, bottomAddCrashAnimImage, bottomBgImage, bottomLineImage,
                    bottomRightBgImage, cashOutImage, cashOutText, centerLayout, centerLeftLayout,
                    centerRightLayout, centerRight2Layout, centerRight3Layout, centerRight4Layout,
                    coinBonusInfoBinding, coinInfoBinding, contactUsImage, earnImage, earnTextView,
                    gameLoadRetryText, marqueeNoticeView, menuLayoutBinding, messageImage,
                    messageNumberText, myWalletImage, redeemPointImage, rootLayout,
                    scrollMessageCenterImage, scrollMessageLeftImage, scrollMessageRightImage,
                    thirdGamelistBinding, thirdGamelistLayout, topLayout, topBgImage,
                    topLeftBarImage, topLeftPicImage, topLeftRectImage, topLightBottomImage,
                    topRightActivityImage, topRightBindingPhoneImage, topRightDailyCashImage,
                    topRightMenuImage, topRightSettingImage, topRightVipGiftImage, userIdText,
                    userNameText, navBottomImage, navListView, navTopImage, navTopTitleImage,
                    tabBottomLineImage, tabListView);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name, which identifies the view in the layout instead of a bare
        // number. This String shares the label's name without clashing, because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended after the decoded prefix. NullPointerException is thrown
        // although nothing was dereferenced, so a handler cannot tell it by type from a real null
        // access; only the message shows which view was missing.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
