// Stand-in for the Facebook SDK's GraphResponse: the JSON body of a Graph API answer, or the
// error that came instead.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;
    private final FacebookException error;

    public GraphResponse(JSONObject jsonObject, FacebookException error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
