/*
 * Turns AppBarLayout offset callbacks into two hooks. onScrollProgress runs on every offset change
 * with a 0–1 collapse fraction. onStateChanged runs only when the derived expanded, intermediate
 * or collapsed state differs from the stored state field. onOffsetChanged is final, so subclasses
 * override only the two open no-op hooks and cannot skip the state bookkeeping.
 */
package i.d0.e.l.callback

import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.interfaces.AppBarLayoutState

abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    // Last state passed to onStateChanged
    @JvmField
    var state: AppBarLayoutState? = null

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        if (PatchProxy.proxy(arrayOf(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 12524, arrayOf(AppBarLayout::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }
        val positiveVerticalOffset = Math.abs(verticalOffset)
        val totalScrollRange = appBarLayout.totalScrollRange

        // Offset 0 is checked before the range, so a layout with a zero scroll range reports
        // EXPANDED. With range 300, an offset of -300 or beyond is COLLAPSED and -150 is
        // INTERMEDIATE.
        val currentState = if (positiveVerticalOffset == 0) {
            AppBarLayoutState.EXPANDED
        } else if (positiveVerticalOffset >= totalScrollRange) {
            AppBarLayoutState.COLLAPSED
        } else {
            AppBarLayoutState.INTERMEDIATE
        }

        // Progress is the absolute offset divided by the range, then clamped. For example, -150 of
        // 300 gives 0.5, and a zero range gives 0 instead of dividing by zero.
        onScrollProgress(appBarLayout, verticalOffset, currentState, if (totalScrollRange != 0) {
            (positiveVerticalOffset.toFloat() / totalScrollRange.toFloat()).coerceIn(0F, 1F)
        } else {
            0F
        })

        // state starts null, so the first offset event always fires onStateChanged; later events
        // fire it only on a transition.
        if (state != currentState) {
            state = currentState
            onStateChanged(appBarLayout, verticalOffset, currentState)
        }
    }

    open fun onScrollProgress(appBarLayout: AppBarLayout, verticalOffset: Int, state: AppBarLayoutState, progress: Float) {
        if (PatchProxy.proxy(arrayOf(appBarLayout, verticalOffset, state, progress), this, changeQuickRedirect, false, 12525, arrayOf(AppBarLayout::class.java, Int::class.javaPrimitiveType, AppBarLayoutState::class.java, Float::class.javaPrimitiveType), Void.TYPE).isSupported) {
        }
    }

    open fun onStateChanged(appBarLayout: AppBarLayout, verticalOffset: Int, state: AppBarLayoutState) {
        if (PatchProxy.proxy(arrayOf(appBarLayout, verticalOffset, state), this, changeQuickRedirect, false, 12526, arrayOf(AppBarLayout::class.java, Int::class.javaPrimitiveType, AppBarLayoutState::class.java), Void.TYPE).isSupported) {
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
