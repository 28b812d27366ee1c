/*
 * Callbacks a session uses to report an error with its message and cause, or that playback has
 * started.
 */
package d4;

import x2.PlayResponse;

public interface SessionListener {
    void onSessionError(String message, Throwable cause);

    void onPlaybackStarted(PlayResponse response);
}
