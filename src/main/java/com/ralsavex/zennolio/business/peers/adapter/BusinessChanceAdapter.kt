package com.ralsavex.zennolio.business.peers.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemHorizontalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemVerticalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgRound
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceShortImgView
import com.ralsavex.zennolio.business.peers.view.BusinessClickType
import app.callback.PageItemClickListener
import app.peers.item.PeersMultiItem

/**
 * 同行机会列表：按行的 itemType 选卡片样式（PeersItemMapper 按分组给出 7/8/9/10），
 * -1/-2 为附件筛选的空结果行，其余类型用横版单品卡片。
 */
class BusinessChanceAdapter : BusinessChanceBaseAdapter() {

    /**
     * 同行列表的点击监听：与页面点击监听同一回调（数据、位置、点击类型、附加数据）
     */
    interface OnPeersItemClickListener<D, T> : PageItemClickListener<D, T>

    private var mPageType: PeersPageType? = null

    /**
     * 需要单独刷新的内容 id（从详情页返回时按它重新拉取这一条）
     */
    private var mItemContentId: String = ""

    fun setPageType(pageType: PeersPageType?) {
        mPageType = pageType
    }

    fun setOnPeersItemClickListener(listener: OnPeersItemClickListener<PeersMultiItem, BusinessClickType>) {
        setOnPageItemClick(listener)
    }

    fun setItemContentId(contentId: String) {
        mItemContentId = contentId
    }

    fun needNotifyItem(): String = mItemContentId

    /**
     * 切换 position 行的点赞状态与点赞数
     * @param isCancel true: 取消点赞, false: 点赞
     */
    fun setPostApprove(isCancel: Boolean, position: Int) {
        val item = data.getOrNull(position)?.peersDataVo ?: return
        val num = item.thumbsNum ?: return
        item.thumbsNum = if (isCancel) (num.toInt() - 1).toString() else (num.toInt() + 1).toString()
        item.isThumb = !item.isThumb
        notifyItemChanged(position + headerLayoutCount)
    }

    override fun getDefItemViewType(position: Int): Int = getItem(position)?.itemType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val view = when (viewType) {
            -2 -> return createBaseViewHolder(parent, R.layout.item_attach_empty_no_result)
            -1 -> return createBaseViewHolder(parent, R.layout.item_attach_empty_has_result)
            7 -> BusinessChanceLongImgView(context)
            8 -> BusinessChanceLongImgRound(context)
            9 -> BusinessChanceShortImgView(context)
            10 -> BusinessChanceItemVerticalView(context)
            else -> BusinessChanceItemHorizontalView(context)
        }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: PeersMultiItem?) {
        val position = helper.layoutPosition - headerLayoutCount
        val data = item?.peersDataVo
        val itemType = item?.itemType
        when (val view = helper.itemView) {
            is BusinessChanceLongImgView -> {
                view.onItemClick = onItemClick
                view.fillData(data, position, itemType)
            }
            is BusinessChanceLongImgRound -> {
                view.onItemClick = onItemClick
                view.fillData(data, position, itemType)
            }
            is BusinessChanceShortImgView -> {
                view.onItemClick = onItemClick
                view.fillData(data, position, itemType)
            }
            is BusinessChanceItemVerticalView -> {
                view.onItemClick = onItemClick
                view.fillData(data, position, itemType)
            }
            is BusinessChanceItemHorizontalView -> {
                view.onItemClick = onItemClick
                view.fillData(data, position, itemType)
            }
        }
    }
}
