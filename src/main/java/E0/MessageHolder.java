/*
 * Builds RTSP request text for the RtspClient held in payload and sends it through that client's
 * connection. Each request takes its CSeq from number, which then goes up by one. Every sent
 * request becomes the last request and is entered in the client's pending map under its CSeq, so
 * the response can be matched to it and resend can repeat it. sendRequest issues a DESCRIBE
 * (method id 2) that accepts SDP.
 */
package E0;

import android.net.Uri;

import d4.RtspClient;
import d4.RtspMessageUtil;
import d4.RtspRequest;

import s5.ListBuilder;

/**
 * An RTSP response (status, headers, body), or the sender of a client's requests (payload is the
 * client, number the next CSeq). The int marks the kind.
 */
public final class MessageHolder {
    public int number;
    public final Object headers;
    public final Object payload;
    private RtspRequest lastRequest;

    public MessageHolder(int number, Object headers, Object payload, int kind) {
        this.number = number;
        this.headers = headers;
        this.payload = payload;
    }

    public void sendRequest(Uri uri, String sessionId) {
        send(new RtspRequest(2, uri, sessionId, "Accept: application/sdp"));
    }

    /** Sends the last request again under a new CSeq, with the client's current authorization. */
    public void resend() {
        // Call this only after send has run, because lastRequest is set there.
        send(lastRequest);
    }

    /** Sends the request under the next CSeq and keeps it pending until its response arrives. */
    public void send(RtspRequest request) {
        RtspClient client = (RtspClient) payload;
        // Post-increment: with number at 3 this request is sent as CSeq 3, and number is left at 4
        // for the next one.
        int cSeq = number++;
        ListBuilder lines = new ListBuilder();
        lines.add(RtspMessageUtil.toMethodString(request.method) + " " + request.uri + " RTSP/1.0");
        lines.add("CSeq: " + cSeq);
        lines.add("User-Agent: " + client.userAgent);
        if (request.sessionId != null) {
            lines.add("Session: " + request.sessionId);
        }
        // Authorization is added only when the client holds both a parsed challenge and
        // credentials. It is computed again for each request because a Digest value covers the
        // method and uri.
        if (client.authentication != null && client.credentials != null) {
            lines.add("Authorization: " + client.authentication.authorization(client.credentials, request.method, request.uri));
        }
        for (String header : request.headers) {
            lines.add(header);
        }
        // The empty line ends the header block, and Connection adds CRLF after every line, so the
        // message ends with a blank line.
        lines.add("");
        lastRequest = request;
        // The request is registered before it is written, so a response that arrives quickly still
        // finds it.
        RtspClient.getPendingRequests(client).put(cSeq, request);
        client.messageChannel.send(lines.build());
    }
}
