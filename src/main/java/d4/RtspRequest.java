/*
 * An immutable request: method id, target uri, optional session id and extra header lines.
 * MessageHolder.send turns it into message text and adds the standard headers.
 */
package d4;

import android.net.Uri;

public final class RtspRequest {
    public final int method;
    public final Uri uri;
    public final String sessionId;
    /** Header lines of this request beyond CSeq, User-Agent, Session and Authorization. */
    public final String[] headers;

    public RtspRequest(int method, Uri uri, String sessionId, String... headers) {
        this.method = method;
        this.uri = uri;
        this.sessionId = sessionId;
        this.headers = headers;
    }
}
