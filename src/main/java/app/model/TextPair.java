/*
 * An ordered pair of strings, first and second. Both are public and changeable through plain
 * setters, and either may be null.
 */
package app.model;

public class TextPair {
    public String first;
    public String second;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
