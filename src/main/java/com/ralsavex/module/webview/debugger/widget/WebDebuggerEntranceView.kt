/*
 * Puts a draggable 48dp debugger entrance button on web container layouts while web debugging is
 * enabled. registerEntranceView subscribes a lifecycle callback; on each ON_RESUME of a container
 * that has no entrance yet, it posts AddEntranceRunnable and runs the two injectors, which also
 * add page-load observers. The runnable waits until the container is measured, then builds the
 * view, keeps a weak reference to it and adds it. Tapping the button opens WebDebuggerActivity for
 * that container, and dragging moves it by margins and snaps it to a side edge. clearEntranceView
 * unsubscribes and detaches every tracked view.
 */
package com.ralsavex.module.webview.debugger.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import com.ralsavex.module.webview.container.helper.WebLifecycleMonitor
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import com.ralsavex.module.webview.debugger.WebDebugger
import com.ralsavex.module.webview.debugger.WebDebuggerActivity
import com.ralsavex.module.webview.debugger.R
import app.webview.layout.animation.LeftMarginAnimatorUpdateListener
import i.d0.i.f0.c.debug.ErudaInjector
import i.d0.i.f0.c.debug.UidDiffInjector
import java.lang.ref.WeakReference
import jsbridge.ability.hostActivity
import com.meituan.robust.ChangeQuickRedirect
import kotlin.math.abs

@SuppressLint("ViewConstructor")
internal class WebDebuggerEntranceView private constructor(webContainerLayout: WebContainerLayout) :
    ConstraintLayout(webContainerLayout.context) {

    /**
     * Moves the touched view by editing its ConstraintLayout margins and reports the gesture as
     * consumed once it travels at least touchSlop pixels, so a drag never also counts as a click.
     */
    internal class DragTouchListener(private val touchSlop: Int) : OnTouchListener {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private var dragged = false

        /**
         * Positions within the view at ACTION_DOWN, used as anchors for each move delta.
         */
        private var downX = 0f
        private var downY = 0f

        /**
         * Screen positions at ACTION_DOWN, used only to measure total travel for the drag test.
         */
        private var rawDownX = 0f
        private var rawDownY = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val listener = this
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    rawDownX = event.rawX
                    rawDownY = event.rawY
                    listener.dragged = false
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    // 松手后吸附到左右边缘
                    val layoutParams = v.layoutParams as LayoutParams
                    val targetMargin =
                        (v.parent as? View)?.run {
                            // Snaps to the nearer side: with parent width 1080 and view width 144,
                            // a leftMargin of 400 goes to 0, and a leftMargin of 700 goes to 936.
                            if (width / 2 > layoutParams.leftMargin) 0 else width - v.width
                        }

                    if (null != targetMargin) {
                        // Animates leftMargin over 100 ms, and the update listener writes each
                        // value back to the layout params; nothing happens if the view has no View
                        // parent.
                        val animator = ObjectAnimator.ofInt(
                            layoutParams.leftMargin,
                            targetMargin
                        )

                        animator.duration = 100
                        animator.addUpdateListener(
                            LeftMarginAnimatorUpdateListener(layoutParams, v)
                        )

                        animator.start()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = v.layoutParams as LayoutParams
                    layoutParams.leftMargin += (event.x - downX).toInt()
                    layoutParams.topMargin += (event.y - downY).toInt()
                    // The top is clamped to at least one view height, and below to the parent
                    // height minus two view heights: with a height of 144 and a parent of 2000,
                    // topMargin stays within 144 to 1712.
                    layoutParams.topMargin = layoutParams.topMargin.coerceAtLeast(v.height)
                    layoutParams.leftMargin = layoutParams.leftMargin.coerceAtLeast(0)

                    (v.parent as? View)?.run {
                        layoutParams.topMargin = layoutParams.topMargin.coerceAtMost(height - v.height * 2)
                        layoutParams.leftMargin = layoutParams.leftMargin.coerceAtMost(width - v.width)
                    }

                    v.requestLayout()
                }
            }

            // 移动距离超过touchSlop后视为拖动，消费事件，避免触发点击
            if (!listener.dragged) {
                // Uses the Manhattan distance: with a slop of 24, a move of 10 by 15 px gives 25
                // and counts as a drag. Once set, the flag stays true until the next ACTION_DOWN.
                listener.dragged = abs((event.rawX - rawDownX).toInt()) +
                        abs((event.rawY - rawDownY).toInt()) >= touchSlop
            }

            // Returning false before the slop is reached lets the view's click listener still fire
            // on ACTION_UP.
            return listener.dragged
        }
    }

    companion object {
        /**
         * Weak references keep the container views collectable, and clearEntranceView uses this
         * list to find the views it must detach.
         */
        private val entranceViews: MutableList<WeakReference<WebDebuggerEntranceView>> by lazy {
            mutableListOf()
        }

        private val webContainerLifecycleChangeCallback: WebLifecycleMonitor.LifecycleCallback by lazy {
            LifecycleChangeCallback()
        }

        /**
         * 调试开启后监听容器生命周期，在 onResume 时添加入口
         */
        fun registerEntranceView() {
            WebLifecycleMonitor.addCallback(webContainerLifecycleChangeCallback)
        }

        /**
         * 调试关闭后停止监听，并移除已添加的入口
         */
        fun clearEntranceView() {
            WebLifecycleMonitor.removeCallback(webContainerLifecycleChangeCallback)
            // Views already collected are skipped, and views without a ViewGroup parent are left
            // alone.
            entranceViews.forEach { ref ->
                ref.get()?.let { view -> (view.parent as? android.view.ViewGroup)?.removeView(view) }
            }
            entranceViews.clear()
        }

        /**
         * Shows at most one entrance per container, and only while debugging is on.
         */
        private fun shouldShowEntrance(webContainerLayout: WebContainerLayout): Boolean =
            WebDebugger.debugEnabled && webContainerLayout.children.filterIsInstance(WebDebuggerEntranceView::class.java)
                .none()

        private class LifecycleChangeCallback : WebLifecycleMonitor.LifecycleCallback {
            override fun onLifecycleChanged(
                webContainerLayout: WebContainerLayout, lifecycleEvent: Lifecycle.Event
            ) {
                // 只在onResume的时候显示此入口
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME && shouldShowEntrance(
                        webContainerLayout
                    )
                ) {
                    // 添加入口
                    webContainerLayout.post(AddEntranceRunnable(webContainerLayout))
                    // The injectors are invoked on every qualifying resume, before the posted
                    // runnable has added the view.
                    ErudaInjector.inject(webContainerLayout)
                    webContainerLayout.addPageLoadObserver(ErudaInjector.ErudaPageListener(webContainerLayout))
                    UidDiffInjector.inject(webContainerLayout)
                    webContainerLayout.addPageLoadObserver(UidDiffInjector.UidDiffPageListener(webContainerLayout))
                }
            }
        }

        /**
         * Runs later on the UI thread and checks the condition again, because the entrance may
         * have been added or debugging turned off since the post.
         */
        private class AddEntranceRunnable(private val webContainerLayout: WebContainerLayout) :
            Runnable {
            override fun run() {
                if (shouldShowEntrance(webContainerLayout)) {
                    // Before the first layout, measuredHeight is 0, so the run repeats every 200
                    // ms until the container has a height, which the vertical centering needs.
                    if (webContainerLayout.measuredHeight > 0) {
                        val entranceView = WebDebuggerEntranceView(webContainerLayout)
                        entranceViews.add(WeakReference(entranceView))
                        webContainerLayout.addView(entranceView)
                    } else {
                        webContainerLayout.postDelayed(this, 200)
                    }
                }
            }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.web_debugger_entry, this, true)
        // 48dp in pixels: at a density of 3 this is 144.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val layoutParams = LayoutParams(size, size)
        layoutParams.startToStart = 0
        layoutParams.topToTop = 0
        // Vertically centred: with a container height of 2000 and a size of 144, the top margin is
        // 928.
        layoutParams.topMargin = (webContainerLayout.measuredHeight - size) / 2
        this.layoutParams = layoutParams
        this.setOnClickListener { view ->

            WebDebugger.run {
                // The container is stored in WebDebugger's map under its uniqueId so that the
                // activity can find it from the id passed as an extra. Nothing happens if there is
                // no host activity.
                webContainerLayout.host?.hostActivity?.let { context ->
                    webContainerLayouts[webContainerLayout.uniqueId] = webContainerLayout
                    val intent =
                        Intent(context, WebDebuggerActivity::class.java).putExtra(
                            "webContainerUniqueId",
                            webContainerLayout.uniqueId
                        )

                    context.startActivity(intent)

                    // Passing 0 for both animations turns off the activity transition.
                    context.overridePendingTransition(0, 0)
                }
            }
        }

        // Drag and click share the view, and the click only fires when the listener returns false.
        this.setOnTouchListener(
            DragTouchListener(ViewConfiguration.get(context).scaledTouchSlop)
        )
    }
}
