/* Stand-in for com.tencent.ugc.TXUGCRecord of the Tencent LiteAV UGC SDK: the recorder's state and parts; no camera is opened here, so a stopped recording ends with a failed result. */
package com.tencent.ugc;

import android.content.Context;
import android.os.SystemClock;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXUGCRecord {
    public static class PartsManager {
        private final List<String> parts = new ArrayList<>();

        public List<String> getPartsPathList() {
            return parts;
        }

        public void deleteLastPart() {
            if (!parts.isEmpty()) new File(parts.remove(parts.size() - 1)).delete();
        }

        public void deleteAllParts() {
            while (!parts.isEmpty()) deleteLastPart();
        }
    }

    private static TXUGCRecord instance;
    private final PartsManager partsManager = new PartsManager();
    private TXRecordCommon.ITXVideoRecordListener listener;
    private TXRecordCommon.TXUGCCustomConfig config;
    private TXCloudVideoView previewView;
    private String videoPath;
    private String partFolder;
    private String coverPath;
    private boolean recording;
    private long partStartedAt;
    private long recordedMs;
    private boolean torchOn;
    private boolean frontCamera;
    private boolean mute;
    private int zoom = 1;
    private int homeOrientation;
    private int renderRotation;
    private int recordSpeed;
    private int reverb;
    private int aspectRatio;

    public static synchronized TXUGCRecord getInstance(Context context) {
        if (instance == null) instance = new TXUGCRecord();
        return instance;
    }

    public PartsManager getPartsManager() {
        return partsManager;
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener listener) {
        this.listener = listener;
    }

    public void startCameraCustomPreview(TXRecordCommon.TXUGCCustomConfig config, TXCloudVideoView view) {
        this.config = config;
        this.previewView = view;
        this.frontCamera = config != null && config.isFront;
    }

    public void stopCameraPreview() {
        previewView = null;
    }

    public int startRecord(String videoPath, String partFolder, String coverPath) {
        if (recording) return TXRecordCommon.START_RECORD_ERR_IS_IN_RECORDING;
        this.videoPath = videoPath;
        this.partFolder = partFolder;
        this.coverPath = coverPath;
        recordedMs = 0;
        recording = true;
        partStartedAt = SystemClock.elapsedRealtime();
        return TXRecordCommon.START_RECORD_OK;
    }

    public int pauseRecord() {
        if (!recording) return -1;
        recording = false;
        recordedMs += SystemClock.elapsedRealtime() - partStartedAt;
        // Only the part's path is listed here and no file is written at it, whereas the SDK saves
        // each recorded part at that path.
        partsManager.parts.add(new File(partFolder, "part_" + partsManager.parts.size() + ".mp4").getPath());
        return 0;
    }

    public int resumeRecord() {
        if (recording || videoPath == null) return -1;
        recording = true;
        partStartedAt = SystemClock.elapsedRealtime();
        return 0;
    }

    public int stopRecord() {
        if (videoPath == null) return -1;
        if (recording) pauseRecord();
        TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
        result.descMsg = "no camera frames were recorded";
        result.videoPath = videoPath;
        result.coverPath = coverPath;
        videoPath = null;
        if (listener != null) {
            listener.onRecordProgress(recordedMs);
            listener.onRecordComplete(result);
        }
        return 0;
    }

    public boolean toggleTorch(boolean enable) {
        if (frontCamera) return false;
        torchOn = enable;
        return true;
    }

    public void switchCamera(boolean isFront) {
        frontCamera = isFront;
        if (isFront) torchOn = false;
    }

    public int getMaxZoom() {
        return 10;
    }

    public boolean setZoom(int value) {
        if (value < 1 || value > getMaxZoom()) return false;
        zoom = value;
        return true;
    }

    /**
     * This setter and the setters below only store the value, which nothing in this stub reads,
     * while the SDK applies each one to the preview or the recording.
     */
    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRecordSpeed(int speed) {
        recordSpeed = speed;
    }

    public void setReverb(int reverb) {
        this.reverb = reverb;
    }

    public void setAspectRatio(int ratio) {
        aspectRatio = ratio;
    }

    /**
     * Empty here, as are pauseBGM and resumeBGM, while the SDK stops, pauses and resumes the
     * background music it plays.
     */
    public void stopBGM() {
    }

    public void pauseBGM() {
    }

    public void resumeBGM() {
    }

    public void release() {
        recording = false;
        listener = null;
        previewView = null;
    }
}
