/*
 * Carries the common fields of a splash entry (a jump URL, a display window given by begin and end
 * time strings, and an id) and moves them through a Parcel. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR joins the two when a parcel is read back.
 * SplashImageVo extends this class and appends its own field after these four.
 */
package com.ralsavex.zennolio.launch.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Keep stops shrinking from removing or renaming the class and its members, which matters when
 * fields are filled by name.
 */
@Keep
public class BaseSplash implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both times are kept as strings; LaunchDataVo parses them as millisecond numbers and drops
     * entries that fail to parse.
     */
    private String beginTime;
    private String endTime;
    private String jumpUrl;
    private String optId;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOptId() {
        return optId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest,new Integer(flags)}, this, changeQuickRedirect, false, 16767, new Class[]{Parcel.class,Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Order is jumpUrl, beginTime, endTime, optId; the Parcel constructor reads in this same
        // order, and swapping any two would load one field's value into another.
        dest.writeString(this.jumpUrl);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.optId);
    }

    /**
     * Builds plain BaseSplash objects only; a subclass needs its own CREATOR to come back as
     * itself.
     */
    public static final Creator<BaseSplash> CREATOR = new Creator<BaseSplash>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BaseSplash createFromParcel(Parcel parcel) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 16768, new Class[]{Parcel.class}, BaseSplash.class);
            if (proxyResult.isSupported) {
                return (BaseSplash) proxyResult.result;
            }
            return new BaseSplash(parcel);
        }

        @Override
        public BaseSplash[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 16769, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (BaseSplash[]) proxyResult.result;
            }
            return new BaseSplash[size];
        }
    };

    public BaseSplash(Parcel parcel) {
        this.jumpUrl = parcel.readString();
        this.beginTime = parcel.readString();
        this.endTime = parcel.readString();
        this.optId = parcel.readString();
    }

    /**
     * This is also the constructor that SplashImageVo's no-arg constructor calls implicitly.
     */
    public BaseSplash() {
    }
}
