/*
 * Checked exception that a message target can throw while it handles a message.
 */
package u3;

public final class PlaybackFailure extends Exception {
}
