/*
 * Collects items, and build copies them into a FixedList, so later adds leave lists already built
 * unchanged.
 */
package s5;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    public FixedList build() {
        return new FixedList(items);
    }
}
