/*
 * Shows a list of ClueVo rows, each with a title that may carry a GIF, a highlighted subtitle,
 * label chips, a status prefix, a price and a match time. Row taps go to onItemClick with
 * CLICK_CLUE_LIST_ITEM. The send button first reports CLICK_CLUE_LIST_SEND, then returns the item
 * as JSON to the hosting activity and finishes it. convert binds only holders of the inner
 * ViewHolder type, which onCreateDefViewHolder always creates. Recycling a row stops its GIF.
 */
package com.ralsavex.zennolio.business.leads.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import app.callback.ItemClickListener
import app.util2.DensityUtils
import app.util2.HighlightTextHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.ralsavex.zennolio.business.leads.vo.ClueVo
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelType
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPublishType
import com.ralsavex.zennolio.common.vo.GifTextData
import com.ralsavex.zennolio.databinding.ItemClueListBinding

class ClueListAdapter(private val mFragment: Fragment) :
    BaseQuickAdapter<ClueVo, BaseViewHolder>(null) {

    companion object {
        /**
         * These codes are passed as the third argument to onItemClick, so one listener can tell a
         * row tap from a send tap.
         */
        const val CLICK_CLUE_LIST_ITEM = 70000
        const val CLICK_CLUE_LIST_SEND = 70001
    }

    var onItemClick: ItemClickListener? = null

    /**
     * The SKU label always comes first, as BESTSELLING, followed by each non-blank
     * machine-condition entry as NORMAL. For example, skuLabel "A" with entries ["B", " ", null]
     * gives two labels, A then B.
     */
    private fun handleMachineConditionLabel(holder: ViewHolder, data: ClueVo?) {
        val skuLabel = data?.skuLabel
        val machineList = data?.machineConditionLabel
        val labelList = mutableListOf<LeadsLabelVo>()
        if (!skuLabel.isNullOrBlank()) {
            labelList.add(LeadsLabelVo(skuLabel, LeadsLabelType.BESTSELLING.value))
        }
        if (!machineList.isNullOrEmpty()) {
            machineList.forEach {
                if (!it.isNullOrBlank()) {
                    labelList.add(LeadsLabelVo(it, LeadsLabelType.NORMAL.value))
                }
            }
        }
        // The view is hidden when the list is empty, because setLabels is then skipped and a
        // reused row would otherwise still show the labels it had before.
        holder.binding.machineList.isGone = labelList.isEmpty()
        if (labelList.isNotEmpty()) {
            holder.binding.machineList.setLabels(labelList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refresh(holder: ViewHolder, data: ClueVo?) {
        val context = holder.itemView.context
        holder.binding.tvTitle.fillData(
            GifTextData(
                data?.finenessName,
                data?.clueTitle,
                data?.publishTypeGifPicUrl,
                data?.getCluePublishType() == LeadsPublishType.PRECISION,
                DensityUtils.dpFloatToPx(14f)
            )
        )
        holder.binding.tvSubtitle.text =
            HighlightTextHelper.highlightText(data?.clueSubTitle)

        handleMachineConditionLabel(holder, data)

        // This view is hidden on every bind, so content left on a reused row never shows.
        holder.binding.spanInfo.isGone = true
        holder.binding.tvPricePrefix.text = data?.getStatusDesc()
        holder.binding.tvPrice.text = data?.matchPriceStr
        // 优先使用后台下发的匹配时间
        val time = data?.timeDesc
            ?: "匹配时间：" + data?.matchTime
        holder.binding.tvTime.text = time

        // The listener is set again on each bind, so it captures the current data. The position is
        // read when the tap happens.
        holder.itemView.setOnClickListener {
            onItemClick?.onItemClick(
                data,
                holder.layoutPosition,
                CLICK_CLUE_LIST_ITEM
            )
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemClueListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun convert(holder: BaseViewHolder, data: ClueVo?) {
        if (holder is ViewHolder) {
            refresh(holder, data)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            holder.binding.tvTitle.stopGif()
        }
    }

    inner class ViewHolder(val binding: ItemClueListBinding) :
        BaseViewHolder(binding.root) {

        /**
         * The send listener is attached once per holder. The item is looked up at tap time from
         * bindingAdapterPosition instead of being captured at bind time.
         */
        init {
            initListener()
        }

        private fun initListener() {
            binding.layoutActionSend.setOnClickListener {
                onSendClick()
            }
        }

        private fun onSendClick() {
            // Nothing happens if the fragment has no activity or no item exists at the current
            // position.
            val activity = mFragment.activity ?: return
            val item = this@ClueListAdapter.getItem(bindingAdapterPosition) ?: return
            onItemClick?.onItemClick(
                item,
                bindingAdapterPosition,
                CLICK_CLUE_LIST_SEND
            )
            // The listener has already been notified at this point. The result carries the item
            // serialized by Gson under the key "clue".
            val intent = Intent()
            intent.putExtra("clue", Gson().toJson(item))
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
