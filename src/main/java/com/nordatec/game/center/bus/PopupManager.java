/*
 * Runs the startup popup sequence for one shared manager. start resets both stage flags and fills
 * pendingFlags and pendingItems from the popup list callback. It then either opens the bind-phone
 * screen or loads activity data, whose finish callback calls showPendingPopup. Each
 * showPendingPopup call opens at most one unshown record and marks it shown, and reset returns all
 * this state to its start.
 */
package com.nordatec.game.center.bus;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.strings.StringDecoder;

import app.util.Logger;

import app.model.UploadRecord;
import app.model.Product;

import app.core.AppCore;

import callback.ActionCallback;
import callback.ListCallback;

/**
 * 弹窗控制中心
 */
public class PopupManager {

    public static final String KEY_MAIN = StringDecoder.decode("");
    public static final String KEY_SECONDARY = StringDecoder.decode("");
    public static final String TAG = PopupManager.class.getName();
    /**
     * Stage flags keyed by KEY_MAIN and KEY_SECONDARY; isKeyShown and markSecondShown treat an
     * empty map as every stage done.
     */
    public HashMap<String, Boolean> shownFlags = new HashMap<>();
    /**
     * Record id to whether its popup was opened: set to false by start's list callback, flipped to
     * true by showPendingPopup.
     */
    public HashMap<String, Boolean> pendingFlags = new HashMap<>();
    /**
     * Record id to record, kept in step with pendingFlags so showPendingPopup can fetch an unshown
     * id's data.
     */
    public HashMap<String, UploadRecord> pendingItems = new HashMap<>();

    public static PopupManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the live map rather than a copy, so callers change this manager's own state.
     */
    public static HashMap getPendingFlags(PopupManager manager) {
        return manager.pendingFlags;
    }

    public static String getTag() {
        return TAG;
    }

    public static HashMap getPendingItems(PopupManager manager) {
        return manager.pendingItems;
    }

    public void reset(){
        try{
            //重置布尔值
            shownFlags.put(KEY_MAIN,false);
            shownFlags.put(KEY_SECONDARY,false);
            //清除已处理的数据
            if(pendingFlags!=null && pendingFlags.size()>0){
                // Both maps are cleared together so pendingFlags never names an id missing from
                // pendingItems.
                pendingFlags.clear();
            }
            if(pendingItems!=null && pendingItems.size()>0){
                pendingItems.clear();
            }
        }catch (Throwable e){
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }
    /**
     * 是否显示完所有等待显示的启动公告
     */
    public boolean isAllPendingShown() {
        // A null or empty map counts as all shown; otherwise the loop stops at the first false
        // value.
        if (pendingFlags != null && pendingFlags.size() > 0) {
            boolean result = true;
            for (Map.Entry<String, Boolean> entry : pendingFlags.entrySet()) {
                result = result && entry.getValue();
                if (!result) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 是否正在显示最后的一个弹窗
     */
    public boolean isKeyShown() {
        if (shownFlags.size() == 0) {
            return true;
        }
        return shownFlags.get(KEY_SECONDARY);
    }

    /**
     * 显示绑定手机号面板
     */
    public final boolean launchBindPhoneIfNeeded(Context context) {
        boolean result = false;
        Product product = AppCore.getInstance().getLoginData().getBanner();
        // Opens only when login data has a banner product with an empty label; a null banner
        // returns false.
        if (product != null && TextUtils.isEmpty(product.getLabel())) {
            result = true;
            ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.BIND_PHONE.value);
        }
        Logger.logInfoPair(TAG, StringDecoder.decode("") + result);
        return result;
    }

    /**
     * 显示待处理的数据
     */
    public void showPendingPopup(Context context) {
        try {
            if (pendingFlags.size() > 0) {
                // HashMap iteration order, not list order, decides which unshown record opens
                // first.
                for (Map.Entry<String, Boolean> entry : pendingFlags.entrySet()) {
                    Boolean value = entry.getValue();
                    if (!value) {
                        UploadRecord item = pendingItems.get(entry.getKey());
                        String siteUrl = AppCore.getInstance().getLoginData().getSiteUrl();
                        if (item.isWebPage()) {
                            ActivityUtils.startWebViewActivity(context, ActivityUtils.TopActivityType.ACTIVITY_SINGLE_WEBVIEW.value, item.getPath(), item.getFileName());
                        } else {
                            // Non-web records use only their first attachment, whose path is
                            // appended to the site URL, e.g. "host/" plus "a.png" gives
                            // "host/a.png".
                            UploadRecord.Attachment attachment = item.getAttachments().get(0);
                            String fullUrl = siteUrl + attachment.getPath();
                            ActivityUtils.startImageActivity(context, ActivityUtils.TopActivityType.ACTIVITY_SINGLE_IMG.value, fullUrl, attachment.getUrl());
                        }
                        // Updating an existing key is not a structural change, and the break
                        // limits each call to one popup.
                        pendingFlags.put(entry.getKey(), true);
                        break;
                    }
                }
            }
        }catch (Throwable e){
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    /**
     * 加载活动数据等
     */
    public void loadPopupData(final Context context) {
        ActivityPanelController.getInstance().loadData(new ActionCallback() {
            @Override
            public void onStart() {
                Logger.logInfoPair(PopupManager.getTag(), StringDecoder.decode(""));
                ActivityUtils.startTopActivity(context, ActivityUtils.TopActivityType.DAILY_CASH_USE_LOGIN_DATA.value);
            }

            @Override
            public void onFinish() {
                Logger.logInfoPair(PopupManager.getTag(), StringDecoder.decode(""));
                // Pending popups wait until activity loading ends, so they follow the daily screen
                // opened in onStart.
                showPendingPopup(context);
            }
        }, AppCore.getInstance().getLoginData().getTasks());
    }

    /**
     * 启动
     */
    public void start(final Context context) {
        //初始化显示标记
        shownFlags.put(KEY_MAIN, false);
        shownFlags.put(KEY_SECONDARY, false);
        //初始化弹窗列表
        PopupLoader.getInstance().loadPageList(new ListCallback() {
            @Override
            public void onRefresh() {
                Logger.logInfoPair(PopupManager.getTag(), StringDecoder.decode(""));
            }

            @Override
            public void onResult(List<UploadRecord> list) {
                Logger.logInfoPair(PopupManager.getTag(), StringDecoder.decode(""));
                if (list != null && list.size() > 0) {
                    for (UploadRecord item : list) {
                        // Each record starts unshown; a repeated id overwrites the earlier entry
                        // in both maps.
                        pendingFlags.put(item.getId(), false);
                        pendingItems.put(item.getId(), item);
                    }
                }
            }
        });
        //绑定手机号
        boolean layout = launchBindPhoneIfNeeded(context);
        // The first stage is marked either way; activity data, pending popups and the second stage
        // follow only when the bind-phone screen did not open.
        markFirstShown();
        if (!layout) {
            //日常、现金等数据拉取成功 或 失败 之后 再去显示 pending popup
            loadPopupData(context);
            markSecondShown();
        }
    }

    /**
     * markFirstShown已经显示
     */
    public boolean markFirstShown() {
        if (shownFlags.size() == 0) {
            shownFlags = new HashMap<>();
        }
        // Stores true and returns the flag's previous value, which is false after start or reset.
        return shownFlags.put(KEY_MAIN, true);
    }

    /**
     * 已判断是否需要日常签到，并执行完操作，真正当前处于main或login页面
     */
    public boolean markSecondShown() {
        // An empty map returns true without storing; otherwise the previous value is returned, as
        // in markFirstShown.
        return shownFlags.size() == 0 ? true : shownFlags.put(KEY_SECONDARY, true);
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised; every getInstance call then shares
         * this manager and its maps.
         */
        public static PopupManager INSTANCE = new PopupManager();

        public static PopupManager getInstance() {
            return INSTANCE;
        }
    }
}
