/* Stand-in for com.tencent.ugc.encoder.UGCVideoEncodeController$1 of the Tencent LiteAV UGC SDK: the controller's encoder listener, which hands frames to the controller's listener. */
package com.tencent.ugc.encoder;

import com.tencent.ugc.videobase.common.EncodedVideoFrame;

public class UGCVideoEncodeController$1 {
    final UGCVideoEncodeController controller;

    public UGCVideoEncodeController$1(UGCVideoEncodeController controller) {
        this.controller = controller;
    }

    public static void handleEncodedFrame(UGCVideoEncodeController$1 callback, boolean keyFrame, EncodedVideoFrame frame) {
        VideoEncoderDef.VideoEncoderDataListener listener = callback.controller.listener;
        if (listener != null) listener.onEncodedFrame(frame, keyFrame);
    }
}
