/*
 * Fits a view's proportions to a drawable's intrinsic size, either as a ConstraintLayout dimension
 * ratio or by setting one layout dimension directly. Both methods write the layout params back
 * only when the value changes, since reassigning them requests a new layout.
 */
package app.util2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

object ViewAspectHelper {

    /**
     * 根据drawable的宽高比,调整[view]在其[ConstraintLayout.LayoutParams.dimensionRatio]属性的比例
     * @param drawable 依据此宽高比 给view调整比例
     * @param view     依据drawable的宽高比调整view的比例
     * @param matchWidthDrawable 为true时, 以view当前的高为标准根据宽高比改变宽(W)
     *                                                 反之false时, 以view当前的宽为标准根据宽高比改变高(H)
     */
    fun applyDimensionRatio(drawable: Drawable, view: View, matchWidthDrawable: Boolean = true) {
        // Only ConstraintLayout params are handled; anything else returns without change.
        val lp = view.layoutParams as? ConstraintLayout.LayoutParams ?: return
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        val oldRatio = lp.dimensionRatio
        fun needUpdate(newRatio: String) = (newRatio != oldRatio).also {
            if (it)
                lp.dimensionRatio = newRatio
        }

        val isRatioChanged = if (matchWidthDrawable)
            // A 300x150 drawable gives "W,300:150" or "H,300:150"; the prefix says which side the
            // ratio computes.
            needUpdate("W,${width}:${height}")
        else
            needUpdate("H,${width}:${height}")
        if (isRatioChanged) {
            view.layoutParams = lp
        }
    }

    /**
     * 根据[drawable]的宽高比 调整[view]的尺寸
     * @param matchWidthDrawable 为true时由高确定宽, 否则由宽确定高
     */
    fun matchSizeToDrawable(drawable: Drawable, view: View, matchWidthDrawable: Boolean) {
        val lp = view.layoutParams ?: return
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Height is the divisor below, so it must be positive; width may be zero.
        if (matchWidthDrawable && width >= 0 && height > 0) {
            var targetWidth = view.width
            var targetHeight = view.height
            // Size falls back from the laid-out size to the measured size to the layout params,
            // which may hold negative constants such as MATCH_PARENT.
            if (targetWidth <= 0 || targetHeight <= 0) {
                targetWidth = view.measuredWidth
                targetHeight = view.measuredHeight
                if (targetWidth <= 0 || targetHeight <= 0) {
                    targetWidth = lp.width
                    targetHeight = lp.height
                }
            }
            if (targetHeight <= 0) return
            // Integer maths, e.g. a 200x100 drawable with height 50 gives width 200*50/100 = 100;
            // the result truncates.
            val finalWidth = width * targetHeight / height
            if (finalWidth != targetWidth) {
                lp.width = finalWidth
                view.layoutParams = lp
            }
        } else if (!matchWidthDrawable && width > 0 && height >= 0) {
            var targetWidth = view.width
            var targetHeight = view.height
            if (targetWidth <= 0 || targetHeight <= 0) {
                targetWidth = view.measuredWidth
                targetHeight = view.measuredHeight
                if (targetWidth <= 0 || targetHeight <= 0) {
                    targetWidth = lp.width
                    targetHeight = lp.height
                }
            }
            if (targetWidth <= 0) return
            // Mirror case: width fixes height, e.g. 200x100 with width 50 gives 100*50/200 = 25.
            val finalHeight = height * targetWidth / width
            if (finalHeight != targetHeight) {
                lp.height = finalHeight
                view.layoutParams = lp
            }
        }
    }

}
