/*
 * Static helpers for RTSP text shared by the client classes. Method ids are positions in one list,
 * so toMethodString and parseMethod are inverses, and request building and Public-header parsing
 * both use those ids. The uri helpers strip or extract user info and resolve relative track
 * references against a session uri. parseAuthenticationHeader turns a challenge into an
 * Authentication that computes Authorization values later.
 */
package d4;

import G6.ValuePair;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import s5.FixedList;
import s5.ListBuilder;

import u3.MalformedInputError;

public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.+) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    /**
     * Group 1 is the session id and the optional group 2 is the timeout in seconds, so
     * "abc123;timeout=60" gives abc123 and 60.
     */
    public static final Pattern SESSION_HEADER_PATTERN = Pattern.compile("([\\w$\\-.+]+)(?:;\\s?timeout=(\\d+))?");
    public static final String LINE_SEPARATOR = "\r\n";
    private static final Pattern AUTHENTICATION_PARAMETER = Pattern.compile("(\\w+)=\"([^\"]*)\"");
    /** The method names by id. */
    private static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static Uri removeUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** Returns the reference as it is when absolute, else as a path below the base. */
    public static Uri resolve(Uri base, String reference) {
        Uri uri = Uri.parse(reference);
        return uri.isAbsolute() ? uri : base.buildUpon().appendEncodedPath(reference).build();
    }

    /** Returns the user and password of the uri, or null when it has none. */
    public static ValuePair parseUserInfo(Uri uri) {
        String userInfo = uri.getUserInfo();
        // Both parts are needed, so user info holding only a user name gives null.
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        // Splits at the first colon, so the password may contain colons: u:p:q gives u and p:q.
        String[] parts = userInfo.split(":", 2);
        return new ValuePair(parts[0], parts[1]);
    }

    /** Parses a WWW-Authenticate value: a Basic or Digest scheme and its quoted parameters. */
    public static Authentication parseAuthenticationHeader(String header) throws MalformedInputError {
        String[] parts = header.trim().split(" ", 2);
        // Scheme names match without case, and 0 marks an unknown scheme.
        int scheme = parts[0].equalsIgnoreCase("Basic") ? 1 : parts[0].equalsIgnoreCase("Digest") ? 2 : 0;
        // Rejects an unknown scheme, and a scheme with nothing after it.
        if (scheme == 0 || parts.length < 2) {
            throw MalformedInputError.malformed("Invalid WWW-Authenticate header " + header, null);
        }
        Authentication authentication = new Authentication(scheme);
        Matcher matcher = AUTHENTICATION_PARAMETER.matcher(parts[1]);
        while (matcher.find()) {
            // Only quoted key="value" pairs are taken, so an unquoted one such as algorithm=MD5 is
            // skipped. Keys are lowercased so that realm and nonce can be found, and a repeated
            // key keeps its last value.
            authentication.parameters.put(matcher.group(1).toLowerCase(), matcher.group(2));
        }
        return authentication;
    }

    public static String toMethodString(int method) {
        // An id outside 0 to 12 throws IndexOutOfBoundsException.
        return METHODS.get(method);
    }

    public static int parseMethod(String method) {
        // The match is case-sensitive, and an unknown name gives -1.
        return METHODS.indexOf(method);
    }

    /** Returns the ids of the methods that a Public header lists. */
    public static FixedList parsePublicHeader(String header) {
        ListBuilder methods = new ListBuilder();
        if (header != null) {
            // Splits on a comma followed by at most one space, so "OPTIONS, DESCRIBE" gives 4 and
            // 2. A null header gives an empty list.
            for (String method : header.split(",\\s?")) {
                methods.add(parseMethod(method));
            }
        }
        return methods.build();
    }
}
