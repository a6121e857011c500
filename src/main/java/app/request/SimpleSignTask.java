/*
 * Performs a GET on a fixed path under the base URL and delivers the reply to a callback. The task
 * reads the channel from AppCore at construction and uses it as the referer. sendRequest logs the
 * empty payload, sets timeouts and a timestamp header, and requests baseUrl. onPostExecute
 * forwards the result together with the task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class SimpleSignTask extends BaseRequestTask<Void, Void, String> {

    public static final String PATH = StringDecoder.decode("");
    public static final String TAG = SimpleSignTask.class.getName();
    public Context mContext;
    public ResultCallback callback;
    public String key;

    static {
        // The built string is discarded.
        new StringBuilder().append(BaseRequestTask.serverHost)
                .append(StringDecoder.decode(""));
    }

    public SimpleSignTask(Context context, ResultCallback callback) {
        // Using the application context avoids retaining a shorter-lived context the caller passes
        // in.
        this.mContext = context.getApplicationContext();
        this.callback = callback;
        this.key = AppCore.getInstance().getChannel();
    }

    @Override
    public String sendRequest(Void... voids) {
        String string = buildPayload(mContext);
        NetworkClient localHttpUtil = new NetworkClient();
        localHttpUtil.setReferer(key);
        // The current time in milliseconds is sent as the extra header value.
        String str = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfo(TAG, StringDecoder.decode("") + string);
            localHttpUtil.setTimeouts(15, 15);
            localHttpUtil.setExtraHeader(str);
        } catch (Throwable e) {
            // A setup failure is only logged; the GET still runs with whatever settings were
            // applied.
            Logger.logInfo(TAG, StringDecoder.decode("") + e.toString());
        }
        return localHttpUtil.httpGet(baseUrl(), false, true);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    public String buildPayload(Context context) {
        // Returns the empty string; sendRequest uses it only in a log line.
        return "";
    }

    public final String baseUrl() {
        String urltemp = "";
        if (TextUtils.isEmpty(urltemp)) {
            // As urltemp begins empty, the URL is getBaseUrl() followed by PATH.
            urltemp = getBaseUrl() + PATH;
        } else {
            urltemp = urltemp + StringDecoder.decode("");
        }

        return urltemp;
    }

}
