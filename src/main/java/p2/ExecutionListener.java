/*
 * Callback told that a work item ran and whether that item needs rescheduling.
 */
package p2;

import x2.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
