/*
 * Progress listener for a game launch started from a cover click. At start it shows the spinner on
 * the listener's single-page layout; at finish it hides the spinner and closes the listener's
 * activity, reaching both through the chained PageLinkActionCallback and PageLinkClickListener.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;

import java.lang.ref.SoftReference;

import app.request.BaseRequestTask;

public class ProgressCallback implements BaseRequestTask.TaskListener {
    public final PageLinkActionCallback actionCallback;

    public ProgressCallback(final PageLinkActionCallback actionCallback) {
        super();
        this.actionCallback = actionCallback;
    }

    @Override
    public void onStart() {
        PopupLoader.setDetailVisibleOf(this.actionCallback.clickListener.popupLoader, this.actionCallback.clickListener.binding, true);
    }

    @Override
    public void onFinish() {
        PopupLoader.setDetailVisibleOf(this.actionCallback.clickListener.popupLoader, this.actionCallback.clickListener.binding, false);
        new SoftReference<>(this.actionCallback.clickListener.activity).get().finish();
    }
}
