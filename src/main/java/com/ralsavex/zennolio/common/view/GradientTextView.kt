/*
 * Draws a TextView's text as one line whose paint can carry a horizontal linear gradient, and,
 * while padding removal is on, replaces TextView's own measuring, layout and drawing with its own.
 * Size, text and layout changes feed updateDisplayText, which fits the text into the width between
 * paddings with a trailing ellipsis. They then feed calculateTextPosition, which derives the
 * drawing origin from that fitted text, and onDraw draws only that result at that origin.
 * onMeasure sizes the view to the ink bounds of the full text plus padding. The gradient is
 * rebuilt from width and padding on every size change or gradient setting and lives on the shared
 * paint, so it colors the text in both modes.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.math.min

/**
 * 支持渐变效果的文本View，移除了padding影响，可以指定渐变位置
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    //文本宽度（不含padding）
    private var mTextWidth = 0

    //文本高度（不含padding）
    private var mTextHeight = 0

    //文本绘制起始X坐标（不含padding）
    private var mTextX = 0f

    //文本绘制起始Y坐标（不含padding）
    private var mTextY = 0f
    /**
     * Gradient is off by default; refreshGradient clears the shader while this is false, whatever
     * colors are set.
     */
    private var mIsEnableGradient = false
    /**
     * True by default, so the custom measure, layout and draw paths are active unless
     * setRemovePadding(false) hands them back to TextView.
     */
    private var mRemovePadding = true
    /**
     * Null means no gradient even when gradient is enabled.
     */
    private var mGradientColors: IntArray? = null
    /**
     * Stop offsets are used only when their count equals the color count; otherwise the colors are
     * spaced evenly.
     */
    private var mGradientPositions: FloatArray? = null
    /**
     * Scratch rect shared by every measuring method; each getTextBounds call overwrites it, so its
     * contents hold only right after that call within the same method.
     */
    private val mTextBounds = Rect()
    /**
     * The fitted, possibly ellipsized line that onDraw renders; empty means nothing is drawn.
     */
    private var mDisplayText = ""
    private var mEllipsisCount = 0

    /**
     * The gradient spans the padded width, so it must be rebuilt on every size change; the fitted
     * text and its position depend on width as well.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // When PatchProxy reports the call as supported, the method returns here without running
        // its own body; every method below starts the same way.
        if (PatchProxy.proxy(arrayOf(w, h, oldw, oldh), this, changeQuickRedirect, false, 14076, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        refreshGradient()
        if (mRemovePadding) {
            calculateTextPosition()
            updateDisplayText()
        }
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        if (PatchProxy.proxy(arrayOf(text, start, lengthBefore, lengthAfter), this, changeQuickRedirect, false, 14081, arrayOf(CharSequence::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Text must be refitted before positioning, because calculateTextPosition measures
        // mDisplayText; requestLayout lets onMeasure size the view to the new text.
        if (mRemovePadding) {
            updateDisplayText()
            calculateTextPosition()
            requestLayout()
            invalidate()
        }
    }

    /**
     * 计算文本在控件中的位置（无padding）
     */
    private fun calculateTextPosition() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14078, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
        val drawingText = if (mRemovePadding) mDisplayText else text.toString()
        // Empty text leaves the previous position and sizes unchanged.
        if (drawingText.isEmpty()) return
        // These are ink bounds, so left can be offset from zero; subtracting it below puts the
        // first glyph's ink edge exactly at paddingStart, e.g. paddingStart 8 and left 2 give x 6.
        paint.getTextBounds(drawingText, 0, drawingText.length, mTextBounds)
        mTextWidth = mTextBounds.width()
        mTextHeight = mTextBounds.height()

        // 水平起点：从左侧padding处开始
        mTextX = paddingStart - mTextBounds.left.toFloat()

        // 垂直居中计算
        val textFontMetrics = paint.fontMetrics
        // Baseline that centers the ascent-to-descent box in the view height; with height 40,
        // ascent -30 and descent 8 it is 20 - (-22)/2 = 31.
        mTextY = height / 2f - (textFontMetrics.descent + textFontMetrics.ascent) / 2
    }

    fun setEnableGradient(isEnableGradient: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (isEnableGradient) 1 else 0).toByte()), this, changeQuickRedirect, false, 14085, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Takes effect at once, since refreshGradient sets or clears the shader and invalidates.
        mIsEnableGradient = isEnableGradient
        refreshGradient()
    }

    //按起点到终点x坐标方向的渐变
    fun setGradientInfo(@ColorInt colors: IntArray?, positions: FloatArray? = null) {
        if (PatchProxy.proxy(arrayOf<Any?>(colors, positions), this, changeQuickRedirect, false, 14086, arrayOf(IntArray::class.java, FloatArray::class.java), Void.TYPE).isSupported) return
        // The arrays are kept by reference, so later edits to them show up on the next refresh.
        mGradientColors = colors
        mGradientPositions = positions
        refreshGradient()
    }

    private fun refreshGradient() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14083, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (!mIsEnableGradient) {
            setGradient(null)
            return
        }
        val colors = mGradientColors
        if (colors == null) {
            setGradient(null)
            return
        }
        // Mismatched stops are dropped: three colors with two positions give null, so
        // LinearGradient spaces the colors evenly.
        val positions =
            if (mGradientPositions != null && mGradientPositions!!.size == colors.size) mGradientPositions else null
        // The gradient runs horizontally from the left padding edge to the right one, e.g. width
        // 200 with padding 10 on each side spans x 10 to 190; CLAMP extends the end colors beyond
        // that range.
        val leftX = paddingStart.toFloat()
        val rightX = (width - paddingEnd).toFloat()
        setGradient(LinearGradient(leftX, .0f, rightX, .0f, colors, positions, Shader.TileMode.CLAMP))
    }

    private fun setGradient(shader: Shader?) {
        if (PatchProxy.proxy(arrayOf<Any?>(shader), this, changeQuickRedirect, false, 14084, arrayOf(Shader::class.java), Void.TYPE).isSupported) {
            return
        }
        // The shader is set on TextView's own paint, so it colors the text in both the custom and
        // the default draw paths.
        paint.shader = shader
        invalidate()
    }

    /**
     * Fits the full text on one line into the space between paddings and stores the result in
     * mDisplayText; empty text or no space yields an empty string.
     */
    private fun updateDisplayText() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 14077, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val fullText = text.toString()
        if (fullText.isEmpty()) {
            mDisplayText = ""
            return
        }

        // 获取可用宽度
        val availableWidth = width - paddingLeft - paddingRight
        if (availableWidth <= 0) {
            mDisplayText = ""
            return
        }

        // 首先测量完整文本
        paint.getTextBounds(fullText, 0, fullText.length, mTextBounds)
        // Widths here are ink bounds from getTextBounds, not advance widths.
        val textWidth = mTextBounds.width()

        // 如果文本宽度不超过可用宽度，直接显示完整文本
        if (textWidth <= availableWidth) {
            mDisplayText = fullText
            return
        }

        // 文本被截断，需要添加省略号
        val ellipsis = "…"
        // The ellipsis width is reserved up front, so every candidate prefix must fit together
        // with it.
        val ellipsisWidth = paint.measureText(ellipsis).toInt()

        // 二分查找合适的截断位置
        var low = 1
        var high = fullText.length
        var bestLength = 0
        while (low <= high) {
            // 避免 middle 为 0
            val middle = (low + high) / 2
            if (middle == 0) {
                break
            }
            val testText = fullText.substring(0, middle)
            paint.getTextBounds(testText, 0, testText.length, mTextBounds)
            if (mTextBounds.width() + ellipsisWidth <= availableWidth) {
                bestLength = middle
                low = middle + 1
            } else {
                high = middle - 1
            }
        }

        // 设置显示文本
        mDisplayText = if (bestLength > 0) {
            fullText.substring(0, bestLength) + ellipsis
        } else {
            ""
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf(canvas), this, changeQuickRedirect, false, 14079, arrayOf(Canvas::class.java), Void.TYPE).isSupported) return
        if (!mRemovePadding) {
            super.onDraw(canvas)
            return
        }
        // Only the single fitted line is drawn, with the view's paint and its shader, at the
        // origin from calculateTextPosition; TextView's own text layout is not rendered on this
        // path.
        canvas.save()

        // 背景已由 View.draw 在 onDraw 之前绘制

        // 绘制文本（无padding）
        if (mDisplayText.isNotEmpty()) {
            canvas.drawText(mDisplayText, mTextX, mTextY, paint)
        }
        var existDrawables = false
        for (drawable in getCompoundDrawables()) {
            if (drawable != null) {
                existDrawables = true
                break
            }
        }
        if (existDrawables) {
            canvas.translate(0f, 0f)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 14080, arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        if (!mRemovePadding) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Measures the full text, not mDisplayText, so the desired width is that of the
        // untruncated line.
        val text = text.toString()
        if (text.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 测量文本尺寸
        paint.getTextBounds(text, 0, text.length, mTextBounds)

        // 宽度：精确文本宽度 + 两边padding
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // AT_MOST caps the desired width at the offered size, EXACTLY takes the offered size, and
        // UNSPECIFIED takes text plus padding; with ink width 120, padding 8 on each side and
        // AT_MOST 100 the result is min(136, 100) = 100.
        widthSize = when (widthMode) {
            MeasureSpec.AT_MOST -> min(mTextBounds.width() + paddingLeft + paddingRight, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> mTextBounds.width() + paddingLeft + paddingRight
        }

        // 高度：文本边界高度 + 上下padding
        setMeasuredDimension(
            resolveSize(widthSize, widthMeasureSpec),
            resolveSize(mTextBounds.height() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (PatchProxy.proxy(arrayOf<Any>((if (changed) 1 else 0).toByte(), left, top, right, bottom), this, changeQuickRedirect, false, 14082, arrayOf(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        // Refits only when the bounds actually changed, in the same order as onTextChanged.
        if (mRemovePadding && changed) {
            updateDisplayText()
            calculateTextPosition()
        }
    }

    /**
     * 设置是否移除padding影响
     */
    fun setRemovePadding(removePadding: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (removePadding) 1 else 0).toByte()), this, changeQuickRedirect, false, 14088, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        // Repeating the current value does nothing; enabling recomputes the fitted text and
        // position before the relayout, while disabling just hands measuring and drawing back to
        // TextView.
        if (mRemovePadding == removePadding) return
        mRemovePadding = removePadding
        if (removePadding) {
            updateDisplayText()
            calculateTextPosition()
        }
        requestLayout()
        invalidate()
    }

    /**
     * Static slot passed to every PatchProxy call in this class; it starts null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
