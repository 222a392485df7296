package com.ralsavex.module.image.editor.api.page

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of the image editor page: the file the edited image was saved to.
 */
class EditImageOutput(val newFilePath: String) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString().orEmpty())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newFilePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditImageOutput> {
        override fun createFromParcel(parcel: Parcel): EditImageOutput = EditImageOutput(parcel)

        override fun newArray(size: Int): Array<EditImageOutput?> = arrayOfNulls(size)
    }
}
