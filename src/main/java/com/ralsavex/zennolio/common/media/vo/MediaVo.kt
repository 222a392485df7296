/*
 * Holds a parcelable media item whose type marks it as image or video, and the companion factories
 * set the type and fill the matching URL fields.
 */
package com.ralsavex.zennolio.common.media.vo

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MediaVo(
    val type: MediaType = MediaType.IMAGE,
    val imgUrl: String? = null,
    val videoUrl: String? = null,
) : Parcelable {
    companion object {
        fun fromImage(imgUrl: String?) = MediaVo(MediaType.IMAGE, imgUrl)
        /**
         * Arguments are in a different order from the constructor, with videoUrl first here but
         * last in MediaVo.
         */
        fun fromVideo(videoUrl: String?, imgUrl: String?) = MediaVo(MediaType.VIDEO, imgUrl, videoUrl)
    }
}
