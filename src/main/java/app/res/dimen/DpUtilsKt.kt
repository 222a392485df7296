/*
 * Converts dp values to whole pixels using the shared density scale.
 */
@file:JvmName("DpUtilsKt")

package app.res.dimen

fun Float.dpToPx(): Int {
    val dpValue = this
    val scale = DensityUtils.getDensityScale()
    val sum = dpValue * scale
    var value = (if (sum >= 0f) sum + 0.5f else sum - 0.5f).toInt()
    // Rounding is half away from zero, and nonzero input never becomes 0: 0.1 dp at scale 2 gives
    // 1.
    value = if (value != 0) value else if (sum != 0f) if (sum > 0f) 1 else -1 else 0;
    return value
}
