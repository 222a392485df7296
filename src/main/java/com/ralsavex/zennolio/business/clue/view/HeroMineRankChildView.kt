/*
 * Renders one rank label from an AddressRanklistVo: an optional icon plus gradient-coloured text.
 * The label hides itself when there is nothing to show.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.util2.ImageLoader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.mine.vo.AddressRanklistVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutMineRankLabelBinding

class HeroMineRankChildView(context: Context, attr: AttributeSet? = null) : HeroConstraintLayout<AddressRanklistVo>(
    context, attr
) {

    /**
     * Inflated and attached in the constructor, so the label can be filled as soon as it is
     * created.
     */
    private val mBinding = LayoutMineRankLabelBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override fun fillData(data: AddressRanklistVo?) {
        if (PatchProxy.proxy(
                arrayOf(
                    data
                ), this, changeQuickRedirect, false, 4040, arrayOf(
                    AddressRanklistVo::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (data == null) {
            mBinding.root.visibility = View.GONE
            return
        } else {
            val isIvEmpty = data.rankIcon.isNullOrEmpty()
            val isTvEmpty = data.rankDesc.isNullOrEmpty()
            // The label is hidden only when both icon and description are null or empty. Either
            // one alone keeps it visible.
            if (isIvEmpty && isTvEmpty) {
                mBinding.root.visibility = View.GONE
                return
            }
        }
        mBinding.root.visibility = View.VISIBLE
        // Without an icon, the image view leaves the layout. The load below is skipped only for a
        // null icon; an empty string still reaches ImageLoader.
        mBinding.ivTag.visibility = if (data.rankIcon.isNullOrEmpty()) View.GONE else View.VISIBLE
        data.rankIcon?.apply {
            ImageLoader.loadImage(mBinding.ivTag, this, null, 0)
        }
        // The gradient is switched on and its three colours are set on every fill, before the
        // text. The text may be null or empty when only the icon is present.
        mBinding.tvState.apply {
            setEnableGradient(true)
            setGradientInfo(
                intArrayOf(
                    0xffffeb58.toInt(), 0xff87ff64.toInt(), 0xff52d5ff.toInt()
                )
            )
            this.text = data.rankDesc
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
