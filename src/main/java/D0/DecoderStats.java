/*
 * Counts decoder initializations, decoder releases and dropped buffers in plain mutable integers.
 */
package D0;

public final class DecoderStats {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int droppedBufferCount;
}
