/*
 * Pairs a lock object with a mutable list of execution listeners.
 */
package p2;

import java.util.ArrayList;

public final class WorkProcessor {
    public final Object lock = new Object();
    public final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();
}
