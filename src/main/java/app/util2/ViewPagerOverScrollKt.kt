/*
 * Turns off over-scroll effects on a ViewPager2 and its direct children: a child that is itself a
 * ViewPager2 is handled recursively, and a RecyclerView child, such as the pager's internal list,
 * gets OVER_SCROLL_NEVER.
 */
package app.util2

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

private var changeQuickRedirect: ChangeQuickRedirect? = null

fun ViewPager2.disableOverScroll() {
    if (PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 13868, arrayOf<Class<*>>(ViewPager2::class.java), Void.TYPE).isSupported) return
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    for (i in 0 until childCount) {
        val view = getChildAt(i)
        if (view is ViewPager2) {
            view.disableOverScroll()
        } else if (view is RecyclerView) {
            view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
    }
}
