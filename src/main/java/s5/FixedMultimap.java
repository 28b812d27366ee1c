/*
 * Copies each name's values into a FixedList when constructed. A missing name reads as the shared
 * empty list rather than null.
 */
package s5;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only map from names, in insertion order, to their values. */
public final class FixedMultimap {
    private final Map<String, FixedList> map = new LinkedHashMap<>();

    public FixedMultimap(Map<String, ? extends Collection<?>> source) {
        for (Map.Entry<String, ? extends Collection<?>> entry : source.entrySet()) {
            // Keys are inserted in the source map's iteration order, and the LinkedHashMap keeps
            // that order.
            map.put(entry.getKey(), new FixedList(entry.getValue()));
        }
    }

    public FixedCollection keys() {
        // Builds a fresh snapshot of the keys on every call.
        return new FixedCollection(map.keySet());
    }

    public FixedList get(String name) {
        FixedList values = map.get(name);
        return values == null ? FixedList.empty() : values;
    }
}
