/*
 * Shows a publish button with an optional left image: init clips animPublish to rounded corners,
 * setText supplies the button label with a fixed default, fillData toggles the left image by URL,
 * and refreshBusinessState switches the button to its normal solid style.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsPoolBusinessState
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutCluePublishBinding
import app.util2.ImageLoader

class HeroCluePublishView constructor(
    context: Context,
    attr: AttributeSet? = null
) : HeroConstraintLayout<String>(context, attr) {

    private var mBinding = LayoutCluePublishBinding.bind(
        ViewGroup.inflate(context, R.layout.layout_clue_publish, this)
    )

    /**
     * Clipping to the outline makes animPublish's content follow the btn_corner_radius corners
     * instead of its rectangular bounds.
     */
    init {
        val corner = context.resources.getDimension(R.dimen.btn_corner_radius)
        mBinding.animPublish.outlineProvider = RoundRectOutlineProvider(corner)
        mBinding.animPublish.clipToOutline = true
    }

    fun setText(text: String?) {
        // Null or empty text falls back to the built-in label rather than leaving the button
        // blank.
        if (text.isNullOrEmpty()) {
            mBinding.toPublish.text = "去发布"
        } else {
            mBinding.toPublish.text = text
        }
    }

    override fun fillData(data: String?) {
        if (data.isNullOrEmpty()) {
            mBinding.clueLeft.visibility = View.GONE
        } else {
            mBinding.clueLeft.visibility = View.VISIBLE
            ImageLoader.loadImageWithFade(mBinding.clueLeft, data, false)
        }
    }

    fun refreshBusinessState(state: LeadsPoolBusinessState){
        mBinding.toPublish.setBackgroundResource(R.drawable.bg_btn_solid_normal)
        mBinding.toPublish.setTextColor(context.getColor(R.color.btn_solid_text_normal))
        mBinding.animPublish.visibility = View.VISIBLE
    }

}
