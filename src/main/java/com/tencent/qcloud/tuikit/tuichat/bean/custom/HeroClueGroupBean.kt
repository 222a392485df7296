/*
 * Holds the payload of a custom "clue" message (a lead posted in a temporary group) as a
 * serializable data class that can be sent through IMessageSendAble. getDescription gives a
 * one-line summary from a string resource, and getTitleSpan builds the displayed title, prefixing
 * the trade-type name as a styled tag when one exists.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.custom

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.widget.TextView

import com.google.gson.Gson
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout
import com.tencent.qcloud.tuikit.tuichat.component.span.TagBackgroundSpan

import java.io.Serializable

/**
 * 临时群-留资内容
 */
data class HeroClueGroupBean(
    val clueId: String? = "",                   // 咨询id

    // 1-我要咨询 2-我要接单
    val clueType:String? = "",                  // 咨询类型

    val clueTitle: String? = "",                // 咨询标题
    val clueSubTitle: String? = "",             // 副标题

    val detailUrl: String? = "",
    val homeMakerDetailUrl: String? = "",

    val publishClueUid: String? = "",   // 咨询发布人 uid
    val clueText : String? = "",        // 文本留资
    val finenessId: String? = "",       // 工种id
    val finenessName: String? = "",     // 工种名称
    val cluePrice: String? = "",        // 详情信息-咨询的价格(针对接单)
    val cluePriceStr: String? = "",     // 详情信息-咨询的预算区间(针对接单)
    val deadlineTime: String? = "",     // 订单截止时间
    val businessID: String? = BUSINESS_ID    // 固定值不用改
) : Serializable, IMessageSendAble {

    /**
     * CLUE_WANT and CLUE_SELLING are the clueType values "1" and "2"; BUSINESS_ID is the default
     * for businessID.
     */
    companion object {
        const val CLUE_WANT = "1"
        const val CLUE_SELLING = "2"
        const val BUSINESS_ID = "clue"
    }

    override fun getDescription(context: Context, bean: TUIMessageBean?): String {
        // A null title is replaced with an empty string so the formatted resource never receives
        // null.
        val clueTitle = this.clueTitle ?: ""
        return context.getString(R.string.message_custom_clue_display, clueTitle)
    }

    fun getTitleSpan(displayMetrics: DisplayMetrics, tvTitle: TextView?): CharSequence {

        // With no trade-type name, the title is returned unstyled, or an empty string when the
        // title is null.
        if (finenessName.isNullOrEmpty()) {
            return clueTitle ?: "";
        } else {
            // 工种标签, 前后各留一个空格
            val tag = " $finenessName "
            // Example: finenessName "AB" and clueTitle "X" give " AB  X", with two spaces because
            // the tag already ends in one.
            val tempString = if (this.clueTitle.isNullOrEmpty()) {
                tag
            } else {
                "$tag $clueTitle"
            }
            val titleBuild = SpannableString(tempString);
            // Name length plus the two padding spaces, so for "AB" the span covers indices 0 to 4,
            // exactly the tag.
            val length = finenessName.length + 2;
            // The background span is applied only to the tag range, never to the title text.
            titleBuild.setSpan(
                TagBackgroundSpan(
                    ScreenUtil.dp2px(16f, displayMetrics),
                    ScreenUtil.dp2px(0.5f, displayMetrics),
                    ScreenUtil.dp2px(4f, displayMetrics), tvTitle
                ),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            // Shrinks only the tag to 11dp, converted to whole pixels.
            titleBuild.setSpan(
                AbsoluteSizeSpan(ScreenUtil.dp2px(11f, displayMetrics).toInt()),
                0,
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            );
            return titleBuild;
        }
    }

    /**
     * Adds nothing and defers to the interface's own sendMessage.
     */
    override fun sendMessage(chatLayout: IChatLayout?, gson: Gson?) {
        super.sendMessage(chatLayout, gson)
    }

}
