/*
 * Hands waiting tasks to idle workers, moving each worker from the idle set to the busy set when
 * it takes a task. tasksByKey records the key of every keyed task that has started, and dispatch
 * skips waiting tasks whose key is in it, so two tasks with the same key are not started together.
 * A task is started on the worker's executor in a DispatchRunnable tagged 14.
 */
package m6;

import androidx.camera.video.internal.audio.DispatchRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkerPool {
    public final Set<Worker> idleWorkers = new HashSet<>();
    public final Set<Worker> busyWorkers = new HashSet<>();
    public final Map<Object, Task> tasksByKey = new HashMap<>();
    /** The tasks waiting for a worker, in order. */
    public final List<Task> waitingTasks = new ArrayList<>();

    /** Gives an idle worker the first waiting task whose key no running task holds. */
    public synchronized void dispatch(Worker worker) {
        // A busy worker, or one the pool does not know, gets nothing.
        if (!idleWorkers.contains(worker)) {
            return;
        }
        for (Iterator<Task> iterator = waitingTasks.iterator(); iterator.hasNext(); ) {
            Task task = iterator.next();
            Object key = task.getKey();
            // A task whose key is held is skipped, not waited on, so a later task can go first:
            // with [A:k1, B:k1, C:k2] waiting and k1 running, C starts.
            if (key != null && tasksByKey.containsKey(key)) {
                continue;
            }
            iterator.remove();
            // Tasks without a key are not recorded, so they can run alongside any other task.
            if (key != null) {
                tasksByKey.put(key, task);
            }
            idleWorkers.remove(worker);
            busyWorkers.add(worker);
            worker.executor.execute(new DispatchRunnable(worker, 14, task));
            // Each call starts at most one task; when no task is eligible, the worker stays idle.
            return;
        }
    }
}
