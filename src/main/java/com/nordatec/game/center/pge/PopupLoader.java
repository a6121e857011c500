/*
 * Drives the main page through one shared instance. bindView stores the activity and
 * MainLayoutBinding, fills the avatar, name, ID and coin texts from stored settings, and wires
 * every button. Two buttons launch an activity by class name or show a toast. Five buttons open
 * sub-pages through PgActivityTool with a page type, the shop button shows a toast, and an
 * optional exit button resets preferences and restarts MainActivity. showToastMessage and
 * setSpinnerVisible read the fields that bindView sets, so bindView must run first. resetData
 * clears the name and ID, and the next bindView then generates them again.
 */
package com.nordatec.game.center.pge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.nordatec.game.center.MainActivity;
import com.nordatec.game.center.bus.BusDialogMng;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;

import app.strings.StringDecoder;

import app.analytics.AppPrefs;

import app.binding.MainLayoutBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.util.DeviceUtils;
import app.util.ViewRotator;
import app.util.Logger;

import app.bonus.AppSettings;
import app.bonus.PrefsHelper;

public class PopupLoader {

    /**
     * Replaced by every bindView call, so it always points at the most recently bound activity.
     */
    public Activity activity;
    /**
     * Replaced only when it is null or its referent has been cleared. It can therefore still hold
     * an earlier activity while that one is reachable.
     */
    public SoftReference<Activity> activityRef;
    public MainLayoutBinding binding;

    public final static String logTag = "";

    // Holds the shared instance
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call.
         */
        public static PopupLoader INSTANCE = new PopupLoader();

        public static PopupLoader getInstance() {
            return INSTANCE;
        }
    }

    public static PopupLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void startActivityByName(Context context, String clsName) {
        try {
            // Stops the BusDialogMng service before launching. FLAG_ACTIVITY_NEW_TASK is needed
            // because the callers pass an application context, not an activity. A failed
            // Class.forName or startActivity is caught and only logged.
            BusDialogMng.getInstance().stopService(context);
            Intent itnLaunchActiivty = new Intent();
            itnLaunchActiivty.setClass(context, Class.forName(clsName));
            itnLaunchActiivty.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itnLaunchActiivty);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.toString());
        }
    }

    public final void openMainPage(Context context) {
        // The target class name is produced by StringDecoder at call time.
        final String clsName = StringDecoder.decode("");
        this.startActivityByName(context, clsName);
    }

    public final void showToast(Context context) {
        this.showToastMessage(context);
    }

    public final void showToastMessage(Context context) {
        String strMessage;
        if (LangResolver.isBrazilLang()) {
            strMessage = StringDecoder.decode("");
            // Uses the stored activity rather than the context argument, so a call before bindView
            // fails. Only the message text depends on the language check.
            Toast.makeText(this.activity.getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
        } else {
            strMessage = StringDecoder.decode("");
            Toast.makeText(this.activity.getApplicationContext(), strMessage, Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshTitle(Context context) {
        // The null check lets PageCcActivity.onResume call this before any main page has been
        // bound.
        if (this.binding != null) {
            CharSequence cs = PrefsHelper.getStoredValue(context);
            this.binding.coinNumber.setText(cs);
        }
    }

    public void setSpinnerVisible(boolean isVisible) {
        // Any failure here, including a null binding before bindView, is caught and logged instead
        // of thrown.
        try {
            if (isVisible) {
                this.binding.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(this.binding.loading);
            } else {
                this.binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(this.binding.loading);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(logTag, StringDecoder.decode("") + e.toString());
        }
    }

    public void bindView(final Activity activity, MainLayoutBinding binding) {

        // The click listeners below capture this application context, not the activity.
        final Context context = activity.getApplicationContext();

        this.activity = activity;
        if (this.activityRef == null || this.activityRef.get() == null)
            activityRef = new SoftReference<>(activity);

        this.binding = binding;

        PrefsHelper.saveOnce(this.activity.getApplicationContext(), StringDecoder.decode(""));

        this.binding.topLeftPic.setImageResource(R.drawable.avatar_female);
        // Fills the display name with a random tip only while it is stored empty. The name then
        // stays the same across launches until resetData clears it.
        if (AppSettings.getPromoText(context).length() == 0) {
            AppSettings.setPromoText(context, PrefsHelper.getRandomTip());
        }
        this.binding.userName.setText(AppSettings.getPromoText(context));

        // The user ID works the same way, using the device's unique ID when the stored text is
        // empty.
        if (AppSettings.getStoredText(context).length() == 0) {
            AppSettings.setStoredText(context, DeviceUtils.getUniqueId(context));
        }
        this.binding.userId.setText(AppSettings.getStoredText(context));

        CharSequence cs = PrefsHelper.getStoredValue(context);
        this.binding.coinNumber.setText(cs);

        this.binding.gameA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainPage(context);
            }
        });

        this.binding.gameB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(context);
            }
        });

        this.binding.setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each sub-page button passes the PageActivityType value that
                // PageCcActivity.dispatchPage compares against.
                PgActivityTool.openPage(activity, InstanceHolder.getInstance(), PgActivityTool.PageActivityType.SETTING.value);
            }
        });

        this.binding.message.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PgActivityTool.openPage(activity, InstanceHolder.getInstance(), PgActivityTool.PageActivityType.MESSAGE.value);
            }
        });

        this.binding.rule.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PgActivityTool.openPage(activity, InstanceHolder.getInstance(), PgActivityTool.PageActivityType.RULE.value);
            }
        });
        this.binding.bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PgActivityTool.openPage(activity, InstanceHolder.getInstance(), PgActivityTool.PageActivityType.BONUS.value);
            }
        });
        this.binding.module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PgActivityTool.openPage(activity, InstanceHolder.getInstance(), PgActivityTool.PageActivityType.MODULE.value);
            }
        });
        this.binding.shop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToastMessage(context);
            }
        });

        // The exit button is shown and wired only when AppCore has a state with exit enabled.
        // Otherwise its visibility is left as the layout defines it.
        if (AppCore.getInstance().getState() != null && AppCore.getInstance().getState().isExitEnabled())
        {
            this.binding.exit.setVisibility(View.VISIBLE);
            this.binding.exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resets these preferences to fixed values, starts MainActivity in a new task,
                    // and then finishes the bound activity.
                    AppPrefs.setSoundOn(context, false);
                    AppPrefs.setTipCount(context, -1);
                    AppPrefs.setRegion(context, "");
                    AppPrefs.setLaunchCount(context, 0);
                    AppPrefs.setDebugMode(context, false);
                    Intent intent = new Intent();
                    intent.setClass(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    SoftReference<Activity> actRef = new SoftReference<Activity>(activity);
                    actRef.get().finish();
                }
            });
        }
    }

    public void resetData(Context context) {
        // Empty strings make the length() == 0 checks in bindView regenerate the name and ID on
        // the next bind.
        AppSettings.setStoredText(context, "");
        AppSettings.setPromoText(context, "");
    }
}
