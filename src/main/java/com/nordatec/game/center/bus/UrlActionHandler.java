/*
 * Turns a URL string into in-app navigation, external launches or account actions by testing it
 * against a series of decoded markers with contains or startsWith. The tests in handleUrl are
 * separate if statements rather than an else-if chain, so a URL matching several markers runs
 * every matching action in source order. The first two tests pass the text after a separator to
 * the optional callback, tagged 1 or 2. isSpecialUrl only checks whether the URL contains any
 * entry of StringTable.values.
 */
package com.nordatec.game.center.bus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nordatec.game.center.bean.HtmlFileBean;
import com.nordatec.game.center.mng.WebActMng;

import java.util.Map;

import app.strings.StringDecoder;

import app.analytics.HtmlUpdateManager;

import app.util.Logger;
import app.util.IntentLauncher;
import app.util.ActivityLauncher;
import app.util.AppUtils;
import app.util.InAppReviewHelper;

import app.model.StringTable;

public class UrlActionHandler {

    /**
     * Log tag for handleUrl's info logs.
     */
    public static final String TAG = "";

    /**
     * URL处理结果回调
     */
    public interface ActionCallback {
        /**
         * action is 1 or 2, set by whichever of the first two tests in handleUrl matched. code is
         * the part of the URL after that test's separator.
         */
        void onResult(int action, String code);
    }

    /**
     * Returns true if the url contains one of the entries of {@link StringTable#values}.
     * @param url URL
     */
    public static boolean isSpecialUrl(String url) {
        // TextUtils.isEmpty treats null as empty, so a null URL returns false without reading the
        // table.
        if (TextUtils.isEmpty(url) == false) {
            String[] urls = StringTable.values;
            for (String u : urls) {
                if (url.contains(u)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * act must be non-null, since its application context is read right after the empty check. An
     * empty or null url is logged and nothing else happens.
     */
    public static void handleUrl(Activity act, String url, ActionCallback cb) {
        if (TextUtils.isEmpty(url)) {
            Logger.logInfoPair(TAG, StringDecoder.decode(""));
            return;
        }
        Logger.logInfoPair(TAG, StringDecoder.decode("") + url);
        final Context ctx = act.getApplicationContext();
        // String.split treats its argument as a regular expression, and trailing empty pieces are
        // dropped. For a URL of the form a<sep>b, the callback gets b. For a<sep>b<sep>c there are
        // three pieces, and for a<sep> only one, so in both cases no callback is made.
        if (url.contains(StringDecoder.decode(""))) {
            String[] arr1 = url.split(StringDecoder.decode(""));
            if (cb != null && arr1.length == 2 && arr1[1].length() > 0) {
                cb.onResult(1, arr1[1]);
            }
        }
        // Same rule as above with its own marker, reporting action 2.
        if (url.contains(StringDecoder.decode(""))) {
            String[] arr1 = url.split(StringDecoder.decode(""));
            if (cb != null && arr1.length == 2 && arr1[1].length() > 0) {
                cb.onResult(2, arr1[1]);
            }
        }
        // Only the add-cash screen receives the full url. The other bottom and top screens below
        // get just their type value.
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to Add cash page only
            ActivityUtils.openBottomActivityWithUrl(act,  ActivityUtils.BottomActivityType.ADD_CASH.value, url);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to Cash Out Score  page only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.CASH_OUT.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to Cash Out History page only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.CASH_OUT_HISTORY.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to Messages page only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.MESSAGE.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to Contact Us page only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.CONTACT_US.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  Bank Account page Only
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.SETTING_BANK_ACCOUNT.value);
        }
        // The nav type is stored before SETTING opens. This branch and the next open the same
        // screen and differ only in the stored nav type.
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  Person Info settings page Only
            SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_PERSON_INFO.value);
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.SETTING.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  Settings page Only
            SettingMng.getInstance().setNavType(SettingMng.SettingNavType.SETTING_NAV_SETTING.value);
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.SETTING.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  ANNOUNCE page Only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.ANNOUNCE.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to   REFER_EARN page Only
            ActivityUtils.openBottomActivity(act,  ActivityUtils.BottomActivityType.REFER_EARN.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  Bind Phone  Info page
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.BIND_PHONE.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  FORGET_PASSWORD  page
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.FORGET_PASSWORD.value);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            //take you to  PHONE_LOGIN  page
            ActivityUtils.openTopActivity(act,  ActivityUtils.TopActivityType.PHONE_LOGIN.value);
        }
        // The review request gets both the application context and the activity.
        if ( url.contains(StringDecoder.decode(""))) {
            InAppReviewHelper.requestReview(ctx, act);
        }
        if ( url.contains(StringDecoder.decode(""))) {
            LoginHelper.getInstance().startGuestLogin(ctx);
        }
        // htmlUrl and the fullScreen flag come from the URL's query parameters. A missing flag
        // falls back to a decoded default. A flag equal to the decoded value opens a full web
        // page, and any other value opens a popup. Exceptions are printed and skipped, so the
        // tests below still run.
        if ( url.contains(StringDecoder.decode(""))) {
            try {
                //take you to h5 page
                Map<String, String> paramsMap = AppUtils.parseQueryParams(url);
                String htmlUrl = paramsMap.get(StringDecoder.decode(""));
                String fullScreen;
                if (paramsMap.get(StringDecoder.decode("")) == null) {
                    fullScreen = StringDecoder.decode("");
                } else {
                    fullScreen = paramsMap.get(StringDecoder.decode(""));
                }
                if (StringDecoder.decode("").equals(fullScreen)) {
                    ActivityUtils.openWebPage(act, htmlUrl, StringDecoder.decode(""), fullScreen, false);
                } else {
                    ActivityUtils.openPopupWebPage(act, htmlUrl, StringDecoder.decode(""), fullScreen, false);
                }

            }catch (Exception e){
               e.printStackTrace();
            }
        }
        // Either of two prefixes hands the whole url to ActivityLauncher.openUri with a decoded
        // first argument. A third prefix opens it as a deep link.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            ActivityLauncher.openUri(ctx, StringDecoder.decode(""), url);
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            IntentLauncher.openDeepLink(ctx, url, true);
        }

        // Uses the same local-or-remote choice as BusDialogMng.openCurrentPage. The page opens
        // from the application context, not the activity. There is no try block here, so a parse
        // failure reaches the caller.
        if (url.contains(StringDecoder.decode(""))) {
            HtmlFileBean htmlFileBean = WebActMng.parseHtmlFileBean(url);
            String actualUrl;
            if (HtmlUpdateManager.getInstance().needsUpdate(htmlFileBean.getAppid(), htmlFileBean.getHtmlUrl())) {
                actualUrl = HtmlUpdateManager.getInstance().buildLocalPath(htmlFileBean.getAppid(), htmlFileBean.getHtmlUrl());
            } else {
                actualUrl = htmlFileBean.getHtmlUrl();
            }
            ActivityUtils.openHtmlPage(ctx, actualUrl, htmlFileBean.getHtmlUrl());
        }
    }
}
