/*
 * An image subtype of MediaFile that adds no fields. It has its own Parcel constructor and
 * CREATOR, so unparcelling gives an ImageFile rather than a plain MediaFile.
 */
package com.ralsavex.module.media.store.base

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo

/**
 * 图片文件
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
open class ImageFile(
    mimeType: String,
    uri: Uri,
    sizeInBytes: Long,
    createTime: Long,
    fromCamera: Boolean,
    templateName: String? = "",
) : MediaFile(
    mimeType,
    uri,
    sizeInBytes,
    createTime,
    fromCamera,
    templateName
) {

    /**
     * Reads fields in the order writeToParcel writes them. A null string becomes "", so a null
     * templateName comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        Uri.parse(parcel.readString() ?: ""),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    )

    /**
     * Same layout as MediaFile.writeToParcel. Changing the order here means changing the Parcel
     * constructor too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mimeType)
        dest.writeString(uri.toString())
        dest.writeLong(sizeInBytes)
        dest.writeLong(createTime)
        dest.writeByte(if (fromCamera) 1 else 0)
        dest.writeString(templateName)
    }

    companion object CREATOR : Parcelable.Creator<ImageFile> {
        override fun createFromParcel(parcel: Parcel): ImageFile {
            return ImageFile(parcel)
        }

        override fun newArray(size: Int): Array<ImageFile?> {
            return arrayOfNulls(size)
        }
    }
}
