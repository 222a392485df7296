/*
 * Shows plain strings as single text rows. onCreateDefViewHolder builds the binding-backed
 * ViewHolder that convert expects. refresh then styles each string through HighlightTextHelper.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util2.HighlightTextHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.databinding.ItemOtherMessageBinding

class OtherMessageAdapter : BaseQuickAdapter<String, BaseViewHolder>(null) {
    class ViewHolder(val binding: ItemOtherMessageBinding) : BaseViewHolder(binding.root)

    public override fun convert(holder: BaseViewHolder, item: String?) {
        /**
         * Holders not created by onCreateDefViewHolder are skipped.
         */
        if (holder is ViewHolder) {
            refresh(holder, item)
        }
    }

    private fun refresh(holder: ViewHolder, item: String?) {
        // A null item is passed to the helper unchanged, together with a fixed ARGB colour value.
        holder.binding.tvContent.text = HighlightTextHelper.highlightSeparators(
            item, 0xFFD8D8D8.toInt()
        )
        // This is set on every bind. TextView runs marquee scrolling only while the view is
        // selected, if the layout turns marquee on.
        holder.binding.tvContent.isSelected = true
    }

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ViewHolder(ItemOtherMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
