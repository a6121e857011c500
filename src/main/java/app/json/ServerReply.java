package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;

import org.json.JSONObject;

/**
 * The reply to a game launch request: a status and the data that says how to open the game.
 */
public class ServerReply extends BaseResp {

    public static final String LOG_TAG = "";

    public String data;

    public String status;

    public ServerReply(String resp) {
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
                JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
                if (dataJson != null) {
                    data = dataJson.optString(StringDecoder.decode(""), fallback);
                    status = dataJson.optString(StringDecoder.decode(""), fallback);
                }
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
