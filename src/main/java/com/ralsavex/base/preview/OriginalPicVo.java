/*
 * A parcelable record of one picture: its name, thumbnail URL, local path and size, plus a check
 * on whether the local path is a local file. isLocal, writeToParcel and the two CREATOR methods
 * first offer the call to PatchProxy, and a supported result replaces the method body. Parcelling
 * depends on writeToParcel and the Parcel constructor using the same field order.
 */
package com.ralsavex.base.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.share.task.DownloadPaths;

public class OriginalPicVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String thumbUrl;

    public String localPath;

    public long size;

    /**
     * Returns what DownloadPaths.isLocalFile reports for localPath, unless PatchProxy supplies a
     * supported result first.
     */
    public boolean isLocal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1715, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return DownloadPaths.isLocalFile(localPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy reports the call as supported, nothing is written to dest.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1714, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order (name, thumbUrl, localPath, size) must match the reads in the Parcel
        // constructor. Swapping two writeString calls would swap those string fields on the
        // reading side without any error.
        dest.writeString(this.name);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.localPath);
        dest.writeLong(this.size);
    }

    public OriginalPicVo() {
    }

    /**
     * Reads three strings and then the long in exactly the order writeToParcel writes them.
     */
    public OriginalPicVo(Parcel in) {
        this.name = in.readString();
        this.thumbUrl = in.readString();
        this.localPath = in.readString();
        this.size = in.readLong();
    }

    /**
     * Parcelable needs this CREATOR to rebuild instances. newArray returns an array of nulls of
     * the requested length.
     */
    public static final Parcelable.Creator<OriginalPicVo> CREATOR = new Parcelable.Creator<OriginalPicVo>() {
        @Override
        public OriginalPicVo createFromParcel(Parcel source) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 1716, new Class[]{Parcel.class}, OriginalPicVo.class);
            if (proxyResult.isSupported) {
                return (OriginalPicVo) proxyResult.result;
            }
            return new OriginalPicVo(source);
        }

        @Override
        public OriginalPicVo[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 1717, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (OriginalPicVo[]) proxyResult.result;
            }
            return new OriginalPicVo[size];
        }
    };
}
