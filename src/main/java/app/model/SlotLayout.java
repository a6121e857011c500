/*
 * Holds five Option slots: left, right, center, header and footer. Each has only a setter, so
 * readers use the public fields, which stay null until they are set.
 */
package app.model;

public class SlotLayout {
    public Option left;
    public Option footer;
    public Option right;
    public Option center;
    public Option header;

    public void setLeft(Option left) {
        this.left = left;
    }

    public void setFooter(Option footer) {
        this.footer = footer;
    }

    public void setRight(Option right) {
        this.right = right;
    }

    public void setCenter(Option center) {
        this.center = center;
    }

    public void setHeader(Option header) {
        this.header = header;
    }
}
