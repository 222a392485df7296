/*
 * Fills a one-line label from a HeroMineClueInfoMessageVo with the message text, an optional row
 * of overlapping group-chat avatars and an optional quick text. Null input, any other type or a
 * blank message hides the whole view. Spannable messages are passed to SpanDrawableCache to draw
 * their embedded drawables, while plain text gets one of two colors depending on whether it
 * contains "未读消息". For avatars, fillGroupChatAvatar sizes and clears the container, then
 * fillGroupChatAvatarIconList adds 17dp icons, each shifted right by 11dp per icon already added.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.mine.footer.SpanDrawableCache
import app.callback.DataItem
import app.dialog.promotion.IdentityStyle
import app.util2.ImageLoader
import app.base.main.common.util.dpToPx
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.vo.LeadsSourceChatGroupVo
import com.ralsavex.zennolio.business.mine.vo.HeroMineClueInfoMessageVo
import com.ralsavex.zennolio.common.widget.HeroLinearLayout
import com.ralsavex.zennolio.databinding.LayoutMineFilpperLabelBinding

class HeroMineFlipperLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HeroLinearLayout(context, attrs) {

    private val binding = LayoutMineFilpperLabelBinding.bind(inflate(context, R.layout.layout_mine_filpper_label, this))

    fun fillData(anEntity: DataItem?) {
        if (anEntity == null) {
            binding.root.visibility = View.GONE
            return
        }
        if (anEntity is HeroMineClueInfoMessageVo) {
            if (anEntity.customMessage.isNullOrBlank()) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE
            // The spannable branch leaves the text color as it was; only the plain-text branch
            // sets a color.
            if (anEntity.customMessage is SpannableStringBuilder) {
                binding.label.text = anEntity.customMessage
                binding.label.textSize = 11f
                SpanDrawableCache.applySpanDrawable(context, binding.label, anEntity.customMessage as SpannableStringBuilder, )
            } else {
                binding.label.text = anEntity.customMessage
                binding.label.textSize = 11f
                if (anEntity.customMessage.toString().contains("未读消息")) {
                    binding.label.setTextColor(IdentityStyle.parseHexColor("#EF4A2F"))
                } else {
                    binding.label.setTextColor(IdentityStyle.parseHexColor("#111111"))
                }
            }
            if (anEntity.sourceGroupChats.isNullOrEmpty()) {
                binding.avatar.visibility = View.GONE
            } else {
                fillGroupChatAvatar(anEntity.sourceGroupChats)
            }
            if (anEntity.quickly.isNullOrBlank()) {
                binding.labelQuickly.visibility = View.GONE
            } else {
                binding.labelQuickly.visibility = View.VISIBLE
                binding.labelQuickly.text = anEntity.quickly
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }

    private fun fillGroupChatAvatar(groupChatList: List<LeadsSourceChatGroupVo>?) {
        if (groupChatList.isNullOrEmpty()) {
            binding.avatar.visibility = View.GONE
            return
        }
        binding.avatar.visibility = View.VISIBLE
        // Clearing is required because each icon's offset is computed from childCount; old
        // children would shift the new icons and duplicate them.
        binding.avatar.removeAllViews()
        val blueIconSize = dpToPx(11)
        val layoutParams = childViewParams
        // 头像依次错开 blueIconSize 排列，另加首个头像宽度与左侧留白
        layoutParams.width = dpToPx(6) + (groupChatList.size * blueIconSize + dpToPx(17))
        binding.avatar.layoutParams = layoutParams
        binding.avatar.setPadding(dpToPx(5 + 1), 0, 0, 0)

        fillGroupChatAvatarIconList(groupChatList, blueIconSize)
    }

    private fun fillGroupChatAvatarIconList(groupChatList: List<LeadsSourceChatGroupVo?>, blueIconSize: Int) {
        if (groupChatList.isEmpty()) {
            return
        }
        groupChatList.forEach { single ->
            single ?: return
            val groupChatAvatar = single.groupChatAvatar
            if (groupChatAvatar.isNullOrBlank()) return@forEach
            val icon = ImageView(context)
            icon.setBackgroundResource(R.drawable.bg_clue_shape)
            ImageLoader.loadImage(icon, groupChatAvatar, null, 8)
            icon.scaleType = ImageView.ScaleType.CENTER_CROP
            icon.layoutParams = FrameLayout.LayoutParams(dpToPx(17), dpToPx(17))
            // The offset uses childCount rather than the list index, so skipped entries leave no
            // gap; for example, the third icon actually added sits at 22dp.
            icon.translationX = (binding.avatar.childCount * blueIconSize).toFloat()
            binding.avatar.addView(icon)
        }
    }

    /**
     * Builds fresh params on each access, so setting width in fillGroupChatAvatar never alters an
     * instance shared with another call.
     */
    private val childViewParams : LinearLayout.LayoutParams
        get() {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER_VERTICAL
            return layoutParams
        }
}
