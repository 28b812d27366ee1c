/*
 * Reacts to RTSP responses for an RtspClient by writing straight into the client's fields and
 * calling its listener. A DESCRIBE response builds the track list and continues setup. A PLAY
 * response moves the client to state 2.
 */
package x2;

import b4.ValueHolder;

import d4.RtspClient;
import d4.RtspMessageUtil;

/** Moves the session on when a DESCRIBE or PLAY response arrives; a message not sent ends it. */
public final class MessageHandler {
    public final RtspClient client;

    public MessageHandler(RtspClient client) {
        this.client = client;
    }

    /** Sets up each track whose control the description gives, resolved against the client's uri. */
    public void onDescribeResponse(ValueHolder description) {
        // The description's value must be an Iterable of control strings; any other element type
        // throws ClassCastException.
        for (Object control : (Iterable<?>) description.value) {
            client.tracks.add(RtspMessageUtil.resolve(client.uri, (String) control));
        }
        // Checked after resolving, so a description with no controls ends the session instead of
        // starting setup.
        if (client.tracks.isEmpty()) {
            client.listener.onSessionError("No playable track.", null);
            return;
        }
        client.continueSetup();
    }

    public void onSendingFailed(Exception error) {
        client.listener.onSessionError("Failed sending message.", error);
    }

    public void onPlayResponse(PlayResponse response) {
        // Both fields are written before the listener call, so the listener already sees the new
        // state and position.
        client.state = 2;
        client.pendingSeekPositionUs = -9223372036854775807L;
        client.listener.onPlaybackStarted(response);
    }
}
