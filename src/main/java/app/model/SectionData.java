/*
 * Pairs a Tally header with an int index. Both are public fields with plain accessors, and the
 * header is null until it is set.
 */
package app.model;

public class SectionData {
    public Tally header;
    public int index;

    public Tally getHeader() {
        return header;
    }

    public void setHeader(Tally header) {
        this.header = header;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
