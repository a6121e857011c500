package app.json;

import app.strings.StringDecoder;

import org.json.JSONObject;

/**
 * The reply to a game launch request: a status and the data that says how to open the game.
 */
public class ServerReply extends DataResp {

    public String data;

    public String status;

    public ServerReply(String resp) {
        read(resp);
    }

    @Override
    public void readData(JSONObject jsonObject) throws Exception {
        JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (dataJson != null) {
            data = dataJson.optString(StringDecoder.decode(""), fallback);
            status = dataJson.optString(StringDecoder.decode(""), fallback);
        }
    }

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
