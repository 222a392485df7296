/*
 * Tells a preview whether the media shown is an image or a video.
 */
package com.ralsavex.zennolio.common.media.vo

/**
 * 预览的媒体类型
 */
enum class MediaType {
    IMAGE,
    VIDEO
}
