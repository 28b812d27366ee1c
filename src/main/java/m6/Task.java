/*
 * A runnable with an optional key. WorkerPool.dispatch never starts a task whose key a running
 * task already holds. group is set after construction, if at all.
 */
package m6;

import b4.ValueHolder;

public final class Task {
    public final Runnable action;
    /** Holds the m6.TaskGroup of the task, if it has one. */
    public ValueHolder group;
    private final Object key;

    public Task(Object key, Runnable action) {
        this.key = key;
        this.action = action;
    }

    public Object getKey() {
        return key;
    }
}
