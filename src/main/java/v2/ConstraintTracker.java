/*
 * Holds the latest constraint state as a settable, untyped object.
 */
package v2;

public final class ConstraintTracker {
    public Object currentState;
}
