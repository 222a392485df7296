/* Stand-in for com.tencent.ugc.videobase.common.EncodedVideoFrame of the Tencent LiteAV UGC SDK: one encoded frame. */
package com.tencent.ugc.videobase.common;

import java.nio.ByteBuffer;

public class EncodedVideoFrame {
    public ByteBuffer data;
    public long pts;
    public boolean isIDRFrame;
}
