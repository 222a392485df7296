/*
 * Binds one list row from a DataItem, and only a LeadsVo makes the row visible; null or any other
 * type hides it with GONE. The entity is passed to the commodity layout, the operation area and
 * the package order view. Clicks go to the inherited onItemClick listener with the position and an
 * int code, so one listener can tell which area was tapped. The status image is loaded from a
 * remote URL for sell-type leads, and otherwise comes from a local resource chosen by
 * LeadsStatusOwner.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import app.callback.DataItem
import com.bumptech.glide.Glide
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsStatusOwner
import com.ralsavex.zennolio.business.leads.vo.LeadsType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutClueMineItemBinding

/**
 * @description: 情报tab列表条目
 */
class HeroMineClueItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : HeroConstraintLayout<DataItem>(context, attrs) {
    /**
     * Inflates the row layout into this view itself and binds to it once, so every fillData call
     * reuses the same child views.
     */
    private val mBinding =
        LayoutClueMineItemBinding.bind(
            inflate(
                context, R.layout.layout_clue_mine_item, this
            )
        )

    companion object {

        // Click code passed with the bargaining-record tap, distinct from the 50001 code used for
        // the title label.
        const val BARGAINING_RECORD = 50006
    }

    init {
        // Runs once at construction, before any fillData, so every later bindData call sees the
        // second-line mode already set.
        mBinding.layoutCommodity.apply { setSecondLine() }
    }

    fun fillData(anEntity: DataItem?, position: Int?) {
        if (anEntity == null) {
            mBinding.root.visibility = View.GONE
            return
        }
        when (anEntity) {
            is LeadsVo -> {
                mBinding.root.visibility = View.VISIBLE
                val isSellingInfo = anEntity.type == LeadsType.SELL
                // A null showViewQuote counts as false, so the bargaining record appears only for
                // SELL leads with an explicit true.
                val showBargainingRecord = anEntity.showViewQuote ?: false
                mBinding.layoutCommodity.bindData(
                    anEntity, isSellingInfo && showBargainingRecord
                )

                // 给标题打事件
                mBinding.layoutCommodity.setOnLabelClickListener {
                    onItemClick?.onItemClick(anEntity, position, 50001)
                }
                // The record click listener is attached only under the same condition that
                // bindData was given for showing the record.
                if (isSellingInfo && showBargainingRecord) {
                    // 议价记录点击事件
                    mBinding.layoutCommodity.setOnBargainingRecordClickListener {
                        onItemClick?.onItemClick(
                            anEntity, position, BARGAINING_RECORD
                        )
                    }
                }
                // 给操作区打事件
                mBinding.operaView.onItemClick = onItemClick
                // 给操作区设值
                mBinding.operaView.fillData(anEntity, position)

                mBinding.packageOrderView.fillData(anEntity)

                // Sell leads use isVisible, so a missing URL collapses the image to GONE; the
                // other branch uses INVISIBLE, which keeps its space in the layout.
                if (isSellingInfo) {
                    val statusMarkUrl = anEntity.statusMarkUrl
                    val statusMarkUrlNotNull = !statusMarkUrl.isNullOrEmpty()
                    mBinding.imgStatus.isVisible = statusMarkUrlNotNull
                    if (statusMarkUrlNotNull) {
                        Glide.with(context).load(statusMarkUrl)
                            .into(mBinding.imgStatus)
                    }
                } else {
                    val leadsStatusOwner = LeadsStatusOwner.findByLeadsVo(anEntity)
                    leadsStatusOwner.iconResId?.let {
                        mBinding.imgStatus.setImageResource(it)
                        mBinding.imgStatus.visibility = View.VISIBLE
                    } ?: also {
                        mBinding.imgStatus.visibility = View.INVISIBLE
                    }
                }
            }

            else -> {
                mBinding.root.visibility = View.GONE
            }
        }
    }
}
