/*
 * Shows up to two labelled description lines for an item. fillData picks the texts from a LeadsVo
 * or a ClueVo and hands them to showSpan, which sets each line's visibility, typeface, text and
 * spacing. A null or blank text hides its line, and a null item hides the whole bound layout. The
 * layout is inflated into this view once, at construction, and reached through the binding.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.ClueVo
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSpanInfoViewBinding
import app.callback.DataItem
import app.util2.DensityUtils
import app.util2.TextSpanBuilder
import app.util2.ViewPaddingHelper

/**
 * 英雄俱乐部可能包范围的view
 */
class ZennoLioSpanContainsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<DataItem>(context, attrs) {
    /**
     * Inflating with this as the parent attaches the layout's views to this container before
     * binding.
     */
    private val mBinding =
        LayoutSpanInfoViewBinding.bind(inflate(context, R.layout.layout_span_info_view, this))

    /**
     * Each line is shown only when its flag is true; the content for a hidden line is ignored, and
     * that line keeps its previous text.
     */
    private fun showSpan(
        isShowSpanFirst: Boolean,
        isShowSpanSecond: Boolean,
        firstContent: String?,
        sedContent: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(
                    (if (isShowSpanFirst) 1 else 0).toByte(),
                    (if (isShowSpanSecond) 1 else 0).toByte(),
                    firstContent,
                    sedContent
                ),
                this,
                changeQuickRedirect,
                false,
                14093,
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        mBinding.tvSpanFirst.visibility = if (isShowSpanFirst) View.VISIBLE else View.GONE
        mBinding.tvSpanSecond.visibility = if (isShowSpanSecond) View.VISIBLE else View.GONE
        if (isShowSpanFirst) {
            mBinding.tvSpanFirst.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            // The first line is built from its content, a fixed label and a size from
            // DensityUtils.spToPx(10); the typeface is reset to normal every time before the text
            // is set.
            mBinding.tvSpanFirst.text = TextSpanBuilder.buildText(firstContent, "机况描述：", DensityUtils.spToPx(10))
        }
        if (isShowSpanSecond) {
            // A 6 dp top gap separates the second line only when the first line is visible above
            // it; shown alone, it gets no padding.
            if (isShowSpanFirst) {
                with(ViewPaddingHelper) { mBinding.tvSpanSecond.setPadding(0, DensityUtils.dpToPx(6), 0, 0) }
            } else {
                with(ViewPaddingHelper) { mBinding.tvSpanSecond.setUniformPadding(0) };
            }
            mBinding.tvSpanSecond.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            mBinding.tvSpanSecond.text = TextSpanBuilder.buildText(sedContent, "卖家描述：", DensityUtils.spToPx(10))
        }
    }

    override fun fillData(data: DataItem?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data),
                this,
                changeQuickRedirect,
                false,
                14092,
                arrayOf<Class<*>>(DataItem::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null item hides the bound root and leaves the old texts untouched.
        if (data == null) {
            mBinding.root.visibility = View.GONE
            return
        }
        // An item that is neither a LeadsVo nor a ClueVo is made visible without changing either
        // line.
        mBinding.root.visibility = View.VISIBLE
        if (data is LeadsVo) {
            // Whitespace-only text counts as absent, so it hides its line just as null does.
            val isShowFirst = !data.defectiveItemValue.isNullOrBlank();
            val isShowSecond = !data.commodityText.isNullOrBlank()
            showSpan(
                isShowFirst, isShowSecond, data.defectiveItemValue, data.commodityText);
        }
        // ClueVo supplies clueText for the second line where LeadsVo supplies commodityText; the
        // first line comes from defectiveItemValue for both.
        if (data is ClueVo) {
            val isShowFirst = !data.defectiveItemValue.isNullOrBlank();
            val isShowSecond = !data.clueText.isNullOrBlank()
            showSpan(
                isShowFirst, isShowSecond, data.defectiveItemValue, data.clueText);
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
