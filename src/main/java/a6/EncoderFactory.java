/*
 * Builds a raw audio format from a config and pairs it with an AudioEncoder for the recorder: the
 * encoder is first in the pair and the format second.
 */
package a6;

import G6.ValuePair;

import W5.AudioConfig;

import android.media.AudioFormat;
import android.media.MediaFormat;

import c6.AudioRecorder;

public final class EncoderFactory {
    /** Returns the raw-PCM encoder and its format: 16-bit samples, 100 ms a buffer. */
    public ValuePair create(AudioConfig config, AudioRecorder recorder) {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, config.sampleRate, config.channelCount);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        // The byte count for 100 ms is rate × channels × 2 bytes ÷ 10, so 44100 Hz stereo gives
        // 44100 × 2 × 2 / 10 = 17640.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, config.sampleRate * config.channelCount * 2 / 10);
        return new ValuePair(new AudioEncoder(recorder), format);
    }
}
