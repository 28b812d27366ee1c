/*
 * Snapshots any collection into an unmodifiable list and exposes it as a read-only Collection that
 * iterates in the snapshot's order.
 */
package s5;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** A read-only collection that keeps its items in order. */
public class FixedCollection extends AbstractCollection<Object> {
    protected final List<Object> items;

    public FixedCollection(Collection<?> items) {
        // Copying first means later changes to the caller's collection never show through. A null
        // argument fails in the ArrayList constructor.
        this.items = Collections.unmodifiableList(new ArrayList<Object>(items));
    }

    public Iterator<Object> keyIterator() {
        return items.iterator();
    }

    @Override
    public Iterator<Object> iterator() {
        // Plain iteration goes through keyIterator, so a subclass that overrides keyIterator
        // changes ordinary iteration too.
        return keyIterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
