package app.core.main.lib.util

import app.base.util.DpConverter

/**
 * dp to px for sizes given in whole dp (item spacing), rounded as [DpConverter] rounds.
 */
object DisplayUtil {

    @JvmStatic
    fun dip2px(dp: Int): Int = DpConverter.dp2px(dp.toFloat())
}
