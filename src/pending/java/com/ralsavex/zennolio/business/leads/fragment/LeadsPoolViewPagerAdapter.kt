/*
 * Builds one LeadsFragment per TabIndex entry, in enum order, from that entry's pageType, and
 * reports the entry count as the page count.
 */
package com.ralsavex.zennolio.business.leads.fragment

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

/**
 * LeadsPool ViewPager适配器
 */
class LeadsPoolViewPagerAdapter(fragment: LeadsPoolFragment) : FragmentViewPagerAdapter(fragment) {
    override fun createFragment(position: Int): Fragment {
        // A position with no matching entry gets a blank Fragment instead of an exception.
        return LeadsPoolFragment.TabIndex.entries.getOrNull(position)?.let { tab ->
            LeadsFragment.newInstance(tab.pageType)
        } ?: Fragment()
    }

    override fun getItemCount() = LeadsPoolFragment.TabIndex.entries.size
}
