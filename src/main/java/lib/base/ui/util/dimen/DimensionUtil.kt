package lib.base.ui.util.dimen

import app.base.util.DpConverter

/**
 * dp to px for whole dp values, rounded the same way as DpConverter.
 */
object DimensionUtil {

    @JvmStatic
    fun dp2px(dp: Int): Int = DpConverter.dp2px(dp.toFloat())
}
