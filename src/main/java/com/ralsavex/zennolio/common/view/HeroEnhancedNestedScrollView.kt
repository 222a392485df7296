package com.ralsavex.zennolio.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

/**
 * Protects the scroll state so that layout changes do not scroll the view automatically.
 */
class HeroEnhancedNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * -1 means no position is recorded; any other value is the scrollY captured before the last
     * changed layout.
     */
    private var pendingScrollY: Int = -1
    private var touching = false
    private var restoringScroll = false

    init {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Restore the recorded position once, after the first layout
                if (pendingScrollY != -1 && !restoringScroll) {
                    // Guards against re-entry while scrollTo below runs inside this callback.
                    restoringScroll = true
                    val child = getChildAt(0)
                    val maxScroll =
                        ((child?.height ?: 0) - height).coerceAtLeast(0)
                    // Clamp into 0..maxScroll, e.g. recorded 900 with child 1500 and view 800
                    // gives max 700, so it scrolls to 700.
                    val target = pendingScrollY.coerceAtMost(maxScroll).coerceAtLeast(0)
                    scrollTo(0, target)
                    restoringScroll = false
                }
                // The listener removes itself after its first call, so the restore runs at most
                // once per instance.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    // 1. Prevent child View accidentally requesting focus, resulting in auto scrolling
    override fun requestChildFocus(child: View?, focused: View?) {}

    /**
     * Refusing focus keeps focus changes from scrolling the content to a focused child.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }

    // 2. Intercepting layout changes
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Read before super.onLayout, which may move the scroll position during layout.
        val oldScrollY = scrollY
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            pendingScrollY = oldScrollY // Recorded old position
        }
    }

    // 3. Rewrite touch events to distinguish whether the user is actively touching.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
        }
        return super.onTouchEvent(ev)
    }

    // 4. Auto scrolling may be called when resetting the scroll position.
    override fun scrollTo(x: Int, y: Int) {
        // If the layout is just regenerated and the current scroll is non user-initiated, the old location will be restored.
        if (!touching && pendingScrollY != -1) {
            // While a position is recorded and no finger is down, the requested y is ignored once
            // and the recorded one is used, then cleared.
            val restoreY = pendingScrollY
            pendingScrollY = -1
            super.scrollTo(x, restoreY)
        } else {
            super.scrollTo(x, y)
        }
    }

    // 5. Stop nested scrolling
    override fun onStopNestedScroll(target: View) {
        // do nothing
    }

}
