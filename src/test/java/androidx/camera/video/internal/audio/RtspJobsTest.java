/*
 * Feeds RTSP messages, given as lines, to a MessageHandler through DispatchRunnable code 6, and
 * checks what the RtspClient writes back and reports. The test class is the session listener, so
 * errors and play responses land in events. Every array write on the connection lands in written,
 * for sent() to poll. Tests either start a request through client.sender or seed one with
 * pending(), then play the server's side with receive().
 */
package androidx.camera.video.internal.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import E0.MessageHolder;

import G6.ValuePair;

import P0.MessageWriter;

import android.net.Uri;

import d4.Connection;
import d4.RtpInfo;
import d4.RtspClient;
import d4.RtspRequest;
import d4.SessionListener;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import s5.ListBuilder;

import u3.MalformedInputError;

import x2.MessageHandler;
import x2.PlayResponse;

@RunWith(RobolectricTestRunner.class)
public class RtspJobsTest implements SessionListener {
    private final LinkedBlockingQueue<String> written = new LinkedBlockingQueue<>();
    private final List<Object> events = new ArrayList<>();
    private final RtspClient client = new RtspClient();
    private final MessageHandler handler = new MessageHandler(client);

    @Override
    public void onSessionError(String message, Throwable cause) {
        // An error whose cause wraps a MalformedInputError is recorded as "malformed", and any
        // other error as its message.
        events.add(cause instanceof Exception && cause.getCause() instanceof MalformedInputError ? "malformed" : message);
    }

    @Override
    public void onPlaybackStarted(PlayResponse response) {
        events.add(response);
    }

    @Before
    public void connect() {
        client.uri = Uri.parse("rtsp://host/s");
        client.userAgent = "test";
        // Tests later expect state 0 after a redirect, 1 after the seek case and 2 once the
        // session plays.
        client.state = 0;
        client.listener = this;
        client.sender = new MessageHolder(1, null, client, 0);
        client.messageChannel = new Connection(new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void write(byte[] bytes, int offset, int length) {
                written.add(new String(bytes, offset, length));
            }
        });
    }

    private void receive(String... lines) {
        ListBuilder message = new ListBuilder();
        for (String line : lines) {
            message.add(line);
        }
        new DispatchRunnable(handler, 6, message.build()).run();
    }

    private String sent() throws InterruptedException {
        // Waits up to 5 s and gives null if nothing was written.
        return written.poll(5, TimeUnit.SECONDS);
    }

    private void pending(int cSeq, int method) {
        // Registers a request under this CSeq, so a response carrying that CSeq is matched to that
        // method without anything being sent first.
        RtspClient.getPendingRequests(client).put(cSeq, new RtspRequest(method, client.uri, null));
    }

    @Test
    public void code6LeadsASessionFromDescribeToPlay() throws InterruptedException {
        client.sender.sendRequest(client.uri, null);
        assertTrue(sent().startsWith("DESCRIBE rtsp://host/s RTSP/1.0\r\nCSeq: 1\r\nUser-Agent: test\r\n"));
        receive("RTSP/1.0 200 OK", "CSeq: 1", "", "v=0", "m=video 0 RTP/AVP 96", "a=control:v", "m=audio 0 RTP/AVP 97",
                "a=control:rtsp://host/s/a");
        assertTrue(sent().startsWith("SETUP rtsp://host/s/v RTSP/1.0\r\nCSeq: 2"));
        // A lowercase cseq still matches, and Session abc;timeout=60 keeps only abc, which the
        // next SETUP sends back.
        receive("RTSP/1.0 200 OK", "cseq: 2", "Session: abc;timeout=60", "Transport: RTP/AVP/TCP", "");
        String setup = sent();
        assertTrue(setup.startsWith("SETUP rtsp://host/s/a RTSP/1.0\r\nCSeq: 3") && setup.contains("Session: abc\r\n"));
        receive("RTSP/1.0 200 OK", "CSeq: 3", "Session: abc", "Transport: RTP/AVP/TCP", "");
        assertTrue(sent().contains("PLAY rtsp://host/s RTSP/1.0\r\nCSeq: 4"));
        receive("RTSP/1.0 200 OK", "CSeq: 4", "Range: npt=1.5-", "RTP-Info: url=v;seq=3;rtptime=9,url=rtsp://host/s/a;seq=4", "");
        PlayResponse response = (PlayResponse) events.get(0);
        assertEquals(1500, response.range.startMs);
        assertEquals(Uri.parse("rtsp://host/s/v"), ((RtpInfo) response.rtpInfos.get(0)).uri);
        assertEquals(4, ((RtpInfo) response.rtpInfos.get(1)).sequenceNumber);
        assertEquals(2, client.state);
        assertEquals("abc", client.sessionId);
    }

    @Test
    public void code6OptionsAndDescribeResponses() throws InterruptedException {
        pending(1, 4);
        // A Public list without DESCRIBE fails the session; one that includes it leads to the
        // DESCRIBE request.
        receive("RTSP/1.0 200 OK", "CSeq: 1", "Public: OPTIONS, SETUP", "");
        pending(2, 4);
        receive("RTSP/1.0 200 OK", "CSeq: 2", "Public: OPTIONS, DESCRIBE", "");
        assertTrue(sent().startsWith("DESCRIBE rtsp://host/s RTSP/1.0"));
        pending(3, 2);
        receive("RTSP/1.0 200 OK", "CSeq: 3", "", "v=0");
        pending(4, 2);
        // An SDP with no media line gives "No playable track.", and a body line without = is
        // reported as malformed.
        receive("RTSP/1.0 200 OK", "CSeq: 4", "", "v=0", "no line");
        assertEquals(List.of("DESCRIBE not supported.", "No playable track.", "malformed"), events);
    }

    @Test
    public void code6AnswersAChallengeOnceWithDigest() throws InterruptedException {
        client.credentials = new ValuePair("u", "p");
        client.sender.sendRequest(client.uri, null);
        sent();
        // The Digest challenge is answered even though Basic is listed first, and the retry gets
        // the next CSeq.
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 1", "WWW-Authenticate: Basic realm=\"r\"",
                "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "");
        String retry = sent();
        assertTrue(retry.contains("CSeq: 2\r\n"));
        assertTrue(retry.contains("Authorization: Digest username=\"u\", realm=\"r\", nonce=\"n\", uri=\"rtsp://host/s\", response=\""));
        // A second 401 is reported rather than answered again.
        receive("RTSP/1.0 401 Unauthorized", "CSeq: 2", "WWW-Authenticate: Basic realm=\"r\"", "");
        assertEquals(List.of("DESCRIBE 401"), events);
    }

    @Test
    public void code6FollowsRedirectsAndReportsOtherCodes() throws InterruptedException {
        pending(1, 2);
        // A 301 with no Location fails. The 302 moves to the new URI without its user info, takes
        // that user info as the credentials and restarts from state 0.
        receive("RTSP/1.0 301 Moved", "CSeq: 1", "");
        pending(2, 2);
        receive("RTSP/1.0 302 Moved", "CSeq: 2", "Location: rtsp://u:p@other/x", "");
        assertTrue(sent().startsWith("DESCRIBE rtsp://other/x RTSP/1.0"));
        assertEquals(Uri.parse("rtsp://other/x"), client.uri);
        assertEquals("p", client.credentials.second);
        assertEquals(0, client.state);
        pending(3, 2);
        receive("RTSP/1.0 404 Not Found", "CSeq: 3", "");
        // CSeq 9 has no pending request, so this response adds no event.
        receive("RTSP/1.0 404 Not Found", "CSeq: 9", "");
        assertEquals(List.of("Redirection without new location.", "DESCRIBE 404"), events);
    }

    @Test
    public void code6SetupPlayAndPauseEdges() throws InterruptedException {
        pending(1, 10);
        // A Session parameter other than timeout is reported as malformed.
        receive("RTSP/1.0 200 OK", "CSeq: 1", "Session: abc;x", "Transport: RTP/AVP/TCP", "");
        pending(2, 6);
        // An RTP-Info entry with no url yields an empty list.
        receive("RTSP/1.0 200 OK", "CSeq: 2", "RTP-Info: seq=1", "");
        assertEquals("malformed", events.get(0));
        assertTrue(((PlayResponse) events.get(1)).rtpInfos.isEmpty());
        // 2,500,000 µs is written as npt=2.500-, in seconds with three decimals, in the request
        // sent after this response.
        client.pendingSeekPositionUs = 2_500_000;
        pending(3, 5);
        receive("RTSP/1.0 200 OK", "CSeq: 3", "");
        assertTrue(sent().contains("Range: npt=2.500-\r\n"));
        assertEquals(1, client.state);
    }

    @Test
    public void code6AnswersServerRequestsWith405() throws InterruptedException {
        // A request from the server is refused with 405 and its CSeq 7 is echoed; the client's
        // next own request then carries CSeq 8.
        receive("GET_PARAMETER rtsp://host/s RTSP/1.0", "CSeq: 7", "");
        assertTrue(sent().startsWith("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\nUser-Agent: test\r\n"));
        client.sender.sendRequest(client.uri, null);
        assertTrue(sent().contains("CSeq: 8\r\n"));
    }

    @Test
    public void code7ReportsAFailedWriteOnlyWhileOpen() {
        Connection connection = new Connection(null);
        connection.closed = true;
        MessageWriter writer = new MessageWriter(new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("closed");
            }
        }, connection);
        // While the connection is closed, the failed write is not reported; once it is open, the
        // failure reaches the listener as "Failed sending message."
        new DispatchRunnable(writer, new byte[] {1}, null).run();
        connection.closed = false;
        connection.messageListener = handler;
        new DispatchRunnable(writer, new byte[] {1}, null).run();
        assertEquals(List.of("Failed sending message."), events);
    }
}
