/*
 * Rotates its children on a timer by sliding the shown child upward instead of using ViewFlipper's
 * own in and out animations. beginAutoFlip sets running, hides the next child and posts a delayed
 * flip on a main-looper handler. animateFlip then starts a 500 ms translationY animator and keeps
 * it in currentAnimator. endAutoFlip clears the flags, cancels that animator and drops every
 * pending post, and it runs on detach and whenever visibility turns non-visible.
 */
package com.ralsavex.zennolio.common.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewFlipper
import app.countdown.FlipperAnimatorListener2
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * 使用位移动画轮播的 FlipperView
 */
open class HeroFlipperView : ViewFlipper {
    /**
     * Last started slide animator, kept so endAutoFlip can cancel it.
     */
    internal var currentAnimator: Animator? = null
    internal var paused: Boolean = false
    /**
     * True between beginAutoFlip and endAutoFlip; a flip posted earlier checks it when it fires
     * and does nothing once it is false.
     */
    internal var running: Boolean = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 不需要其他跳转动画
        outAnimation = null
        inAnimation = null
        // Build.VERSION_CODES.P is API 28, so API 29 and up draw into a hardware layer and older
        // versions into a software layer.
        setLayerType(
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                View.LAYER_TYPE_HARDWARE
            } else {
                View.LAYER_TYPE_SOFTWARE
            }, null
        )

        // 默认不自动播放
        isAutoStart = false
    }

    /**
     * timer依赖UI线程
     *
     */
    internal class FlipperHandler(
        looper: Looper,
        flipper: HeroFlipperView
    ) : Handler(looper) {
        val weakFlipper: WeakReference<HeroFlipperView> = WeakReference(flipper)
    }

    /**
     * 测量 只对displayedChild参与测量
     * @return 是否只对当前的页面进行测量
     */
    var measureOnlyDisplayedChild = false
    /**
     * Created on first use and bound to the main looper, so posted flips run on the UI thread.
     */
    private val handlerLazy = lazy { FlipperHandler(Looper.getMainLooper(), this) }
    internal val flipperHandler: FlipperHandler
        get() = handlerLazy.value

    /**
     * 轮播定时间隔
     */
    var interval = DEFAULT_FLIP_INTERVAL.toLong()
        set(value) {
            // Values below 500 ms are raised to 500: setting 200 stores 500, setting 1500 stores
            // 1500.
            field = max(value, MIN_FLIP_INTERVAL.toLong())
        }

    /**
     * 获得下一个的索引
     * @return 循环取下一个索引
     */
    private val nextIndex: Int
        get() = (displayedChild + 1) % childCount

    /**
     * 循环轮动
     */
    fun scheduleNext() {
        if (running && !paused) {
            // Each call posts one more delayed flip; beginAutoFlip clears earlier posts through
            // endAutoFlip before it calls this.
            flipperHandler.postDelayed({ animateFlip(this) }, interval)
        }
    }

    /**
     * 展示的时候，对下一个消失
     */
    fun hideNextChild() {
        // The index wraps to the first child after the last, so with 3 children and displayedChild
        // 2 the hidden child is index 0. With no children the modulo divides by zero, so
        // beginAutoFlip only gets here when childCount is above 1.
        getChildAt(nextIndex)?.apply {
            visibility = View.GONE // 隐藏下一个，不干扰动画
        }
    }

    /**
     * 开始轮播
     */
    fun beginAutoFlip() {
        // 重复开启则先关闭
        if (running) {
            endAutoFlip()
        }
        if (!running && childCount > 1) {
            running = true
            hideNextChild()
            scheduleNext()
        }
    }

    /**
     * 关闭轮播
     */
    fun endAutoFlip() {
        running = false
        paused = false
        currentAnimator?.cancel() // 停动画，停任务，不发二次
        flipperHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        endAutoFlip()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every child is measured, then this view is sized from the displayed child alone plus its
        // margins and this view's padding. For example, a 100 px child with 8 px side margins and
        // 4 px side padding gives 124 px before resolveSize fits it to the spec.
        if (measureOnlyDisplayedChild && childCount != 0) {
            // 遍历参与测量（margin和child）
            for (i in 0 until childCount) {
                getChildAt(i)?.let {
                    // 子view的尺寸
                    measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0)
                }
            }
            var maxWidth = 0
            var maxHeight = 0
            // 只算当前的，测量展示的
            getChildAt(displayedChild)?.apply {
                if (visibility != View.GONE) {
                    // 子view衍生必须是frameLayout
                    val lp = layoutParams as FrameLayout.LayoutParams
                    // 加上两边的margin
                    maxWidth += measuredWidth + lp.leftMargin + lp.rightMargin
                    maxHeight += measuredHeight + lp.topMargin + lp.bottomMargin
                }
            }

            // 加上padding
            maxWidth += paddingLeft + paddingRight
            maxHeight += paddingTop + paddingBottom

            // 设置测量尺寸
            setMeasuredDimension(
                resolveSize(max(maxWidth, suggestedMinimumWidth), widthMeasureSpec),
                resolveSize(max(maxHeight, suggestedMinimumHeight), heightMeasureSpec)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            // The running check keeps an active cycle from being restarted, because beginAutoFlip
            // would end it and begin it again.
            if (!running && childCount > 1) {
                beginAutoFlip()
            }
        } else {
            if (running) {
                endAutoFlip()
            }
        }
    }

    companion object {
        /**
         * 间隔时间
         */
        private const val MIN_FLIP_INTERVAL = 500
        private const val DEFAULT_FLIP_INTERVAL = 1000

        /**
         * 获取Handler
         *
         */
        private fun handlerFor(flip: HeroFlipperView): FlipperHandler = flip.flipperHandler

        /**
         * 位移动画
         *
         */
        private fun animateFlip(host: HeroFlipperView) {
            val flipper = handlerFor(host).weakFlipper.get()
            flipper ?: return
            if (!flipper.running || flipper.paused) {
                return
            }
            // 动画
            flipper.currentView?.run {
                // Slides the current child up by the flipper's full height: with a height of 300
                // px, translationY goes from 0 to -300 over 500 ms.
                val anim = ObjectAnimator.ofFloat(
                    this,
                    "translationY",
                    0f,
                    -host.height.toFloat()
                ).apply {
                    duration = 500L
                    addListener(FlipperAnimatorListener2(host))
                }
                (anim)
            }?.let { anim ->
                host.currentAnimator = anim
                anim.start()
            }

            // 展示下一个
            flipper.hideNextChild()
        }
    }
}
