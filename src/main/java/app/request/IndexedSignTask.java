/*
 * Posts a JSON body carrying a value from a SignData object to a URL that ends with a page index.
 * The caller sets the index and SignData through withSignedIndex before running the task.
 * sendRequest builds the body with buildPayload, configures a NetworkClient with referer, timeouts
 * and a timestamp header, and posts to baseUrl plus a path segment plus the index. onPostExecute
 * passes the reply and the task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import app.model.SignData;

import org.json.JSONObject;

public class IndexedSignTask extends BaseRequestTask<Void, Void, String> {

    public static final String PATH = StringDecoder.decode("");
    public static final String TAG = IndexedSignTask.class.getName();
    public Context mContext;
    public ResultCallback callback;
    public String key;
    /**
     * Stays 0 unless withSignedIndex sets it, in which case the URL ends in "0".
     */
    public int pageIndex;
    public SignData signer;

    static {
        // The built string is discarded.
        new StringBuilder().append(BaseRequestTask.serverHost)
                .append(StringDecoder.decode(""));
    }

    public IndexedSignTask(Context context, ResultCallback callback) {
        this.mContext = context.getApplicationContext();
        this.callback = callback;
        this.key = AppCore.getInstance().getChannel();
    }

    @Override
    public String sendRequest(Void... voids) {
        String url = buildPayload(mContext);
        NetworkClient client = new NetworkClient();
        client.setReferer(key);
        String str = String.valueOf(System.currentTimeMillis());
        try {
            Logger.logInfo(TAG, StringDecoder.decode("") + url);
            client.setTimeouts(15, 15);
            client.setExtraHeader(str);
        } catch (Throwable e) {
            // Errors here are logged only; the POST still goes out.
            Logger.logInfo(TAG, StringDecoder.decode("") + e.toString());
        }

        // With pageIndex 2 the URL is baseUrl(), then the decoded segment, then "2".
        return client.postWithRetry(baseUrl() + StringDecoder.decode("") + pageIndex, url, null);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback != null) {
            callback.onResult(s, this);
        }
    }

    public IndexedSignTask withSignedIndex(int index, SignData signer) {
        this.pageIndex = index;
        this.signer = signer;
        return this;
    }

    public String buildPayload(Context context) {
        String jsonParams = "";
        try {
            // Starts from the base class's parameter object and adds two keys, the second with an
            // empty string value.
            JSONObject obj = buildJsonParams(context);
            obj.put(StringDecoder.decode(""), signer.getValue());
            obj.put(StringDecoder.decode(""), "");
            jsonParams = obj.toString();
        } catch (Throwable e) {

        }

        return jsonParams;
    }

    public final String baseUrl() {
        String urltemp = "";
        if (TextUtils.isEmpty(urltemp)) {
            urltemp = getBaseUrl() + PATH;
        } else {
            urltemp = urltemp + StringDecoder.decode("");
        }

        return urltemp;
    }

}
