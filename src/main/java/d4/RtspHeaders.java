/*
 * An immutable header set built from a HeaderListBuilder. Lookups canonicalize the name, so "cseq"
 * and "CSeq" find the same values.
 */
package d4;

import P0.HeaderListBuilder;

import s5.FixedList;
import s5.FixedMultimap;

/** RTSP headers: names are matched without case and kept in their canonical spelling. */
public final class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Authorization", "Content-Base", "Content-Length", "Content-Type",
            "CSeq", "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final FixedMultimap values;

    public RtspHeaders(HeaderListBuilder builder) {
        this.values = new FixedMultimap(builder.headers);
    }

    /**
     * A linear case-insensitive search of the known names. An unknown name comes back as given, so
     * it matches only when the case is the same.
     */
    public static String canonicalName(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    /** Returns the last value of the header, or null. */
    public String get(String name) {
        FixedList list = values.get(canonicalName(name));
        // When a header repeats, the last value wins, so the values ["1", "2"] give "2".
        return list.isEmpty() ? null : (String) list.get(list.size() - 1);
    }

    public FixedMultimap asMultimap() {
        return values;
    }
}
