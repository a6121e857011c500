/*
 * Sends a report whose integer code goes into the URL path and whose seven strings go into a JSON
 * object obtained from buildJsonParams. The strings are five from setParams and two from setInfo.
 * The response string and this task go to the callback. Call setParams and setInfo before the
 * request runs. The channel read in the constructor is set as the referer.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class ReportTask extends BaseRequestTask<Void, Void, String> {

    public static final String TAG = ReportTask.class.getName();
    public static final String SUFFIX = StringDecoder.decode("");
    /**
     * Both info fields start as "" so their keys appear in the body even when setInfo is never
     * called.
     */
    public String infoFirst = "";
    public String infoSecond = "";

    public int code;
    public String name;
    public String value;
    public String extra;
    public String detail;
    public String source;
    public Context appContext;
    public String token;
    public ResultCallback callback;

    static {
        final StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    public ReportTask(Context context, ResultCallback callback) {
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
     * Only stores the values: code goes to buildPath and the five strings go to buildBody. Returns
     * this for chaining.
     */
    public ReportTask setParams(int code, String name, String value, String extra, String detail, String source) {
        this.name = name;
        this.code = code;
        this.value = value;
        this.extra = extra;
        this.detail = detail;
        this.source = source;
        return this;
    }

    /**
     * Passing null removes that key from the body, because JSONObject.put drops the mapping for a
     * null value.
     */
    public void setInfo(final String content1, final String content2) {
        this.infoFirst = content1;
        this.infoSecond = content2;
    }

    /**
     * Hands the response and this task to the callback, if one was given.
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
        final String body = buildBody(appContext);

        NetworkClient httpClient = new NetworkClient();
        httpClient.setReferer(token);
        // Epoch milliseconds as decimal digits, passed to setExtraHeader once per request.
        String now = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + body);
            httpClient.setTimeouts(15, 15);
            httpClient.setExtraHeader(now);
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }
        // buildPath puts the report code into the posted address.
        String improvedUrl = buildPath();
        String response = httpClient.postWithRetry(improvedUrl, body, null);

        return response;
    }

    /**
     * Because obj.toString() is assigned last, any Throwable leaves body as "", including the one
     * from a null returned by buildJsonParams. A null name, value, extra, detail or source is left
     * out of the object rather than sent as null.
     */
    public String buildBody(Context context) {
        String body = "";
        try {
            JSONObject obj = buildJsonParams(context);
            obj.put(StringDecoder.decode(""), name);
            obj.put(StringDecoder.decode(""), value);
            obj.put(StringDecoder.decode(""), extra);
            obj.put(StringDecoder.decode(""), detail);
            obj.put(StringDecoder.decode(""), source);
            obj.put(StringDecoder.decode(""), infoFirst);
            obj.put(StringDecoder.decode(""), infoSecond);
            body = obj.toString();
        } catch (Throwable e) {
        }
        return body;
    }

    /**
     * Appends code in decimal. If setParams was never called, code is 0, giving the base URL,
     * SUFFIX, the separator, then "0".
     */
    public String buildPath() {
        return buildUrl() + StringDecoder.decode("") + code;
    }
}
