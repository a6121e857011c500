/*
 * Sends a GET request to the base address with no parameters and passes the response string to a
 * callback. The constructor records the application context, the callback and the channel value.
 * sendRequest sets up a new NetworkClient with 15 and 15 as timeouts and a timestamp header.
 * onPostExecute then passes the result and the task to the callback.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class PlainRequestTask extends BaseRequestTask<Void, Void, String> {
    public BaseRequestTask.ResultCallback callback;
    public Context appContext;
    public String userAgent;
    public static final  String BASE_URL = StringDecoder.decode("");
    public static final String LOG_TAG = PlainRequestTask.class.getName();

    // Builds the host-prefixed path; the result is not kept.
    static {
        new StringBuilder().append(BaseRequestTask.serverHost).append(StringDecoder.decode(""));
    }

    public PlainRequestTask(Context context, BaseRequestTask.ResultCallback callback) {
        this.appContext=context.getApplicationContext();
        this.callback = callback;
        userAgent= AppCore.getInstance().getChannel();
    }
    public final String buildBaseUrl() {
        // isEmpty(null) is always true, so this branch never runs
        if (!TextUtils.isEmpty(null)){
            StringDecoder.decode("");
            throw new NullPointerException();
        }
        String caller = getBaseUrl();
        caller = new StringBuilder().append(caller).append(PlainRequestTask.BASE_URL).toString();
        return new StringBuilder().append(caller).toString();
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback!=null){
            callback.onResult(s,this);
        }
    }

    @Override
    public String sendRequest(Void... voids) {
        // readBody always returns "", so this value is used only in the log line below.
        String jsonStr = readBody(appContext);

        String result = null;
        NetworkClient client = new NetworkClient();
        client.setReferer(userAgent);
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {

            Logger.logInfoPair(LOG_TAG, StringDecoder.decode("") + jsonStr);
            client.setTimeouts(15, 15);
            client.setExtraHeader(timestamp);
        }catch (Throwable e){
            Logger.logInfoPair(LOG_TAG,StringDecoder.decode("")+e.toString());
        }
        // The URL is exactly what buildBaseUrl returns. If setting up the client failed, the GET
        // still runs.
        result = client.httpGet(buildBaseUrl(),false,true);
        return result;
    }
    /**
     * Always empty, because this task sends a GET and has no body.
     */
    public String readBody(Context context) {
        return "";
    }
}
