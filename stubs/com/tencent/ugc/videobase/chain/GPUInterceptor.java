/* Stand-in for com.tencent.ugc.videobase.chain.GPUInterceptor of the Tencent LiteAV UGC SDK: a step that sees each frame before the watermark. */
package com.tencent.ugc.videobase.chain;

import com.tencent.ugc.videobase.frame.PixelFrame;

public interface GPUInterceptor {
    PixelFrame intercept(PixelFrame frame);
}
