/* Stand-in for com.tencent.ugc.TXVideoEditConstants of the Tencent LiteAV UGC SDK. */
package com.tencent.ugc;

public class TXVideoEditConstants {
    public static final int VIDEO_COMPRESSED_360P = 0;
    public static final int VIDEO_COMPRESSED_480P = 1;
    public static final int VIDEO_COMPRESSED_540P = 2;
    public static final int VIDEO_COMPRESSED_720P = 3;
    public static final int GENERATE_RESULT_OK = 0;
    public static final int GENERATE_RESULT_FAILED = -1;

    public static class TXGenerateResult {
        public int retCode;
        public String descMsg;
    }
}
