/*
 * Each job runs DispatchRunnable on the calling thread, and the queue uses an inline executor, so
 * lines print in the order the jobs are started.
 */
package example;

import A.CaptureResultDispatcher;

import androidx.camera.video.internal.audio.DispatchRunnable;

import j.TaskQueue;

import p2.WorkProcessor;

import x2.WorkId;

/** Runs three jobs that need no Android native code and prints what each did. */
public final class Example {
    public static void main(String[] args) {
        TaskQueue queue = new TaskQueue(Runnable::run);
        queue.tasks.add(new DispatchRunnable(queue, 13, (Runnable) () -> System.out.println("code 13: first queued action ran")));
        queue.tasks.add(new DispatchRunnable(queue, 13, (Runnable) () -> System.out.println("code 13: second queued action ran")));
        // Starts the queue, which runs both queued actions in turn.
        queue.scheduleNext();

        CaptureResultDispatcher dispatcher = new CaptureResultDispatcher();
        dispatcher.resultListeners.add(result -> true);
        dispatcher.resultListeners.add(result -> false);
        // Dispatches a null result to the two listeners; the printed size shows how many remain
        // afterwards.
        new DispatchRunnable(dispatcher, 28, null).run();
        System.out.println("code 28: listeners left after a result: " + dispatcher.resultListeners.size());

        WorkProcessor processor = new WorkProcessor();
        processor.executionListeners.add((id, reschedule) -> System.out.println("code 16: work " + id.workSpecId + " ran, reschedule " + reschedule));
        new DispatchRunnable(processor, 16, new WorkId("upload")).run();
    }
}
