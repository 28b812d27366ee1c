/*
 * Holds the event sink for audio data and posts each buffer to the main thread in a
 * DispatchRunnable tagged 8.
 */
package d6;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.video.internal.audio.DispatchRunnable;

import io.flutter.plugin.common.EventChannel;

public final class AudioStreamHandler {
    public EventChannel.EventSink eventSink;

    public void send(byte[] buffer) {
        // Each call makes a new Handler on the main looper; posting keeps use of the sink on the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 8, buffer));
    }
}
