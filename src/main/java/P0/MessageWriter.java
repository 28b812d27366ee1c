/*
 * Pairs the stream that RTSP messages are written to with the object that owns it.
 */
package P0;

import java.io.OutputStream;

public final class MessageWriter {
    public final OutputStream output;
    /** The d4.Connection that writes through this writer. */
    public final Object owner;

    public MessageWriter(OutputStream output, Object owner) {
        this.output = output;
        this.owner = owner;
    }
}
