/*
 * Shows a group title in the composite search list by writing the item's String data into tvTitle.
 * It has no click handling.
 */
package com.ralsavex.zennolio.business.search.viewholder

import androidx.fragment.app.Fragment
import app.search.composite.CompositeVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.databinding.ItemCompositeGroupHeaderBinding

/**
 * 标题分组头部
 *
 */
class CompositeGroupHeaderViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeGroupHeaderBinding
) : BaseCompositeViewHolder<String>(mFragment, mAdapter, mBinding.root) {

    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    private fun initListener() {
    }

    /**
     * A null item or null data sets the text to null, which clears any title left over from an
     * earlier bind.
     */
    override fun refresh(item: CompositeVo<String>?) {
        val vo = item?.data
        mBinding.tvTitle.text = vo
    }


}
