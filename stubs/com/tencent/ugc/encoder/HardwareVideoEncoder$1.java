/* Stand-in for com.tencent.ugc.encoder.HardwareVideoEncoder$1 of the Tencent LiteAV UGC SDK: the encoder's output callback, which passes frames on to the encoder's listener. */
package com.tencent.ugc.encoder;

import android.media.MediaFormat;
import com.tencent.ugc.videobase.common.EncodedVideoFrame;

public class HardwareVideoEncoder$1 {
    final HardwareVideoEncoder encoder;
    MediaFormat outputFormat;

    public HardwareVideoEncoder$1(HardwareVideoEncoder encoder) {
        this.encoder = encoder;
    }

    public static void handleEncodedFrame(HardwareVideoEncoder$1 callback, EncodedVideoFrame frame, boolean keyFrame) {
        VideoEncoderInterface.VideoEncoderListener listener = callback.encoder.listener;
        if (listener != null) listener.onEncodedNAL(frame, keyFrame);
    }

    public static void handleFormatChanged(HardwareVideoEncoder$1 callback, MediaFormat format) {
        callback.outputFormat = format;
    }

    /**
     * Here encodeFrameInternal only counts a request while started and runs no codec, unlike the
     * SDK encoder, which feeds frames to the codec.
     */
    public static void handleOutputDrain(HardwareVideoEncoder$1 callback) {
        callback.encoder.encodeFrameInternal();
    }

    public static void handleOutputEnd(HardwareVideoEncoder$1 callback) {
        callback.encoder.started = false;
        handleEncodedFrame(callback, null, false);
    }
}
