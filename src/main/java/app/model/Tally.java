/*
 * A mutable count record with a first string, an int count, a kind and a category, all public with
 * plain getters and setters. Nothing here changes count on its own; callers set it.
 */
package app.model;

public class Tally {
    public String first;
    public int count;
    public String kind;
    public String category;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
