/*
 * Holds one picked media item, either a video or a picture with its quality info, plus a cover
 * flag, and carries it across Android parcels. Callers set the type with TYPE_FOR_VIDEO or
 * TYPE_FOR_PIC, and nothing here checks the type against which payload is filled. writeToParcel
 * and the Parcel constructor must agree on field order. The nested PicUploadEntity and PicQuality
 * objects are written and rebuilt through their own parcel code. Each parcel method first lets the
 * Robust patch hook run in its place.
 */
package com.ralsavex.module.picservcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.vo.VideoVo;

/**
 * 所有选择的媒体资源实体
 */
@Keep
public class MediaSelectedEntity implements Parcelable {

    /**
     * 视频
     */
    public static final int TYPE_FOR_VIDEO = 1;

    /**
     * 图片
     */
    public static final int TYPE_FOR_PIC = 2;

    /**
     * Robust patch slot passed to the PatchProxy calls in this class's own methods. Inside
     * CREATOR, the creator's own static field of the same name shadows this one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 资源类型
     */
    private int mediaType;

    /**
     * 选择的视频
     */
    private VideoVo videoVo;

    /**
     * 选择的图片
     */
    private PicUploadEntity imageUploadEntity;

    /**
     * 图片的质量信息
     */
    private PicQuality picQuality;

    /**
     * 是否被标记为封面
     */
    private boolean isCover;

    public PicUploadEntity getImageUploadEntity() {
        return imageUploadEntity;
    }

    public int getMediaType() {
        return mediaType;
    }

    public PicQuality getPicQuality() {
        return picQuality;
    }

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public void setImageUploadEntity(PicUploadEntity imageUploadEntity) {
        this.imageUploadEntity = imageUploadEntity;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPicQuality(PicQuality picQuality) {
        this.picQuality = picQuality;
    }

    public void setVideoVo(VideoVo videoVo) {
        this.videoVo = videoVo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch handles this call, it writes nothing here and returns.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 22576, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order here is the wire format: the int type, then video, picture and quality, then
        // the cover byte. The Parcel constructor reads in exactly this order, so any new field
        // must go at the same place in both.
        dest.writeInt(this.mediaType);
        // A null payload is written as a null marker, so a picture entry with no video reads back
        // with videoVo null.
        dest.writeParcelable(this.videoVo, flags);
        dest.writeParcelable(this.imageUploadEntity, flags);
        dest.writeParcelable(this.picQuality, flags);
        // The boolean travels as one byte: true writes 1, and the reader turns any non-zero byte
        // back into true.
        dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
    }

    public MediaSelectedEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Each nested object gets its own
     * class loader so that its CREATOR can be found.
     */
    public MediaSelectedEntity(Parcel in) {
        this.mediaType = in.readInt();
        this.videoVo = in.readParcelable(VideoVo.class.getClassLoader());
        this.imageUploadEntity = in.readParcelable(PicUploadEntity.class.getClassLoader());
        this.picQuality = in.readParcelable(PicQuality.class.getClassLoader());
        this.isCover = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaSelectedEntity> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 22578, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (Object[]) proxyResult.result;
            }
            return new MediaSelectedEntity[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult objectResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22579, new Class[]{Parcel.class}, Object.class);
            if (objectResult.isSupported) {
                return objectResult.result;
            }
            // Two patch hooks are tried in turn. The object is built from the parcel only when
            // neither handles the call.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22577, new Class[]{Parcel.class}, MediaSelectedEntity.class);
            if (proxyResult.isSupported) {
                return (MediaSelectedEntity) proxyResult.result;
            }
            return new MediaSelectedEntity(source);
        }

        // Patch slot for the creator's methods, separate from the class field of the same name.
        public static ChangeQuickRedirect changeQuickRedirect;

    };
}
