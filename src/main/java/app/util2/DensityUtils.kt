package app.util2

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp/sp to px conversion helpers.
 */
object DensityUtils {
    fun dpToPx(dp: Int): Int {
        // Conversion to Int truncates, so 1.5 px becomes 1.
        return DensityUtils2.dipToPxSystem(dp.toFloat()).toInt()
    }

    fun dpFloatToPx(dp: Float): Float {
        return DensityUtils2.dipToPxSystem(dp)
    }

    /**
     * sp to px conversion using the system display metrics.
     */
    fun spToPx(sp: Int): Int {
        // System metrics ignore any app-level density or font-scale configuration; the result is
        // truncated toward zero.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }
}
