/* Stand-in for com.tencent.ugc.TXVideoEditer of the Tencent LiteAV UGC SDK: no transcoder here, so generating writes the source video unchanged to the output path. */
package com.tencent.ugc;

import android.content.Context;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TXVideoEditer {
    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    private final Context context;
    private String videoPath;
    private int bitrate;
    private TXVideoGenerateListener listener;

    public TXVideoEditer(Context context) {
        this.context = context;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }

    /**
     * The quality argument and the bitrate set earlier are both ignored, so the output keeps the
     * source's size and bitrate, whereas the SDK re-encodes to the chosen quality.
     */
    public void generateVideo(int quality, String outputPath) {
        TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            result.retCode = TXVideoEditConstants.GENERATE_RESULT_OK;
            result.descMsg = "ok";
        } catch (IOException | RuntimeException e) {
            result.retCode = TXVideoEditConstants.GENERATE_RESULT_FAILED;
            result.descMsg = String.valueOf(e.getMessage());
        }
        if (listener != null) {
            listener.onGenerateProgress(1f);
            listener.onGenerateComplete(result);
        }
    }
}
