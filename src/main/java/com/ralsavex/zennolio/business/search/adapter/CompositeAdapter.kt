/*
 * Feeds a mixed search result list into a RecyclerView through BaseQuickAdapter, where each
 * CompositeVo carries a CompositeItemType that picks both the item view and its holder.
 * getDefItemViewType turns that type into its ordinal, and onCreateDefViewHolder passes the
 * ordinal to createCompositeViewHolder, which maps it back to a type and builds the matching
 * holder. convert then hands each item to its holder, casting it to the payload type that holder
 * reads. Every holder reports clicks back through the adapter to one optional TrackClickListener.
 * Every method except setOnTrackClickListener first asks PatchProxy, with changeQuickRedirect,
 * whether another body is supported, and if so returns that result instead of running its own.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.fragment.app.Fragment
import i.d0.e.l.callback.TrackClickListener
import app.search.composite.CompositeVo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemHorizontalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceItemVerticalView
import com.ralsavex.zennolio.business.peers.view.BusinessChanceLongImgView
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.business.search.viewholder.BaseCompositeViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeCommodityViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeFindPeerAiViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeFindPeerViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeGroupFooterViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeGroupHeaderViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeLeadsViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeNewPeersViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositePeersViewHolder
import com.ralsavex.zennolio.business.search.viewholder.CompositeQuotationViewHolder
import com.ralsavex.zennolio.business.search.vo.CompositeItemType
import com.ralsavex.zennolio.business.search.vo.CompositeTrackClickType
import com.ralsavex.zennolio.business.search.vo.QuotationVo
import com.ralsavex.zennolio.databinding.ItemCompositeCommodityBinding
import com.ralsavex.zennolio.databinding.ItemCompositeFindPeerAiBinding
import com.ralsavex.zennolio.databinding.ItemCompositeFindPeerBinding
import com.ralsavex.zennolio.databinding.ItemCompositeGroupFooterBinding
import com.ralsavex.zennolio.databinding.ItemCompositeGroupHeaderBinding
import com.ralsavex.zennolio.databinding.ItemCompositeLeadsBinding
import com.ralsavex.zennolio.databinding.ItemCompositePeersBinding
import com.ralsavex.zennolio.databinding.ItemCompositeQuotationBinding

/**
 * The fragment is not used here beyond being passed to every holder it creates, together with this
 * adapter. The list starts as null, which BaseQuickAdapter accepts as an empty list.
 */
class CompositeAdapter(private val mFragment: Fragment) :
    BaseQuickAdapter<CompositeVo<*>?, BaseViewHolder>(null) {
    /**
     * The only click sink for all holders. Holders call the adapter rather than this listener, so
     * it can be set or replaced after holders exist and the next click still reaches the current
     * value.
     */
    private var mOnTrackClickListener: TrackClickListener<CompositeTrackClickType, CompositeVo<*>>? =
        null

    /**
     * Final step of every holder click. A null item is dropped before the listener is checked, and
     * with no listener set the click is silently ignored.
     */
    private fun trackClick(type: CompositeTrackClickType, position: Int, item: CompositeVo<*>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(type, position, item),
                this,
                changeQuickRedirect,
                false,
                10198,
                arrayOf(CompositeTrackClickType::class.java, Int::class.javaPrimitiveType, CompositeVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (item == null) return
        if (mOnTrackClickListener != null) {
            mOnTrackClickListener!!.track(type, position, item)
        }
    }

    // The view type is the ordinal of the item's CompositeItemType, or -1 when it has none.
    public override fun getDefItemViewType(position: Int): Int {
        // Each proxy call passes its own distinct numeric id, the argument values and their
        // classes, and the return class. When isSupported is true, the result replaces this
        // method's work.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(position),
            this,
            changeQuickRedirect,
            false,
            10195,
            arrayOf(Int::class.javaPrimitiveType),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A null item and an item whose itemType is null both give -1. That value later falls
        // through createCompositeViewHolder to the empty default holder.
        val vo: CompositeVo<*>? = getItem(position)
        val itemValue: CompositeItemType? = vo?.itemType
        return itemValue?.ordinal ?: -1
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            10199,
            arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType),
            BaseViewHolder::class.java
        )
        if (result.isSupported) {
            return result.result as BaseViewHolder
        }
        // Kept as a separate public method so view holder creation and its click wiring live in
        // one place.
        return createCompositeViewHolder(parent, viewType)
    }

    fun setOnTrackClickListener(onTrackClickListener: TrackClickListener<CompositeTrackClickType, CompositeVo<*>>?) {
        mOnTrackClickListener = onTrackClickListener
    }

    /**
     * Dispatch goes by the holder's class, not by the item's type. That works because
     * createCompositeViewHolder already paired each type with one holder class. The generic casts
     * are unchecked at runtime, so a payload of the wrong type surfaces only when the holder reads
     * its data. A holder that matches no branch, such as the default one, receives nothing.
     */
    public override fun convert(holder: BaseViewHolder, item: CompositeVo<*>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(holder, item),
                this,
                changeQuickRedirect,
                false,
                10197,
                arrayOf(BaseViewHolder::class.java, CompositeVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (holder is CompositeGroupHeaderViewHolder) {
            holder.refresh(item as CompositeVo<String>?)
        } else if (holder is CompositeGroupFooterViewHolder) {
            holder.refresh(item as CompositeVo<String>?)
        } else if (holder is CompositeFindPeerViewHolder) {
            holder.refresh(item as CompositeVo<MainCardInfoVo>?)
        } else if (holder is CompositeFindPeerAiViewHolder) {
            holder.refresh(item as CompositeVo<AISearchResultVo>?)
        } else if (holder is CompositePeersViewHolder) {
            holder.refresh(item as CompositeVo<PeersDataVo>?)
        } else if (holder is CompositeNewPeersViewHolder) {
            holder.refresh(item as CompositeVo<PeersDataVo>?)
        } else if (holder is CompositeCommodityViewHolder) {
            holder.refresh(item as CompositeVo<MineGoodsItemVo>?)
        } else if (holder is CompositeLeadsViewHolder) {
            holder.refresh(item as CompositeVo<LeadsVo>?)
        } else if (holder is CompositeQuotationViewHolder) {
            holder.refresh(item as CompositeVo<QuotationVo>?)
        }
    }

    /**
     * Builds the holder for one view type and attaches a click listener that routes back into
     * trackClick. Binding-based holders inflate with attachToParent false, because RecyclerView
     * adds the view to the parent itself.
     */
    fun createCompositeViewHolder(parent: ViewGroup, viewType: Int): BaseCompositeViewHolder<*> {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(parent, viewType),
            this,
            changeQuickRedirect,
            false,
            10196,
            arrayOf(ViewGroup::class.java, Int::class.javaPrimitiveType),
            BaseCompositeViewHolder::class.java
        )
        if (result.isSupported) {
            return result.result as BaseCompositeViewHolder<*>
        }
        // Reverses getDefItemViewType. An item typed with the entry at ordinal 3 is given view
        // type 3, and entries.getOrNull(3) returns that same entry. Both directions read the same
        // enum order, so reordering entries keeps them paired. Negative or out-of-range values
        // such as -1 give null instead of throwing.
        val itemType: CompositeItemType? = CompositeItemType.entries.getOrNull(viewType)
        // The when covers every enum entry plus null, so it is exhaustive and always yields a
        // holder.
        val vh: BaseCompositeViewHolder<*> = when (itemType) {
            CompositeItemType.GROUP_HEADER -> CompositeGroupHeaderViewHolder(
                mFragment,
                this,
                ItemCompositeGroupHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CompositeItemType.GROUP_FOOTER -> CompositeGroupFooterViewHolder(
                mFragment,
                this,
                ItemCompositeGroupFooterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CompositeItemType.FIND_PEER -> CompositeFindPeerViewHolder(
                mFragment,
                this,
                ItemCompositeFindPeerBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CompositeItemType.FIND_PEER_AI_SEARCH_RESULT -> CompositeFindPeerAiViewHolder(
                mFragment,
                this,
                ItemCompositeFindPeerAiBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            CompositeItemType.PEERS -> CompositePeersViewHolder(
                mFragment,
                this,
                ItemCompositePeersBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
            // PEERS_D and PEERS_A build the same long-image view. PEERS_B uses a horizontal item
            // view and PEERS_C a vertical one, all wrapped in the same holder class. These views
            // are created in code, so they get layout params here that match the parent's width
            // and wrap their own height.
            CompositeItemType.PEERS_D -> CompositeNewPeersViewHolder(mFragment, this,
                BusinessChanceLongImgView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })

            CompositeItemType.PEERS_A -> CompositeNewPeersViewHolder(mFragment, this,
                BusinessChanceLongImgView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            CompositeItemType.PEERS_B -> CompositeNewPeersViewHolder(mFragment, this,
                BusinessChanceItemHorizontalView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            CompositeItemType.PEERS_C -> CompositeNewPeersViewHolder(mFragment, this,
                BusinessChanceItemVerticalView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                })
            CompositeItemType.COMMODITY -> CompositeCommodityViewHolder(
                mFragment,
                this,
                ItemCompositeCommodityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            CompositeItemType.LEADS -> CompositeLeadsViewHolder(
                mFragment,
                this,
                ItemCompositeLeadsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CompositeItemType.QUOTATION -> CompositeQuotationViewHolder(
                mFragment,
                this,
                ItemCompositeQuotationBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            // Unknown or missing types get an empty Space view, so a bad item takes up a row
            // without crashing the list.
            null -> DefaultCompositeViewHolder(mFragment, this, Space(parent.context))
        }
        // Set on every holder, including the default one, so each holder can report a click with
        // its position and item.
        vh.setOnTrackClickListener(object : TrackClickListener<CompositeTrackClickType, CompositeVo<*>> {
            override fun track(type: CompositeTrackClickType, position: Int, data: CompositeVo<*>) {
                // Inside this anonymous object, this is the listener and not the adapter.
                // changeQuickRedirect still resolves to the adapter's companion field.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(type, position, data),
                        this,
                        changeQuickRedirect,
                        false,
                        10202,
                        arrayOf(
                            CompositeTrackClickType::class.java,
                            Int::class.javaPrimitiveType,
                            CompositeVo::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                // Calls the adapter's private method, so the null-item and missing-listener checks
                // in trackClick apply to every click.
                trackClick(type, position, data)
            }
        })
        return vh
    }

    /**
     * A single static field shared by every CompositeAdapter instance and by the anonymous click
     * listener. Setting it changes how each proxied method behaves in all of them at once.
     */
    companion object {
        // Robust hot-fix redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
