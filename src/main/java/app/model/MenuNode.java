package app.model;

public class MenuNode {
    public String name;
    public ImageLoader metrics;
    public ImageLoader parentMetrics;

    public void unusedHook(String equalsIgnoreCaseUnused) { }

    public ImageLoader getMetrics() { return metrics; }


    public String getName() { return name; }


    public ImageLoader getParentMetrics() { return parentMetrics; }

    public void setName(String name) { this.name = name; }


    public void setMetrics(ImageLoader metrics) { this.metrics = metrics; }


    public void setParentMetrics(ImageLoader parentMetrics) { this.parentMetrics = parentMetrics; }
}
