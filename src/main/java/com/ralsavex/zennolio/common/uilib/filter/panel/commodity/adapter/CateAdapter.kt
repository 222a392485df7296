/*
 * Binds category labels for a filter list. The row at selectPos gets bold text and a visible
 * indicator. Each row also shows a badge with the number of selected items whose cateId matches
 * that category. selectPos and selectedProvider are plain fields, so the list must be refreshed
 * after either one changes.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.util2.CountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuCateLabelVo
import filter.panel.commodity.search.PanGuSearchResult

class CateAdapter : BaseQuickAdapter<PanGuCateLabelVo, BaseViewHolder>(R.layout.item_filter_cate) {

    var selectPos = 0

    var selectedProvider: PanGuSearchResult? = null

    /**
     * Returns null when selectPos does not index into data.
     */
    val selectedPosVo: PanGuCateLabelVo?
        get() = data.getOrNull(selectPos)

    /** Counts the selected items that belong to the given category. */
    private fun getSelectedCount(cateVo: PanGuCateLabelVo): Int {
        var count = 0
        // Without a provider or its searchBackVo the count stays 0. Unlike the brand count, no
        // category or brand filter applies here.
        selectedProvider?.searchBackVo?.let { vo ->
            count = vo.itemList.count { cateVo.id == it.cateId }
        }
        return count
    }

    override fun convert(helper: BaseViewHolder, cateLabelVO: PanGuCateLabelVo) {
        val categoryText = helper.getView<TextView>(R.id.cate_name)
        val indicator = helper.getView<View>(R.id.cate_indicator)
        categoryText.text = cateLabelVO.name
        // Both branches set the typeface and the indicator, so a recycled holder never keeps the
        // selected style from an earlier row.
        if (helper.adapterPosition == selectPos) {
            categoryText.typeface = Typeface.DEFAULT_BOLD
            indicator.visibility = View.VISIBLE
        } else {
            categoryText.typeface = Typeface.DEFAULT
            indicator.visibility = View.GONE
        }
        val tvCount = helper.getView<TextView>(R.id.tv_num)
        val selectedCount = getSelectedCount(cateLabelVO)
        // The badge is shown only for positive counts. The formatter decides how large numbers
        // appear.
        if (selectedCount > 0) {
            val count = CountFormatter.formatCount(selectedCount)
            tvCount.visibility = View.VISIBLE
            tvCount.text = count
        } else {
            tvCount.visibility = View.GONE
        }
    }
}
