package app.model;

import java.util.List;

/**
 * getTitle/setTitle use the field named items, and getItems/setItems use the field named title.
 */
public class ContentInfo {
    public String name;
    public String items;
    public int count;

    public void logMessage(String message) {
    }

    public List<Measurement> title;

    public void recordMessage(String message) {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return items;
    }

    public List<Measurement> getItems() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String items) {
        this.items = items;
    }

    public void setItems(List<Measurement> title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
