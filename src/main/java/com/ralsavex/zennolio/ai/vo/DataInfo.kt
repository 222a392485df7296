/*
 * Carries one optional name that can be passed in a Bundle or Intent as a Parcelable. The parcel
 * holds only that one string.
 */
package com.ralsavex.zennolio.ai.vo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 语音识别后可选的一条数据（如机型），在弹窗中列出供用户确认
 */
@Keep
data class DataInfo(
    val name: String?
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel wrote, so a null name comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataInfo> = object : Parcelable.Creator<DataInfo> {
            override fun createFromParcel(parcel: Parcel) = DataInfo(parcel)

            override fun newArray(size: Int): Array<DataInfo?> = arrayOfNulls(size)
        }
    }
}
