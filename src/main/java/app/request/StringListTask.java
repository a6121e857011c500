/*
 * Posts a list of strings, serialized by a new Gson, to getBaseUrl followed by SUFFIX, then gives
 * the response string and this task to the callback. The channel used as the referer is read in
 * setItems, not in the constructor. So setItems must run before the request, or setReferer
 * receives null.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class StringListTask extends BaseRequestTask<Void, Void, String> {

    public static final String TAG = LoginTask.class.getName();
    public static final String SUFFIX = StringDecoder.decode("");
    public String token;
    public List<String> items;
    public ResultCallback callback;
    public Context appContext;

    static {
        final StringBuilder sb = new StringBuilder();
        sb.append(serverHost);
        sb.append(StringDecoder.decode(""));
    }

    /**
     * The token is not read here; it stays null until setItems runs.
     */
    public StringListTask(Context context, ResultCallback callback) {
        appContext = context.getApplicationContext();
        this.callback = callback;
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
     * Also captures the channel at this moment, so calling it again refreshes both items and
     * token.
     */
    public StringListTask setItems(List<String> items) {
        this.items = items;
        this.token = AppCore.getInstance().getChannel();
        return this;
    }

    /**
     * The callback, when present, receives the response string and this task after the base class
     * step.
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
        final String body = toJson(appContext);

        NetworkClient httpClient = new NetworkClient();
        httpClient.setReferer(token);
        String now = String.valueOf(System.currentTimeMillis());
        // The body is not logged here; only a failure while setting timeouts or the header is. The
        // post still runs after such a failure.
        try {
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
     * Uses a new Gson instead of AppCore's. ["a","b"] gives ["a","b"] and a null list gives
     * "null". Any Throwable prints its stack trace and leaves result as "".
     */
    public String toJson(Context context) {
        String result = "";
        try {
            Gson gson = new Gson();
            result = gson.toJson(items);
            // Writes the serialized body to standard output on every request.
            System.out.println(result);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }
}
