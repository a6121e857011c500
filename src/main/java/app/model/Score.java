/*
 * Holds a nullable Double score and a unit string. getValue builds a fresh JSON object from them
 * on every call.
 */
package app.model;

import app.strings.StringDecoder;

import org.json.JSONObject;

/**
 * A score with its unit, sent through IndexedSignTask as one JSON object.
 */
public class Score implements SignData {
    public Double score;
    public String unit;

    public void setScore(Double score) {
        this.score = score;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public Object getValue() {
        // If score or unit is null, its key is left out, because JSONObject.put removes the key
        // for a null value. Any failure is swallowed, and the object is returned as far as it was
        // filled.
        JSONObject value = new JSONObject();
        try {
            value.put(StringDecoder.decode(""), score);
            value.put(StringDecoder.decode(""), unit);
        } catch (Throwable e) {
        }
        return value;
    }
}
