/*
 * Wraps one post in a grey frame with 10dp side padding and works out whether the read mask shows.
 * It then passes the listener and the data on to the inner rounded long-picture view.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.util2.DensityUtils
import app.util2.ViewPaddingHelper
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceLongImgRoundViewBinding

class BusinessChanceLongImgRound @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BusinessMaskLayout(context, attrs) {

    private var binding = LayoutBusinessChanceLongImgRoundViewBinding.bind(inflate(context, R.layout.layout_business_chance_long_img_round_view, this))

    fun fillData(data: PeersDataVo?, position: Int?, itemType: Int?) {
        var needShow = data?.showIsEditButton ?: false

        // The mask shows only for a read post that has no edit button. A null post or null flags
        // count as false.
        val showMask = if (needShow) false else (data?.isRead ?: false)

        binding.root.setPadding(DensityUtils.dpToPx(10), 0, DensityUtils.dpToPx(10), 0)
        binding.root.setBackgroundColor(Color.parseColor("#FFF6F6F6"))
        setIsNeedAndShow(true, showMask, true)
        binding.roundLongImg.setViewPadding(true)
        // This copies the current listener reference, so a listener set on this view after
        // fillData does not reach the inner view.
        binding.roundLongImg.onItemClick = onItemClick
        binding.roundLongImg.fillData(data, position, itemType)
    }
}
