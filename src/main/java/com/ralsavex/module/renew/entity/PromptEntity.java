/*
 * Carries the display and behaviour settings for an update prompt: colors, a top image given as a
 * resource id or a cache tag, size ratios and two flags. The no-argument constructor sets the
 * defaults. The object moves between components as a Parcelable: writeToParcel writes the eight
 * fields in a fixed order, and the Parcel constructor, called from CREATOR, reads them back in
 * that same order. toString, writeToParcel and the CREATOR methods first offer the call to
 * PatchProxy.proxy and return its result when isSupported is true.
 */
package com.ralsavex.module.renew.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Desc : entity
 */
public class PromptEntity implements Parcelable {
    /**
     * Used by the PatchProxy.proxy calls in this class's own methods; the anonymous CREATOR
     * declares its own field of the same name, and its methods use that one instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 提示框 themeColor
     */
    @ColorInt
    public int mThemeColor;
    /**
     * 置顶图片
     */
    @DrawableRes
    public int mTopResId;
    /**
     * 顶部图来自服务缓存的Tag
     */
    public String mTopDrawableTag;
    /**
     * buttonTextColor
     */
    @ColorInt
    public int mButtonTextColor;
    /**
     * 是否支持后台静默更新
     */
    public boolean mSupportBackgroundUpdate;
    /**
     * 支撑的最大宽度
     */
    public float mWidthRatio;
    /**
     * 支撑的最大高度
     */
    public float mHeightRatio;

	/**
	 * 是否忽略文件下载错误
	 */
	public boolean mIgnoreDownloadError;

    /**
     * Width and height ratios start at -1 and the button color at 0; the tag starts empty rather
     * than null.
     */
    public PromptEntity() {
        mThemeColor = -1;
        mTopResId = -1;
        mTopDrawableTag = "";
        mButtonTextColor = 0;
        mSupportBackgroundUpdate = false;
        mWidthRatio = -1f;
        mHeightRatio = -1f;
        mIgnoreDownloadError = false;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21624, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else {
            return "PromptEntity{" +
                    "mThemeColor=" + mThemeColor +
                    ", mTopResId=" + mTopResId +
                    ", mTopDrawableTag=" + mTopDrawableTag +
                    ", mButtonTextColor=" + mButtonTextColor +
                    ", mSupportBackgroundUpdate=" + mSupportBackgroundUpdate +
                    ", mWidthRatio=" + mWidthRatio +
                    ", mHeightRatio=" + mHeightRatio +
                    ", mIgnoreDownloadError=" + mIgnoreDownloadError +
                    '}';
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 21625, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order must match the Parcel constructor field for field; swapping two int writes
        // would not fail, but each value would land in the wrong field.
        dest.writeInt(this.mThemeColor);
        dest.writeInt(this.mTopResId);
        dest.writeString(this.mTopDrawableTag);
        dest.writeInt(this.mButtonTextColor);
        // Each flag goes out as a byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.mSupportBackgroundUpdate ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.mWidthRatio);
        dest.writeFloat(this.mHeightRatio);
        dest.writeByte(this.mIgnoreDownloadError ? (byte) 1 : (byte) 0);
    }

    public PromptEntity(Parcel in) {
        this.mThemeColor = in.readInt();
        this.mTopResId = in.readInt();
        // A tag written as null comes back as null, so a read object does not keep the
        // empty-string default.
        this.mTopDrawableTag = in.readString();
        this.mButtonTextColor = in.readInt();
        this.mSupportBackgroundUpdate = in.readByte() != 0;
        this.mWidthRatio = in.readFloat();
        this.mHeightRatio = in.readFloat();
        this.mIgnoreDownloadError = in.readByte() != 0;
    }

    public static final Creator<PromptEntity> CREATOR = new Creator<PromptEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public PromptEntity createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21628, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return (PromptEntity) proxy.result;
            }

            // Reached only when the first redirect is not supported; a second redirect, typed for
            // PromptEntity, is tried before the real construction.
            PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 21626, new Class[]{Parcel.class}, PromptEntity.class);
            if (proxy2.isSupported) {
                return (PromptEntity) proxy2.result;
            }

            return new PromptEntity(source);
        }

        @Override
        public PromptEntity[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 21627, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (PromptEntity[]) proxy.result;
            }

            return new PromptEntity[size];
        }
    };

}
