/*
 * Plain data holder for a post: author and post ids, creation time, channel and type codes, title,
 * IP location text, image list and video address. Getters and setters perform no checks. @Keep
 * retains the class and its members through code shrinking, so field names stay as written.
 */
package com.ralsavex.zennolio.business.mine.vo;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Date;
import java.util.List;

@Keep
public class BasePostVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When a source omits them, numeric fields default to 0 and objects to null, so expect 0 ids
     * and a null time or image list.
     */
    private long authorId; // 发帖人的团员id

    private Date createTime; // 发布日期

    private List<PhotoUrlAddress> photoUrlAddress; // 图片

    private int postChannel; // 所属频道

    private long postId; // 帖子id

    private String postIpToAddress; // 发帖IP地址

    private String postTitle; // 帖子标题内容
    private int postType; // 帖子类型

    private String videoUrlAddress; // 视频地址

    public long getAuthorId() {
        return authorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object; the same holds for the Date from getCreateTime.
     */
    public List<PhotoUrlAddress> getPhotoUrlAddress() {
        return photoUrlAddress;
    }

    public int getPostChannel() {
        return postChannel;
    }

    public long getPostId() {
        return postId;
    }

    public String getPostIpToAddress() {
        return postIpToAddress;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public int getPostType() {
        return postType;
    }

    public String getVideoUrlAddress() {
        return videoUrlAddress;
    }

    public void setAuthorId(long authorId) {
        this.authorId = authorId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPhotoUrlAddress(List<PhotoUrlAddress> photoUrlAddress) {
        this.photoUrlAddress = photoUrlAddress;
    }

    public void setPostChannel(int postChannel) {
        this.postChannel = postChannel;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setPostIpToAddress(String postIpToAddress) {
        this.postIpToAddress = postIpToAddress;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public void setVideoUrlAddress(String videoUrlAddress) {
        this.videoUrlAddress = videoUrlAddress;
    }

    /**
     * Pairs one image address with its sequence number. Nothing in this class orders the list by
     * num.
     */
    @Keep
    public static class PhotoUrlAddress {
        public int num; // 图片序号
        public String photoUrlAddress; // 图片地址
    }
}
