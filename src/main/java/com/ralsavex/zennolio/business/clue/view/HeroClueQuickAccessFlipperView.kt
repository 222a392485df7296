/*
 * Fills HeroFlipperView with one single-line grey text view per non-blank subtitle. It rebuilds
 * those views only when the texts change.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ralsavex.zennolio.common.view.HeroFlipperView

/**
 * 快捷入口卡片的副标题：多条文字时逐条轮播，一条时静止显示，没有时隐藏
 */
class HeroClueQuickAccessFlipperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroFlipperView(context, attrs) {

    private var texts: List<String> = emptyList()

    fun setTexts(list: List<String>?) {
        // Blank entries are dropped first, so ["a", " "] counts as one text and does not rotate.
        val newTexts = list.orEmpty().filter { it.isNotBlank() }
        // 同样的内容不重建，轮播位置保持不变
        if (newTexts.isNotEmpty() && newTexts == texts && childCount == newTexts.size) return
        // Reached when the texts differ or are empty, or when the child count no longer matches
        // them. In that last case equal texts are rebuilt as well.
        texts = newTexts
        // Flipping is stopped before the old children are removed. It restarts below only when
        // there are two or more texts.
        endAutoFlip()
        removeAllViews()
        if (newTexts.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        newTexts.forEach { text ->
            addView(AppCompatTextView(context).apply {
                this.text = text
                textSize = 12f
                setTextColor(0xFF666666.toInt())
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER_VERTICAL
            })
        }
        if (newTexts.size > 1) {
            beginAutoFlip()
        }
    }
}
