/*
 * Reads a corner radius dimension from the layout's XML attributes at construction, then clips its
 * content to the outline produced by RoundOutlineProvider for this view.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.boot.MaxHeightStyleables
import app.countdown.RoundOutlineProvider

open class HeroRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val cornerRadius: Int

    init {
        // 获取view在xml里面自定义属性
        val typed: TypedArray = context.obtainStyledAttributes(
            attrs,
            MaxHeightStyleables.ZennoLioAttrs,
            0,
            0
        )
        // Read from index 3 of ZennoLioAttrs. It is 0 px when the attribute is not set.
        cornerRadius =
            typed.getDimensionPixelSize(3, 0)
        // The TypedArray is recycled once its only value is read; cornerRadius is already assigned
        // when the outline provider is created below.
        typed.recycle()
        clipToOutline = true // 需要Clip裁剪的效果
        outlineProvider = RoundOutlineProvider(this)
    }
}
