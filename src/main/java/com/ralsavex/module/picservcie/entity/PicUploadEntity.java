/*
 * Tracks one picture through upload: its local and edited paths, server and upload addresses,
 * size, token, result code, progress, checksums, image hashes, origin, an optional template and
 * its upload parameters. Callers fill the public fields directly, and the class itself adds only a
 * debug string and parcel support. writeToParcel writes all twenty-one instance values, starting
 * with template and ending with uploadParam. The Parcel constructor reads them back in that same
 * order, so the two lists must always change together. Each method first lets its Robust patch
 * hook take over.
 */
package com.ralsavex.module.picservcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.vo.PictureTemplateVo;

public class PicUploadEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 服务器地址
     */
    public String serverUrl;



    /**
     * 本地图片地址
     */
    public String localImagePath;

    /**
     * 上传URL
     */
    public String uploadUrl;

    /**
     * 图片宽度
     */
    public int width;

    /**
     * 图片高度
     */
    public int height;

    /**
     * 上传TOKEN
     */
    public String token;

    /**
     * 错误码
     */
    public int code;

    /**
     * 上传百分比
     */
    public double percent;
    /**
     * 上传图片的md5值
     */
    public String md5;

    /**
     * 压缩后图片的md5值
     */
    public String md5Compress;

    /**
     * 是否编辑过
     */
    public boolean isBeautified;

    /**
     * 编辑前的图片地址
     */
    public String beforeBeautifiedPath;

    /**
     * 编辑后的图片地址
     */
    public String beautifiedPath;

    /**
     * 图片格式
     */
    public int format = 0;

    /**
     * 图片hash
     */
    public String imagePHash;

    /**
     * 原始的图片hash
     */
    public String oriImagePHash;

    /**
     * 是否来自本地
     */
    public String fromLocal;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 图片上传来源
     */
    public int uploadOrigin = 0;

    /**
     * 图片模板
     */
    public PictureTemplateVo template;

    /**
     * 图片上传参数
     */
    public PicUploadParam uploadParam;

    /**
     * Builds a one-line debug text from the scalar and path fields. It leaves out template and
     * uploadParam, and it labels percent as per.
     */
    @Override
    public String toString() {
        // A patched toString replaces the whole text.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22590, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return "PublishImageUploadEntity{" +
                ", serverUrl='" + serverUrl + '\'' +
                ", localImagePath='" + localImagePath + '\'' +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", token='" + token + '\'' +
                ", code=" + code +
                ", per=" + percent +
                ", md5='" + md5 + '\'' +
                ", md5Compress='" + md5Compress + '\'' +
                ", isBeautified=" + isBeautified +
                ", beforeBeautifiedPath='" + beforeBeautifiedPath + '\'' +
                ", beautifiedPath='" + beautifiedPath + '\'' +
                ", format=" + format +
                ", imagePHash='" + imagePHash + '\'' +
                ", oriImagePHash='" + oriImagePHash + '\'' +
                ", fromLocal=" + fromLocal +
                ", createTime=" + createTime +
                ", uploadOrigin=" + uploadOrigin +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 22586, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // template comes first on the wire, ahead of the strings, so the reader must restore it
        // first as well. A null template is written as a null marker and reads back null.
        dest.writeParcelable(this.template, flags);
        dest.writeString(this.serverUrl);
        dest.writeString(this.localImagePath);
        dest.writeString(this.uploadUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.token);
        dest.writeInt(this.code);
        // percent is stored as a full double, so a progress value such as 0.35 comes back
        // unchanged rather than rounded.
        dest.writeDouble(this.percent);
        dest.writeString(this.md5);
        dest.writeString(this.md5Compress);
        // isBeautified goes as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isBeautified ? (byte) 1 : (byte) 0);
        dest.writeString(this.beforeBeautifiedPath);
        dest.writeString(this.beautifiedPath);
        dest.writeInt(this.format);
        dest.writeString(this.imagePHash);
        dest.writeString(this.oriImagePHash);
        dest.writeString(this.fromLocal);
        // createTime takes an eight-byte long slot, so the reader must use readLong here. Any
        // width mismatch would shift every value read after it.
        dest.writeLong(this.createTime);
        dest.writeInt(this.uploadOrigin);
        // uploadParam is written last with its full contents, including any byte arrays it holds.
        dest.writeParcelable(this.uploadParam, flags);
    }

    public PicUploadEntity() {
    }

    public PicUploadEntity(Parcel in) {
        // Reads the values in the writer's order. The class loaders let readParcelable find the
        // CREATOR for the template and upload-parameter types.
        this.template = in.readParcelable(PictureTemplateVo.class.getClassLoader());
        this.serverUrl = in.readString();
        this.localImagePath = in.readString();
        this.uploadUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.token = in.readString();
        this.code = in.readInt();
        this.percent = in.readDouble();
        this.md5 = in.readString();
        this.md5Compress = in.readString();
        this.isBeautified = in.readByte() != 0;
        this.beforeBeautifiedPath = in.readString();
        this.beautifiedPath = in.readString();
        this.format = in.readInt();
        this.imagePHash = in.readString();
        this.oriImagePHash = in.readString();
        this.fromLocal = in.readString();
        this.createTime = in.readLong();
        this.uploadOrigin = in.readInt();
        this.uploadParam = in.readParcelable(PicUploadParam.class.getClassLoader());
    }

    public static final Parcelable.Creator<PicUploadEntity> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 22592, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (Object[]) proxyResult.result;
            }
            return new PicUploadEntity[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult objectResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22593, new Class[]{Parcel.class}, Object.class);
            if (objectResult.isSupported) {
                return objectResult.result;
            }
            // Second patch hook, checked only after the first declines. If it declines too, the
            // object is built from the parcel.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22591, new Class[]{Parcel.class}, PicUploadEntity.class);
            if (proxyResult.isSupported) {
                return (PicUploadEntity) proxyResult.result;
            }
            return new PicUploadEntity(source);
        }

        // Patch slot for the creator's methods, shadowing the class field inside this anonymous
        // class.
        public static ChangeQuickRedirect changeQuickRedirect;
    };
}
