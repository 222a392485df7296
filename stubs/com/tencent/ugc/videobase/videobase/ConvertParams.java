/* Stand-in for com.tencent.ugc.videobase.videobase.ConvertParams of the Tencent LiteAV UGC SDK: the size a processed frame is converted to. */
package com.tencent.ugc.videobase.videobase;

public class ConvertParams {
    public int width;
    public int height;
}
