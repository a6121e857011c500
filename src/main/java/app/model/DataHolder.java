/*
 * Wraps a JSON object that starts empty and can be replaced through setData, and reads one string
 * entry from it as the server host.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONObject;

@SuppressWarnings({ "unused" })
public class DataHolder {

    public JSONObject data;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public DataHolder() {
        data = new JSONObject();
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public String getServerHost() {
        // optString yields an empty string rather than null when the key is absent.
        return data.optString(StringDecoder.decode(""));
    }
}
