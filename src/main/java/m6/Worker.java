/*
 * Runs tasks on its own executor. onTaskDone is a DispatchRunnable tagged 15 that carries the pool
 * and this worker.
 */
package m6;

import androidx.camera.video.internal.audio.DispatchRunnable;

import java.util.concurrent.Executor;

public final class Worker {
    public final Executor executor;
    public final Runnable onTaskDone;
    public Task currentTask;

    public Worker(WorkerPool pool, Executor executor) {
        this.executor = executor;
        this.onTaskDone = new DispatchRunnable(pool, 15, this);
    }
}
