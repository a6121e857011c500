/*
 * Issues a GET whose URL carries up to two caller-supplied parameters after a fixed path.
 * withParams stores the parameters before the task runs. sendRequest builds a JSON object with
 * buildJson, which goes only to the log, then sends the GET to the URL built by buildPayload.
 * onPostExecute passes the reply and the task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class ParamsSignTask extends BaseRequestTask<Void, Void, String> {

    public static final String PATH = StringDecoder.decode("");
    public static final String TAG = ParamsSignTask.class.getName();
    public Context mContext;
    public ResultCallback callback;
    public String key;

    public String paramOne;
    public String paramTwo;

    static {
        // The built string is discarded.
        new StringBuilder().append(BaseRequestTask.serverHost)
                .append(StringDecoder.decode(""));
    }

    public ParamsSignTask(Context context, ResultCallback callback) {
        // The application context is kept so the task does not retain a shorter-lived context
        // passed in.
        this.mContext = context.getApplicationContext();
        this.callback = callback;
        this.key = AppCore.getInstance().getChannel();
    }

    public String buildJson(Context context) {
        String jsonParams = "";
        try {
            // Adds both parameters to the base class's parameter object; any Throwable leaves the
            // empty string.
            JSONObject obj = buildJsonParams(context);
            obj.put(StringDecoder.decode(""), paramOne);
            obj.put(StringDecoder.decode(""), paramTwo);

            jsonParams = obj.toString();
        } catch (Throwable e) {

        }

        return jsonParams;
    }

    @Override
    public String sendRequest(Void... voids) {
        String url = buildJson(mContext);
        NetworkClient client = new NetworkClient();
        client.setReferer(key);
        String str = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfo(TAG, StringDecoder.decode("") + url);
            client.setTimeouts(15, 15);
            client.setExtraHeader(str);
        } catch (Throwable e) {
            // A failure in logging, timeouts or the header is logged and the GET still goes out.
            Logger.logInfo(TAG, StringDecoder.decode("") + e.toString());
        }
        // The URL is rebuilt at send time, so the parameter values held now are the ones sent.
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
     * Stores the two parameters and returns this for chaining; call before the task runs.
     */
    public ParamsSignTask withParams(String paramOne, String paramTwo, String extra) {
        this.paramOne = paramOne;
        this.paramTwo = paramTwo;
        return this;
    }

    public String buildPayload(Context context) {
        StringBuilder builder = new StringBuilder(baseUrl());
        builder.append(StringDecoder.decode(""));

        // Each parameter is appended with its own prefix only when non-empty, so with paramOne "a"
        // and paramTwo null the URL is the base, a fixed segment, the first prefix and "a".
        if (!TextUtils.isEmpty(paramOne)) {
            builder.append(StringDecoder.decode(""));
            builder.append(paramOne);
        }

        if (!TextUtils.isEmpty(paramTwo)) {
            builder.append(StringDecoder.decode(""));
            builder.append(paramTwo);
        }

        Logger.logInfo(TAG, StringDecoder.decode("") + builder.toString());
        return builder.toString();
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
