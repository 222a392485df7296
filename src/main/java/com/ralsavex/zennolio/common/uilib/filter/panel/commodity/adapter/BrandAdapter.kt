/*
 * Binds brand labels for a filter list, in which the row at selectPos is drawn as selected and the
 * rows on either side of it get their own backgrounds. Each row also shows how many selected items
 * match both the category in selectedProvider and that brand. selectPos and selectedProvider are
 * plain fields, so changing them does not rebind any row; callers must refresh the list
 * afterwards.
 */
package com.ralsavex.zennolio.common.uilib.filter.panel.commodity.adapter

import android.view.View
import android.widget.TextView
import app.util2.CountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuBrandLabelVo
import filter.panel.commodity.search.PanGuSearchResult

class BrandAdapter : BaseQuickAdapter<PanGuBrandLabelVo, BaseViewHolder>(R.layout.item_filter_brand) {

    var selectedProvider: PanGuSearchResult? = null

    var selectPos = 0

    /**
     * Returns null when selectPos is outside data, for example when the list is empty.
     */
    val selectedPosVo: PanGuBrandLabelVo?
        get() = data.getOrNull(selectPos)

    /** Counts the selected items that belong to the current category and the given brand. */
    private fun getSelectedCount(brandVo: PanGuBrandLabelVo): Int {
        var count = 0
        // If there is no provider or no category, the method returns 0 without counting anything.
        val parentVo = selectedProvider?.cateLabelVo ?: return count
        return selectedProvider?.searchBackVo?.itemList?.count { parentVo.id == it.cateId && brandVo.id == it.brandId }
            ?: count
    }

    override fun convert(helper: BaseViewHolder, brandLabelVO: PanGuBrandLabelVo) {
        // Example: with selectPos 3, row 3 is white, row 2 uses the _br drawable, row 4 uses the
        // _tr drawable, and every other row gets the flat grey colour.
        helper.getView<View>(R.id.layout_root).setBackgroundResource(when {
            selectPos == helper.adapterPosition -> R.color.white
            selectPos - 1 == helper.adapterPosition -> R.drawable.layer_shape_fff7f6f6_radius_br_8
            selectPos + 1 == helper.adapterPosition -> R.drawable.layer_shape_fff7f6f6_radius_tr_8
            else -> R.color.RGB_F7F6F6
        })
        helper.getView<TextView>(R.id.brand_text).text = brandLabelVO.name
        val tvCount = helper.getView<TextView>(R.id.tv_num)
        val selectedCount = getSelectedCount(brandLabelVO)
        // A zero count hides the badge, so rows with no selected items show no number.
        if (selectedCount > 0) {
            val count = CountFormatter.formatCount(selectedCount)
            tvCount.visibility = View.VISIBLE
            tvCount.text = count
        } else {
            tvCount.visibility = View.GONE
        }
    }
}
