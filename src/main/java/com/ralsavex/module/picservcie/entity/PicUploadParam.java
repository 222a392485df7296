/*
 * Holds the request settings for uploading one picture: the file bytes or URL, a signature, a
 * path, crop size, scale, output quality, rotation, output format and watermark bytes. Callers set
 * these values through the setters, and each numeric setting starts at -1 until it is set.
 * writeToParcel and the Parcel constructor move all eleven values in one fixed order, with the two
 * byte arrays at the two ends.
 */
package com.ralsavex.module.picservcie.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 图片上传参数
 */
@Keep
public class PicUploadParam implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文件流，其实就是文件
     */
    private byte[] multipartFile;

    /**
     * 文件的URL
     */
    private String fileUrl;

    /**
     * 图片上传加签值
     */
    private String sign;

    private String path;

    /**
     * 图片裁切宽度
     */
    private int widthSize = -1;

    /**
     * 图片裁切高度
     */
    private int heightSize = -1;

    /**
     * 图片缩放比例
     */
    private double scale = -1;

    /**
     * 输出质量
     */
    private double outputQuality = -1;

    /**
     * 图片旋转角度
     */
    private double rotate = -1;

    /**
     * 输出格式
     */
    private String outputFormat;

    /**
     * Watermark image bytes, kept apart from the main file. Like multipartFile, this array may be
     * null, and the parcel keeps it as null.
     */
    private byte[] waterMarkMultipartFile;

    public String getFileUrl() {
        return fileUrl;
    }

    public int getHeightSize() {
        return heightSize;
    }

    /**
     * Returns the stored array itself, so any change a caller makes to it also changes what this
     * object later writes to a parcel.
     */
    public byte[] getMultipartFile() {
        return multipartFile;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public double getOutputQuality() {
        return outputQuality;
    }

    public String getPath() {
        return path;
    }

    public double getRotate() {
        return rotate;
    }

    public double getScale() {
        return scale;
    }

    public String getSign() {
        return sign;
    }

    public byte[] getWaterMarkMultipartFile() {
        return waterMarkMultipartFile;
    }

    /**
     * Stays at -1 unless set, and that value survives parcelling unchanged, as does heightSize.
     */
    public int getWidthSize() {
        return widthSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeightSize(int heightSize) {
        this.heightSize = heightSize;
    }

    /**
     * Keeps the caller's array reference without copying it, so changing that array afterwards
     * also changes this object's file content.
     */
    public void setMultipartFile(byte[] multipartFile) {
        this.multipartFile = multipartFile;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setOutputQuality(double outputQuality) {
        this.outputQuality = outputQuality;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRotate(double rotate) {
        this.rotate = rotate;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Keeps the reference as given, in the same way as setMultipartFile.
     */
    public void setWaterMarkMultipartFile(byte[] waterMarkMultipartFile) {
        this.waterMarkMultipartFile = waterMarkMultipartFile;
    }

    public void setWidthSize(int widthSize) {
        this.widthSize = widthSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 22594, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // writeByteArray records the length before the bytes and writes a null array as length -1.
        // This lets createByteArray rebuild the value either as null or as an array of the same
        // size.
        dest.writeByteArray(this.multipartFile);
        dest.writeString(this.fileUrl);
        dest.writeString(this.sign);
        dest.writeString(this.path);
        // widthSize and heightSize take int slots, and scale, outputQuality and rotate take double
        // slots. The reader must use the same types in the same order, or every later value is
        // misread.
        dest.writeInt(this.widthSize);
        dest.writeInt(this.heightSize);
        dest.writeDouble(this.scale);
        dest.writeDouble(this.outputQuality);
        dest.writeDouble(this.rotate);
        dest.writeString(this.outputFormat);
        dest.writeByteArray(this.waterMarkMultipartFile);
    }

    public PicUploadParam() {
    }

    public PicUploadParam(Parcel in) {
        // createByteArray allocates a fresh array from the recorded length, so the rebuilt object
        // shares no byte array with the one that was written.
        this.multipartFile = in.createByteArray();
        this.fileUrl = in.readString();
        this.sign = in.readString();
        this.path = in.readString();
        this.widthSize = in.readInt();
        this.heightSize = in.readInt();
        this.scale = in.readDouble();
        this.outputQuality = in.readDouble();
        this.rotate = in.readDouble();
        this.outputFormat = in.readString();
        this.waterMarkMultipartFile = in.createByteArray();
    }

    public static final Parcelable.Creator<PicUploadParam> CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 22596, new Class[]{Integer.TYPE}, Object[].class);
            if (proxyResult.isSupported) {
                return (Object[]) proxyResult.result;
            }
            return new PicUploadParam[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult objectResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22597, new Class[]{Parcel.class}, Object.class);
            if (objectResult.isSupported) {
                return objectResult.result;
            }
            // Second patch hook, tried only after the first declines. If it declines too, the
            // Parcel constructor builds the object.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 22595, new Class[]{Parcel.class}, PicUploadParam.class);
            if (proxyResult.isSupported) {
                return (PicUploadParam) proxyResult.result;
            }
            return new PicUploadParam(source);
        }

        // Patch slot for the creator's methods, shadowing the class field inside this anonymous
        // class.
        public static ChangeQuickRedirect changeQuickRedirect;

    };
}
