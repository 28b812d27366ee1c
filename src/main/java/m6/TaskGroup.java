/*
 * Carries one immutable flag that says whether the group is persistent.
 */
package m6;

public final class TaskGroup {
    private final boolean persistent;

    public TaskGroup(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
