package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewStepTask extends JsonParamsTask {

    public int retryCount;

    public ReviewStepTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public ReviewStepTask setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), retryCount);
    }
}
