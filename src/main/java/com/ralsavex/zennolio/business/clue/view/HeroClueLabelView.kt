/*
 * Renders one clue banner entry as a background image, hiding its layout root for anything it
 * cannot show.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.clue.bean.HeroClueFlipperVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutClueLabelBinding
import app.callback.DataItem
import app.util2.ImageLoader

/**
 * 爆料 banner 预览模块控件
 */
class HeroClueLabelView constructor(
    context: Context,
    attr: AttributeSet? = null
) : HeroConstraintLayout<DataItem>(context, attr) {

    private var mBinding = LayoutClueLabelBinding.bind(
        ViewGroup.inflate(context, R.layout.layout_clue_label, this)
    )

    /**
     * Shows the root only for a HeroClueFlipperVo with a non-empty imgUrl; null, any other
     * DataItem type or a blank URL hides it, so a reused view never stays visible without a loaded
     * image.
     */
    override fun fillData(d: DataItem?) {
        if (d == null) {
            mBinding.root.visibility = View.GONE
            return
        }

        if (d is HeroClueFlipperVo) {
            if (d.imgUrl.isNullOrEmpty()) {
                mBinding.root.visibility = View.GONE
                return
            }
            mBinding.root.visibility = View.VISIBLE
            ImageLoader.loadImage(mBinding.bgImg, d.imgUrl, null, 20)
        } else mBinding.root.visibility = View.GONE
    }

}
