/*
 * Holds a single volatile result that cancel fills in at most once.
 */
package z2;

public final class SettableResult {
    public volatile Object value;

    /** Puts a cancellation in the value unless one is set already. */
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Any value already present, cancelled or not, makes this return false and leaves the
        // value as it is.
        if (value != null) {
            return false;
        }
        value = new Cancellation();
        return true;
    }
}
