/*
 * Drives an AudioRecorder through DispatchRunnable code 5 on a separate thread, with Robolectric's
 * shadow AudioRecord as input. It checks what reaches two Flutter event sinks: states go in one
 * list and audio chunks in the other. Sink events land only while the main looper is idled. So
 * each test starts the recorder, idles until the expected event appears, then clears the recording
 * flag and joins the thread.
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import W5.AudioConfig;
import W5.RecorderState;

import android.os.Looper;

import c6.AudioRecorder;
import c6.RecorderListener;

import d6.AudioStreamHandler;
import d6.StateStreamHandler;

import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RecorderJobsTest {
    /**
     * Each state the sink got, in order, or one string per reported error.
     */
    private final List<Object> states = new ArrayList<>();
    private final List<byte[]> audio = new ArrayList<>();
    private final AudioRecorder recorder = new AudioRecorder();
    private final CountDownLatch started = new CountDownLatch(1);

    private static final class Sink implements EventChannel.EventSink {
        private final List<Object> events;

        Sink(List<Object> events) {
            this.events = events;
        }

        @Override
        public void success(Object event) {
            events.add(event);
        }

        @Override
        public void error(String code, String message, Object details) {
            // Flattened to "code message true|false", where the last word tells whether details
            // was an Exception, so one string check covers both.
            events.add(code + " " + message + " " + (details instanceof Exception));
        }
    }

    private Thread start(int sampleRate) throws InterruptedException {
        // Each read yields exactly the two bytes 1 and 2, so every audio event equals {1, 2}.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Blocks a millisecond like a microphone, so the main looper keeps up with the audio.
                LockSupport.parkNanos(1_000_000);
                buffer[offset] = 1;
                buffer[offset + 1] = 2;
                return 2;
            }
        });
        recorder.config = new AudioConfig();
        recorder.config.sampleRate = sampleRate;
        recorder.config.channelCount = 1;
        recorder.listener = new RecorderListener();
        recorder.listener.stateCallback = new StateStreamHandler();
        recorder.listener.stateCallback.eventSink = new Sink(states);
        recorder.listener.audioCallback = new AudioStreamHandler();
        recorder.listener.audioCallback.eventSink = new Sink((List) audio);
        // Code 5 records until the flag is cleared, so it needs its own thread; start waits up to
        // 5 s for it to count the latch down.
        Thread thread = new Thread(new DispatchRunnable(recorder, 5, started));
        thread.start();
        assertTrue(started.await(5, TimeUnit.SECONDS));
        return thread;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep, about 5 s in all, each idling the main looper so
        // posted events reach the sinks.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void stop(Thread thread) throws InterruptedException {
        // Ends the recording loop; the final idle delivers the last state posted as the thread
        // finishes.
        recorder.recording = false;
        thread.join(5000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void code5RecordsUntilStoppedAndSendsTheAudio() throws InterruptedException {
        Thread thread = start(8000);
        idleUntil(() -> !audio.isEmpty());
        assertEquals(1, states.get(0));
        assertArrayEquals(new byte[] {1, 2}, audio.get(0));
        stop(thread);
        assertEquals(2, states.get(states.size() - 1));
    }

    @Test
    public void aPausedRecorderSendsNoAudioUntilResumed() throws InterruptedException {
        // Paused before start, so the states read 1 then 0 and no audio arrives until resumeSignal
        // is released.
        recorder.paused.set(true);
        Thread thread = start(8000);
        idleUntil(() -> states.contains(0));
        assertEquals(List.of(1, 0), states);
        assertTrue(audio.isEmpty());
        recorder.paused.set(false);
        recorder.resumeSignal.release();
        idleUntil(() -> !audio.isEmpty());
        assertFalse(audio.isEmpty());
        stop(thread);
    }

    @Test
    public void aRefusedConfigIsReportedAndTheRecorderReleased() throws InterruptedException {
        // A sample rate of 1 is refused: the sink gets an error with code -1 and an Exception as
        // details, then state 2.
        stop(start(1));
        assertEquals(2, states.size());
        assertTrue(((String) states.get(0)).startsWith("-1 ") && ((String) states.get(0)).endsWith(" true"));
        assertEquals(2, states.get(1));
    }

    @Test
    public void codes8To10WithoutASinkSendNothing() {
        // None of these handlers has an eventSink; the test passes if no code throws.
        new DispatchRunnable(new AudioStreamHandler(), 8, new byte[1]).run();
        new DispatchRunnable(new StateStreamHandler(), 9, RecorderState.STOP).run();
        new DispatchRunnable(new StateStreamHandler(), 10, new Exception()).run();
    }
}
