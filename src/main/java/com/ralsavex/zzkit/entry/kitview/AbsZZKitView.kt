/*
 * A draggable floating panel that wraps a subclass-supplied view in a FloatingLayout and keeps its
 * position in FrameLayout margins. attachView builds the root, registers this object as its touch
 * listener and seeds the margins from the manager's saved location for this tag, or else from
 * setupLayoutParams. Drags shift the margins and go through updatePosition, which records, sizes,
 * clamps and applies them. On release the panel animates to the nearer side edge. updatePosition
 * returns early until attachView has run, and detachView clears the root so later calls do
 * nothing.
 */
package com.ralsavex.zzkit.entry.kitview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import app.welsatix.activity.ScreenMetrics
import app.welsatix.activity.ViewMetrics
import app.welsatix.entry.GlobalLayoutListener
import app.welsatix.entry.HideAnimatorListener
import app.welsatix.entry.KitViewImpl
import app.welsatix.entry.LayoutAnimatorListener
import i.d0.w.kit.util.ClassNames
import app.kit.viewmanager.KitViewLayoutParams
import app.kit.viewmanager.KitViewLayoutUtil
import app.kit.viewmanager.LastViewPosInfo
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewLaunchMode
import com.ralsavex.zzkit.entry.viewmanager.ZZKitViewManager
import java.lang.ref.WeakReference

abstract class AbsZZKitView : FloatingLayout.TouchListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 模块传入的view
     */
    var kitView: View? = null

    /**
     * 模块的整个根布局view，需要控制布局参数，还有进行移动事件的拦截等
     */
    var rootLayout: FloatingLayout? = null

    /**
     * onUp reads the enabled flag to decide between snapping and only saving the position;
     * launchMode defaults to SINGLE_INSTANCE and is changed through setLaunchMode.
     */
    val launchState = LaunchState()

    class LaunchState {
        var launchMode: ZZKitViewLaunchMode = ZZKitViewLaunchMode.SINGLE_INSTANCE

        var enabled: Boolean = true
    }

    var savedState: Bundle? = null
    var layoutParams: FrameLayout.LayoutParams? = null
    var kitViewLayoutParams: KitViewLayoutParams? = null
    /**
     * Zero means no fixed size. A nonzero value is both applied as the size and subtracted from
     * the screen bounds when clamping.
     */
    var fixedWidth = 0
    var fixedHeight = 0

    private val mainHandler: Handler? = Looper.myLooper()?.run { Handler(this) }

    /**
     * view唯一标识
     */
    var tag: String = javaClass.canonicalName ?: ""

    var layoutObserver: ViewTreeObserver? = null

    /**
     * Fetched from the manager by tag on first use, or created and registered there so later
     * lookups share one object. tag is read only at that first access, so changing it afterwards
     * does not move this entry.
     */
    private val mLastKitViewPosInfo: LastViewPosInfo by lazy {
        ZZKitViewManager.getInstance().getViewByKey(tag)
            ?: LastViewPosInfo().apply {
                ZZKitViewManager.getInstance().saveViewByKey(tag, this)
            }
    }

    private val layoutListener = GlobalLayoutListener(this)

    var activityRef: WeakReference<Activity>? = null

    /**
     * 手指抬起时吸附到最近的左右边缘
     */
    override fun onUp(x: Int, y: Int) {
        // A disabled view does not snap to an edge; it only persists where the finger left it.
        if (!launchState.enabled) {
            savePosition()
            return
        }

        val root = rootLayout ?: return
        val wl = root.width
        val viewParent = rootLayout?.parent as? ViewGroup ?: return
        layoutParams?.also {
            val startL = it.leftMargin
            val viewWidth = viewParent.width
            // Widths are zero before measurement, so no snap runs until the root and its parent
            // have been laid out.
            if (wl > 0 && viewWidth > 0) {
                val maxL = (viewWidth - wl)
                // Example: parent 1080 wide and root 200 wide give maxL 880. A start margin of 500
                // is past 440 and ends at 880; a start margin of 300 ends at 0.
                val endL = if (startL > (maxL / 2)) maxL else 0
                val valueAnimator = ValueAnimator.ofInt(startL, endL)
                valueAnimator.duration = 150
                valueAnimator.addUpdateListener(LayoutAnimatorListener(it, this))
                valueAnimator.addListener(HideAnimatorListener(this))
                valueAnimator.start()
            }
        }
    }

    override fun onDrag(x: Int, y: Int, dx: Int, dy: Int) {
        layoutParams?.also {
            // dx and dy are per-event deltas, so they accumulate into the margins. updatePosition
            // then records and clamps the result.
            it.leftMargin += dx
            it.topMargin += dy
        }
        updatePosition(tag)
    }

    /**
     * 存储最新位置信息
     */
    fun savePosition() {
        // Only the view whose tag equals the KitViewImpl class name persists anything here; for
        // any other tag this call does nothing.
        if (tag == ClassNames.kClassName(KitViewImpl::class)) {
            layoutParams?.also {
                KitViewLayoutUtil.putFloatIconPosX(it.leftMargin)
                KitViewLayoutUtil.putFloatIconPosY(it.topMargin)
            }
            layoutParams?.also {
                ZZKitViewManager.getInstance().saveViewPosByKey(tag, it.leftMargin, it.topMargin)
            }
        }
    }

    fun getLastPosInfo(): LastViewPosInfo {
        return mLastKitViewPosInfo
    }

    /**
     * 获取屏幕宽，要考虑横竖屏
     */
    fun getScreenWidth(): Int {
        // When not portrait, the other ScreenMetrics dimension is returned, so callers get the
        // same pair in either orientation.
        return if (ScreenMetrics.isPortrait()) {
            ScreenMetrics.width()
        } else {
            ScreenMetrics.height()
        }
    }

    /**
     * 获取屏幕高，要考虑横竖屏
     */
    fun getScreenHeight(): Int {
        return if (ScreenMetrics.isPortrait()) {
            ScreenMetrics.height()
        } else {
            ScreenMetrics.width()
        }
    }

    /**
     * view的初始化展示方式
     */
    open fun setupLayoutParams(kitViewLayoutParams: KitViewLayoutParams) {
        kitViewLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        kitViewLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        kitViewLayoutParams.gravity = Gravity.TOP or Gravity.START
        // The default is flush against the right edge and vertically centred. Example: a 1080x1920
        // screen and a 200x100 root give posX 880 and posY 910.
        kitViewLayoutParams.posX = getScreenWidth() - ViewMetrics.width(rootLayout)
        kitViewLayoutParams.posY =
            (getScreenHeight() - ViewMetrics.height(rootLayout)) / 2
    }

    open fun refreshLayout() {
        rootLayout?.requestLayout()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun attachView(context: Context) {
        (this as KitViewImpl).onCreate(context)

        rootLayout = FloatingLayout(context)

        // The guard keeps the global layout listener from being added twice; detachView clears the
        // observer so the next attach registers again.
        if (layoutObserver == null) {
            layoutObserver = rootLayout?.viewTreeObserver
            layoutObserver?.addOnGlobalLayoutListener(layoutListener)
        }

        kitView = this.createView(context, rootLayout!!)
        rootLayout?.addView(kitView)
        rootLayout?.eventListener = this
        rootLayout?.canDrag = true

        this.initClickListener(rootLayout!!)

        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams?.gravity = Gravity.TOP or Gravity.START
        kitViewLayoutParams = KitViewLayoutParams()
        kitViewLayoutParams?.gravity = Gravity.TOP or Gravity.START
        kitViewLayoutParams?.also {
            setupLayoutParams(it)
        }
        layoutParams?.also {
            it.width = kitViewLayoutParams!!.width
            it.height = kitViewLayoutParams!!.height
            it.gravity = kitViewLayoutParams!!.gravity
            // A location the manager already holds for this tag wins over the defaults computed by
            // setupLayoutParams.
            ZZKitViewManager.getInstance().getViewByTag(tag)?.also { v ->
                it.leftMargin = v.locationPoint.x
                it.topMargin = v.locationPoint.y
            } ?: run {
                it.leftMargin = kitViewLayoutParams!!.posX
                it.topMargin = kitViewLayoutParams!!.posY
            }
        }
    }

    fun detachView() {
        layoutObserver?.run {
            // Removing a listener from a ViewTreeObserver that is no longer alive throws
            // IllegalStateException, hence the isAlive check.
            if (isAlive) {
                layoutObserver?.removeOnGlobalLayoutListener(layoutListener)
            }
        }

        rootLayout = null
        layoutObserver = null

        activityRef = null

        // This drops the manager's entry for the tag after the local references are cleared.
        ZZKitViewManager.getInstance()
            .removeViewByTag(tag)
        activityRef = null
    }

    fun setLaunchMode(launchMode: ZZKitViewLaunchMode) {
        launchState.launchMode = launchMode
    }

    /**
     * 根据标识定位view
     */
    open fun updatePosition(tag: String, fromStorage: Boolean = false) {
        // This guard returns before attachView and after detachView, because rootLayout is null
        // then.
        if (rootLayout == null || kitView == null || layoutParams == null) {
            return
        }

        // When fromStorage is set, margins are restored from the float-icon store for the
        // KitViewImpl tag or from the manager's location for other tags. Otherwise the current
        // margins are pushed into the shared last-position record.
        if (fromStorage) {
            if (tag == ClassNames.kClassName(KitViewImpl::class)) {
                layoutParams?.leftMargin = KitViewLayoutUtil.getFloatIconPosX(rootLayout)
                layoutParams?.topMargin = KitViewLayoutUtil.getFloatIconPosY(rootLayout)
            } else {
                ZZKitViewManager.getInstance().getViewByTag(tag)?.let {
                    layoutParams?.leftMargin = it.locationPoint.x
                    layoutParams?.topMargin = it.locationPoint.y
                }
            }
        } else {
            getLastPosInfo().also {
                layoutParams?.let { lp ->
                    it.updateLeftMargin(lp.leftMargin)
                }
            }
            getLastPosInfo().also {
                layoutParams?.let { lp ->
                    it.updateTopMargin(lp.topMargin)
                }
            }
        }
        // The KitViewImpl tag always wraps its content; other tags take the fixed size only where
        // it is nonzero.
        if (tag == ClassNames.kClassName(KitViewImpl::class)) {
            layoutParams?.width = FrameLayout.LayoutParams.WRAP_CONTENT
            layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        } else {
            if (fixedWidth != 0) {
                layoutParams?.width = fixedWidth
            }
            if (fixedHeight != 0) {
                layoutParams?.height = fixedHeight
            }
        }

        if (ScreenMetrics.isPortrait()) {
            // This is the upper clamp. Example: in portrait, a screen height of 1920 and
            // fixedHeight 300 cap topMargin at 1620. With fixedHeight 0 the cap is the full
            // height.
            if ((layoutParams?.topMargin ?: 0) >= (getScreenHeight() - fixedHeight)) {
                layoutParams?.topMargin = getScreenHeight() - fixedHeight
            }
        } else {
            if ((layoutParams?.topMargin ?: 0) >= (getScreenWidth() - fixedHeight)) {
                layoutParams?.topMargin = getScreenWidth() - fixedHeight
            }
        }
        if (ScreenMetrics.isPortrait()) {
            if ((layoutParams?.leftMargin ?: 0) >= (getScreenWidth() - fixedWidth)) {
                layoutParams?.leftMargin = getScreenWidth() - fixedWidth
            }
        } else {
            if ((layoutParams?.leftMargin ?: 0) >= (getScreenHeight() - fixedWidth)) {
                layoutParams?.leftMargin = getScreenHeight() - fixedWidth
            }
        }
        // The lower clamps run last, so if the fixed size exceeds the screen the margin ends at 0
        // rather than going negative.
        if ((layoutParams?.topMargin ?: 0) <= 0) {
            layoutParams?.topMargin = 0
        }
        if ((layoutParams?.leftMargin ?: 0) <= 0) {
            layoutParams?.leftMargin = 0
        }

        // Assigning layout params makes the root lay out again at the clamped position.
        rootLayout?.layoutParams = layoutParams
    }

    override fun onDown(x: Int, y: Int) {
    }

    /**
     * 重新显示已挂载的 view，并按标识恢复位置
     */
    fun show(tag: String = this.tag, fromStorage: Boolean = false) {
        // The root is made visible before it is positioned. The tag defaults to this view's own
        // tag, and fromStorage picks the restore source.
        rootLayout?.visibility = View.VISIBLE
        updatePosition(tag, fromStorage)
    }

    /**
     * 隐藏 view（仍保持挂载）
     */
    fun hide() {
        // With GONE the root takes no space but stays attached, so show can reveal it again
        // without rebuilding it.
        rootLayout?.visibility = View.GONE
    }

}
