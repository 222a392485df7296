/*
 * Renders one lead as a card. bindData takes a possibly null LeadsVo and fills the title,
 * subtitle, info span, price, two horizontal label rows, the bargaining link and the footer texts,
 * hiding each part whose data is empty. The two label rows each get a lazily created
 * LeadsLabelAdapter, which initView attaches once during construction. Later binds only replace
 * adapter data and reset scroll. Click listeners are attached to views rather than to data, so
 * callers can set them once, separately from binding.
 */
package com.ralsavex.zennolio.business.leads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ServiceRegistry
import app.util2.HighlightTextHelper
import highlight.guide.util.DisplayUtil
import com.ralsavex.zennolio.business.leads.adapter.LeadsLabelAdapter
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelType
import com.ralsavex.zennolio.business.leads.vo.LeadsLabelVo
import com.ralsavex.zennolio.business.leads.vo.LeadsPublishType
import com.ralsavex.zennolio.business.leads.vo.LeadsType
import com.ralsavex.zennolio.business.leads.vo.LeadsVo
import com.ralsavex.zennolio.common.view.DividerItemDecoration
import com.ralsavex.zennolio.common.vo.GifTextData
import com.ralsavex.zennolio.databinding.LayoutLeadsCommodityBinding

class LeadsCommodityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0, defStyleRes: Int = 0

) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflating with attachToRoot true makes the layout a child of this FrameLayout. This
     * initializer is declared above the init block, so it runs first and binding is ready when
     * initView uses it.
     */
    private val binding: LayoutLeadsCommodityBinding =
        LayoutLeadsCommodityBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Although lazy, the adapter is first read in initView during construction, so it is created
     * at that point.
     */
    private val labelAdapterLazy = lazy {
        LeadsLabelAdapter()
    }

    private val mLabelAdapter: LeadsLabelAdapter
        get() = labelAdapterLazy.value

    private val machineConditionAdapterLazy = lazy {
        LeadsLabelAdapter()
    }

    private val machineConditionLabelAdapter: LeadsLabelAdapter
        get() = machineConditionAdapterLazy.value

    init {
        initView()
    }

    private fun initView() {
        binding.rvLabel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The editor preview uses a fixed 8 px gap instead of going through ServiceRegistry. At
        // runtime the gap is 2 dp converted to pixels, and both label rows share it.
        val decorWidth = if (isInEditMode) 8 else ServiceRegistry.DENSITY.dpToPx(2F)
        binding.rvLabel.addItemDecoration(DividerItemDecoration.createDivider(decorWidth))
        binding.rvLabel.adapter = mLabelAdapter
        binding.machineConditionLabel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.machineConditionLabel.addItemDecoration(
            DividerItemDecoration.createDivider(decorWidth)
        )
        binding.machineConditionLabel.adapter = machineConditionLabelAdapter
    }

    fun bindData(data: LeadsVo?, isBargainingList: Boolean) {
        val leadsType = LeadsType.fromVo(data)

        // The boolean is true only when cluePublishType equals PRECISION. Null data gives null
        // fields and false.
        binding.tvTitleCommodity.fillData(
            GifTextData(
                data?.finenessName,
                data?.contentTitle,
                data?.publishTypeGifPicUrl,
                data?.cluePublishType == LeadsPublishType.PRECISION,
                DisplayUtil.dpToPx(14F)
            )
        )
        val contentSubTitle: String? = data?.contentSubTitle
        // isNullOrEmpty lets a blank subtitle such as " " still show, unlike the label filtering
        // below, which uses isNullOrBlank.
        val showSubtitle = !contentSubTitle.isNullOrEmpty()
        binding.tvSubtitleCommodity.visibility = if (showSubtitle) View.VISIBLE else View.GONE
        if (showSubtitle) {
            binding.tvSubtitleCommodity.text = HighlightTextHelper.highlightSeparators(contentSubTitle)
        }
        // Null data or a null flag counts as not hidden, so the span stays visible and fillData
        // receives the null.
        val isHideDescSpan = data?.isHideDescSpan == true
        binding.spanInfo.visibility = if (isHideDescSpan) View.GONE else View.VISIBLE
        if (!isHideDescSpan) {
            binding.spanInfo.fillData(data)
        }
        // This method never changes the visibility of the price prefix or the price. Their current
        // visibility only decides whether they are refilled.
        if (binding.tvPricePrefixCommodity.visibility == View.VISIBLE) {
            binding.tvPricePrefixCommodity.setText(
                leadsType.commodityPricePrefixResId
            )
        }
        if (binding.tvPriceCommodity.visibility == View.VISIBLE) {
            binding.tvPriceCommodity.text = data?.cluePriceStr
        }
        fillMachineConditionLabel(data)
        val actionTags: List<LeadsLabelVo>? = data?.actionTags
        val showTags = !actionTags.isNullOrEmpty()
        binding.rvLabel.visibility = if (showTags) View.VISIBLE else View.GONE
        if (showTags) {
            // The !! cannot fail because showTags is true only for a non-null, non-empty list.
            // Scrolling to 0 drops any horizontal offset left from an earlier bind.
            mLabelAdapter.setData(actionTags!!)
            binding.rvLabel.scrollToPosition(0)
        }
        binding.tvBargainingRecord.visibility = if (isBargainingList) View.VISIBLE else View.GONE
        // This is computed after the visibility changes above, so the price container hides
        // exactly when none of its children is visible.
        binding.layoutRootPrice.visibility = if (binding.layoutRootPrice.children.any {
                it.visibility == View.VISIBLE
            }) View.VISIBLE else View.GONE
        binding.tvInfo.text = HighlightTextHelper.highlightSeparators(data?.otherMessage)
        binding.tvInfo.isSelected = true
        binding.tvAddress.text = data?.address
        binding.tvPostTime.text = data?.postTime

    }


    /**
     * 合并展示 SKU 标签与成色标签，空白项跳过
     */
    private fun fillMachineConditionLabel(data: LeadsVo?) {
        // Example: skuLabel "A" and machineConditionLabel [null, " ", "B"] yield two items, a
        // BESTSELLING "A" followed by a NORMAL "B".
        val skuLabelStr: String? = data?.skuLabel
        val machineConditionLabelStr: List<String?>? = data?.machineConditionLabel
        val list = mutableListOf<LeadsLabelVo>()
        if (!skuLabelStr.isNullOrBlank()) {
            list.add(LeadsLabelVo(skuLabelStr, LeadsLabelType.BESTSELLING.value))
        }
        if (!machineConditionLabelStr.isNullOrEmpty()) {
            for (text in machineConditionLabelStr) {
                if (!text.isNullOrBlank()) {
                    list.add(LeadsLabelVo(text, LeadsLabelType.NORMAL.value))
                }
            }
        }
        // When the list is empty, the row is hidden but its adapter keeps the previous data.
        binding.machineConditionLabel.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        if (list.isNotEmpty()) {
            machineConditionLabelAdapter.setData(list)
            binding.machineConditionLabel.scrollToPosition(0)
        }
    }

    fun setOnBargainingRecordClickListener(listener: OnClickListener?) {
        binding.tvBargainingRecord.setOnClickListener(listener)
    }

    /**
     * The same listener is set on both label RecyclerViews themselves, not on their items.
     */
    fun setOnLabelClickListener(listener: OnClickListener?) {
        binding.rvLabel.setOnClickListener(listener)
        binding.machineConditionLabel.setOnClickListener(listener)
    }

    /**
     * Shows the line of the address row as the card's second line; the "my clues" rows
     * (HeroMineClueItemView) set it once when built.
     */
    fun setSecondLine() {
        // Nothing in this view sets the address line back to GONE.
        binding.layoutLineAddress.visibility = View.VISIBLE
    }

}
