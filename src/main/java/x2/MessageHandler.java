package x2;

import android.net.Uri;

import b4.ValueHolder;

import d4.RtspClient;

/** Moves the session on when a DESCRIBE or PLAY response arrives. */
public final class MessageHandler {
    public final RtspClient client;

    public MessageHandler(RtspClient client) {
        this.client = client;
    }

    /** Sets up each track whose control the description gives, resolved against the client's uri. */
    public void onDescribeResponse(ValueHolder description) {
        for (Object control : (Iterable<?>) description.value) {
            Uri uri = Uri.parse((String) control);
            client.tracks.add(uri.isAbsolute() ? uri : client.uri.buildUpon().appendEncodedPath((String) control).build());
        }
        if (client.tracks.isEmpty()) {
            client.listener.onSessionError("No playable track.", null);
            return;
        }
        client.continueSetup();
    }

    public void onPlayResponse(PlayResponse response) {
        client.state = 2;
        client.pendingSeekPositionUs = -9223372036854775807L;
        client.listener.onPlaybackStarted(response);
    }
}
