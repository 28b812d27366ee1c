/*
 * Holds an audio source's buffer provider, its error callback and a released flag, all changed
 * through static helpers. release clears the provider and the callback, marks the source released
 * and completes the given handle with null, so anything waiting on the handle sees it done.
 */
package androidx.camera.video.internal.audio;

import F.ResultHandle;

import androidx.camera.video.internal.BufferProvider;

public final class AudioSource {
    public BufferProvider bufferProvider;
    public AudioSourceCallback callback;
    public boolean released;

    public interface AudioSourceCallback {
        void onError(Throwable error);
    }

    public static void setBufferProvider(AudioSource source, BufferProvider bufferProvider) {
        source.bufferProvider = bufferProvider;
    }

    public static void reportError(AudioSourceCallback callback, Throwable error) {
        // The callback passed in must not be null. After release the source's own callback field
        // is null, so it cannot be passed here.
        callback.onError(error);
    }

    public static void release(AudioSource source, ResultHandle handle) {
        source.bufferProvider = null;
        source.callback = null;
        source.released = true;
        // ResultHandle keeps only its first value, so releasing a second time with the same handle
        // leaves it unchanged.
        handle.set(null);
    }

    public static void setCallback(AudioSource source, AudioSourceCallback callback) {
        source.callback = callback;
    }
}
