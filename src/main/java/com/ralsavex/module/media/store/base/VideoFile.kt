package com.ralsavex.module.media.store.base

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo

/**
 * 视频文件
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class VideoFile(
    mimeType: String,
    uri: Uri,
    sizeInBytes: Long,
    createTime: Long,
    /**
     * 视频时长
     */
    val duration: Long,
    fromCamera: Boolean
) : MediaFile(mimeType, uri, sizeInBytes, createTime, fromCamera) {

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the argument order in createFromParcel; the three longs
        // would silently swap otherwise.
        dest.writeString(mimeType)
        // The Uri travels as its string form and is rebuilt with Uri.parse.
        dest.writeString(uri.toString())
        dest.writeLong(sizeInBytes)
        dest.writeLong(createTime)
        dest.writeLong(duration)
        // The flag is stored as one byte, 1 or 0; any nonzero byte reads back as true.
        dest.writeByte(if (fromCamera) 1 else 0)
    }

    /**
     * A null mimeType or uri string reads back as an empty string instead of failing.
     */
    companion object CREATOR : Parcelable.Creator<VideoFile> {
        override fun createFromParcel(parcel: Parcel): VideoFile {
            return VideoFile(
                parcel.readString() ?: "",
                Uri.parse(parcel.readString() ?: ""), parcel.readLong(),
                parcel.readLong(), parcel.readLong(), parcel.readByte() != 0.toByte()
            )
        }

        override fun newArray(size: Int): Array<VideoFile?> {
            return arrayOfNulls(size)
        }
    }
}
