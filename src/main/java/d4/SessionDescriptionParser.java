/*
 * Pulls track control values out of SDP text. Every a=control line after the first m= line adds
 * one entry, while session-level control lines before any m= line are ignored. Any non-blank line
 * that is not a single lowercase letter followed by "=" fails the whole parse.
 */
package d4;

import s5.FixedList;
import s5.ListBuilder;

import u3.MalformedInputError;

public final class SessionDescriptionParser {
    /** Returns the a=control value of each m= section, in order. */
    public static FixedList parse(String description) throws MalformedInputError {
        ListBuilder controls = new ListBuilder();
        boolean inMedia = false;
        // Accepts both LF and CRLF line ends, and skips blank lines.
        for (String line : description.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw MalformedInputError.malformed("Malformed SDP line: " + line, null);
            }
            if (line.startsWith("m=")) {
                inMedia = true;
            } else if (inMedia && line.startsWith("a=control:")) {
                controls.add(line.substring("a=control:".length()));
            }
        }
        return controls.build();
    }
}
