/* Stand-in for com.tencent.ugc.encoder.VideoEncodeParams of the Tencent LiteAV UGC SDK: what an encoder is started with. */
package com.tencent.ugc.encoder;

public class VideoEncodeParams {
    public int width;
    public int height;
    public int fps;
    public int bitrate;
}
