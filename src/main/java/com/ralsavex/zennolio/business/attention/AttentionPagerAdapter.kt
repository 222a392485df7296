/*
 * Supplies the attention pager's pages, one for each TabIndex entry: a followed-commodity goods
 * page and a followed-peers page, both created in their FOLLOW mode.
 */
package com.ralsavex.zennolio.business.attention

import androidx.fragment.app.Fragment
import com.ralsavex.zennolio.business.base.config.CommodityPageType
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.commodity.fragment.PeersGoodsFragment
import com.ralsavex.zennolio.business.peers.fragment.PeersFragment
import com.ralsavex.zennolio.common.adapter.FragmentViewPagerAdapter

/**
 * ---------------------------------------------------------------------------------------------
 * Description: 关注 ViewPager
 * ---------------------------------------------------------------------------------------------
 */
class AttentionPagerAdapter(fragment: AttentionFragment) : FragmentViewPagerAdapter(fragment) {

    override fun getItemCount(): Int = AttentionFragment.TabIndex.entries.size

    override fun createFragment(position: Int): Fragment {
        // Positions index TabIndex entries in declaration order, so position 0 gives the first
        // entry; getOrNull turns any position outside the entries into null, which yields an empty
        // plain Fragment instead of an exception.
        return when (AttentionFragment.TabIndex.entries.getOrNull(position)) {
            AttentionFragment.TabIndex.COMMODITY -> PeersGoodsFragment.newInstance(CommodityPageType.FOLLOW)
            AttentionFragment.TabIndex.PEERS -> PeersFragment.newInstance(PeersPageType.FOLLOW)
            null -> Fragment()
        }

    }
}
