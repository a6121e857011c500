/*
 * Drives the app's account screens. It fetches a startup configuration and builds login request
 * beans from device, attribution and form data. It then sends them as tasks on
 * ThreadUtils.cachedExecutor, and their reply callbacks update AppPrefs and AppCore. One shared
 * instance from InstanceHolder holds the home screen binding, the form binding, the callback given
 * to initPage and the code countdown, so initPage and setupLoginView must run before the handlers
 * and builders that read those fields. Each login path (phone, guest, Facebook id, Google id,
 * stored credentials) stores the reply's config as login data, saves a tip number for the path
 * used, and calls LoginCallback.onSuccess or onFailure. Many UI and SDK calls sit in catch-all
 * blocks that log or drop the error.
 */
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

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import callback.LoadCallback;

import app.strings.StringDecoder;

import app.analytics.Analytics;
import app.analytics.AppPrefs;

import app.binding.LoginBinding;
import app.binding.RegisterLoginBinding;

import app.lang.LangResolver;

import app.core.AppCore;

import app.callback.ResultCallback;

import app.request.BaseRequestTask;
import app.request.BeanRequestTask;
import request.BindPhoneTask;
import app.request.LoginRequestTask;
import app.request.BindGoogleTask;
import request.RegisterTask;
import request.ResetPasswordTask;
import request.SendCodeTask;

import app.json.BaseResp;
import app.json.ConfigParser;
import app.json.LoginResponse;

import app.util.AssetUtils;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

import app.bonus.AppSettings;

import app.model.CooldownTimer;
import app.model.GameData;
import app.model.IntBox;
import app.model.Request;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {
    public static final String TAG = "";
    /**
     * Binding of the home screen, set by initPage or setHomeViews. setProgressVisible and the
     * initPage handlers read it, and it stays null until one of those runs.
     */
    public LoginBinding homeViews;
    /**
     * Form binding of the register, reset and bind screens. setupLoginView stores it for every tab
     * except 4, and buildSmsBean and updateCountdown read their inputs and timer label from it.
     */
    public RegisterLoginBinding loginViews;
    /**
     * Starts true and is set true again each time sendAbPageRequest starts. It becomes false only
     * when that request reaches its onLoaded branch, and isPending reports it.
     */
    public boolean pending = true;
    /**
     * Callback given to initPage. Guest, Facebook and post-registration logins report to it, and
     * the tab 4 form forwards its own result to it.
     */
    public LoginCallback listener;
    /**
     * Resend timer for verification codes, created lazily by setupLoginView. Because the helper is
     * a single instance, all form screens share it, so a running interval survives closing and
     * reopening a form.
     */
    public CooldownTimer countdown;
    /**
     * Created once by initGoogleClient. Both launch methods need it set first; if it is still
     * null, their dereference throws, the error is swallowed and nothing starts.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Created on the first loginWithFacebook call and reused by every later call.
     */
    public CallbackManager callbackManager;

    // Public Interface
    public static LoginHelper getInstance() {
        // Returns the one instance created when InstanceHolder is loaded, so every caller shares
        // the same fields.
        return InstanceHolder.getInstance();
    }

    /**
     * Static forwarder used from the inner classes. The argument order is phone number, then
     * password, matching loginWithPhone's phoneNumber and authCode.
     */
    public static void startLogin(LoginHelper helper, Context context, LoginCallback callback, String phoneNumber, String password) {
        helper.loginWithPhone(context, callback, phoneNumber, password);
    }

    /**
     * Returns the value it was given, not the state before the change.
     */
    public static boolean setPending(LoginHelper helper, boolean pending) {
        helper.pending = pending;
        return pending;
    }

    /**
     * These static getters let the anonymous listeners and callbacks read the shared fields
     * through the helper reference.
     */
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

    /**
     * Posts device and attribution data to the configuration endpoint and picks callback.onLoaded
     * or callback.onFallback from the reply. The task listener shows the homeViews spinner while
     * the request runs.
     */
    public void sendAbPageRequest(Context context, String fromPage, LoadCallback callback) {
        // Reset before sending, so isPending stays true until this particular reply has been
        // accepted.
        pending = true;
        BeanRequestTask task = new BeanRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                try {
                    ConfigParser parsed = new ConfigParser(response);
                    // The parsed detail is stored even when it is null, replacing any earlier
                    // config that initPage, setupLoginView, startCountdown and loadHeaderImage
                    // read later.
                    AppCore.getInstance().setLoginConfig(parsed.getDetail());

                    if (parsed.getDetail() != null) {
                        // A non-empty path is saved twice: once as-is, and once with a decoded
                        // prefix in front.
                        if (!TextUtils.isEmpty(parsed.getDetail().getPath())) {
                            AppSettings.setStoredText(context, parsed.getDetail().getPath());
                            AppSettings.setPromoText(context, StringDecoder.decode("") + parsed.getDetail().getPath());
                        }
                    }
                    // Loading needs two matches in a row against decoded constants: first the
                    // message, then the detail's query. A mismatch in either, or any exception
                    // while parsing (such as a null detail at this point), stops the service and
                    // takes the fallback.
                    if (StringDecoder.decode("").equals(parsed.getMessage())) {
                        if (StringDecoder.decode("").equals(parsed.getDetail().getQuery())) {
                            // Cleared only on this branch, so the pending flag stays set on every
                            // path that did not load.
                            LoginHelper.setPending(LoginHelper.this, false);
                            if (callback != null) {
                                callback.onLoaded();
                            }
                        } else {
                            // The fallback first stops a service through the dialog manager, then
                            // calls the callback if one was given.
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
        // onStart and onFinish bracket the request, showing and then hiding homeViews.loading. If
        // homeViews is null, setProgressVisible only logs and the request still goes ahead.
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
        // The Android id, GAID, version code and name, AppsFlyer id, stored attribution values,
        // click id and locale all come from this install. fromPage is the only value the caller
        // supplies.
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

    /**
     * Loads the logo from the configured host plus a decoded suffix. With no stored config the
     * chained getters throw, and the error is only logged, leaving the logo unchanged and hidden.
     */
    public void loadHeaderImage() {
        try {
            ImageLoader.loadByNameOrUrl(AppCore.getInstance().getLoginConfig().getOptions().getHost() + StringDecoder.decode(""), homeViews.gameLogo, R.drawable.transparent, null);
            if (this.homeViews != null && this.homeViews.gameLogo != null) {
                this.homeViews.gameLogo.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Reads the click id from a bundled asset and turns a read failure or a null result into an
     * empty string, so the bean builders never receive null from it.
     */
    public final String getClickId(Context context) {
        String value = "";
        try {
            value = AssetUtils.readAssetText(StringDecoder.decode(""));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (value == null) {
            value = "";
        }
        // The value read is written to the info log behind a decoded prefix.
        Logger.logInfoPair(TAG, StringDecoder.decode("") + value);
        return value;
    }
    // Auth Methods - API Requests

    public void loginWithGoogle(Context context, String googleOpenId, LoginCallback callback) {
        // Sends the id through buildFacebookLoginBean, so the server gets it as a Facebook open id
        // with login type 2. The success callback in loginWithFacebook is what passes its user id
        // here, and a successful reply saves tip number 2.
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                LoginResponse parsed = new LoginResponse(response);
                // Any reply code other than the decoded success value takes the failure branch,
                // which shows the server message with the failure suffix and calls onFailure.
                if (StringDecoder.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 2);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    // Login data and the channel token in AppCore are replaced before the callback
                    // runs, so onSuccess can already read them.
                    AppCore.getInstance().setLoginData(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getToken());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.langText54);
                    if (callback != null) {
                        callback.onSuccess(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                // Logged once per reply, after either branch.
                Analytics.logEvent(context, StringDecoder.decode(""));
            }
        });
        task.setLoginRequest(buildFacebookLoginBean(context, googleOpenId));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        // Logged as soon as the request is queued, before any reply arrives.
        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
    }

    /**
     * Builds a Google-account request: login type 3 with the open id and email set, and every
     * password, phone and code field empty. bindGoogleAccount sends it.
     */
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

    /**
     * Builds the bean for the form tasks from loginViews (OTP code, password and phone inputs), so
     * setupLoginView must have stored a binding first. No login type is set here, and the
     * send-code handler overwrites message type 0.
     */
    public LoginReqBean buildSmsBean(Context context) {
        LoginReqBean bean = new LoginReqBean();
        bean.setAndroidId(DeviceUtils.getUniqueId(context))
                .setAppVersion(String.valueOf(DeviceUtils.getVersionCode(context)))
                .setChannel(AppPrefs.getAppLanguage(context))
                .setCode(loginViews.registerOtpCodeInput.getText().toString())
                .setDeviceVersion(Build.MODEL)
                .setFacebookOpenId("")
                .setGaid(DeviceUtils.getStoredDeviceId(context))
                .setHeadImg("")
                .setMessageType(0)
                .setNewPassword("")
                .setNewPayPassword("")
                .setNickName("")
                .setPacket(context.getPackageName())
                .setPassword(loginViews.registerPsdFirstInput.getText().toString())
                .setPayPassword("")
                .setPhoneBrand(Build.BRAND)
                .setPhoneNum(loginViews.registerPhoneNumberInput.getText().toString())
                .setPhoneNum1("")
                .setSysVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(context))
                .setConversionData(AppPrefs.getPrimaryAccount(context))
                .setInstallReferrer(AppPrefs.getUserName(context))
                .setClickId(getClickId(context));
        return bean;
    }

    /**
     * Sets the same fields as buildGoogleLoginBean, with login type 3. bindAccount sends it as a
     * login request, with its identifier as the Google open id and its second value as the email.
     */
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

    /**
     * Login type 2 request in which the Facebook open id is the only account field set. Email,
     * Google id, phone and password are all empty strings.
     */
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
        // Starts the Google picker with request code 1002 and no spinner; the result comes back to
        // the activity's onActivityResult under that code. Any failure, such as a client not yet
        // created by initGoogleClient, is dropped.
        try {
            Intent signInIntent = googleSignInClient.getSignInIntent();
            new SoftReference<Activity>(activity).get().startActivityForResult(signInIntent, 1002);
            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same as launchGoogleSignIn, but it shows the home spinner first and uses request code 1001,
     * so the activity can tell the two results apart. The spinner is not hidden here if launching
     * fails.
     */
    public void launchGoogleSignInWithProgress(Activity activity) {
        try {
            setProgressVisible(true);
            Intent signInIntent = googleSignInClient.getSignInIntent();
            new SoftReference<Activity>(activity).get().startActivityForResult(signInIntent, 1001);
            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
        } catch (Throwable ignored) {
        }
    }

    /**
     * On each call, registers a Facebook login callback on the shared callback manager. A success
     * turns the access token's user id into a server login through loginWithGoogle, reporting to
     * the listener stored by initPage.
     */
    public void loginWithFacebook(Activity activity) {
        try {
            final Context context = activity.getApplicationContext();
            if (callbackManager == null) {
                callbackManager = CallbackManager.Factory.create();
            }
            // onCancel and onError only show a toast and log an event; neither calls the listener.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    ToastUtils.showShortToast(context, LangResolver.langText51);
                    Analytics.logEvent(context, StringDecoder.decode(""));
                    try {
                        // An exception here, such as a missing access token, is swallowed after
                        // the success toast has already been shown.
                        String userId = loginResult.getAccessToken().getUserId();
                        Analytics.logEvent(context, StringDecoder.decode(""));
                        LoginHelper.this.loginWithGoogle(context, userId, LoginHelper.getListener(LoginHelper.this));
                    } catch (Throwable th) {
                    }
                }

                @Override
                public void onCancel() {
                    ToastUtils.showShortToast(context, LangResolver.langText52);
                    Analytics.logEvent(context, StringDecoder.decode(""));
                }

                @Override
                public void onError(FacebookException exception) {
                    ToastUtils.showShortToast(context, LangResolver.langText53);
                    Analytics.logEvent(context, StringDecoder.decode(""));
                }
            });
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Null-safe check that the wallet's query equals a decoded constant. Null data or a null
     * wallet gives false.
     */
    public boolean isSuccess(GameData response) {
        return response != null && response.getWallet() != null && StringDecoder.decode("").equals(response.getWallet().getQuery());
    }
    // UI Orchestration - Page Setup

    public final void bindHomeViews(LoginBinding binding) {
    }

    /**
     * Creates the Google client once, asking for the email on top of the default sign-in options.
     * The analytics event is logged only on that first creation.
     */
    public void initGoogleClient(Activity activity) {
        try {
            if (googleSignInClient == null) {
                googleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
                Analytics.logEvent(activity.getApplicationContext(), StringDecoder.decode(""));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Wires the home screen: stores the binding and callback in the shared fields, loads images,
     * sets click handlers, prepares Facebook and Google sign-in, and shows a last-login shortcut
     * when the login data enables it. It must run before setProgressVisible, guest login and
     * Facebook login can reach the home views and the listener.
     */
    public void initPage(Activity activity, LoginBinding uiViews, LoginCallback callback) {
        final Context ctx = activity.getApplicationContext();
        this.homeViews = uiViews;
        this.listener = callback;
        bindHomeViews(uiViews);

        // Tries the animated logo and falls back to the static logo resource only when loading
        // fails.
        ImageLoader.loadResId(R.drawable.logo_anim, homeViews.gameLogo, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                LoginHelper.getHomeViews(LoginHelper.this).gameLogo.setImageResource(R.drawable.logo);
            }
        });

        // The login button and the description image both open the register top activity.
        uiViews.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.REGISTER.value);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        // The description image URL is the host, a decoded separator and the path from the stored
        // config. It is loaded only when both the config and its options exist.
        Request cachedConfig = AppCore.getInstance().getLoginConfig();
        if (cachedConfig != null && cachedConfig.getOptions() != null) {
            ImageLoader.loadByNameOrUrl(cachedConfig.getOptions().getHost() + StringDecoder.decode("") + cachedConfig.getOptions().getPath(), homeViews.gameDesc, R.drawable.sc_transparent, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    LoginHelper.getHomeViews(LoginHelper.this).gameDesc.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }
            });
        }

        uiViews.gameDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.REGISTER.value);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        // The customer button opens the contact screen using the application context.
        uiViews.customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startBottomActivity(ctx, ActivityUtils.BottomActivityType.CONTACT_US.value);
            }
        });

        // Tapping the Facebook button only shows a toast and logs an event; it does not start the
        // Facebook login manager itself.
        uiViews.facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(ctx, LangResolver.langText45);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        // Both run on every initPage call, but each creates its manager or client only once. The
        // Facebook callback, however, is registered again each time.
        loginWithFacebook(activity);
        initGoogleClient(activity);
        uiViews.google.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(ctx, LangResolver.langText46);
                // Uses the spinner variant, with request code 1001.
                LoginHelper.this.launchGoogleSignInWithProgress(activity);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        uiViews.forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.FORGET_PASSWORD.value);
            }
        });

        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every paint flag, so
        // anti-aliasing has to be turned back on next.
        uiViews.guest.getPaint().setFlags(8);
        uiViews.guest.getPaint().setAntiAlias(true);
        uiViews.guest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guest login: the empty phone and password make loginWithPhone send login type 4
                // and report to the stored listener.
                setProgressVisible(true);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
                LoginHelper helper = LoginHelper.this;
                LoginHelper.startLogin(helper, ctx, LoginHelper.getListener(helper), "", "");
            }
        });

        try {
            // The shortcut appears only when the stored login data's channel config has a decoded
            // flag set to true. With no login data the getters throw, and the catch below leaves
            // the shortcut hidden.
            if (AppCore.getInstance().getLoginData().getChannel() != null && AppCore.getInstance().getLoginData().getChannel().getConfig().optBoolean(StringDecoder.decode(""), false)) {
                // Tip index 4, 1 or 3 picks the label for the guest, phone or Google route. Any
                // other positive value shows the prefix with an empty label, and zero or less
                // shows nothing.
                int tipType = AppPrefs.getTipIndex(ctx);
                if (tipType > 0) {
                    String tipText = "";
                    if (tipType == 4) {
                        tipText = LangResolver.langText48;
                    } else if (tipType == 1) {
                        tipText = LangResolver.langText49;
                    } else if (tipType == 3) {
                        tipText = LangResolver.langText50;
                    }
                    // The label is a fixed prefix followed by the route name, underlined the same
                    // way as the guest link.
                    uiViews.lastLogin.setText(LangResolver.langText47 + tipText);
                    uiViews.lastLogin.setVisibility(View.VISIBLE);
                    uiViews.lastLogin.getPaint().setFlags(8);
                    uiViews.lastLogin.getPaint().setAntiAlias(true);
                }

                // The click listener is set even when no label is shown, and it reads the tip
                // index again at tap time rather than using the value above.
                uiViews.lastLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tipType = AppPrefs.getTipIndex(ctx);
                        if (tipType > 0) {
                            if (tipType == 4) {
                                // Replays the original route: 4 taps the guest button, 1 opens
                                // phone login, and 3 taps the Google button, which starts the 1001
                                // sign-in.
                                LoginHelper.getHomeViews(LoginHelper.this).guest.performClick();
                            } else if (tipType == 1) {
                                ActivityUtils.startTopActivity(ctx, ActivityUtils.TopActivityType.PHONE_LOGIN.value);
                            } else if (tipType == 3) {
                                LoginHelper.getHomeViews(LoginHelper.this).google.performClick();
                            }
                        }
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // UI Orchestration - Login Screen Setup

    public void setupLoginView(Activity activity, RegisterLoginBinding loginBinding, int loginTabType) {
        // Configures one form activity for a tab: 1 registers, 2 resets a password, 3 binds a
        // phone, 4 logs in with phone and password. All tabs share the close, code,
        // password-toggle, confirm and go-login handlers, which branch on the tab.
        final Context ctx = activity.getApplicationContext();
        // Tab 4 keeps the previous loginViews, so buildSmsBean and the countdown label keep using
        // the last form stored for tabs 1 to 3.
        if (loginTabType != 4) {
            this.loginViews = loginBinding;
        }

        Request gameConfig = AppCore.getInstance().getLoginConfig();
        if (gameConfig != null) {
            // The area code, the maximum phone length and the padding come from the stored config;
            // without one, this block is skipped.
            loginBinding.registerPhoneAreaCode.setText(gameConfig.getOptions().getAreaCode());
            InputFilter[] lengthFilter = new InputFilter[]{
                new InputFilter.LengthFilter(gameConfig.getOptions().getPhoneLength())
            };
            loginBinding.registerPhoneNumberInput.setFilters(lengthFilter);
            // Padding is given in dp and converted to pixels: 55 dp on the left, 10 dp at the
            // bottom, zero elsewhere.
            loginBinding.registerPhoneNumberInput.setPadding(DeviceUtils.dpToPx(ctx, 55.0f), 0, 0, DeviceUtils.dpToPx(ctx, 10.0f));
        }

        loginBinding.registerCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing stops the once-per-second update loop at its next tick. Tab 4 leaves the
                // timer running because its form hides the code views.
                if (loginTabType != 4 && LoginHelper.getCountdown(LoginHelper.this) != null) {
                    LoginHelper.getCountdown(LoginHelper.this).setPaused(true);
                }
                // Closing the bind-phone form posts event 800, but only while the popup manager
                // reports its key as not shown.
                if (loginTabType == 3 && !PopupManager.getInstance().isKeyShown()) {
                    EventBus.getDefault().post(new IntBox(800));
                }
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                new SoftReference<Activity>(activity).get().finish();
            }
        });

        // Created once and then reused, so an interval started on one form still counts down on
        // the next.
        if (countdown == null) {
            countdown = new CooldownTimer();
        }
        // Unpaused before the check below, because the runnable scheduled by updateCountdown stops
        // as soon as it sees a paused timer.
        countdown.setPaused(false);
        // Resumes the visible countdown when time is left over from an earlier request.
        if (countdown.getRemainingSeconds() > 0 && loginTabType != 4) {
            updateCountdown(countdown.getRemainingSeconds());
        }

        loginBinding.registerOtpCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request needs a phone number and an expired timer. During the interval, a
                // toast is shown and no request is sent.
                if (TextUtils.isEmpty(loginBinding.registerPhoneNumberInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.PHONE_EMPTY);
                    return;
                }
                if (!LoginHelper.getCountdown(LoginHelper.this).isExpired()) {
                    ToastUtils.showShortToast(ctx, LangResolver.langText29);
                    return;
                }
                SendCodeTask task = new SendCodeTask(ctx, new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String response, BaseRequestTask requestTask) {
                        // The spinner is hidden first, whatever the reply.
                        LoginHelper.this.setViewVisible(loginBinding.loading, false);
                        BaseResp parsed = new BaseResp(response);
                        if (StringDecoder.decode("").equals(parsed.getCode())) {
                            ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText30);
                            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                            // Success starts the resend interval. Failure leaves the timer
                            // expired, so the user can retry at once.
                            LoginHelper.this.startCountdown();
                        } else {
                            ToastUtils.showToastIfEnabled(requestTask, ctx, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                            Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
                        }
                    }
                });
                LoginReqBean bean = buildSmsBean(activity.getApplicationContext());
                // Message type 3 is sent for the reset tab and 1 for every other tab.
                if (loginTabType == 2) {
                    bean.setMessageType(3);
                } else {
                    bean.setMessageType(1);
                }
                task.setLoginRequest(bean);
                task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                // The spinner is shown after the task is queued and hidden in the reply callback.
                setViewVisible(loginBinding.loading, true);
                Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
            }
        });

        loginBinding.registerPsdFirstInput.setTag(Boolean.FALSE);
        loginBinding.registerPsdFirstShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = loginBinding.registerPsdFirstInput.getTag();
                int length = 0;
                AppCompatImageView toggle;
                int iconRes;
                // 144 shows the password as plain text, 129 masks it
                if (tag == null || !((Boolean) tag)) {
                    loginBinding.registerPsdFirstInput.setInputType(144);
                    loginBinding.registerPsdFirstInput.setTag(Boolean.TRUE);
                    toggle = loginBinding.registerPsdFirstShow;
                    iconRes = R.drawable.login_show_psd;
                } else {
                    loginBinding.registerPsdFirstInput.setInputType(129);
                    loginBinding.registerPsdFirstInput.setTag(Boolean.FALSE);
                    toggle = loginBinding.registerPsdFirstShow;
                    iconRes = R.drawable.login_hide_psd;
                }
                toggle.setImageResource(iconRes);
                // After the input type changes, the cursor is put back after the last character.
                if (loginBinding.registerPsdFirstInput.getText() != null) {
                    length = loginBinding.registerPsdFirstInput.getText().length();
                }
                if (length > 0) {
                    loginBinding.registerPsdFirstInput.setSelection(length);
                }
            }
        });

        loginBinding.registerConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tabs 1 to 3 check, in order, the phone, the code, the password and a minimum
                // password length of six; for example "12345" is rejected with the too-short
                // toast. Tab 4 skips these checks and validates further down.
                if (loginTabType == 1 || loginTabType == 2 || loginTabType == 3) {
                    if (TextUtils.isEmpty(loginBinding.registerPhoneNumberInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.PHONE_EMPTY);
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(loginBinding.registerOtpCodeInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.langText32);
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                        return;
                    }
                    if (TextUtils.isEmpty(loginBinding.registerPsdFirstInput.getText().toString())) {
                        ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_EMPTY);
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                        return;
                    }
                    if (loginBinding.registerPsdFirstInput.getText().toString().length() < 6) {
                        ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_TOO_SHORT);
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                        return;
                    }
                }
                // Register: on success the phone is saved with setEmail and the password with
                // setPhone, the same pair autoLogin reads back. The same credentials are then
                // logged in for the home listener while this form finishes.
                if (loginTabType == 1) {
                    setViewVisible(loginBinding.loading, true);
                    // The spinner is shown for tab 1 only; tabs 2 and 3 run without it.
                    RegisterTask registerTask = new RegisterTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            LoginHelper.this.setViewVisible(loginBinding.loading, false);
                            BaseResp parsed = new BaseResp(response);
                            if (StringDecoder.decode("").equals(parsed.getCode())) {
                                Analytics.logEvent(ctx, StringDecoder.decode(""));
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText35);
                                // Shows the home spinner for the follow-up login that starts
                                // below.
                                LoginHelper.this.setProgressVisible(true);
                                AppPrefs.setSoundOn(ctx, true);
                                AppPrefs.setTipCount(ctx, 1);
                                AppPrefs.setEmail(ctx, loginBinding.registerPhoneNumberInput.getText().toString());
                                AppPrefs.setPhone(ctx, loginBinding.registerPsdFirstInput.getText().toString());
                                LoginHelper helper = LoginHelper.this;
                                LoginHelper.startLogin(helper, ctx, LoginHelper.getListener(helper), loginBinding.registerPhoneNumberInput.getText().toString(),
                                        loginBinding.registerPsdFirstInput.getText().toString());
                                Analytics.logEvent(ctx, StringDecoder.decode(""));
                                // The form finishes right after the login is queued, so the reply
                                // reaches the home listener, not this form.
                                new SoftReference<Activity>(activity).get().finish();
                            } else {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText36);
                                Analytics.logEvent(ctx, StringDecoder.decode(""));
                            }
                        }
                    });
                    registerTask.setLoginRequest(buildSmsBean(ctx));
                    registerTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent(ctx, StringDecoder.decode(""));
                }
                // Reset password: success finishes the form. On failure, a message equal to a
                // decoded constant shows a fixed text, and any nested server message is shown with
                // a prefix, so both toasts can appear.
                if (loginTabType == 2) {
                    ResetPasswordTask resetTask = new ResetPasswordTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            BaseResp parsed = new BaseResp(response);
                            if (StringDecoder.decode("").equals(parsed.getCode())) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText37);
                                new SoftReference<Activity>(activity).get().finish();
                            } else {
                                // an empty reply (a failed request's) leaves msg null: compare from the literal's side
                                if (StringDecoder.decode("").equals(parsed.getMsg())) {
                                    ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText38);
                                }
                                if (parsed.getMsgResp() != null) {
                                    ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REQUEST_ERROR_PREFIX + parsed.getMsgResp().getMessage());
                                }
                            }
                        }
                    });
                    resetTask.setLoginRequest(buildSmsBean(ctx));
                    resetTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent(ctx, StringDecoder.decode(""));
                }
                // Bind phone: success saves the same credential pair and tip 1 as registration but
                // does not log in. The credentials are read through loginViews, which this form
                // stored because its tab is not 4.
                if (loginTabType == 3) {
                    BindPhoneTask bindTask = new BindPhoneTask(ctx, new BaseRequestTask.ResultCallback() {
                        @Override
                        public void onResult(String response, BaseRequestTask requestTask) {
                            BaseResp parsed = new BaseResp(response);
                            if (StringDecoder.decode("").equals(parsed.getCode())) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.langText40);
                                AppPrefs.setSoundOn(ctx, true);
                                AppPrefs.setTipCount(ctx, 1);
                                AppPrefs.setEmail(ctx, LoginHelper.getLoginViews(LoginHelper.this).registerPhoneNumberInput.getText().toString());
                                AppPrefs.setPhone(ctx, LoginHelper.getLoginViews(LoginHelper.this).registerPsdFirstInput.getText().toString());
                                Analytics.logEvent(ctx, StringDecoder.decode(""));
                                new SoftReference<Activity>(activity).get().finish();
                            } else if (parsed.getMsgResp() != null) {
                                ToastUtils.showToastIfEnabled(requestTask, ctx, LangResolver.REQUEST_ERROR_PREFIX + parsed.getMsgResp().getMessage());
                            }
                        }
                    });
                    bindTask.setLoginRequest(buildSmsBean(ctx));
                    bindTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
                    Analytics.logEvent(ctx, StringDecoder.decode(""));
                }
                // Tabs 1 to 3 end here; only tab 4 continues to the login below.
                if (loginTabType != 4) {
                    return;
                }
                // Tab 4 checks the phone, then the password, then the six-character minimum, and
                // shows one toast for the first problem found.
                if (TextUtils.isEmpty(loginBinding.registerPhoneNumberInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.langText05);
                } else if (TextUtils.isEmpty(loginBinding.registerPsdFirstInput.getText().toString())) {
                    ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_EMPTY);
                } else {
                    if (loginBinding.registerPsdFirstInput.getText().toString().length() >= 6) {
                        setViewVisible(loginBinding.loading, true);
                        // Wraps the shared listener so the form can hide its spinner and finish.
                        // On success it also posts event 900 before finishing.
                        LoginHelper.startLogin(LoginHelper.this, ctx, new LoginCallback() {
                            @Override
                            public void onFailure() {
                                if (LoginHelper.getListener(LoginHelper.this) != null) {
                                    LoginHelper.getListener(LoginHelper.this).onFailure();
                                }
                                LoginHelper.this.setViewVisible(loginBinding.loading, false);
                            }

                            @Override
                            public void onSuccess(GameData gameData) {
                                if (LoginHelper.getListener(LoginHelper.this) != null) {
                                    LoginHelper.getListener(LoginHelper.this).onSuccess(gameData);
                                }
                                EventBus.getDefault().post(new IntBox(900));
                                new SoftReference<Activity>(activity).get().finish();
                                LoginHelper.this.setViewVisible(loginBinding.loading, false);
                            }
                        }, loginBinding.registerPhoneNumberInput.getText().toString(), loginBinding.registerPsdFirstInput.getText().toString());
                        Analytics.logEvent(ctx, StringDecoder.decode(""));
                        // Returning here means the analytics event at the end is logged only when
                        // tab 4 validation fails.
                        return;
                    }
                    // Reached when a password is present but shorter than six characters.
                    ToastUtils.showShortToast(ctx, LangResolver.PASSWORD_TOO_SHORT);
                }
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        loginBinding.registerGoLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startTopActivity(activity, ActivityUtils.TopActivityType.PHONE_LOGIN.value);
                Analytics.logEvent(ctx, StringDecoder.decode(""));
            }
        });

        // Tab 1 starts with the password visible and the tag TRUE, so the first toggle tap masks
        // it.
        if (loginTabType == 1) {
            loginBinding.registerConfirmBtn.setImageResource(R.drawable.register_confirm_btn);
            loginBinding.registerTitle.setText(LangResolver.langText41);
            loginBinding.registerPsdFirstInput.setInputType(144);
            loginBinding.registerPsdFirstInput.setTag(Boolean.TRUE);
            loginBinding.registerGoLoginBtn.setVisibility(View.VISIBLE);
            loginBinding.registerAlreadyIsUser.setVisibility(View.VISIBLE);
        }
        if (loginTabType == 2) {
            loginBinding.registerPsdFirstInput.setInputType(144);
            loginBinding.registerConfirmBtn.setImageResource(R.drawable.cmm_confirm_btn);
            loginBinding.registerTitle.setText(LangResolver.langText42);
        }
        if (loginTabType == 3) {
            loginBinding.registerPsdFirstInput.setInputType(144);
            loginBinding.registerConfirmBtn.setImageResource(R.drawable.cmm_confirm_btn);
            loginBinding.registerTitle.setText(LangResolver.langText43);
        }
        if (loginTabType == 4) {
            loginBinding.registerConfirmBtn.setImageResource(R.drawable.login_login_btn);
            loginBinding.registerTitle.setText(LangResolver.langText44);
            loginBinding.registerGoLoginBtn.setVisibility(View.GONE);
            loginBinding.registerAlreadyIsUser.setVisibility(View.GONE);
            loginBinding.registerOtpCode.setVisibility(View.GONE);
            loginBinding.registerOtpCodeInput.setVisibility(View.GONE);
            loginBinding.registerOtpCodeBtn.setVisibility(View.GONE);
            // getEmail holds the phone number and getPhone the password, as saved by
            // loginWithPhone, registration and binding.
            loginBinding.registerPhoneNumberInput.setText(AppPrefs.getEmail(ctx));
            loginBinding.registerPsdFirstInput.setText(AppPrefs.getPhone(ctx));
            loginBinding.registerPsdFirstShow.setImageResource(R.drawable.login_hide_psd);
        }
    }
    // UI Helpers

    public boolean hasLoginState(Context context) {
        // True when notifications are on, or when the tip count is anything other than -1.
        int tipCount = AppPrefs.getTipCount(context);
        return AppPrefs.isNotificationsOn(context) || tipCount != -1;
    }

    public boolean isStoredTokenEmpty() {
        boolean empty = false;
        try {
            // True only when the asset reads as null or empty. If reading throws, the result stays
            // false.
            empty = TextUtils.isEmpty(AssetUtils.readAssetText(StringDecoder.decode("")));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return empty;
    }

    /**
     * Posts event 900, shows the spinner and starts a guest login with empty credentials for the
     * stored listener.
     */
    public void startGuestLogin(Context context) {
        EventBus.getDefault().post(new IntBox(900));
        setProgressVisible(true);
        loginWithPhone(context, listener, "", "");
    }

    public void setHomeViews(LoginBinding views) {
        this.homeViews = views;
    }

    /**
     * Starts the spinner animation before showing the view and stops it after hiding, so a visible
     * loader is always spinning. Errors, such as a null view, are logged.
     */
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
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Targets homeViews.loading. Before initPage or setHomeViews runs, the null binding is caught
     * and logged.
     */
    public void setProgressVisible(boolean isVisible) {
        try {
            setViewVisible(homeViews.loading, isVisible);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }
    // Countdown Methods

    public boolean isPending() {
        return this.pending;
    }

    /**
     * Starts a fresh interval: clears expiry, records the start time, unpauses, sets the length
     * and shows the first value at once. The length is 30 seconds unless the stored config gives a
     * code interval; for example, an interval of 60 replaces the 30. A failure midway is logged
     * and leaves the fields set so far.
     */
    public void startCountdown() {
        try {
            countdown.setExpired(false);
            countdown.setStartMillis(System.currentTimeMillis());
            countdown.setPaused(false);
            int timeoutSeconds = 30;
            if (AppCore.getInstance().getLoginConfig() != null) {
                timeoutSeconds = AppCore.getInstance().getLoginConfig().getOptions().getCodeInterval();
            }
            countdown.setTimeoutSeconds(timeoutSeconds);
            updateCountdown(timeoutSeconds);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public void updateCountdown(int remainingSeconds) {
        // Zero or less hides the label and ends the loop without scheduling another tick.
        if (remainingSeconds <= 0) {
            try {
                loginViews.registerOtpTimeout.setVisibility(View.INVISIBLE);
            } catch (Throwable e) {
            }
            Logger.logInfoPair(TAG, StringDecoder.decode(""));
            return;
        }
        try {
            loginViews.registerOtpTimeout.setVisibility(View.VISIBLE);
            loginViews.registerOtpTimeout.setText(String.valueOf(remainingSeconds));
        } catch (Throwable e2) {
        }
        // Runs again one second later with the timer's own remaining time, not a decremented
        // value, and only while the timer exists and is not paused. Closing the form pauses the
        // timer and ends the chain.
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
        // Sends a login type 3 bean from buildEmailLoginBean, with the identifier as the Google
        // open id and the second value as the email. Success saves tip number 3 and stores the
        // returned config and token, like the other logins.
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                LoginResponse parsed = new LoginResponse(response);
                if (StringDecoder.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 3);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setLoginData(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getToken());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.langText58);
                    if (callback != null) {
                        callback.onSuccess(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                Analytics.logEvent(context, StringDecoder.decode(""));
            }
        });
        task.setLoginRequest(buildEmailLoginBean(context, identifier, authCode));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
    }

    // Authentication - Phone Login

    public final void loginWithPhone(Context context, LoginCallback callback, String phoneNumber, String authCode) {
        // Phone or guest login, in which authCode is sent as the password. For example,
        // startLogin(helper, ctx, cb, "5551234", "secret") builds a type 1 bean with phone 5551234
        // and password secret, and on success calls setEmail("5551234"), setPhone("secret") and
        // saves tip 1.
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                LoginResponse parsed = new LoginResponse(response);
                if (StringDecoder.decode("").equals(parsed.getCode())) {
                    // Both empty is the guest case: tip 4 is saved and no credentials are written,
                    // so autoLogin and the tab 4 prefill keep using the previous pair.
                    if (TextUtils.isEmpty(authCode) && TextUtils.isEmpty(phoneNumber)) {
                        AppPrefs.setSoundOn(context, true);
                        AppPrefs.setTipCount(context, 4);
                    } else {
                        AppPrefs.setSoundOn(context, true);
                        AppPrefs.setTipCount(context, 1);
                        AppPrefs.setEmail(context, phoneNumber);
                        AppPrefs.setPhone(context, authCode);
                    }
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setLoginData(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getToken());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess(parsed.getConfig());
                    }
                } else {
                    ToastUtils.showToastIfEnabled(requestTask, context, parsed.getMsg() + LangResolver.REQUEST_FAILED_SUFFIX);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
                Analytics.logEvent(context, StringDecoder.decode(""));
            }
        });
        // buildPhoneLoginBean takes the password before the phone number, hence the swapped
        // argument order here.
        LoginReqBean bean = buildPhoneLoginBean(context, authCode, phoneNumber);
        // No phone number and no password means a guest login
        if (TextUtils.isEmpty(authCode) && TextUtils.isEmpty(phoneNumber)) {
            // Only both fields empty switches to type 4; with one empty field the bean still goes
            // out as type 1.
            bean.setLoginType(4);
        }
        task.setLoginRequest(bean);
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent(context, StringDecoder.decode(""));
    }

    /**
     * Type 1 bean with the given password and phone and every other account field empty.
     * loginWithPhone may change the type to 4 afterwards.
     */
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

    /**
     * Replays the pair saved by earlier logins, taking the password from getPhone and the phone
     * from getEmail. It always sends type 1, because loginWithPhone's guest override is not
     * applied here. Only the failure branch hides the spinner, and unlike the other logins no
     * analytics event is logged.
     */
    public void autoLogin(Context context, LoginCallback callback, LoginBinding uiViews) {
        LoginRequestTask task = new LoginRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                LoginResponse parsed = new LoginResponse(response);
                if (StringDecoder.decode("").equals(parsed.getCode())) {
                    AppPrefs.setSoundOn(context, true);
                    AppPrefs.setTipCount(context, 1);
                    AppPrefs.setLastSyncTime(context, System.currentTimeMillis());
                    AppCore.getInstance().setLoginData(parsed.getConfig());
                    AppCore.getInstance().setChannel(parsed.getConfig().getToken());
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.LOGIN_SUCCESS);
                    if (callback != null) {
                        callback.onSuccess(parsed.getConfig());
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
        task.setLoginRequest(buildPhoneLoginBean(context, AppPrefs.getPhone(context), AppPrefs.getEmail(context)));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
    }

    /**
     * Links a Google id and email to the current account with a login type 3 bean. Success
     * refreshes the settings manager before calling onSuccess, and neither branch touches AppPrefs
     * or AppCore.
     */
    public void bindGoogleAccount(Context context, String googleOpenId, String email, ResultCallback callback) {
        BindGoogleTask task = new BindGoogleTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String response, BaseRequestTask requestTask) {
                BaseResp parsed = new BaseResp(response);
                if (StringDecoder.decode("").equals(parsed.getCode())) {
                    ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.langText56);
                    SettingMng.getInstance().refresh(context);
                    Analytics.logEvent(context, StringDecoder.decode(""));
                    if (callback != null) {
                        callback.onSuccess();
                        return;
                    }
                    return;
                }
                ToastUtils.showToastIfEnabled(requestTask, context, LangResolver.langText57);
                Analytics.logEvent(context, StringDecoder.decode(""));
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
        task.setLoginRequest(buildGoogleLoginBean(context, googleOpenId, email));
        task.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
    }

    // Inner Types

    public interface LoginCallback {
        /**
         * Called from a reply callback when the reply code is not the success value; it carries no
         * detail.
         */
        void onFailure();

        /**
         * Receives the config object from the login reply, the same object that was just stored in
         * AppCore as login data.
         */
        void onSuccess(GameData gameData);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded. The field is public and not final, so
         * assigning it changes what getInstance returns.
         */
        public static LoginHelper instance = new LoginHelper();

        public static LoginHelper getInstance() {
            return instance;
        }
    }
}
