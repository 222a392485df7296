/*
 * Scroll listener built around an EventExtra and an onReport callback. onScrolled runs on every
 * scroll step. onScrollStateChanged acts only when the list settles. Both first offer the call to
 * PatchProxy and return early when an installed ChangeQuickRedirect reports it as supported.
 */
package com.ralsavex.zpm.explosuregoods.calculator

import androidx.recyclerview.widget.RecyclerView
import app.list.event.base.EventExtra
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.Objects

/**
 * TAG: 曝光列表的滚动处理类
 */
class ExposureScrollListener(private val eventExtra:EventExtra, private val onReport:() -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 33223, arrayOf(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE).isSupported) return
        Objects.requireNonNull(eventExtra)
        // 此处始终抛出 NullPointerException
        throw NullPointerException()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 33224, arrayOf(RecyclerView::class.java, Int::class.java), Void.TYPE).isSupported) return
        // Dragging and settling states fall through untouched; only the transition to
        // SCROLL_STATE_IDLE reaches the check below.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Objects.requireNonNull(eventExtra)
            // 此处始终抛出 NullPointerException
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Static hook that PatchProxy consults for every instance of this class.
         */
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
     } 
}
