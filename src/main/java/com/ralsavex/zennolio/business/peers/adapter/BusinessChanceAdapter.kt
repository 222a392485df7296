/*
 * Picks each row's card style from its itemType and binds it. getDefItemViewType returns the type.
 * onCreateDefViewHolder turns type -2, -1, 3 or 6 into an XML-layout holder and any other type
 * into a card view built in code. convert then sends types 3 and 6 to bindAdvance and bindBanner,
 * and gives the other cards the adapter's onItemClick plus their data. Every position passed on is
 * a data index, with headerLayoutCount removed. The page type from setPageType only reaches the
 * nested recommend-user adapter.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemHorizontalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemVerticalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgRound
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceShortImgView
import com.ralsavex.zennolio.business.peers.view.BusinessClickType
import app.callback.DataItem
import app.callback.ItemClickListener
import app.callback.PageItemClickListener
import app.lib.hero.common.listener.OnItemClickTypeListener
import app.peers.item.PeersMultiItem
import app.util2.ImageUrlUtils

/**
 * 同行机会列表：按行的 itemType 选卡片样式（PeersItemMapper 按分组给出 7/8/9/10），
 * -1/-2 为附件筛选的空结果行，3 为推荐用户行（advertisementList，PeerAdvanceAdapter），6 为 banner，
 * 其余类型用横版单品卡片。推荐用户的头像/关注与 banner 的点击交给 OnItemClickTypeListener。
 */
class BusinessChanceAdapter : BusinessChanceBaseAdapter() {

    /**
     * 同行列表的点击监听：与页面点击监听同一回调（数据、位置、点击类型、附加数据）
     */
    interface OnPeersItemClickListener<D, T> : PageItemClickListener<D, T>

    /**
     * Null until setPageType is called; bindAdvance then falls back to RECOMMEND.
     */
    private var mPageType: PeersPageType? = null

    /**
     * 需要单独刷新的内容 id（从详情页返回时按它重新拉取这一条）
     */
    private var mItemContentId: String = ""

    fun setPageType(pageType: PeersPageType?) {
        mPageType = pageType
    }

    /**
     * 推荐用户行与 banner 行的点击监听（点击类型 PeersItemClickType）
     */
    private var mItemClickTypeListener: OnItemClickTypeListener? = null

    fun setOnItemClickTypeListener(listener: OnItemClickTypeListener?) {
        mItemClickTypeListener = listener
    }

    fun setOnPeersItemClickListener(listener: OnPeersItemClickListener<PeersMultiItem, BusinessClickType>) {
        // The peers listener is stored through the base adapter's page-click setter; the interface
        // adds no methods of its own.
        setOnPageItemClick(listener)
    }

    fun setItemContentId(contentId: String) {
        mItemContentId = contentId
    }

    /**
     * Returns whatever setItemContentId last stored, or an empty string if it was never set;
     * nothing in this class clears it.
     */
    fun needNotifyItem(): String = mItemContentId

    /**
     * 切换 position 行的点赞状态与点赞数
     * @param isCancel true: 取消点赞, false: 点赞
     */
    fun setPostApprove(isCancel: Boolean, position: Int) {
        // An out-of-range position, or a row without peersDataVo, returns without any change.
        val item = data.getOrNull(position)?.peersDataVo ?: return
        // A null count also returns early, so isThumb is not flipped either.
        val num = item.thumbsNum ?: return
        // The count is kept as text: "12" becomes "11" when cancelling and "13" otherwise.
        item.thumbsNum = if (isCancel) (num.toInt() - 1).toString() else (num.toInt() + 1).toString()
        // Flipped on its own, whatever isCancel says.
        item.isThumb = !item.isThumb
        // Turns the data index back into an adapter position; with one header, data row 4
        // refreshes adapter row 5.
        notifyItemChanged(position + headerLayoutCount)
    }

    /**
     * A missing item gives type 0, which falls to the horizontal card in onCreateDefViewHolder.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position)?.itemType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        // The XML-backed types return their holder at once; only the code-built cards reach the
        // layout-params step below.
        val view = when (viewType) {
            -2 -> return createBaseViewHolder(parent, R.layout.item_attach_empty_no_result)
            -1 -> return createBaseViewHolder(parent, R.layout.item_attach_empty_has_result)
            3 -> return createBaseViewHolder(parent, R.layout.item_peers_advance)
            6 -> return createBaseViewHolder(parent, R.layout.item_peers_banner)
            7 -> BusinessChanceLongImgView(context)
            8 -> BusinessChanceLongImgRound(context)
            9 -> BusinessChanceShortImgView(context)
            10 -> BusinessChanceItemVerticalView(context)
            else -> BusinessChanceItemHorizontalView(context)
        }
        // Views built in code have no layout params, so each card gets full width and its own
        // height.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: PeersMultiItem?) {
        // layoutPosition counts the header rows, so subtract them; with one header, layout
        // position 3 is data row 2.
        val position = helper.layoutPosition - headerLayoutCount
        val data = item?.peersDataVo
        val itemType = item?.itemType
        // A null item skips the special rows and falls to the view dispatch with null data.
        if (item != null) {
            when (item.itemType) {
                3 -> return bindAdvance(helper, item, position)
                6 -> return bindBanner(helper, item, position)
            }
        }
        // Binds by the view class created for this holder; the -1/-2 layouts match no branch and
        // get no data here.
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

    /**
     * 推荐用户行：标题与用户列表；用户的头像点击、关注点击报给页面（AD_AVATAR_CLICK / AD_FOLLOW_CLICK）
     */
    private fun bindAdvance(helper: BaseViewHolder, item: PeersMultiItem, position: Int) {
        val data = item.peersDataVo
        // Both branches set the text, so a recycled holder never keeps the previous row's title.
        if (!data?.advertisementTitle.isNullOrBlank()) {
            helper.getView<TextView>(R.id.tv_advance_title).text = data?.advertisementTitle
        } else {
            helper.getView<TextView>(R.id.tv_advance_title).text = ""
        }
        val advanceRv = helper.getView<RecyclerView>(R.id.rl_banner)
        // A fresh layout manager and adapter are made on every bind, so a recycled holder carries
        // nothing from the row it showed before.
        advanceRv.layoutManager = LinearLayoutManager(helper.itemView.context)
        val advanceAdapter = PeerAdvanceAdapter(mPageType ?: PeersPageType.RECOMMEND, position)
        advanceAdapter.onItemClick = object : ItemClickListener {
            override fun onItemClick(ad: DataItem?, index: Int?, type: Int?) {
                // Only the follow type maps to AD_FOLLOW_CLICK; any other value, null included, is
                // reported as an avatar click.
                val clickType = if (type == PeerAdvanceAdapter.CLICK_TYPE_FOLLOW) {
                    PeersItemClickType.AD_FOLLOW_CLICK
                } else {
                    PeersItemClickType.AD_AVATAR_CLICK
                }
                // When the nested adapter gives no index, the outer row's data position is
                // reported instead.
                mItemClickTypeListener?.onItemClick(clickType, index ?: position, item, ad)
            }
        }
        advanceRv.adapter = advanceAdapter
        advanceAdapter.setNewData(data?.advertisementList)
    }

    /**
     * banner 行：展示 banner 图，点击报给页面（BANNER_CLICK）
     */
    private fun bindBanner(helper: BaseViewHolder, item: PeersMultiItem, position: Int) {
        val banner = helper.getView<SimpleDraweeView>(R.id.zz_banner)
        ImageUrlUtils.loadImage(banner, item.peersDataVo?.banner?.imageUrl)
        // The listener captures the data position at bind time and passes no extra data.
        banner.setOnClickListener {
            mItemClickTypeListener?.onItemClick(PeersItemClickType.BANNER_CLICK, position, item, null)
        }
    }
}
