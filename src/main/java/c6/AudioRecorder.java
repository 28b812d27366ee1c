/*
 * Holds the state of one recording: config, reader, encoder and listener, plus a pause flag and a
 * semaphore used to resume. onStarted marks the recorder as recording and reports RECORD. release
 * stops and releases the AudioRecord, drops the reader and encoder, and reports STOP. The
 * recording flag is volatile, so a loop on another thread sees it cleared.
 */
package c6;

import W5.AudioConfig;
import W5.AudioReader;
import W5.RecorderState;

import a6.AudioEncoder;
import a6.EncoderFactory;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/** A recorder whose loop (DispatchRunnable code 5) runs while it is recording. */
public final class AudioRecorder {
    public RecorderListener listener;
    public AudioConfig config;
    public AudioReader audioReader;
    public AudioEncoder encoder;
    public final AtomicBoolean paused = new AtomicBoolean();
    /**
     * Starts with no permits, so an acquire blocks until another thread releases one.
     */
    public final Semaphore resumeSignal = new Semaphore(0);
    /** Cleared by the caller to stop the recording. */
    public volatile boolean recording;

    public EncoderFactory getEncoderFactory() {
        return new EncoderFactory();
    }

    public boolean isRecording() {
        return recording;
    }

    public void onStarted() {
        recording = true;
        listener.stateCallback.onState(RecorderState.RECORD);
    }

    public void release() {
        recording = false;
        // The null check lets release run before any reader exists and lets it run twice. The
        // recording is stopped before the native recorder is released.
        if (audioReader != null) {
            audioReader.audioRecord.stop();
            audioReader.audioRecord.release();
            audioReader = null;
        }
        encoder = null;
        // STOP is reported even when no reader existed, so the listener must be set before release
        // is called.
        listener.stateCallback.onState(RecorderState.STOP);
    }
}
