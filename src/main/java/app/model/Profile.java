/*
 * Holds a user profile's display fields (a title, avatar link, email and summary) plus two
 * independent flags, all set through plain setters.
 */
package app.model;

@SuppressWarnings({ "unused" })
public class Profile {

    public String title;
    public String avatarUrl;
    public String email;
    public String summary;
    // Both flags default to false, and no method ties one to the other, so flagged and active may
    // be set in any combination.
    public boolean flagged;
    public boolean active;

    public Profile() {
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public String getTitle() {
        return title;
    }

    public String getEmail() {
        return email;
    }

    public String getSummary() {
        return summary;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isActive() {
        return active;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }
}
