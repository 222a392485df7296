package common.lib.base.util.ext

import androidx.annotation.ColorInt
import app.view.ColorUtils

/**
 * This colour with its alpha replaced by [alpha] (0-255).
 */
@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int = ColorUtils.withAlpha(this, alpha)
