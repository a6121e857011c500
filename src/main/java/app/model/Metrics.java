/*
 * A mutable set of layout and range numbers. It covers size (width, height, depth), placement
 * (offsetX, offsetY, rotation, padding, spacing, radius), look (opacity, alpha), a minValue and
 * maxValue pair, and a count, level, label and timestamp. Each of these fields has a plain getter
 * and setter, in no particular order. No setter checks its argument.
 */
package app.model;

public class Metrics {
    /**
     * count and level are long, unlike the double geometry fields, so they hold whole numbers
     * only.
     */
    public long count;
    public String label;
    public double radius;
    public long timestamp;
    /**
     * opacity and alpha are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    public double opacity;
    /**
     * minValue and maxValue are set independently and never compared here. A caller that needs a
     * valid range must keep minValue at or below maxValue itself.
     */
    public double minValue;
    public double height;
    public long level;
    public double padding;
    public double maxValue;
    public double depth;
    public double spacing;
    public double width;
    public double offsetX;
    public double offsetY;
    public double alpha;
    public double rotation;

    public long getTimestamp() {
        return timestamp;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setUnusedG(long L) {
    }

    public double getPadding() {
        return padding;
    }

    public String getLabel() {
        return label;
    }

    public void setUnusedC(long L) {
    }

    public void setSpacing(double v) {
        this.spacing = v;
    }

    public long getLevel() {
        return level;
    }

    public void setMaxValue(double v) {
        this.maxValue = v;
    }

    public void setTimestamp(long t) {
        this.timestamp = t;
    }

    public double getSpacing() {
        return spacing;
    }

    public void setMinValue(double v) {
        this.minValue = v;
    }

    public double getOpacity() {
        return opacity;
    }

    public double getHeight() {
        return height;
    }

    public void setRadius(double v) {
        this.radius = v;
    }

    public void setWidth(double w) {
        this.width = w;
    }

    public void setUnusedI(double v) {
    }

    public void setOffsetY(double y) {
        this.offsetY = y;
    }

    public double getRadius() {
        return radius;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setAlpha(double a) {
        this.alpha = a;
    }

    public double getAlpha() {
        return alpha;
    }

    public void setOffsetX(double x) {
        this.offsetX = x;
    }

    public void setRotation(double r) {
        this.rotation = r;
    }

    public void setDepth(double d) {
        this.depth = d;
    }

    public void setPadding(double p) {
        this.padding = p;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long c) {
        this.count = c;
    }

    public double getWidth() {
        return width;
    }

    public double getRotation() {
        return rotation;
    }

    public void setLabel(String l) {
        this.label = l;
    }

    public void setHeight(double h) {
        this.height = h;
    }

    public double getDepth() {
        return depth;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setUnusedJ(double v) {
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setUnusedE(long L) {
    }

    public void setUnusedA(double v) {
    }

    public void setUnusedB(double v) {
    }

    public void setUnusedH(double v) {
    }

    public void setUnusedF(double v) {
    }

    public void setUnusedK(int k) {
    }

    public void setOpacity(double o) {
        this.opacity = o;
    }

    public void setUnusedD(long L) {
    }

    public void setLevel(long lv) {
        this.level = lv;
    }
}
