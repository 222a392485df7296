/*
 * Supplies the pages of the home screen's pager, one fragment per HomePageFragment.TabIndex entry,
 * so the page count and page order both follow that enum's declaration order. Each override first
 * hands its arguments to PatchProxy.proxy. When that result reports isSupported, its value is
 * returned; otherwise the local logic runs.
 */
package com.ralsavex.zennolio.business.findpeer

import androidx.fragment.app.Fragment
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.commodity.fragment.PeersGoodsFragment
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.peers.fragment.PeersFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

class HomePageViewPagerAdapter(fragment: HomePageFragment) : FragmentViewPagerAdapter(fragment) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun createFragment(position: Int): Fragment {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, changeQuickRedirect, false, 4674, arrayOf(Integer.TYPE), Fragment::class.java)
        val fragment = if (result.isSupported) {
            result.result as Fragment
        } else {
            // getOrNull maps a position to the tab with that ordinal. A position outside 0 until
            // entries.size gives null and an empty Fragment() instead of throwing: with the three
            // tabs listed here, position 3 takes the null branch.
            when (HomePageFragment.TabIndex.entries.getOrNull(position)) {
                HomePageFragment.TabIndex.FIND_PEER -> FindPeerFragment.newInstance(FindPeerPageType.RECOMMEND)
                HomePageFragment.TabIndex.COMMODITY -> PeersGoodsFragment.newInstance(CommodityPageType.RECOMMEND)
                HomePageFragment.TabIndex.PEERS -> PeersFragment.newInstance(PeersPageType.RECOMMEND)
                null -> Fragment()
            }
        }
        return fragment
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 4675, arrayOf(), Integer.TYPE)
        val itemCount = if (!result.isSupported) {
            // Because the count equals the enum size, every position below the count maps to a tab
            // in createFragment.
            HomePageFragment.TabIndex.entries.size
        } else {
            result.result as Int
        }
        return itemCount
    }
}
