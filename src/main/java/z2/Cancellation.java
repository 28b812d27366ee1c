/*
 * Marker object that a SettableResult stores to show it was cancelled.
 */
package z2;

public final class Cancellation {
}
