/* Stand-in for the Flutter engine, which these machines lack: only the members this project calls. */
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

public final class FlutterCallbackInformation {
    /** The callback handles that the Dart side registered. */
    public static final Map<Long, FlutterCallbackInformation> registered = new HashMap<>();

    /**
     * Reads only this map, unlike the engine's native lookup.
     */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return registered.get(handle);
    }
}
