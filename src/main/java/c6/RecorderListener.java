/*
 * Groups the state and audio stream handlers, and sends errors to the state stream.
 */
package c6;

import d6.AudioStreamHandler;
import d6.StateStreamHandler;

public final class RecorderListener {
    public StateStreamHandler stateCallback;
    public AudioStreamHandler audioCallback;

    public void onError(Exception error) {
        stateCallback.onError(error);
    }
}
