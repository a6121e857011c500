/*
 * Holds one double value, which can be reached through the public field or its getter and setter.
 */
package app.model;

public class Measurement {
    public double value;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void reset(int index) {
    }

    public void adjust(int delta) {
    }
}
