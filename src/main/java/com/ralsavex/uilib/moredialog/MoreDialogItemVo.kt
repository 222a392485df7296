/*
 * Item shown in the more dialog, made Parcelable by hand so it can travel in bundles. The parcel
 * constructor and writeToParcel must keep the same field order.
 */
package com.ralsavex.uilib.moredialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 子项 Vo
 *
 * @property title 标题
 * @property badge 角标
 * @property icon 图标
 * @property jumpUrl 链接
 * @property type 类型
 * @property postId 帖子Id
 * @property label 标签
 */
@Keep
class MoreDialogItemVo(
        val title : String? = null,
        val badge : String?  = null,
        val icon : String?  = null,
        val jumpUrl : String?  = null,
        val type : String?  = null,
        val postId : String?  = null,
        val label : String?  = null
) : Parcelable {
    /**
     * Reads the seven strings in the order writeToParcel writes them. A null field comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(badge)
        parcel.writeString(icon)
        parcel.writeString(jumpUrl)
        parcel.writeString(type)
        parcel.writeString(postId)
        parcel.writeString(label)
    }

    /**
     * No file descriptors are held, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it. newArray only allocates empty slots.
     */
    companion object CREATOR : Parcelable.Creator<MoreDialogItemVo> {
        override fun createFromParcel(parcel: Parcel): MoreDialogItemVo {
            return MoreDialogItemVo(parcel)
        }

        override fun newArray(size: Int): Array<MoreDialogItemVo?> {
            return arrayOfNulls(size)
        }
    }

}
