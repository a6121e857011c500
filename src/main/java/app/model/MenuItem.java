/*
 * Mutable data holder for one menu entry: six public fields with getters and setters that read or
 * assign them directly, without checks, so every string field stays null until it is set.
 */
package app.model;

public class MenuItem {

    public String title;
    public String subtitle;
    public String iconName;
    public String target;
    public String action;
    /**
     * Starts false, the Java default for booleans, so a new item counts as disabled until
     * setEnabled(true) is called.
     */
    public boolean enabled;

    public void setEnabled(boolean e) { this.enabled = e; }

    public void setTitle(String v) { this.title = v; }

    public String getSubtitle() { return subtitle; }

    public void setAction(String v) { this.action = v; }

    public String getAction() { return action; }

    public void setIconName(String n) { this.iconName = n; }

    public String getTitle() { return title; }

    public boolean isEnabled() { return enabled; }

    public void setSubtitle(String s) { this.subtitle = s; }

    public String getTarget() { return target; }


    public void setTarget(String t) { this.target = t; }

    public String getIconName() { return iconName; }
}
