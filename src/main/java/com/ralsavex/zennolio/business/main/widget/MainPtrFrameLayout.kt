/*
 * Hosts the home page pull-to-refresh and stops the ViewPager2 it sits inside from being swiped by
 * the user. On attach it searches upward for that pager, stores it in viewPager and disables its
 * user input, and the search runs only while viewPager is null. Each override first asks
 * PatchProxy, and when the proxy reports isSupported, its result is returned in place of the
 * normal body.
 */
package com.ralsavex.zennolio.business.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout

/**
 * @Description 主页刷新的容器slid
 **/
class MainPtrFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PtrFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so a pager can be set before attach; a preset value skips both the search and the
     * input lock.
     */
    @JvmField
    var viewPager: ViewPager2? = null

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 3122, arrayOf(MotionEvent::class.java), Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onAttachedToWindow() {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3121, arrayOfNulls<Class<*>?>(0), Void.TYPE)
        if (proxy.isSupported) {
            return
        }
        super.onAttachedToWindow()
        if (viewPager == null) {
            viewPager = findViewPager(this)
            viewPager?.isUserInputEnabled = false//禁止ViewPager2的滑动
        }
    }

    private fun findViewPager(v: View): ViewPager2? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(v), this, changeQuickRedirect, false, 3120, arrayOf<Class<*>>(View::class.java), ViewPager2::class.java)
        if (proxy.isSupported) {
            return proxy.result as ViewPager2?
        }
        // Checks v itself first, then each parent in turn; the loop ends at the first ViewPager2,
        // or yields null once a parent is not a View.
        var view: View? = v
        while (view != null) {
            if (view is ViewPager2) {
                return view
            }
            val parent = view.parent
            view = if (parent is View) parent else null
        }
        return null
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect?=null
    }
}
