package app.json;

import android.text.TextUtils;

import app.strings.StringDecoder;

import app.util.Logger;

import org.json.JSONObject;

/**
 * The message groups response: the groups as CategoryResponse reads them, plus their raw JSON
 * text, which is stored for later display.
 */
public class MessageListResponse extends CategoryResponse {

    public String data;

    public MessageListResponse(String resp) {
        super(resp);
        try {
            if (!TextUtils.isEmpty(resp)) {
                data = new JSONObject(resp).optString(StringDecoder.decode(""), fallback);
            }
        } catch (Throwable e) {
            Logger.logErrorWithSeparator(LOG_TAG, StringDecoder.decode("") + e.toString());
        }
    }

    public String getData() {
        return data;
    }
}
