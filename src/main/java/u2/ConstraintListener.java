/*
 * Callback that receives a new constraint state as an untyped object.
 */
package u2;

public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
