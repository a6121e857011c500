/*
 * Drives a popup screen that lists pages in a side list and shows the chosen one either as a
 * cached WebView or as a clickable image. start wires the close button and calls initPages.
 * initPages takes the pending uploads from login data or fetches them, fills the
 * ActivityNavAdapter with buildPageUrls, and shows the current page through loadCurrentPage or
 * showWebPage. Web views are cached per list index in webViews, and bindWebView keeps each one's
 * JSInterface in jsInterfaces under the view ID, where showWebPage and showDetail look it up.
 * showCover and showDetail serve a separate single-page layout, whose binding is kept in
 * detailViews for the web callbacks' spinner. loadPageList filters the finished uploads and
 * reports them through a ListCallback.
 */
package com.nordatec.game.center.bus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordatec.game.center.mng.WebActMng;
import com.nordatec.game.center.web.JSInterface;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ActivityNavAdapter;

import app.analytics.HtmlUpdateManager;
import app.analytics.SoundPlayer;

import app.binding.ActivitysBinding;
import app.binding.ActivitySingleBinding;

import app.core.AppCore;

import app.json.RecordListParser;

import app.model.IntBox;
import app.model.UploadRecord;

import app.request.BaseRequestTask;
import app.request.SimpleRequestTask;

import app.strings.StringDecoder;

import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.IdGenerator;
import app.util.Logger;
import app.util.ThreadUtils;
import app.util.ViewRotator;

import callback.ListCallback;

import app.manager.AppActivityManager;

/**
 * One shared instance is reached through getInstance. Its fields hold the state of whichever
 * screen last called start, showCover or showDetail, so screens that use it one after another
 * share that state.
 */
public class PopupLoader {
    public static final String LOG_TAG;
    public ActivityNavAdapter adapter;
    public ActivitysBinding mainViews;
    /**
     * Records behind the side list; currentIndex indexes into it, and both the list click handler
     * and the detail image click read it.
     */
    public List<UploadRecord> pageItems;
    /**
     * Set only by showDetail. The web callbacks in bindWebView toggle this layout's spinner, and
     * until it is set those calls fail inside setDetailVisible and are only logged.
     */
    public ActivitySingleBinding detailViews;
    public int currentIndex = 0;
    /**
     * Cache of created web views keyed by list index, so returning to a page reuses its loaded
     * WebView; the close button replaces it with an empty map.
     */
    public HashMap<Integer, WebView> webViews = new HashMap<>();
    /**
     * JS bridges keyed by the string form of each WebView's ID, filled by bindWebView.
     */
    public HashMap<String, JSInterface> jsInterfaces = new HashMap<>();

    static {
        LOG_TAG = "";
    }

    /**
     * Static accessors like this one let the anonymous callbacks below and ProgressCallback reach
     * the loader's fields and methods through an explicit instance.
     */
    public static HashMap<String, JSInterface> getJsInterfacesOf(PopupLoader loader) {
        return loader.jsInterfaces;
    }

    public static HashMap<Integer, WebView> setWebViewsOf(PopupLoader loader, HashMap<Integer, WebView> webViews) {
        loader.webViews = webViews;
        return webViews;
    }

    public static void showWebPageOf(PopupLoader loader, Activity activity, ActivitysBinding binding, int index, UploadRecord page) {
        loader.showWebPage(activity, binding, index, page);
    }

    public static void dispatchFilteredItemsOf(PopupLoader loader, List<UploadRecord> pageModels, ListCallback callback) {
        loader.dispatchFilteredItems(pageModels, callback);
    }

    public static void setProgressVisibleOf(PopupLoader loader, boolean visible) {
        loader.setProgressVisible(visible);
    }

    public static ActivitySingleBinding getDetailViewsOf(PopupLoader loader) {
        return loader.detailViews;
    }

    public static void setDetailVisibleOf(PopupLoader loader, ActivitySingleBinding binding, boolean visible) {
        loader.setDetailVisible(binding, visible);
    }

    public static List<String> buildPageUrlsOf(PopupLoader loader) {
        return loader.buildPageUrls();
    }

    public static int getCurrentIndexOf(PopupLoader loader) {
        return loader.currentIndex;
    }

    public static int setCurrentIndexOf(PopupLoader loader, int currentIndex) {
        loader.currentIndex = currentIndex;
        return currentIndex;
    }

    public static ActivityNavAdapter getAdapterOf(PopupLoader loader) {
        return loader.adapter;
    }

    /**
     * The instance is created when SingletonHolder is first initialised, which Java does on first
     * access.
     */
    public static PopupLoader getInstance() {
        return SingletonHolder.getInstance();
    }

    public static List<UploadRecord> getPageItemsOf(PopupLoader loader) {
        return loader.pageItems;
    }

    public static List<UploadRecord> setPageItemsOf(PopupLoader loader, List<UploadRecord> pageItems) {
        loader.pageItems = pageItems;
        return pageItems;
    }

    /**
     * Must run before the page list is used, because it stores the binding that setProgressVisible
     * reads; it also resets the selection to the first page.
     */
    public void start(final Activity activity, final ActivitysBinding activitysBinding) {
        this.currentIndex = 0;
        this.mainViews = activitysBinding;
        this.mainViews.activityCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the cached web views before finishing means a later start creates fresh
                // ones.
                PopupLoader.this.webViews = new HashMap<>();
                new SoftReference<>(activity).get().finish();
            }
        });
        initPages(activity, activitysBinding);
    }

    public void initPages(final Activity activity, final ActivitysBinding activitysBinding) {
        final Context context = activity.getApplicationContext();
        this.adapter = new ActivityNavAdapter();
        // Records already in the login data are used first; only a null or empty list triggers a
        // network request.
        this.pageItems = AppCore.getInstance().getLoginData().getUploadsPending();
        if (this.pageItems == null || this.pageItems.size() == 0) {
            SimpleRequestTask requestTask = new SimpleRequestTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String respText, BaseRequestTask task) {
                    RecordListParser parser = new RecordListParser(respText);
                    // The list is filled only when the parsed code matches the decoded value and
                    // at least one entry arrives; otherwise the list stays empty and no page
                    // loads.
                    if (StringDecoder.decode("").equals(parser.getCode())) {
                        PopupLoader.this.pageItems = parser.getEntries();
                        if (PopupLoader.this.pageItems != null && PopupLoader.this.pageItems.size() > 0) {
                            PopupLoader.this.adapter.setItems(PopupLoader.this.buildPageUrls());
                            activitysBinding.activityNavListview.setAdapter(PopupLoader.this.adapter);
                            activitysBinding.activityNavListview.setLayoutManager(new LinearLayoutManager(context));
                            PopupLoader.this.loadCurrentPage(activity, activitysBinding);
                        }
                    }
                }
            });
            // The main layout's spinner shows for the duration of the request.
            requestTask.setListener(new BaseRequestTask.TaskListener() {
                @Override
                public void onStart() {
                    PopupLoader.setProgressVisibleOf(PopupLoader.this, true);
                }

                @Override
                public void onFinish() {
                    PopupLoader.setProgressVisibleOf(PopupLoader.this, false);
                }
            });
            requestTask.executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        } else {
            this.adapter.setItems(buildPageUrls());
            activitysBinding.activityNavListview.setAdapter(this.adapter);
            activitysBinding.activityNavListview.setLayoutManager(new LinearLayoutManager(context));
            loadCurrentPage(activity, activitysBinding);
        }
        ((androidx.recyclerview.widget.DefaultItemAnimator) activitysBinding.activityNavListview.getItemAnimator()).setSupportsChangeAnimations(false);
        ((androidx.recyclerview.widget.DefaultItemAnimator) activitysBinding.activityNavListview.getItemAnimator()).setChangeDuration(0);
        // Together with the two casts above, which require a DefaultItemAnimator, these zero
        // durations make list changes apply without animation. They run right after the request
        // starts, so they take effect whichever branch fills the list.
        activitysBinding.activityNavListview.getItemAnimator().setAddDuration(0);
        activitysBinding.activityNavListview.getItemAnimator().setChangeDuration(0);
        activitysBinding.activityNavListview.getItemAnimator().setMoveDuration(0);
        activitysBinding.activityNavListview.getItemAnimator().setRemoveDuration(0);
        // The adapter was created above before any network result, so this listener is attached in
        // both branches.
        this.adapter.setOnItemClickListener(new ActivityNavAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (!ClickGuard.isFastClick(view)) {
                    SoundPlayer.getInstance().playClick();
                    // The selection changes even when the position is out of range; only the
                    // display below is skipped.
                    PopupLoader.this.currentIndex = position;
                    if (position < PopupLoader.this.pageItems.size()) {
                        String baseUrl = AppCore.getInstance().getLoginData().getBaseUrl();
                        UploadRecord record = PopupLoader.this.pageItems.get(position);
                        // Uploaded records open as web pages. Other records show the first
                        // attachment's image, fetched from the base URL, with the loading drawable
                        // as placeholder and fallback.
                        if (record.isUploaded()) {
                            PopupLoader.showWebPageOf(PopupLoader.this, activity, activitysBinding, PopupLoader.this.currentIndex, record);
                            return;
                        }
                        // 0 and 8 are View.VISIBLE and View.GONE: the image is shown and the web
                        // container hidden.
                        activitysBinding.activityDetailImg.setVisibility(0);
                        activitysBinding.activityDetailLayout.setVisibility(8);
                        ImageLoader.loadByNameOrUrl(baseUrl + record.getAttachments().get(0).getUrl(), activitysBinding.activityDetailImg, R.drawable.activity_loading, new ImageLoader.LoadCallback() {
                            @Override
                            public void onResourceReady(Drawable drawable) {
                                activitysBinding.activityDetailImg.setImageDrawable(drawable);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                activitysBinding.activityDetailImg.setImageResource(R.drawable.activity_loading);
                            }
                        });
                    }
                }
            }
        });
        activitysBinding.activityDetailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is the first attachment's name of the selected record, prefixed the
                // same way as in PageLinkClickListener.
                String url = PopupLoader.this.pageItems.get(PopupLoader.this.currentIndex).getAttachments().get(0).getName();
                if (!url.startsWith(StringDecoder.decode("")) && !url.contains(StringDecoder.decode(""))) {
                    url = StringDecoder.decode("") + url;
                }
                UrlActionHandler.handleUrl(activity, url, new UrlActionHandler.ActionCallback() {
                    @Override
                    public void onResult(int type, String raw) {
                        // Only type 1 launches a game; the main layout's spinner covers the launch
                        // request.
                        if (type == 1) {
                            MainPageController.getInstance().launchGame(activity, raw, new BaseRequestTask.TaskListener() {
                                @Override
                                public void onStart() {
                                    PopupLoader.setProgressVisibleOf(PopupLoader.this, true);
                                }

                                @Override
                                public void onFinish() {
                                    PopupLoader.setProgressVisibleOf(PopupLoader.this, false);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the record at currentIndex the same way a list click does. Any failure, such as an
     * empty list or a record without attachments, is caught and logged.
     */
    public void loadCurrentPage(final Activity activity, final ActivitysBinding activitysBinding) {
        try {
            UploadRecord pageInfo = this.pageItems.get(this.currentIndex);
            if (pageInfo.isUploaded()) {
                showWebPage(activity, activitysBinding, this.currentIndex, pageInfo);
                return;
            }
            activitysBinding.activityDetailImg.setVisibility(0);
            activitysBinding.activityDetailLayout.setVisibility(8);
            ImageLoader.loadByNameOrUrl(AppCore.getInstance().getLoginData().getBaseUrl() + this.pageItems.get(this.currentIndex).getAttachments().get(0).getUrl(), activitysBinding.activityDetailImg, R.drawable.activity_loading, new ImageLoader.LoadCallback() {
                @Override
                public void onResourceReady(Drawable drawable) {
                    activitysBinding.activityDetailImg.setImageDrawable(drawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    activitysBinding.activityDetailImg.setImageResource(R.drawable.activity_loading);
                }
            });
        } catch (Throwable err) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + err.toString());
        }
    }

    /**
     * Sets up the single-page layout with a cover image whose click follows the uid link through
     * PageLinkClickListener.
     */
    public void showCover(final Activity activity, final ActivitySingleBinding binding, final String coverUrl, final String uid) {
        binding.detailLayout.setBackgroundResource(R.color.black_22);
        binding.activityCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts IntBox(801) through AppActivityManager, then finishes the activity.
                AppActivityManager.getInstance().post(new IntBox(801));
                new SoftReference<>(activity).get().finish();
            }
        });
        // An empty cover URL, or one equal to the base URL, is only logged. The method returns
        // before loading and before attaching the click handler, so the image does nothing when
        // tapped.
        if (TextUtils.isEmpty(coverUrl) || AppCore.getInstance().getLoginData().getBaseUrl().equals(coverUrl)) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + coverUrl);
            return;
        }
        ImageLoader.loadByNameOrUrl(coverUrl, binding.activityDetailImg, R.drawable.activity_loading, new ImageLoader.LoadCallback() {
            @Override
            public void onResourceReady(Drawable drawable) {
                binding.activityDetailImg.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                binding.activityDetailImg.setImageResource(R.drawable.activity_loading);
            }
        });
        binding.activityDetailImg.setOnClickListener(new PageLinkClickListener(this, uid, activity, binding));
    }

    /**
     * Switches the detail area to a web view for the given list index. The first time, it creates,
     * binds and loads the view; afterwards it reuses the cached one.
     */
    public final void showWebPage(Activity activity, ActivitysBinding binding, int index, UploadRecord page) {
        WebView webView;
        try {
            Context context = activity.getApplicationContext();
            binding.activityDetailImg.setVisibility(8);
            binding.activityDetailLayout.setVisibility(0);
            // Clearing the container first leaves only the chosen page's view on screen.
            binding.activityDetailLayout.removeAllViews();
            String pageUrl = page.getPath();
            if (this.webViews.get(index) != null) {
                webView = this.webViews.get(index);
            } else {
                webView = new WebView(context);
                // A fresh ID is needed because jsInterfaces is keyed by view ID: bindWebView
                // registers the bridge under it, and the lookup just below finds it.
                webView.setId(IdGenerator.nextId());
                bindWebView(activity, webView, page.getPath());
                JSInterface jsInterface = this.jsInterfaces.get(String.valueOf(webView.getId()));
                if (jsInterface != null) {
                    jsInterface.setMainSrcURL(page.getPath());
                }
                // When the update manager reports the file as needing an update, the page loads
                // from the local path it builds. Otherwise the remote path loads, and the spinner
                // shows until a page callback hides it.
                if (HtmlUpdateManager.getInstance().needsUpdate(page.getFileName(), pageUrl)) {
                    String absPath = HtmlUpdateManager.getInstance().buildLocalPath(page.getFileName(), pageUrl);
                    if (jsInterface != null) {
                        jsInterface.setMainURL(absPath);
                    }
                    Logger.logInfoPair(LOG_TAG, StringDecoder.decode("") + absPath);
                    webView.loadUrl(absPath);
                } else {
                    setProgressVisible(true);
                    if (jsInterface != null) {
                        jsInterface.setMainURL(pageUrl);
                    }
                    Logger.logInfoPair(LOG_TAG, StringDecoder.decode("") + pageUrl);
                    webView.loadUrl(pageUrl);
                }
                // The view is cached only after loadUrl, so the next visit to this index skips
                // loading and keeps the page state.
                this.webViews.put(index, webView);
            }
            // -1 is MATCH_PARENT for both width and height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            // An Android View can have only one parent and adding it while still attached throws,
            // so a cached view is detached first; the cast requires that parent to be a
            // RelativeLayout.
            if (webView.getParent() != null) {
                ((RelativeLayout) webView.getParent()).removeView(webView);
            }
            binding.activityDetailLayout.addView(webView, layoutParams);
        } catch (Throwable tw) {
        }
    }

    /**
     * Configures a WebView, attaches a JSInterface registered under its view ID, and wires page
     * callbacks that toggle spinners and reload the page.
     */
    @SuppressLint("JavascriptInterface")
    public final void bindWebView(final Activity activity, final WebView webView, final String entryUrl) {
        WebActMng.initWebView(webView);
        // Reusing the stored bridge keeps one JSInterface per view ID across repeated binds.
        if (this.jsInterfaces.get(String.valueOf(webView.getId())) != null) {
            webView.addJavascriptInterface(this.jsInterfaces.get(String.valueOf(webView.getId())), StringDecoder.decode(""));
        } else {
            JSInterface iface = new JSInterface(activity);
            webView.addJavascriptInterface(iface, StringDecoder.decode(""));
            this.jsInterfaces.put(String.valueOf(webView.getId()), iface);
        }
        WebActMng.setupWebClient(activity, webView, entryUrl, new WebActMng.WebPageCallback() {
            @Override
            public void onSuccess() {
                PopupLoader.setProgressVisibleOf(PopupLoader.this, true);
            }

            @Override
            public void onFailure() {
                PopupLoader.setProgressVisibleOf(PopupLoader.this, false);
            }

            @Override
            public void onRefresh() {
                try {
                    // Reloads the URL last stored by setMainURL on this view's bridge; a missing
                    // bridge throws, and the catch ignores it.
                    String currentUrl = PopupLoader.getJsInterfacesOf(PopupLoader.this).get(String.valueOf(webView.getId())).getMainURL();
                    // URLs without the decoded marker also show both spinners; the matching check
                    // in onPageFinished hides them again.
                    if (currentUrl != null && !currentUrl.contains(StringDecoder.decode(""))) {
                        PopupLoader.setDetailVisibleOf(PopupLoader.this, PopupLoader.getDetailViewsOf(PopupLoader.this), true);
                        PopupLoader.setProgressVisibleOf(PopupLoader.this, true);
                    }
                    if (webView != null && !TextUtils.isEmpty(currentUrl)) {
                        webView.loadUrl(currentUrl);
                    }
                } catch (Throwable th) {
                }
            }

            @Override
            public void onPageFinished(WebView wv, String url) {
                // Uses the same marker test as onRefresh, so spinners shown for a reload are
                // hidden when that page finishes.
                if (url != null && !url.contains(StringDecoder.decode(""))) {
                    PopupLoader.setDetailVisibleOf(PopupLoader.this, PopupLoader.getDetailViewsOf(PopupLoader.this), false);
                    PopupLoader.setProgressVisibleOf(PopupLoader.this, false);
                }
            }
        });
    }

    /**
     * Loads a single page into the layout's own web view and keeps the binding in detailViews so
     * the web callbacks can drive its spinner; url2 is the file name given to the update manager.
     */
    public void showDetail(final Activity activity, final ActivitySingleBinding activitysBinding, String url, String url2) {
        activity.getApplicationContext();
        this.detailViews = activitysBinding;
        activitysBinding.detailLayout.setBackgroundResource(R.color.black_22);
        // Binding happens before the empty-URL check, so the view has its bridge and client even
        // when nothing loads.
        bindWebView(activity, activitysBinding.activityDetailWebview, url);
        activitysBinding.activityCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActivityManager.getInstance().post(new IntBox(801));
                new SoftReference<>(activity).get().finish();
            }
        });
        if (TextUtils.isEmpty(url)) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + url);
            return;
        }
        activitysBinding.activityDetailImg.setVisibility(8);
        activitysBinding.activityDetailWebview.setVisibility(0);
        // Finds the bridge that bindWebView just registered for this web view's ID.
        JSInterface jsInterface = this.jsInterfaces.get(String.valueOf(activitysBinding.activityDetailWebview.getId()));
        if (jsInterface != null) {
            jsInterface.setMainSrcURL(url);
        }
        // Only the remote branch shows the spinner. Both branches store the final URL on the
        // bridge, so onRefresh reloads that same URL.
        if (HtmlUpdateManager.getInstance().needsUpdate(url2, url)) {
            Logger.logInfoPair(LOG_TAG, StringDecoder.decode("") + url);
            url = HtmlUpdateManager.getInstance().buildLocalPath(url2, url);
            if (jsInterface != null) {
                jsInterface.setMainURL(url);
            }
        } else {
            Logger.logInfoPair(LOG_TAG, StringDecoder.decode("") + url);
            setDetailVisible(activitysBinding, true);
            if (jsInterface != null) {
                jsInterface.setMainURL(url);
            }
        }
        activitysBinding.activityDetailWebview.loadUrl(url);
    }

    /**
     * Builds one entry per record by joining the base URL with the first attachment's MIME type.
     * Records with a null or empty attachment list are skipped, so three records where the second
     * has none yield two entries.
     */
    public final List<String> buildPageUrls() {
        List<String> urlList = new ArrayList<>();
        String basePrefix = AppCore.getInstance().getLoginData().getBaseUrl();
        if (this.pageItems != null) {
            int total = this.pageItems.size();
            for (int i = 0; i < total; i++) {
                List<UploadRecord.Attachment> attachments = this.pageItems.get(i).getAttachments();
                if (attachments != null && attachments.size() > 0) {
                    urlList.add(basePrefix + attachments.get(0).getMimeType());
                }
            }
        }
        return urlList;
    }

    /**
     * Shows and spins, or hides and stops, the loading view of the given layout. Any failure,
     * including a null binding, is logged instead of thrown.
     */
    public final void setDetailVisible(ActivitySingleBinding binding, boolean visible) {
        try {
            if (visible) {
                binding.loading.setVisibility(0);
                ViewRotator.startSpinning(binding.loading);
                return;
            }
            binding.loading.setVisibility(8);
            ViewRotator.stopAnimation(binding.loading);
        } catch (Throwable tx) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + tx.toString());
        }
    }

    /**
     * Same as setDetailVisible, but on mainViews, which start sets; before that the null access is
     * caught and logged.
     */
    public final void setProgressVisible(boolean visible) {
        try {
            if (visible) {
                this.mainViews.loading.setVisibility(0);
                ViewRotator.startSpinning(this.mainViews.loading);
            } else {
                this.mainViews.loading.setVisibility(8);
                ViewRotator.stopAnimation(this.mainViews.loading);
            }
        } catch (Throwable error) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + error.toString());
        }
    }

    /**
     * Uses the finished uploads from login data whenever that list is not null, even if it is
     * empty. Only a null list triggers a request, and a response whose code does not match the
     * decoded value never reaches the callback.
     */
    public void loadPageList(final ListCallback callback) {
        List<UploadRecord> recordList = AppCore.getInstance().getLoginData().getUploadsDone();
        if (recordList != null) {
            dispatchFilteredItems(recordList, callback);
        } else {
            new SimpleRequestTask(AppCore.getInstance().getContext(), new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String rawBody, BaseRequestTask task) {
                    RecordListParser parser = new RecordListParser(rawBody);
                    if (StringDecoder.decode("").equals(parser.getCode())) {
                        List<UploadRecord> entries = parser.getEntries();
                        dispatchFilteredItems(entries, callback);
                    }
                }
            }).executeOnExecutor(ThreadUtils.cachedExecutor, new Void[0]);
        }
    }

    /**
     * Keeps only records whose isValid is true and reports them through onResult. A null or empty
     * input, or one with no valid record, calls onRefresh instead; for example, three records with
     * one valid give onResult a one-element list.
     */
    public final void dispatchFilteredItems(List<UploadRecord> pageModels, ListCallback callback) {
        List<UploadRecord> result = null;
        boolean valid = false;
        if (!(pageModels == null || pageModels.size() <= 0 || pageModels == null || pageModels.size() <= 0)) {
            valid = false;
            result = new ArrayList<>();
            int total = pageModels.size();
            for (int i = 0; i < total; i++) {
                if (pageModels.get(i).isValid()) {
                    result.add(pageModels.get(i));
                    valid = true;
                }
            }
        }
        if (valid) {
            callback.onResult(result);
        } else {
            callback.onRefresh();
        }
    }

    public static class SingletonHolder {
        public static PopupLoader INSTANCE = new PopupLoader();

        public static PopupLoader getInstance() {
            return INSTANCE;
        }
    }
}
