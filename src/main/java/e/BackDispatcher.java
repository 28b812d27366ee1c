/*
 * Holds the platform back-invoked dispatcher once a host has stored it here.
 */
package e;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    public OnBackInvokedDispatcher invoker;
}
