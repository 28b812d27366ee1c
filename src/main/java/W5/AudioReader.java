/*
 * Wraps an AudioRecord on the microphone, sized from the format's maximum input size, and returns
 * a copy of the data from each read.
 */
package W5;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.util.Arrays;

/** Reads 16-bit PCM from the microphone, a buffer of the format's input size at a time. */
public final class AudioReader {
    public final AudioRecord audioRecord;
    private final byte[] buffer;

    public AudioReader(AudioConfig config, MediaFormat format) {
        // The same size sets both the AudioRecord buffer and the read buffer, so one read fills at
        // most one input of the format.
        int size = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
        // Any channel count other than 2 records in mono.
        int channelMask = config.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT, size);
        buffer = new byte[size];
    }

    /** Returns the bytes read, or an empty array when none were. */
    public byte[] read() {
        int count = audioRecord.read(buffer, 0, buffer.length);
        // Copies only the bytes that were read, so callers can keep the array while the buffer is
        // reused. A zero or negative result from read, such as an error code, gives an empty
        // array.
        return count > 0 ? Arrays.copyOf(buffer, count) : new byte[0];
    }
}
