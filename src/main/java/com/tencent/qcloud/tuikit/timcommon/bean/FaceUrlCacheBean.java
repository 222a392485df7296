/*
 * Serializable cache entry that pairs an avatar URL with the user's VIP level, status and role
 * strings, plus a Long timestamp stored with them. The fields are plain get/set pairs, and nothing
 * here compares currentTime against anything, so freshness is not judged by this class.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class FaceUrlCacheBean implements Serializable {
    //头像
    private String faceUrl;
    //用户等级
    private String vipLevel;
    //用户状态
    private String memberStatus;
    //用户角色
    private String operationsLabel;
    //保持时间Long类型 保存当前值
    private Long currentTime;

    /**
     * The timestamp is a boxed Long, so it is null until setCurrentTime is called. Unboxing it
     * into a long before then throws NullPointerException.
     */
    public Long getCurrentTime() {
        return currentTime;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getOperationsLabel() {
        return operationsLabel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setOperationsLabel(String operationsLabel) {
        this.operationsLabel = operationsLabel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    /**
     * Only faceUrl and vipLevel are printed, joined by six dashes. Unset fields print as "null",
     * so an entry with no URL and level "3" gives "null------3".
     */
    @NonNull
    @Override
    public String toString() {
        return faceUrl + "------" + vipLevel;
    }
}
