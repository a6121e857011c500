/*
 * Posts a JSON body to the server and passes the response text to a callback. readBody builds that
 * body from the inherited buildJsonParams and adds requestCode to it. buildUrl also appends
 * requestCode to the base address, so the same number appears in both the URL and the body.
 * sendRequest creates a new NetworkClient, logs the body, sets 15 and 15 as timeouts and the
 * timestamp header, and then calls postWithRetry. onPostExecute hands the result and the task to
 * the callback if one was given.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

import org.json.JSONObject;

public class JsonRequestTask extends BaseRequestTask<Void, Void, String> {
    public BaseRequestTask.ResultCallback callback;
    public Context appContext;
    public String userAgent;
    /**
     * Stays 0 unless setRequestCode is called before the task runs, and 0 is then sent in both
     * places.
     */
    public int requestCode;
    public static final  String BASE_URL = StringDecoder.decode("");
    public static final String LOG_TAG = JsonRequestTask.class.getName();

    // Builds the host-prefixed path; the result is not kept.
    static {
        new StringBuilder().append(BaseRequestTask.serverHost).append(StringDecoder.decode(""));
    }

    public JsonRequestTask(Context context, BaseRequestTask.ResultCallback callback) {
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
        caller = new StringBuilder().append(caller).append(JsonRequestTask.BASE_URL).toString();
        return new StringBuilder().append(caller).toString();
    }
    /**
     * Any failure while building the object or adding the code leaves the body as an empty string,
     * for example when buildJsonParams returns null. No exception reaches sendRequest.
     */
    public String readBody(Context context) {
        String result = "";
        try {
            JSONObject jsonObject = this.buildJsonParams(context);
            jsonObject.put(StringDecoder.decode(""), requestCode);
            result=jsonObject.toString();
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
    public JsonRequestTask setRequestCode(int code){
        this.requestCode=code;
        return this;
    }
    /**
     * Produces the base address, then a decoded segment, then the code. setRequestCode(5) ends the
     * URL with "5".
     */
    public String buildUrl(){
        return new StringBuilder().append(buildBaseUrl()).append(StringDecoder.decode("")).append(requestCode).toString();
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

        result = client.postWithRetry(buildUrl(), jsonStr, null);
        return result;
    }
}
