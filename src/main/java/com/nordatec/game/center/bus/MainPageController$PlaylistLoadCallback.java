/*
 * Handles the first page-data response: it parses the channel response, stamps the request time
 * and branches on the response code. On success it stores the groups, resets group and child
 * selection to zero, binds the header and search bar, and notifies the completion listener. It
 * then either shows the empty state with a retry handler or builds the primary list and loads the
 * first tab. On failure it logs the message, records an analytics event and installs a retry
 * handler that reloads the page.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.strings.StringDecoder;

import app.analytics.Analytics;

import app.binding.ActivityMainBinding;

import app.request.BaseRequestTask;

import app.json.ChannelResponse;

import app.model.CategoryNode;

import app.util.Logger;

public class MainPageController$PlaylistLoadCallback implements BaseRequestTask.ResultCallback {

    public final Context context;
    public final ActivityMainBinding binding;
    public final Activity activity;
    public final MainPageController.OnCompleteListener onComplete;
    public final MainPageController controller;

    public MainPageController$PlaylistLoadCallback(
            MainPageController controller,
            Context context,
            ActivityMainBinding binding,
            Activity activity,
            MainPageController.OnCompleteListener onComplete) {
        this.controller = controller;
        this.context = context;
        this.binding = binding;
        this.activity = activity;
        this.onComplete = onComplete;
    }

    @Override
    public void onResult(String result, BaseRequestTask task) {
        ChannelResponse parsed = new ChannelResponse(result);
        controller.setLastRequestTime(System.currentTimeMillis());

        if (StringDecoder.decode("").equals(parsed.getCode())) {
            // 埋点
            Analytics.logEvent(context, StringDecoder.decode("").replace(StringDecoder.decode(""), StringDecoder.decode("")));

            List<CategoryNode> groups = parsed.getItems();
            controller.setGroupList(groups);
            // Both indices reset to 0, so each load starts from the first group and child; the
            // default tab below relies on index 0.
            controller.setGroupIndex(0);
            controller.setChildIndex(0);

            controller.bindHeaderData(context, binding);
            controller.setupSearchBar(activity, binding);

            // onComplete is optional and runs on every successful response, even when the list is
            // empty, before any tabs are built.
            if (onComplete != null) {
                onComplete.onComplete();
            }

            // A null or empty list takes the retry branch instead of indexing groups.get(0) below.
            if (controller.getGroupList() == null || controller.getGroupList().size() == 0) {
                controller.applyTabVisibilityByType(binding, StringDecoder.decode(""));
                binding.mainBinding.gameLoadRetryText.setOnClickListener(new MainPageController$PlaylistLoadCallback$RetryClickListener(this));
            } else {
                // With the index at 0, this is the first group's description; a three-group list
                // therefore opens on the tab of groups.get(0).
                String defaultTab = groups.get(controller.getGroupIndex()).getDescription();
                controller.setupPrimaryList(activity, binding, groups);
                controller.applyTabVisibilityByType(binding, defaultTab);
                // Visibility is applied before the content loads, in the same order onNavClick
                // uses.
                controller.loadTabContent(activity, binding, groups, defaultTab);
            }

        } else {
            Logger.logErrorWithSeparator(MainPageController.getEmptyString(), StringDecoder.decode("") + parsed.getMsg());

            // 埋点
            Analytics.logEvent(context, StringDecoder.decode("").replace(StringDecoder.decode(""), StringDecoder.decode("")));

            controller.applyTabVisibilityByType(binding, StringDecoder.decode(""));
            // The retry listener reuses this callback's captured activity, binding and onComplete,
            // so a retry repeats the same load.
            binding.mainBinding.gameLoadRetryText.setOnClickListener(new MainPageController$PlaylistLoadCallback$HideViewClickListener(this));
        }
    }
}
