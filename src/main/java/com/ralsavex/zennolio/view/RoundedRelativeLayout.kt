/*
 * Puts a full-size Fresco image view inside a RelativeLayout and rounds the image's corners. The
 * radius starts at 20 and can be changed later through setCornerRadius.
 */
package com.ralsavex.zennolio.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

class RoundedRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Assigning this field directly does not reach the image; only setCornerRadius passes new
     * params to the hierarchy.
     */
    @JvmField
    var roundingParams: RoundingParams
    @JvmField
    val imageView: SimpleDraweeView

    init {
        imageView = SimpleDraweeView(context)
        imageView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(imageView)
        // Fresco reads this radius in pixels, not dp, so the rounding looks smaller on denser
        // screens.
        val cornerRadius = 20f
        roundingParams = RoundingParams.fromCornersRadius(cornerRadius)
        val hierarchy = GenericDraweeHierarchyBuilder(context.resources)
            .setRoundingParams(roundingParams)
            .build()
        imageView.hierarchy = hierarchy
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    /**
     * Sets the new params on the existing hierarchy instead of building a new one, then redraws;
     * for example, 0f gives square corners.
     */
    fun setCornerRadius(cornerRadius: Float) {
        roundingParams = RoundingParams.fromCornersRadius(cornerRadius)
        imageView.hierarchy.roundingParams = roundingParams
        invalidate()
    }
}
