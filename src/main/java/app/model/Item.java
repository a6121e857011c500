/*
 * Plain name and value pair of strings, both null until set; ProductInfo keeps a list of these.
 */
package app.model;

@SuppressWarnings({ "unused" })
public class Item {

    public String value;
    public String name;

    public Item() {
    }

    public void setPosition(int position) {
    }

    public String getName() {

        return name;
    }

    public String getValue() {

        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }
}
