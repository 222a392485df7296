/*
 * Converts dp and sp to pixels using the system display metrics rather than any activity's.
 */
package highlight.guide.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * 单位转换帮助类
 */
object DisplayUtil {

    /**
     * dp转像素
     */
    fun dpToPx(dp: Float): Float {
        // Multiplies by the display density, e.g. 16dp at density 2.0 gives 32f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * sp转像素
     */
    fun spToPx(sp: Int): Int {
        // The result is truncated, not rounded, so 10sp at a scaled density of 1.55 gives 15.5,
        // then 15.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }
}
