package com.nordatec.game.center.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The bridge an H5 page reaches from JavaScript. It knows the URL the WebView shows (mainURL, a
 * local copy or the remote page) and the page's source URL (mainSrcURL); the page may ask for both
 * and show or hide the native close icon.
 * JavaScript calls arrive on the WebView's bridge thread; UI work goes to the activity's UI thread.
 */
public class JSInterface {

    public interface CloseIconListener {
        void onCloseIcon(boolean show);
    }

    private final Activity activity;
    private volatile String mainURL;
    private volatile String mainSrcURL;
    private CloseIconListener closeIconListener;

    public JSInterface(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getMainURL() {
        return mainURL;
    }

    public void setMainURL(String mainURL) {
        this.mainURL = mainURL;
    }

    @JavascriptInterface
    public String getMainSrcURL() {
        return mainSrcURL;
    }

    public void setMainSrcURL(String mainSrcURL) {
        this.mainSrcURL = mainSrcURL;
    }

    public void setCloseIconListener(CloseIconListener listener) {
        this.closeIconListener = listener;
    }

    @JavascriptInterface
    public void showCloseIcon(final boolean show) {
        final CloseIconListener listener = closeIconListener;
        if (listener != null && activity != null) {
            activity.runOnUiThread(() -> listener.onCloseIcon(show));
        }
    }
}
