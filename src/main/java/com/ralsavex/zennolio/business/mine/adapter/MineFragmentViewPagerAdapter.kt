/*
 * Serves a fixed list of fragments to a ViewPager2 page by page, one page per fragment. The list
 * is copied once at construction. Page count and page content both come from that copy, so later
 * changes to the caller's list are not picked up.
 */
package com.ralsavex.zennolio.business.mine.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class MineFragmentViewPagerAdapter(
    fragment: Fragment,
    fragmentList: List<Fragment>
) : FragmentStateAdapter(fragment) {

    /**
     * Declared before the init block, so it already exists when init fills it from the constructor
     * argument of the same name.
     */
    private val fragmentList: MutableList<Fragment> = ArrayList()

    override fun createFragment(position: Int): Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(position),
            this,
            changeQuickRedirect,
            false,
            7261,
            arrayOf(Int::class.java),
            Fragment::class.java
        )
        if (result.isSupported) {
            return result.result as Fragment
        }
        // Returns the instance passed in at construction rather than building a new one. The
        // position must be below getItemCount or the lookup throws.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            7262,
            arrayOf<Class<*>>(),
            Int::class.java
        )
        if (result.isSupported) {
            return result.result as Int
        }
        return fragmentList.size
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // this. is needed here because the constructor parameter shadows this field.
        this.fragmentList.clear()
        this.fragmentList.addAll(fragmentList)
    }
}
