package com.ralsavex.module.zzwebresource.entity;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One skeleton image of a route in a SkeletonGroup: the image is stored as imgName in a folder
 * named by id and fetched from downloadUrl. Kept by name for deserialization.
 */
@Keep
public class SkeletonModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String imgName;
    private String downloadUrl;

    public String getId() {
        return id;
    }

    public String getImgName() {
        return imgName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
