/*
 * Immutable wrapper around one work spec id string.
 */
package x2;

public final class WorkId {
    public final String workSpecId;

    public WorkId(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
