/*
 * Backs a ViewPager2 with a list of already built HeroBaseFragment instances rather than creating
 * fragments on demand. Each page's id is its fragment's hashCode, and containsItem checks that id
 * against the current list, so after setData swaps the list the state adapter can tell which old
 * pages are gone. setData ignores null or empty input.
 */
package com.ralsavex.zennolio.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment

abstract class ZennoLioBaseViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private var mFragments: List<HeroBaseFragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        // A position past the end yields a blank Fragment instead of throwing.
        return if (mFragments.isEmpty() || position >= mFragments.size) {
            Fragment()
        } else {
            mFragments[position]
        }
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun getItemId(position: Int): Long {
        // A fragment whose hashCode is -5 gets item id -5L.
        return mFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        // True when at least one fragment in the current list produces this id.
        return mFragments.count { it.hashCode().toLong() == itemId } != 0
    }

    fun setData(list: List<HeroBaseFragment>?) {
        // Null or empty keeps the previous fragments, so the pager cannot be emptied through this
        // method.
        if (list.isNullOrEmpty()) {
            return
        }
        this.mFragments = list
        notifyDataSetChanged()
    }
}
