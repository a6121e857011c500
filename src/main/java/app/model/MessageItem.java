/*
 * A mutable message entry: a type code, title, content and hint texts, a count, a nickname, read
 * and selected flags, a response string, a page number and an optional list of child entries,
 * which lets items form a tree. Every field is public and has a plain getter and setter. Nothing
 * checks the values or keeps the fields consistent with each other.
 */
package app.model;

import java.util.List;

public class MessageItem {
    public int type;
    public String title;
    public String content;
    public String hint;
    public int count;
    public String nickname;
    public boolean read;
    public boolean selected;
    public String resp;
    public int page;
    /**
     * setChildren stores the list it is given without copying it, so later changes made through
     * the caller's list show up here too. The list is null until it is set.
     */
    public List<MessageItem> children;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getResp() {
        return resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<MessageItem> getChildren() {
        return children;
    }

    public void setChildren(List<MessageItem> children) {
        this.children = children;
    }
}
