/*
 * Keeps capture result listeners in a hash set, so each listener is held once.
 */
package A;

import java.util.HashSet;

import w.CaptureResultListener;

public final class CaptureResultDispatcher {
    public final HashSet<CaptureResultListener> resultListeners = new HashSet<>();
}
