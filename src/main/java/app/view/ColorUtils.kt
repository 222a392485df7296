/*
 * Scales a packed ARGB color's alpha by a factor, and out-of-range factors leave the color
 * unchanged.
 */
package app.view

/** 单色 Alpha 转换。 */
object ColorUtils {
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int {
        if (alpha < 0 || alpha >= 255) return color
        val baseAlpha = (color shr 24) and 0xff
        // For example, base alpha 255 with factor 128 gives 128.
        val resultAlpha = baseAlpha * alpha / 255
        return (color and 0xffffff) or (resultAlpha shl 24)
    }
}
