/*
 * An immutable holder for one value of any type, such as the group of a Task.
 */
package b4;

/** Holds a value of any kind; the int marks the kind. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.value = value;
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
