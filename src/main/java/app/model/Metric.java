/*
 * A mutable record of one measured value, kept as a String, together with its name, type, unit,
 * source, timestamp, offset, duration and count. The fields are public. count, offset and duration
 * have setters but no getters, so code reads them through the fields directly.
 */
package app.model;

public class Metric {
    public int count;
    public String type;
    public long timestamp;
    public String unit;
    public String name;
    public long offset;
    public long duration;
    public String source;
    public String value;

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * This is the timestamp setter, named setTimestampValue rather than setTimestamp. getTimestamp
     * reads the same field.
     */
    public void setTimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }

    public void logNote(String note) {
    }

    public void logDebug(String message) {
    }

    public void openStream(String name) {
    }

    public void closeStream(String name) {
    }

    public void flushBuffer(String name) {
    }

    public void clearBuffer(String name) {
    }
}
