/*
 * Renders one bottom action button of the selling screen from a FuncButtonConfig. fillData maps
 * the config's type string to a SellingBtnType and uses it to set visibility, icon, label and
 * badge. It also sets a click that reports the config through onItemClick. The fold flag and badge
 * count only matter for the chat types.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.callback.DataFiller
import app.callback.DataItem
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.vo.FuncButtonConfig
import com.ralsavex.zennolio.business.selling.vo.SellingBtnType
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.SellingBottomIconBinding

@NBSInstrumented
class SellingBtnIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : HeroConstraintLayout<Any>(context, attrs), DataFiller<DataItem, Boolean, Int> {

    /**
     * Inflated once at construction, so fillData only updates existing child views and can be
     * called again when the view is reused.
     */
    private val mBinding = SellingBottomIconBinding.bind(
        View.inflate(context, R.layout.selling_bottom_icon, this)
    )

    companion object {
        // Tag passed as the third onItemClick argument for every click on this button, with -1 as
        // the position.
        const val SELLING_BTN_LEFT = 60002
    }

    /**
     * If the type string maps to no SellingBtnType, nothing changes and the view keeps the state
     * an earlier call left. Because let is inline, the returns inside it leave fillData itself.
     */
    override fun fillData(item: DataItem?, isFold: Boolean?, badgeCount: Int?) {
        if (item is FuncButtonConfig) {
            val type = SellingBtnType.getTypeByString(item.type)
            type?.let { btnType ->
                if (btnType.type == SellingBtnType.CHAT_CTC.type && isFold == true) {
                    mBinding.root.isVisible = false
                    return
                } else {
                    mBinding.root.isVisible = true
                }
                mBinding.root.setOnClickListener { view ->
                    onItemClick?.onItemClick(item, -1, SELLING_BTN_LEFT)
                }
                // Only CHAT touches the badge; other types leave it as it was.
                if (btnType.type == SellingBtnType.CHAT.type) {
                    if (isFold == true) {
                        // A folded chat button uses the CHAT_FOLD icon and label and hides the
                        // badge. It then returns before the default icon below can overwrite them,
                        // and the click listener set above stays active.
                        mBinding.sellingIcon.setImageResource(SellingBtnType.CHAT_FOLD.resId)
                        mBinding.sellingTv.setText(SellingBtnType.CHAT_FOLD.strId)
                        mBinding.sellingTvBadge.isGone = true
                        return
                    } else {
                        // A null count is treated as zero, so only positive counts show the badge:
                        // 3 shows "3", while null, 0 or -1 hide it.
                        if ((badgeCount ?: 0) > 0) {
                            mBinding.sellingTvBadge.isVisible = true
                            mBinding.sellingTvBadge.text = "${badgeCount ?: 0}"
                        } else {
                            mBinding.sellingTvBadge.isGone = true
                        }
                    }
                }
                mBinding.sellingIcon.setImageResource(btnType.resId)
                mBinding.sellingTv.setText(btnType.strId)
            }
        } else {
            // Any item that is not a FuncButtonConfig, including null, hides the button.
            mBinding.root.isGone = true
        }
    }
}
