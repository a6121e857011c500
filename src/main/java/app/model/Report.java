/*
 * A printable report: title, author, header and footer texts, a printed flag, paging numbers, and
 * lists of Row entries and note strings. Every field is public and has a plain getter and setter.
 * Nothing here ties the numbers to the lists.
 */
package app.model;

import java.util.List;

public class Report {
    public String title;
    public String author;
    public String footer;
    public String header;
    public boolean printed;
    /**
     * page, pageCount and rowCount are stored separately. rowCount is not recomputed from rows,
     * and page is not checked against pageCount, so code that replaces rows or changes pages must
     * update these numbers itself.
     */
    public int page;
    public int pageCount;
    public int rowCount;
    public List<Row> rows;
    public List<String> notes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public List<Row> getRows() {
        return rows;
    }

    /**
     * setRows keeps the given list itself rather than a copy. setNotes below does the same with
     * the notes list.
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    /**
     * One row of a report, with a tag, text, ratio, stamp, flagged flag and level. Its accessors
     * map one to one onto its public fields and add no checks.
     */
    public static class Row {
        public String tag;
        public String text;
        public double ratio;
        public long stamp;
        public boolean flagged;
        public int level;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public long getStamp() {
            return stamp;
        }

        public void setStamp(long stamp) {
            this.stamp = stamp;
        }

        public boolean isFlagged() {
            return flagged;
        }

        public void setFlagged(boolean flagged) {
            this.flagged = flagged;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
