/*
 * Tracks one video for upload: local and remote paths of the video and its cover image, MD5
 * values, duration, size text, width and height, upload progress and state, and a few extra
 * strings. Progress and state together answer isUploading and isUploadFail, and isFromLocal reads
 * the fromLocal string. Seventeen fields pass through the Parcel in one fixed order shared by
 * writeToParcel and the Parcel constructor. The attachment object is kept only in memory and is
 * not parcelled, so a copy rebuilt from a Parcel has no attachment. getAttachment returns that
 * object only when it is of the requested class.
 */
package com.ralsavex.uilib.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频信息
 */
@Keep
public class VideoVo implements Parcelable {
    /**
     * Static hook read by PatchProxy.proxy in this class's patched methods; the Creator declares
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Value of uploadState for a finished upload. isUploading never consults it; only CODE_ERROR
     * matters there.
     */
    public static final int CODE_OK = 1;

    /**
     * The uploadState value that makes isUploadFail true and isUploading false.
     */
    public static final int CODE_ERROR = -1;

    private String picmd5;//服务器图片的md5
    private String videoUrl;//上传成功后，视频地址，必填
    private String videoLocalPath;// 本地视频文件地址，必填
    private String picUrl;//上传成功后的，封面图url，必填
    private String picLocalPath;//本地封面图地址，必填
    private String videomd5;//视频的md5，必填
    /**
     * Held as text; nothing in this class parses it as a number.
     */
    private String recordTime;//时长（单位秒），必填
    private String videoSize;//大小， 必填；如，“30M”.
    /**
     * Compared against 1f in isUploading. Any value below 1, including a negative one, counts as
     * still in progress unless the state is CODE_ERROR.
     */
    private float percent;//上传进度，0~1		必填
    private int uploadState;//上传状态： -1 error，1 ok.  0 其他
    private int width;//宽度，必填
    private int height;//高度,必填
    private String fromLocal;// 是否本地视频，"1"为本地视频
    /**
     * Starts at "0" for the no-argument constructor. The Parcel constructor overwrites it with
     * whatever was written, which may be null.
     */
    private String cusFpsTime = "0";
    private String createTime;//添加视频的时间
    private String voiceContent;
    /**
     * Not written by writeToParcel, so it lives only in this object and is lost when the object
     * crosses a Parcel.
     */
    private Object attachment;//用户自定义对象
    /**
     * 视频封面图&其他明细识别出来的内容，标签、可信度等信息
     */
    private String picRecognizeResult;

    /**
     * Reads the seventeen values in the same order and with the same types as writeToParcel writes
     * them: eight strings, a float, three ints, then five strings.
     */
    public VideoVo(Parcel in) {
        picmd5 = in.readString();
        videoUrl = in.readString();
        videoLocalPath = in.readString();
        picUrl = in.readString();
        picLocalPath = in.readString();
        videomd5 = in.readString();
        recordTime = in.readString();
        videoSize = in.readString();
        percent = in.readFloat();
        uploadState = in.readInt();
        width = in.readInt();
        height = in.readInt();
        fromLocal = in.readString();
        cusFpsTime = in.readString();
        createTime = in.readString();
        voiceContent = in.readString();
        picRecognizeResult = in.readString();
    }

    public static final Creator<VideoVo> CREATOR = new Creator<VideoVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public VideoVo createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 31720, new Class[]{Parcel.class}, VideoVo.class);
            if (proxy.isSupported) {
                return (VideoVo) proxy.result;
            }
            return new VideoVo(in);
        }

        @Override
        public VideoVo[] newArray(int size) {
            // Without a supported patch this yields an array of size null slots.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 31721, new Class[]{int.class}, Object[].class);
            if (proxy.isSupported) {
                return (VideoVo[]) proxy.result;
            }
            return new VideoVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported patch replaces the whole write, so this body then writes nothing.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 31715, new Class[]{Parcel.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(picmd5);
        dest.writeString(videoUrl);
        dest.writeString(videoLocalPath);
        dest.writeString(picUrl);
        dest.writeString(picLocalPath);
        dest.writeString(videomd5);
        dest.writeString(recordTime);
        dest.writeString(videoSize);
        // Progress travels as a float right after videoSize, and the constructor must read it with
        // readFloat at the same position.
        dest.writeFloat(percent);
        dest.writeInt(uploadState);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(fromLocal);
        dest.writeString(cusFpsTime);
        dest.writeString(createTime);
        dest.writeString(voiceContent);
        dest.writeString(picRecognizeResult);
    }

    @Nullable
    public <T> T getAttachment(@NonNull Class<T> clazz) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{clazz}, this, changeQuickRedirect, false, 31716, new Class[]{Class.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // isInstance is false for a null attachment, so both a missing attachment and one of
        // another class yield null. For example, with a String stored, getAttachment(String.class)
        // returns it and getAttachment(Integer.class) returns null.
        if (clazz.isInstance(this.attachment)) {
            return clazz.cast(this.attachment);
        } else {
            return null;
        }
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCusFpsTime() {
        return cusFpsTime;
    }

    public String getFromLocal() {
        return fromLocal;
    }

    public int getHeight() {
        return height;
    }

    public float getPercent() {
        return percent;
    }

    public String getPicLocalPath() {
        return picLocalPath;
    }

    public String getPicRecognizeResult() {
        return picRecognizeResult;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicmd5() {
        return picmd5;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public int getUploadState() {
        return uploadState;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideomd5() {
        return videomd5;
    }

    public String getVoiceContent() {
        return voiceContent;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFromLocal() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31717, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The constant comes first, so a null fromLocal gives false instead of throwing. Only the
        // exact string "1" counts; "true" or " 1" give false.
        return "1".equals(fromLocal);
    }

    public boolean isUploadFail() {
        // Only CODE_ERROR counts as failure; a state of 0 or CODE_OK gives false.
        return CODE_ERROR == uploadState;
    }

    public boolean isUploading() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31718, new Class[]{}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Traced cases: state 0 with percent 0.4 gives true, and state 0 with percent 1.0 gives
        // false. CODE_ERROR gives false at any percent. CODE_OK with percent 0.5 still gives true,
        // because the state is checked only for failure.
        return !isUploadFail() && percent < 1f;
    }

    /**
     * 用户自定义对象
     *
     * @param attachment 用户自定义对象
     */
    public void setAttachment(@Nullable Object attachment) {
        // Stores the object with no type check; the class check happens later in getAttachment.
        this.attachment = attachment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCusFpsTime(String cusFpsTime) {
        this.cusFpsTime = cusFpsTime;
    }

    public void setFromLocal(String fromLocal) {
        this.fromLocal = fromLocal;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public void setPicLocalPath(String picLocalPath) {
        this.picLocalPath = picLocalPath;
    }

    public void setPicRecognizeResult(String picRecognizeResult) {
        this.picRecognizeResult = picRecognizeResult;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicmd5(String picmd5) {
        this.picmd5 = picmd5;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setVideoLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideomd5(String videomd5) {
        this.videomd5 = videomd5;
    }

    public void setVoiceContent(String voiceContent) {
        this.voiceContent = voiceContent;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31719, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Prints sixteen of the parcelled fields; voiceContent and the attachment are not
        // included.
        return "VideoVo{" +
                "picmd5='" + picmd5 + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoLocalPath='" + videoLocalPath + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", picLocalPath='" + picLocalPath + '\'' +
                ", videomd5='" + videomd5 + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", videoSize='" + videoSize + '\'' +
                ", percent=" + percent +
                ", uploadState=" + uploadState +
                ", width=" + width +
                ", height=" + height +
                ", fromLocal='" + fromLocal + '\'' +
                ", cusFpsTime='" + cusFpsTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", picRecognizeResult='" + picRecognizeResult + '\'' +
                '}';
    }

    /**
     * Leaves strings null, numbers zero and cusFpsTime at "0". A fresh instance therefore reports
     * isUploading as true, since its state is 0 and its percent is 0.
     */
    public VideoVo() {
    }
}
