/*
 * Supplies ViewPager2 pages from a mutable fragment list, using each fragment's hash code as its
 * item id so that createFragment, getItemId and containsItem all match against the same list.
 */
package com.ralsavex.zennolio.business.clue.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralsavex.zennolio.base.fragment.HeroBaseFragment

/**
 * ViewPage2的基类Adapter
 */
abstract class HeroBaseViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
      FragmentStateAdapter(fragmentManager, lifecycle) {

    var fragments = mutableListOf<HeroBaseFragment>()

    override fun createFragment(position: Int): Fragment {
        // An out-of-range position gets an empty placeholder Fragment instead of throwing.
        return if (fragments.isNotEmpty() && position < fragments.size) {
            fragments[position]
        } else {
            Fragment()
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * This matches ids by hash code, like getItemId, so a fragment dropped from the list reports
     * false.
     */
    override fun containsItem(itemId: Long): Boolean {
        fragments.forEach {
            if (itemId == it.hashCode().toLong()) {
                return true
            }
        }
        return false
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }
}
