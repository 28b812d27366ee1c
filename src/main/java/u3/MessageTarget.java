/*
 * Receives a message's type and payload and may fail with PlaybackFailure.
 */
package u3;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlaybackFailure;
}
