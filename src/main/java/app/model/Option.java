package app.model;

import org.json.JSONObject;

/**
 * One slot of the settings layout (SlotLayout), kept as its JSON object.
 */
public class Option {
    public JSONObject data;

    public Option(JSONObject data) {
        this.data = data;
    }
}
