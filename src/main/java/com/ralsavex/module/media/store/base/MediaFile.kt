/*
 * A parcelable media record holding mime type, uri, byte size, creation time, camera flag and
 * template name, with value equality. The parcel layout is fixed: mimeType, uri as a string, size,
 * time, camera flag as a byte, then templateName. The CREATOR and ImageFile's constructor both
 * read in that order.
 */
package com.ralsavex.module.media.store.base

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo

/**
 * 基础媒体文件
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class MediaFile(
    /**
     * Mime Type
     */
    val mimeType: String,
    /**
     * uri
     */
    val uri: Uri,
    /**
     * 大小，字节
     */
    val sizeInBytes: Long,
    /**
     * 创建时间
     */
    val createTime: Long,
    /**
     * 是否来自相机
     */
    val fromCamera: Boolean = false,
    /**
     * 模板名
     */
    var templateName: String? = ""
) : Parcelable {

    /**
     * 是否是支持的类型
     */
    fun isSupportedType(): Boolean {
        return MediaType.isSupportedMimeType(mimeType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in the same order as CREATOR.createFromParcel and ImageFile's Parcel constructor,
     * or fields are read into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mimeType)
        dest.writeString(uri.toString())
        dest.writeLong(sizeInBytes)
        dest.writeLong(createTime)
        dest.writeByte(if (fromCamera) 1 else 0)
        dest.writeString(templateName)
    }


    /**
     * fromCamera is not compared, so two files that differ only in that flag are equal. Because
     * the check is "is MediaFile", an ImageFile and a MediaFile with the same fields also compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaFile) return false

        if (mimeType != other.mimeType) return false
        if (uri != other.uri) return false
        if (sizeInBytes != other.sizeInBytes) return false
        if (createTime != other.createTime) return false
        if (templateName != other.templateName) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes. A null
        // templateName contributes 0.
        var result = mimeType.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + sizeInBytes.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + (templateName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MediaFile(mimeType='$mimeType', uri=$uri, sizeInBytes=$sizeInBytes, createTime=$createTime," +
                " fromCamera=$fromCamera, templateName=$templateName')"
    }

    @SuppressLint("ParcelCreator")
    companion object CREATOR : Parcelable.Creator<MediaFile> {
        /**
         * Always builds a plain MediaFile. Null strings fall back to "", so a null templateName or
         * uri string comes back as "" (the uri as Uri.parse("")).
         */
        override fun createFromParcel(parcel: Parcel): MediaFile {
            return MediaFile(
                parcel.readString() ?: "",
                Uri.parse(parcel.readString() ?: ""),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readByte() != 0.toByte(),
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<MediaFile?> {
            return arrayOfNulls(size)
        }
    }
}
