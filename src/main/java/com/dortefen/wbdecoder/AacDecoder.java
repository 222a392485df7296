package com.dortefen.wbdecoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * The AAC audio decoder beside the native video {@link Decoder}: a platform MediaCodec for
 * "audio/mp4a-latm" (44.1 kHz stereo, AAC-LC, ADTS input), created and started by
 * {@link #initAACDecoder()}. A device without that codec leaves {@link #codec} null.
 */
public class AacDecoder {
    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 2;

    public MediaCodec codec;

    /** Creates, configures and starts the decoder; false when the device offers none. */
    public boolean initAACDecoder() {
        try {
            MediaFormat format = MediaFormat.createAudioFormat(MIME, SAMPLE_RATE, CHANNELS);
            format.setInteger(MediaFormat.KEY_IS_ADTS, 1);
            // AudioSpecificConfig of AAC-LC, 44.1 kHz, 2 channels.
            format.setByteBuffer("csd-0", java.nio.ByteBuffer.wrap(new byte[]{(byte) 0x12, (byte) 0x10}));
            MediaCodec created = MediaCodec.createDecoderByType(MIME);
            created.configure(format, null, null, 0);
            created.start();
            codec = created;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            codec = null;
            return false;
        }
    }
}
