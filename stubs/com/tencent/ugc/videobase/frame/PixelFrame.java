/* Stand-in for com.tencent.ugc.videobase.frame.PixelFrame of the Tencent LiteAV UGC SDK: one raw frame. */
package com.tencent.ugc.videobase.frame;

public class PixelFrame {
    public int width;
    public int height;
    public long timestamp;
}
