/* Stand-in for com.tencent.ugc.preprocessor.VideoPreprocessorListener of the Tencent LiteAV UGC SDK: receives processed frames. */
package com.tencent.ugc.preprocessor;

import com.tencent.ugc.videobase.frame.PixelFrame;

public interface VideoPreprocessorListener {
    void onProcessedFrame(PixelFrame frame);
}
