/*
 * Handles the older ViewPager. Each page selection registers the given view with HeatTracker again
 * and lays it out again.
 */
package com.ralsavex.zpm.zpmheat

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.heat.tracker.HeatTracker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PageSelectedListener(private val scrollView: View) : ViewPager.OnPageChangeListener {
    companion object {
        @JvmField
        var changeQuickRedirect : ChangeQuickRedirect? = null
    }

    /**
     * Scroll state and offsets are ignored, so only a selected page triggers tracking.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float,
                                positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 33333, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        // If a supported patch is present, it replaces the tracking call.
        if(proxyResult.isSupported) return

        HeatTracker.onViewAttached(HeatTracker, scrollView)
        scrollView.requestLayout()
    }

}
