/*
 * A round or pill-shaped refresh button with an optional red dot and a tips strip that can slide
 * open. A click starts a spinning icon, hides the dot, collapses the tips and then calls the
 * caller's listener. The icon keeps turning one full circle at a time until finishRefresh clears
 * the refreshing flag. Two int animators share one update listener that resizes the tips strip and
 * schedules its automatic collapse. onSizeChanged builds the shapes that onDraw fills.
 */
package com.ralsavex.zennolio.business.leads.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.animation.addListener
import app.analytics.newPaintAntiAlias
import app.util2.DensityUtils
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.databinding.LayoutLeadsRefreshBinding

class LeadsRefreshView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * Holds the caller's listener; the view registers its own wrapper with super, so handleClick
     * runs before this listener is called.
     */
    private var clickListener: OnClickListener? = null

    /**
     * Set by handleClick; continueRefresh restarts the rotation after each turn only while this is
     * true, so clearing it lets the current turn finish instead of stopping mid-turn.
     */
    var refreshing = false

    /**
     * 是否显示点红点
     */
    var dotVisible = false

    /**
     * UI
     */
    val binding = LayoutLeadsRefreshBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 旋转动画总时长
     */
    val refreshDuration = 1000L

    /**
     * 旋转动画
     */
    private val refreshAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = refreshDuration
            interpolator = LinearInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.imgRefresh.rotation = value
            }
            // Chains turns: each end restarts the same animator, which runs 0 to 360 degrees
            // again, while refreshing stays true.
            addListener(onEnd = {
                continueRefresh()
            })
        }
    }

    /**
     * 提示动画总时长
     */
    val tipsAnimDuration = 300L

    /**
     * 提示多久自动收起
     */
    val tipsCollapseDelay = 5000L

    /**
     * 提示view的最大宽度
     */
    private val tipsLayoutWidthMax: Int by lazy {
        // Caps the width at the smaller of screen minus 94dp and 40% of the screen; e.g. 1080px at
        // density 3 gives min(1080-282, 432) = 432.
        val screenWidth = context.resources.displayMetrics.widthPixels
        (screenWidth - DensityUtils.dpFloatToPx(94F).toInt()).coerceAtMost(screenWidth * 2 / 5)
    }

    /**
     * 提示自动收起Runnable
     */
    private val tipsCollapseRunnable: Runnable by lazy {
        Runnable {
            collapseTips()
        }
    }

    /**
     * 提示动画更新监听
     */
    @Suppress("MemberVisibilityCanBePrivate")
    private val tipsAnimUpdateListener: ValueAnimator.AnimatorUpdateListener by lazy {
        ValueAnimator.AnimatorUpdateListener {
            val value = it.animatedValue as Int
            // The width is written into layoutParams directly, so requestLayout is needed to apply
            // it on each frame.
            binding.layoutTips.layoutParams.width = value
            binding.layoutTips.requestLayout()
            // The auto-collapse is posted when a frame reports exactly the maximum width, which is
            // the end value of the expand animator.
            if (value == tipsLayoutWidthMax) {
                postDelayed(tipsCollapseRunnable, tipsCollapseDelay)
            }
        }
    }

    /**
     * 提示展开动画
     */
    private val tipsExpandAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = tipsAnimDuration
            addUpdateListener(tipsAnimUpdateListener)
            addListener(onEnd = {
                if (binding.layoutTips.width > 0) {
                    binding.tvTitle.translationX = 0f
                    binding.layoutTips.setBackgroundResource(R.drawable.bg_leads_refresh_tips)
                }
            })
        }
    }

    /**
     * 提示收齐动画
     */
    private val tipsCollapseAnimator: ValueAnimator by lazy {
        ValueAnimator().apply {
            duration = tipsAnimDuration
            addUpdateListener(tipsAnimUpdateListener)
            addListener(onEnd = {
                if (binding.layoutTips.width == 0) {
                    // When fully closed, the title is shifted 14dp and the strip's background is
                    // cleared.
                    binding.tvTitle.translationX = DensityUtils.dpFloatToPx(14F)
                    binding.layoutTips.setBackgroundColor(Color.TRANSPARENT)
                }
            })
        }
    }

    /**
     * 背景阴影
     */
    private val bgPath by lazy {
        Path()
    }
    private val bgPaint by lazy {
        newPaintAntiAlias(true).apply {
            style = Paint.Style.FILL
            // The color is written as a Long literal because it is larger than Int's range, so
            // toInt() is needed.
            color = 0xFF4257EF.toInt()
            setShadowLayer(DensityUtils.dpFloatToPx(4f), 0f, DensityUtils.dpFloatToPx(5f), 0x4C4257EF)
        }
    }

    /**
     * 右上角红点
     */
    private val dotRadius by lazy {
        DensityUtils.dpFloatToPx(4.5f)
    }
    private val dotPath by lazy {
        Path()
    }
    private val dotPaint by lazy {
        newPaintAntiAlias(true).apply {
            style = Paint.Style.FILL
            color = 0xFFEF4A2F.toInt()
            setShadowLayer(DensityUtils.dpFloatToPx(3f), DensityUtils.dpFloatToPx(-1f), DensityUtils.dpFloatToPx(2f), 0x9CFF593D.toInt())
        }
    }

    init {
        // A FrameLayout skips onDraw by default; without this the background and dot would not be
        // painted.
        setWillNotDraw(false)
    }

    /**
     * 仍在刷新时再播放一轮旋转动画
     */
    private fun continueRefresh() {
        if (refreshing) {
            refreshAnimator.start()
        }
    }

    /**
     * 重置状态
     */
    fun resetState() {
        if (dotVisible) {
            dotVisible = false
            invalidate()
        }
        collapseTips()
    }

    /**
     * 结束刷新状态
     */
    fun finishRefresh() {
        refreshing = false
    }

    /**
     * 设置Tips展开或收起
     */
    fun setTipsExpanded(expand: Boolean) {
        // Expanding runs the expand animator and cancels the collapse one; collapsing does the
        // reverse.
        val inAnimator = if (expand) tipsExpandAnimator else tipsCollapseAnimator
        val outAnimator = if (expand) tipsCollapseAnimator else tipsExpandAnimator
        // A running animator toward the same target is left alone, so repeated calls do not
        // restart it.
        if (inAnimator.isRunning) {
            return
        }
        if (outAnimator.isRunning) {
            outAnimator.cancel()
        }
        val currWidth = binding.layoutTips.width
        val targetWidth = if (expand) {
            tipsLayoutWidthMax
        } else {
            0
        }
        // Nothing to do when already at the target, e.g. collapsing a strip whose width is 0.
        if (currWidth == targetWidth) {
            return
        }
        // Starting from the current width lets a cancelled animation continue smoothly from where
        // it stopped.
        inAnimator.setIntValues(currWidth, targetWidth)
        inAnimator.start()
    }

    /**
     * 收齐Tips
     */
    fun collapseTips() {
        setTipsExpanded(false)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The background is painted here before the children, so the icon and tips appear on top
        // of it.
        canvas?.drawPath(bgPath, bgPaint)
        if (dotVisible) {
            canvas?.drawPath(dotPath, dotPaint)
        }
    }

    @Suppress("SameParameterValue")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val width = width
        val height = height

        // 背景阴影
        bgPath.reset()
        // A square view gets a circle of radius width/2, e.g. 40x40 gives radius 20 at (20, 20);
        // otherwise a pill with corner radius height/2.
        if (width == height) {
            val radius = width * 0.5f
            bgPath.addCircle(radius, radius, radius, Path.Direction.CW)
        } else {
            val cornerRadius = height * 0.5f
            bgPath.addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW,
            )
        }

        // 右上角红点
        dotPath.reset()
        // The dot's center sits one radius in from the top and right edges, so it touches both.
        dotPath.addCircle(
            width - dotRadius,
            dotRadius,
            dotRadius,
            Path.Direction.CW,
        )
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
        super.setOnClickListener(
            if (l != null) {
                OnClickListener {
                    handleClick(it)
                }
            } else {
                // A null listener is passed through, which removes the wrapper as well.
                l
            }
        )
    }

    private fun handleClick(view: View) {
        AutoTrackClick.autoTrackOnClick(view)
        // Clicks are ignored while a refresh is running, so the listener is not called twice for
        // one refresh.
        if (refreshing || refreshAnimator.isRunning) {
            return
        }
        if (!refreshAnimator.isRunning) {
            refreshing = true
            refreshAnimator.start()
        }
        // The dot and tips are reset before the caller's listener runs.
        resetState()
        clickListener?.onClick(this)
    }

}
