/*
 * Supplies a pager with one fragment per entry of ClueListActivity.TabIndex, each built from its
 * tab value and the host activity's intent extras. Both methods first ask PatchProxy, keyed by
 * changeQuickRedirect and a method number, whether a patch handles the call, and return the
 * patch's result if it does.
 */
package com.ralsavex.zennolio.business.leads.activity

import androidx.fragment.app.Fragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.leads.fragment.ClueListFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

class ClueListPagerAdapter(
    private val activity: ClueListActivity
) : FragmentViewPagerAdapter(activity) {

    override fun getItemCount(): Int {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(),
            this,
            changeQuickRedirect,
            false,
            5549,
            arrayOf(),
            Int::class.java
        )
        return if (patchRet.isSupported) {
            patchRet.result as Int
        } else ClueListActivity.TabIndex.entries.size
    }

    override fun createFragment(position: Int): Fragment {
        val patchRet = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            5548,
            arrayOf(Int::class.javaPrimitiveType!!),
            Fragment::class.java
        )
        if (patchRet.isSupported) {
            return patchRet.result as Fragment
        }
        // A position past the TabIndex entries yields a blank Fragment instead of throwing; if
        // TabIndex had three entries, position 3 would get an empty page.
        val tabIndex = ClueListActivity.TabIndex.entries.getOrNull(position) ?: return Fragment()
        return ClueListFragment.newInstance(tabIndex, activity.intent?.extras)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
