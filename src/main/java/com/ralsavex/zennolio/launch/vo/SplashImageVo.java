/*
 * Extends the base splash entry with an image URL and parcels it after the inherited fields, so a
 * whole entry can travel in a Bundle, which is how LaunchImageFragment reads it. getImageUrl does
 * not return the stored value directly but passes it through ImageUrlUtils.buildImageUrl. That
 * built string is what callers load and cache against.
 */
package com.ralsavex.zennolio.launch.vo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.util2.ImageUrlUtils;

@Keep
public class SplashImageVo extends BaseSplash implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String imageUrl;

    public String getImageUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16773, new Class[]{}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The stored string and the returned string can differ, and no getter exposes the raw
        // value.
        return ImageUrlUtils.buildImageUrl(imageUrl, 0);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Hides BaseSplash.CREATOR; a parcelable is read back through the CREATOR of the class that
     * wrote it, so this one is what makes the reader get a SplashImageVo with its image URL rather
     * than a BaseSplash.
     */
    @SuppressWarnings("unchecked")
    public static final Creator<SplashImageVo> CREATOR = new Creator<SplashImageVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SplashImageVo createFromParcel(Parcel in) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 16775, new Class[]{Parcel.class}, SplashImageVo.class);
            if (proxyResult.isSupported) {
                return (SplashImageVo) proxyResult.result;
            }
            return new SplashImageVo(in);
        }

        @Override
        public SplashImageVo[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 16776, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (SplashImageVo[]) proxyResult.result;
            }
            return new SplashImageVo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 16774, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 先写入父类字段，与 SplashImageVo(Parcel) 的读取顺序一致
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SplashImageVo() {
    }

    public SplashImageVo(Parcel parcel) {
        super(parcel);
        // Must follow super(parcel) so the four base fields are consumed first, matching
        // writeToParcel.
        this.imageUrl = parcel.readString();
    }
}
