/*
 * Shows a two-button row for a peer item. The left button sends a CLICK_TYPE_CALL event through
 * onItemClick and the right button a CLICK_TYPE_IM event, each with the item's data and position;
 * null data hides the view.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.common.view.BaseConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceBtnViewBinding

@NBSInstrumented
class BusinessChanceBtnView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : BaseConstraintLayout(context, attrs) {

    private val binding = LayoutBusinessChanceBtnViewBinding.bind(inflate(context, R.layout.layout_business_chance_btn_view, this))

    fun fillData(data: PeersDataVo?, position: Int?) {
        if (data == null) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE

        // Listeners are replaced on every non-null call, so a reused view reports the latest item.
        // On null data the old listeners stay, but the hidden view cannot be tapped.
        binding.leftBtn.setOnClickListener {
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_TYPE_CALL, null)
        }
        binding.rightBtn.setOnClickListener {
            onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_TYPE_IM, null)
        }
    }
}
