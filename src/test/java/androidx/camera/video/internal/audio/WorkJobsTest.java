/*
 * Runs DispatchRunnable codes for a task queue, a worker pool and several work-management classes.
 * Each runs with an inline executor or none at all, so every effect is done when run returns. The
 * order of entries in seen is therefore the order of calls.
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import b4.ValueHolder;

import j.TaskQueue;

import java.util.ArrayList;
import java.util.List;

import m6.Task;
import m6.TaskGroup;
import m6.Worker;
import m6.WorkerPool;

import org.junit.Test;

import p2.WorkProcessor;
import p2.WorkRunner;
import p2.WorkToken;

import q2.TimeoutScheduler;

import u2.ConstraintListener;

import v2.ConstraintTracker;

import x2.WorkId;

import z2.Cancellation;
import z2.SettableResult;

public class WorkJobsTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void code13RunsTheNextQueuedActionEvenWhenOneThrows() {
        // Runnable::run makes each scheduled action run inline on the test thread.
        TaskQueue queue = new TaskQueue(Runnable::run);
        // Queued before the first action runs, so it is next when the queue moves on.
        queue.tasks.add(new DispatchRunnable(queue, 13, (Runnable) () -> seen.add("second")));
        try {
            new DispatchRunnable(queue, 13, (Runnable) () -> {
                seen.add("first");
                throw new IllegalStateException();
            }).run();
        } catch (IllegalStateException expected) {
            // the action's failure reaches the caller after the queue moved on
        }
        assertEquals(List.of("first", "second"), seen);
    }

    private Task task(WorkerPool pool, String key, TaskGroup group) {
        // Running a task records its key; a null group leaves the task without a ValueHolder.
        Task task = new Task(key, () -> seen.add(key));
        task.group = group == null ? null : new ValueHolder(group);
        pool.waitingTasks.add(task);
        return task;
    }

    @Test
    public void aWorkerRunsTheWaitingTasksOneAfterAnother() {
        WorkerPool pool = new WorkerPool();
        Worker worker = new Worker(pool, Runnable::run);
        pool.idleWorkers.add(worker);
        task(pool, "a", null);
        task(pool, "b", null);
        // Runs both waiting tasks in order, then returns the worker to idle with no key left in
        // tasksByKey.
        pool.dispatch(worker);
        assertEquals(List.of("a", "b"), seen);
        assertTrue(pool.idleWorkers.contains(worker) && pool.busyWorkers.isEmpty());
        assertTrue(pool.tasksByKey.isEmpty() && pool.waitingTasks.isEmpty());
    }

    @Test
    public void aPersistentGroupKeepsTheKeyOfItsFinishedTask() {
        WorkerPool pool = new WorkerPool();
        Worker worker = new Worker(pool, Runnable::run);
        pool.idleWorkers.add(worker);
        Task persistent = task(pool, "k", new TaskGroup(true));
        // Shares the key k with the persistent task, so it has to wait while that task's key stays
        // in tasksByKey.
        task(pool, "k", new TaskGroup(false));
        pool.dispatch(worker);
        assertEquals(List.of("k"), seen);
        assertSame(persistent, pool.tasksByKey.get("k"));
        assertEquals(1, pool.waitingTasks.size());

        // Code 15 with a current task keyed k frees that key, which lets the waiting task run.
        worker.currentTask = new Task("k", null);
        new DispatchRunnable(pool, 15, worker).run();
        assertEquals(List.of("k", "k"), seen);
        assertTrue(pool.tasksByKey.isEmpty());
    }

    @Test
    public void code16TellsEveryExecutionListener() {
        WorkProcessor processor = new WorkProcessor();
        WorkId id = new WorkId("w");
        processor.executionListeners.add((workId, reschedule) -> seen.add(workId));
        // Every listener gets the call, and code 16 passes reschedule as false.
        processor.executionListeners.add((workId, reschedule) -> seen.add(reschedule));
        new DispatchRunnable(processor, 16, id).run();
        assertEquals(List.of(id, false), seen);
    }

    @Test
    public void code17CancelsTheFutureOnlyWhenTheRunnerWasCancelled() {
        WorkRunner runner = new WorkRunner();
        SettableResult future = new SettableResult();
        // While the runner's own result is done, code 17 leaves the given future unset; once that
        // result is cancelled, the future gets a Cancellation.
        runner.resultFuture.value = "done";
        new DispatchRunnable(runner, 17, future).run();
        assertEquals(null, future.value);
        runner.resultFuture.value = null;
        runner.resultFuture.cancel(true);
        new DispatchRunnable(runner, 17, future).run();
        assertTrue(future.value instanceof Cancellation);
    }

    @Test
    public void code18StopsTheTimedOutWorkWithReason3() {
        TimeoutScheduler scheduler = new TimeoutScheduler();
        // Records the arguments of the single launcher call that code 18 makes.
        scheduler.launcher = (token, reason) -> {
            seen.add(token);
            seen.add(reason);
        };
        WorkToken token = new WorkToken(new WorkId("w"));
        new DispatchRunnable(scheduler, 18, token).run();
        assertEquals(List.of(token, 3), seen);
    }

    @Test
    public void code24TellsEveryConstraintListenerTheState() {
        ConstraintTracker tracker = new ConstraintTracker();
        tracker.currentState = "charging";
        ConstraintListener listener = seen::add;
        // The same listener listed twice is told twice; duplicates are not merged.
        new DispatchRunnable(List.of(listener, listener), 24, tracker).run();
        assertEquals(List.of("charging", "charging"), seen);
    }
}
