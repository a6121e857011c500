/*
 * Reacts to a navigation click by selecting a group and then either reusing the cached group list
 * or fetching a fresh one. It plays a click sound and logs the screen size. It ignores a repeat
 * click on the current group unless that group is the reclickable tab, and otherwise updates the
 * group index and tab visibility before deciding. A fresh fetch runs a ParamsSignTask on the
 * cached executor, with ReloadResponseCallback handling the data and LoadingStateCallback driving
 * the progress indicator.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import app.adapter.NavListAdapter;

import app.strings.StringDecoder;

import app.analytics.SoundPlayer;

import app.binding.ActivityMainBinding;

import app.request.ParamsSignTask;

import app.model.CategoryNode;

import app.util.Logger;
import app.util.ThreadUtils;

import app.core.AppCore;

public class MainPageController$ItemSelectListener implements NavListAdapter.OnNavClickListener {

    public final Context context;
    /**
     * Raw list indexed by the clicked position; entries are cast to CategoryNode, so it must hold
     * only those and cover every position the adapter reports.
     */
    public final List groups;
    public final ActivityMainBinding binding;
    public final Activity activity;
    public final MainPageController controller;

    public MainPageController$ItemSelectListener(MainPageController controller, List groups, ActivityMainBinding binding, Context context, Activity activity) {
        this.controller = controller;
        this.groups = groups;
        this.binding = binding;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onNavClick(int position, View view) {
        SoundPlayer.getInstance().playClick();

        Logger.logInfoPair(MainPageController.getEmptyString(), StringDecoder.decode("") + ScreenUtils.getScreenWidth() + StringDecoder.decode("") + ScreenUtils.getScreenHeight());

        controller.getGroupIndex();
        // Names are lower-cased before the comparison, so the match does not depend on the letter
        // case of the group name.
        boolean isReclickableTab = StringDecoder.decode("").equals(
                ((CategoryNode) groups.get(position)).getName().toLowerCase());
        boolean isCounterTab = StringDecoder.decode("").equals(
                ((CategoryNode) groups.get(position)).getName().toLowerCase());

        // Re-clicking the selected group does nothing more, except for the reclickable tab, which
        // falls through so it can trigger a reload; the sound and log above still run.
        if (position == controller.getGroupIndex() && !isReclickableTab) {
            return;
        }

        controller.setGroupIndex(position);
        // The tab key is the group's description, not its name, and it is read after
        // setGroupIndex, so it reflects the clicked position.
        String tab = ((CategoryNode) groups.get(controller.getGroupIndex())).getDescription();
        controller.applyTabVisibilityByType(binding, tab);

        // Reload when the data is stale, while loading on the reclickable tab,
        // or when the counter tab has pending updates past the retry interval.
        boolean needReload = (System.currentTimeMillis() - controller.getLastRequestTime()) > controller.getRequestTimeout()
                || (isReclickableTab && controller.isLoading())
                || (isCounterTab && (AppCore.getInstance().getState().getAttempts().get() > 0)
                && (System.currentTimeMillis() - controller.getLastRequestTime()) > controller.getRetryInterval());

        // Example: with the last request at 1000 ms and now at 5000 ms, elapsed is 4000, so the
        // staleness clause holds only if getRequestTimeout() is below 4000.
        if (needReload) {
            // The attempts counter is zeroed before the request, so the counter-tab clause needs
            // new attempts before it can fire again.
            AppCore.getInstance().getState().getAttempts().set(0);
            Logger.logInfoPair(MainPageController.getEmptyString(), StringDecoder.decode(""));
            ParamsSignTask task = new ParamsSignTask(
                    context,
                    new MainPageController$ItemSelectListener$ReloadResponseCallback(this, tab));
            // The listener is attached before the task is started, so its start and finish hooks
            // are in place for this run.
            task.setListener(new MainPageController$ItemSelectListener$LoadingStateCallback(this));
            task.executeOnExecutor(ThreadUtils.cachedExecutor);
        } else {
            Logger.logInfoPair(MainPageController.getEmptyString(), StringDecoder.decode(""));
            // Without a reload, the controller's cached group list is used rather than the groups
            // field captured when this listener was built.
            controller.loadTabsByType(activity, binding, controller.getGroupList(), tab);
        }
    }
}
