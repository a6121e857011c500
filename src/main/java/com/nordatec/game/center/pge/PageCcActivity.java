/*
 * One activity class hosts every page of the game center. onCreate installs an empty
 * RelativeLayout as the content view and calls dispatchPage. dispatchPage reads the page-type
 * extra, inflates the matching binding, hands it to that page's singleton controller for wiring,
 * and adds the binding's root to the layout so it fills it. Only the MAIN page registers with
 * AppActivityManager, refreshes the coin text through PopupLoader on each resume, reacts to IntBox
 * events, and on destroy unregisters itself and HtmlUpdateReceiver. The other pages only get their
 * view built.
 */
package com.nordatec.game.center.pge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.nordatec.game.center.activity.BaseActivity;

import app.strings.StringDecoder;

import app.analytics.HtmlUpdateReceiver;

import app.binding.DailyBonusBinding;
import app.binding.CmmBoxBinding;
import app.binding.MailBoxBinding;
import app.binding.MainLayoutBinding;
import app.binding.PgcSettingBinding;
import app.binding.PgcRuleBinding;

import app.util.Logger;
import app.util.WindowUtils;

import app.bonus.CloseController;
import app.bonus.BottomMenuController;
import app.bonus.AboutController;
import app.bonus.SettingController;
import app.bonus.BonusSignPresenter;

import app.manager.AppActivityManager;

import app.model.IntBox;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PageCcActivity extends BaseActivity {

    /**
     * Log tag used when dispatchPage catches a failure.
     */
    public static final String TAG = PageCcActivity.class.getName();
    /**
     * Key of the int extra that selects which page this activity shows.
     */
    public static final String EXTRA_PAGE_TYPE = StringDecoder.decode("");

    public RelativeLayout rootLayout;
    public Context appContext;
    /**
     * Starts as MAIN, so an intent without the extra shows the main page. The same value is the
     * fallback passed to getIntExtra.
     */
    public int pageType = PgActivityTool.PageActivityType.MAIN.value;
    public Intent intent;

    // Shows the page chosen by the page type extra of the launching intent
    public void dispatchPage(final Context context) {
        try {
            intent = getIntent();
            // getIntExtra returns the current pageType when the extra is missing. For example, a
            // plain launch keeps MAIN.
            this.pageType = intent.getIntExtra(PageCcActivity.EXTRA_PAGE_TYPE, this.pageType);

            if (this.pageType == PgActivityTool.PageActivityType.MAIN.value) {
                // The guard stops the same instance from being registered twice with the manager.
                // onDestroy removes it again for MAIN only.
                if (!AppActivityManager.getInstance().containsActivity(this)) {
                    AppActivityManager.getInstance().addActivity(this);
                }
                this.showMainPage();
            }

            // Each type is tested with its own if. A value that matches no type leaves the root
            // layout empty, with nothing shown.
            if (this.pageType == PgActivityTool.PageActivityType.SETTING.value) {
                this.showSettingPage();
            }
            if (this.pageType == PgActivityTool.PageActivityType.MESSAGE.value) {
                this.showMessagePage();
            }
            if (this.pageType == PgActivityTool.PageActivityType.RULE.value) {
                this.showRulePage();
            }
            if (this.pageType == PgActivityTool.PageActivityType.BONUS.value) {
                this.showBonusPage();
            }

            if (this.pageType == PgActivityTool.PageActivityType.MODULE.value) {
                this.showModulePage();
            }
        } catch (Throwable ex) {
            // Any throwable from inflating or binding a page is only logged. The activity then
            // stays open with whatever was added so far instead of crashing onCreate.
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + ex.toString());
        }
    }

    /**
     * Builds the daily-bonus page. BonusSignPresenter receives the activity and binding before the
     * view is attached.
     */
    public final void showBonusPage() {

        DailyBonusBinding binding = DailyBonusBinding.inflate(this.getLayoutInflater());

        final BonusSignPresenter presenter = BonusSignPresenter.getInstance();
        presenter.bindPage(this, binding);

        // MATCH_PARENT in both directions makes the page fill the root RelativeLayout. Every show
        // method uses the same params.
        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * Builds the mail page and lets CloseController wire its views.
     */
    public final void showMessagePage() {

        MailBoxBinding binding = MailBoxBinding.inflate(this.getLayoutInflater());

        final CloseController controller = CloseController.getInstance();
        controller.bind(this, binding);

        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * Builds the rule page, wired by AboutController.
     */
    public final void showRulePage() {

        PgcRuleBinding binding = PgcRuleBinding.inflate(this.getLayoutInflater());

        final AboutController controller = AboutController.getInstance();
        controller.bind(this, binding);

        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * Builds the module page, wired by BottomMenuController.
     */
    public final void showModulePage() {

        CmmBoxBinding binding = CmmBoxBinding.inflate(this.getLayoutInflater());

        final BottomMenuController controller = BottomMenuController.getInstance();
        controller.bind(this, binding);

        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * Builds the setting page, wired by SettingController.
     */
    public final void showSettingPage() {

        PgcSettingBinding binding = PgcSettingBinding.inflate(this.getLayoutInflater());

        final SettingController controller = SettingController.getInstance();
        controller.bind(this, binding);

        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * Builds the main page. PopupLoader keeps this activity and binding for later refreshTitle and
     * toast calls.
     */
    public final void showMainPage() {

        MainLayoutBinding binding = MainLayoutBinding.inflate(this.getLayoutInflater());

        final PopupLoader loader = PopupLoader.getInstance();
        loader.bindView(this, binding);

        ViewGroup.LayoutParams viewLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.rootLayout.addView(binding.getRoot(), viewLayoutParams);
    }

    /**
     * EventBus delivers the event on the main thread. Only a MAIN page acts on it: values 300 and
     * 301 clear the stored name and ID texts, so the next bindView creates them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntBox intBox) {

        if (this.pageType == PgActivityTool.PageActivityType.MAIN.value) {

            if (intBox.getValue() == 300 || intBox.getValue() == 301)
                PopupLoader.getInstance().resetData(getApplicationContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        // The root layout must exist before dispatchPage runs, because every show method adds its
        // view to it.
        this.rootLayout = new RelativeLayout(this.appContext, null);

        WindowUtils.setImmersive(getWindow());
        // The window is made immersive before the content view is set. The page itself is added
        // afterwards by dispatchPage.
        this.setContentView(this.rootLayout);

        dispatchPage(appContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release the activities
        if (this.pageType == PgActivityTool.PageActivityType.MAIN.value) {
            // Undoes the registration that dispatchPage did for the MAIN page. Other page types
            // never registered, so they skip this.
            AppActivityManager.getInstance().removeActivity(this);
            HtmlUpdateReceiver.getInstance().unregister(this.getApplicationContext());
        }
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour, which finishes this page.
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.pageType == PgActivityTool.PageActivityType.MAIN.value) {
            // Reloads the coin text each time the main page returns to the front, so a value
            // changed on another page is shown.
            PopupLoader.getInstance().refreshTitle(this.getApplicationContext());
        }
    }
}
