/*
 * A JsonParamsTask whose body adds one int step, set through setStep, which returns this for
 * chaining.
 */
package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewStepTask extends JsonParamsTask {

    public int step;

    public ReviewStepTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public ReviewStepTask setStep(int step) {
        this.step = step;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        // step is 0 if setStep was never called, so a body is always sent with this key.
        params.put(StringDecoder.decode(""), step);
    }
}
