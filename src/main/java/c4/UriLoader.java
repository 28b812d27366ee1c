/*
 * Reads all bytes at a uri through java.net.URL and keeps them as UTF-8 text, or keeps the
 * IOException when the read fails.
 */
package c4;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Loads the document at a uri and keeps its text, or the failure. */
public final class UriLoader {
    public volatile boolean loading;
    public String text;
    public IOException failure;

    public void load(Uri uri) {
        // The flag is volatile, so a thread that polls it sees it cleared when load ends, whether
        // the read succeeded or failed.
        loading = true;
        try (InputStream input = new URL(uri.toString()).openStream()) {
            text = new String(input.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A malformed uri also ends up here, because MalformedURLException is an IOException.
            failure = e;
        } finally {
            loading = false;
        }
    }
}
