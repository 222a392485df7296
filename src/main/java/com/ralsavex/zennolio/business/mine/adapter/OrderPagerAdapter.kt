/*
 * Supplies tabCount pages to a ViewPager2, each page a MineClueFragment.
 */
package com.ralsavex.zennolio.business.mine.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ralsavex.zennolio.business.mine.fragment.MineClueFragment

/**
 * 订单列表页 ViewPager2 适配器
 */
class OrderPagerAdapter(
    fragment: Fragment,
    private val tabCount: Int,
    val higerfromsearchId: String,
    val type: String,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabCount

    override fun createFragment(position: Int): Fragment {
        // position is not used, so every page is built with the same type and search id.
        return MineClueFragment.newInstance(type, higerfromsearchId, true)
    }
}
