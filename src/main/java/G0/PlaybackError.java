/*
 * A checked exception for playback failures, built either from a message or around a cause.
 */
package G0;

public final class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }

    public PlaybackError(Throwable cause) {
        super(cause);
    }
}
