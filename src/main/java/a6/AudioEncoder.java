/*
 * Forwards each PCM buffer unchanged through the recorder's listener to the audio stream handler,
 * which posts it to the main thread. start has nothing to prepare.
 */
package a6;

import c6.AudioRecorder;

/** Raw PCM needs no codec: each buffer goes to the recorder's audio stream as it is. */
public final class AudioEncoder {
    private final AudioRecorder recorder;

    public AudioEncoder(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    public void start() {
    }

    /**
     * The listener is read on every call, so it must be set on the recorder before encoding.
     */
    public void encode(byte[] data) {
        recorder.listener.audioCallback.send(data);
    }
}
