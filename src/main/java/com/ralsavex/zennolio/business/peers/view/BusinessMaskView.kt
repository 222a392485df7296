/*
 * The overlay itself inflates a layout and gives its inner view either a rounded drawable
 * background or a fixed flat color, chosen by setBg.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutBusinessMaskViewBinding

/**
 * 业务蒙层
 */
class BusinessMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseConstraintLayout(context, attrs) {
    private val binding =
        LayoutBusinessMaskViewBinding.bind(inflate(context, R.layout.layout_business_mask_view, this))

    /**
     * Each call replaces the previous background, so the same overlay can switch between rounded
     * and square when its card is bound again.
     */
    fun setBg(isRound: Boolean = false) {
        if (isRound) {
            //显示圆角背景
            binding.viewMaskRead.setBackgroundResource(R.drawable.bg_mask_8)
        } else {
            //不显示圆角纯色
            binding.viewMaskRead.setBackgroundColor(Color.parseColor("#33c8d4ea"))
        }
    }
}
