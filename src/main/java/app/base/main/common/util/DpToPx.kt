package app.base.main.common.util

import app.util2.DensityUtils

/**
 * dp to px with the system display metrics, as `16.dpToPx` or `dpToPx(16)`; the result is
 * truncated toward zero like [DensityUtils.dpToPx].
 */
val Int.dpToPx: Int
    get() = DensityUtils.dpToPx(this)

fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)
