/*
 * Parses a JSON response string in the constructor into the inherited code and msg fields, logging
 * the raw text, the parsed code and any failure; a built object is the only result.
 */
package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;
import app.util.ThreadUtils;

import org.json.JSONObject;

public class BasicConfigParser extends BaseResp {
    public static final String LOG_TAG = "";

    public BasicConfigParser(final String json) {
        try {
            // Null or empty input logs and returns early, so code and msg are not assigned here.
            if (TextUtils.isEmpty(json)) {
                Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode(""));
                return;
            }
            // The raw JSON is logged from a Runnable handed to ThreadUtils.execute; json is final
            // so the Runnable can capture it.
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Logger.logInfoPair(getLogTag(), StringDecoder.decode("") + json);
                }
            });
            JSONObject jSONObject = new JSONObject(json);
            // optString returns fallback when the key is absent, so missing fields do not throw.
            this.code = jSONObject.optString(StringDecoder.decode(""), fallback);
            this.msg = jSONObject.optString(StringDecoder.decode(""), fallback);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optLong(StringDecoder.decode(""), -1);
            jSONObject.optInt(StringDecoder.decode(""), -1);
            jSONObject.optLong(StringDecoder.decode(""), 0);
            Logger.logInfoWithSeparator(LOG_TAG, StringDecoder.decode("") + code);
            // The boolean is read only when code equals this decoded constant.
            if ((StringDecoder.decode("")).equals(code)) {
                jSONObject.optBoolean(StringDecoder.decode(""));
            }

        } catch (Throwable t) {
            // Any Throwable, such as a JSONException from malformed text, is caught and logged, so
            // the constructor never throws and fields keep whatever was assigned before the
            // failure.
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + t.toString());
        }
    }

    public static String getLogTag() {
        return LOG_TAG;
    }
}
