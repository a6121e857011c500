/*
 * Sends a GET whose URL ends with a caller-supplied value. withValue stores the value before the
 * task runs. sendRequest logs the empty string from buildValue, configures a NetworkClient with
 * referer, timeouts and a timestamp header, and requests the URL built by buildPayload.
 * onPostExecute hands the reply and the task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class ValueSignTask extends BaseRequestTask<Void, Void, String> {

    public static final String PATH = StringDecoder.decode("");

    public static final String TAG = ValueSignTask.class.getName();
    public Context mContext;
    public ResultCallback callback;
    public String key;
    /**
     * Null until withValue sets it.
     */
    public String value;

    static {
        // The built string is discarded.
        new StringBuilder().append(BaseRequestTask.serverHost)
                .append(StringDecoder.decode(""));
    }

    public ValueSignTask(Context context, ResultCallback callback) {
        // The application context is kept so a shorter-lived context passed in is not retained.
        this.mContext = context.getApplicationContext();
        this.callback = callback;
        this.key = AppCore.getInstance().getChannel();
    }

    @Override
    public String sendRequest(Void... voids) {
        String url = buildValue(mContext);
        NetworkClient client = new NetworkClient();
        client.setReferer(key);
        String str = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfo(TAG, StringDecoder.decode("") + url);
            client.setTimeouts(15, 15);
            client.setExtraHeader(str);
        } catch (Throwable e) {
            // A failure in logging or client setup is logged; the GET still goes out.
            Logger.logInfo(TAG, StringDecoder.decode("") + e.toString());
        }
        // The URL is built at send time, so the value held now is the one sent.
        return client.httpGet(buildPayload(mContext), false, true);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    /**
     * Returns this for chaining; call before the task runs.
     */
    public ValueSignTask withValue(String value) {
        this.value = value;
        return this;
    }

    public String buildPayload(Context context) {
        StringBuilder builder = new StringBuilder(baseUrl());
        builder.append(StringDecoder.decode(""));
        builder.append("");
        // StringBuilder appends a null String as the text "null", so a task run without withValue
        // requests a URL ending in "null".
        builder.append(value);
        Logger.logInfo(TAG, StringDecoder.decode("") + builder.toString());
        return builder.toString();
    }

    public String buildValue(Context context) {
        // Returns the empty string, used only in the log line of sendRequest.
        return "";
    }

    public final String baseUrl() {
        String urltemp = "";
        if (TextUtils.isEmpty(urltemp)) {
            // Because urltemp starts empty, the result is getBaseUrl() followed by PATH.
            urltemp = getBaseUrl() + PATH;
        } else {
            urltemp = urltemp + StringDecoder.decode("");
        }

        return urltemp;
    }

}
