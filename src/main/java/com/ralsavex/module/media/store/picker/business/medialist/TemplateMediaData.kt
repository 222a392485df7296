/*
 * Pairs a cover template with an optional chosen media file and yields a MediaFile, falling back
 * to the template's realPic URI. Parcelling writes the template, then the media file, and the
 * parcel constructor reads them in that order.
 */
package com.ralsavex.module.media.store.picker.business.medialist

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.TemplateModel

/**
 * Description: 封面选择媒体信息
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class TemplateMediaData(val template: TemplateModel, var mediaFile: MediaFile? = null) : Parcelable {
    /**
     * False only when mediaFile is null and realPic is null or empty; a null mediaFile with a
     * non-empty realPic still counts.
     */
    fun hasMedia(): Boolean {
        if (mediaFile == null) {
            if (template.realPic.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    fun toMediaFile(): MediaFile? {
        if (!hasMedia()) {
            return null
        }
        // Without a chosen file, builds an "image" entry from realPic, zeros for both Long
        // arguments, named by template text.
        return mediaFile ?: MediaFile("image", Uri.parse(template.realPic), 0L, 0L, templateName = template.text)
    }

    /**
     * The template must be present in the parcel, since !! throws on null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TemplateModel::class.java.classLoader)!!
    ) {
        mediaFile = parcel.readParcelable(MediaFile::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(template, flags)
        parcel.writeParcelable(mediaFile, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateMediaData> {
        override fun createFromParcel(parcel: Parcel): TemplateMediaData {
            return TemplateMediaData(parcel)
        }

        override fun newArray(size: Int): Array<TemplateMediaData?> {
            return arrayOfNulls(size)
        }
    }
}
