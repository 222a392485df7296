/*
 * Base ConstraintLayout that gives subclasses a shared onItemClick callback slot and a helper
 * passing text and keywords to TextHighlighter for highlighting.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.PositionedCallback
import app.util2.TextHighlighter

open class BaseConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var onItemClick: PositionedCallback<Any, Any>? = null

    /**
     * 高亮
     */
    fun heightLight(text: String?, keywordList: List<String>?): CharSequence? {
        return TextHighlighter.highlight(text, keywordList)
    }
}
