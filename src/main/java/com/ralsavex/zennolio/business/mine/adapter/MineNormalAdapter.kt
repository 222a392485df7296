/*
 * Binds each ItemVo into a list row with a title, an icon loaded through Fresco and a content
 * text. Highlight texts in the content are coloured with foreground spans, and rows whose title or
 * image URL the registry's isBlank check reports as blank get empty strings instead.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.ItemVo

import app.base.util.ServiceRegistry
import app.image.fresco.FrescoImageUtils

class MineNormalAdapter : BaseQuickAdapter<ItemVo, BaseViewHolder>(R.layout.item_mine_normal) {
    override fun convert(helper: BaseViewHolder, item: ItemVo) {
        helper.setText(R.id.tv_title, if (ServiceRegistry.stringUtils.isBlank(item.title, false)) "" else item.title)
        FrescoImageUtils.loadImageWithoutAnimation(helper.getView<SimpleDraweeView>(R.id.zz_icon), if (ServiceRegistry.stringUtils.isBlank(item.imageUrl, false)) "" else item.imageUrl)
        // The builder starts from the full content, so spans are laid onto the same text that is
        // finally set on tv_content; null content gives an empty row.
        val ssb = SpannableStringBuilder(item.content ?: "")
        // Colour the first occurrence of each highlight text; without a colour the default text colour is used
        item.highlightTextsInContent?.forEach { highlight ->
            val content = item.content ?: return@forEach
            val text = highlight.text ?: return@forEach
            val s = content.indexOf(text)
            // indexOf finds only the first match; for content "Pay 30 now" and text "30", s is 4
            // and end is 6, so characters 4 to 5 are coloured.
            val end = if (s == -1) 0 else s + text.length
            val color = if (highlight.color.isNullOrEmpty()) {
                ServiceRegistry.appInfo.getColor2(R.color.RGB_111111)
            } else {
                // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
                // on anything it cannot parse.
                Color.parseColor(highlight.color)
            }
            // A missing match gives s = -1, and an empty highlight text gives s = 0 with end = 0,
            // so both cases fall through without a span.
            if (s != -1 && s < end) {
                ssb.setSpan(ForegroundColorSpan(color), s, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        helper.setText(R.id.tv_content, ssb)
    }
}
