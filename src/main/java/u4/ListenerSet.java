/*
 * Holds listeners in a copy-on-write list and gives each one an Event in insertion order.
 */
package u4;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public interface Event {
        void invoke(Object listener);
    }

    public void sendEvent(int flag, Event event) {
        // Iterates a snapshot, so listeners added or removed during dispatch don't affect this
        // round. An exception from one listener stops delivery to the rest.
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
