/* Stand-in for com.tencent.ugc.encoder.HardwareVideoEncoder of the Tencent LiteAV UGC SDK: the encoder's state, changed by the tasks it posts (no codec here). */
package com.tencent.ugc.encoder;

import com.tencent.ugc.videobase.base.TakeSnapshotListener;

public class HardwareVideoEncoder {
    VideoEncodeParams params;
    VideoEncoderInterface.VideoEncoderListener listener;
    boolean started;
    int bitrate;
    long framesRequested;
    TakeSnapshotListener snapshotListener;

    public void encodeFrameInternal() {
        if (started) framesRequested++;
    }

    public static void _lambda$start$0(HardwareVideoEncoder encoder, VideoEncodeParams params, VideoEncoderInterface.VideoEncoderListener listener) {
        encoder.params = params;
        encoder.listener = listener;
        encoder.bitrate = params != null ? params.bitrate : 0;
        encoder.started = true;
    }

    public static void _lambda$stopSync$1(HardwareVideoEncoder encoder) {
        encoder.started = false;
    }

    public static void _lambda$setBitrate$2(HardwareVideoEncoder encoder, int bitrate) {
        encoder.bitrate = bitrate;
    }

    public static void _lambda$uninitialize$3(HardwareVideoEncoder encoder) {
        encoder.started = false;
        encoder.listener = null;
    }

    public static void _lambda$takeSnapshot$4(HardwareVideoEncoder encoder, TakeSnapshotListener listener) {
        // kept for the next frame with a picture; frames here carry none
        encoder.snapshotListener = listener;
    }
}
