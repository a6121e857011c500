/*
 * Click handler installed on the retry text when a successful page-data response carries no
 * groups. It hides the retry text, then calls loadPageData again with the same activity, binding
 * and completion listener that the owning callback was created with.
 */
package com.nordatec.game.center.bus;

import android.view.View;

public class MainPageController$PlaylistLoadCallback$RetryClickListener implements View.OnClickListener {

    public final MainPageController$PlaylistLoadCallback outer;

    public MainPageController$PlaylistLoadCallback$RetryClickListener(MainPageController$PlaylistLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.binding.mainBinding.gameLoadRetryText.setVisibility(View.GONE);
        outer.controller.loadPageData(outer.activity, outer.binding, outer.onComplete);
    }
}
