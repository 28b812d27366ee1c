/*
 * A write-once result: the first call to set stores its value and marks done, and later calls
 * change nothing.
 */
package F;

/** Completes once with a value, which its holder reads. */
public final class ResultHandle {
    public boolean done;
    public Object value;

    public void set(Object value) {
        if (!done) {
            done = true;
            this.value = value;
        }
    }
}
