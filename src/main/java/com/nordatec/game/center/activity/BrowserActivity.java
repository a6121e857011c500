/*
 * Hosts a full-screen WebView page in an activity whose whole layout is built in code on a
 * RelativeLayout. onCreate reads the target and source URLs from the launching intent, then calls
 * initWebView to build the WebView. It can add a loading overlay, registers with
 * AppActivityManager, shows a close button and then loads the URL. Page events from the client
 * that WebActMng sets up, and close-icon requests from the JSInterface bridge, drive the overlay
 * and close button through the static accessors at the end of the class. Back and close actions
 * notify a WebActMng listener keyed by an intent extra, and onDestroy undoes the volume change and
 * detaches the WebView.
 */
package com.nordatec.game.center.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.mng.WebActMng;
import com.nordatec.game.center.web.JSInterface;
import com.magic.winner.ayx.R;

import androidx.core.content.ContextCompat;

import app.strings.StringDecoder;

import app.analytics.AppPrefs;

import app.core.AppCore;

import app.util.DeviceUtils;
import app.util.WindowUtils;
import app.util.Logger;
import app.util.VolumeUtils;

import app.manager.AppActivityManager;

import app.model.IntBox;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowserActivity extends Activity {

    /**
     * Intent extra keys: the URL extra is read by onCreate and loadUrl, the source URL by
     * onCreate, the web key by initWebView, handleClose and onBackPressed, and the title by
     * initWebView.
     */
    public static final String EXTRA_URL     = StringDecoder.decode("");
    public static final String EXTRA_SRC_URL = StringDecoder.decode("");
    public static final String EXTRA_WEB_KEY = StringDecoder.decode("");
    public static final String EXTRA_TITLE   = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static final String TAG = BrowserActivity.class.getName();

    public Context                 context;
    public RelativeLayout          rootLayout;
    public WebView                 webView;
    /**
     * Set from the intent in onCreate and loadUrl, and replaced again from an intent extra in
     * every onPageFinished callback.
     */
    public String                  url;
    public ConstraintLayout        loadingView;
    public String                  webKey;
    /**
     * Read from the same EXTRA_WEB_KEY extra as webKey; handleClose and onBackPressed compare it
     * with a fixed string to choose between direct back/finish handling and the confirmation
     * dialog.
     */
    public String                  type;
    public JSInterface             jsInterface;
    public AppCompatImageView      closeButton;
    public String                  srcUrl;
    public String                  dialogTitle = StringDecoder.decode("");
    /**
     * True only while this instance has raised the volume in setKeepScreenOn, so the matching
     * lowering happens at most once.
     */
    public boolean                 keepScreenOn = false;
    /**
     * True between addLoadingView and the next removeLoadingView; onPageFinished reads it to
     * decide whether to hide the overlay.
     */
    public boolean                 loadingShown = false;

    /**
     * Adjusts volume and does not touch the screen. With on=true and the sound preference off, it
     * raises the volume and records that in keepScreenOn. With on=false, it lowers the volume only
     * if this instance raised it. For example, with sound off, initWebView's true call raises the
     * volume and onDestroy's false call lowers it; with sound on, both calls do nothing.
     */
    public final void setKeepScreenOn(boolean on) {
        try {
            Context context = AppCore.getInstance().getContext();
            boolean soundOn = AppPrefs.isSoundOn(context);
            if (!soundOn && on) {
                VolumeUtils.adjustVolume(context, true);
                keepScreenOn = true;
            }
            if (!on && keepScreenOn) {
                keepScreenOn = false;
                VolumeUtils.adjustVolume(context, false);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Detaches the WebView from rootLayout, clears its history and cache, loads a fixed string and
     * drops the reference. It then removes this webKey's WebActMng listener and unregisters from
     * AppActivityManager. Any exception is swallowed so that onDestroy completes.
     */
    public void releaseWebView() {
        try {
            if (webView != null) {
                rootLayout.removeView(webView);
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl(StringDecoder.decode(""));
                webView.clearView();
                webView = null;
                Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
            }

            if (webKey != null) {
                if (WebActMng.getListener(webKey) != null) {
                    WebActMng.removeListener(webKey);
                }
            }

            AppActivityManager.getInstance().unregister(this);
        } catch (Throwable e) {
        }
    }

    /**
     * The flag is cleared before the views are touched, so isLoadingShown reports false even if
     * removal throws. Removal is skipped when no overlay exists or it is already detached.
     */
    public final void removeLoadingView() {
        loadingShown = false;
        try {
            if (loadingView != null && loadingView.getParent() != null) {
                rootLayout.removeView(loadingView);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Builds the WebView with the given context and lets WebActMng apply its settings. It then
     * wires a chrome client that sends load progress to the overlay's progress bar, a JSInterface
     * bridge that can toggle the close button, and a WebActMng page callback that shows or hides
     * the overlay. It depends on onCreate having already read url and srcUrl, because both are
     * handed to the bridge here. Content debugging is enabled only when logging is on and the app
     * is debuggable.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebView(Context context) {
        try {
            type = getIntent().getStringExtra(EXTRA_WEB_KEY);
            dialogTitle = getIntent().getStringExtra(EXTRA_TITLE);
            webView = new WebView(context);

            WebActMng.initWebView(webView);

            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            final WebChromeClient wcClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    try {
                        // removeLoadingView keeps the reference, so an overlay that has been
                        // detached still receives progress updates; errors here are ignored.
                        if (loadingView != null) {
                            ((ContentLoadingProgressBar)loadingView.findViewById(R.id.browser_loding_progress)).setProgress(newProgress);
                        }
                    } catch (Throwable e) {
                    }
                }
            };
            webView.setWebChromeClient(wcClient);

            this.jsInterface = new JSInterface(BrowserActivity.this);
            jsInterface.setMainURL(url);
            jsInterface.setMainSrcURL(srcUrl);
            jsInterface.setCloseIconListener(new JSInterface.CloseIconListener() {
                @Override
                public void onCloseIcon(boolean show) {
                    BrowserActivity.this.showCloseButton(show);
                }
            });
            // Exposes the bridge to page scripts under a fixed name.
            webView.addJavascriptInterface(jsInterface, StringDecoder.decode(""));
            WebActMng.setupWebClient(BrowserActivity.this, webView, url, new WebActMng.WebPageCallback() {
                @Override
                public void onSuccess() {
                    // Each success call inflates and adds a new overlay view through
                    // addLoadingView.
                    showLoadingView(BrowserActivity.this);
                }

                @Override
                public void onFailure() {
                    hideLoadingView(BrowserActivity.this);
                }

                @Override
                public void onRefresh() {
                    // Loads a fixed string first and then reloads the bridge's main URL. The
                    // overlay is shown only when that URL lacks a fixed substring, which mirrors
                    // the test onCreate applies to the intent URL.
                    try {
                        getWebView(BrowserActivity.this).loadUrl(StringDecoder.decode(""));
                        String urlload = getJsInterface(BrowserActivity.this).getMainURL();
                        if (urlload != null && !urlload.contains(StringDecoder.decode(""))) {
                            showLoadingView(BrowserActivity.this);
                        }
                        if (getWebView(BrowserActivity.this) != null && !TextUtils.isEmpty(urlload)) {
                            getWebView(BrowserActivity.this).loadUrl(urlload);
                        }
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The field url is reset from an intent extra on every finished page. The
                    // overlay hides when either that field lacks a fixed substring, or the overlay
                    // is up and the finished page's own url lacks one.
                    setUrl(BrowserActivity.this, getIntent().getStringExtra(StringDecoder.decode("")));
                    if ((getUrl(BrowserActivity.this) != null && !getUrl(BrowserActivity.this).contains(StringDecoder.decode(""))) ||
                            (isLoadingShown(BrowserActivity.this) && !url.contains(StringDecoder.decode("")))) {
                        hideLoadingView(BrowserActivity.this);
                    }
                }
            });

            if (Logger.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }

            final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootLayout.addView(webView, rlp);
            // Raises the volume when the sound preference is off; onDestroy undoes it.
            setKeepScreenOn(true);
        } catch (Throwable e) {
            // On failure the error is logged at info level, and any remaining setup steps, such as
            // adding the view and changing the volume, are skipped.
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * Inflates a new full-screen overlay on each call and stacks it on rootLayout. The overlay's
     * own close button finishes the activity directly, without going through handleClose or
     * notifying a listener.
     */
    public final void addLoadingView() {
        loadingShown = true;
        loadingView = (ConstraintLayout) View.inflate(context, R.layout.browser_loding_view, null);
        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingView.findViewById(R.id.browser_loding_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rootLayout.addView(loadingView, rlp);
    }

    /**
     * Creates the button only on the first call: a 50 dp square in the top-right corner with 10 dp
     * top and right margins, wired to handleClose. Later calls only switch it between VISIBLE and
     * GONE. onCreate adds it after the WebView and overlay, so it sits above both.
     */
    public final void showCloseButton(boolean show) {
        if (closeButton  == null)    {
            closeButton = new AppCompatImageView(context);
            closeButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.daily_cash_close));
            final RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(
                    DeviceUtils.dpToPx(context, 50.0F), DeviceUtils.dpToPx(context, 50.0F));
            clp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            clp.setMargins(0, DeviceUtils.dpToPx(context, 10.0F), DeviceUtils.dpToPx(context, 10.0F), 0);
            rootLayout.addView(closeButton, clp);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClicked(BrowserActivity.this);
                }
            });
        }
        if (show)    {
            closeButton.setVisibility(View.VISIBLE);
        }else   {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * When type equals a fixed string, the web key's listener receives onClose(1) and the activity
     * finishes. Otherwise a two-button dialog activity is started with dialogTitle, and this
     * activity stays open.
     */
    public final void handleClose() {
        if (StringDecoder.decode("").equals(type)) {
            webKey = getIntent().getStringExtra(EXTRA_WEB_KEY);
            if (webKey != null) {
                if (WebActMng.getListener(webKey) != null) {
                    WebActMng.getListener(webKey).onClose(1);
                }
            }
            finish();
        } else {
            ActivityUtils.startCommonActivity(context,ActivityUtils.CmmActivityType.DIALOG_TWO_BUTTON.value,
                    StringDecoder.decode(""), StringDecoder.decode(""), dialogTitle);
        }
    }

    /**
     * Re-reads the URL extra before loading; if webView is null, the exception is swallowed and
     * nothing loads.
     */
    public final void loadUrl() {
        try {
            url = getIntent().getStringExtra(EXTRA_URL);
            Logger.logInfoPair(TAG, StringDecoder.decode("") + url);
            webView.loadUrl(url);
        } catch (Throwable e) {
        }
    }

    /**
     * Every back press first reports onClose(2). For the matching type, it then steps back through
     * the WebView history when possible. Otherwise it falls through to handleClose, which for that
     * type also reports onClose(1) and finishes.
     */
    @Override
    public void onBackPressed() {
        webKey = getIntent().getStringExtra(EXTRA_WEB_KEY);
        if (webKey != null) {
            if (WebActMng.getListener(webKey) != null) {
                WebActMng.getListener(webKey).onClose(2);// system back
            }
        }
        if (StringDecoder.decode("").equals(type)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return;
            }
        }
        handleClose();
    }

    /**
     * Order matters here. rootLayout must exist before initWebView adds the WebView, and url and
     * srcUrl must be read before initWebView passes them to the bridge. The overlay is skipped
     * when url is null or contains a fixed substring.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        rootLayout = new RelativeLayout(context, null);
        WindowUtils.setImmersive(BrowserActivity.this.getWindow());
        setContentView(rootLayout);
        url =  getIntent().getStringExtra(EXTRA_URL);
        srcUrl = getIntent().getStringExtra(EXTRA_SRC_URL);
        initWebView(context);
        if (url != null && !url.contains(StringDecoder.decode(""))) {
            addLoadingView();
        }
        AppActivityManager.getInstance().register(this);
        showCloseButton(true);
        loadUrl();
    }

    /**
     * Reverses any volume raise before releasing the WebView and the listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setKeepScreenOn(false);
        releaseWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread; only the value 500 closes the page, and other IntBox values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntBox eventBus) {
        if (eventBus.getValue() == 500) {
            finish();
        }
    }

    /**
     * Static pass-throughs to instance fields and methods; the anonymous callbacks in initWebView
     * use several of them.
     */
    public static WebView getWebView(BrowserActivity activity) {
        return activity.webView;
    }

    public static void setCloseButtonVisible(BrowserActivity activity, boolean show) {
        activity.showCloseButton(show);
    }

    public static ConstraintLayout getLoadingView(BrowserActivity activity) {
        return activity.loadingView;
    }

    public static void showLoadingView(BrowserActivity activity) {
        activity.addLoadingView();
    }

    public static void hideLoadingView(BrowserActivity activity) {
        activity.removeLoadingView();
    }

    public static JSInterface getJsInterface(BrowserActivity activity) {
        return activity.jsInterface;
    }

    public static String getUrl(BrowserActivity activity) {
        return activity.url;
    }

    public static void onCloseClicked(BrowserActivity activity) {
        activity.handleClose();
    }

    /**
     * Returns the stored value so the assignment can be used inline.
     */
    public static String setUrl(BrowserActivity activity, String url) {
        activity.url = url;
        return url;
    }

    public static boolean isLoadingShown(BrowserActivity activity) {
        return activity.loadingShown;
    }
}
