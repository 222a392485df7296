/*
 * Fills a long-picture post card from one post, or hides the card when the post is null. fillData
 * passes the listener and data to the picture, top-info and content child views. It shows the
 * time, location and exposure text only when they are not blank. It then shows either an
 * edit/details button for the user's own post or the bottom button row for other posts. The
 * children copy onItemClick during fillData, so the listener must be set before calling it.
 * setViewPadding picks the card's padding for the home page or for other pages.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import app.util2.DensityUtils
import app.util2.HighlightTextHelper
import app.util2.ViewPaddingHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceLongImgViewBinding

@NBSInstrumented
class BusinessChanceLongImgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BusinessMaskLayout(context, attrs) {

    private var binding = LayoutBusinessChanceLongImgViewBinding.bind(inflate(context, R.layout.layout_business_chance_long_img_view, this))

    fun fillData(data: PeersDataVo?, position: Int?, itemType: Int?, keyWordList: List<String>? = null) {
        if (data == null) {
            binding.root.visibility = GONE
            return
        }
        binding.root.visibility = VISIBLE
        binding.roundImg.onItemClick = onItemClick
        binding.roundImg.fillData(data, position, itemType)

        binding.topInfo.onItemClick = onItemClick
        binding.topInfo.fillData(data, position, itemType, keyWordList)
        // 内容
        binding.content.setLinesAndEllipsize()
        binding.content.fillData(data, position, keyWordList)
        // 时间 位置
        val isTimeLocationHasData = !data.timeLocation().isNullOrBlank()
        binding.timeLocation.visibility = if (isTimeLocationHasData) VISIBLE else GONE
        if (isTimeLocationHasData) {
            binding.timeLocation.text = HighlightTextHelper.highlightSeparators(data.timeLocation())
        }
        // 曝光和沟通人数
        val isDescHasData = !data.exposureAndCommunicationDesc().isNullOrBlank()
        binding.businessNum.visibility = if (isDescHasData) VISIBLE else GONE
        if (isDescHasData) {
            binding.businessNum.text = HighlightTextHelper.highlightSeparators(data.exposureAndCommunicationDesc())
        }
        // 状态按钮
        val isMe = data.isMe ?: false
        // A null isMe or showIsEditButton counts as false, so the edit label and CLICK_TYPE_L_EDIT
        // need both flags true. An own post without the flag shows 查看详情 and reports ITEM_CLICK.
        val isEdit = isMe && (data.showIsEditButton ?: false)
        val btnContent = if(isEdit) "编辑" else "查看详情"
        binding.editBtn.visibility = if (isMe) VISIBLE else GONE
        if (isMe) {
            binding.editBtn.text = btnContent
            binding.editBtn.setOnClickListener {
                val clickType = if (isEdit) BusinessClickType.CLICK_TYPE_L_EDIT else BusinessClickType.ITEM_CLICK
                onItemClick?.onDataEvent(data, position, clickType)
            }
        }

        // For each post, exactly one of editBtn and bottomBtn is visible.
        binding.bottomBtn.visibility = if (isMe) GONE else VISIBLE
        if (!isMe) {
            binding.bottomBtn.onItemClick = onItemClick
            binding.bottomBtn.fillData(data, position)
        }
    }

    /**
     * 页面不同 左右padding不同
     * @param isHomePage 是否为首页
     */
    fun setViewPadding(isHomePage: Boolean = false) {
        if(isHomePage){
            // The home page gets 8dp on the left and 10dp on the other sides. Any other page gets
            // 12dp on all sides.
            binding.root.setPadding(DensityUtils.dpToPx(8), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), DensityUtils.dpToPx(10))
        }else{
            with(ViewPaddingHelper) { binding.root.setUniformPadding(DensityUtils.dpToPx(12)) }
        }
    }
}
