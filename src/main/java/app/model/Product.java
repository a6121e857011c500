/*
 * A mutable product record. It holds a code, text fields (label, title, summary, description,
 * remark, tag, detail), numbers (score, rate, weight, amount), a timestamp, boolean flags and a
 * list of Metric items. The fields are public. rate, amount, timestamp, visible, enabled, summary,
 * title and selected have only setters, so code reads those fields directly.
 */
package app.model;

import java.util.List;

public class Product {
    public String code;
    public double score;
    public double rate;
    public double weight;
    public double amount;
    public String label;
    public long timestamp;
    /**
     * visible and hidden are independent fields, as are enabled and active. Nothing keeps one the
     * negation of the other.
     */
    public boolean visible;
    public boolean enabled;
    public String remark;
    public String summary;
    public String title;
    public boolean hidden;
    public boolean active;
    public String description;
    public boolean selected;
    public boolean locked;
    public String tag;
    public String detail;
    /**
     * setItems stores the list as passed, without a copy, so the caller and this object share
     * later changes. The list is null until it is set.
     */
    public List<Metric> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public List<Metric> getItems() {
        return items;
    }

    public void setItems(List<Metric> items) {
        this.items = items;
    }

    public void logWarning(String message) {
    }

    public void logMessage(String message) {
    }

    public void logError(String message) {
    }

    public void logInfo(String message) {
    }

    /**
     * The primitive field is autoboxed on each call, so the Double returned is never null. An
     * unset score comes back as 0.0.
     */
    public Double getScore() {
        return score;
    }

    /**
     * Like getScore, this boxes the primitive weight, so the result is never null.
     */
    public Double getWeight() {
        return weight;
    }
}
