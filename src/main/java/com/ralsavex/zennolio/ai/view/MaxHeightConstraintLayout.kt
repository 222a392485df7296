/*
 * Caps the height a ConstraintLayout can measure by rewriting the incoming height spec before the
 * normal measure pass. The default Int.MAX_VALUE means no cap.
 */
package com.ralsavex.zennolio.ai.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min

/**
 * 直接配置 最大高度，整个布局限制最大高度
 */
class MaxHeightConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var maxHeightLimit = Int.MAX_VALUE

    fun getMaxHeightLimit(): Int = maxHeightLimit

    /**
     * The new limit only applies at the next measure pass, because this setter doesn't request a
     * layout.
     */
    fun setMaxHeightLimit(maxHeightLimit: Int) {
        this.maxHeightLimit = maxHeightLimit
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度不超过 maxHeightLimit，未指定时按 AT_MOST 处理
        val limitedHeightSpec = if (maxHeightLimit < Int.MAX_VALUE) {
            val size = MeasureSpec.getSize(heightMeasureSpec)
            val mode = MeasureSpec.getMode(heightMeasureSpec)

            if (mode == MeasureSpec.UNSPECIFIED) {
                // With no parent bound, the limit becomes an AT_MOST bound, so shorter content
                // keeps its own height.
                MeasureSpec.makeMeasureSpec(maxHeightLimit, MeasureSpec.AT_MOST)
            } else {
                // EXACTLY and AT_MOST keep their mode but take the smaller size; for example, size
                // 800 with a limit of 600 gives 600.
                MeasureSpec.makeMeasureSpec(min(size, maxHeightLimit), mode)
            }

        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, limitedHeightSpec)
    }
}
