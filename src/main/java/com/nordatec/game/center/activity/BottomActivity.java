/*
 * Shows one of several full-screen pages, chosen by an integer intent extra. onCreate sets up an
 * immersive window whose content is an empty RelativeLayout, then handleIntent maps the extra to a
 * show method. Each show method inflates the page's layout, hands the binding to a singleton
 * presenter or manager that wires it, and adds the root so it fills the container; most of them
 * also log an analytics event. The chosen type stays in activityType, where onResume and finish
 * read it to refresh and reset the shared cash-out manager for the two cash-out types. The
 * activity registers with AppActivityManager after its page is shown and unregisters in onDestroy.
 */
package com.nordatec.game.center.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.AnnouncePresenter;
import com.nordatec.game.center.bus.MessageMng;
import com.nordatec.game.center.bus.TakeMng;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;

import app.analytics.AnalyticsLogger;
import app.analytics.ReferEarnPresenter;
import app.analytics.RecordListActivityHelper;
import app.analytics.TransferPresenter;

import app.binding.AnnounceBinding;
import app.binding.AboutBinding;
import app.binding.CashOutBinding;
import app.binding.CustomerServiceBinding;
import app.binding.MyWalletBinding;
import app.binding.MessageBinding;
import app.binding.ReferEarnBinding;

import app.util.WindowUtils;
import app.util.Logger;

import app.bonus.DialogController;

import app.manager.AppActivityManager;

import app.model.IntBox;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomActivity extends BaseActivity {
    /**
     * Intent extra key whose int value picks the page in handleIntent.
     */
    public static final String EXTRA_ACTIVITY_TYPE = StringDecoder.decode("");
    public static final String TAG = BottomActivity.class.getName();

    public Context appContext;
    /**
     * Root view set as content; each show method adds its page here.
     */
    public RelativeLayout container;
    public Intent intent;
    /**
     * Defaults to REDEEM_POINT, which is also the value used when the intent lacks the extra.
     * finish and onResume compare against it later.
     */
    public int activityType = ActivityUtils.BottomActivityType.REDEEM_POINT.value;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super runs first, so BaseActivity's orientation handling happens before any views are
        // built.
        super.onCreate(savedInstanceState);

        appContext = this.getApplicationContext();
        // The container is built on the application context, not on the activity.
        container = new RelativeLayout(this.appContext, null);

        final Window window = this.getWindow();
        WindowUtils.setImmersive(window);

        // The content view is set before handleIntent, so each page is added to a container that
        // is already attached.
        this.setContentView(this.container);
        this.handleIntent(this.appContext);
    }

    public void handleIntent(Context context) {
        try {
            this.intent = this.getIntent();

            // getIntExtra returns the current field value when the extra is absent. For example,
            // an intent without the extra keeps REDEEM_POINT and shows the redeem page.
            this.activityType = this.intent.getIntExtra(EXTRA_ACTIVITY_TYPE, this.activityType);
            // These are independent ifs rather than else-if; every type constant is tested against
            // the same value, and only matching branches run.
            if (this.activityType == ActivityUtils.BottomActivityType.REDEEM_POINT.value) {
                showRedeemPoint();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.ANNOUNCE.value) {
                showAnnounce();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.CONTACT_US.value) {
                showContactUs();
            }

            if (this.activityType == ActivityUtils.BottomActivityType.MESSAGE.value) {
                showMessage();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.MY_WALLET.value) {
                showMyWallet();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.CASH_OUT.value) {
                showCashOut();
            }
            // The cash-out nav is set to withdraw history before showCashOut, so TakeMng already
            // holds it when it receives the binding. This type then shares the cash-out handling
            // in finish and onResume.
            if (this.activityType == ActivityUtils.BottomActivityType.CASH_OUT_HISTORY.value) {
                TakeMng.getInstance().setCashOutNav(TakeMng.CashOutNavType.CASH_OUT_NAV_WITHDRAW_HISTORY.value);
                showCashOut();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.ADD_CASH.value) {
            }
            if (this.activityType == ActivityUtils.BottomActivityType.REFER_EARN.value) {
                showReferEarn();
            }
            if (this.activityType == ActivityUtils.BottomActivityType.A_GENERA_ABOUT.value) {
                showAbout();
            }
            // Registration sits at the end of the try, so an exception from any show method skips
            // it and is only logged, while onDestroy still calls unregister.
            AppActivityManager.getInstance().register(this);
        } catch (Throwable e) {
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public final void showAnnounce() {
        // The layout is inflated with the activity's inflater, and the presenter wires the binding
        // before its root is attached.
        final AnnounceBinding ab = AnnounceBinding.inflate(getLayoutInflater());
        AnnouncePresenter.getInstance().show(this, ab);
        // MATCH_PARENT in both directions makes the page fill the whole container.
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(ab.getRoot(), lp);

        // The event name is decoded, and the class name is passed as its parameter.
        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    public final void showCashOut() {
        final CashOutBinding cab = CashOutBinding.inflate(getLayoutInflater());
        // TakeMng is a singleton, so its state outlives this activity; finish resets it for the
        // cash-out types.
        TakeMng.getInstance().show(this, cab);
        final ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(cab.getRoot(), clp);

        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    public final void showMessage() {
        final MessageBinding cab = MessageBinding.inflate(getLayoutInflater());

        // MessageMng sets up the message page from the binding before it is attached.
        MessageMng.getInstance().initView(this, cab);

        final ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(cab.getRoot(), clp);

        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    //兑换积分
    public final void showRedeemPoint() {
        Context appContext = this.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(appContext);
        // A plain layout is inflated through the application context with no parent. No presenter
        // wires it and no analytics event is logged, and the MATCH_PARENT params passed to addView
        // set its size.
        View v = inflater.inflate(R.layout.redeem_point, null);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(v, lp);
    }

    //我的钱包
    public final void showMyWallet() {
        final MyWalletBinding clb = MyWalletBinding.inflate(getLayoutInflater());
        // TransferPresenter binds the wallet page to this activity before its root is added.
        TransferPresenter.getInstance().bind(this, clb);
        final ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(clb.getRoot(), clp);

        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    public final void showContactUs() {
        final CustomerServiceBinding clb = CustomerServiceBinding.inflate(getLayoutInflater());
        // Only the back button of the customer-service page is wired here.
        RecordListActivityHelper.getInstance().bindBackButton(this, clb);
        final ViewGroup.LayoutParams clp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(clb.getRoot(), clp);

        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    //邀请好友
    public final void showReferEarn() {
        final ReferEarnBinding ria = ReferEarnBinding.inflate(getLayoutInflater());
        // ReferEarnPresenter binds the refer-and-earn page before it is added.
        ReferEarnPresenter.getInstance().bindPage(this, ria);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(ria.getRoot(), lp);

        AnalyticsLogger.logEventWithParams(StringDecoder.decode(""), BottomActivity.class.getName());
    }

    public final void showAbout() {
        final AboutBinding aa = AboutBinding.inflate(getLayoutInflater());
        // DialogController sets up the about page from the binding; unlike most pages, no
        // analytics event is logged here.
        DialogController.getInstance().setupDialog(this, aa);
        final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.container.addView(aa.getRoot(), lp);
    }

    @Override
    public void finish() {
        super.finish();
        // After the framework's finish, TakeMng is reset for the two cash-out types only; other
        // types leave it untouched.
        if (this.activityType == ActivityUtils.BottomActivityType.CASH_OUT.value || this.activityType == ActivityUtils.BottomActivityType.CASH_OUT_HISTORY.value) {
            TakeMng.getInstance().reset();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cash-out page is refreshed each time the activity returns to the foreground,
        // including the first resume after onCreate.
        if (this.activityType == ActivityUtils.BottomActivityType.CASH_OUT.value || this.activityType == ActivityUtils.BottomActivityType.CASH_OUT_HISTORY.value) {
            TakeMng.getInstance().refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister mirrors the register call at the end of handleIntent.
        AppActivityManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final IntBox event) {
    }
}
