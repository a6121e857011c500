/*
 * Shows either the share action page or the login layout inside a RelativeLayout root, chosen by
 * the type extra of the launch intent. onCreate builds the root, makes the window immersive, sets
 * the root as the content view and then calls handleIntent. Only A_GENERA_SHARE leads to the share
 * page, which BottomActionController sets up; any other value, including the REDEEM_POINT default
 * used when the extra is absent, shows the login layout and logs an analytics event. Exceptions
 * during dispatch are logged and leave the activity open.
 */
package com.nordatec.game.center.activity;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordatec.game.center.bus.ActivityUtils;
import com.magic.winner.ayx.R;

import app.strings.StringDecoder;

import app.analytics.AnalyticsLogger;

import app.binding.JumpActBinding;

import app.util.WindowUtils;
import app.util.Logger;

import app.bonus.BottomActionController;

public class LoginActivity extends BaseActivity {
    public static final String typeExtraKey = StringDecoder.decode("");
    public static final String logTag = LoginActivity.class.getName();
    public Context appContext;
    public Intent intent;
    public RelativeLayout rootLayout;
    /**
     * Asks BottomActionController to set up the share actions in the binding before attaching it
     * full size to rootLayout.
     */
    public final void showShareView() {
        final JumpActBinding binding = JumpActBinding.inflate(getLayoutInflater());
        BottomActionController.getInstance().setupActions(this, binding, ActivityUtils.BottomActivityType.A_GENERA_SHARE.value);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(binding.getRoot(), layoutParams);

    }

    /**
     * Fallback when the intent has no type extra; since only the share type is checked, this
     * default leads to the login view.
     */
    public int activityType = ActivityUtils.BottomActivityType.REDEEM_POINT.value;
    public void handleIntent(final Context applicationContext) {
        try {
            intent = getIntent();
            activityType = intent.getIntExtra(typeExtraKey, activityType);
            if (activityType == ActivityUtils.BottomActivityType.A_GENERA_SHARE.value) {
                showShareView();
            } else {
                showLoginView();
            }
        } catch (Throwable t) {
            // Catching Throwable keeps the activity alive; only the exception text is logged.
            Logger.logInfoWithSeparator(logTag, StringDecoder.decode("") + t.toString());
        }
    }

    public final void showLoginView() {
        final LayoutInflater sysLayoutInfalacter = LayoutInflater.from(getApplicationContext());
        // Inflating with a null parent drops the layout root's XML layout parameters, so the
        // MATCH_PARENT params given to addView decide its size.
        final View loginView = sysLayoutInfalacter.inflate(R.layout.login, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        rootLayout.addView(loginView, layoutParams);


        AnalyticsLogger
                .logEventWithParams(StringDecoder.decode("")
                        , LoginActivity.class.getName());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * rootLayout has to be created and installed as the content view before handleIntent, because
     * both views it can show are added into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        rootLayout = new RelativeLayout(appContext, null);
        WindowUtils.setImmersive(getWindow());
        setContentView(rootLayout);
        handleIntent(appContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
