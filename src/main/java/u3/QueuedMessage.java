/*
 * Carries a target, a type and a payload, and records when it has been handled whether it was
 * delivered.
 */
package u3;

public final class QueuedMessage {
    public MessageTarget target;
    public int type;
    public Object payload;
    public boolean processed;
    public boolean delivered;

    /** Marks the message processed and wakes whoever waits on it. */
    public synchronized void markAsProcessed(boolean delivered) {
        // The OR keeps delivered true once any call has passed true.
        this.delivered |= delivered;
        processed = true;
        // Runs under the monitor after processed is set, so a thread waiting on this message sees
        // it set when it wakes.
        notifyAll();
    }
}
