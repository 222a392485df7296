/*
 * On each ViewPager2 page selection, registers the given view with HeatTracker again and requests
 * a fresh layout of it.
 */
package com.ralsavex.zpm.zpmheat

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.heat.tracker.HeatTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PageSelectedCallback(private val scrollView: View) : ViewPager2.OnPageChangeCallback() {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    override fun onPageSelected(position: Int) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 33334, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        // A patch that supports this method handles the selection itself, so the tracking below is
        // skipped.
        if(proxyResult.isSupported) return

        super.onPageSelected(position)
        HeatTracker.onViewAttached(HeatTracker, scrollView)
        scrollView.requestLayout()
    }
}
