/* Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean of Tencent TUIKit: a video message, the local path of its video and its length. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String videoPath;
    private long duration;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        setExtra("[视频]");
    }
}
