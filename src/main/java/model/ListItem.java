/*
 * An immutable pair of a display name and a value; ItemRepository fills the value with a phone
 * number.
 */
package model;

public class ListItem {

    private final String name;
    private final String value;

    public ListItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
