/*
 * Plain holder for a named, titled entry with a count and a list of Measurement items. logMessage
 * and recordMessage have empty bodies and store nothing.
 */
package app.model;

import java.util.List;

public class ContentInfo {
    public String name;
    public String title;
    /**
     * Set on its own and not kept equal to the size of items.
     */
    public int count;

    public void logMessage(String message) {
    }

    public List<Measurement> items;

    public void recordMessage(String message) {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public List<Measurement> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<Measurement> items) {
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
