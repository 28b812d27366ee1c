/* Stand-in for the Flutter engine, which these machines lack: only the members this project calls. */
package io.flutter.embedding.engine.loader;

public final class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
