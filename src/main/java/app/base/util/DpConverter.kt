package app.base.util

/**
 * dp to px conversion called as a static helper; it answers as ServiceRegistry's NumberConverter
 * does (ServiceRegistry.DpConverter), so both ways of calling round the same way.
 */
object DpConverter {

    private val converter = NumberConverter()

    @JvmStatic
    fun dp2px(value: Float): Int = converter.dp2px(value)

    @JvmStatic
    fun dpToPx(value: Float): Int = converter.dpToPx(value)

    /** Converts a size given in dp, such as a span's width or height, to pixels. */
    @JvmStatic
    fun convert(value: Float): Int = converter.toInt(value)
}
