/*
 * Stores one string and uses it as a separator when joining the items of a list into one string.
 */
package A0;

import java.util.List;

/** Holds a string; the int or byte marks the kind. */
public final class StringHolder {
    public final String text;

    public StringHolder(String text, int kind) {
        this.text = text;
    }

    public StringHolder(String text, byte kind) {
        this.text = text;
    }

    /** Joins the items with this text between them. */
    public String join(List<?> items) {
        StringBuilder joined = new StringBuilder();
        for (int index = 0; index < items.size(); index++) {
            // The separator goes before every item except the first, so items [a, b, c] with text
            // ", " give "a, b, c", and an empty list gives "".
            joined.append(index == 0 ? "" : text).append(items.get(index));
        }
        return joined.toString();
    }
}
