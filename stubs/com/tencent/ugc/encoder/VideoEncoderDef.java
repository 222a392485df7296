/* Stand-in for com.tencent.ugc.encoder.VideoEncoderDef of the Tencent LiteAV UGC SDK: the listener the encode controller hands its frames to. */
package com.tencent.ugc.encoder;

import com.tencent.ugc.videobase.common.EncodedVideoFrame;

public class VideoEncoderDef {
    public interface VideoEncoderDataListener {
        void onEncodedFrame(EncodedVideoFrame frame, boolean isKeyFrame);
    }
}
