/*
 * Static precondition helpers that throw standard exceptions with no message, plus an error logger
 * that forwards to Android's Log.e.
 */
package u4;

import android.util.Log;

public final class Diagnostics {
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws IllegalStateException where checkArgument throws IllegalArgumentException, so callers
     * can tell a bad object state from a bad argument.
     */
    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
