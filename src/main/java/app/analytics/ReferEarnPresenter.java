/*
 * Runs the refer-and-earn screen from one shared instance. bindPage stores the binding, the server
 * hosts and the activity. It then wires the back, copy, share, record and claim buttons, fills in
 * the share link and the QR picture, builds the navigation list and loads the first page.
 * Navigation clicks and the record button go through switchState, which shows one of four scroll
 * views and starts that page's request on ThreadUtils.cachedExecutor; each successful response
 * installs a new adapter. The handlers read binding, activity and itemAdapter from fields, so
 * bindPage must run first.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.magic.winner.ayx.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.adapter.EarnHistoryAdapter;
import app.adapter.IconAdapter;
import app.adapter.ReferralListAdapter;
import app.adapter.ReferralRecordAdapter;

import app.strings.StringDecoder;

import app.binding.ReferEarnBinding;

import app.core.AppCore;

import app.lang.LangResolver;

import app.request.BaseRequestTask;
import app.request.PlainRequestTask2;
import app.request.PlainSignAltTask;
import app.request.PlainSignTask;
import app.request.ReportRequestTask;

import app.json.BaseResp;
import app.json.ReferEarnResponse;
import app.json.RecordListResponse;

import app.util.ClickGuard;
import app.util.DeviceUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.QrCodeGenerator;
import app.util.ShareHelper;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.util.ViewRotator;

import app.model.Metrics;
import app.model.MenuIcons;
import app.model.MenuNode;

/**
 * 邀请赚钱页面管理器
 */
public class ReferEarnPresenter {

    /**
     * The constructor is public, so other instances can exist, but getInstance always returns the
     * one held in InstanceHolder.
     */
    public ReferEarnPresenter() {
    }

    public static ReferEarnPresenter getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded. Creating it runs the packageName field
         * initializer, which reads AppCore's context.
         */
        public static ReferEarnPresenter mInstance = new ReferEarnPresenter();

        public static ReferEarnPresenter getInstance() {
            return mInstance;
        }
    }

    /**
     * 当前选中导航项索引（0-3）
     */
    public int selectedTab;
    /**
     * Set by bindPage. searchWatcher and updateProgress read it, so they need bindPage to have
     * run.
     */
    public ReferEarnBinding binding;

    // ------------------------ 功能1：初始化导航列表 ------------------------

    /**
     * 初始化第一个导航页面，绑定导航列表点击事件并处理状态切换
     *
     * @param activity 当前界面对应的Activity
     * @param binding  主界面数据绑定类，提供界面组件和更新数据的接口
     */
    public void setupFirstTab(Activity activity, ReferEarnBinding binding) {
        Context context = activity.getApplicationContext();

        // 初始化导航项适配器并设置图标
        itemAdapter = new IconAdapter();
        // The icons come from MenuIcons.earnIcons, and their positions 0 to 3 line up with
        // switchState's four branches.
        itemAdapter.setIcons(MenuIcons.earnIcons);
        binding.earnNavList.setAdapter(itemAdapter);
        // 设置线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.earnNavList.setLayoutManager(layoutManager);
        // 关键：禁用 RecyclerView 动画
        ((SimpleItemAnimator) binding.earnNavList.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // 完全禁用动画：
        ((SimpleItemAnimator) binding.earnNavList.getItemAnimator()).setChangeDuration(0);
        // Together with the two calls above, this sets every animation duration to zero, so a
        // selection change in the navigation list redraws at once with no fade.
        binding.earnNavList.getItemAnimator().setAddDuration(0);
        binding.earnNavList.getItemAnimator().setChangeDuration(0);
        binding.earnNavList.getItemAnimator().setMoveDuration(0);
        binding.earnNavList.getItemAnimator().setRemoveDuration(0);
        // Each click stores the position in selectedTab and passes it to switchState. Positions 0
        // to 3 switch pages; any other position only refreshes the nickname labels.
        itemAdapter.setOnItemClickListener(new IconAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                KeyboardUtils.hideSoftInput(activity.getWindow());

                // 更新当前选中项索引
                selectedTab = position;
                // 刷新页面状态（根据新选中的导航项）
                switchState(activity, binding, selectedTab);
                SoundPlayer.getInstance().playClick();
            }
        });

    }

    // ------------------------ 功能2：加载页面数据和绑定事件 ------------------------

    /**
     * 加载第一个导航页面的详细信息，包括获取数据、更新UI和加载图片
     *
     * @param activity 当前界面对应的Activity
     * @param binding  主界面数据绑定类，提供界面组件和更新数据的接口
     */
    public void loadDetailPage(Activity activity, ReferEarnBinding binding) {
        Context context = activity.getApplicationContext();
        // 获取邀请赚钱详情
        new ReportRequestTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String body, BaseRequestTask task) {
                ReferEarnResponse resp = new ReferEarnResponse(body);
                // A response is used only when its code equals the StringDecoder result. Any other
                // code leaves the page as it was, with no message.
                if (StringDecoder.decode("").equals(resp.getCode())) {
                    MenuNode currentInfo = resp.getEntries(); // 转换为实际业务对象
                    // currentInfo is stored before the screen is updated. The banner URL is
                    // imageBaseUrl, which bindPage sets from the login data's server host,
                    // followed by the entry's name.
                    if (currentInfo != null) {
                        ReferEarnPresenter.this.currentInfo = currentInfo;
                        // 更新页面数据
                        if (currentInfo.getMetrics() != null) {
                            Metrics metrics = currentInfo.getMetrics();
                            // Today's three figures come from the alpha, offsetY and depth fields.
                            // When metrics is missing, these labels keep their old text.
                            binding.earnTodayInvitationValue.setText(String.valueOf(metrics.getAlpha()));
                            binding.earnTodayPremiumUserValue.setText(String.valueOf(metrics.getOffsetY()));
                            binding.earnTodayDepositRewardValue.setText(String.valueOf(metrics.getDepth()));
                        }
                        if (currentInfo.getParentMetrics() != null) {
                            Metrics parentMetrics = currentInfo.getParentMetrics();
                            binding.earnTotalInvitation.title.setText(StringDecoder.decode("") + LangResolver.langText92);
                            // The totals come from the parent metrics' rotation, offsetX and
                            // maxValue, and the total number comes from radius.
                            binding.earnTotalInvitation.value.setText(String.valueOf(parentMetrics.getRotation()));
                            binding.earnTotalPremiumUser.title.setText(StringDecoder.decode("") + LangResolver.langText93);
                            binding.earnTotalPremiumUser.value.setText(String.valueOf(parentMetrics.getOffsetX()));
                            binding.earnTotalDepositReward.title.setText(StringDecoder.decode("") + LangResolver.langText94);
                            binding.earnTotalDepositReward.value.setText(String.valueOf(parentMetrics.getMaxValue()));
                            binding.earnTotalNumber.setText(String.valueOf(parentMetrics.getRadius()));
                        }

                        // 加载单张图片
                        ImageLoader.loadByNameOrUrl(
                                imageBaseUrl + currentInfo.getName(),
                                binding.earnInviteBanner,
                                R.drawable.sc_transparent,
                                new ImageLoader.LoadCallback() {
                                    @Override
                                    public void onResourceReady(Drawable drawable) {
                                        binding.earnInviteBanner.setImageDrawable(drawable);
                                    }

                                    // A failed load does nothing here, so whatever the loader put
                                    // in the banner stays there.
                                    @Override
                                    public void onLoadFailed(Drawable drawable) {
                                    }
                                }
                        );
                    }
                }
            }
        }).executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    // ------------------------ 功能3：加载第二个导航页面 ------------------------

    /**
     * 加载第二个页面的历史邀请奖励列表
     *
     * @param activity 当前Activity，用于获取上下文和更新界面
     * @param binding  主界面数据绑定类
     */
    public void loadSecondTab(Activity activity, ReferEarnBinding binding) {
        Context context = activity.getApplicationContext();
        // 动态调整RecyclerView高度
        int totalHeight = binding.getRoot().getHeight() - binding.earnTopBarBg.getHeight()
                - DeviceUtils.dpToPx(context, 30) - DeviceUtils.dpToPx(context, 30) - DeviceUtils.dpToPx(context, 10);
        // The list height is the root height minus the top bar and 70dp of fixed space (30 + 30 +
        // 10). For example, a 2000px root, a 200px bar and a density of 3 give 2000 - 200 - 210 =
        // 1590px. getHeight is 0 before layout, so this relies on the screen having been measured
        // already.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.historicalChartList.getLayoutParams();
        lp.height = totalHeight;
        binding.historicalChartList.setLayoutParams(lp);
        // 获取历史邀请记录 - 第二个导航页
        new PlainRequestTask2(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String body, BaseRequestTask task) {
                RecordListResponse resp = new RecordListResponse(body);
                if (StringDecoder.decode("").equals(resp.getCode())) {
                    List<Metrics> items = resp.getItems();
                    // Each successful response builds a new EarnHistoryAdapter and layout manager,
                    // replacing whatever the list showed before.
                    pageAdapter = new EarnHistoryAdapter();
                    pageAdapter.setItems(items);
                    binding.historicalChartList.setAdapter(pageAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    binding.historicalChartList.setLayoutManager(layoutManager);
                }
            }
        }).executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    // ------------------------ 加载第三个导航页面 ------------------------
    public List<Metrics> items;
    /**
     * Created in setupFirstTab, the last step of bindPage. The record button calls it, so that
     * button works only once bindPage has finished.
     */
    public IconAdapter itemAdapter;
    public EarnHistoryAdapter pageAdapter;
    public ReferralListAdapter resultAdapter;

    /**
     * 加载第三个页面的邀请记录列表，并设置记录搜索功能
     *
     * @param activity 当前Activity，用于获取上下文和更新界面
     * @param binding  主界面数据绑定类
     * @param infos    用于搜索的邀请记录数据
     */
    public void showTab(final Activity activity, final ReferEarnBinding binding, List<Metrics> infos, int type) {
        Context context = activity.getApplicationContext();
        // 动态调整RecyclerView高度
        int totalHeight = binding.getRoot().getHeight() - binding.earnTopBarBg.getHeight() - DeviceUtils.dpToPx(context, 32) - DeviceUtils.dpToPx(context, 40) - DeviceUtils.dpToPx(context, 30) - DeviceUtils.dpToPx(context, 20);
        // Here the deduction is 122dp (32 + 40 + 30 + 20) on top of the top bar. For example, a
        // 1800px root, a 150px bar and a density of 2 give 1800 - 150 - 244 = 1406px.
        ConstraintLayout.LayoutParams lpParent = (ConstraintLayout.LayoutParams) binding.referralChartList.getLayoutParams();
        lpParent.height = totalHeight;
        binding.referralChartList.setLayoutParams(lpParent);
        // Type 2 shows the given list, either search results or the saved list, without any
        // request. Any other type downloads the list again and saves it in items.
        if (type == 2) {
            resultAdapter = new ReferralListAdapter();
            resultAdapter.setItems(infos);
            binding.referralChartList.setAdapter(resultAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.referralChartList.setLayoutManager(layoutManager);
        } else {
            // 获取记录列表 - 第三个导航页
            new PlainSignTask(context, new BaseRequestTask.ResultCallback() {
                @Override
                public void onResult(String body, BaseRequestTask task) {
                    RecordListResponse resp = new RecordListResponse(body);
                    if (StringDecoder.decode("").equals(resp.getCode())) {
                        List<Metrics> items = resp.getItems();
                        // Saved so that later searches and the restore on an empty search box work
                        // from this download.
                        ReferEarnPresenter.this.items = items;
                        resultAdapter = new ReferralListAdapter();
                        resultAdapter.setItems(items);
                        binding.referralChartList.setAdapter(resultAdapter);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                        binding.referralChartList.setLayoutManager(layoutManager);
                    }
                }
            }).executeOnExecutor(ThreadUtils.cachedExecutor);
        }

        // 避免重复添加监听器，先移除再添加
        binding.referralSearchInput.removeTextChangedListener(searchWatcher);
        // showTab runs again on every search and every restore, so removing the watcher first
        // keeps a single copy attached.
        binding.referralSearchInput.addTextChangedListener(searchWatcher);

        binding.referralSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(activity.getWindow());
                String query = binding.referralSearchInput.getText().toString();
                // Filters the saved download, not the list on screen, so each search starts again
                // from the full list.
                List<Metrics> newItems = filterItems(query, items);

                // The result goes back through showTab with type 2. That skips the request, but
                // the height, the watcher and this click handler are set up again as well.
                showTab(activity, binding, newItems, 2);
            }
        });

    }

    /**
     * 筛选物品列表（支持整词匹配 和 单字匹配）
     *
     * @param query 搜索关键词
     * @return 包含匹配Metrics的新列表
     */
    public final List<Metrics> filterItems(String query, List<Metrics> infos) {
        List<Metrics> result = new ArrayList<>();

        // Returns null rather than an empty list when there is nothing to search or the query is
        // empty. A query made only of spaces passes this check.
        if (infos == null || infos.size() <= 0) return null;
        if (TextUtils.isEmpty(query) || query.length() <= 0) return null;

        // 处理查询字符串
        String processedQuery = query.trim().replaceAll(StringDecoder.decode(""), "");
        // 分割查询字符串为单个字符（处理单字匹配）
        char[] queryChars = processedQuery.toCharArray();
        // Every label must be non-null. Rule 1 checks the raw query, spaces included, while rule 2
        // uses characters of the trimmed and processed query. continue and break add each item at
        // most once. For example, the query "ab1" matches the label "xAB1y" by rule 1, since
        // "xab1y" contains "ab1".
        for (Metrics item : infos) {
            // 规则1: 整词包含匹配 (不区分大小写)
            if (item.getLabel().toLowerCase().contains(query.toLowerCase())) {
                result.add(item);
                continue;
            }

            // 规则2: 单字匹配
            for (char c : queryChars) {
                if (item.getLabel().toLowerCase().contains(
                        String.valueOf(c).toLowerCase())) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 搜索框输入变化监听器
     */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 当搜索框内容为空时，显示所有物品
            if (s.toString().trim().length() == 0) {
                // If the soft reference is missing or cleared, it is rebuilt from the activity
                // field that bindPage set.
                if (activityRef == null || activityRef.get() == null) {
                    activityRef = new SoftReference<Activity>(activity);
                }
                // Shows the saved download again without a request. The binding used is the field
                // stored by bindPage.
                showTab(activityRef.get(), binding, items, 2);
            }
        }
    };

    // ------------------------ 第三个导航页面结束 ------------------------

    public String imageBaseUrl = "";
    public MenuNode currentInfo;
    public Activity activity;
    public SoftReference<Activity> activityRef;
    /**
     * Read when the instance is created, so AppCore must already hold a context before getInstance
     * is first called.
     */
    public String packageName = AppCore.getInstance().getContext().getPackageName();
    /**
     * Set by bindPage from the settings' server host. When it is non-null, it replaces the
     * package-name link in every share link and in the QR content.
     */
    public String imageUrl = "";

    /**
     * 初始化邀请赚钱页面，绑定数据并设置事件监听器
     *
     * @param activity 当前界面对应的Activity
     * @param binding  主界面数据绑定类，提供界面组件和更新数据的接口
     */
    public void bindPage(final Activity activity, ReferEarnBinding binding) {
        this.binding = binding;
        // imageUrl, from the settings' host, feeds the share links; imageBaseUrl, from the login
        // data's host, feeds the banner.
        this.imageUrl = AppCore.getInstance().getLoginData().getSettings().getServerHost();
        this.imageBaseUrl = AppCore.getInstance().getLoginData().getServerHost();
        this.activity = activity;
        // The reference is replaced only when it is missing or cleared, so a still-live reference
        // to an earlier activity is kept.
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new SoftReference<>(activity);
        }
        final Context applicationContext = activity.getApplicationContext();
        Analytics.logEvent(applicationContext, StringDecoder.decode(""));

        AppCore.getInstance().getLoginData().getSettings();

        // 设置返回按钮点击事件
        binding.earnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                // 处理返回逻辑
                new SoftReference<>(activity).get().finish();
                // Both stored activity fields are cleared after the page is finished.
                ReferEarnPresenter.this.activity = null;
                activityRef = null;
            }
        });

        // 设置分享链接复制点击事件
        binding.earnLinkCopyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                String link;
                // The link starts as a StringDecoder prefix followed by the package name. When
                // imageUrl is non-null, the link becomes imageUrl instead, with the first match of
                // one StringDecoder pattern replaced by another; replaceFirst reads that pattern
                // as a regular expression. The same steps are repeated for both share buttons, the
                // link label and the QR content, so a change must be made in every copy.
                link = StringDecoder.decode("") + packageName;
                // imageUrl 存在时优先使用它生成链接，否则使用包名
                String path;
                if (imageUrl != null) {
                    path = "" + imageUrl;
                    String oldPath = StringDecoder.decode("");
                    String newPath = StringDecoder.decode("");
                    path = path.replaceFirst(oldPath, newPath);
                    link = path;
                }
                ToastUtils.showShortToast(applicationContext, LangResolver.langText63);
                Logger.logInfoPair(EMPTY,
                        StringDecoder.decode("") + link);
                // The toast is shown before the link is copied, and the analytics event is logged
                // after it.
                ClipboardUtils.copyText(link);
                Analytics.logEvent(applicationContext, StringDecoder.decode(""));
            }
        });

        // 设置分享链接点击事件
        binding.earnLinkCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                String link;
                link = StringDecoder.decode("") + packageName;
                // imageUrl 存在时优先使用它生成链接，否则使用包名
                String path;
                if (imageUrl != null) {
                    path = "" + imageUrl;
                    String oldPath = StringDecoder.decode("");
                    String newPath = StringDecoder.decode("");
                    path = path.replaceFirst(oldPath, newPath);
                    link = path;
                }
                Logger.logInfoPair(EMPTY,
                        StringDecoder.decode("") + link);
                // This button uses shareTextFallback, while the button below calls shareText with
                // a link built the same way.
                ShareHelper.shareTextFallback(link);

                Analytics.logEvent(applicationContext, StringDecoder.decode(""));
            }
        });

        // 设置分享按钮点击事件
        binding.earnShareFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                String link;
                link = StringDecoder.decode("") + packageName;
                // imageUrl 存在时优先使用它生成链接，否则使用包名
                String path;
                if (imageUrl != null) {
                    path = "" + imageUrl;
                    String oldPath = StringDecoder.decode("");
                    String newPath = StringDecoder.decode("");
                    path = path.replaceFirst(oldPath, newPath);
                    link = path;
                }
                Logger.logInfoPair(EMPTY,
                        StringDecoder.decode("") + link);
                ShareHelper.shareText(link);
                Analytics.logEvent(applicationContext, StringDecoder.decode(""));
            }
        });

        binding.earnRecordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance().playClick();
                // Moves the navigation highlight to the fourth icon before loading the fourth
                // page, so the list and the page stay matched.
                itemAdapter.updateSelectionAndRefresh(3);
                switchState(activity, binding, 3);
            }
        });

        binding.earnGetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickGuard drops quick repeat taps on this view, so a burst of taps starts only
                // one claim request.
                if (ClickGuard.isFastClick(v)) {
                    return;
                }
                SoundPlayer.getInstance().playClick();
                PlainSignAltTask task = new PlainSignAltTask(applicationContext, new BaseRequestTask.ResultCallback() {
                    @Override
                    public void onResult(String body, BaseRequestTask task) {
                        BaseResp baseResp = new BaseResp(body); // 转换为实际业务对象
                        // On success the four total counters are set to 0 on screen without a
                        // reload. On failure the server message is added to the toast only when a
                        // message object is present.
                        if (StringDecoder.decode("").equals(baseResp.getCode())) {
                            ToastUtils.showToastIfEnabled(task, applicationContext, LangResolver.langText90);

                            binding.earnTotalInvitation.value.setText(String.valueOf(0));
                            binding.earnTotalPremiumUser.value.setText(String.valueOf(0));
                            binding.earnTotalDepositReward.value.setText(String.valueOf(0));
                            binding.earnTotalNumber.setText(String.valueOf(0));
                        } else if (baseResp.getMsgResp() != null) {
                            ToastUtils.showToastIfEnabled(task, applicationContext, LangResolver.langText91 + " " + baseResp.getMsgResp().getMessage());
                        }
                    }
                });
                // Shows the spinner when the task starts and hides it when it finishes, both
                // through updateProgress.
                task.setListener(new BaseRequestTask.TaskListener() {
                    @Override
                    public void onStart() {
                        updateProgress(true);
                    }

                    @Override
                    public void onFinish() {
                        updateProgress(false);
                    }
                });
                task.executeOnExecutor(ThreadUtils.cachedExecutor);
            }
        });

        // 初始化链接文本
        String link = StringDecoder.decode("") + packageName;
        // imageUrl 存在时优先使用它生成链接，否则使用包名
        String path;
        if (imageUrl != null) {
            path = "" + imageUrl;
            String oldPath = StringDecoder.decode("");
            String newPath = StringDecoder.decode("");
            path = path.replaceFirst(oldPath, newPath);
            link = path;
        }
        binding.earnLinkCopyUrl.setText(link);
        // 生成并设置二维码图片
        if (cachedBitmap == null || cachedBitmap.get() == null) {
            // The bitmap is built only when there is no cache or the soft reference was cleared.
            // The cache lives in the shared instance across bindPage calls, so a new imageUrl does
            // not change the QR picture while the cache survives.
            String qrContent = StringDecoder.decode("")
                    + packageName;
            // imageUrl 存在时优先使用它生成二维码内容，否则使用包名
            String contentPath;
            if (imageUrl != null) {
                contentPath = "" + imageUrl;
                String oldContentPath = StringDecoder.decode("");
                String newContentPath = StringDecoder.decode("");
                contentPath = contentPath.replaceFirst(oldContentPath, newContentPath);
                qrContent = contentPath;
            }
            cachedBitmap = new SoftReference<Bitmap>(QrCodeGenerator.createQrBitmap(qrContent));
        }
        binding.earnSharePic.setImageBitmap(cachedBitmap.get());

        // 初始化第一个导航页面，绑定导航列表点击事件并处理状态切换
        setupFirstTab(activity, binding);

        // 加载第一个导航页面的详细信息，包括获取数据、更新UI和加载图片
        loadDetailPage(activity, binding);
    }

    /**
     * Each position from 0 to 3 shows exactly one of the four scroll views and starts that page's
     * load; position 3 calls loadThirdTab, which fills the record list. Every call then copies the
     * account nickname into the three page descriptions. Any failure in that lookup chain is
     * caught and printed, so the page switch is not undone.
     */
    public final void switchState(Activity activity, ReferEarnBinding binding, int position) {
        // 第一个导航页面处理
        if (position == 0) {
            binding.myEarnNestedScrollview.setVisibility(View.VISIBLE);
            binding.myEarnNestedScrollview2.setVisibility(View.GONE);
            binding.myEarnNestedScrollview3.setVisibility(View.GONE);
            binding.myEarnNestedScrollview4.setVisibility(View.GONE);

            // 加载第一个导航页面的详细信息，包括获取数据、更新UI和加载图片
            loadDetailPage(activity, binding);
        }

        // 第二个导航页面处理
        if (position == 1) {
            binding.myEarnNestedScrollview.setVisibility(View.GONE);
            binding.myEarnNestedScrollview2.setVisibility(View.VISIBLE);
            binding.myEarnNestedScrollview3.setVisibility(View.GONE);
            binding.myEarnNestedScrollview4.setVisibility(View.GONE);

            // 加载第二个页面的历史邀请奖励列表
            loadSecondTab(activity, binding);
        }
        // 第三个导航页面处理
        if (position == 2) {
            // This branch passes type 1, so showTab downloads the list and ignores the null passed
            // in.
            binding.myEarnNestedScrollview.setVisibility(View.GONE);
            binding.myEarnNestedScrollview2.setVisibility(View.GONE);
            binding.myEarnNestedScrollview3.setVisibility(View.VISIBLE);
            binding.myEarnNestedScrollview4.setVisibility(View.GONE);

            // 初始化第三个导航页面并设置搜索功能
            showTab(activity, binding, null, 1);
        }
        // 第四个导航页面处理
        if (position == 3) {
            binding.myEarnNestedScrollview.setVisibility(View.GONE);
            binding.myEarnNestedScrollview2.setVisibility(View.GONE);
            binding.myEarnNestedScrollview3.setVisibility(View.GONE);
            binding.myEarnNestedScrollview4.setVisibility(View.VISIBLE);
            loadThirdTab(activity, binding);
        }

        // 更新所有相关界面上的用户昵称显示
        try {
            String nickname = AppCore.getInstance().getLoginData().getAccount().getProfile().getNickname();
            binding.historicalRateDesc.setText(nickname);
            binding.referralRateDesc.setText(nickname);
            binding.referralRecordRateDesc.setText(nickname);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    // ------------------------ 第四个导航页面 ------------------------

    public ReferralRecordAdapter detailAdapter;

    /**
     * 加载第四个导航页面的记录列表
     *
     * @param activity 当前Activity，用于获取上下文和更新界面
     * @param binding  主界面数据绑定类
     */
    public void loadThirdTab(Activity activity, ReferEarnBinding binding) {
        Context context = activity.getApplicationContext();

        // 动态调整RecyclerView高度
        int totalHeight = binding.getRoot().getHeight() - binding.earnTopBarBg.getHeight()
                - DeviceUtils.dpToPx(context, 30) - DeviceUtils.dpToPx(context, 30) - DeviceUtils.dpToPx(context, 10);
        // Uses the same 70dp deduction as the second page, this time for the record list.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.referralRecordChartList.getLayoutParams();
        lp.height = totalHeight;
        binding.referralRecordChartList.setLayoutParams(lp);

        // 获取记录列表 - 第四个导航页
        new PlainSignTask(context, new BaseRequestTask.ResultCallback() {
            @Override
            public void onResult(String body, BaseRequestTask task) {
                RecordListResponse resp = new RecordListResponse(body);
                if (StringDecoder.decode("").equals(resp.getCode())) {
                    // 获取响应结果信息
                    List<Metrics> items = resp.getItems();
                    // Each successful response installs a new ReferralRecordAdapter and layout
                    // manager in place of the previous ones.
                    detailAdapter = new ReferralRecordAdapter();
                    detailAdapter.setItems(items);
                    binding.referralRecordChartList.setAdapter(detailAdapter);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    binding.referralRecordChartList.setLayoutManager(layoutManager);
                }
            }
        }).executeOnExecutor(ThreadUtils.cachedExecutor);
    }

    /**
     * 更新加载进度条显示状态
     *
     * @param isShow true显示进度，false隐藏进度
     */
    public final void updateProgress(boolean isShow) {
        // Any exception here, such as a null binding before bindPage has run, is logged and not
        // thrown, so the task listener's calls cannot crash the page.
        try {
            if (isShow) {
                binding.loading.setVisibility(View.VISIBLE);
                ViewRotator.startSpinning(binding.loading);
            } else {
                binding.loading.setVisibility(View.GONE);
                ViewRotator.stopAnimation(binding.loading);
            }
        } catch (Throwable t) {
            Logger.logErrorWithSeparator(EMPTY,
                    StringDecoder.decode("") + t.toString());
        }
    }

    public static final String EMPTY = "";
    /**
     * Held through a soft reference, so the QR picture can be reclaimed when memory is short;
     * bindPage builds it again when it finds the reference cleared.
     */
    public SoftReference<Bitmap> cachedBitmap;
}
