/*
 * Cycles through its child labels with a 300 ms fade, one every 3000 ms. startAutoFlip flips only
 * with two or more children and otherwise stops.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.widget.ViewFlipper

/**
 * 认证标签轮播：多于一个标签时每 3 秒淡入淡出切换到下一个
 */
class HeroAuthLabelFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        inAnimation = AlphaAnimation(0f, 1f).apply { duration = 300 }
        outAnimation = AlphaAnimation(1f, 0f).apply { duration = 300 }
    }

    fun startAutoFlip() {
        if (childCount > 1) {
            startFlipping()
        } else {
            stopFlipping()
        }
    }
}
