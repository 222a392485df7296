/*
 * Parcelable edit options holding a delete flag and a title type. They are written as a byte and
 * then an int, and read back in that same order.
 */
package com.ralsavex.module.media.store.base

import android.os.Parcel
import android.os.Parcelable

data class EditOptions(val supportDelete: Boolean = false, val titleType: Int = 0) : Parcelable {

    /**
     * Reads must mirror writeToParcel: the byte first, then the int. Any nonzero byte becomes
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (supportDelete) 1.toByte() else 0.toByte())
        parcel.writeInt(titleType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EditOptions> {
        override fun createFromParcel(parcel: Parcel): EditOptions {
            return EditOptions(parcel)
        }

        override fun newArray(size: Int): Array<EditOptions?> {
            return arrayOfNulls(size)
        }
    }
}
