/*
 * Click handler for a cover image. On click it adds a decoded prefix to the stored link where
 * needed, then passes the link to UrlActionHandler with a PageLinkActionCallback, which reads this
 * listener's public fields to launch a game and drive its spinner.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.view.View;

import app.strings.StringDecoder;

import app.binding.ActivitySingleBinding;

public class PageLinkClickListener implements View.OnClickListener {
    public final PopupLoader popupLoader;
    public final String linkUrl;
    public final Activity activity;
    public final ActivitySingleBinding binding;

    public PageLinkClickListener(final PopupLoader popupLoader, final String linkUrl, final Activity activity, final ActivitySingleBinding binding) {
        super();
        this.popupLoader = popupLoader;
        this.linkUrl = linkUrl;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View arg0) {
        // The prefix is added only when the link neither starts with the first decoded value nor
        // contains the second.
        boolean startsWithUrl = this.linkUrl.startsWith(StringDecoder.decode(""));
        String url = this.linkUrl;
        if (!startsWithUrl) {
            if (!(url.contains(StringDecoder.decode("")))) {
                url = StringDecoder.decode("") + url;
            }
        }
        UrlActionHandler.handleUrl(this.activity, url, new PageLinkActionCallback(this));
    }
}
