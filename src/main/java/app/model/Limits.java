package app.model;

/**
 * Paging state of one message group: the next page to load and the page size.
 */
public class Limits {
    public int initialCount;
    public int maxCount;
}
