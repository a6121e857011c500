/*
 * Posts a paged request whose page number and page size travel in the URL, and passes the response
 * text to a callback. setPage stores both values. buildUrl joins them to the base address with
 * decoded separators, and sendRequest posts an empty body, because readBody always returns "", to
 * that URL through a new NetworkClient. onPostExecute gives the result and the task to the
 * callback when one is present.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import app.core.AppCore;

import app.util.NetworkClient;
import app.util.Logger;

public class PairRequestTask extends BaseRequestTask<Void, Void, String> {
    public BaseRequestTask.ResultCallback callback;
    public Context appContext;
    public String userAgent;
    /**
     * Both paging fields stay 0 if setPage is never called, and the URL then carries 0 and 0.
     */
    public int pageNumber;
    public int pageSize;
    public static final  String BASE_URL = StringDecoder.decode("");
    public static final String LOG_TAG = PairRequestTask.class.getName();

    // Builds the host-prefixed path; the result is not kept.
    static {
        new StringBuilder().append(BaseRequestTask.serverHost).append(StringDecoder.decode(""));
    }

    public PairRequestTask(Context context, BaseRequestTask.ResultCallback callback) {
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
        caller = new StringBuilder().append(caller).append(PairRequestTask.BASE_URL).toString();
        return new StringBuilder().append(caller).toString();
    }
    public String readBody(Context context) {
        return "";
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        if (callback!=null){
            callback.onResult(s,this);
        }
    }
    /**
     * Returns this, so a call such as setPage(2, 20) can be chained before the task is started.
     */
    public PairRequestTask setPage(int page,int size){
        this.pageNumber=page;
        this.pageSize=size;
        return this;
    }
    /**
     * For setPage(2, 20), the URL is the base address, a segment, "2", a second segment and "20",
     * in that order.
     */
    public String buildUrl(){
        return new StringBuilder().append(buildBaseUrl()).append(StringDecoder.decode("")).append(pageNumber).append(StringDecoder.decode("")).append(pageSize).toString();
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

        // Setup errors above are only logged, so the post still runs with an empty body and the
        // URL built from the current paging values.
        result = client.postWithRetry(buildUrl(), jsonStr, null);
        return result;
    }
}
