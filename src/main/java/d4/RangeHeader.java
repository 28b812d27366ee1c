/*
 * Parses an npt Range header into start and end times in milliseconds. "now" starts at 0, and a
 * missing end keeps the unset end of DEFAULT.
 */
package d4;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import u3.MalformedInputError;

/** A Range header in npt time, in milliseconds; the end is unset when open. */
public final class RangeHeader {
    public static final RangeHeader DEFAULT = new RangeHeader(0, -9223372036854775807L);
    /**
     * Must match the whole value: a start that is "now" or decimal seconds, a dash, then an
     * optional decimal end.
     */
    private static final Pattern NPT = Pattern.compile("npt=(now|\\d+(?:\\.\\d+)?)-(\\d+(?:\\.\\d+)?)?");
    public final long startMs;
    public final long endMs;

    public RangeHeader(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    public static RangeHeader parse(String header) throws MalformedInputError {
        Matcher matcher = NPT.matcher(header);
        if (!matcher.matches()) {
            // Any other form fails the match, such as other time units or extra text around the
            // value.
            throw MalformedInputError.malformed(header, null);
        }
        // Seconds become milliseconds by truncation, so "npt=1.5-3.25" gives 1500 and 3250, and
        // "npt=now-" gives 0 and the unset end.
        long startMs = matcher.group(1).equals("now") ? 0 : (long) (Double.parseDouble(matcher.group(1)) * 1000);
        long endMs = matcher.group(2) == null ? DEFAULT.endMs : (long) (Double.parseDouble(matcher.group(2)) * 1000);
        return new RangeHeader(startMs, endMs);
    }
}
