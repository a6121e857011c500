/*
 * Subclasses only supply putParams. getExtraInfo fills in the shared parameters first and returns
 * the combined object as text.
 */
package app.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** A BasicRequestTask POST whose body is buildJsonParams with the fields a subclass puts in. */
public abstract class JsonParamsTask extends BasicRequestTask {

    public JsonParamsTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public abstract void putParams(JSONObject params) throws JSONException;

    @Override
    public String getExtraInfo(Context context) {
        // result is set only after both steps succeed. Any failure in buildJsonParams or putParams
        // therefore gives an empty string, not a partly filled object.
        String result = "";
        try {
            JSONObject jsonObject = buildJsonParams(context);
            // This runs after buildJsonParams, so a subclass key with the same name overwrites the
            // base value.
            putParams(jsonObject);
            result = jsonObject.toString();
        } catch (Throwable e) {
        }
        return result;
    }
}
