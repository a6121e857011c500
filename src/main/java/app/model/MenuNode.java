/*
 * Data holder pairing a name with two Metrics references, one for the node itself and one stored
 * as its parent's. The accessors read and assign the fields directly, and nothing keeps the two
 * references consistent.
 */
package app.model;

public class MenuNode {
    public String name;
    public Metrics metrics;
    public Metrics parentMetrics;

    public void unusedHook(String equalsIgnoreCaseUnused) { }

    public Metrics getMetrics() { return metrics; }


    public String getName() { return name; }


    public Metrics getParentMetrics() { return parentMetrics; }

    public void setName(String name) { this.name = name; }


    public void setMetrics(Metrics metrics) { this.metrics = metrics; }


    public void setParentMetrics(Metrics parentMetrics) { this.parentMetrics = parentMetrics; }
}
