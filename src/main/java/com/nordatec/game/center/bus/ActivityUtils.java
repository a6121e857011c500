package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nordatec.game.center.activity.BottomActivity;
import com.nordatec.game.center.activity.BrowserActivity;
import com.nordatec.game.center.activity.CmmActivity;
import com.nordatec.game.center.activity.HAddShActivity;
import com.nordatec.game.center.activity.PortraitCmmActivity;
import com.nordatec.game.center.activity.PortraitWebActivity;
import com.nordatec.game.center.activity.TopActivity;
import com.nordatec.game.center.activity.WebActivity;
import com.nordatec.game.center.resp.MsgRespBean;

import java.util.Map;

import app.strings.StringDecoder;
import app.util.AppUtils;
import app.util.InAppReviewHelper;
import app.util.Logger;
import app.util.ToastUtils;

/**
 * Screen types of the host activities and the launchers that open them.
 * One int extra is compared against the values of all the type tables, so the values are distinct.
 */
public class ActivityUtils {

    public static final String TAG = ActivityUtils.class.getName();

    public enum TopActivityType {
        SETTING(1), SETTING_BANK_ACCOUNT(2), SETTING_PSD(3), SETTING_SELECT_PHOTO(4), ACTIVITY(5),
        ACTIVITY_SINGLE_IMG(6), ACTIVITY_SINGLE_WEBVIEW(7), DAILY_CASH(8), DAILY_CASH_USE_LOGIN_DATA(9),
        INCHARGE(10), INCHARGE_RECORD(11), INCHARGE_DETAIL(12), REGISTER(13), FORGET_PASSWORD(14),
        BIND_PHONE(15), PHONE_LOGIN(16), VIP_GIFT(17);

        public final int value;

        TopActivityType(int value) {
            this.value = value;
        }
    }

    public enum BottomActivityType {
        REDEEM_POINT(101), ANNOUNCE(102), CONTACT_US(103), MESSAGE(104), MESSAGE_DETAIL(105), MY_WALLET(106),
        CASH_OUT(107), CASH_OUT_HISTORY(108), ADD_CASH(109), REFER_EARN(110), A_GENERA_ABOUT(111),
        A_GENERA_RULE(112), A_GENERA_RATE(113), A_GENERA_SHARE(114), A_GENERA_IDEA(115), A_GENERA_ISSUA(116);

        public final int value;

        BottomActivityType(int value) {
            this.value = value;
        }
    }

    public enum CmmActivityType {
        DIALOG_TWO_BUTTON(201), COMMON_TIPS_DIALOG(202), DIALOG_THREE_BUTTON(203), DIALOG_CUSTOM_BUTTON(204);

        public final int value;

        CmmActivityType(int value) {
            this.value = value;
        }
    }

    public static void launch(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(TAG, StringDecoder.decode("") + e.toString());
        }
    }

    // Top types whose screen CmmActivity shows (the callers open them through the top launchers)
    private static boolean isCmmType(int type) {
        return type == TopActivityType.SETTING_PSD.value || type == TopActivityType.SETTING_SELECT_PHOTO.value
                || type == TopActivityType.INCHARGE_RECORD.value || type == TopActivityType.INCHARGE_DETAIL.value;
    }

    public static void openTopActivity(Context context, int type) {
        openTopActivity(context, type, null);
    }

    public static void openTopActivity(Context context, int type, String title) {
        if (isCmmType(type)) {
            openActivity(context, type);
            return;
        }
        Intent intent = new Intent(context, TopActivity.class);
        // the extra keys are hidden strings, all "" at run time: the title goes first so that the type, put last, is what stays
        if (title != null) {
            intent.putExtra(TopActivity.EXTRA_TITLE, title);
        }
        intent.putExtra(TopActivity.EXTRA_ACTIVITY_TYPE, type);
        launch(context, intent);
    }

    public static void startTopActivity(Context context, int type) {
        openTopActivity(context, type, null);
    }

    public static void startTopActivity(Context context, int type, String title) {
        openTopActivity(context, type, title);
    }

    public static void openBottomActivity(Context context, int type) {
        openBottomActivityWithUrl(context, type, null);
    }

    public static void startBottomActivity(Context context, int type) {
        openBottomActivityWithUrl(context, type, null);
    }

    // ADD_CASH is shown by HAddShActivity; the url's query parameters fill its two extras
    public static void openBottomActivityWithUrl(Context context, int type, String url) {
        Intent intent;
        if (type == BottomActivityType.ADD_CASH.value) {
            intent = new Intent(context, HAddShActivity.class);
            if (!TextUtils.isEmpty(url)) {
                Map<String, String> params = AppUtils.parseQueryParams(url);
                intent.putExtra(HAddShActivity.EXTRA_NAME_KEY, params.get(StringDecoder.decode("")));
                intent.putExtra(HAddShActivity.EXTRA_TAG_KEY, params.get(StringDecoder.decode("")));
            }
        } else {
            intent = new Intent(context, BottomActivity.class);
            intent.putExtra(BottomActivity.EXTRA_ACTIVITY_TYPE, type);
        }
        launch(context, intent);
    }

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CmmActivity.class);
        intent.putExtra(CmmActivity.typeExtraKey, type);
        launch(context, intent);
    }

    // Dialog screens; over a portrait page the dialog keeps the portrait orientation
    public static void startCommonActivity(Context context, int type, String title, String message, String confirm) {
        Intent intent = new Intent(context,
                StringDecoder.decode("").equals(confirm) ? PortraitCmmActivity.class : CmmActivity.class);
        intent.putExtra(CmmActivity.typeExtraKey, type);
        intent.putExtra(CmmActivity.titleExtraKey, title);
        intent.putExtra(CmmActivity.messageExtraKey, message);
        intent.putExtra(CmmActivity.confirmExtraKey, confirm);
        launch(context, intent);
    }

    // Withdraw record detail, shown in the tips dialog
    public static void openDetail(Context context, String detail) {
        startCommonActivity(context, CmmActivityType.COMMON_TIPS_DIALOG.value, null, detail, null);
    }

    /**
     * Shows a server message the way its show type asks for.
     *
     * @return true if the message was shown
     */
    public static boolean showResult(Context context, MsgRespBean bean) {
        if (bean == null) {
            return false;
        }
        String showType = bean.getShowType();
        if (MsgRespBean.SHOW_TYPE_REVIEW.equals(showType)) {
            InAppReviewHelper.requestReview(context, null);
            return true;
        }
        if (MsgRespBean.SHOW_TYPE_TOAST.equals(showType)) {
            if (TextUtils.isEmpty(bean.getMessage())) {
                return false;
            }
            ToastUtils.showShortToast(context, bean.getMessage());
            return true;
        }
        if (MsgRespBean.SHOW_TYPE_DIALOG.equals(showType)) {
            // up to two buttons fit the message dialog, more go to the button list dialog
            int type = bean.getBtnList() != null && bean.getBtnList().size() > 2
                    ? CmmActivityType.DIALOG_CUSTOM_BUTTON.value : CmmActivityType.DIALOG_THREE_BUTTON.value;
            Intent intent = new Intent(context, CmmActivity.class);
            intent.putExtra(CmmActivity.typeExtraKey, type);
            intent.putExtra(CmmActivity.beanExtraKey, bean);
            launch(context, intent);
            return true;
        }
        if (MsgRespBean.SHOW_TYPE_LINK.equals(showType) && !TextUtils.isEmpty(bean.getLink())) {
            openHtmlPage(context, bean.getLink(), bean.getLink());
            return true;
        }
        return false;
    }

    // A stored server message (its JSON) shown again
    public static void openPage(Context context, String resp) {
        showResult(context, new MsgRespBean(resp));
    }

    // In-app browser for H5 pages: url is what loads (maybe a local copy), srcUrl the page's own address
    public static void openHtmlPage(Context context, String url, String srcUrl) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(BrowserActivity.EXTRA_URL, url);
        intent.putExtra(BrowserActivity.EXTRA_SRC_URL, srcUrl);
        launch(context, intent);
    }

    // Full-screen H5 page in WebActivity
    public static void openWebPage(Activity activity, String url, String taskKey, String layoutType, boolean fullScreen) {
        startWeb(activity, WebActivity.class, url, taskKey, layoutType, fullScreen);
    }

    // Windowed H5 page in the in-app browser
    public static void openPopupWebPage(Activity activity, String url, String webKey, String title, boolean fullScreen) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(BrowserActivity.EXTRA_URL, url);
        intent.putExtra(BrowserActivity.EXTRA_SRC_URL, url);
        intent.putExtra(BrowserActivity.EXTRA_WEB_KEY, webKey);
        intent.putExtra(BrowserActivity.EXTRA_TITLE, title);
        launch(activity, intent);
    }

    // Game whose layout type asks for portrait
    public static void startGame(Activity activity, String url, String taskKey, String layoutType, boolean fullScreen) {
        startWeb(activity, PortraitWebActivity.class, url, taskKey, layoutType, fullScreen);
    }

    // Any other game: the landscape game page
    public static void startGameWithFallback(Activity activity, String url, String taskKey, String layoutType, boolean fullScreen) {
        startWeb(activity, WebActivity.class, url, taskKey, layoutType, fullScreen);
    }

    public static void startWeb(Context context, Class<?> cls, String url, String taskKey, String layoutType, boolean fullScreen) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(WebActivity.EXTRA_URL, url);
        intent.putExtra(WebActivity.EXTRA_TASK_KEY, taskKey);
        intent.putExtra(WebActivity.EXTRA_LAYOUT_TYPE, layoutType);
        intent.putExtra(WebActivity.EXTRA_FULL_SCREEN, fullScreen);
        launch(context, intent);
    }

    public static void startWebViewActivity(Context context, int type, String url, String title) {
        Intent intent = new Intent(context, TopActivity.class);
        // the type goes last, as in openTopActivity, so that it is what the shared extra key keeps
        intent.putExtra(TopActivity.EXTRA_WEB_URL, url);
        intent.putExtra(TopActivity.EXTRA_WEB_TITLE, title);
        intent.putExtra(TopActivity.EXTRA_ACTIVITY_TYPE, type);
        launch(context, intent);
    }

    public static void startImageActivity(Context context, int type, String imageUrl, String linkUrl) {
        Intent intent = new Intent(context, TopActivity.class);
        intent.putExtra(TopActivity.EXTRA_TITLE, imageUrl);
        intent.putExtra(TopActivity.EXTRA_CONTENT, linkUrl);
        intent.putExtra(TopActivity.EXTRA_ACTIVITY_TYPE, type);
        launch(context, intent);
    }
}
