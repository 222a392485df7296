/*
 * Read-only holder for the video guide dialog's settings: every field is private and exposed only
 * through a getter, with no setters or constructor. @Keep leaves the class and its fields in place
 * for the shrinker.
 */
package com.ralsavex.uilib.dialog.module;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 视频引导弹窗参数
 */
@Keep
public class VideoGuideDialogVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 视频地址 */
    private String videoUrl;
    /** 封面图 */
    private String picUrl;
    /** 视频时长，毫秒 */
    private long recordTime;
    /** 视频宽高，用来算弹窗比例 */
    private int width;
    /**
     * Height is paired with width to give the dialog's aspect ratio; both are 0 when unset.
     */
    private int height;
    /** 是否静音 */
    private boolean mute;
    /** 是否自动播放 */
    private boolean autoPlay;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
