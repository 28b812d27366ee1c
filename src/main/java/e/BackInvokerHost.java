/*
 * An activity that hands its OnBackInvokedDispatcher to a BackDispatcher; that platform method
 * needs API level 33 or later.
 */
package e;

import android.app.Activity;

public final class BackInvokerHost extends Activity {
    public static void addObserverForBackInvoker(BackInvokerHost host, BackDispatcher dispatcher) {
        dispatcher.invoker = host.getOnBackInvokedDispatcher();
    }
}
