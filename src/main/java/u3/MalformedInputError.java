/*
 * Checked exception with a message and a cause. The static malformed factory only calls the
 * constructor.
 */
package u3;

public final class MalformedInputError extends Exception {
    public MalformedInputError(String message, Throwable cause) {
        super(message, cause);
    }

    public static MalformedInputError malformed(String message, Throwable cause) {
        return new MalformedInputError(message, cause);
    }
}
