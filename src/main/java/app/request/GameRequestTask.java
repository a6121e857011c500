/*
 * Serializes a LoginReqBean with the shared Gson from AppCore and posts it to an address made of
 * getBaseUrl, SUFFIX, a separator and a numeric id. The response string and this task then go to
 * the callback. Call setParams before the request runs, since id otherwise stays 0 and loginReq
 * stays null. The channel read in the constructor is set as the referer.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.nordatec.game.center.bean.LoginReqBean;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class GameRequestTask extends BaseRequestTask<Void, Void, String> {

    public static final String TAG = GameRequestTask.class.getName();
    public static final String SUFFIX = StringDecoder.decode("");

    public String token;
    public int id;
    public LoginReqBean loginReq;
    public ResultCallback callback;
    public Context appContext;

    static {
        final StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    public GameRequestTask(Context context, ResultCallback callback) {
        appContext = context.getApplicationContext();
        this.callback = callback;
        this.token = AppCore.getInstance().getChannel();
    }

    public final String buildUrl() {
        if (!TextUtils.isEmpty(null)) {
            StringDecoder.decode("");
            throw null;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(getBaseUrl());
        sb.append(SUFFIX);
        return "" + sb;
    }

    /**
     * Returns this so it can be chained after the constructor. Nothing is checked, so a null
     * loginReq later serializes as "null".
     */
    public GameRequestTask setParams(int id, LoginReqBean loginReq) {
        this.loginReq = loginReq;
        this.id = id;
        return this;
    }

    /**
     * Appends id in decimal after the separator. For example, id 42 gives the base URL, SUFFIX,
     * the separator, then "42", and a negative id keeps its minus sign.
     */
    public String buildPath() {
        return buildUrl() + StringDecoder.decode("") + id;
    }

    /**
     * Hands the response and this task to the callback, if one was given, after the base class
     * step.
     */
    @Override
    public void onPostExecute(String jsonString) {
        super.onPostExecute(jsonString);
        if (null != callback) {
            callback.onResult(jsonString, this);
        }
    }

    @Override
    public String sendRequest(Void... params) {
        // The body is built before the client so that the log line below can include it.
        final String body = toJson(appContext);

        NetworkClient httpClient = new NetworkClient();
        httpClient.setReferer(token);
        String now = String.valueOf(System.currentTimeMillis());
        // A failure here is only logged, and the post below still runs.
        try {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + body);
            httpClient.setTimeouts(15, 15);
            httpClient.setExtraHeader(now);
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }
        // Uses buildPath rather than buildUrl, so the id becomes part of the posted address.
        String improvedUrl = buildPath();
        String response = httpClient.postWithRetry(improvedUrl, body, null);

        return response;
    }

    /**
     * Calls buildJsonParams and ignores its return value before serializing loginReq. Any
     * Throwable leaves result as "", so an empty body is posted instead of the task failing.
     */
    public String toJson(Context context) {
        String result = "";
        try {
            buildJsonParams(context);
            result = AppCore.getInstance().getGson().toJson(loginReq).toString();
        } catch (Throwable e) {
        }
        return result;
    }
}
