/*
 * Refreshes heat tracking for a scroll container when a RecyclerView stops scrolling. Once the
 * state reaches idle, the given view is registered again with HeatTracker and the list is asked to
 * lay out again.
 */
package com.ralsavex.zpm.zpmheat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.heat.tracker.HeatTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeatScrollListener(private val scrollView: View) :  RecyclerView.OnScrollListener(){
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(recyclerView, newState), this, changeQuickRedirect, false, 33332, arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE)
        // When a Robust patch has set changeQuickRedirect and supports this method, the patch runs
        // instead and the body is skipped.
        if(proxyResult.isSupported) return

        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state triggers this, so frames during dragging or settling don't repeat
        // the work.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            HeatTracker.onViewAttached(HeatTracker, scrollView)
            recyclerView.requestLayout()
        }
    }
}
