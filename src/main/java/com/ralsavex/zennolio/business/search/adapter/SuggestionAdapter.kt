/*
 * Displays suggestion strings in a list, each row inflated from ItemSuggestionBinding, with its
 * text passed through TextHighlighter together with the stored keywords. setKeywordList replaces
 * those keywords, and convert reads them each time a row is bound, so only rows bound after the
 * call use the new keywords.
 */
package com.ralsavex.zennolio.business.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util2.TextHighlighter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.databinding.ItemSuggestionBinding

class SuggestionAdapter : BaseQuickAdapter<String, BaseViewHolder>(null) {

    /**
     * Holds the adapter's own copy of the keywords, so later changes to the caller's list do not
     * affect highlighting.
     */
    private val mKeywordList = ArrayList<String>()

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(
            ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    public override fun convert(holder: BaseViewHolder, data: String?) {
        // Only holders of the nested ViewHolder type are filled; any other BaseViewHolder is left
        // untouched.
        when (holder) {
            is ViewHolder -> {
                refresh(holder, data)
            }
        }
    }

    private fun refresh(holder: ViewHolder, data: String?) {
        holder.binding.tvContent.text = TextHighlighter.highlight(data, mKeywordList)
    }

    fun setKeywordList(keywordList: List<String>?) {
        // The list is cleared first, so a null or empty argument leaves no keywords to highlight.
        mKeywordList.clear()
        val isEmpty = keywordList.isNullOrEmpty()
        if (!isEmpty) {
            keywordList?.let { mKeywordList.addAll(it) }
        }
    }

    class ViewHolder(val binding: ItemSuggestionBinding) :
        BaseViewHolder(binding.root)
}
