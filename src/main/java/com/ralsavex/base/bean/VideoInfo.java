/*
 * Holds the metadata for one video (size, checksums, urls, local file paths, cover images and a
 * time range) and carries it between Android components as a Parcelable. Plain getters and setters
 * fill it, except for three cases. The two type flags are set from booleans and stored as 0 or 1.
 * The cover list is kept in step with the single cover path. getShowCovers fills the cover list
 * from coverUrl the first time it finds no covers. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order.
 */
package com.ralsavex.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import app.service.adapter.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VideoInfo implements Parcelable {
    private String coverMD5;
    private String videoTime;
    private long videoSize;
    private String videoMD5;
    /**
     * Stored as 1 or 0 by setFairTtype, and getFairType hands back that raw int.
     */
    private int fairtype;
    private int filtertype;
    private String width;
    private String height;
    private String musicUrl;
    private String coverUrl;
    private String videoUrl;
    private String videoId;
    private String videoFile;//视频文件路径
    private String coverFile;//封面图片路径
    /**
     * Backs getShowCovers; setCoverFile replaces its contents with one entry, and getShowCovers
     * may fill it from coverUrl.
     */
    private List<String> coverFiles;//封面图片路径
    private long gifStartTime;
    private long gifEndtTime;

    public String getCoverFile() {
        return coverFile;
    }

    public String getCoverMD5() {
        return coverMD5;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getFairType() {
        return fairtype;
    }

    public int getFiltertype() {
        return filtertype;
    }

    public long getGifEndtTime() {
        return gifEndtTime;
    }

    public long getGifStartTime() {
        return gifStartTime;
    }

    public String getHeight() {
        return height;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    /**
     * This getter has a side effect. When the event service reports no covers and coverUrl is
     * non-empty, it stores the split result in coverFiles, so later calls return that stored list
     * even if coverUrl changes afterwards. With no covers and an empty coverUrl it returns
     * whatever coverFiles holds, which may be null.
     */
    public List<String> getShowCovers() {
        // fall back to the '|'-separated cover urls when no local covers exist
        if (ServiceRegistry.getEventService().isEmpty(coverFiles) &&
                !TextUtils.isEmpty(coverUrl)) {
            coverFiles = ServiceRegistry.getEventService().split(coverUrl, "\\|");
        }
        return coverFiles;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoMD5() {
        return videoMD5;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Keeps coverFile and coverFiles in step. The list is created on first use or else cleared and
     * reused, and then holds only the new path. For example, covers [a, b] become [c] after
     * setCoverFile("c"), and a null argument is stored as a single null entry.
     */
    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
        if (coverFiles == null) {
            coverFiles = new ArrayList<>();
        } else {
            coverFiles.clear();
        }
        coverFiles.add(coverFile);
    }

    public void setCoverMD5(String coverMD5) {
        this.coverMD5 = coverMD5;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Maps true to 1 and false to 0.
     */
    public void setFairTtype(boolean fairtype) {
        this.fairtype = fairtype ? 1 : 0;
    }

    public void setFiltertype(boolean filtertype) {
        this.filtertype = filtertype ? 1 : 0;
    }

    public void setGifEndtTime(long gifEndtTime) {
        this.gifEndtTime = gifEndtTime;
    }

    public void setGifStartTime(long gifStartTime) {
        this.gifStartTime = gifStartTime;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoMD5(String videoMD5) {
        this.videoMD5 = videoMD5;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "VideoInfo{" +
                "coverMD5='" + coverMD5 + '\'' +
                ", videoTime='" + videoTime + '\'' +
                ", videoSize=" + videoSize +
                ", videoMD5='" + videoMD5 + '\'' +
                ", fairtype=" + fairtype +
                ", filtertype=" + filtertype +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                ", musicUrl='" + musicUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoFile='" + videoFile + '\'' +
                ", coverFile='" + coverFile + '\'' +
                ", gifStartTime=" + gifStartTime +
                ", gifEndtTime=" + gifEndtTime +
                ", coverFiles=" + coverFiles +
                '}';
    }

    /**
     * Android rebuilds instances through this static field, calling the Parcel constructor for
     * each element.
     */
    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {

        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. The Parcel constructor reads the same seventeen values in
     * the same order, so adding, removing or reordering a field means changing both places
     * together, or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(coverMD5);
        parcel.writeString(videoTime);
        parcel.writeLong(videoSize);
        parcel.writeInt(fairtype);
        parcel.writeInt(filtertype);
        parcel.writeString(width);
        parcel.writeString(height);
        parcel.writeString(musicUrl);
        parcel.writeString(coverUrl);
        parcel.writeString(videoUrl);
        parcel.writeString(videoFile);
        parcel.writeString(videoMD5);
        parcel.writeString(videoId);
        parcel.writeString(coverFile);
        // A null list is written as a marker that createStringArrayList turns back into null.
        parcel.writeStringList(coverFiles);
        parcel.writeLong(gifStartTime);
        parcel.writeLong(gifEndtTime);
    }

    /**
     * Mirrors writeToParcel value by value; videoFile, videoMD5 and videoId arrive in this order,
     * which differs from their declaration order.
     */
    public VideoInfo(Parcel parcel) {
        coverMD5 = parcel.readString();
        videoTime = parcel.readString();
        videoSize = parcel.readLong();
        fairtype = parcel.readInt();
        filtertype = parcel.readInt();
        width = parcel.readString();
        height = parcel.readString();
        musicUrl = parcel.readString();
        coverUrl = parcel.readString();
        videoUrl = parcel.readString();
        videoFile = parcel.readString();
        videoMD5 = parcel.readString();
        videoId = parcel.readString();
        coverFile = parcel.readString();
        coverFiles = parcel.createStringArrayList();
        gifStartTime = parcel.readLong();
        gifEndtTime = parcel.readLong();
    }

    /**
     * Leaves every field at its default, so coverFiles starts null until setCoverFile or
     * getShowCovers sets it.
     */
    public VideoInfo() {
    }
}
