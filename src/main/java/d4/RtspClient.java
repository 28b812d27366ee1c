/*
 * Holds the state of one RTSP session: uri, credentials, challenge, session id, tracks, and the
 * requests awaiting a response keyed by CSeq. Requests go out through sender, which reads
 * userAgent, authentication, credentials and messageChannel from this client and registers each
 * request in pendingRequests. Once DESCRIBE has given the tracks, each continueSetup call sends
 * one SETUP on its own pair of interleaved channels, and the call after the last track sends PLAY
 * from 0. The static helpers give other classes this client's state, and dispatchError passes an
 * error and its message to the listener.
 */
package d4;

import E0.MessageHolder;

import G0.PlaybackError;

import G6.ValuePair;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import u4.Utils;

/** The client side of an RTSP session. States: -1 not started, 0 init, 1 ready, 2 playing. */
public final class RtspClient {
    /** Sends the requests; its payload is this client and its number the next CSeq. */
    public MessageHolder sender;
    public SessionListener listener;
    public int state = -1;
    public Uri uri;
    public ValuePair credentials;
    public String sessionId;
    public boolean authAttempted;
    public Authentication authentication;
    public Object sessionMonitor;
    public boolean seekPending;
    public long pendingSeekPositionUs = -9223372036854775807L;
    public String userAgent;
    public Connection messageChannel;
    /** The tracks that DESCRIBE gave, and how many of them are set up. */
    public final List<Uri> tracks = new ArrayList<>();
    public int tracksSetUp;
    private final HashMap<Integer, RtspRequest> pendingRequests = new HashMap<>();

    public static HashMap<Integer, RtspRequest> getPendingRequests(RtspClient client) {
        return client.pendingRequests;
    }

    public static MessageHolder getSender(RtspClient client) {
        return client.sender;
    }

    public static Uri getSessionUri(RtspClient client) {
        return client.uri;
    }

    public static void dispatchError(RtspClient client, PlaybackError error) {
        client.listener.onSessionError(error.getMessage(), error);
    }

    /** Sets up the next track, or starts playback once every track is set up. */
    public void continueSetup() {
        // With no tracks this sends PLAY at once.
        if (tracksSetUp == tracks.size()) {
            startPlayback(0);
            return;
        }
        // Each track takes an even channel and the one after it, so track 0 uses 0-1 and track 1
        // uses 2-3.
        int channel = 2 * tracksSetUp;
        String transport = "Transport: RTP/AVP/TCP;unicast;interleaved=" + channel + "-" + (channel + 1);
        // tracksSetUp counts SETUP requests that were sent and goes up here before any response
        // arrives. Method 10 is SETUP.
        sender.send(new RtspRequest(10, tracks.get(tracksSetUp++), sessionId, transport));
    }

    public void startPlayback(long positionMs) {
        // Sends an open-ended range starting at the position in seconds with three decimals, so
        // 1500 ms gives "Range: npt=1.500-". Method 6 is PLAY.
        String range = Utils.formatInvariant("Range: npt=%.3f-", positionMs / 1000.0);
        sender.send(new RtspRequest(6, uri, sessionId, range));
    }
}
