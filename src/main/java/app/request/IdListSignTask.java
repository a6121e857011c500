/*
 * Sends a list of integer ids to the server as a JSON array in a POST body and hands the reply to
 * a callback. A caller creates the task with a context and callback, passes the ids through
 * setIds, then runs it. sendRequest builds the body with buildIdsJson, sets referer, timeouts and
 * a timestamp header on a NetworkClient, and posts to baseUrl. onPostExecute then passes the reply
 * and the task itself to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONArray;

public class IdListSignTask extends BaseRequestTask<Void, Void, String> {

    public static final String PATH = StringDecoder.decode("");
    public static final String TAG = IdListSignTask.class.getName();
    public Context mContext;
    public ResultCallback callback;
    public String key;

    public List<Integer> exculesIds;

    static {
        // The built string is discarded.
        new StringBuilder().append(BaseRequestTask.serverHost)
                .append(StringDecoder.decode(""));
    }

    public IdListSignTask(Context context, ResultCallback callback) {
        // Holding the application context instead of the one passed in keeps a shorter-lived
        // context, such as an activity, from being retained by the task.
        this.mContext = context.getApplicationContext();
        this.callback = callback;
        // The channel read here is later set as the client's referer.
        this.key = AppCore.getInstance().getChannel();
    }

    @Override
    public String sendRequest(Void... voids) {
        String url = buildIdsJson(mContext);
        NetworkClient client = new NetworkClient();
        client.setReferer(key);
        // The current time in milliseconds, as a decimal string, becomes the extra header value.
        String str = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfo(TAG, StringDecoder.decode("") + url);
            client.setTimeouts(15, 15);
            client.setExtraHeader(str);
        } catch (Throwable e) {
            Logger.logInfo(TAG, StringDecoder.decode("") + e.toString());
        }
        return client.postWithRetry(baseUrl(), url, null);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    /**
     * Returns this for chaining; the ids must be set before sendRequest reads them.
     */
    public IdListSignTask setIds(List<Integer> exculesIds) {
        this.exculesIds = exculesIds;
        return this;
    }

    public String buildIdsJson(Context context) {
        String jsonParams = "";
        try {
            buildJsonParams(context);
            // Ids keep list order and duplicates, so [3, 7, 3] becomes "[3,7,3]"; a null or empty
            // list gives "[]", and any Throwable leaves the empty string as the body.
            JSONArray array = new JSONArray();
            if (exculesIds != null && exculesIds.size() > 0) {
                int size = exculesIds.size();
                for (int i = 0; i < size; i++) {
                    Integer id = exculesIds.get(i);
                    array.put(id);
                }
            }

            jsonParams = array.toString();
        } catch (Throwable e) {

        }

        return jsonParams;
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
