package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.zennolio.clue.click.ParentItemClickForwarder
import app.zennolio.clue.click.ParentRecordClickForwarder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutClueRecordBinding

class HeroRealPriceParentView(
        context: Context, attr: AttributeSet?
) : HeroLinearLayout(context, attr) {

    lateinit var binding: LayoutClueRecordBinding
    /**
     * Starts empty; holds the HeroRealPriceView rows that belong to this parent.
     */
    val recordViews = mutableListOf<HeroRealPriceView>()

    init {
        // Inflating with this as parent attaches the layout under this view, so binding works on
        // this view itself.
        binding = LayoutClueRecordBinding.bind(inflate(context, R.layout.layout_clue_record, this))
    }

    /**
     * Shows the deal records: one [HeroRealPriceView] row per record, rebuilt on each call; each
     * row's clicks go on to this view's listener (ParentItemClickForwarder). A tap on the block
     * outside the rows reports the whole record vo with [CLICK_MORE] (ParentRecordClickForwarder;
     * the host opens firstLineRightUrl). No rows hide the block.
     */
    fun bindData(recordVo: HeroClueRecordVo?) {
        val list = recordVo?.realDealList
        binding.llRoot.removeAllViews()
        recordViews.clear()
        if (recordVo == null || list.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        list.forEach { info ->
            val row = HeroRealPriceView(context, null)
            row.onItemClick = ParentItemClickForwarder(this)
            row.fillData(info)
            binding.llRoot.addView(row)
            recordViews.add(row)
        }
        val moreForwarder = ParentRecordClickForwarder(this, recordVo)
        binding.llRoot.setOnClickListener { moreForwarder.onItemClick(null, -1, CLICK_MORE) }
    }

    companion object {
        /** Click type of the record block itself (its "more" link). */
        const val CLICK_MORE = 30010
    }
}
