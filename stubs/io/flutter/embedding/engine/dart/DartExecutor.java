/* Stand-in for the Flutter engine, which these machines lack: only the members this project calls. */
package io.flutter.embedding.engine.dart;

import android.content.res.AssetManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.view.FlutterCallbackInformation;

import java.util.ArrayList;
import java.util.List;

/** Keeps the callback it runs and, in order, each method call sent to Dart. */
public final class DartExecutor {
    public DartCallback callback;
    public final List<MethodCall> sent = new ArrayList<>();

    /**
     * Only stores the callback in this stub; the real executor starts running that Dart code.
     */
    public void executeDartCallback(DartCallback callback) {
        this.callback = callback;
    }

    public static final class DartCallback {
        public final AssetManager assets;
        public final String pathToBundle;
        public final FlutterCallbackInformation callbackInformation;

        public DartCallback(AssetManager assets, String pathToBundle, FlutterCallbackInformation callbackInformation) {
            this.assets = assets;
            this.pathToBundle = pathToBundle;
            this.callbackInformation = callbackInformation;
        }
    }
}
