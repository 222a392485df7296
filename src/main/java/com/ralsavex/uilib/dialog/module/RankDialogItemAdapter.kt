/*
 * Shows a nullable list of rank items in a RecyclerView, one card per item with image, name and
 * description, and reports taps to an optional listener. RecyclerView calls onCreateViewHolder,
 * which hands off to createRankViewHolder to inflate the card. It then calls onBindViewHolder,
 * which casts the holder to RankViewHolder and passes it to the typed overload. Each method first
 * calls PatchProxy with changeQuickRedirect. When the call is reported as supported, the method
 * returns the proxy's result and skips its own body.
 */
package com.ralsavex.uilib.dialog.module

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.uilib.image.ZZSimpleDraweeView
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView

import app.res4.ResourceIds
import app.common.ui.ResourceLayouts
import app.image.fresco.FrescoImageUtils

@NBSInstrumented
class RankDialogItemAdapter(
        private val rankItems: List<B2CNewMediaRankDialog.DialogParams.RankItemVo>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each click lambda reads this field when the tap happens, not when the row is bound, so
     * replacing or clearing it also affects rows that are already bound.
     */
    private var onClickListener: OnItemClickListener2? = null

    override fun getItemCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect,
                false, 29689, arrayOf<Class<*>>(), Int::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // A null list yields zero rows, so the adapter can exist before data arrives; a list of 3
        // items gives 3 rows.
        return if (rankItems != null) {
            rankItems.size
        } else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Tags the holder with its position for the instrumentation agent before the proxy can
        // return early.
        NBSActionInstrumentation.setRowTagForList(holder, position)
        if (PatchProxy.proxy(
                        arrayOf<Any?>(holder, position), this, changeQuickRedirect,
                        false, 29693, arrayOf<Class<*>>(RecyclerView.ViewHolder::class.java, Int::class.javaPrimitiveType!!), Void.TYPE
                ).isSupported
        ) {
            return
        }
        // The cast holds for holders built by createRankViewHolder; a holder returned by a
        // supported proxy must also be a RankViewHolder.
        onBindViewHolder(holder as RankViewHolder, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(viewGroup, viewType), this, changeQuickRedirect,
                false, 29692, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!), RecyclerView.ViewHolder::class.java
        )
        // The body ignores viewType, so every row uses the same card layout.
        return if (result.isSupported) result.result as RecyclerView.ViewHolder else createRankViewHolder(viewGroup, viewType)
    }

    fun setOnClickListener(onClickListener: OnItemClickListener2?) {
        this.onClickListener = onClickListener
    }

    /**
     * When the list is null or the item at position is null, nothing is set on the holder, so a
     * reused holder keeps its earlier views and click listener.
     */
    fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        if (PatchProxy.proxy(
                        arrayOf<Any?>(holder, position), this, changeQuickRedirect,
                        false, 29690, arrayOf<Class<*>>(RankViewHolder::class.java, Int::class.javaPrimitiveType!!), Void.TYPE
                ).isSupported
        ) {
            return
        }
        if (rankItems != null) {
            val rankItemVo: B2CNewMediaRankDialog.DialogParams.RankItemVo? = rankItems[position]
            if (rankItemVo != null) {
                // The image URL passes through getResizedUrl before loading, and it loads without
                // animation.
                FrescoImageUtils.loadImageWithoutAnimation(holder.rankImg, FrescoImageUtils.getResizedUrl(rankItemVo.rankImg, 0))
                holder.rankName.text = rankItemVo.rankName
                holder.rankDesc.text = rankItemVo.rankDesc
                // Each bind installs a new listener that captures this bind's position and item,
                // so a tap reports the index from bind time.
                holder.itemView.setOnClickListener { v: View? ->
                    NBSActionInstrumentation.onClickEventEnter(v)
                    // The proxy gets a null target and receives the adapter as an argument; when
                    // it is supported, the exit hook still runs so enter and exit calls stay
                    // paired.
                    if (PatchProxy.proxy(
                                    arrayOf<Any?>(this@RankDialogItemAdapter, holder, position, rankItemVo, v), null,
                                    changeQuickRedirect, true, 29691, arrayOf<Class<*>>(
                                    RankDialogItemAdapter::class.java,
                                    RankViewHolder::class.java, Int::class.javaPrimitiveType!!, B2CNewMediaRankDialog.DialogParams.RankItemVo::class.java, View::class.java
                            ), Void.TYPE
                            ).isSupported
                    ) {
                        NBSActionInstrumentation.onClickEventExit()
                        return@setOnClickListener
                    }
                    // Click tracking runs first, then the listener. A null listener skips only the
                    // callback, not the tracking or the exit hook.
                    AutoTrackClick.autoTrackOnClick(v)
                    onClickListener?.onItemClick(holder.itemView, position, rankItemVo)
                    NBSActionInstrumentation.onClickEventExit()
                }
            }
        }
    }

    fun createRankViewHolder(viewGroup: ViewGroup, viewType: Int): RankViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(viewGroup, viewType), this, changeQuickRedirect,
                false, 29688, arrayOf<Class<*>>(ViewGroup::class.java, Int::class.javaPrimitiveType!!), RankViewHolder::class.java
        )
        // The parent supplies the layout params, and attachToRoot is false because RecyclerView
        // attaches item views itself.
        return if (result.isSupported) result.result as RankViewHolder else RankViewHolder(LayoutInflater.from(viewGroup.context).inflate(
                ResourceLayouts.item_rank_card, viewGroup, false))
    }

    /**
     * Looks up the three child views once per holder, so repeated binds reuse them instead of
     * searching the view tree again.
     */
    class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankName: ExcludeFontPaddingTextView
        val rankImg: ZZSimpleDraweeView
        val rankDesc: ExcludeFontPaddingTextView

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        init {
            rankName = itemView.findViewById(ResourceIds.rank_name)
            rankImg = itemView.findViewById(ResourceIds.rank_img)
            rankDesc = itemView.findViewById(ResourceIds.rank_desc)
        }
    }

    interface OnItemClickListener2 {
        /**
         * adapterPosition is the position captured at bind time, and the item may be null only if
         * a caller passes null.
         */
        abstract fun onItemClick(view: View, adapterPosition: Int, rankItemVo: B2CNewMediaRankDialog.DialogParams.RankItemVo?)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
