/*
 * Adds indexed reads to FixedCollection, along with a shared empty instance and a copy helper that
 * skips lists already of this type.
 */
package s5;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FixedList extends FixedCollection {
    private static final FixedList EMPTY = new FixedList(Collections.emptyList());

    public FixedList(Collection<?> items) {
        super(items);
    }

    public static FixedList empty() {
        return EMPTY;
    }

    public static FixedList copyOf(FixedCollection collection) {
        // An existing FixedList is returned as is because its items list is unmodifiable. Any
        // other FixedCollection is copied.
        return collection instanceof FixedList ? (FixedList) collection : new FixedList(collection);
    }

    public Object get(int index) {
        return items.get(index);
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    public List<Object> subList(int from, int to) {
        // The returned view is backed by the unmodifiable list, so it is read-only as well.
        return items.subList(from, to);
    }
}
