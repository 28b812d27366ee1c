/*
 * Checks DispatchRunnable jobs that touch Flutter and Android parts. The jobs load a document from
 * a uri, pass on an activity's back dispatcher, forward a web page message to Dart, start the
 * downloader's shared background engine and send download progress to Dart. Robolectric provides
 * the application context, the preferences and log capture.
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import c4.UriLoader;

import e.BackDispatcher;
import e.BackInvokerHost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.JavaScriptChannel;
import io.flutter.view.FlutterCallbackInformation;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import vn.hunghd.flutterdownloader.DownloadWorker;

@RunWith(RobolectricTestRunner.class)
public class FlutterJobsTest {
    /**
     * The Robolectric application, used for preferences and as the workers' context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetSharedEngine() {
        // The engine and the callback registry are both static, so they are reset here; otherwise
        // one test's engine would carry into the next.
        DownloadWorker.backgroundEngine = null;
        FlutterCallbackInformation.registered.clear();
    }

    @Test
    public void code4LoadsTheDocumentOrKeepsTheFailure() throws Exception {
        File file = File.createTempFile("doc", ".txt");
        Files.writeString(file.toPath(), "hello");
        UriLoader loader = new UriLoader();
        // A file uri to a readable file. The loader is expected to end up holding its full text.
        new DispatchRunnable(loader, 4, Uri.fromFile(file)).run();
        assertEquals("hello", loader.text);
        // A path that doesn't exist. The failure is kept and loading is cleared, so the loader
        // doesn't stay in a loading state.
        new DispatchRunnable(loader, 4, Uri.fromFile(new File(file.getPath() + ".missing"))).run();
        assertNotNull(loader.failure);
        assertFalse(loader.loading);
    }

    @Test
    public void code11HandsTheActivitysDispatcherOn() {
        BackInvokerHost host = Robolectric.buildActivity(BackInvokerHost.class).create().get();
        BackDispatcher dispatcher = new BackDispatcher();
        // Code 11 takes the activity's OnBackInvokedDispatcher and stores it on the BackDispatcher
        // as its invoker.
        new DispatchRunnable(host, 11, dispatcher).run();
        assertSame(host.getOnBackInvokedDispatcher(), dispatcher.invoker);
    }

    @Test
    public void code12SendsTheMessageToDart() {
        DartExecutor dart = new DartExecutor();
        // The channel name and the message travel as a map under a fixed method name, here with
        // channel Print and message hi.
        new DispatchRunnable(new JavaScriptChannel(new MethodChannel(dart, "plugins/web"), "Print"), 12, "hi").run();
        MethodCall call = dart.sent.get(0);
        assertEquals("javascriptChannelMessage", call.method);
        assertEquals(Map.of("channel", "Print", "message", "hi"), call.arguments);
    }

    @Test
    public void code19StartsOneSharedEngineAndGivesEachWorkerAChannel() {
        // Stores handle 42 in the downloader preferences so the job can find the callback
        // information registered under 42 below.
        context.getSharedPreferences("vn.hunghd.downloader.pref", 0).edit().putLong("callback_dispatcher_handle_key", 42L).commit();
        FlutterCallbackInformation information = new FlutterCallbackInformation();
        FlutterCallbackInformation.registered.put(42L, information);
        DownloadWorker first = new DownloadWorker(context);
        DownloadWorker second = new DownloadWorker(context);
        // The first worker starts the engine. The second must reuse it, which the identity check
        // below proves.
        new DispatchRunnable(first, 19, context).run();
        FlutterEngine engine = DownloadWorker.backgroundEngine;
        new DispatchRunnable(second, 19, context).run();
        assertSame(engine, DownloadWorker.backgroundEngine);
        // The engine is expected to run the registered callback from the flutter_assets bundle.
        DartExecutor.DartCallback callback = engine.getDartExecutor().callback;
        assertSame(information, callback.callbackInformation);
        assertEquals("flutter_assets", callback.pathToBundle);
        // Each worker still gets its own channel on the shared executor, with itself as the
        // handler.
        for (DownloadWorker worker : new DownloadWorker[] {first, second}) {
            assertEquals("vn.hunghd/downloader_background", worker.backgroundChannel.name);
            assertSame(worker, worker.backgroundChannel.handler);
            assertSame(engine.getDartExecutor(), worker.backgroundChannel.messenger);
        }
    }

    @Test
    public void code19WithAnUnknownHandleLogsAndSetsNoChannel() {
        DownloadWorker worker = new DownloadWorker(context);
        // No handle is stored and nothing is registered, so the lookup fails. The job logs and
        // leaves the channel null rather than throwing.
        new DispatchRunnable(worker, 19, context).run();
        assertNull(worker.backgroundChannel);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Fatal: failed to find callback")));
    }

    @Test
    public void code20SendsTheProgressOnTheWorkersChannelOnly() {
        DownloadWorker worker = new DownloadWorker(context);
        ArrayList<Object> arguments = new ArrayList<>(List.of(7L, "task", 3, 50));
        // This first run has no channel attached and must neither throw nor send anything.
        new DispatchRunnable(worker, 20, arguments).run();
        DartExecutor dart = new DartExecutor();
        worker.backgroundChannel = new MethodChannel(dart, "vn.hunghd/downloader_background");
        // With a channel attached, this run sends exactly one call, carrying the same arguments
        // list instance rather than a copy.
        new DispatchRunnable(worker, 20, arguments).run();
        assertEquals(1, dart.sent.size());
        assertEquals("", dart.sent.get(0).method);
        assertSame(arguments, dart.sent.get(0).arguments);
    }
}
