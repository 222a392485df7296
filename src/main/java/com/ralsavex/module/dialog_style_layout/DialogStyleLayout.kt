/*
 * Shows a content view as an animated dialog overlay that fills this layout, anchored to one edge
 * or centred, over a full-size background view. show() and dismiss() move a state field between
 * 17–20, cancel any running animator and start a ValueAnimator from the saved progress toward 1 or
 * 0. One shared update listener turns that progress into background alpha and content translation
 * or fade. resetDialogStyle rebuilds the content container's constraints and corner radii from
 * dialogStyle, and records its top/bottom constraints so the keyboard listener, registered in
 * onAttachedToWindow, can shift or stretch the content when the soft keyboard opens and restore it
 * when it closes.
 */
package com.ralsavex.module.dialog_style_layout

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import lib.kit.ui.keyboard.KeyboardUtils
import app.base.util.ServiceRegistry
import app.base.util.StatusBarImpl

@NBSInstrumented
class DialogStyleLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attr, defStyleAttr) {

    companion object {
        /**
         * Every method first calls PatchProxy.proxy with this field; when the result reports
         * isSupported, the method returns at once (or returns patch.result) and its own body does
         * not run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 内容视图容器
     */
    private val contentContainer: RoundFrameLayout = RoundFrameLayout(context)

    /**
     * 背景视图
     */
    private val backgroundView: View = View(context)

    /**
     * 键盘监听，用于响应键盘变化事件
     */
    private val kbLayout = KPSwitchFSPanelFrameLayout(context)
    /**
     * Holds the listener returned by KeyboardUtils.registerSoftInputChangedListener so
     * detachKeyboardListener can remove it; it stays null until attachKeyboardListener runs.
     */
    private var kbListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * show() and dismiss() call it on redundant or interrupting calls: onAlreadyShown for show
     * while shown, onReshow for show during a dismiss, onShowCancelled for dismiss during a show,
     * onDismiss for dismiss while hidden.
     */
    var callback: DialogStyleLayoutCallback? = null

    /**
     * 对话框显示样式
     */
    var dialogStyle: DialogStyle = DialogStyle()
        set(value) {
            // While hidden (20) only the field is stored; show() calls resetDialogStyle anyway, so
            // the new style still takes effect on the next show.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 19982, arrayOf<Class<*>>(DialogStyle::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
            if (visibilityState != 20) {
                resetDialogStyle()
            }
        }

    /**
     * 对话框显示状态
     * 17: 显示中，18: 已显示，19: 隐藏中，20: 已隐藏
     */
    var visibilityState: Int = 20
        /**
         * Within this class only show() and dismiss() write it, to 17 and 19; the internal setter
         * lets other code in the module set it.
         */
        internal set

    /**
     * 当前动画，显示或隐藏
     */
    internal var currentAnimator: Animator? = null

    /**
     * true: 点击四周区域，将隐藏对话框
     * false: 点击四周区域，不隐藏
     */
    var outsideTouchable: Boolean = true

    /**
     * 当前对话框动画显示/隐藏的进度
     */
    private var currentAnimatorProgress: Float = 0f

    /**
     * 动画更新监听回调
     */
    private val animatorUpdateCallbackDelegate: ValueAnimator.AnimatorUpdateListener by lazy {
        // Shared by every show and dismiss animator, so background and content always follow the
        // same progress value; for example progress 0.5 gives backgroundView.alpha 0.5.
        ValueAnimator.AnimatorUpdateListener { animation ->
            if (PatchProxy.proxy(arrayOf<Any>(this, animation), null, changeQuickRedirect, true, 20008, arrayOf<Class<*>>(DialogStyleLayout::class.java, ValueAnimator::class.java), Void.TYPE).isSupported) {
                return@AnimatorUpdateListener
            }
            // The cast holds because both animators come from ValueAnimator.ofFloat. Saving the
            // value lets an interrupting animation resume from it: a dismiss at 0.6 runs 0.6→0
            // instead of jumping back to 1.
            currentAnimatorProgress = animation.animatedValue as Float
            backgroundView.alpha = currentAnimatorProgress
            updateContentViewAnimation(currentAnimatorProgress)
        }
    }

    /**
     * Created once and added to each new show animator, so all show animators share one listener
     * instance.
     */
    private val showAnimatorListenerDelegate: ShowAnimatorListener by lazy {
        ShowAnimatorListener(this)
    }

    /**
     * Created once and added to each new dismiss animator, so all dismiss animators share one
     * listener instance.
     */
    private val dismissAnimatorListenerDelegate: DismissAnimatorListener by lazy {
        DismissAnimatorListener(this)
    }

    /**
     * Written by createLayoutParamsFromStyle and read by resetContentHeight to undo the
     * full-height constraints set by adjustContentHeight.
     */
    private var originalTopToTop: Int = 0

    private var originalBottomToBottom: Int = 0

    // region 业务方接口

    @MainThread
    fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19990, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Only checked when JVM assertions are enabled; the state machine and animators expect
        // main-thread calls.
        assert(Thread.currentThread() == Looper.getMainLooper().thread)
        // 17 ignores the call; 18 only reports it; 19 reports and falls through, so the show
        // restarts from the current progress; 20 proceeds normally.
        when (visibilityState) {
            // 显示中
            17 -> return
            // 已显示
            18 -> {
                callback?.onAlreadyShown()
                return
            }
            // 隐藏中
            19 -> callback?.onReshow()
        }

        // 恢复到初始状态，处理ConstraintLayout中未复原的样式
        resetDialogStyle()

        // The state changes before the running animator is cancelled; the new animator then starts
        // from currentAnimatorProgress.
        visibilityState = 17
        stopCurrentAnimator()
        startShowAnimator()
    }

    @MainThread
    fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19991, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        assert(Thread.currentThread() == Looper.getMainLooper().thread)
        // Mirrors show(): 19 ignores the call, 20 only reports it, and 17 reports and falls
        // through so the dismiss reverses from the current progress.
        if (visibilityState == 19) {
            // 隐藏中
            return
        } else if (visibilityState == 20) {
            // 已隐藏
            callback?.onDismiss()
            return
        } else if (visibilityState == 17) {
            // 显示中
            callback?.onShowCancelled()
        }

        visibilityState = 19
        stopCurrentAnimator()
        startDismissAnimator()
    }

    /**
     * 设置显示内容视图，可以重复调用
     */
    fun setContentView(contentView: View) {
        if (PatchProxy.proxy(arrayOf<Any>(contentView), this, changeQuickRedirect, false, 19989, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Each call adds another child on top of earlier ones, always filling the container;
        // nothing here removes previous children.
        contentContainer.addView(contentView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    @IdRes
    fun getContentContainerId(): Int {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19988, arrayOf<Class<*>>(), Integer.TYPE)
        if (patch.isSupported) {
            return patch.result as Int
        }
        // Set in init from the content_container_id attribute or the default id.
        return contentContainer.id
    }

    fun setContentContainerId(@IdRes id: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 19987, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        contentContainer.id = id
    }

    // endregion

    private fun resetDialogStyle() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19992, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Corners on the side that faces into the screen are rounded; a gravity outside 1–5 leaves
        // the radii unchanged here but makes createLayoutParamsFromStyle throw
        // IllegalArgumentException.
        val radius = dialogStyle.cornerRadius
        // 对齐方式 1: start，2: top，3: end，4: bottom，5: center
        when (dialogStyle.gravity) {
            1 -> {
                // 圆角：右侧圆角
                contentContainer.setCornerRadii(0, radius, radius, 0)
            }
            3 -> {
                // 圆角：左侧圆角
                contentContainer.setCornerRadii(radius, 0, 0, radius)
            }
            2 -> {
                // 圆角：底部圆角
                contentContainer.setCornerRadii(0, 0, radius, radius)
            }
            4 -> {
                // 圆角：左上、右上圆角
                contentContainer.setCornerRadii(radius, radius, 0, 0)
            }
            5 -> {
                // 圆角：四个角均为圆角
                contentContainer.setCornerRadii(radius, radius, radius, radius)
            }
        }
        // Replaces the container's params entirely, which also discards any keyboard adjustment
        // and updates the recorded top/bottom constraints.
        contentContainer.layoutParams = createLayoutParamsFromStyle(dialogStyle)

        // A color value of 0 is fully transparent, so the background drawable is removed instead
        // of painting a transparent color.
        if (dialogStyle.backgroundColor == 0) {
            backgroundView.background = null
        } else {
            backgroundView.setBackgroundColor(dialogStyle.backgroundColor)
        }
    }

    private fun stopCurrentAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19994, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // 取消正在执行的动画
        currentAnimator?.let {
            // Cancelling an Android Animator delivers onAnimationCancel and then onAnimationEnd to
            // its listeners, so the show or dismiss listener of the old animator still runs.
            if (it.isStarted || it.isRunning) {
                it.cancel()
            }
        }
    }

    private fun startShowAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19995, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Made visible before animating so the first update frames are drawn; the layout starts
        // GONE from init.
        visibility = View.VISIBLE
        // Starting from currentAnimatorProgress keeps a reversed show continuous; with animation
        // disabled the duration is 0 and the animator goes straight to 1.
        val animator = ValueAnimator.ofFloat(currentAnimatorProgress, 1f)
        animator.duration = if (dialogStyle.showAnimatorEnabled) {
            300
        } else {
            0
        }
        animator.addUpdateListener(getAnimatorUpdateCallback())
        animator.addListener(getShowAnimatorListener())
        currentAnimator = animator
        animator.start()
    }

    private fun startDismissAnimator() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19996, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Runs toward 0 from the current progress; this method does not change the layout's own
        // visibility.
        val animator = ValueAnimator.ofFloat(currentAnimatorProgress, 0f)
        animator.duration = if (dialogStyle.dismissAnimatorEnabled) {
            300
        } else {
            0
        }
        animator.addUpdateListener(getAnimatorUpdateCallback())
        animator.addListener(getDismissAnimatorListener())
        currentAnimator = animator
        animator.start()
    }

    private fun updateContentViewAnimation(progress: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(progress), this, changeQuickRedirect, false, 19997, arrayOf<Class<*>>(java.lang.Float.TYPE), Void.TYPE).isSupported) {
            return
        }
        // Frames below 0.01 change nothing on the container, so it stays GONE until a show
        // animation passes that point, and its last transform is kept at the end of a dismiss.
        if (progress < 0.01f) {
            return
        }
        if (contentContainer.visibility != View.VISIBLE) {
            contentContainer.visibility = View.VISIBLE
        }
        // 动画类型 33: 从start滑入，34: 从end滑入，35: 从top滑入，36: 从bottom滑入，37: 渐显
        when (dialogStyle.animation) {
            // Only the fade (37) touches alpha; the slide modes leave alpha as it is and move the
            // container by its own size.
            37 -> {
                contentContainer.alpha = progress
            }
            33 -> {
                val params = contentContainer.layoutParams as LayoutParams
                // From the start side: with widthRatio 0.8, width 1000 and progress 0.25,
                // translationX = (0.25−1)×0.8×1000 = −600; at progress 1 it reaches 0.
                val translationX = (progress - 1) * params.matchConstraintPercentWidth * width
                contentContainer.translationX = translationX
            }
            34 -> {
                val params = contentContainer.layoutParams as LayoutParams
                // Mirror of 33 with a positive offset, so the container enters from the end side.
                val translationX = (1 - progress) * params.matchConstraintPercentWidth * width
                contentContainer.translationX = translationX
            }
            35 -> {
                val params = contentContainer.layoutParams as LayoutParams
                // Same formula on the vertical axis, using the height ratio and this layout's
                // height, entering from the top.
                val translationY = (progress - 1) * params.matchConstraintPercentHeight * height
                contentContainer.translationY = translationY
            }
            36 -> {
                val params = contentContainer.layoutParams as LayoutParams
                // Positive vertical offset, entering from the bottom; with heightRatio 0.4, height
                // 2000 and progress 0.5 it sits 400 px below its resting place.
                val translationY = (1 - progress) * params.matchConstraintPercentHeight * height
                contentContainer.translationY = translationY
            }
        }
    }

    // 键盘监听，在键盘弹出和收起时，界面上移和下移
    private fun attachKeyboardListener(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 20003, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removing any previous listener first keeps repeated attaches from leaving two listeners
        // registered.
        detachKeyboardListener(activity)
        kbListener = KeyboardUtils.registerSoftInputChangedListener(activity, kbLayout) { isShow ->
            if (PatchProxy.proxy(arrayOf<Any>(this, (if (isShow) 1 else 0).toByte()), null, changeQuickRedirect, true, 20006, arrayOf<Class<*>>(DialogStyleLayout::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
                return@registerSoftInputChangedListener
            }
            // A keyboard show is only applied when fully shown, so layout tweaks never fight a
            // running show or dismiss animation; a keyboard hide always restores the layout.
            if (visibilityState == 18 || !isShow) {
                if (isShow) {
                    adjustContentHeight()
                } else {
                    resetContentHeight()
                }
            }
        }
    }

    private fun detachKeyboardListener(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 20004, arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Removes the stored listener from the observer of the activity's android.R.id.content
        // view; kbListener itself is not cleared.
        kbListener?.let {
            (activity.findViewById<ViewGroup>(android.R.id.content)).viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }

    private fun adjustContentHeight() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19998, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // The status bar height counts only when the status bar service reports the Activity
        // context as immersive, otherwise it is 0.
        val navBarHeight = KeyboardUtils.getNavBarHeight(context)
        val immersive = if ((ServiceRegistry.statusBarService as StatusBarImpl).isImmersive(context as? Activity)) (ServiceRegistry.statusBarService as StatusBarImpl).getStatusBarHeight() else 0
        // 内容超出界面，导致内容/按钮被隐藏
        val offset = contentContainer.bottom + navBarHeight - height - immersive
        // When the content already fits, offset is 0 or negative and nothing changes.
        if (offset > 0) {
            // If the space above the content is at least the overflow, the whole container simply
            // moves up by it.
            if (contentContainer.top >= offset) {
                contentContainer.translationY = -offset.toFloat()
            } else {
                // Otherwise the container is pinned to the top and given a fixed height: height
                // 2000, nav bar 100 and immersive 60 give height 1840 with topMargin 60.
                val params = contentContainer.layoutParams as LayoutParams
                // 将容器高度设置为全屏
                params.topToTop = LayoutParams.PARENT_ID
                params.bottomToBottom = LayoutParams.UNSET
                params.height = height - navBarHeight - immersive
                params.topMargin = immersive
                contentContainer.layoutParams = params
            }
        }
    }

    private fun resetContentHeight() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19999, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Undoes both branches of adjustContentHeight: the recorded constraints, MATCH_CONSTRAINT
        // height, zero top margin and zero translation. The height is MATCH_CONSTRAINT whatever
        // style.height was.
        val params = contentContainer.layoutParams as LayoutParams
        // 恢复原始的对齐样式
        params.topToTop = originalTopToTop
        params.bottomToBottom = originalBottomToBottom
        // 设置高度为match_constraint
        params.height = LayoutParams.MATCH_CONSTRAINT
        // 重置全屏时的top_margin
        params.topMargin = 0
        contentContainer.layoutParams = params
        contentContainer.translationY = 0f
    }

    private fun createLayoutParamsFromStyle(style: DialogStyle): LayoutParams {
        val patch = PatchProxy.proxy(arrayOf<Any>(style), this, changeQuickRedirect, false, 19993, arrayOf<Class<*>>(DialogStyle::class.java), LayoutParams::class.java)
        if (patch.isSupported) {
            return patch.result as LayoutParams
        }
        // ConstraintLayout applies the percent sizes only when the dimension is MATCH_CONSTRAINT
        // (0), so style.width and style.height decide whether the ratios are used.
        val params = LayoutParams(style.width, style.height)
        // 对齐方式 1: start，2: top，3: end，4: bottom，5: center
        when (style.gravity) {
            // Anchored to the start side at full height; a width ratio below 1 leaves the end
            // unconstrained so the container hugs the start edge, and exactly 1 adds the end
            // constraint so it spans the width.
            1 -> {
                params.startToStart = LayoutParams.PARENT_ID
                params.topToTop = LayoutParams.PARENT_ID
                params.bottomToBottom = LayoutParams.PARENT_ID
                params.matchConstraintPercentWidth = style.widthRatio
                params.matchConstraintPercentHeight = 1f
                if (params.matchConstraintPercentWidth == 1f) {
                    params.endToEnd = LayoutParams.PARENT_ID
                }
            }
            // Mirror of start, hugging the end edge unless the width ratio is exactly 1.
            3 -> {
                params.topToTop = LayoutParams.PARENT_ID
                params.endToEnd = LayoutParams.PARENT_ID
                params.bottomToBottom = LayoutParams.PARENT_ID
                params.matchConstraintPercentWidth = style.widthRatio
                params.matchConstraintPercentHeight = 1f
                if (params.matchConstraintPercentWidth == 1f) {
                    params.startToStart = LayoutParams.PARENT_ID
                }
            }
            // Full width hanging from the top; a height ratio of 0.4 gives 40% of the parent's
            // height, and exactly 1 adds the bottom constraint.
            2 -> {
                params.startToStart = LayoutParams.PARENT_ID
                params.topToTop = LayoutParams.PARENT_ID
                params.endToEnd = LayoutParams.PARENT_ID
                params.matchConstraintPercentWidth = 1f
                params.matchConstraintPercentHeight = style.heightRatio
                if (params.matchConstraintPercentHeight == 1f) {
                    params.bottomToBottom = LayoutParams.PARENT_ID
                }
            }
            // Full width resting on the bottom; for example heightRatio 0.4 fills the lower 40%,
            // and the top is constrained only when the ratio is 1.
            4 -> {
                params.startToStart = LayoutParams.PARENT_ID
                params.endToEnd = LayoutParams.PARENT_ID
                params.bottomToBottom = LayoutParams.PARENT_ID
                params.matchConstraintPercentWidth = 1f
                params.matchConstraintPercentHeight = style.heightRatio
                if (params.matchConstraintPercentHeight == 1f) {
                    params.topToTop = LayoutParams.PARENT_ID
                }
            }
            // Constrained on all four sides, so ConstraintLayout centres the container at the
            // given width and height ratios.
            5 -> {
                params.startToStart = LayoutParams.PARENT_ID
                params.topToTop = LayoutParams.PARENT_ID
                params.endToEnd = LayoutParams.PARENT_ID
                params.bottomToBottom = LayoutParams.PARENT_ID
                params.matchConstraintPercentWidth = style.widthRatio
                params.matchConstraintPercentHeight = style.heightRatio
            }
            else -> throw IllegalArgumentException("dialogStyle.gravity must be one of (start, end, top, bottom)")
        }

        // Side effect: building params also updates the constraints that resetContentHeight
        // restores, so any call replaces the recorded originals.
        originalTopToTop = params.topToTop
        originalBottomToBottom = params.bottomToBottom

        return params
    }

    // region 动画更新

    private fun getAnimatorUpdateCallback(): ValueAnimator.AnimatorUpdateListener {
        // Returns the shared lazy listener unless PatchProxy supplies one; the two listener
        // getters below do the same.
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19983, arrayOf<Class<*>>(), ValueAnimator.AnimatorUpdateListener::class.java)
        return if (patch.isSupported) {
            patch.result as ValueAnimator.AnimatorUpdateListener
        } else {
            animatorUpdateCallbackDelegate
        }
    }

    private fun getShowAnimatorListener(): ShowAnimatorListener {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19984, arrayOf<Class<*>>(), ShowAnimatorListener::class.java)
        return if (patch.isSupported) {
            patch.result as ShowAnimatorListener
        } else {
            showAnimatorListenerDelegate
        }
    }

    private fun getDismissAnimatorListener(): DismissAnimatorListener {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 19985, arrayOf<Class<*>>(), DismissAnimatorListener::class.java)
        return if (patch.isSupported) {
            patch.result as DismissAnimatorListener
        } else {
            dismissAnimatorListenerDelegate
        }
    }

    // endregion

    // region 初始化

    init {
        // The init block follows all property initializers, so the container, background and
        // keyboard frame already exist when they are added below.
        initAttributes(attr, defStyleAttr)
        visibility = GONE
        // The content container is clickable and consumes its own taps, so this fires only for
        // taps on the surrounding area, and dismisses only when fully shown (18).
        setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(arrayOf<Any>(this, it), null, changeQuickRedirect, true, 20005, arrayOf<Class<*>>(DialogStyleLayout::class.java, View::class.java), Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            if (outsideTouchable && visibilityState == 18) {
                dismiss()
            }
            NBSActionInstrumentation.onClickEventExit()
        }
        // Child order sets drawing order: keyboard frame first, then the full-size background,
        // then the content container on top.
        addView(kbLayout)
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // 内容区域消费点击，不触发外部点击隐藏
        contentContainer.isClickable = true
        // The container stays hidden until updateContentViewAnimation sees progress of at least
        // 0.01.
        contentContainer.visibility = View.GONE
        addView(contentContainer)
        // Until createLayoutParamsFromStyle runs, a keyboard hide restores UNSET top and bottom
        // constraints.
        originalTopToTop = LayoutParams.UNSET
        originalBottomToBottom = LayoutParams.UNSET
    }

    private fun initAttributes(attribute: AttributeSet?, defStyleAttr: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(attribute, defStyleAttr), this, changeQuickRedirect, false, 19986, arrayOf<Class<*>>(AttributeSet::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        // The default id is used when there is no AttributeSet or it lacks content_container_id.
        var contentViewId = R.id.dialog_style_layout_content_container
        if (attribute != null) {
            val a = context.obtainStyledAttributes(attribute, R.styleable.DialogStyleLayout, defStyleAttr, 0)
            val attributeCount = a.indexCount
            for (i in 0 until attributeCount) {
                val attr = a.getIndex(i)
                if (attr == R.styleable.DialogStyleLayout_content_container_id) {
                    contentViewId = a.getResourceId(attr, R.id.dialog_style_layout_content_container)
                }
            }
            // The TypedArray must be recycled after reading; the chosen id is applied only after
            // that.
            a.recycle()
        }
        setContentContainerId(contentViewId)
    }

    // endregion

    // region 当前Activity

    private fun getActivity(): Activity? {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20000, arrayOf<Class<*>>(), Activity::class.java)
        if (patch.isSupported) {
            return patch.result as Activity?
        }
        var context = context
        // Walks the ContextWrapper chain through baseContext until it finds an Activity; a context
        // with no Activity in its chain gives null.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    // endregion

    /**
     * 对话框显示/隐藏回调，可以用于更新界面
     */
    interface DialogStyleLayoutCallback {

        /**
         * 对话框被新的Show动画中断
         */
        fun onReshow()

        /**
         * 对话框展示动画执行完
         */
        fun onAlreadyShown()

        /**
         * 对话框的Show动画被中止
         */
        fun onShowCancelled()

        /**
         * 对话框隐藏动画执行完
         */
        fun onDismiss()

    }

    override fun onAttachedToWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20001, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onAttachedToWindow()
        // Without an Activity no keyboard listener is registered, so the content is never shifted
        // for the soft keyboard.
        val activity = getActivity() ?: return
        attachKeyboardListener(activity)
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20002, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Uses the same Activity lookup as onAttachedToWindow, so the observer the listener was
        // added to is the one it is removed from.
        val activity = getActivity() ?: return
        detachKeyboardListener(activity)
    }

}
