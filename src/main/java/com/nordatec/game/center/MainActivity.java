/*
 * Runs the app's launch screen and chooses where the user goes next. On create it registers an
 * attribution listener, reads any deep-link URI from the launching intent to pick a first layout
 * (splash or main), and then opens a one-shot gate that sends a page request; that request either
 * leaves for another page activity and finishes, or falls back to the login layout. Login goes
 * through automatic login, a saved Google account or the login page, and each success either
 * inflates the main layout here or navigates away. EventBus integer messages and lifecycle
 * callbacks call BusDialogMng and MainPageController. The three bindings share one content view,
 * so only the last one inflated is on screen.
 */
package com.nordatec.game.center;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.gson.Gson;
import com.nordatec.game.center.activity.BaseActivity;
import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.BusDialogMng;
import com.nordatec.game.center.bus.LoginHelper;
import com.nordatec.game.center.bus.MainPageController;
import com.nordatec.game.center.bus.PopupManager;
import com.nordatec.game.center.bus.SettingMng;
import com.nordatec.game.center.pge.PgActivityTool;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import callback.LoadCallback;

import app.strings.StringDecoder;

import app.analytics.Analytics;
import app.analytics.AnalyticsLogger;
import app.analytics.AppPrefs;
import app.analytics.HtmlUpdateManager;
import app.analytics.HtmlUpdateReceiver;

import app.binding.ActivityMainBinding;
import app.binding.LoginBinding;
import app.binding.SplashBinding;

import app.core.AppCore;
import app.core.ScreenSize;

import app.lang.LangResolver;

import app.request.BaseRequestTask;
import app.request.JsonBodyTask;

import app.util.AssetUtils;
import app.util.DeviceUtils;
import app.util.InstallReferrerHelper;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ThrowableUtils;
import app.util.ToastUtils;
import app.util.WindowUtils;

import app.manager.AppActivityManager;

import app.model.GameData;
import app.model.IntBox;
import app.model.Product;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Full class name, used as the log tag for every Logger call in this class.
     */
    public static final String TAG = MainActivity.class.getName();

    /**
     * Null until setupMainView runs; onResume passes it to MainPageController even while the
     * splash or login layout is showing.
     */
    public ActivityMainBinding mainBinding;
    /**
     * Set by setupLoginView and left set afterwards; onWindowFocusChanged measures its root once
     * to fill ScreenSize.
     */
    public LoginBinding loginBinding;
    public SplashBinding splashBinding;
    /**
     * Written by handleIntentData before any layout is built; showStartupDialog reads it and
     * starts popups only when it is true.
     */
    public boolean hasNoDeepLink = true;

    public static String getTag() {
        return TAG;
    }

    // 基于eventbus的通信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntBox value) {
        // Each value is tested in its own if rather than an else-if chain, but the values are
        // distinct, so at most one branch runs per message. 200 resets PopupManager before
        // rebuilding the login layout, so popup state does not carry over into the new view; 300,
        // 301, 500 and 701 restart the BusDialogMng service, and 500 and 701 also refresh search.
        if (value.getValue() == 200) {// 登录页
            PopupManager.getInstance().reset();
            setupLoginView();
        }
        if (value.getValue() == 300 || value.getValue() == 301) {
            BusDialogMng.getInstance().restartService(getApplicationContext());
        }
        if (value.getValue() == 600) {
            MainPageController.getInstance().updateIconByTheme();
        }
        if (value.getValue() == 701 || value.getValue() == 500) {
            BusDialogMng.getInstance().restartService(getApplicationContext());
            MainPageController.getInstance().refreshSearch(getApplicationContext());
        }
        if (value.getValue() == 700) {
            BusDialogMng.getInstance().stopService(getApplicationContext());
        }
        if (value.getValue() == 800) {
            // The second-shown mark is set before loadPopupData runs, so the load sees the updated
            // state.
            PopupManager.getInstance().markSecondShown();
            PopupManager.getInstance().loadPopupData(AppCore.getInstance().getContext());
        }
        if (value.getValue() == 801) {
            PopupManager.getInstance().showPendingPopup(AppCore.getInstance().getContext());
        }
    }

    /**
     * Never reset, so the gate opens at most once per activity instance. The conversion callbacks
     * and the 5-second delayed task in initApp can both call showAgreementDialog, and getAndSet
     * lets only the first caller through.
     */
    public AtomicBoolean agreementShown = new AtomicBoolean(false);

    public final void showAgreementDialog() {
        // 确保只执行一次
        if (agreementShown.getAndSet(true)) {
            return;
        }
        // Sends the page request with this activity. onLoaded leaves through navigateToMainPage,
        // which finishes this activity. onFallback stays here and swaps in the login layout,
        // replacing whatever splash or main view was set.
        LoginHelper.getInstance().sendAbPageRequest(this, StringDecoder.decode(""), new LoadCallback() {
            @Override
            public void onLoaded() {
                navigateToMainPage();
            }

            @Override
            public void onFallback() {
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                AppCore.getInstance().onTrimMemory(2);
                setupLoginView();
                BusDialogMng.getInstance().restartService(getApplicationContext());
                // This runs after setupLoginView, so the auto-login check made during that call
                // reads the previously stored notification flag; only later calls see true.
                AppPrefs.setNotificationEnabled(getApplicationContext(), true);
            }
        });
    }

    /**
     * Success stores the attribution status and the full payload, then opens the gate. Failure
     * opens the gate without storing anything, so the page request is not held back when
     * attribution fails. App-open attribution is ignored, and attribution failure is only logged.
     */
    public AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

        @Override
        public void onConversionDataSuccess(Map<String, Object> response) {
            // Logs every key/value pair of the conversion payload one at a time.
            for (String attrName : response.keySet()) {
                Logger.logInfoPair(TAG, StringDecoder.decode("") + attrName + StringDecoder.decode("") + response.get(attrName));
            }
            // Serialized before the map is changed below, so the JSON saved at the end does not
            // include the entry that may be copied in the else branch.
            String bodyStr = new Gson().toJson(response);
            Logger.logInfoPair(TAG, StringDecoder.decode("") + bodyStr);
            // If the map has no entry for that key, requireNonNull throws NullPointerException and
            // none of the later steps here run, including the storage and the gate call.
            String AF_STATUS = Objects.requireNonNull(response.get(StringDecoder.decode(""))).toString();
            // Compared without regard to case. One outcome only logs; the other logs, fills one
            // key from another when it is absent, and schedules loadHeaderImage.
            if (AF_STATUS.equalsIgnoreCase(StringDecoder.decode(""))) {
                Logger.logInfoPair(TAG, StringDecoder.decode(""));
            } else {
                Logger.logInfoPair(TAG, StringDecoder.decode(""));
                if (response.containsKey(StringDecoder.decode(""))) {
                    Logger.logInfoPair(TAG, StringDecoder.decode("") + response.get(StringDecoder.decode("")));
                } else {
                    // Runs only when the first key is absent; if the source key is missing too, a
                    // null value is stored under the new key.
                    response.put(StringDecoder.decode(""), response.get(StringDecoder.decode("")));
                }
                if (response.containsKey(StringDecoder.decode(""))) {
                    Logger.logInfoPair(TAG, StringDecoder.decode("") + response.get(StringDecoder.decode("")));
                }
                try {
                    // Posted to the UI thread. Exceptions are swallowed both when posting and
                    // inside the task, so a header-image failure cannot stop the storage and gate
                    // steps that follow.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LoginHelper.getInstance().loadHeaderImage();
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
            // Stored on both branches, before the gate, so the values are already saved by the
            // time the page request is sent.
            AppPrefs.setAccountToken(AppCore.getInstance().getContext(), AF_STATUS);
            AppPrefs.setToken(AppCore.getInstance().getContext(), bodyStr);
            triggerAgreement(MainActivity.this);
        }

        @Override
        public void onConversionDataFail(String errorMessage) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + errorMessage);
            triggerAgreement(MainActivity.this);
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + errorMessage);
        }
    };

    // deeplink
    public final void handleIntentData() {
        // Everything is wrapped in a Throwable catch, so a failure while inflating a view or
        // reading the URI is only logged; the gate in initApp still runs afterwards.
        try {
            Intent intent = getIntent();
            final Uri data = intent.getData();
            // 有data数据代表是deeplink打开
            if (data != null) {
                // Must be cleared before setupMainView, because setupMainView calls
                // showStartupDialog, which reads this flag; in the opposite order, deep-link
                // launches would start the startup popups.
                hasNoDeepLink = false;

                // Goes straight to the main layout and skips the splash. The gate opened later in
                // initApp can still replace this view with the login layout or leave the activity.
                setupMainView();

                Logger.logInfoPair(TAG, StringDecoder.decode("") + data);

                // 获取URI的各个组成部分
                String scheme = data.getScheme();
                Logger.logInfoPair(TAG, StringDecoder.decode("") + scheme);

                String host = data.getHost();
                Logger.logInfoPair(TAG, StringDecoder.decode("") + host);

                // Uri.getPort returns -1 when the URI has no explicit port, so -1 is what gets
                // logged in that case.
                int port = data.getPort();
                Logger.logInfoPair(TAG, StringDecoder.decode("") + port);

                String path = data.getPath();
                Logger.logInfoPair(TAG, StringDecoder.decode("") + path);

                // getPath can return null, for example for an opaque URI, so the substring test is
                // guarded.
                if (path != null) {
                    if (path.contains(StringDecoder.decode(""))) {
                        // Opens the ADD_CASH bottom activity on top of the main layout that was
                        // just built.
                        ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.ADD_CASH.value);
                    }
                }
            } else {
                hasNoDeepLink = true;
                setupSplashView();
            }

        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    // 初始化
    public final void initApp() {
        // registerAppsFlyer runs first so the conversion listener is already in place.
        // handleIntentData then sets the first view before the gate can swap it out.
        Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
        registerAppsFlyer();

        handleIntentData();

        InstallReferrerHelper.startReferrerTracking(getApplicationContext());
        AnalyticsLogger.onActivityResumed(this);
        Analytics.clearCache();
        AssetUtils.init();

        // Delays only when the logged-in flag is false and either stored name is empty. With the
        // flag false, secondary account "abc" and an empty user name, the gate opens after 5000
        // ms. With the flag true, it opens at once whatever the names hold.
        if (!AppPrefs.isLoggedIn(getApplicationContext())
                && (TextUtils.isEmpty(AppPrefs.getSecondaryAccount(getApplicationContext()))
                || TextUtils.isEmpty(AppPrefs.getUserName(getApplicationContext())))) {// 如果不是已登录完成用户，5秒后弹
            // An attribution callback may open the gate within these 5 seconds; the delayed call
            // then stops at the atomic check.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    triggerAgreement(MainActivity.this);
                }
            }, 5000L);
        } else {
            // Users who pass the check open the gate without waiting for attribution.
            showAgreementDialog();
        }
    }

    public final void setupSplashView() {
        try {
            // Registered only on the splash path, but onDestroy unregisters it on every path.
            HtmlUpdateReceiver.getInstance().register(getApplicationContext());
            splashBinding = SplashBinding.inflate(getLayoutInflater());
            setContentView(splashBinding.getRoot());
            // Clears the window background drawable behind the splash layout.
            getWindow().setBackgroundDrawable(null);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    // 显示登录界面
    public final void setupLoginView() {
        loginBinding = LoginBinding.inflate(getLayoutInflater());
        setContentView(loginBinding.getRoot());

        // Read before any branch below so it can be tested together with the stored login type.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());

        LoginHelper.getInstance().setHomeViews(loginBinding);
        // Called unconditionally here, and called again in the final else branch, so on that path
        // initPage runs twice.
        checkLoginState();
        // 1 with notifications on selects auto login; 3 with a saved Google account selects Google
        // sign-in; any other value leaves only the login page set up by checkLoginState.
        int loginType = AppPrefs.getTipCount(getApplicationContext());

        if (AppPrefs.isNotificationsOn(getApplicationContext())
                && loginType == 1) {
            // The spinner stays visible during auto login; checkLoginState hides it again on the
            // failure paths.
            LoginHelper.getInstance().setProgressVisible(true);
            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
            LoginHelper.getInstance().autoLogin(getApplicationContext(), new LoginHelper.LoginCallback() {
                @Override
                public void onFailure() {
                    // 登录失败
                    callCheckLoginState(MainActivity.this);
                    Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                }

                @Override
                public void onSuccess(GameData data) {
                    if (data.isLoggedIn()) {
                        // Waits 1500 ms and then splits on isSuccess: true builds the main layout
                        // in this activity; false marks the agreement accepted and leaves through
                        // navigateToMainPage.
                        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (LoginHelper.getInstance().isSuccess(data)) {
                                    callSetupMainView(MainActivity.this);
                                } else {
                                    // Set before navigating, so the page opened next can already
                                    // see the accepted state.
                                    AppCore.getInstance().getState().setAgreementAccepted(true);
                                    navigateToMainPage();
                                }
                            }
                        }, 1500L);
                        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                    } else {
                        // The callback arrived but the account is not logged in, so the user gets
                        // a toast and is sent back to the login page.
                        ToastUtils.showLongToast(getApplicationContext(), LangResolver.LOGIN_FAILED_TIP);
                        // 登录失败
                        callCheckLoginState(MainActivity.this);
                        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                    }
                }
            }, loginBinding);
        } else if (account != null && loginType == 3) {
            // 已有谷歌账号登录记录
            LoginHelper.getInstance().initGoogleClient(MainActivity.this);
            // onActivityResult treats request code 1001 as the Google sign-in result.
            LoginHelper.getInstance().launchGoogleSignInWithProgress(MainActivity.this);
            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
        } else {
            checkLoginState();
        }
    }

    // 初始化Main页
    public final void setupMainView() {
        // Hides the login spinner first, since this is reached from login callbacks while it may
        // still be showing.
        LoginHelper.getInstance().setProgressVisible(false);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());
        AppCore.getInstance().setMainPageShown(true);

        // onCreate has already registered this activity, so the check keeps it from being
        // registered a second time.
        if (!AppActivityManager.getInstance().isRegistered(this)) {
            AppActivityManager.getInstance().register(this);
        }

        try {
            // Downloads the HTML files on a worker thread. The inner catch logs errors from the
            // download itself, and the outer catch logs a failure to submit the task.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HtmlUpdateManager.getInstance().downloadHtmlFiles(MainActivity.this.getApplicationContext(),
                                AppCore.getInstance().getLoginData().getHtmlFiles());
                    } catch (Exception e) {
                        Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                    }
                }
            });

        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }

        // Popups start only for launches without a deep link, because showStartupDialog returns
        // early otherwise.
        showStartupDialog();
        MainPageController.getInstance().loadPageData(this, mainBinding, new MainPageController.OnCompleteListener() {
            @Override
            public void onComplete() {
            }
        });

        // Order matters: the user info and listeners need mainBinding, which was inflated above.
        bindUserInfo();
        bindClickListeners();
        MainPageController.getInstance().showFloatingButtons(mainBinding);
    }

    // 绑定用户信息及头像
    public final void bindUserInfo() {
        // When there is no banner, the name and id texts keep their layout defaults. The id text
        // shows the banner code, or the label when the code is empty.
        Product banner = AppCore.getInstance().getLoginData().getBanner();
        if (banner != null) {
            MainPageController.getInstance().updateIconByTheme();
            mainBinding.mainBinding.userNameText.setText(StringDecoder.decode("") + banner.getRemark());
            mainBinding.mainBinding.userIdText.setText(banner.getCode());
            if (TextUtils.isEmpty(banner.getCode())) {
                mainBinding.mainBinding.userIdText.setText(banner.getLabel());
            }
        }

        MainPageController.getInstance().loadStaticIcons(mainBinding);
        MainPageController.getInstance().loadUnreadBadge(mainBinding);

        // The name text, the avatar and the settings image all open the SETTING activity. Each
        // stores a nav type in SettingMng first: person info for the name and avatar, settings for
        // the settings image.
        mainBinding.mainBinding.userNameText.setOnClickListener((v) -> {
            SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_PERSON_INFO.value);
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.SETTING.value);
        });

        mainBinding.mainBinding.topLeftPicImage.setOnClickListener((v) -> {
            SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_PERSON_INFO.value);
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.SETTING.value);
        });

        mainBinding.mainBinding.topRightSettingImage.setOnClickListener((v) -> {
            SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_SETTING.value);
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.SETTING.value);
        });

        mainBinding.mainBinding.topRightActivityImage.setOnClickListener((v) -> {
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.ACTIVITY.value);
        });

        mainBinding.mainBinding.topRightDailyCashImage.setOnClickListener((v) -> {
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.DAILY_CASH.value);
        });

        mainBinding.mainBinding.topRightBindingPhoneImage.setOnClickListener((v) -> {
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.BIND_PHONE.value);
        });

        mainBinding.mainBinding.topRightVipGiftImage.setOnClickListener((v) -> {
            ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.VIP_GIFT.value);
        });
    }

    // 绑定功能点击
    public final void bindClickListeners() {
        // Icons load before resizeNavButtons changes the layout params of the same image views.
        MainPageController.getInstance().loadIcons(mainBinding);
        resizeNavButtons();

        mainBinding.mainBinding.redeemPointImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.REDEEM_POINT.value);
        });

        mainBinding.mainBinding.announceImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.ANNOUNCE.value);
        });

        mainBinding.mainBinding.contactUsImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.CONTACT_US.value);
        });

        mainBinding.mainBinding.messageImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.MESSAGE.value);
        });

        mainBinding.mainBinding.myWalletImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.MY_WALLET.value);
        });

        // With a banner whose label is empty or which is inactive, the user gets a toast and is
        // sent to BIND_PHONE. For example, label "" goes to BIND_PHONE, and a non-empty label with
        // isActive false also goes there. A null banner, or a non-empty active one, opens
        // CASH_OUT. The cash-out image below repeats the same check.
        mainBinding.mainBinding.cashOutText.setOnClickListener((v) -> {
            Product banner = AppCore.getInstance().getLoginData().getBanner();
            if (banner != null && (TextUtils.isEmpty(banner.getLabel()) || !banner.isActive())) {
                ToastUtils.showShortToast(getApplicationContext(), LangResolver.BIND_PHONE_TIP);
                ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.BIND_PHONE.value);
            } else {
                ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.CASH_OUT.value);
            }
        });
        mainBinding.mainBinding.cashOutImage.setOnClickListener((v) -> {
            Product banner = AppCore.getInstance().getLoginData().getBanner();
            if (banner != null && (TextUtils.isEmpty(banner.getLabel()) || !banner.isActive())) {
                ToastUtils.showShortToast(getApplicationContext(), LangResolver.BIND_PHONE_TIP);
                ActivityUtils.openTopActivity(MainActivity.this, ActivityUtils.TopActivityType.BIND_PHONE.value);
            } else {
                ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.CASH_OUT.value);
            }
        });

        // The static image and the animated image both open ADD_CASH.
        mainBinding.mainBinding.bottomAddCrashImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.ADD_CASH.value);
        });
        mainBinding.mainBinding.bottomAddCrashAnimImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.ADD_CASH.value);
        });

        mainBinding.mainBinding.earnImage.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.REFER_EARN.value);
        });
        mainBinding.mainBinding.earnTextView.setOnClickListener((v) -> {
            ActivityUtils.openBottomActivity(MainActivity.this, ActivityUtils.BottomActivityType.REFER_EARN.value);
        });
    }

    public final void resizeNavButtons() {
        // 检查用户屏幕宽度，修改底部功能按钮的宽高
        if ((ScreenUtils.getScreenWidth() - DeviceUtils.dpToPx(getApplicationContext(), 210)) / 6 >= DeviceUtils.dpToPx(getApplicationContext(), 95)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.earnImage.getLayoutParams();
            params.width = DeviceUtils.dpToPx(getApplicationContext(), 95);
            params.height = DeviceUtils.dpToPx(getApplicationContext(), 65);
            mainBinding.mainBinding.earnImage.setLayoutParams(params);

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.announceImage.getLayoutParams();
            params2.width = DeviceUtils.dpToPx(getApplicationContext(), 90);
            params2.height = DeviceUtils.dpToPx(getApplicationContext(), 65);
            mainBinding.mainBinding.announceImage.setLayoutParams(params2);

            ConstraintLayout.LayoutParams params3 = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.contactUsImage.getLayoutParams();
            params3.width = DeviceUtils.dpToPx(getApplicationContext(), 90);
            params3.height = DeviceUtils.dpToPx(getApplicationContext(), 57);
            mainBinding.mainBinding.contactUsImage.setLayoutParams(params3);

            ConstraintLayout.LayoutParams params4 = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.messageImage.getLayoutParams();
            params4.width = DeviceUtils.dpToPx(getApplicationContext(), 90);
            params4.height = DeviceUtils.dpToPx(getApplicationContext(), 57);
            mainBinding.mainBinding.messageImage.setLayoutParams(params4);

            ConstraintLayout.LayoutParams params5 = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.myWalletImage.getLayoutParams();
            params5.width = DeviceUtils.dpToPx(getApplicationContext(), 95);
            params5.height = DeviceUtils.dpToPx(getApplicationContext(), 65);
            mainBinding.mainBinding.myWalletImage.setLayoutParams(params5);

            ConstraintLayout.LayoutParams params6 = (ConstraintLayout.LayoutParams) mainBinding.mainBinding.cashOutImage.getLayoutParams();
            params6.width = DeviceUtils.dpToPx(getApplicationContext(), 95);
            params6.height = DeviceUtils.dpToPx(getApplicationContext(), 65);
            mainBinding.mainBinding.cashOutImage.setLayoutParams(params6);
        }
    }

    /**
     * Uses a different trim level from the fallback path, opens the page activity from the
     * application context, and finishes this activity so the user cannot go back to it.
     */
    public final void navigateToMainPage() {
        Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
        AppCore.getInstance().onTrimMemory(1);
        PgActivityTool.openPage(getApplicationContext(), PgActivityTool.PageActivityType.MAIN.value);
        finish();
    }

    // 弹窗模块：非deeplink打开时启动弹窗
    public final void showStartupDialog() {
        // Cleared by handleIntentData for deep-link launches.
        if (!hasNoDeepLink) {
            return;
        }
        PopupManager.getInstance().start(this);
    }

    public final void checkLoginState() {
        LoginHelper.getInstance().setProgressVisible(false);
        // Shows the login page. On success it splits on isSuccess right away, without the 1500 ms
        // delay used elsewhere. On failure it only hides the spinner and leaves the page in place.
        LoginHelper.getInstance().initPage(MainActivity.this, loginBinding, new LoginHelper.LoginCallback() {
            @Override
            public void onSuccess(GameData data) {
                LoginHelper.getInstance().setProgressVisible(false);
                if (LoginHelper.getInstance().isSuccess(data)) {
                    callSetupMainView(MainActivity.this);
                } else {
                    AppCore.getInstance().getState().setAgreementAccepted(true);
                    callNavigateToMain(MainActivity.this);
                }
            }

            @Override
            public void onFailure() {
                LoginHelper.getInstance().setProgressVisible(false);
            }
        });

    }

    /**
     * These static helpers just forward to the instance methods; the anonymous callbacks call them
     * with MainActivity.this.
     */
    public static void callCheckLoginState(MainActivity that) {
        that.checkLoginState();
    }

    public final void registerAppsFlyer() {
        // Registered with the application context, before handleIntentData and the gate run in
        // initApp.
        AppsFlyerLib.getInstance().registerConversionListener(getApplicationContext(), conversionListener);
        // The out-of-store value is set only when LoginHelper reports that no token is stored.
        if (LoginHelper.getInstance().isStoredTokenEmpty()) {
            AppsFlyerLib.getInstance().setOutOfStore(StringDecoder.decode(""));
        }
    }

    public static void triggerAgreement(MainActivity that) {
        that.showAgreementDialog();
    }

    public static void callNavigateToMain(MainActivity that) {
        that.navigateToMainPage();
    }

    public static void callSetupLoginView(MainActivity that) {
        that.setupLoginView();
    }

    public static void callSetupMainView(MainActivity that) {
        that.setupMainView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 谷歌登录结果
        if (requestCode == 1001) {
            try {
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                Logger.logInfoPair(TAG, StringDecoder.decode("") + data);
                // Both start empty, so if sign-in throws, bindAccount below is still called, with
                // empty id and email.
                String email = "";
                String id = "";
                try {
                    if (data != null) {
                        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                    }
                    // getResult throws ApiException when sign-in failed; the Throwable catch below
                    // logs the event and posts a JSON report with the message and stack trace.
                    GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                    id = account.getId();
                    email = account.getEmail();
                    Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                } catch (Throwable e) {
                    System.out.println(StringDecoder.decode(""));
                    Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                    try {
                        JSONObject json = new JSONObject();
                        json.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        json.put(StringDecoder.decode(""), e.getMessage());
                        json.put(StringDecoder.decode(""), ThrowableUtils.stackTraceToString(e));
                        // The report is sent on cachedExecutor, its result is ignored, and any
                        // error while building or sending it is swallowed.
                        JsonBodyTask task2 = new JsonBodyTask(AppCore.getInstance().getContext(),
                                new BaseRequestTask.ResultCallback() {
                                    @Override
                                    public void onResult(String result, BaseRequestTask task) {
                                    }
                                });
                        task2.setJsonBody(json);
                        task2.executeOnExecutor(ThreadUtils.cachedExecutor);
                    } catch (Exception abc) {
                    }
                }
                // Follows the same 1500 ms success split as auto login; a logged-out result or a
                // failure returns to the login page.
                LoginHelper.getInstance().bindAccount(getApplicationContext(), id, email, new LoginHelper.LoginCallback() {
                    @Override
                    public void onSuccess(GameData data) {
                        if (data.isLoggedIn()) {
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (LoginHelper.getInstance().isSuccess(data)) {
                                        callSetupMainView(MainActivity.this);
                                    } else {
                                        AppCore.getInstance().getState().setAgreementAccepted(true);
                                        callNavigateToMain(MainActivity.this);
                                    }
                                }
                            }, 1500L);
                        } else {
                            ToastUtils.showLongToast(getApplicationContext(), LangResolver.LOGIN_FAILED_TIP);
                            // 登录失败
                            callCheckLoginState(MainActivity.this);
                        }
                        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                    }

                    @Override
                    public void onFailure() {
                        // 登录失败
                        callCheckLoginState(MainActivity.this);
                    }
                });
            } catch (Exception e) {
                // Reached only for exceptions outside the inner sign-in catch. Shows a toast, logs
                // the error, and falls back to the login page.
                ToastUtils.showShortToast(this, LangResolver.langText27);
                Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
                Analytics.logEvent(getApplicationContext(), StringDecoder.decode(""));
                checkLoginState();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().register(this); // the events' subscriber; onDestroy unregisters it
        // Set before initApp so the first content view is laid out in the immersive window.
        WindowUtils.setImmersive(getWindow());
        initApp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears controller state and the current-activity reference, then unregisters the
        // activity and the HTML receiver.
        MainPageController.getInstance().reset();
        AppCore.getInstance().setCurrentActivity(null);
        AppActivityManager.getInstance().unregister(this);
        HtmlUpdateReceiver.getInstance().unregister(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On a restart Android calls onRestart and then onStart, so restartService runs twice.
        BusDialogMng.getInstance().restartService(getApplicationContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新Ui
        MainPageController.getInstance().refreshUserInfo(mainBinding);
        MainPageController.getInstance().showFloatingButtons(mainBinding);
        // The header refreshes only when LoginHelper reports a stored login state.
        if (LoginHelper.getInstance().hasLoginState(getApplicationContext())) {
            MainPageController.getInstance().refreshHeader(getApplicationContext());
        }
        // Made visible on resume and hidden in onStop, so it follows whether the activity is
        // visible.
        MainPageController.getInstance().setWebViewVisible(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        BusDialogMng.getInstance().restartService(getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        MainPageController.getInstance().setWebViewVisible(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 当布局加载完成时，获取真实的宽高
        if (loginBinding != null && loginBinding.rootLayout != null && ScreenSize.getInstance().getHeight() == 0) {
            int width = loginBinding.rootLayout.getMeasuredWidth();
            int height = loginBinding.rootLayout.getMeasuredHeight();
            if (width > 0 && height > 0) {
                ScreenSize.getInstance().setWidth(width);
                ScreenSize.getInstance().setHeight(height);
            }
        }
    }

}
