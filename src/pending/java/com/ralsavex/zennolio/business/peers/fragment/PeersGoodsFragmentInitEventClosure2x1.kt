/*
 * Applies one page of goods results to the fragment's list. The shared PeersGoodsFragment.page
 * value decides whether the list is replaced, appended to, emptied or told that loading has ended.
 */
package com.ralsavex.zennolio.business.peers.fragment

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsVo
import shared.core.util.export.holder.BarStyleHolder

class PeersGoodsFragmentInitEventClosure2x1(
  private val fragment: PeersGoodsFragment
) : Function1<MineGoodsVo, Unit> {

  override fun invoke(vo: MineGoodsVo) {
    fragment.apply {
      // Only the first page ends the pull-to-refresh and scrolls back to the top.
      if (PeersGoodsFragment.page == 1) {
        binding.refreshLayout.finishRefresh()
        scrollToTop()
      }
      // An empty result on page one clears the list and shows the empty view; on a later page it
      // just ends load-more.
      if (BarStyleHolder.array.isEmpty(vo.data)) {
        if (PeersGoodsFragment.page == 1) {
          adapter.setNewData(null)
          adapter.setEmptyView(R.layout.empty_trade_frag, binding.content.recyclerView)
        } else {
          adapter.loadMoreEnd()
        }
      } else {
        // Data is appended only during a load-more past page one. Otherwise the list is replaced,
        // with exposure tracking reset around the swap.
        if (adapter.isLoading && PeersGoodsFragment.page != 1) {
          vo.data?.let { adapter.addData(it) }
        } else {
          trackDataAreaExposure()
          exposureListener?.resetExposure()
          adapter.setNewData(vo.data)
          exposureListener?.layoutReady = true
        }
        setLoadingMoreStatus(vo.hasNext)
      }
    }
  }
}
