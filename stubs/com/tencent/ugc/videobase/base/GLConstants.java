/* Stand-in for com.tencent.ugc.videobase.base.GLConstants of the Tencent LiteAV UGC SDK: the scale, buffer and format kinds the preprocessor tasks pass on. */
package com.tencent.ugc.videobase.base;

public class GLConstants {
    public enum GLScaleType { CENTER_CROP, FIT_CENTER, FILL }

    public enum PixelBufferType { TEXTURE_2D, TEXTURE_OES, BYTE_BUFFER, BYTE_ARRAY }

    public enum PixelFormatType { RGBA, I420, NV21 }
}
