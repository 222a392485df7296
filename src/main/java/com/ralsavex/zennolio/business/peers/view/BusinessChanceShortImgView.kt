/*
 * Binds a PeersDataVo into one feed card in the short-image style, handing the same data, position
 * and click callback to child views for the image, the header and the body text. fillData then
 * decides which sections show: a time and location row, an owner button that reads either edit or
 * view details, interaction buttons shown only for other users' items, and an exposure count.
 * Every click is reported through the inherited onItemClick, along with a BusinessClickType so the
 * receiver can tell the events apart.
 */
package com.ralsavex.zennolio.business.peers.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.util2.HighlightTextHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.peers.vo.PeersDataVo
import com.ralsavex.zennolio.databinding.LayoutBusinessChanceShortImgViewBinding

/**
 * 同行圈生意撮合-短图样式
 */
@NBSInstrumented
class BusinessChanceShortImgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : BusinessMaskLayout(context, attrs) {

    /**
     * Inflates the layout with this view as parent, so the card's sections sit directly under it;
     * the binding is created once, at construction.
     */
    private val binding =
        LayoutBusinessChanceShortImgViewBinding.bind(
            inflate(
                context,
                R.layout.layout_business_chance_short_img_view,
                this
            )
        )


    /**
     * 填充数据
     * @param data 基础数据
     */
    fun fillData(
        data: PeersDataVo?,
        position: Int?,
        itemType: Int?,
        keyWordList: MutableList<String>? = null,
    ) {

        // A null item hides the whole card and skips every other binding step.
        if (data == null) {
            binding.root.isVisible = false
            return
        }
        // Visibility is set back to true on each non-null bind, since an earlier null bind may
        // have hidden the card.
        binding.root.isVisible = true
        // Children get the same callback as the card, so all of their events reach one handler.
        binding.roundImg.onItemClick = onItemClick
        binding.roundImg.fillData(data, position, itemType)
        binding.topInfo.onItemClick = onItemClick
        binding.topInfo.fillData(data, position, itemType, keyWordList)

        // 文本内容填充
        binding.content.setLinesAndEllipsize()
        binding.content.fillData(data, position, keyWordList)

        // 时间地点与沟通描述用"|"拼接
        val communicationContent = data.communicationDesc
        // Example: timeLocation() "X" and communicationDesc "Y" give "X|Y"; a null or blank
        // description leaves just "X".
        val timeLocContent = if (!communicationContent.isNullOrBlank()) {
            data.timeLocation() + "|" + communicationContent
        } else data.timeLocation()
        // The row is hidden only when the result is null or blank. Once a description is appended,
        // the string contains "|" and so always shows.
        val isShowTimeLoc = !timeLocContent.isNullOrBlank()
        binding.timeLocation.isVisible = isShowTimeLoc
        if (isShowTimeLoc) {
            binding.timeLocation.text =
                HighlightTextHelper.highlightSeparators(timeLocContent)
        }


        //按钮组
        //如果是自己：默认编辑或者查看详情   VO显示isEdit 显示编辑  其他不显示编辑
        val isMe = data.isMe ?: false
        // Edit needs both isMe and showIsEditButton, and a null counts as false. Example: isMe
        // true and showIsEditButton null give the view-details label and ITEM_CLICK.
        val isEditProduct = (data.showIsEditButton ?: false) && isMe
        val btnTitle = if (isEditProduct) "编辑" else "查看详情"
        // isInvisible keeps the button's space in the layout while it is hidden, unlike the
        // isVisible calls used for the other sections.
        binding.editBtn.isInvisible = !isMe
        if (isMe) {
            binding.editBtn.text = btnTitle
            binding.editBtn.setOnClickListener {
                // The click type follows the label: CLICK_TYPE_S_EDIT for edit, otherwise
                // ITEM_CLICK, so the view-details button acts like tapping the card.
                onItemClick?.onDataEvent(
                    data, position,
                    if (isEditProduct) BusinessClickType.CLICK_TYPE_S_EDIT else BusinessClickType.ITEM_CLICK,
                    null
                )
            }
        }
        //底部交互按钮，仅在不是自己时显示
        binding.bottomBtn.isVisible = !isMe
        // The bottom buttons are bound only when they are shown, that is, for items that are not
        // the user's own.
        if (!isMe) {
            binding.bottomBtn.onItemClick = onItemClick
            binding.bottomBtn.fillData(data, position)
        }
        //数字占位
        val isShowBusinessNum = !data.exposureCount.isNullOrBlank()
        // The count row is hidden when the count is null or blank; tapping it reports
        // CLICK_EXPOSURE.
        binding.businessNum.isVisible = isShowBusinessNum
        if (isShowBusinessNum) {
            binding.businessNum.text = data.exposureCount
            binding.businessNum.setOnClickListener {
                onItemClick?.onDataEvent(data, position, BusinessClickType.CLICK_EXPOSURE)
            }
        }

    }


}
