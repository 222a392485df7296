/* Stand-in for com.tencent.ugc.encoder.UGCVideoEncodeController of the Tencent LiteAV UGC SDK: the encode controller's state, changed by the tasks it posts. */
package com.tencent.ugc.encoder;

public class UGCVideoEncodeController {
    VideoEncodeParams params;
    VideoEncoderDef.VideoEncoderDataListener listener;
    boolean started;
    long framesRequested;

    public void encodeFrameInternal() {
        if (started) framesRequested++;
    }

    public static void _lambda$start$0(UGCVideoEncodeController controller, VideoEncodeParams params, VideoEncoderDef.VideoEncoderDataListener listener) {
        controller.params = params;
        controller.listener = listener;
        controller.started = true;
    }

    public static void _lambda$stop$1(UGCVideoEncodeController controller) {
        controller.started = false;
        controller.listener = null;
    }
}
