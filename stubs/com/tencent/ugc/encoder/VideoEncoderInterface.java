/* Stand-in for com.tencent.ugc.encoder.VideoEncoderInterface of the Tencent LiteAV UGC SDK: the listener an encoder reports its frames to; a null frame ends the stream. */
package com.tencent.ugc.encoder;

import com.tencent.ugc.videobase.common.EncodedVideoFrame;

public interface VideoEncoderInterface {
    interface VideoEncoderListener {
        void onEncodedNAL(EncodedVideoFrame frame, boolean isKeyFrame);
    }
}
