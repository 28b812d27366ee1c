/*
 * Holds one RTP-Info entry: the stream uri, its first sequence number and its RTP timestamp.
 * parseList turns a whole header into a list of entries, with -1 for a missing seq and the unset
 * marker for a missing rtptime.
 */
package d4;

import android.net.Uri;

import s5.FixedList;
import s5.ListBuilder;

import u3.MalformedInputError;

public final class RtpInfo {
    public final Uri uri;
    public final int sequenceNumber;
    public final long rtpTimestamp;

    public RtpInfo(Uri uri, int sequenceNumber, long rtpTimestamp) {
        this.uri = uri;
        this.sequenceNumber = sequenceNumber;
        this.rtpTimestamp = rtpTimestamp;
    }

    /** Parses one entry (url, seq, rtptime) per comma-separated part; relative urls resolve against the session uri. */
    public static FixedList parseList(Uri sessionUri, String header) throws MalformedInputError {
        ListBuilder infos = new ListBuilder();
        for (String entry : header.split(",")) {
            Uri uri = null;
            int sequenceNumber = -1;
            long rtpTimestamp = -9223372036854775807L;
            // A number that fails to parse, or a known key with no "=" after it, throws here and
            // is rethrown as malformed input naming the entry.
            try {
                for (String attribute : entry.split(";")) {
                    String[] pair = attribute.trim().split("=", 2);
                    if (pair[0].equals("url")) {
                        uri = RtspMessageUtil.resolve(sessionUri, pair[1]);
                    } else if (pair[0].equals("seq")) {
                        sequenceNumber = Integer.parseInt(pair[1]);
                    } else if (pair[0].equals("rtptime")) {
                        rtpTimestamp = Long.parseLong(pair[1]);
                    }
                }
            } catch (RuntimeException e) {
                throw MalformedInputError.malformed(entry, e);
            }
            // url is the only required attribute; seq and rtptime may be absent.
            if (uri == null) {
                throw MalformedInputError.malformed(entry, null);
            }
            infos.add(new RtpInfo(uri, sequenceNumber, rtpTimestamp));
        }
        return infos.build();
    }
}
