/*
 * Holds the event sink for recorder events and posts states and errors to the main thread in
 * DispatchRunnables, tagged 9 for a state and 10 for an error. Both post to the main looper, so a
 * state and an error sent from one thread arrive in the order they were sent.
 */
package d6;

import W5.RecorderState;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.video.internal.audio.DispatchRunnable;

import io.flutter.plugin.common.EventChannel;

public final class StateStreamHandler {
    public EventChannel.EventSink eventSink;

    public void onState(RecorderState state) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 9, state));
    }

    public void onError(Exception error) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 10, error));
    }
}
