/*
 * Holds the descriptive fields of one product entry plus its list of Item entries, as a bean of
 * public fields with matching getters and setters.
 */
package app.model;

import java.util.List;

@SuppressWarnings({ "unused" })
public class ProductInfo {

    // Every String field starts null, and because the fields are public any of them can also be
    // written directly without its setter.
    public String title;
    public String code;
    public String summary;
    public String imageUrl;
    public String subtitle;
    public String tag;
    public String url;
    public String author;
    // count defaults to 0 and featured below it to false until their setters run.
    public int count;
    public boolean featured;
    // setItems stores the caller's list reference itself, so later changes to that list show
    // through getItems; null until set.
    public List<Item> items;

    public ProductInfo() {
    }

    public String getSummary() {
        return summary;
    }

    public String getCode() {
        return code;
    }

    public String getAuthor() {
        return author;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getCount() {
        return count;
    }

    public String getTag() {
        return tag;
    }
}
