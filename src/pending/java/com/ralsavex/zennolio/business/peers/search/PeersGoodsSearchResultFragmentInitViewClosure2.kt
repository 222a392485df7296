/*
 * A scroll listener that tells the fragment whether the list has scrolled past its first item, by
 * calling updateFilterDataVisibility. Scroll state changes only reach the superclass. Each scroll
 * event reads the first visible position from the linear layout manager and derives a Boolean from
 * it.
 */
package com.ralsavex.zennolio.business.peers.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PeersGoodsSearchResultFragmentInitViewClosure2(
    private val fragment: PeersGoodsSearchResultFragment
) : RecyclerView.OnScrollListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, newState), this, changeQuickRedirect, false, 4855, arrayOf(RecyclerView::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) return
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (PatchProxy.proxy(arrayOf(recyclerView, dx, dy), this, changeQuickRedirect, false, 4856, arrayOf(RecyclerView::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Void.TYPE).isSupported) return
        super.onScrolled(recyclerView, dx, dy)
        // The cast is to a nullable type, so no layout manager gives null and skips the update. A
        // manager that is not a LinearLayoutManager throws ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        layoutManager?.let {
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            // Example: position 0 gives false and position 2 gives true. NO_POSITION (-1), which
            // is returned when nothing is visible, also gives false.
            val show = firstVisibleItemPosition > 0
            // This runs on every scroll event, so the same value may be sent many times in a row.
            fragment.updateFilterDataVisibility(show)
        }
    }
}
