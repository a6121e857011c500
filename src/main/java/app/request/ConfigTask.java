/*
 * Posts a request whose body comes from buildBody to the address formed by getBaseUrl followed by
 * SUFFIX. It then hands the server's response string and this task to the callback given at
 * construction. The constructor reads the channel from AppCore once, and each sendRequest passes
 * it to setReferer on a new NetworkClient.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class ConfigTask extends BaseRequestTask<Void, Void, String> {

    public static final String TAG = ConfigTask.class.getName();
    public static final String SUFFIX = StringDecoder.decode("");
    public String token;
    public ResultCallback callback;
    public Context appContext;

    static {
        final StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    /**
     * The application context is stored instead of the given context. Because the channel is read
     * here, a later change in AppCore does not reach an existing task.
     */
    public ConfigTask(Context context, ResultCallback callback) {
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
     * Runs the base class step first and then the callback. With a null callback, the response is
     * dropped.
     */
    @Override
    public void onPostExecute(String jsonString) {
        super.onPostExecute(jsonString);
        if (callback != null) {
            callback.onResult(jsonString, this);
        }
    }

    @Override
    public String sendRequest(Void... params) {
        final String body = buildBody(appContext);

        NetworkClient httpClient = new NetworkClient();
        httpClient.setReferer(token);
        // Epoch milliseconds as decimal digits, taken once per request and passed to
        // setExtraHeader.
        String now = String.valueOf(System.currentTimeMillis());
        // Any Throwable from logging, timeouts or the extra header is logged, and the post still
        // goes ahead without whichever settings failed.
        try {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + body);
            httpClient.setTimeouts(15, 15);
            httpClient.setExtraHeader(now);
        } catch (Throwable e) {
            Logger.logInfoPair(TAG, StringDecoder.decode("") + e.toString());
        }
        String improvedUrl = buildUrl();
        String response = httpClient.postWithRetry(improvedUrl, body, null);
        return response;
    }

    /**
     * Always returns an empty string, so sendRequest posts an empty body.
     */
    public String buildBody(Context context) {
        return "";
    }
}
