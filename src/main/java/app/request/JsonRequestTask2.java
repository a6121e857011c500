package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestTask2 extends JsonParamsTask {

    public int retryCount;

    public JsonRequestTask2(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public JsonRequestTask2 setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), retryCount);
    }
}
