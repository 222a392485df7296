/*
 * Supplies a ViewPager2 with one page per entry in tabList: the page count is the list size, and
 * each page's Fragment comes from the FragmentHolder at that position. Both overrides first call
 * PatchProxy.proxy with changeQuickRedirect and return its result when isSupported is set, running
 * the local logic only otherwise.
 */
package com.ralsavex.module.media.store.picker.business

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import media.editor.ui.FragmentHolder

/**
 *  Description: 媒体选择器适配器
 */
class MediaStorePagerAdapter(activity: FragmentActivity, private val tabList: List<FragmentHolder>) : FragmentStateAdapter(activity) {
    /**
     * changeQuickRedirect starts null and is read by both overrides when they call
     * PatchProxy.proxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun createFragment(position: Int): Fragment {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 21391, arrayOf(Integer.TYPE), Fragment::class.java)
        if (result.isSupported) {
            return result.result as Fragment
        } else {
            // Indexing needs position to be inside tabList, which holds while getItemCount returns
            // tabList.size.
            val fragmentHolder = tabList[position]
            // The holder gets its own PatchProxy check, using FragmentHolder's changeQuickRedirect
            // and no arguments.
            val holderResult: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), fragmentHolder, FragmentHolder.changeQuickRedirect, false, 21483, arrayOfNulls(0), Fragment::class.java)
            if (holderResult.isSupported) {
                return holderResult.result as Fragment
            } else {
                // Reuse the holder's fragment if present, otherwise create one from its class
                return fragmentHolder.fragment ?: fragmentHolder.fragmentClazz.newInstance() as Fragment
            }
        }
    }

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 21390, arrayOfNulls(0), Integer.TYPE)
        return if (result.isSupported) result.result as Int else tabList.size
    }
}
