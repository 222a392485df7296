package com.ralsavex.module.media.store.base

import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Source retention only: the constants are checked at compile time, and nothing marks the values
 * at runtime.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(value = AnnotationRetention.SOURCE)
annotation class MediaType {

    companion object {

        /*** 无效或不指定的类型*/
        const val INVALID: Int = 1

        /** * 视频附件类型 */
        const val VIDEO: Int = 2

        /** * 图片附件类型 */
        const val IMAGE: Int = 12

        /** * 视频及图片附件类型 */
        const val VIDEO_AND_IMAGE: Int = VIDEO or IMAGE

        /*** 不包括GIF的图片*/
        const val IMAGE_EXCLUDE_GIF: Int = 4

        /** * 只有GIF图片 */
        const val IMAGE_ONLY_GIF: Int = 8

        /** * 视频与不包括GIF的图片 */
        const val VIDEO_AND_IMAGE_EXCLUDE_GIF: Int = VIDEO or IMAGE_EXCLUDE_GIF

        /** * 视频和只有GIF的图片 */
        const val VIDEO_AND_IMAGE_ONLY_GIF: Int = VIDEO or IMAGE_ONLY_GIF

        /**
         * A null mime type gives false. The check is only a prefix match on the text.
         */
        fun isImage(mimeType: String?): Boolean {
            return mimeType?.startsWith("image") ?: false
        }

        fun isVideo(mimeType: String?): Boolean {
            return mimeType?.startsWith("video") ?: false
        }

        /**
         * The picker's callers (album grid, selection refresh) treat a supported file as a video
         * that is played rather than checked, so this is the video prefix check.
         */
        fun isSupportedMimeType(mimeType: String?): Boolean {
            return isVideo(mimeType)
        }
    }
}
