/*
 * Shows a draggable 48dp debugger entry button over React Native containers while debugging is on.
 * start() registers a lifecycle listener, and on each ON_RESUME of an RNContainerHost it posts an
 * AddEntranceRunnable. That runnable adds the view once the root view has been measured. A tap
 * stores the container in RNDebugger.rnContainers and opens RNDebuggerActivity with the
 * container's id. A drag moves the view by changing its margins and then snaps it to a side edge,
 * and stop() unregisters the listener and detaches every view that is still alive.
 */
package com.ralsavex.module.rn.debugger.widget

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Intent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.rn.debugger.RNDebugger
import com.ralsavex.module.rn.debugger.RNDebuggerActivity
import com.ralsavex.module.webview.container.helper.JsContainerLifecycleMonitor
import jsbridge.ability.JsContainer
import jsbridge.ability.context
import jsbridge.ability.hostActivity
import app.rn.container.host.RNContainerHost
import app.platform.module.rn.debugger.R
import app.rn.click.MarginAnimatorListener
import java.lang.ref.WeakReference
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class RNDebuggerEntranceView private constructor(rnContainer: RNContainerHost) : ConstraintLayout(rnContainer.context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.rn_debugger_entry, this, true)
        val dip48 = (context.resources.displayMetrics.density * 48).toInt()
        val layoutParams = LayoutParams(dip48, dip48)
        layoutParams.startToStart = 0
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        // Centres the button vertically using the root's measured height, which is why
        // AddEntranceRunnable waits until that height is above zero; e.g. a height of 2000 and a
        // 144px button give a top margin of 928.
        layoutParams.topMargin = (rnContainer.getRootView().measuredHeight - dip48) / 2
        this.layoutParams = layoutParams
        setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            rnContainer.jsContainerHost?.hostActivity?.apply {
                // The container is stored under the same id that is passed as the intent extra, so
                // the activity can find it; if there is no host activity, the tap does nothing.
                RNDebugger.rnContainers.put(rnContainer.requestUniqueId(), rnContainer)
                val intent = Intent(this, RNDebuggerActivity::class.java)
                intent.putExtra("webContainerUniqueId", rnContainer.requestUniqueId())
                this.startActivity(intent)
                // Passing 0 for both animation resources turns off the activity switch animation.
                this.overridePendingTransition(0, 0)
            }
        }
        val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        // The drag listener returns false until the finger passes the slop, so short taps still
        // reach the click listener above.
        setOnTouchListener(DragTouchListener(touchSlop))
    }

    /**
     * Moves the view by editing its margins rather than its translation, and keeps a per-gesture
     * drag flag that is reset on each ACTION_DOWN.
     */
    class DragTouchListener(private val touchSlop: Int) : OnTouchListener {
        private var startX = 0f
        private var startY = 0f
        private var firstRawX = 0f
        private var firstRawY = 0f
        private var isDrag = false
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Local x/y drive the margin deltas, while raw screen coordinates are kept for
                    // the drag-distance test below.
                    startX = event.x
                    startY = event.y
                    firstRawX = event.rawX
                    firstRawY = event.rawY
                    isDrag = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val marginLayoutParams = v.layoutParams as MarginLayoutParams
                    marginLayoutParams.leftMargin += (event.x - startX).toInt()
                    // Top is clamped to [v.height, parent.height - 2 * v.height] and left to [0,
                    // parent.width - v.width]; e.g. in a 1080x2000 parent a 144px view stays
                    // within top 144..1712 and left 0..936. The upper bounds are applied last, so
                    // they win when the parent is too small.
                    val newTopMargin = (marginLayoutParams.topMargin + (event.y - startY).toInt()).coerceAtLeast(v.height)
                    marginLayoutParams.topMargin = newTopMargin
                    marginLayoutParams.leftMargin = marginLayoutParams.leftMargin.coerceAtLeast(0)
                    val parent = v.parent
                    if (parent is View) {
                        marginLayoutParams.topMargin = marginLayoutParams.topMargin.coerceAtMost(parent.height - v.height * 2)
                        marginLayoutParams.leftMargin = marginLayoutParams.leftMargin.coerceAtMost(parent.width - v.width)
                    }
                    v.requestLayout()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val marginLayoutParams = v.layoutParams as MarginLayoutParams
                    val parent = v.parent
                    if (parent is View) {
                        // Snap to the nearer horizontal edge of the parent
                        val targetLeftMargin = if (parent.width / 2 > marginLayoutParams.leftMargin) 0 else parent.width - v.width
                        val animator = ValueAnimator.ofInt(marginLayoutParams.leftMargin, targetLeftMargin).setDuration(100)
                        // The listener is given the same layout params and view that the drag code
                        // changes.
                        animator.addUpdateListener(MarginAnimatorListener(marginLayoutParams, v))
                        animator.start()
                    }
                }
            }
            // Once the pointer has moved past the touch slop the gesture counts as a drag and is consumed
            if (!isDrag && abs((event.rawX - firstRawX).toInt()) + abs((event.rawY - firstRawY).toInt()) >= touchSlop) {
                // Distance is the sum of the x and y offsets from the ACTION_DOWN point, so with a
                // slop of 24 a 10px/10px wobble (20) still counts as a tap.
                isDrag = true
            }
            // Once set, the flag stays true until the next ACTION_DOWN, so the rest of the
            // gesture, ACTION_UP included, is consumed and no click fires.
            return isDrag
        }
    }

    companion object {
        /**
         * Weak references let stop() reach the added views without keeping detached views or their
         * containers alive.
         */
        private val entranceViews by lazy { mutableListOf<WeakReference<RNDebuggerEntranceView>>() }

        val containerLifecycleChangeCallback by lazy {
            object : JsContainerLifecycleMonitor.LifecycleListener {
                override fun onLifecycleChanged(container: JsContainer, event: Lifecycle.Event) {
                    if (container !is RNContainerHost) {
                        return
                    }
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            // The check here avoids posting when an entrance already exists; each
                            // resume can still post a new attempt.
                            if (canAddEntrance(container)) {
                                container.getRootView().post(AddEntranceRunnable(container))
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        /**
         * 调试开启后监听容器生命周期，在 onResume 时添加入口
         */
        fun start() {
            JsContainerLifecycleMonitor.addListener(containerLifecycleChangeCallback)
        }

        /**
         * 调试关闭后停止监听，并移除已添加的入口
         */
        fun stop() {
            JsContainerLifecycleMonitor.removeListener(containerLifecycleChangeCallback)
            entranceViews.forEach { ref ->
                ref.get()?.let { view -> (view.parent as? android.view.ViewGroup)?.removeView(view) }
            }
            // Clearing drops the references, so a later start() begins with an empty list.
            entranceViews.clear()
        }

        private fun canAddEntrance(rnContainer: RNContainerHost): Boolean {
            // Only direct children of the root view are checked, which stops a second entrance
            // being added to the same root on later resumes.
            return RNDebugger.debugEnabled && (rnContainer.getRootView().children.none { it is RNDebuggerEntranceView })
        }
    }

    class AddEntranceRunnable(private val rnContainer: RNContainerHost) : Runnable {
        override fun run() {
            // Re-checked at run time because debugging may have been turned off, or another
            // runnable may have added a view, since this one was posted.
            if (canAddEntrance(rnContainer)) {
                if (rnContainer.getRootView().measuredHeight > 0) {
                    val entranceView = RNDebuggerEntranceView(rnContainer)
                    entranceViews.add(WeakReference(entranceView))
                    rnContainer.getRootView().addView(entranceView)
                } else {
                    // Root view is not measured yet, try again later
                    rnContainer.getRootView().postDelayed(this, 200)
                }
            }
        }
    }


}
