/*
 * Turns a message's lines into one CRLF-terminated UTF-8 byte block and hands it to a
 * single-thread executor, so writes leave the caller's thread and run in the order they were
 * submitted. The writer pairs the output stream with this connection, and a DispatchRunnable
 * carries the writer, the bytes and the lines to that thread.
 */
package d4;

import P0.MessageWriter;

import androidx.camera.video.internal.audio.DispatchRunnable;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import s5.FixedCollection;

import x2.MessageHandler;

/** The connection to the RTSP server: messages go out on the writer's own thread. */
public final class Connection {
    public volatile boolean closed;
    public MessageHandler messageListener;
    private final MessageWriter writer;
    /**
     * A single thread keeps messages from interleaving on the stream and writes them in the order
     * send was called.
     */
    private final Executor writerThread = Executors.newSingleThreadExecutor();

    public Connection(OutputStream output) {
        this.writer = new MessageWriter(output, this);
    }

    public void send(FixedCollection lines) {
        StringBuilder message = new StringBuilder();
        // Every line, including the final empty one, gets CRLF, so the lines "A" and "" give
        // "A\r\n\r\n".
        for (Iterator<Object> iterator = lines.keyIterator(); iterator.hasNext(); ) {
            message.append(iterator.next()).append(RtspMessageUtil.LINE_SEPARATOR);
        }
        // The text is encoded on the caller's thread, so the executor receives a finished byte
        // array.
        byte[] bytes = message.toString().getBytes(StandardCharsets.UTF_8);
        writerThread.execute(new DispatchRunnable(writer, bytes, lines));
    }
}
