/*
 * Cycles through clue messages one label at a time. Each new label slides in from below and the
 * old one slides out upward over 300 ms, with a new label every 3 seconds.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper
import com.ralsavex.zennolio.business.mine.vo.HeroMineClueInfoMessageVo

/**
 * 线索消息轮播：每条消息一行 [HeroMineFlipperLabel]，多于一条时每 3 秒向上滚动到下一条
 */
class HeroClueInfoFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).apply { duration = 300 }

    fun setMessages(messages: List<HeroMineClueInfoMessageVo>) {
        // Flipping stops before the children are swapped. With zero or one message it is not
        // restarted, so a single label stays still.
        stopFlipping()
        removeAllViews()
        messages.forEach { addView(HeroMineFlipperLabel(context).apply { fillData(it) }) }
        if (childCount > 1) startFlipping()
    }
}
