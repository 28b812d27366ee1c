/*
 * Owns one CaptureCallbackRegistry for its session's callbacks.
 */
package w;

public final class CaptureSessionHost {
    public final CaptureCallbackRegistry callbackRegistry = new CaptureCallbackRegistry();
}
