/*
 * Shows a single tip line from a TipBeanVO and hides itself when given null. When the tip carries
 * a non-blank jump URL, it appends a small trailing icon and reports taps to onItemClick with
 * position -1 and code CLICK_TIP_NOTIFY. Items of any other DataItem type leave the view
 * unchanged.
 */
package com.ralsavex.zennolio.common.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.callback.DataItem
import app.countdown.CenteredImageSpan
import app.util2.DensityUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.TipBeanVO
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutTipViewBinding

class AppTipNotifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HeroConstraintLayout<DataItem>(context, attrs) {

    companion object{
        const val CLICK_TIP_NOTIFY = 90000
    }

    private val mBinding: LayoutTipViewBinding = LayoutTipViewBinding.bind(inflate(context, R.layout.layout_tip_view, this))

    override fun fillData(item: DataItem?) {
        if (item == null) {
            mBinding.root.visibility = GONE
            return
        }
        if (item is TipBeanVO) {
            mBinding.root.visibility = VISIBLE
            val builder = SpannableStringBuilder()
            builder.append(item.topTip)
            val topTipJumpUrl = item.topTipJumpUrl
            val addTipImage = !topTipJumpUrl.isNullOrBlank()
            if (addTipImage) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_tip_right)
                drawable?.also {
                    it.setBounds(0, 0, DensityUtils.dpToPx(11), DensityUtils.dpToPx(11))
                    // The icon occupies one space character appended after the text; for a
                    // 10-character topTip the span covers index 10 to 11, and EXCLUSIVE_EXCLUSIVE
                    // keeps later appends out of it.
                    val start = builder.length
                    builder.append(" ")
                    val end = start + 1
                    val imgSpan = CenteredImageSpan(mBinding.tip, it, 0)
                    builder.setSpan(imgSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            mBinding.tip.text = builder
            // The listener is set or cleared on every bind, so a reused view that earlier had a
            // link stops responding when the new tip has none.
            if (addTipImage) {
                mBinding.root.setOnClickListener {
                    onItemClick?.onItemClick(item, -1, CLICK_TIP_NOTIFY)
                }
            } else {
                mBinding.root.setOnClickListener(null)
            }
        }

    }
}
