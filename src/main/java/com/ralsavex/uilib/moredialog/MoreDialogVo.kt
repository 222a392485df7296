/*
 * Holds the dialog's item list and writes it to and reads it back from a Parcel.
 */
package com.ralsavex.uilib.moredialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class MoreDialogVo(
    val itemList: ArrayList<MoreDialogItemVo>? = null
) : Parcelable {
    /**
     * Must read exactly what writeToParcel writes. A null list is written as a negative length and
     * read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(MoreDialogItemVo)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(itemList)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MoreDialogVo> {
        override fun createFromParcel(parcel: Parcel): MoreDialogVo {
            return MoreDialogVo(parcel)
        }

        override fun newArray(size: Int): Array<MoreDialogVo?> {
            return arrayOfNulls(size)
        }
    }
}
