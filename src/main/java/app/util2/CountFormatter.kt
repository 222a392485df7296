package app.util2

/**
 * 数量格式化工具类
 */
object CountFormatter {
    /**
     * 格式化数量
     * @param count
     * @param max 上限
     * @param min 下限
     */
    @JvmOverloads
    fun formatCount(count: Long, max: Long, min: Long = 0L): String {
        // Example with the Int defaults (99, 1): 150 gives "99+", 0 gives "", 42 gives "42".
        return when {
            // The upper bound is checked first, so if min > max, a count above max still shows
            // "max+".
            count > max -> {
                "${max}+"
            }
            count < min -> {
                ""
            }
            else -> count.toString()
        }
    }

    /**
     * 格式化数量
     * @param count
     * @param max 上限
     * @param min 下限
     */
    fun formatCount(count: Int, max: Int = 99, min: Int = 1): String {
        return formatCount(count.toLong(), max.toLong(), min.toLong())
    }
}
