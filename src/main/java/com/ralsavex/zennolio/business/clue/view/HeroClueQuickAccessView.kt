/*
 * Shows one clue quick-access card and reports taps on four parts of it to the host. fillData
 * stores the item and its position. For a null item it hides the card; otherwise it fills the
 * title area, button text, SKU line, two pictures, aggregation badge, no-more-reminder link and
 * unread hint. The click listeners set up in init all go through dispatchClick, which reads the
 * item and position saved by the last fillData. Taps before any data is bound, or after a null
 * item, are therefore dropped. handleUnReadNum can also be called on its own to refresh only the
 * unread hint.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.callback.ItemClickListener
import app.callback.ViewItemClickListener
import app.util2.ImageLoader
import android.view.LayoutInflater
import com.ralsavex.zennolio.business.clue.bean.HeroClueQuickAccessInfoVo
import android.widget.FrameLayout
import android.widget.ImageView
import com.ralsavex.zennolio.databinding.LayoutClueQuickAccessViewBinding

/**
 * 线索快捷入口卡片：卖货/求购页顶部与快捷入口列表的每一项。
 * 点击空白处、右侧按钮、未读提示、“不再提醒”分别以 [CLICK_BLANK]、[CLICK_BUTTON]、[CLICK_UNREAD]、
 * [CLICK_IGNORE] 回调给宿主。
 */
class HeroClueQuickAccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The code is passed as the last argument of both listener callbacks, so a single listener can
     * tell the four tap targets apart.
     */
    companion object {
        const val CLICK_BLANK = 30007
        const val CLICK_UNREAD = 30008
        const val CLICK_IGNORE = 30009
        const val CLICK_BUTTON = 30010
    }

    private val binding = LayoutClueQuickAccessViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var onItemClick: ItemClickListener? = null
    private var viewOnItemClick: ViewItemClickListener? = null
    private var data: HeroClueQuickAccessInfoVo? = null
    /**
     * Stays -1 until fillData supplies a list position, and is handed to listeners exactly as
     * stored.
     */
    private var position: Int = -1

    init {
        setOnClickListener { dispatchClick(it, CLICK_BLANK) }
        binding.tvRight.setOnClickListener { dispatchClick(it, CLICK_BUTTON) }
        binding.tvUnread.setOnClickListener { dispatchClick(it, CLICK_UNREAD) }
        binding.ignoreNotifyClick.setOnClickListener { dispatchClick(it, CLICK_IGNORE) }
    }

    fun setOnItemClick(listener: ItemClickListener?) {
        onItemClick = listener
    }

    fun setViewOnItemClick(listener: ViewItemClickListener?) {
        viewOnItemClick = listener
    }

    /**
     * Both listeners receive the same item, position and type, and the view-aware listener is
     * called first.
     */
    private fun dispatchClick(view: View, type: Int) {
        val item = data ?: return
        viewOnItemClick?.onViewItemClick(view, item, position, type)
        onItemClick?.onItemClick(item, position, type)
    }

    /**
     * @param position 在列表中的位置，不在列表中时为 -1
     * @param inList   在快捷入口列表中时不显示“不再提醒”和聚合角标
     */
    fun fillData(data: HeroClueQuickAccessInfoVo?, position: Int, inList: Boolean) {
        this.data = data
        this.position = position
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        binding.info.fillData(data)

        // A button title from the data wins; without one, aggregated cards read 查看 and all others
        // read 去处理.
        binding.tvRight.text = data.buttonTitle ?: if (data.isAggregation()) "查看" else "去处理"
        binding.messageSku.text = data.skuName
        binding.messageSku.visibility = if (data.skuName.isNullOrBlank()) View.GONE else View.VISIBLE
        loadPic(binding.messageLeft, data.leftPicUrl)
        loadPic(binding.messageRight, data.rightPicUrl)

        binding.icQuickTop.visibility = if (!inList && data.isAggregation()) View.VISIBLE else View.GONE
        val showIgnore = !inList && data.showNoMoreReminder == true
        binding.ignoreNotify.visibility = if (showIgnore) View.VISIBLE else View.GONE
        // The tap area copies the label's visibility, so when the label is gone it cannot be
        // tapped either.
        binding.ignoreNotifyClick.visibility = binding.ignoreNotify.visibility

        handleUnReadNum(data.unReadNum)
    }

    /**
     * 只刷新未读数：没有未读时隐藏提示
     */
    fun handleUnReadNum(num: Int?) {
        val count = num ?: 0
        if (count > 0) {
            // Counts above 99 are capped in the text: 150 shows 99+条新消息, while 12 shows 12条新消息.
            // Null, zero and negative counts hide the hint.
            binding.tvUnread.text = if (count > 99) "99+条新消息" else "${count}条新消息"
            binding.tvUnread.visibility = View.VISIBLE
        } else {
            binding.tvUnread.visibility = View.GONE
        }
    }

    private fun loadPic(view: View, url: String?) {
        if (url.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // Both picture slots are cast to ImageView. A null or blank URL hides the slot instead
            // of loading an image.
            ImageLoader.loadImageWithFade(view as ImageView, url, false)
        }
    }
}
