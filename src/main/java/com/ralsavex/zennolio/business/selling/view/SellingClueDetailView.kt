/*
 * Shows the detail card for a selling clue: fillData accepts only a SellingGoodsClueDetailVo and
 * otherwise hides the card. For a matching item it fills the title, subtitle, description, price
 * and trends row and the label strip, then the template detail block. Whether the viewer published
 * the clue (publishUid equals the logged-in uid) decides which price and trends text appear. The
 * isNoTemplateInfo flag makes the free-text description and the template detail block exclusive,
 * so at most one of the two is visible.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.adapter.LeadsLabelAdapter
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelType
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPublishType
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.vo.GifTextData
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutSellingClueDetailBinding

import app.callback.DataItem
import app.util2.DensityUtils
import app.config.callback.LoginInfoService
import app.base.util.ServiceRegistry
import lib.text.concat.helper.StringBuilders

class SellingClueDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null


) :HeroConstraintLayout<DataItem>(context, attrs) {

    /**
     * Horizontal label strip adapter, created on first use in init and refilled on each bind.
     */
    private val machineConditionLabelAdapter by lazy {
        LeadsLabelAdapter()
    }

    /**
     * Inflates the layout into this view and binds it, so the binding is ready before init runs.
     */
    private val mBinding: LayoutSellingClueDetailBinding =
        LayoutSellingClueDetailBinding.bind(inflate(context, R.layout.layout_selling_clue_detail, this))

    init {
        // Edit-mode previews cannot use ServiceRegistry, so a fixed 8px gap is used there. At runtime
        // the gap is 4dp.
        val dif = if (isInEditMode) 8 else ServiceRegistry.dimen.dp2px(4f)
        mBinding.machineConditionLabel.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(DividerItemDecoration.withSpace(dif))
            adapter = machineConditionLabelAdapter
        }
    }

    private fun handleBaseInfo(data: SellingGoodsClueDetailVo) {
        handleTitle(data)

        // Plain pipes become full-width separators, e.g. "A|B|C" becomes "A｜B｜C" with tinted spans
        // at indices 1 and 3; indices are found on the trimmed text so they match the
        // SpannableString.
        data.subTitle?.takeIf { !it.isNullOrEmpty() }?.replace("|","｜")?.let { it1 ->



            mBinding.tvGoodsSubTitle.text = SpannableString(it1.trim()).apply {
                // Tint every full-width separator
                var index = it1.trim().indexOf("｜")
                while (index != -1) {
                    setSpan(ForegroundColorSpan(Color.parseColor("#d9d7dd")), index, index + 1, 0)
                    index = it1.trim().indexOf("｜",index+1)
                }
            }
        }

        val descriptionText = data.descriptionText

        // Shown only for clues without template info, where the detail block is hidden instead.
        val visible =
            !descriptionText.isNullOrBlank() && data.isNoTemplateInfo

        mBinding.tvGoodsDesc.visibility = if (visible) View.VISIBLE else View.GONE

        if (visible) {
            mBinding.tvGoodsDesc.text = descriptionText ?: ""
        }

        handleTrendsAndPrice(data, data.publishUid == LoginInfoService.getInstance().uid)

        handleMachineConditionLabel(data)

    }

    /**
     * Only clues with template info get the detail block; it receives this view's item click
     * handler and whether the viewer is the publisher.
     */
    private fun handleDetailInfo(data: SellingGoodsClueDetailVo) {


        if (data.isNoTemplateInfo) {
            mBinding.clueDetailInfo.visibility = View.GONE
            return
        }
        val self = data.publishUid == LoginInfoService.getInstance().uid
        mBinding.clueDetailInfo.visibility = View.VISIBLE
        mBinding.clueDetailInfo.onItemClick = onItemClick
        mBinding.clueDetailInfo.fillData(data, self)
    }

    /**
     * Builds the label list with the non-blank sku label first as BESTSELLING, then each non-blank
     * condition label as NORMAL; the strip is hidden when none remain.
     */
    private fun handleMachineConditionLabel(data: SellingGoodsClueDetailVo) {

        val skuLabel = data.skuLabel
        val machineConditionLabel = data.machineConditionLabel
        val normalLabelList = arrayListOf<LeadsLabelVo>()
        if (!skuLabel.isNullOrBlank()) {
            normalLabelList.add(LeadsLabelVo(skuLabel, LeadsLabelType.BESTSELLING.value))
        }
        if (!machineConditionLabel.isNullOrEmpty()) {
            machineConditionLabel.forEach {
                if (!it.isNullOrBlank()) {
                    normalLabelList.add(LeadsLabelVo(it, LeadsLabelType.NORMAL.value))
                }
            }
        }

        mBinding.machineConditionLabel.visibility =
            if (normalLabelList.isEmpty()) View.GONE else View.VISIBLE

        if (normalLabelList.isNotEmpty()) {
            machineConditionLabelAdapter.setData(normalLabelList)
            // Resets the horizontal scroll so a rebound list starts at its first label.
            mBinding.machineConditionLabel.scrollToPosition(0)
        }
    }

    private fun handleTitle(data: SellingGoodsClueDetailVo) {
        val gifData = GifTextData(
            data.finenessName,
            data.title,
            data.publishTypeGifPicUrl,
            data.cluePublishType == LeadsPublishType.PRECISION,
            DensityUtils.dpFloatToPx(14f)
        )
        mBinding.tvGoodsTitle.fillData(gifData)
    }

    /**
     * A pre-release clue seen by someone other than its publisher hides the whole price and trends
     * row.
     */
    private fun handleTrendsAndPrice(data: SellingGoodsClueDetailVo, self: Boolean) {
        if (data.isPreRelease && self.not()) {
            mBinding.llPrice.visibility = View.GONE
            return
        }
        mBinding.llPrice.visibility = View.VISIBLE
        mBinding.tvPrice.visibility = if (self) View.VISIBLE else View.GONE
        val price = data.price

        if (self) {

            mBinding.tvPrice.text =
                if (price == null) "" else StringBuilders.newBuilderFromString("期望价格 ¥").append(price.toLong() / 100).toString()

        }
        // Trends stay hidden for pre-release clues even for the publisher, who then sees only the
        // price.
        mBinding.tvTrends.visibility = if (data.isPreRelease) View.GONE else View.VISIBLE
        // The publisher sees statisticsMessage aligned to the end; other viewers see the guest
        // message aligned to the start.
        if (self) {
            mBinding.tvTrends.text = data.statisticsMessage
            mBinding.tvTrends.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        } else {
            mBinding.tvTrends.text = data.statisticsMessageForGuest
            mBinding.tvTrends.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
        mBinding.tvTrends.isSelected = true
    }

    /**
     * Base info runs before the detail block; null or any other item type hides the root.
     */
    override fun fillData(d: DataItem?){
        if (d is SellingGoodsClueDetailVo){
            mBinding.root.visibility = View.VISIBLE
            handleBaseInfo(d)
            handleDetailInfo(d)
        }else{
            mBinding.root.visibility = View.GONE
        }
    }

}
