/*
 * Hosts a single web page in a full-size WebView inside an activity whose root RelativeLayout is
 * built in code. onCreate stacks the WebView, a draggable back button and a loading overlay in
 * that order, then starts loading the URL from the launching intent. The WebChromeClient drives
 * the overlay's progress bar and the WebViewClient removes the overlay when the page finishes.
 * Close events are reported to a listener looked up in WebActMng by the intent's task key, and
 * onDestroy undoes the volume change, the WebView, the listener and the activity-manager
 * registration.
 */
package com.nordatec.game.center.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.mng.WebActMng;
import com.nordatec.game.center.view.DragFloatActionButton;
import com.nordatec.game.center.web.JSInterface;

import androidx.core.content.ContextCompat;

import app.strings.StringDecoder;

import app.analytics.AppPrefs;

import app.core.AppCore;

import app.lang.LangResolver;

import app.util.DeviceUtils;
import app.util.Logger;
import app.util.VolumeUtils;
import app.util.WindowUtils;

import app.manager.AppActivityManager;

import app.model.IntBox;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends Activity {
    public static final String EXTRA_URL = StringDecoder.decode("");
    public static final String EXTRA_TASK_KEY = StringDecoder.decode("");
    public static final String EXTRA_LAYOUT_TYPE = StringDecoder.decode("");

    // decoded value is not kept
    static {
        StringDecoder.decode("");
    }

    public static final String EXTRA_FULL_SCREEN = StringDecoder.decode("");
    public static final String TAG = WebActivity.class.getName();
    /**
     * Holds the application context set in onCreate, not the activity, and is used to build every
     * view added here.
     */
    public Context context;
    public RelativeLayout rootLayout;
    public WebView webView;
    public DragFloatActionButton backButton;
    /**
     * Only layoutType gets the decoded initializer; url, taskKey and action start as null until
     * the intent is read.
     */
    public String url, taskKey, action, layoutType = StringDecoder.decode("");
    public ConstraintLayout loadingView;
    public boolean keepAwake = false, fullScreen = false;

    /**
     * Both branches use the same match-parent params and differ only in the inflated resource.
     * Added last in onCreate, the overlay sits above the WebView and back button until
     * removeLoadingView takes it out.
     */
    public final void addLoadingView() {
        RelativeLayout.LayoutParams layoutParams;
        // layoutType must already be read from the intent, which initWebView does, so this has to
        // run after it.
        if (StringDecoder.decode("").equals(layoutType)) {
            loadingView = (ConstraintLayout) View.inflate(context, com.magic.winner.ayx.R.layout.game_loding_view_portrait, null);
            layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            loadingView = (ConstraintLayout) View.inflate(context, com.magic.winner.ayx.R.layout.game_loding_view, null);
            layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        rootLayout.addView(loadingView, layoutParams);
    }

    /**
     * Builds an 80dp square button pinned to the parent's left edge, 10dp in from the left and
     * 20dp down from the top.
     */
    public final void addBackButton() {
        backButton = new DragFloatActionButton(context);
        backButton.setBackground(ContextCompat.getDrawable(context, com.magic.winner.ayx.R.drawable.back_home_icon));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.dpToPx(context, 80.0F), DeviceUtils.dpToPx(context, 80.0F));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.setMargins(DeviceUtils.dpToPx(context, 10.0F), DeviceUtils.dpToPx(context, 20.0F), 0, 0);
        rootLayout.addView(backButton, layoutParams);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
    }

    /**
     * Each step sits in one try, so a throw in an early step silently skips the later ones,
     * including unregistering the listener and the activity.
     */
    public void releaseWebView() {
        try {
            if (webView != null) {
                // The view is detached from the layout before it is cleared and dropped, so the
                // layout no longer holds it.
                rootLayout.removeView(webView);
                webView.clearHistory();
                webView.clearCache(true);
                webView.loadUrl(StringDecoder.decode(""));
                webView.clearView();
                webView = null;
                Logger.logInfoWithSeparator(TAG, StringDecoder.decode(""));
            }
            // The listener is removed only when taskKey was set by exitPage or onBackPressed;
            // otherwise its entry stays in WebActMng.
            if (taskKey != null && WebActMng.getListener(taskKey) != null) {
                WebActMng.removeListener(taskKey);
            }
            AppActivityManager.getInstance().removeActivity(this);
        } catch (Throwable e) {

        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    public void initWebView(Context context) {
        try {
            // action holds the task-key extra, and exitPage and onBackPressed compare it with a
            // decoded constant to pick their close behaviour.
            action = getIntent().getStringExtra(EXTRA_TASK_KEY);
            layoutType = getIntent().getStringExtra(EXTRA_LAYOUT_TYPE);
            webView = new WebView(context);
            webView.setBackgroundColor(Color.WHITE);
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setBlockNetworkImage(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and up, HTTP subresources are never loaded into an HTTPS page.
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Progress updates feed the overlay's bar; loadingView may still be null or already
            // removed, and the null check or the catch keeps either case from throwing.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    try {
                        if (loadingView != null) {
                            ContentLoadingProgressBar progressBar = loadingView.findViewById(com.magic.winner.ayx.R.id.game_loding_progress);
                            progressBar.setProgress(newProgress);
                        }
                    } catch (Throwable e) {

                    }
                }
            });
            // Exposes a JSInterface bound to this activity to page scripts under a decoded name.
            webView.addJavascriptInterface(new JSInterface(this), StringDecoder.decode(""));
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Takes the overlay away once loading ends, whatever the page's result.
                    removeLoadingView();
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        // The load is never allowed to proceed on an SSL error: SSL_DATE_INVALID
                        // waits for a dialog choice, and every other error cancels at once.
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_DATE_INVALID:
                                // tell the user the certificate is not valid; either button leaves the page unloaded
                                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                                builder.setMessage(StringDecoder.decode(""));
                                builder.setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.cancel();
                                    }
                                });
                                builder.setNegativeButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        handler.cancel();
                                    }
                                });
                                builder.create().show();
                                break;
                            default:
                                handler.cancel();
                                break;
                        }
                    } catch (Throwable e) {

                    }
                }
            });
            // WebView 调试支持(仅Debug版本启用)
            if (Logger.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Remote debugging is turned on only when logging is enabled, the API is 19 or
                // higher and the app is built debuggable.
                if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            rootLayout.addView(webView, layoutParams);
            // Starts the volume adjustment that onDestroy reverses through setKeepAwake(false).
            setKeepAwake(true);
        } catch (Throwable e) {
            // Any failure here leaves the activity without a WebView, and loadUrl's own catch then
            // swallows the null access.
            Logger.logInfoWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public final void removeLoadingView() {
        try {
            if (loadingView != null && loadingView.getParent() != null) {
                rootLayout.removeView(loadingView);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * When action matches the constant, the listener gets onClose(1) and the activity finishes;
     * otherwise a two-button dialog activity is opened with the two language texts and layoutType,
     * and this activity stays open.
     */
    public final void exitPage() {
        if (StringDecoder.decode("").equals(action)) {
            taskKey = getIntent().getStringExtra(EXTRA_TASK_KEY);
            if (taskKey != null && WebActMng.getListener(taskKey) != null) {
                WebActMng.getListener(taskKey).onClose(1);
            }
            finish();
        } else {
            ActivityUtils.startCommonActivity(context, ActivityUtils.CmmActivityType.DIALOG_TWO_BUTTON.value, LangResolver.langText11, LangResolver.langText12, layoutType);
        }
    }

    /**
     * The flag makes the change reversible just once: with keep true outside debug mode,
     * adjustVolume(true) runs and keepAwake is set; with keep false, adjustVolume(false) runs only
     * if keepAwake was set, then clears it, so a repeated false call does nothing.
     */
    public final void setKeepAwake(boolean keep) {
        try {
            Context appContext = AppCore.getInstance().getContext();
            if (!AppPrefs.isDebugMode(appContext) && keep) {
                VolumeUtils.adjustVolume(appContext, true);
                keepAwake = true;
            }
            if (!keep && keepAwake) {
                keepAwake = false;
                VolumeUtils.adjustVolume(appContext, false);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The listener is told onClose(2) before the branch below, so a back press that ends in
        // exitPage with a matching action also fires onClose(1).
        taskKey = getIntent().getStringExtra(EXTRA_TASK_KEY);
        if (taskKey != null && WebActMng.getListener(taskKey) != null) {
            WebActMng.getListener(taskKey).onClose(2);
        }
        // Browser-style back navigation applies only in the matching action mode and only while
        // the WebView has history; in any other case back goes to exitPage.
        if (StringDecoder.decode("").equals(action) && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            exitPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // Built on the application context and set as the content view, so every later addView
        // stacks on this layout.
        rootLayout = new RelativeLayout(context, null);

        try {
           // A missing extra gives false, and the value is only exposed through isFullScreen.
           this.fullScreen = getIntent().getBooleanExtra(EXTRA_FULL_SCREEN, false);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        WindowUtils.configureWindow(getWindow());
        setContentView(rootLayout);
        // Must run before addBackButton and loadUrl, since it creates webView and reads the
        // layoutType that addLoadingView uses.
        initWebView(context);

        AppActivityManager.getInstance().addActivity(this);
        addBackButton();
        // The load begins before the overlay exists, and progress callbacks reach the null check
        // in onProgressChanged until addLoadingView sets loadingView.
        loadUrl();
        addLoadingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the volume change only if setKeepAwake(true) actually applied it.
        setKeepAwake(false);
        releaseWebView();
    }

    // 订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntBox b) {
        // Any IntBox delivered with value 500 closes this page; other values are ignored.
        if (b.getValue() == 500) {
            this.finish();
        }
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
     * Reports the full-screen flag read from the intent in onCreate.
     */
    public boolean isFullScreen() {
        return this.fullScreen;
    }

    public final void loadUrl() {
        try {
            // A missing extra gives a null url, and any throw from the load, such as webView still
            // being null, is swallowed, leaving the page blank.
            url = getIntent().getStringExtra(EXTRA_URL);
            webView.loadUrl(url);

        } catch (Throwable e) {

        }
    }
}
