/*
 * Sends a request to either a URL the caller supplies or the base address, and passes the response
 * text to a callback. setRequest stores the URL, the body and a flag before the task runs.
 * sendRequest reads the stored body, sets up a new NetworkClient, then uses the flag to choose
 * between a GET and a POST that carries the body. resolveUrl picks the address, and onPostExecute
 * gives the result and the task to the callback if one exists.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class ResolveUrlTask extends BaseRequestTask<Void, Void, String> {
    public BaseRequestTask.ResultCallback callback;
    public Context appContext;
    /**
     * When true, sendRequest uses httpGet and the body is only logged. When false, which is the
     * default, the body is posted through postWithRetry.
     */
    public boolean cacheEnabled = false;
    public String url;
    public String body;
    public String userAgent;
    public static final  String BASE_URL = StringDecoder.decode("");
    public static final String LOG_TAG = ResolveUrlTask.class.getName();

    // Builds the host-prefixed path; the result is not kept.
    static {
        new StringBuilder().append(BaseRequestTask.serverHost).append(StringDecoder.decode(""));
    }

    public ResolveUrlTask(Context context, BaseRequestTask.ResultCallback callback) {
        this.appContext=context.getApplicationContext();
        this.callback = callback;
        userAgent= AppCore.getInstance().getChannel();
    }
    public String readBody(Context context) {
        String result = "";
        try {
            result=body;
        }catch (Throwable e){}
        return result;
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback!=null){
            callback.onResult(s,this);
        }
    }

    /**
     * All three values replace earlier ones together. Returns this so the call can be chained
     * before the task starts.
     */
    public ResolveUrlTask setRequest(String url,String requestBody,boolean cache){
        this.url=url;
        this.body=requestBody;
        this.cacheEnabled=cache;
        return this;
    }
    @Override
    public String sendRequest(Void... voids) {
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

        // Example: setRequest("", body, false) posts body to the base address, and setRequest(url,
        // null, true) sends a GET to url.
        if (cacheEnabled){
            result = client.httpGet(resolveUrl(),false,true);
        }else{
            result = client.postWithRetry(resolveUrl(), jsonStr, null);
        }
        return result;
    }
    /**
     * A null or empty url falls back to the base address built from getBaseUrl and this class's
     * segment.
     */
    public String resolveUrl(){
        return !TextUtils.isEmpty(url)?url:buildBaseUrl();
    }
    public final String buildBaseUrl() {
        // isEmpty(null) is always true, so this branch never runs
        if (!TextUtils.isEmpty(null)){
            StringDecoder.decode("");
            throw new NullPointerException();
        }
        String caller = getBaseUrl();
        caller = new StringBuilder().append(caller).append(ResolveUrlTask.BASE_URL).toString();
        return new StringBuilder().append(caller).toString();
    }
}
