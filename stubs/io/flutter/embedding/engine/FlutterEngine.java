/* Stand-in for the Flutter engine, which these machines lack: only the members this project calls. */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public final class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    /**
     * Ignores its arguments in this stub; the real constructor starts a native engine.
     */
    public FlutterEngine(Context context, String[] args, boolean automaticallyRegisterPlugins) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
