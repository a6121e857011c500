/*
 * Handles the response to a tab reload started by the item-select listener. It parses the channel
 * response and records the request time. On a matching code it stores the new groups and loads the
 * tab captured at construction; otherwise it logs the server message.
 */
package com.nordatec.game.center.bus;

import java.util.List;

import app.strings.StringDecoder;

import app.request.BaseRequestTask;

import app.json.ChannelResponse;

import app.model.CategoryNode;

import app.util.Logger;

public class MainPageController$ItemSelectListener$ReloadResponseCallback implements BaseRequestTask.ResultCallback {

    public final MainPageController$ItemSelectListener outer;

    public final String tab;

    public MainPageController$ItemSelectListener$ReloadResponseCallback(MainPageController$ItemSelectListener outer, String tab) {
        this.outer = outer;
        this.tab = tab;
    }

    @Override
    public void onResult(String result, BaseRequestTask task) {
        ChannelResponse parsed = new ChannelResponse(result);
        // The time is stamped before the code check, so a failed reload still resets the staleness
        // timer that onNavClick compares against.
        outer.controller.setLastRequestTime(System.currentTimeMillis());

        if (StringDecoder.decode("").equals(parsed.getCode())) {
            List<CategoryNode> groups = parsed.getItems();
            outer.controller.setGroupList(groups);
            outer.controller.loadTabsByType(outer.activity, outer.binding, groups, tab);
            // The loading flag is cleared only on success, so after an error the reclickable-tab
            // branch of onNavClick can still request a reload.
            outer.controller.loading = false;
        } else {
            Logger.logErrorWithSeparator(MainPageController.getEmptyString(), StringDecoder.decode("") + parsed.getMsg());
        }
    }
}
