/*
 * Holds one day's name and label and its enabled and locked flags as plain fields with accessors.
 */
package app.model;

@SuppressWarnings({ "unused" })
public class DailyCashDay {

    public String name;
    public String label;
    // enabled and locked are separate flags: nothing here ties one to the other, and both start
    // false.
    public boolean enabled;
    public boolean locked;

    public DailyCashDay() {
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMaxCount(int count) {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRetryCount(int count) {
    }
}
