/*
 * Runs DispatchRunnable jobs synchronously with various targets and integer codes, and checks what
 * each code does. The codes cover wiring and releasing an audio source, removing capture
 * callbacks, pruning result listeners and releasing a surface. Robolectric supplies the Android
 * classes, such as Surface and SurfaceTexture.
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import A.CaptureResultDispatcher;

import F.ResultHandle;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.BufferProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import w.CaptureResultListener;
import w.CaptureSessionHost;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * Calls run directly on the test thread, so the job has finished before the next assertion.
     */
    private static void run(Object first, int code, Object second) {
        new DispatchRunnable(first, code, second).run();
    }

    @Test
    public void audioSourceTakesProviderAndCallbackAndReportsErrors() {
        AudioSource source = new AudioSource();
        BufferProvider provider = new BufferProvider() { };
        List<Throwable> errors = new ArrayList<>();
        AudioSource.AudioSourceCallback callback = errors::add;
        // Code 0 hands the provider to the source, and code 3 hands over the callback. These are
        // separate jobs, run here one after the other.
        run(source, 0, provider);
        run(source, 3, callback);
        assertSame(provider, source.bufferProvider);
        assertSame(callback, source.callback);
        Throwable error = new IllegalStateException();
        // Code 1 on the callback itself passes the error through, so errors collects it.
        run(callback, 1, error);
        assertSame(error, errors.get(0));
    }

    @Test
    public void releaseDropsProviderAndCallbackThenCompletesTheHandle() {
        AudioSource source = new AudioSource();
        source.bufferProvider = new BufferProvider() { };
        source.callback = error -> { };
        ResultHandle handle = new ResultHandle();
        // Code 2 releases the source. Both references are expected to end null, with released set
        // and the handle completed.
        run(source, 2, handle);
        assertTrue(source.released && handle.done);
        assertNull(source.bufferProvider);
        assertNull(source.callback);
    }

    @Test
    public void code27RemovesTheCallbackFromWhicheverListHoldsIt() {
        CaptureSessionHost host = new CaptureSessionHost();
        CameraCaptureCallback repeating = new CameraCaptureCallback() { };
        CameraCaptureCallback single = new CameraCaptureCallback() { };
        host.callbackRegistry.repeatingCallbacks.add(repeating);
        host.callbackRegistry.singleCallbacks.add(single);
        // Only the repeating list holds this callback, so only that list shrinks and single stays
        // where it is.
        run(host, 27, repeating);
        assertEquals(List.of(), host.callbackRegistry.repeatingCallbacks);
        assertEquals(List.of(single), host.callbackRegistry.singleCallbacks);
        // The same code also finds a callback that sits in the single list.
        run(host, 27, single);
        assertTrue(host.callbackRegistry.singleCallbacks.isEmpty());
    }

    @Test
    public void code28DeliversToEveryListenerAndDropsThoseThatAreDone() {
        CaptureResultDispatcher dispatcher = new CaptureResultDispatcher();
        int[] calls = new int[1];
        // done returns true and staying returns false, and both bump the shared count. One run
        // therefore shows that both were called and that only done was dropped.
        CaptureResultListener done = result -> ++calls[0] > 0;
        CaptureResultListener staying = result -> ++calls[0] < 0;
        dispatcher.resultListeners.add(done);
        dispatcher.resultListeners.add(staying);
        // A null result is enough, because neither listener reads it.
        run(dispatcher, 28, null);
        assertEquals(2, calls[0]);
        assertEquals(1, dispatcher.resultListeners.size());
        assertTrue(dispatcher.resultListeners.contains(staying));
    }

    @Test
    public void otherCodesReleaseTheSurfaceAndItsTexture() {
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        // Code 99 matches no specific job, so the default job releases both objects. An invalid
        // surface is the visible sign of that.
        run(surface, 99, texture);
        assertFalse(surface.isValid());
    }
}
