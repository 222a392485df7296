/*
 * Carries one media entry as four nullable strings (type, image source, video source and id) and
 * makes it Parcelable so it can pass through Intents or Bundles. The secondary constructor reads
 * the fields in the order writeToParcel writes them, and CREATOR links the two. writeToParcel and
 * both CREATOR methods first call PatchProxy, and when its result is supported, that result or an
 * early return replaces the normal body.
 */
package com.ralsavex.zennolio.common.media.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
data class VideoImageVo(
    val type: String?,
    val imageSrc: String?,
    val videoSrc: String?,
    val id: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf(parcel, flags), this, changeQuickRedirect, false, 11223, arrayOf(Parcel::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        parcel.writeString(type)
        parcel.writeString(imageSrc)
        parcel.writeString(videoSrc)
        parcel.writeString(id)
    }

    /**
     * Zero means the written content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        val CREATOR: Parcelable.Creator<VideoImageVo> = object : Parcelable.Creator<VideoImageVo> {
            override fun createFromParcel(parcel: Parcel): VideoImageVo {
                val proxy = PatchProxy.proxy(arrayOf(parcel), this, changeQuickRedirect, false, 11229, arrayOf(Parcel::class.java), VideoImageVo::class.java)
                return if (proxy.isSupported) proxy.result as VideoImageVo else VideoImageVo(
                    parcel
                )
            }

            override fun newArray(size: Int): Array<VideoImageVo?> {
                val proxy = PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 11231, arrayOf(Integer.TYPE), Array<Any>::class.java)
                // With no patch result, this returns an all-null array of the requested size for
                // the framework to fill.
                return if (proxy.isSupported) proxy.result as Array<VideoImageVo?> else arrayOfNulls(
                    size
                )
            }
        }
    }
}
