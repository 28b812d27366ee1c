/*
 * Holds pending runnables and, on each call to scheduleNext, hands the one at the head of the
 * queue to the executor.
 */
package j;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs its queued runnables on its executor, one at a time. */
public final class TaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    /**
     * Synchronized so that concurrent calls never poll the same task. An empty queue does nothing,
     * and each later task runs only when scheduleNext is called again.
     */
    public synchronized void scheduleNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
