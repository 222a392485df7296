package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import com.ralsavex.zennolio.R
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

}
