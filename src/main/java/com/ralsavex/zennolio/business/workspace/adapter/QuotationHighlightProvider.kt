/*
 * Supplies the highlight-guide parameters that point tipView at the row's quotation_explain view.
 */
package com.ralsavex.zennolio.business.workspace.adapter

import android.view.View
import highlight.guide.config.Alignment
import highlight.guide.config.HighlightParams
import highlight.guide.config.Margin
import app.util2.DensityUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.ralsavex.zennolio.R

/**
 * 报价说明的高亮引导参数
 */
class QuotationHighlightProvider(
    private val helper: BaseViewHolder,
    private val tipView: View,
) : () -> HighlightParams {
    /**
     * Each call builds fresh params and looks up the highlighted view through helper at that
     * moment. The tip is constrained to Bottom and Start and shifted by offsets of -20dp left and
     * -5dp bottom, which DensityUtils converts to pixels.
     */
    override fun invoke(): HighlightParams {
        return HighlightParams.Builder()
            .highLightView(helper.getView<View>(R.id.quotation_explain))
            .tipsView(tipView)
            .constraints(
                listOf(
                    Alignment.Bottom,
                    Alignment.Start,
                )
            )
            // 偏移
            .marginOffset(
                Margin(
                    left = DensityUtils.dpToPx(-20),
                    bottom = DensityUtils.dpToPx(-5),
                )
            )
            .build()
    }
}
