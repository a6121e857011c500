package com.nordatec.game.center.mng;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.bus.ActivityUtils;
import com.nordatec.game.center.bus.MainPageController;
import com.nordatec.game.center.bus.UrlActionHandler;

import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.strings.StringDecoder;

import app.analytics.HtmlUpdateManager;

import app.lang.LangResolver;

import app.request.BaseRequestTask;

import util.DeviceChecker;
import app.util.Logger;

/**
 * Web页面管理工具类
 * 用于统一管理WebView的加载、错误处理、URL拦截等
 */
public class WebActMng {

    public static final String TAG = "";

    // Web页面回调接口
    public interface WebPageCallback {
        void onPageFinished(WebView view, String url);

        void onSuccess();

        void onFailure();

        void onRefresh();

    }


    public static final Map<String, IWebActivityListener> listeners = new ConcurrentHashMap<>();

    public interface IWebActivityListener extends Serializable {
        void onClose(int code);
    }

    public static String getTag() {
        return TAG;
    }

    public static void removeListener(String type) {
        if (!listeners.isEmpty()) {
            listeners.remove(type);
        }
    }

    public static IWebActivityListener getListener(String type) {
        return listeners.get(type);
    }

    /**
     * 解析H5文件bean
     *
     * @param url 待解析的url
     */
    public static HtmlFileBean parseHtmlFileBean(String url) {
        HtmlFileBean bean = new HtmlFileBean();
        if (!TextUtils.isEmpty(url)) {
            try {
                String decode = EncodeUtils.urlDecode(url);
                String key = StringDecoder.decode("");
                String key2 = StringDecoder.decode("");
                int startIndex = decode.indexOf(key) + key.length();
                int endIndex = decode.indexOf(key2);
                if (startIndex >= 0 && endIndex >= 0) {
                    bean.setHtmlUrl(decode.substring(startIndex, endIndex));
                }

                String key3 = StringDecoder.decode("");
                startIndex = decode.indexOf(key3) + key3.length();
                String appId = decode.substring(startIndex);
                if (startIndex >= 0) {
                    bean.setAppid(appId);
                }
            } catch (Throwable t) {
                Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + t.toString());
            }
        }
        return bean;
    }


    @SuppressLint("SetJavaScriptEnabled")
    public static void initWebView(WebView selfWebView) {
        // 设置WebView背景透明
        selfWebView.setBackgroundColor(Color.TRANSPARENT);
        selfWebView.setVerticalScrollBarEnabled(false);
        selfWebView.setHorizontalScrollBarEnabled(false);

        // 设置WebView
        WebSettings settings = selfWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
    }

    public static void adjustHeightForKeyboard(WebView view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int screenHeight = view.getRootView().getHeight();
                int keypadHeight = screenHeight - rect.bottom;
                if (keypadHeight > screenHeight * 0.15) { // 键盘显示
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = rect.bottom - view.getTop();
                    view.setLayoutParams(params);
                } else { // 键盘隐藏
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    view.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * 设置WebViewClient
     */
    public static void setupWebClient(Activity activity, WebView webView, String url, WebPageCallback callback) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Logger.logInfoPair(getTag(), StringDecoder.decode("") + failingUrl + StringDecoder.decode("") + errorCode);
                if (view.getUrl() != null && view.getUrl().equals(url)) {
                    if (404 == errorCode || 500 == errorCode || errorCode < 0) {
                        loadFallbackPage(view);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.logInfoPair(getTag(), StringDecoder.decode("") + request.getUrl() + StringDecoder.decode("") + error.getErrorCode());
                if (request.getUrl() != null && request.getUrl().toString().equals(url)) {
                    if (404 == error.getErrorCode() || 500 == error.getErrorCode() || error.getErrorCode() < 0) {
                        loadFallbackPage(view);
                    }
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.getUrl() != null && request.getUrl().toString().equals(url)) {
                    Logger.logInfoPair(getTag(), StringDecoder.decode("") + request.getUrl() + StringDecoder.decode("") + errorResponse.getStatusCode());
                    int code = errorResponse.getStatusCode();
                    if (404 == code || 500 == code || code < 0) {
                        loadFallbackPage(view);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    switch (error.getPrimaryError()) {
                        case SslError.SSL_UNTRUSTED:
                            handler.cancel();
                            break;
                        case SslError.SSL_EXPIRED:
                            handler.cancel();
                            break;
                        case SslError.SSL_IDMISMATCH:
                            handler.cancel();
                            break;
                        case SslError.SSL_NOTYETVALID:
                            handler.cancel();
                            break;
                        case SslError.SSL_DATE_INVALID:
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
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            break;
                        case SslError.SSL_INVALID:
                        default:
                            handler.cancel();
                            break;
                    }
                } catch (Throwable ignored) {

                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 获取访问的url
                String url = request.getUrl().toString();
                if (handleUrl(activity, url, callback)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != callback) {
                    callback.onPageFinished(view, url);
                }
                // either of the two pages loadFallbackPage loads
                boolean fallbackPage = url.equals(StringDecoder.decode("")) || url.equals(fallbackPageUrl());
                if (!fallbackPage && (DeviceChecker.isRooted() || DeviceUtils.isEmulator())) {
                    loadFallbackPage(view);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (handleUrl(activity, url, callback)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * 处理URL拦截
     *
     * @return true表示已处理拦截，false表示不需要处理
     */
    public static boolean handleUrl(Activity activity, String url, WebPageCallback callback) {
        try {
            Context applicationContext = activity.getApplicationContext();

            // 优先处理特定格式的URL
            if (UrlActionHandler.isSpecialUrl(url)) {
                if (url.contains(StringDecoder.decode(""))) { // 打开url中携带的H5页面
                    HtmlFileBean bean = parseHtmlFileBean(url);
                    String pageUrl;
                    String downloadHtmlUrl;
                    if (HtmlUpdateManager.getInstance().isFileReady(bean.getAppid(), bean.getHtmlUrl())) {
                        pageUrl = HtmlUpdateManager.getInstance().buildLocalPath(bean.getAppid(), bean.getHtmlUrl());
                        downloadHtmlUrl = bean.getHtmlUrl();
                    } else {
                        pageUrl = bean.getHtmlUrl();
                        downloadHtmlUrl = bean.getHtmlUrl();
                    }
                    ActivityUtils.openHtmlPage(applicationContext, pageUrl, downloadHtmlUrl);
                } else if (url.contains(StringDecoder.decode(""))) { // 关闭当前界面
                    new SoftReference<>(activity).get().finish();
                } else if (url.contains(StringDecoder.decode(""))) {
                    if (null != callback) {
                        callback.onRefresh();
                    }
                } else {
                    UrlActionHandler.handleUrl(activity, url, new UrlActionHandler.ActionCallback() {
                        @Override
                        public void onResult(int actionType, String actionData) {
                            if (actionType == 1) {
                                MainPageController.getInstance().launchGame(activity, actionData, new BaseRequestTask.TaskListener() {
                                    @Override
                                    public void onStart() {
                                        if (null != callback) {
                                            callback.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (null != callback) {
                                            callback.onFailure();
                                        }
                                    }
                                });
                            }
                        }
                    });

                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
            return false;
        }
    }

    /**
     * 加载备用页面
     */
    public static void loadFallbackPage(WebView webView) {
        try {
            webView.loadUrl(StringDecoder.decode(""));
            webView.loadUrl(fallbackPageUrl());
        } catch (Throwable e) {
            // Ignore exception
        }
    }

    private static String fallbackPageUrl() {
        return StringDecoder.decode("") + LangResolver.getLang() + StringDecoder.decode("");
    }
}
