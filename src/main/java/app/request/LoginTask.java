/*
 * Sends a login POST whose body wraps the LoginReqBean and an extra string as two named fields of
 * the JSON object from buildJsonParams. Callers chain setLoginReq, and optionally setExtra, before
 * execute. setLoginReq also captures the channel used as the referer, so skipping it leaves both
 * the bean and the referer null and posts an empty object. Unlike the sibling tasks, sendRequest
 * does not log the body.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.nordatec.game.center.bean.LoginReqBean;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class LoginTask extends BaseRequestTask<Void, Void, String> {

    public static final String PREFIX = StringDecoder
            .decode("");

    public static final String TAG;

    static {
        StringDecoder.decode("");
        TAG = LoginTask.class.getName();
        new StringBuilder().append(serverHost)
                .append(StringDecoder.decode(""));
    }

    public Context appContext;
    public BaseRequestTask.ResultCallback callback;
    public LoginReqBean loginReq;
    public String sessionKey;
    /**
     * Defaults to an empty string, so the second field is present even when setExtra is never
     * called.
     */
    public String extra = "";

    public LoginTask(Context context, BaseRequestTask.ResultCallback callback) {
        appContext = context.getApplicationContext();
        this.callback = callback;
    }

    public final String buildUrl() {
        String url = getBaseUrl();

        // TextUtils.isEmpty(null) is always true, so this branch never runs
        if (!TextUtils.isEmpty(null)) {
            url += StringDecoder.decode("");
            throw new NullPointerException();
        } else {
            url += PREFIX;
        }

        return url;
    }

    public LoginTask setLoginReq(LoginReqBean loginReq) {
        this.loginReq = loginReq;
        // This is the only place this class assigns sessionKey.
        this.sessionKey = AppCore.getInstance().getChannel();
        return this;
    }

    public LoginTask setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(result, this);
        }
    }

    @Override
    public String sendRequest(Void... params) {
        String jsonParams = buildBody(appContext);

        NetworkClient httpUtils = new NetworkClient();
        httpUtils.setReferer(sessionKey);

        String xMsgHeader = String.valueOf(System.currentTimeMillis());

        try {
            httpUtils.setTimeouts(15, 15);
            httpUtils.setExtraHeader(xMsgHeader);
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }

        String resultJson = httpUtils.postWithRetry(buildUrl(), jsonParams, null);

        return resultJson;
    }

    public String buildBody(Context context) {

        String result = "";

        try {

            // Begins from the base class's empty JSONObject. With loginReq null, nothing is added
            // and the body is "{}".
            JSONObject jsonObject = buildJsonParams(context);

            if (loginReq != null) {
                // The bean goes in as a Gson tree rather than a string, and extra is only written
                // alongside it.
                String jsonNodeName = StringDecoder.decode("");
                jsonObject.put(
                        jsonNodeName,
                        AppCore.getInstance().getGson().toJsonTree(loginReq)
                                .getAsJsonObject());

                jsonNodeName = StringDecoder.decode("");
                // With org.json, a null extra removes this key instead of storing null.
                jsonObject.put(jsonNodeName, extra);
            }

            result = jsonObject.toString();

        } catch (Throwable e) {
        }

        return result;
    }

}
