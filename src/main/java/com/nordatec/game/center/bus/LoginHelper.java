package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.nordatec.game.center.bean.AbPageReqBean;
import com.nordatec.game.center.bean.LoginReqBean;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;

import facebook.CallbackManager;
import facebook.FacebookCallback;

import callback.LoadCallback;

import strings.DecoderStorage;

import app.analytics.Analytics;
import app.analytics.AppPrefs;

import app.binding.LoginBinding;
import app.binding.RegisterLoginBinding;

import app.lang.LangResolver;

import app.core.AppCore;

import result.ResultCallback;

import app.request.BaseRequestTask;
import app.request.BeanRequestTask;
import request.BindPhoneTask;
import app.request.LoginRequestTask;
import app.request.LoginRequestTask2;
import request.RegisterTask;
import request.ResetPasswordTask;
import request.SendCodeTask;

import app.json.BaseResp;
import app.json.ConfigParser;
import app.json.ConfigParser3;

import app.util.AssetUtils;
import app.util.DeviceUtils;
import util.ImageLoader;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

import app.bonus.AppSettings;

import app.model.CooldownTimer;
import app.model.GameData;
import app.model.IntBox;
import app.model.Request;

import events.EventHub;

public class LoginHelper {
    public static final String TAG = "";
    public LoginBinding homeViews;
    public RegisterLoginBinding loginViews;
    public boolean pending = true;
    public LoginCallback listener;
    public CooldownTimer countdown;
    public GoogleSignInClient googleSignInClient;
    public CallbackManager callbackManager;

    // Public Interface
    public static LoginHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public static void startLogin(LoginHelper helper, Context context, LoginCallback callback, String phoneNumber, String password) {
        helper.loginWithPhone(context, callback, phoneNumber, password);
    }

    public static boolean setPending(LoginHelper helper, boolean pending) {
        helper.pending = pending;
        return pending;
    }

    public static CooldownTimer getCountdown(LoginHelper helper) {
        return helper.countdown;
    }

    public static LoginCallback getListener(LoginHelper helper) {
        return helper.listener;
    }

    public static RegisterLoginBinding getLoginViews(LoginHelper helper) {
        return helper.loginViews;
    }

    public static LoginBinding getHomeViews(LoginHelper helper) {
        return helper.homeViews;
    }

    public void sendAbPageRequest(Context context, String fromPage, LoadCallback callback) {
        pending = true;
        BeanRequestTask task = new BeanRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                try {
                    ConfigParser parsed = new ConfigParser(response);
                    AppCore.getInstance().setListener(parsed.getDetail());

                    if (parsed.getDetail() != null) {
                        if (!TextUtils.isEmpty(parsed.getDetail().getPath())) {
                            AppSettings.setStoredText(context, parsed.getDetail().getPath());
                            AppSettings.setPromoText(context, DecoderStorage.decode("") + parsed.getDetail().getPath());
                        }
                    }
                    if (DecoderStorage.decode("").equals(parsed.getMessage())) {
                        if (DecoderStorage.decode("").equals(parsed.getDetail().getQuery())) {
                            LoginHelper.setPending(LoginHelper.this, false);
                            if (callback != null) {
                                callback.onLoaded();
                            }
                        } else {
                            BusDialogMng.getInstance().stopService(context);
                            if (callback != null) {
                                callback.onFallback();
                            }
                        }
                    } else {
                        BusDialogMng.getInstance().stopService(context);
                        if (callback != null) {
                            callback.onFallback();
                        }
                    }
                } catch (Throwable e) {
                    BusDialogMng.getInstance().stopService(context);
                    if (callback != null) {
                        callback.onFallback();
                    }
                }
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
        AbPageReqBean pageRequest = new AbPageReqBean();
        pageRequest.setAndroidId(DeviceUtils.getUniqueId(context))
                .setPacket(context.getPackageName())
                .setConversionStatus(AppPrefs.getSecondaryAccount(context))
                .setGaid(DeviceUtils.getDeviceId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setAppVersionName(String.valueOf(DeviceUtils.getVersionName(context)))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setFromPage(fromPage)
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context))
                .setLanguage(DeviceUtils.getLocaleString(context));
        task.setPageRequest(pageRequest);
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
    }

    public void loadHeaderImage() {
        try {
            ImageLoader.loadImage(AppCore.getInstance().getListener().getOptions().getImageHost() + DecoderStorage.decode(""), homeViews.headerImage, R.drawable.transparent, null);
            if (this.homeViews != null && this.homeViews.headerImage != null) {
                this.homeViews.headerImage.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, DecoderStorage.decode("") + e.toString());
        }
    }

    public final String getClickId(Context context) {
        String value = "";
        try {
            value = AssetUtils.readAssetText(DecoderStorage.decode(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (value == null) {
            value = "";
        }
        Logger.logInfoPair(TAG, DecoderStorage.decode("") + value);
        return value;
    }
    // Auth Methods - API Requests

    public void loginWithGoogle(Context context, String googleOpenId, LoginCallback callback) {
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                ConfigParser3 parsed = new ConfigParser3(response);
                if (DecoderStorage.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 2);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setCacheHelper(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getUserChannel());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.FACEBOOK_LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess2(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                Analytics.logEvent3(context, DecoderStorage.decode(""));
            }
        });
        task.setPageRequest(buildFacebookLoginBean(context, googleOpenId));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
    }

    public LoginReqBean buildGoogleLoginBean(Context context, String googleOpenId, String email) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode("")
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId("")
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setEmail(email)
                .setGoogleOpenId(googleOpenId)
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword("")
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum("")
                .setPhoneNum1("")
                .setLoginType(3)
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }

    public LoginReqBean buildSmsBean(Context context) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode(loginViews.otpCodeInput.getText().toString())
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId("")
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword(loginViews.firstPasswordInput.getText().toString())
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum(loginViews.phoneNumberInput.getText().toString())
                .setPhoneNum1("")
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }

    public LoginReqBean buildEmailLoginBean(Context context, String googleOpenId, String email) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode("")
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId("")
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setEmail(email)
                .setGoogleOpenId(googleOpenId)
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword("")
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum("")
                .setPhoneNum1("")
                .setLoginType(3)
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }

    public LoginReqBean buildFacebookLoginBean(Context context, String facebookOpenId) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode("")
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId(facebookOpenId)
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setEmail("")
                .setGoogleOpenId("")
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword("")
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum("")
                .setPhoneNum1("")
                .setLoginType(2)
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }
    // Integration Methods - Google/Facebook Sign-In

    public void launchGoogleSignIn(Activity activity) {
        try {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            ((Activity) new SoftReference<Activity>(activity).get()).startActivityForResult(signInIntent, 1002);
            Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
        } catch (Throwable ignored) {
        }
    }

    public void launchGoogleSignInWithProgress(Activity activity) {
        try {
            setProgressVisible(true);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            ((Activity) new SoftReference<Activity>(activity).get()).startActivityForResult(signInIntent, 1001);
            Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
        } catch (Throwable ignored) {
        }
    }

    public void loginWithFacebook(Activity activity) {
        try {
            final Context context = activity.getApplicationContext();
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    ToastUtils.showShortToast(context, LangResolver.FACEBOOK_AUTH_SUCCESS);
                    Analytics.logEvent3(context, DecoderStorage.decode(""));
                    try {
                        String userId = loginResult.o0O0ooo0().o0OoOoO();
                        Analytics.logEvent3(context, DecoderStorage.decode(""));
                        LoginHelper.this.loginWithGoogle(context, userId, LoginHelper.getListener(LoginHelper.this));
                    } catch (Throwable th) {
                    }
                }

                @Override
                public void onCancel() {
                    ToastUtils.showShortToast(context, LangResolver.FACEBOOK_AUTH_CANCEL);
                    Analytics.logEvent3(context, DecoderStorage.decode(""));
                }

                @Override
                public void onError(FacebookException exception) {
                    ToastUtils.showShortToast(context, LangResolver.FACEBOOK_AUTH_ERROR);
                    Analytics.logEvent3(context, DecoderStorage.decode(""));
                }
            });
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, DecoderStorage.decode("") + e.toString());
        }
    }

    public boolean isSuccess(GameData response) {
        return response != null && response.getWallet() != null && DecoderStorage.decode("").equals(response.getWallet().getState());
    }
    // UI Orchestration - Page Setup

    public final void bindHomeViews(LoginBinding binding) {
    }

    public void initGoogleClient(Activity activity) {
        try {
            if (googleSignInClient == null) {
                googleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
                Analytics.logEvent3(activity.getApplicationContext(), DecoderStorage.decode(""));
            }
        } catch (Throwable th) {
        }
    }

    public void initPage(Activity activity, LoginBinding uiViews, LoginCallback callback) {
        final Context ctx = activity.getApplicationContext();
        this.homeViews = uiViews;
        this.listener = callback;
        bindHomeViews(uiViews);

        ImageLoader.loadResource(R.drawable.logo_anim, homeViews.gameLogo, new ImageLoader.ImageCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                LoginHelper.getHomeViews(LoginHelper.this).gameLogo.setImageResource(R.drawable.logo);
            }
        });

        uiViews.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.REGISTER.value);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        Request cachedConfig = AppCore.getInstance().getListener();
        if (cachedConfig != null && cachedConfig.getOptions() != null) {
            ImageLoader.loadImage(cachedConfig.getOptions().getImageHost() + DecoderStorage.decode("") + cachedConfig.getOptions().getPath(), homeViews.registerBanner, R.drawable.sc_transparent, new ImageLoader.ImageCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    LoginHelper.getHomeViews(LoginHelper.this).registerBanner.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }
            });
        }

        uiViews.registerBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.REGISTER.value);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        uiViews.customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startBottomActivity(ctx, ActivityUtils.BottomActivityType.CONTACT_US.value);
            }
        });

        uiViews.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(ctx, LangResolver.FACEBOOK_CLICK_TIP);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        loginWithFacebook(activity);
        initGoogleClient(activity);
        uiViews.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(ctx, LangResolver.GOOGLE_CLICK_TIP);
                LoginHelper.this.launchGoogleSignInWithProgress(activity);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        uiViews.forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.FORGET_PASSWORD.value);
            }
        });

        uiViews.guest.getPaint().setFlags(8);
        uiViews.guest.getPaint().setAntiAlias(true);
        uiViews.guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setProgressVisible(true);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                LoginHelper helper = LoginHelper.this;
                LoginHelper.startLogin(helper, ctx, LoginHelper.getListener(helper), "", "");
            }
        });

        try {
            if (AppCore.getInstance().getCacheHelper().getChannel() != null && AppCore.getInstance().getCacheHelper().getChannel().getConfig().optBoolean(DecoderStorage.decode(""), false)) {
                int tipType = AppPrefs.getTipIndex(ctx);
                if (tipType > 0) {
                    String tipText = "";
                    if (tipType == 4) {
                        tipText = LangResolver.LAST_LOGIN_GUEST;
                    } else if (tipType == 1) {
                        tipText = LangResolver.LAST_LOGIN_PHONE;
                    } else if (tipType == 3) {
                        tipText = LangResolver.LAST_LOGIN_GOOGLE;
                    }
                    uiViews.phoneLoginDesc.setText(LangResolver.LAST_LOGIN_PREFIX + tipText);
                    uiViews.phoneLoginDesc.setVisibility(View.VISIBLE);
                    uiViews.phoneLoginDesc.getPaint().setFlags(8);
                    uiViews.phoneLoginDesc.getPaint().setAntiAlias(true);
                }

                uiViews.phoneLoginDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tipType = AppPrefs.getTipIndex(ctx);
                        if (tipType > 0) {
                            if (tipType == 4) {
                                LoginHelper.getHomeViews(LoginHelper.this).guest.performClick();
                            } else if (tipType == 1) {
                                ActivityUtils.startTopActivity(ctx, ActivityUtils.TopActivityType.PHONE_LOGIN.value);
                            } else if (tipType == 3) {
                                LoginHelper.getHomeViews(LoginHelper.this).google.performClick();
                            }
                        }
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // UI Orchestration - Login Screen Setup

    public void setupLoginView(Activity activity, RegisterLoginBinding loginBinding, int loginTabType) {
        final Context ctx = activity.getApplicationContext();
        if (loginTabType != 4) {
            this.loginViews = loginBinding;
        }

        Request gameConfig = AppCore.getInstance().getListener();
        if (gameConfig != null) {
            loginBinding.phoneAreaCodeText.setText(gameConfig.getOptions().getAreaCode());
            InputFilter[] lengthFilter = new InputFilter[]{
                new InputFilter.LengthFilter(gameConfig.getOptions().getPhoneLength())
            };
            loginBinding.phoneNumberInput.setFilters(lengthFilter);
            loginBinding.phoneNumberInput.setPadding(DeviceUtils.dpToPx(ctx, 55.0f), 0, 0, DeviceUtils.dpToPx(ctx, 10.0f));
        }

        loginBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginTabType != 4 && LoginHelper.getCountdown(LoginHelper.this) != null) {
                    LoginHelper.getCountdown(LoginHelper.this).setPaused(true);
                }
                if (loginTabType == 3 && !PopupManager.getInstance().isKeyShown()) {
                    EventHub.getDefault().post(new IntBox(800));
                }
                Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
                ((Activity) new SoftReference<Activity>(activity).get()).finish();
            }
        });

        if (countdown == null) {
            countdown = new CooldownTimer();
        }
        countdown.setPaused(false);
        if (countdown.getRemainingSeconds() > 0 && loginTabType != 4) {
            updateCountdown(countdown.getRemainingSeconds());
        }

        loginBinding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(loginBinding.phoneNumberInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.PHONE_EMPTY);
                    return;
                }
                if (!LoginHelper.getCountdown(LoginHelper.this).canResend()) {
                    ToastUtils.showShortToast(ctx, LangResolver.CODE_WAIT);
                    return;
                }
                SendCodeTask task = new SendCodeTask(ctx, new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String response, BaseRequestTask requestTask) {
                        LoginHelper.this.setViewVisible(loginBinding.loadingImage, false);
                        BaseResp parsed = new BaseResp(response);
                        if (DecoderStorage.decode("").equals(parsed.getCode())) {
                            ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.CODE_SENT);
                            Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
                            LoginHelper.this.startCountdown();
                        } else {
                            ToastUtils.showToastIfEnabled(requestTask, ctx, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                            Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
                        }
                    }
                });
                LoginReqBean bean = buildSmsBean(activity.getApplicationContext());
                if (loginTabType == 2) {
                    bean.setMessageType(3);
                } else {
                    bean.setMessageType(1);
                }
                task.setPageRequest(bean);
                task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                setViewVisible(loginBinding.loadingImage, true);
                Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
            }
        });

        loginBinding.firstPasswordInput.setTag(Boolean.FALSE);
        loginBinding.passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = loginBinding.firstPasswordInput.getTag();
                int length = 0;
                AppCompatImageView toggle;
                int iconRes;
                // 144 shows the password as plain text, 129 masks it
                if (tag == null || !((Boolean) tag)) {
                    loginBinding.firstPasswordInput.setInputType(144);
                    loginBinding.firstPasswordInput.setTag(Boolean.TRUE);
                    toggle = loginBinding.passwordToggle;
                    iconRes = R.drawable.login_show_psd;
                } else {
                    loginBinding.firstPasswordInput.setInputType(129);
                    loginBinding.firstPasswordInput.setTag(Boolean.FALSE);
                    toggle = loginBinding.passwordToggle;
                    iconRes = R.drawable.login_hide_psd;
                }
                toggle.setImageResource(iconRes);
                if (loginBinding.firstPasswordInput.getText() != null) {
                    length = loginBinding.firstPasswordInput.getText().length();
                }
                if (length > 0) {
                    loginBinding.firstPasswordInput.setSelection(length);
                }
            }
        });

        loginBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginTabType == 1 || loginTabType == 2 || loginTabType == 3) {
                    if (TextUtils.isEmpty(loginBinding.phoneNumberInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.PHONE_EMPTY);
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(loginBinding.otpCodeInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.CODE_EMPTY);
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(loginBinding.firstPasswordInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_EMPTY);
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                        return;
                    }
                    if (loginBinding.firstPasswordInput.getText().toString().length() < 6) {
                        ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_TOO_SHORT);
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                        return;
                    }
                }
                if (loginTabType == 1) {
                    setViewVisible(loginBinding.loadingImage, true);
                    RegisterTask registerTask = new RegisterTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            LoginHelper.this.setViewVisible(loginBinding.loadingImage, false);
                            BaseResp parsed = new BaseResp(response);
                            if (DecoderStorage.decode("").equals(parsed.getCode())) {
                                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REGISTER_SUCCESS);
                                LoginHelper.this.setProgressVisible(true);
                                AppPrefs.setSoundOn(ctx, true);
                                AppPrefs.setTipCount(ctx, 1);
                                AppPrefs.setLoginPhone(ctx, loginBinding.phoneNumberInput.getText().toString());
                                AppPrefs.setLoginPassword(ctx, loginBinding.firstPasswordInput.getText().toString());
                                LoginHelper helper = LoginHelper.this;
                                LoginHelper.startLogin(helper, ctx, LoginHelper.getListener(helper), loginBinding.phoneNumberInput.getText().toString(),
                                        loginBinding.firstPasswordInput.getText().toString());
                                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                                ((Activity) new SoftReference<Activity>(activity).get()).finish();
                            } else {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REGISTER_FAILED);
                                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                            }
                        }
                    });
                    registerTask.setPageRequest(buildSmsBean(ctx));
                    registerTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                }
                if (loginTabType == 2) {
                    ResetPasswordTask resetTask = new ResetPasswordTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            BaseResp parsed = new BaseResp(response);
                            if (DecoderStorage.decode("").equals(parsed.getCode())) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.RESET_PASSWORD_SUCCESS);
                                ((Activity) new SoftReference<Activity>(activity).get()).finish();
                            } else {
                                if (parsed.getMsg().equals(DecoderStorage.decode(""))) {
                                    ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.RESET_PASSWORD_ERROR);
                                }
                                if (parsed.getError() != null) {
                                    ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REQUEST_ERROR_PREFIX + parsed.getError().getMessage());
                                }
                            }
                        }
                    });
                    resetTask.setPageRequest(buildSmsBean(ctx));
                    resetTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                }
                if (loginTabType == 3) {
                    BindPhoneTask bindTask = new BindPhoneTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            BaseResp parsed = new BaseResp(response);
                            if (DecoderStorage.decode("").equals(parsed.getCode())) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.BIND_PHONE_SUCCESS);
                                AppPrefs.setSoundOn(ctx, true);
                                AppPrefs.setTipCount(ctx, 1);
                                AppPrefs.setLoginPhone(ctx, LoginHelper.getLoginViews(LoginHelper.this).phoneNumberInput.getText().toString());
                                AppPrefs.setLoginPassword(ctx, LoginHelper.getLoginViews(LoginHelper.this).firstPasswordInput.getText().toString());
                                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                                ((Activity) new SoftReference<Activity>(activity).get()).finish();
                            } else if (parsed.getError() != null) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REQUEST_ERROR_PREFIX + parsed.getError().getMessage());
                            }
                        }
                    });
                    bindTask.setPageRequest(buildSmsBean(ctx));
                    bindTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                }
                if (loginTabType != 4) {
                    return;
                }
                if (TextUtils.isEmpty(loginBinding.phoneNumberInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.PHONE_LOGIN_EMPTY);
                } else if (TextUtils.isEmpty(loginBinding.firstPasswordInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_EMPTY);
                } else {
                    if (loginBinding.firstPasswordInput.getText().toString().length() >= 6) {
                        setViewVisible(loginBinding.loadingImage, true);
                        LoginHelper.startLogin(LoginHelper.this, ctx, new LoginCallback() {
                            @Override
                            public void onFailure() {
                                if (LoginHelper.getListener(LoginHelper.this) != null) {
                                    LoginHelper.getListener(LoginHelper.this).onFailure();
                                }
                                LoginHelper.this.setViewVisible(loginBinding.loadingImage, false);
                            }

                            @Override
                            public void onSuccess2(GameData gameData) {
                                if (LoginHelper.getListener(LoginHelper.this) != null) {
                                    LoginHelper.getListener(LoginHelper.this).onSuccess2(gameData);
                                }
                                EventHub.getDefault().post(new IntBox(900));
                                ((Activity) new SoftReference<Activity>(activity).get()).finish();
                                LoginHelper.this.setViewVisible(loginBinding.loadingImage, false);
                            }
                        }, loginBinding.phoneNumberInput.getText().toString(), loginBinding.firstPasswordInput.getText().toString());
                        Analytics.logEvent3(ctx, DecoderStorage.decode(""));
                        return;
                    }
                    ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_TOO_SHORT);
                }
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        loginBinding.phoneLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.PHONE_LOGIN.value);
                Analytics.logEvent3(ctx, DecoderStorage.decode(""));
            }
        });

        if (loginTabType == 1) {
            loginBinding.confirmButton.setImageResource(R.drawable.register_confirm_btn);
            loginBinding.titleText.setText(LangResolver.TITLE_REGISTER);
            loginBinding.firstPasswordInput.setInputType(144);
            loginBinding.firstPasswordInput.setTag(Boolean.TRUE);
            loginBinding.phoneLoginLink.setVisibility(View.VISIBLE);
            loginBinding.phoneLoginIcon.setVisibility(View.VISIBLE);
        }
        if (loginTabType == 2) {
            loginBinding.firstPasswordInput.setInputType(144);
            loginBinding.confirmButton.setImageResource(R.drawable.cmm_confirm_btn);
            loginBinding.titleText.setText(LangResolver.TITLE_RESET_PASSWORD);
        }
        if (loginTabType == 3) {
            loginBinding.firstPasswordInput.setInputType(144);
            loginBinding.confirmButton.setImageResource(R.drawable.cmm_confirm_btn);
            loginBinding.titleText.setText(LangResolver.TITLE_BIND_PHONE);
        }
        if (loginTabType == 4) {
            loginBinding.confirmButton.setImageResource(R.drawable.login_login_btn);
            loginBinding.titleText.setText(LangResolver.TITLE_PHONE_LOGIN);
            loginBinding.phoneLoginLink.setVisibility(View.GONE);
            loginBinding.phoneLoginIcon.setVisibility(View.GONE);
            loginBinding.codeLayout.setVisibility(View.GONE);
            loginBinding.otpCodeInput.setVisibility(View.GONE);
            loginBinding.sendCodeButton.setVisibility(View.GONE);
            loginBinding.phoneNumberInput.setText(AppPrefs.getEmail(ctx));
            loginBinding.firstPasswordInput.setText(AppPrefs.getPhone(ctx));
            loginBinding.passwordToggle.setImageResource(R.drawable.login_hide_psd);
        }
    }
    // UI Helpers

    public boolean hasLoginState(Context context) {
        int tipCount = AppPrefs.getTipCount(context);
        return AppPrefs.isNotificationsOn(context) || tipCount != -1;
    }

    public boolean isStoredTokenEmpty() {
        boolean empty = false;
        try {
            empty = TextUtils.isEmpty(AssetUtils.readAssetText(DecoderStorage.decode("")));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return empty;
    }

    public void startGuestLogin(Context context) {
        EventHub.getDefault().post(new IntBox(900));
        setProgressVisible(true);
        loginWithPhone(context, listener, "", "");
    }

    public void setHomeViews(LoginBinding views) {
        this.homeViews = views;
    }

    public void setViewVisible(View v, boolean isVisible) {
        try {
            if (isVisible) {
                ViewRotator.startSpinning(v);
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
                ViewRotator.stopAnimation(v);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, DecoderStorage.decode("") + e.toString());
        }
    }

    public void setProgressVisible(boolean isVisible) {
        try {
            setViewVisible(homeViews.loadingImage, isVisible);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, DecoderStorage.decode("") + e.toString());
        }
    }
    // Countdown Methods

    public boolean isPending() {
        return this.pending;
    }

    public void startCountdown() {
        try {
            countdown.setExpired(false);
            countdown.setStartMillis(System.currentTimeMillis());
            countdown.setPaused(false);
            int timeoutSeconds = 30;
            if (AppCore.getInstance().getListener() != null) {
                timeoutSeconds = AppCore.getInstance().getListener().getOptions().getCodeInterval();
            }
            countdown.setTimeoutSeconds(timeoutSeconds);
            updateCountdown(timeoutSeconds);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, DecoderStorage.decode("") + e.toString());
        }
    }

    public void updateCountdown(int remainingSeconds) {
        if (remainingSeconds <= 0) {
            try {
                loginViews.otpCodeButton.setVisibility(View.INVISIBLE);
            } catch (Throwable e) {
            }
            Logger.logInfoPair(TAG, DecoderStorage.decode(""));
            return;
        }
        try {
            loginViews.otpCodeButton.setVisibility(View.VISIBLE);
            loginViews.otpCodeButton.setText(String.valueOf(remainingSeconds));
        } catch (Throwable e2) {
        }
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoginHelper.getCountdown(LoginHelper.this) != null && !LoginHelper.getCountdown(LoginHelper.this).isPaused()) {
                    updateCountdown(LoginHelper.getCountdown(LoginHelper.this).getRemainingSeconds());
                }
            }
        }, 1000L);
    }
    // Authentication - Google Login

    public void bindAccount(Context context, String identifier, String authCode, LoginCallback callback) {
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                ConfigParser3 parsed = new ConfigParser3(response);
                if (DecoderStorage.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 3);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setCacheHelper(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getUserChannel());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.GOOGLE_LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess2(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                Analytics.logEvent3(context, DecoderStorage.decode(""));
            }
        });
        task.setPageRequest(buildEmailLoginBean(context, identifier, authCode));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
    }

    // Authentication - Phone Login

    public final void loginWithPhone(Context context, LoginCallback callback, String phoneNumber, String authCode) {
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                ConfigParser3 parsed = new ConfigParser3(response);
                if (DecoderStorage.decode("").equals(parsed.getCode())) {
                    if (TextUtils.isEmpty(authCode) && TextUtils.isEmpty(phoneNumber)) {
                        AppPrefs.setSoundOn(context, true);
                        AppPrefs.setTipCount(context, 4);
                    } else {
                        AppPrefs.setSoundOn(context, true);
                        AppPrefs.setTipCount(context, 1);
                        AppPrefs.setLoginPhone(context, phoneNumber);
                        AppPrefs.setLoginPassword(context, authCode);
                    }
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setCacheHelper(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getUserChannel());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess2(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                Analytics.logEvent3(context, DecoderStorage.decode(""));
            }
        });
        LoginReqBean bean = buildPhoneLoginBean(context, authCode, phoneNumber);
        // No phone number and no password means a guest login
        if (TextUtils.isEmpty(authCode) && TextUtils.isEmpty(phoneNumber)) {
            bean.setLoginType(4);
        }
        task.setPageRequest(bean);
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent3(context, DecoderStorage.decode(""));
    }

    public LoginReqBean buildPhoneLoginBean(Context context, String password, String phoneNumber) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode("")
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId("")
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword(password)
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum(phoneNumber)
                .setPhoneNum1("")
                .setLoginType(1)
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }

    public void autoLogin(Context context, LoginCallback callback, LoginBinding uiViews) {
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                ConfigParser3 parsed = new ConfigParser3(response);
                if (DecoderStorage.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 1);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setCacheHelper(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getUserChannel());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess2(parsed.getConfig());
                    }
                } else {
                    setProgressVisible(false);
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });
        task.setPageRequest(buildPhoneLoginBean(context, AppPrefs.getPhone(context), AppPrefs.getEmail(context)));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
    }

    public void submitSettings(Context context, String googleOpenId, String email, ResultCallback callback) {
        LoginRequestTask2 task = new LoginRequestTask2(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                BaseResp parsed = new BaseResp(response);
                if (DecoderStorage.decode("").equals(parsed.getCode())) {
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.BIND_SUCCESS);
                    SettingMng.getInstance().refresh(context);
                    Analytics.logEvent3(context, DecoderStorage.decode(""));
                    if (callback != null) {
                        callback.onSuccess();
                        return;
                    }
                    return;
                }
                ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.BIND_FAILED);
                Analytics.logEvent3(context, DecoderStorage.decode(""));
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
        task.setPageRequest(buildGoogleLoginBean(context, googleOpenId, email));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent3(AppCore.getInstance().getContext(), DecoderStorage.decode(""));
    }

    // Inner Types

    public interface LoginCallback {
        void onFailure();

        void onSuccess2(GameData gameData);
    }

    public static class InstanceHolder {
        public static LoginHelper instance = new LoginHelper();

        public static LoginHelper getInstance() {
            return instance;
        }
    }
}
