/* Stand-in for the Flutter engine, which these machines lack: only the members this project calls. */
package io.flutter.plugin.common;

public final class EventChannel {
    /**
     * This stub lacks the real sink's endOfStream method.
     */
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
