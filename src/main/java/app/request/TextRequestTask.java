/*
 * A JsonParamsTask whose body adds one query string, set by the chainable setQuery.
 */
package app.request;

import android.content.Context;

import app.strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TextRequestTask extends JsonParamsTask {

    /**
     * query starts as an empty string, so its key is sent even if setQuery is never called.
     * setQuery(null) drops the key, because JSONObject.put removes null values.
     */
    public String query = "";

    public TextRequestTask(Context context, ResultCallback callback) {
        super(context, callback);
    }

    public TextRequestTask setQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public void putParams(JSONObject params) throws JSONException {
        params.put(StringDecoder.decode(""), query);
    }
}
