/*
 * Fills a chat group user row with a circle-cropped avatar, an avatar frame, a nickname,
 * highlighted info text and a row of user labels. bindData may be called again on the same view.
 * Each call removes the label views added earlier and then builds one label view per entry. Every
 * label gets its style from its scene code and a click listener tied to the user's group chat uid.
 */
package com.ralsavex.zennolio.business.leads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.ralsavex.zennolio.business.leads.vo.LeadsChatGroupUserVo
import com.ralsavex.zennolio.business.selling.util.UserLabelHelper
import com.ralsavex.zennolio.business.selling.view.HeroUserLabel
import com.ralsavex.zennolio.databinding.LayoutLeadsChatGroupUserBinding
import app.util2.HighlightTextHelper
import app.base.util.DpConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * 线索群聊用户View
 */
class LeadsChatGroupUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = LayoutLeadsChatGroupUserBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null value object is allowed. Glide gets null models, the text fields get null, and the
     * label list falls back to empty, so the label area is hidden.
     */
    fun bindData(leadsChatGroupUserVo: LeadsChatGroupUserVo?) {
        // 头像
        Glide.with(context).load(leadsChatGroupUserVo?.imGroupChatUidAvatar).transform(CircleCrop()).into(binding.imgAvatarUser)

        // 头像框
        Glide.with(context).load(leadsChatGroupUserVo?.avatarFrame).into(binding.imgAvatarFrameUser)

        // 昵称
        binding.tvNicknameUser.text = leadsChatGroupUserVo?.imGroupChatUidNickName

        // 用户信息
        binding.tvInfoUser.text = HighlightTextHelper.highlightText(leadsChatGroupUserVo?.userInfo)
        // The selected state lets a TextView marquee-scroll, if its layout sets ellipsize to
        // marquee.
        binding.tvInfoUser.setSelected(true)

        // 用户标签
        val labels = leadsChatGroupUserVo?.userLabelList ?: listOf()

        binding.labelsLinear.removeAllViews() // 先清空已有标签

        if (labels.isEmpty()) {
            // 列表为空，隐藏标签布局
            binding.headLabels.visibility = View.GONE
        } else {

            labels.forEach { label ->
                val customLabel = HeroUserLabel(context, null)
                
                // 绑定标签数据
                val imageCache = mutableMapOf<String, String>()
                customLabel.bindLabel(label, null, null, imageCache)
                
                // 设置标签样式
                UserLabelHelper.applyLabelStyle(customLabel, label.sceneCode)
                
                // 设置点击监听器
                UserLabelHelper.setupLabelClickListener(context, customLabel, leadsChatGroupUserVo?.imGroupChatUid)
                
                // Each label wraps its content, and the 2dp end margin spaces the labels apart
                // within the row.
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                )
                layoutParams.marginEnd = DpConverter.dp2px(2f)
                binding.labelsLinear.addView(customLabel, layoutParams)
            }
            // Shown only after all labels are added, because an earlier call with no labels may
            // have left it GONE.
            binding.headLabels.visibility = View.VISIBLE
        }
    }
}
