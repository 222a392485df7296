/*
 * Shows an optional icon next to a line of text. The layout is inflated into this view once, at
 * construction, and fillData then sets the icon's visibility and image, the text, and finally the
 * alignment between icon and text.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutChildAlignViewBinding
import app.util2.ViewPaddingHelper

/**
 * @description 图文对齐view，包含一个图标和一段文本内容
 */
class AlignImgTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attrs) {
    private val mBinding: LayoutChildAlignViewBinding =
        LayoutChildAlignViewBinding.bind(View.inflate(context, R.layout.layout_child_align_view, this))

    /**
     * 填充数据
     *
     * @param resId       图标啊
     * @param contentText 内容
     */
    fun fillData(resId: Int?, contentText: String?) {
        // A null resId hides the icon with GONE, so it takes no space, and no image is loaded.
        mBinding.img.visibility = if (resId != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (resId != null) {
            mBinding.img.setImageResource(resId)
        }
        mBinding.tvContent.text = contentText ?: ""

        // Alignment runs only while an icon is shown, and only after the text has been assigned.
        if (resId != null) {
            with(ViewPaddingHelper) {
                mBinding.tvContent.alignIconWithText(mBinding.img)
            }
        }
    }
}
