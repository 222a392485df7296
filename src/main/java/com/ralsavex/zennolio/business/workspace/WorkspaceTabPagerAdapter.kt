/*
 * Builds workspace pages from WorkspaceFragment.TabIndex: the page count is the number of entries,
 * and each position maps to the entry with that ordinal.
 */
package com.ralsavex.zennolio.business.workspace

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.im.IMFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

/**
 * 工作台Tab页适配器，页面由[WorkspaceFragment.TabIndex]决定
 */
class WorkspaceTabPagerAdapter(
    fragment: WorkspaceFragment,
) : FragmentViewPagerAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        // getOrNull turns an out-of-range position into the null branch, which yields an empty
        // Fragment. The when must stay exhaustive, so a new TabIndex entry needs its own branch
        // here.
        return when (WorkspaceFragment.TabIndex.entries.getOrNull(position)) {
            WorkspaceFragment.TabIndex.IM -> {
                IMFragment()
            }
            null -> {
                Fragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return WorkspaceFragment.TabIndex.entries.size
    }
}
