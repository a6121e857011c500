/*
 * Shared entry point for reply parsing. read takes code and msg from a JSON string and, only when
 * code equals the success value, passes the same object to the subclass's readData.
 */
package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;

import org.json.JSONObject;

/** A reply with code and msg; when the code says success, readData reads the rest of it. */
public abstract class DataResp extends BaseResp {

    public static final String LOG_TAG = "";

    /**
     * Never throws. Empty input, bad JSON or any error from readData is logged and leaves the
     * fields as they were when the failure hit, possibly partly filled.
     */
    public final void read(String resp) {
        try {
            if (TextUtils.isEmpty(resp)) {
                Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            JSONObject jsonObject = new JSONObject(resp);
            this.code = jsonObject.optString(StringDecoder.decode(""), fallback);
            this.msg = jsonObject.optString(StringDecoder.decode(""), fallback);
            Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + this.code);
            if (StringDecoder.decode("").equals(this.code)) {
                readData(jsonObject);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public abstract void readData(JSONObject jsonObject) throws Exception;
}
