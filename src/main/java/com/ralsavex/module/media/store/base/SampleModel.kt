/*
 * Carries layout settings through Android Parcels: writeToParcel writes the six fields in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so changing only one side misreads every later field.
 */
package com.ralsavex.module.media.store.base

import android.os.Parcel
import android.os.Parcelable

data class SampleModel(
    val topType: Int?,
    val topMargin: Int,
    val horizontalType: Int?,
    val horizontalMargin: Int?,
    val showDes: Boolean,
    val showBottomText: Boolean,
) : Parcelable {

    /**
     * Nullable Ints use readValue, so a written null comes back as null; each boolean is one byte,
     * and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this(topType = parcel.readValue(Int::class.java.classLoader) as? Int, topMargin = parcel.readInt(), horizontalType = parcel.readValue(Int::class.java.classLoader) as? Int, horizontalMargin = parcel.readValue(Int::class.java.classLoader) as? Int, showDes = parcel.readByte() != 0.toByte(), showBottomText = parcel.readByte() != 0.toByte()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(topType)
        parcel.writeInt(topMargin)
        parcel.writeValue(horizontalType)
        parcel.writeValue(horizontalMargin)
        parcel.writeByte(if (showDes) 1 else 0)
        parcel.writeByte(if (showBottomText) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SampleModel> {
        override fun createFromParcel(parcel: Parcel): SampleModel {
            return SampleModel(parcel)
        }

        override fun newArray(size: Int): Array<SampleModel?> {
            return arrayOfNulls(size)
        }
    }
}
