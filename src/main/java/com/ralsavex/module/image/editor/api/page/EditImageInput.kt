package com.ralsavex.module.image.editor.api.page

import android.os.Parcel
import android.os.Parcelable

/**
 * Input of the image editor page.
 * @param filePath image file to edit
 * @param brushSize shape stroke width, 1..50; null or below 1 takes the editor's default
 */
class EditImageInput(val filePath: String, val brushSize: Int? = null) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeValue(brushSize)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditImageInput> {
        override fun createFromParcel(parcel: Parcel): EditImageInput = EditImageInput(parcel)

        override fun newArray(size: Int): Array<EditImageInput?> = arrayOfNulls(size)
    }
}
