/*
 * A JsonParamsTask whose body adds two strings, a mode and an extra, each set by its own chainable
 * setter.
 */
package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoTask extends JsonParamsTask {

    /**
     * Both fields start empty, so their keys are sent even when the setters are not called.
     * Passing null to a setter drops that key, because JSONObject.put removes null values.
     */
    public String extra = "";
    public String mode = "";

    public UserInfoTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public UserInfoTask setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public UserInfoTask setMode(String mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), mode);
        params.put(StringDecoder.decode(""), extra);
    }
}
