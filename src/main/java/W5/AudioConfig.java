/*
 * Mutable recording settings: the sample rate in Hz and the channel count, where 2 selects stereo
 * input.
 */
package W5;

public final class AudioConfig {
    public int sampleRate;
    public int channelCount;
}
