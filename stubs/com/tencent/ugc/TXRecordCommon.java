/* Stand-in for com.tencent.ugc.TXRecordCommon of the Tencent LiteAV UGC SDK: recording settings, results and the listener. */
package com.tencent.ugc;

import android.os.Bundle;

/**
 * Only a few result codes are defined here, whereas the SDK class also has resolution and record
 * event constants.
 */
public class TXRecordCommon {
    public static final int START_RECORD_OK = 0;
    public static final int START_RECORD_ERR_IS_IN_RECORDING = -1;
    public static final int RECORD_RESULT_OK = 0;
    public static final int RECORD_RESULT_FAILED = -1;

    public interface ITXVideoRecordListener {
        void onRecordEvent(int event, Bundle param);

        void onRecordProgress(long milliSecond);

        void onRecordComplete(TXRecordResult result);
    }

    public static class TXUGCCustomConfig {
        public int videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int videoGop;
        public int audioSampleRate;
        public boolean isFront;
        public boolean touchFocus;
        public boolean needEdit;
        public int minDuration;
        public int maxDuration;
    }

    public static class TXRecordResult {
        public int retCode;
        public String descMsg;
        public String videoPath;
        public String coverPath;
    }
}
