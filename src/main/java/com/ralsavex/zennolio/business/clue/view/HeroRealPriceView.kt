package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueRecordInfoVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutRealPriceBinding

class HeroRealPriceView(
        context: Context, attr: AttributeSet?
) : HeroLinearLayout(context, attr) {
    lateinit var binding: LayoutRealPriceBinding

    init {
        binding = LayoutRealPriceBinding.bind(inflate(context, R.layout.layout_real_price, this))
    }

    /**
     * Position is always -1 because this view is not tied to a list slot. Nothing happens if no
     * listener is set.
     */
    fun notifyItemClick(vo: HeroClueRecordInfoVo?, clickType: Int) {
        onItemClick?.onItemClick(vo, -1, clickType)
    }
}
