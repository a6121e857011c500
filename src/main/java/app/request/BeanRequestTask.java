/*
 * Sends a page-request bean to the server as a JSON POST and passes the response text to a
 * callback. The constructor starts with an empty AbPageReqBean and the channel value, and
 * setPageRequest can replace both before the task runs. sendRequest turns the bean into the body
 * through readBody, sets up a new NetworkClient on each call, and posts to the address from
 * buildBaseUrl. onPostExecute then gives the returned string and the task itself to the callback,
 * if one was supplied.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.nordatec.game.center.bean.AbPageReqBean;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class BeanRequestTask extends BaseRequestTask<Void, Void, String> {
    public BaseRequestTask.ResultCallback callback;
    public Context appContext;
    public AbPageReqBean pageRequest;
    public String userAgent;
    public static final  String BASE_URL = StringDecoder.decode("");
    public static final String LOG_TAG = BeanRequestTask.class.getName();

    // Builds the host-prefixed path; the result is not kept.
    static {
        new StringBuilder().append(BaseRequestTask.serverHost).append(StringDecoder.decode(""));
    }

    /**
     * Keeps the application context rather than the context passed in, so the task does not hold
     * an activity alive. The empty bean means readBody has an object to serialize even if
     * setPageRequest is never called.
     */
    public BeanRequestTask(Context context, BaseRequestTask.ResultCallback callback) {
        this.appContext=context.getApplicationContext();
        this.callback = callback;
        userAgent= AppCore.getInstance().getChannel();
        this.pageRequest =new AbPageReqBean();
    }
    public final String buildBaseUrl() {
        // isEmpty(null) is always true, so this branch never runs
        if (!TextUtils.isEmpty(null)){
            StringDecoder.decode("");
            throw new NullPointerException();
        }
        String caller = getBaseUrl();
        caller = new StringBuilder().append(caller).append(BeanRequestTask.BASE_URL).toString();
        return new StringBuilder().append(caller).toString();
    }
    public BeanRequestTask setPageRequest(AbPageReqBean request){
        userAgent= AppCore.getInstance().getChannel();
        this.pageRequest =request;
        return this;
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
        String jsonStr = readBody(appContext);

        String result = null;
        NetworkClient client = new NetworkClient();
        client.setReferer(userAgent);
        String timestamp = String.valueOf(System.currentTimeMillis());
        try {
            // This task uses 30 and 30, where the other request tasks use 15 and 15. If setting up
            // the client throws, the error is only logged and the post is still sent.
            client.setTimeouts(30, 30);
            client.setExtraHeader(timestamp);
        }catch (Throwable e){
            Logger.logInfoPair(LOG_TAG,StringDecoder.decode("")+e.toString());
        }
        result = client.postWithRetry(buildBaseUrl(), jsonStr, null);

        return result;
    }
    /**
     * Serializes the current bean with the shared Gson instance. Any failure is swallowed and the
     * request goes out with an empty body.
     */
    public String readBody(Context context) {
        String result = "";
        try {
            result= AppCore.getInstance().getGson().toJson(this.pageRequest);
        }catch (Throwable e){}
        return result;
    }
}
