/*
 * Shows the AI search result row in the composite search list and reports taps on it. The init
 * block wires the click handler once. refresh runs on each bind and hides the result view unless
 * the data's isShow flag is true. A tap looks up the item at the current mRealPosition and sends
 * an ITEM track event.
 */
package com.ralsavex.zennolio.business.search.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import app.search.composite.CompositeVo
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.business.search.adapter.CompositeAdapter
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.databinding.ItemCompositeFindPeerAiBinding

/**
 * AI大模型搜索结果
 *
 */
class CompositeFindPeerAiViewHolder(
    mFragment: Fragment,
    mAdapter: CompositeAdapter,
    private val mBinding: ItemCompositeFindPeerAiBinding
) : BaseCompositeViewHolder<AISearchResultVo>(mFragment, mAdapter, mBinding.root) {

    init {
        initView()
        initListener()
    }

    private fun initView() {
    }

    private fun initListener() {
        mBinding.aiSearchResult.setTrackSingleClickRunnable {
            val realPosition = mRealPosition
            val vo = getItem(realPosition)
            trackClick(CompositeTrackClickType.ITEM, realPosition, vo)
        }
    }

    override fun refresh(item: CompositeVo<AISearchResultVo>?) {
        val aiSearchResultVo = item?.data
        // Comparing with true turns a null item, null data or null flag into false. For example,
        // item = null leaves the view GONE.
        val isShow = aiSearchResultVo?.isShow == true
        mBinding.aiSearchResult.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            // setData is skipped while the view is hidden, so a hidden row keeps whatever data was
            // last given to it.
            mBinding.aiSearchResult.setData(aiSearchResultVo)
        }
    }

}
