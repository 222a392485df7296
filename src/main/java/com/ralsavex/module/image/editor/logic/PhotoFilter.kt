package com.ralsavex.module.image.editor.logic

/**
 * The filters the image editor can apply to the photo; NONE shows the photo as it is.
 */
enum class PhotoFilter {
    NONE,
    AUTO_FIX,
    BLACK_WHITE,
    BRIGHTNESS,
    CONTRAST,
    GRAY_SCALE,
    NEGATIVE,
    SATURATE,
    SEPIA,
    SHARPEN,
    TEMPERATURE,
    VIGNETTE
}
