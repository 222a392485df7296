package com.ralsavex.module.image.editor.logic

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import image.editor.shape.ShapeDrawingView

/**
 * The photo being edited (source) with the view that draws the shapes on top of it; texts are
 * added above both.
 */
class PhotoEditorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 被编辑的图片 */
    val source = ImageView(context)

    /** 形状绘制层 */
    internal val drawingView = ShapeDrawingView(context)

    init {
        addView(source, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(drawingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
