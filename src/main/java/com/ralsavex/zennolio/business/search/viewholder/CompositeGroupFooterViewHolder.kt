/*
 * Closes a titled group in the composite search list with a view-all action. It binds no data. A
 * tap on the action tracks a VIEW_ALL click and switches the search result pager to the tab named
 * by the item's tabType.
 */
package com.ralsavex.zennolio.business.search.viewholder

import androidx.fragment.app.Fragment
import app.search.result.CommonSearchResultFinder
import app.search.composite.CompositeVo
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.databinding.ItemCompositeGroupFooterBinding

/**
 * 标题分组脚部
 *
 */
@NBSInstrumented
class CompositeGroupFooterViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeGroupFooterBinding
) : BaseCompositeViewHolder<String>(mFragment, mAdapter, mBinding.root) {

    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    /**
     * Nothing is bound here, so the footer looks the same for every group.
     */
    override fun refresh(item: CompositeVo<String>?) {
    }

    private fun initListener() {
        mBinding.layoutActionViewAll.setOnClickListener {
            onViewAllClick()
        }
    }

    /**
     * The click is tracked first. Then the tab is switched on the result fragment found from
     * mFragment. If no result fragment is found, the ?. call skips the switch, and a null tabType
     * is passed on unchanged.
     */
    private fun onViewAllClick() {
        val realPosition = mRealPosition
        val vo = getItem(realPosition)
        trackClick(CompositeTrackClickType.VIEW_ALL, realPosition, vo)
        CommonSearchResultFinder.findResultFragment(mFragment)?.setCurrentItem(vo?.tabType)
    }

}
