/*
 * Computes an RTSP Authorization value from a parsed challenge and user and password credentials.
 * Basic base64-encodes user:password. Digest computes HA1 from the user, realm and password, HA2
 * from the method name and uri, and the response from HA1, nonce and HA2, each as lowercase hex
 * MD5. The parameters come from RtspMessageUtil.parseAuthenticationHeader, which lowercases the
 * keys.
 */
package d4;

import G6.ValuePair;

import android.net.Uri;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** A server's challenge: scheme 1 Basic or 2 Digest, and its parameters (realm, nonce, opaque). */
public final class Authentication {
    public final int scheme;
    public final Map<String, String> parameters = new HashMap<>();

    public Authentication(int scheme) {
        this.scheme = scheme;
    }

    /** Returns the Authorization value for a request; Digest follows RFC 2617 with MD5 and no qop. */
    public String authorization(ValuePair credentials, int method, Uri uri) {
        String user = (String) credentials.first;
        String password = (String) credentials.second;
        // Any scheme other than 1 takes the Digest path.
        if (scheme == 1) {
            return "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        }
        String realm = parameters.get("realm");
        String nonce = parameters.get("nonce");
        String ha1 = md5(user + ":" + realm + ":" + password);
        String ha2 = md5(RtspMessageUtil.toMethodString(method) + ":" + uri);
        String value = "Digest username=\"" + user + "\", realm=\"" + realm + "\", nonce=\"" + nonce + "\", uri=\"" + uri
                + "\", response=\"" + md5(ha1 + ":" + nonce + ":" + ha2) + "\"";
        String opaque = parameters.get("opaque");
        // opaque is sent back only when the challenge included one.
        return opaque == null ? value : value + ", opaque=\"" + opaque + "\"";
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 keeps the digest unsigned and %032x pads leading zeros, so the result is
            // always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wraps a checked exception that is not
            // expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
