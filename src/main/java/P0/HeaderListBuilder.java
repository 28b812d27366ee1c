/*
 * Collects RTSP header values under canonical names, in insertion order, until RtspHeaders fixes
 * them. A name seen twice keeps both values in its list. The four-argument constructor fills in
 * CSeq and User-Agent first, and Session too when a session id is given.
 */
package P0;

import d4.RtspHeaders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Collects header values by canonical name; the int marks the kind. */
public final class HeaderListBuilder {
    public final LinkedHashMap<String, List<Object>> headers = new LinkedHashMap<>();

    public HeaderListBuilder(int kind) {
    }

    public HeaderListBuilder(String userAgent, String sessionId, int cSeq, int kind) {
        add("CSeq", String.valueOf(cSeq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    /** Adds "Name: value" lines. */
    public void addAll(List<?> lines) {
        for (Object line : lines) {
            // Splits at the first colon only, so a value that contains colons, such as a url,
            // stays whole. Each line must contain a colon, or parts[1] does not exist and the call
            // throws.
            String[] parts = ((String) line).split(":", 2);
            add(parts[0], parts[1]);
        }
    }

    private void add(String name, String value) {
        // Trims both the name and the value and canonicalizes the name, so "cseq : 5" is stored
        // under "CSeq" as "5".
        headers.computeIfAbsent(RtspHeaders.canonicalName(name.trim()), key -> new ArrayList<>()).add(value.trim());
    }

    public RtspHeaders build() {
        return new RtspHeaders(this);
    }
}
