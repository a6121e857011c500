/*
 * A mutable pair of strings, a key and a value, plus an int position. All three fields are public,
 * so the getters and setters are not the only way to change them.
 */
package app.model;

public class KeyValue {
    public String key;
    public String value;
    public int position;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
