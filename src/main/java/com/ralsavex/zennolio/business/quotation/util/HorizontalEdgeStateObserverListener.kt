/*
 * Listens to a RecyclerView's scroll events and holds a HorizontalEdgeStateObserver as owner. Each
 * callback first passes its arguments to PatchProxy through the shared changeQuickRedirect field,
 * and returns early when a patch reports that it handled the call.
 */
package com.ralsavex.zennolio.business.quotation.util

import androidx.recyclerview.widget.RecyclerView
import app.base.module.business.quotation.util.HorizontalEdgeStateObserver
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HorizontalEdgeStateObserverListener(private val owner: HorizontalEdgeStateObserver) : RecyclerView.OnScrollListener() {

    // Unless a patch handles the call, both callbacks end in a NullPointerException.
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(rv, newState), this, changeQuickRedirect, false, 10161, arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        throw NullPointerException()
    }

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(rv, dx, dy), this, changeQuickRedirect, false, 10162, arrayOf<Class<*>>(RecyclerView::class.java, Int::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
