/*
 * Shows one full-screen panel chosen by an integer type passed in the launching intent: settings,
 * promotions, a single image or web page, daily cash, top-up, VIP gift, the login-family screens,
 * or a rating prompt. onCreate builds a transparent window around an empty RelativeLayout.
 * handleIntent then reads the extras and calls the matching show method, which inflates a view
 * binding, hands it with this activity to a singleton controller, and adds its root to that
 * layout. After startup, activityType is still read by finish, onBackPressed and onMessageEvent to
 * reset or deactivate controllers or to close the activity. onActivityResult passes Google sign-in
 * and QR scan results, and onRequestPermissionsResult passes the camera permission answer, on to
 * LoginHelper and SettingMng.
 */
package com.nordatec.game.center.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nordatec.game.center.bus.ActivityPanelController;
import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.AddCashController;
import com.nordatec.game.center.bus.LoginHelper;
import com.nordatec.game.center.bus.RewardPageView;
import com.nordatec.game.center.bus.SettingMng;
import com.nordatec.game.center.bus.PopupLoader;

import app.analytics.Analytics;
import app.analytics.AnalyticsLogger;

import app.binding.ActivitySingleBinding;
import app.binding.ActivitysBinding;
import app.binding.AddCashBinding;
import app.binding.DailyCashBinding;
import app.binding.JumpActBinding;
import app.binding.RegisterLoginBinding;
import app.binding.SettingBinding;
import app.binding.VipGiftBinding;

import app.bonus.BottomActionController;
import app.callback.ResultCallback;
import app.core.AppCore;
import app.lang.LangResolver;
import app.model.IntBox;
import app.strings.StringDecoder;
import app.util.Logger;
import app.util.ToastUtils;
import app.util.WindowUtils;

import app.manager.AppActivityManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopActivity extends BaseActivity {

	/**
	 * Keys for the intent extras read in handleIntent; whoever launches this activity must put
	 * values under these same keys.
	 */
	public static final String EXTRA_ACTIVITY_TYPE = StringDecoder.decode("");
	public static final String EXTRA_TITLE = StringDecoder.decode("");
	public static final String EXTRA_CONTENT = StringDecoder.decode("");
	public static final String EXTRA_WEB_TITLE = StringDecoder.decode("");
	public static final String EXTRA_WEB_URL = StringDecoder.decode("");
	public static final String TAG = TopActivity.class.getName();
	public Context appContext;
	public Intent intent;
	/**
	 * Defaults to the settings panel, so an intent without the type extra opens settings, because
	 * getIntExtra falls back to this value.
	 */
	public int activityType = ActivityUtils.TopActivityType.SETTING.value;

	/**
	 * Created in onCreate before handleIntent runs; every show method adds its panel here, so
	 * calling one before onCreate would hit a null layout.
	 */
	public RelativeLayout contentLayout;
	public String dataTitle = null;
	public String dataContent = null;
	public String webTitle = null;
	public String webUrl = null;

	/**
	 * Static bridge used by the anonymous ResultCallback in onActivityResult, so the callback can
	 * clear the settings flag through a plain reference to this activity.
	 */
	public static void setSettingFlagFromListener(TopActivity activity, boolean flag) {
		activity.updateSettingFlag(flag);
	}

	/**
	 * Resets SettingMng only for the three settings-family types, so the settings panel's state
	 * does not carry over to the next time it opens; other types leave SettingMng untouched.
	 */
	@Override
	public void finish() {
		super.finish();
		if (activityType == ActivityUtils.TopActivityType.SETTING.value
				|| activityType == ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value
				|| activityType == ActivityUtils.TopActivityType.SETTING_PSD.value) {
			SettingMng.getInstance().reset();
		}
	}

	/**
	 * Sets SettingMng's flag and discards any exception, so error paths can call it without a
	 * second try block.
	 */
	public final void updateSettingFlag(boolean flag) {
		try {
			SettingMng.getInstance().setSettingFlag(flag);
		} catch (Exception ex) {
		}
	}

	/**
	 * Shows one cover item by passing title and content to PopupLoader.showCover; like every show
	 * method, the panel fills the layout with MATCH_PARENT on both axes.
	 */
	public void showSingleImage(String t, String c) {
		ActivitySingleBinding itemCoverSingleBinding =
				ActivitySingleBinding.inflate(getLayoutInflater());
		PopupLoader.getInstance().showCover(this, itemCoverSingleBinding, t, c);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemCoverSingleBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	/**
	 * The context argument is not read; all values come from getIntent. The checks are separate
	 * ifs rather than else-if, so every type whose value equals activityType runs its show method,
	 * in this order. If any show method throws, the catch logs it and the AppActivityManager
	 * registration below is skipped, though onDestroy still calls unregister.
	 */
	public void handleIntent(Context context) {
		try {
			intent = getIntent();
			// Passing the current value as the default keeps SETTING when the extra is absent.
			activityType = intent.getIntExtra(EXTRA_ACTIVITY_TYPE, activityType);
			dataTitle = intent.getStringExtra(EXTRA_TITLE);
			dataContent = intent.getStringExtra(EXTRA_CONTENT);
			webTitle = intent.getStringExtra(EXTRA_WEB_TITLE);
			webUrl = intent.getStringExtra(EXTRA_WEB_URL);

			if (activityType == ActivityUtils.TopActivityType.SETTING.value) {
				showSetting();
			}
			if (activityType == ActivityUtils.TopActivityType.ACTIVITY.value) {
				showActivity();
			}
			if (activityType == ActivityUtils.TopActivityType.ACTIVITY_SINGLE_IMG.value) {
				showSingleImage(dataTitle, dataContent);
			}
			if (activityType == ActivityUtils.TopActivityType.ACTIVITY_SINGLE_WEBVIEW.value) {
				showSingleWebView(webTitle, webUrl);
			}
			if (activityType == ActivityUtils.TopActivityType.DAILY_CASH.value) {
				showDailyCash(false);
			}
			if (activityType == ActivityUtils.TopActivityType.DAILY_CASH_USE_LOGIN_DATA.value) {
				showDailyCash(true);
			}
			if (activityType == ActivityUtils.TopActivityType.INCHARGE.value) {
				showInCharge();
			}
			if (activityType == ActivityUtils.TopActivityType.REGISTER.value) {
				showRegister();
			}
			// Sets the settings navigation target before building the panel, so showSetting runs
			// with the bank-account target already stored in SettingMng.
			if (activityType == ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value) {
				SettingMng.getInstance().navigateTo(SettingMng.SettingNavType.SETTING_NAV_BANK_ACCOUNT.value);
				showSetting();
			}
			if (activityType == ActivityUtils.TopActivityType.VIP_GIFT.value) {
				showVipGift();
			}
			if (activityType == ActivityUtils.TopActivityType.FORGET_PASSWORD.value) {
				showForgetPassword();
			}
			if (activityType == ActivityUtils.TopActivityType.BIND_PHONE.value) {
				showBindPhone();
			}
			if (activityType == ActivityUtils.TopActivityType.PHONE_LOGIN.value) {
				showPhoneLogin();
			}

			// Compares against BottomActivityType rather than TopActivityType, but uses the same
			// activityType field read from the intent.
			if (activityType == ActivityUtils.BottomActivityType.A_GENERA_RATE.value) {
				showGeneralRate();
			}
			AppActivityManager.getInstance().register(this);
		} catch (Throwable th) {
			Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + th.toString());
		}
	}

	/**
	 * Unlike the other show methods, logs no analytics event.
	 */
	public final void showGeneralRate() {
		JumpActBinding itemGeneralRateBinding = JumpActBinding.inflate(getLayoutInflater());
		BottomActionController.getInstance()
				.setupActions(this, itemGeneralRateBinding, ActivityUtils.BottomActivityType.A_GENERA_RATE.value);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemGeneralRateBinding.getRoot(), lp);
	}

	/**
	 * useLoginData is true only for DAILY_CASH_USE_LOGIN_DATA and is passed unchanged to
	 * ActivityPanelController.bind.
	 */
	public void showDailyCash(boolean useLoginData) {
		DailyCashBinding dailyCashBinding = DailyCashBinding.inflate(getLayoutInflater());
		ActivityPanelController.getInstance().bind(this, dailyCashBinding, useLoginData);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(dailyCashBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showInCharge() {
		AddCashBinding itemIncategoryBinding = AddCashBinding.inflate(getLayoutInflater());
		AddCashController.getInstance().init(this, itemIncategoryBinding);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemIncategoryBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showSetting() {
		SettingBinding itemMeBinding = SettingBinding.inflate(getLayoutInflater());
		SettingMng.getInstance().setupView(this, itemMeBinding);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemMeBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	/**
	 * Shares RegisterLoginBinding with the register, forget-password and bind-phone panels; only
	 * the integer mode passed to setupLoginView differs: 1 in showRegister, 2 in
	 * showForgetPassword, 3 in showBindPhone and 4 here.
	 */
	public void showPhoneLogin() {
		RegisterLoginBinding registerLoginBinding = RegisterLoginBinding.inflate(getLayoutInflater());
		LoginHelper.getInstance().setupLoginView(this, registerLoginBinding, 4);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(registerLoginBinding.getRoot(), lp);
		Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showForgetPassword() {
		RegisterLoginBinding registerLoginBinding = RegisterLoginBinding.inflate(getLayoutInflater());
		LoginHelper.getInstance()
				.setupLoginView(this, registerLoginBinding, 2);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(registerLoginBinding.getRoot(), lp);
		Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	/**
	 * Uses the same binding type as showSingleImage, but passes title and URL to
	 * PopupLoader.showDetail instead of showCover.
	 */
	public void showSingleWebView(String t, String u) {
		ActivitySingleBinding itemCoverSingleBindingWeb =
				ActivitySingleBinding.inflate(getLayoutInflater());
		PopupLoader.getInstance().showDetail(this, itemCoverSingleBindingWeb, t, u);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemCoverSingleBindingWeb.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showVipGift() {
		VipGiftBinding itemVipBinding = VipGiftBinding.inflate(getLayoutInflater());
		RewardPageView.getInstance().setupView(this, itemVipBinding);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemVipBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showRegister() {
		RegisterLoginBinding registerLoginBinding = RegisterLoginBinding.inflate(getLayoutInflater());
		LoginHelper.getInstance()
				.setupLoginView(this, registerLoginBinding, 1);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(registerLoginBinding.getRoot(), lp);
		Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Google sign-in result
		if (requestCode == 1002) {
			// getResult(ApiException.class) throws ApiException when sign-in did not succeed, and
			// the inner catch turns that into a failure toast and a cleared settings flag. On
			// success, the account id and email go to LoginHelper.bindGoogleAccount, whose
			// callback clears the flag whether binding succeeds or fails.
			try {
				Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
				Logger.logInfoPair(TAG, StringDecoder.decode("") + data);
				try {
					if (data != null) {
						Analytics.logEvent(AppCore.getInstance().getContext(),
								StringDecoder.decode(""));
					}
					Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
					GoogleSignInAccount account = task.getResult(ApiException.class);
					String uid = account.getId();
					String email = account.getEmail();
					LoginHelper.getInstance().bindGoogleAccount(AppCore.getInstance().getContext(), uid, email,
							new ResultCallback() {
								@Override
								public void onSuccess() {
									setSettingFlagFromListener(TopActivity.this, false);
								}

								@Override
								public void onFailure() {
									setSettingFlagFromListener(TopActivity.this, false);
								}
							});
					Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
				} catch (Throwable throwable) {
					ToastUtils.showShortToast(this, LangResolver.LOGIN_FAILED_TEXT);
					Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
					updateSettingFlag(false);
				}
			} catch (Exception e) {
				// Reached when the logging before the inner try, or the inner catch itself,
				// throws; it shows the same failure toast and also clears the flag.
				ToastUtils.showShortToast(this, LangResolver.LOGIN_FAILED_TEXT);
				Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
				updateSettingFlag(false);
			}
		}

		// QR scan result
		try {
			// Runs for every request code, including 1002; the ZXing helper returns null unless
			// requestCode is its own scan request code, so other results fall through. Non-null
			// contents report a successful scan. Null contents, as from a cancelled scan, report
			// failure only when SettingMng says a scan is pending.
			IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
			if (result != null) {
				if (result.getContents() != null) {
					SettingMng.getInstance().setScanResult(true, result.getContents());
				} else {
					if (SettingMng.getInstance().isScanPending()) {
						SettingMng.getInstance().setScanResult(false, null);
					}
				}
			}
		} catch (Throwable th) {
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Only the DAILY_CASH type deactivates the panel controller here;
		// DAILY_CASH_USE_LOGIN_DATA binds the same controller but does not deactivate it.
		if (activityType == ActivityUtils.TopActivityType.DAILY_CASH.value) {
			ActivityPanelController.getInstance().setActive(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// contentLayout is built with the application context rather than the activity.
		// setContentView runs before handleIntent, so panels are added to a layout already
		// attached to the window.
		appContext = getApplicationContext();
		contentLayout = new RelativeLayout(appContext, null);
		WindowUtils.setTransparent(getWindow());
		setContentView(contentLayout);
		handleIntent(appContext);
	}

	/**
	 * Hands the binding to PopupLoader.start, the same singleton that drives the single-image and
	 * web-view panels.
	 */
	public void showActivity() {
		ActivitysBinding itemActivitysBinding = ActivitysBinding.inflate(getLayoutInflater());
		PopupLoader.getInstance().start(this, itemActivitysBinding);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(itemActivitysBinding.getRoot(), lp);
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	public void showBindPhone() {
		RegisterLoginBinding registerLoginB = RegisterLoginBinding.inflate(getLayoutInflater());
		LoginHelper.getInstance()
				.setupLoginView(this, registerLoginB, 3);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.addView(registerLoginB.getRoot(), lp);
		Analytics.logEvent(AppCore.getInstance().getContext(), StringDecoder.decode(""));
		AnalyticsLogger.logEventWithParams(StringDecoder.decode(""),
				TopActivity.class.getName());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call at the end of handleIntent.
		AppActivityManager.getInstance().unregister(this);
	}

	/**
	 * Runs on the main thread per the annotation, so calling finish here is allowed. A value of
	 * 100 only logs, whatever the type. A value of 900 closes the activity only when it was opened
	 * as REGISTER; finish then skips the SettingMng reset, since REGISTER is not a settings type.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(IntBox message) {
		try {
			if (message.getValue() == 100) {
				Logger.logInfoPair(TAG,
						StringDecoder.decode(""));
			}
			if (activityType == ActivityUtils.TopActivityType.REGISTER.value) {
				if (message.getValue() == 900) {
					Logger.logInfoPair(TAG, StringDecoder.decode(""));
					finish();
				}
			}
		} catch (Throwable th) {
			Logger.logErrorWithSeparator(TAG,
					StringDecoder.decode("") + th.toString());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults) {
		// For request code 87000, a granted first permission returns control to
		// SettingMng.requestCameraPermission. A denied result, or an empty one such as an
		// interrupted request produces, shows a toast. Other request codes are ignored.
		if (requestCode == 87000) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				SettingMng.getInstance().requestCameraPermission(this);
			} else {
				ToastUtils.showShortToast(this, LangResolver.langText74);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
