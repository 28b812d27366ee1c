/*
 * Holds a settable reference to a WorkLauncher, null until it is assigned.
 */
package q2;

import p2.WorkLauncher;

public final class TimeoutScheduler {
    public WorkLauncher launcher;
}
