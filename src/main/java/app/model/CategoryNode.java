/*
 * Holds one node of a tree: children nests further CategoryNode objects to any depth, and Brief,
 * Detail and Caption group text fields for the node. Values are filled through the setters by the
 * code that reads the data; this class parses nothing. Its only behaviour is isActiveNow, which
 * checks the forced flag, then compares the start and end times against the clock.
 */
package app.model;

import java.util.List;

/**
 * One node of the channel tree read by ChannelResponse: a group, its tabs and their games.
 */
public class CategoryNode {
    public int level;
    public String description;
    /**
     * brief, detail and caption start null and stay null until their setters run, so readers must
     * check them before use.
     */
    public Brief brief;
    public String name;
    public int index;
    public String tag;
    public int scale;
    public int order;
    public long updateTime;
    /**
     * When forced is true, isActiveNow returns true whatever the times hold.
     */
    public boolean forced;
    /**
     * startTime and endTime are compared with System.currentTimeMillis, so they only give a
     * meaningful window when stored as epoch milliseconds. Both default to 0.
     */
    public long startTime;
    public long endTime;
    public String logMessage;
    public String url;
    public String hint;
    public String footer;
    public String subtitle;
    public boolean enabled;
    public boolean visible;
    public Detail detail;
    public Caption caption;
    /**
     * children is null until set. Code walking the tree must handle a null list as well as an
     * empty one at each leaf.
     */
    public List<CategoryNode> children;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Brief getBrief() {
        return brief;
    }

    public void setBrief(Brief brief) {
        this.brief = brief;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Several fields (scale, order, forced, both times, logMessage, hint, footer, subtitle and
     * caption) have setters but no getters, so code that needs them reads the public fields.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public void setCaption(Caption caption) {
        this.caption = caption;
    }

    public List<CategoryNode> getChildren() {
        return children;
    }

    /**
     * The setter keeps the caller's list rather than a copy, so adding to that list later changes
     * this node's children.
     */
    public void setChildren(List<CategoryNode> children) {
        this.children = children;
    }

    public String getTag() {
        return tag;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * True while the node is under maintenance: forced on, or the current time lies within its
     * start and end times.
     */
    public boolean isActiveNow() {
        // Both bounds are inclusive: with startTime 1000 and endTime 2000, now 1000, 1500 or 2000
        // gives true and 2001 gives false. With both times left at 0 the window covers only the
        // instant 0, so in practice only forced makes it true. If startTime is after endTime, the
        // window is empty.
        long now = System.currentTimeMillis();
        return forced || (now >= startTime && now <= endTime);
    }

    /**
     * Brief is a plain group of eight text fields, each null until its setter runs. Its caption is
     * a String, separate from the node's Caption object.
     */
    public static class Brief {
        public String thumbnail;
        public String subtitle;
        public String badge;
        public String caption;
        public String title;
        public String note;
        public String tagline;
        public String link;

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getBadge() {
            return badge;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getTagline() {
            return tagline;
        }

        public void setTagline(String tagline) {
            this.tagline = tagline;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Detail works the same way with twelve text fields. rating and year are kept as strings, so
     * any numeric use needs parsing by the caller.
     */
    public static class Detail {
        public String genre;
        public String author;
        public String summary;
        public String publisher;
        public String cover;
        public String rating;
        public String year;
        public String source;
        public String format;
        public String language;
        public String region;
        public String status;

        public String getGenre() {
            return genre;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getRating() {
            return rating;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Caption has setters only, so its badge and text are read through the public fields.
     */
    public static class Caption {
        public String badge;
        public String text;

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
