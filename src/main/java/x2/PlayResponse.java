/*
 * Mutable record of a PLAY response's range header and its RTP-Info entries.
 */
package x2;

import d4.RangeHeader;

import s5.FixedList;

public final class PlayResponse {
    public RangeHeader range;
    public FixedList rtpInfos;
}
