/*
 * Answers method calls that arrive on a worker's background channel. The only call it handles
 * marks the shared background isolate as started. The engine and the started flag are static, so
 * every worker in the process sees the same ones, while each worker keeps its own channel.
 */
package vn.hunghd.flutterdownloader;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DownloadWorker implements MethodChannel.MethodCallHandler {
    /** Set once the background isolate has started; also the lock for the shared engine. */
    public static final AtomicBoolean isolateStarted = new AtomicBoolean(false);
    /** The background engine that all workers share. */
    public static FlutterEngine backgroundEngine;
    public final Context context;
    /**
     * Null until a channel is attached. Tests expect progress to be dropped while it is null.
     */
    public MethodChannel backgroundChannel;

    public DownloadWorker(Context context) {
        this.context = context;
    }

    public void log(String message) {
        Log.d("DownloadWorker", message);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("didInitializeDispatcher")) {
            // The flag is static, so setting it here affects every worker, not only the one whose
            // channel received the call.
            isolateStarted.set(true);
            result.success(null);
        }
    }
}
