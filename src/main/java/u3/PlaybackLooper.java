/*
 * Empty class with no state or behaviour.
 */
package u3;

public final class PlaybackLooper {
}
