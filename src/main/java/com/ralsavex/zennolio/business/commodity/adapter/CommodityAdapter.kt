/*
 * Binds each MineGoodsItemVo into an item_commodity row, filling the seller avatar, frame,
 * nickname and online badge, then the title, description, subtitle, price, delivery, place, time,
 * exposure and feedback texts. The base adapter calls the untyped convert, which casts the item
 * and forwards it to the typed convert. Every method first offers the call to PatchProxy with the
 * shared changeQuickRedirect and returns early when it reports isSupported. After the content is
 * set, the typed convert recolors the whole row by read state through traverseViews and then
 * forces three fields back to gray. getLegoParams stands apart: it fills a caller's map with keys
 * for one item at a list position.
 */
package com.ralsavex.zennolio.business.commodity.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan
import app.util2.DensityUtils
import app.util2.ImageUrlUtils
import app.base.util.ServiceRegistry
import app.base.util.ContextResources

/**
 * Items are typed Any? so the base adapter takes any list, but binding works only for
 * MineGoodsItemVo or null, because the cast in convert throws for anything else.
 */
class CommodityAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_commodity) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }


    /**
     * Depth-first walk that gives every TextView under view the same textColor. ViewGroups are
     * recursed into, and other views are left untouched. Subclasses such as Button or EditText
     * extend TextView and get recolored too.
     */
    private fun traverseViews(view: View, textColor: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view, textColor),
                this,
                changeQuickRedirect,
                false,
                4217,
                arrayOf(View::class.java, Int::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The ViewGroup test runs first, so containers are walked and never recolored themselves.
        if (view is ViewGroup) {
            val viewGroup = view as ViewGroup

            // 遍历子View
            for (i in 0 until viewGroup.childCount) {
                val childView: View = viewGroup.getChildAt(i)
                // 递归调用，对子View进行处理
                traverseViews(childView, textColor)
            }
        } else if (view is TextView) {
            // 直接修改TextView的颜色
            val textView: TextView = view as TextView
            textView.setTextColor(textColor)
        }
    }

    /**
     * Bridge from the base adapter's untyped callback. `as MineGoodsItemVo?` passes null through
     * to the typed convert but throws ClassCastException for any other item type.
     */
    public override fun convert(helper: BaseViewHolder, o: Any?) {
        if (PatchProxy.proxy(arrayOf(helper, o), this, changeQuickRedirect, false, 4218, arrayOf(BaseViewHolder::class.java, Any::class.java), Void.TYPE).isSupported) {
            return
        }
        this.convert(helper, o as MineGoodsItemVo?)
    }

    /**
     * Writes into the given map and returns that same instance, overwriting any keys with these
     * names. A null item returns the map unchanged. For example, position 4, commodityId "88", no
     * userInfo and no otherMessage give listid "4", moduleid "88", cardattribute "2", cardtype
     * "3", is_recommend "1" and context "", with no belonguid.
     */
    fun getLegoParams(mutableMap: MutableMap<String, String>, items: MineGoodsItemVo?, position: Int): Map<String, String> {
        val proxy = PatchProxy.proxy(arrayOf(mutableMap, items, Integer.valueOf(position)), this, CommodityAdapter.changeQuickRedirect, false, 4216, arrayOf<Class<*>>(MutableMap::class.java, MineGoodsItemVo::class.java, Integer.TYPE), Map::class.java)
        if (proxy.isSupported) {
            // Unchecked cast: the patched result is trusted to be a string map.
            return proxy.result as Map<String, String>
        }
        if (items == null) {
            return mutableMap
        }
        val userInfo = items.userInfo
        if (userInfo != null) {
            val uid: String? = userInfo.uid
            if (uid != null) {
                // Set only when both userInfo and uid are non-null; otherwise any belonguid
                // already in the map stays as it was.
                mutableMap["belonguid"] = uid
            }
        }
        val commodityId: String? = items.commodityId
        if (commodityId != null) {
            mutableMap["moduleid"] = commodityId
        }
        mutableMap["listid"] = position.toString()
        mutableMap["cardattribute"] = "2"
        mutableMap["cardtype"] = "3"
        mutableMap["is_recommend"] = "1"
        // A null otherMessage becomes "", so the context key is written for every non-null item.
        var otherMessage: String? = items.otherMessage
        if (otherMessage == null) {
            otherMessage = ""
        }
        mutableMap["context"] = otherMessage
        return mutableMap
    }

    /**
     * Click listeners are registered before the null check, so the feedback area, avatar and
     * tv_name forward clicks even on a null row. With a null item no view is rebound, and a
     * recycled row keeps its previous content.
     */
    fun convert(helper: BaseViewHolder, item: MineGoodsItemVo?) {
        if (PatchProxy.proxy(arrayOf(helper, item), this, changeQuickRedirect, false, 4215, arrayOf(BaseViewHolder::class.java, MineGoodsItemVo::class.java), Void.TYPE).isSupported) {
            return
        }
        helper.addOnClickListener(R.id.layout_uninterested_root)
        helper.addOnClickListener(R.id.img_avatar_user)
        helper.addOnClickListener(R.id.tv_name)
        if (item != null) {
            var userInfo = helper.getView<SimpleDraweeView?>(R.id.img_avatar_user)
            var userInfo2 = item.userInfo
            // A missing userInfo passes a null URL to loadImage.
            ImageUrlUtils.loadImage(userInfo, userInfo2?.headImgUrl)
            userInfo = helper.getView<SimpleDraweeView?>(R.id.img_avatar_frame_user)
            userInfo2 = item.userInfo
            ImageUrlUtils.loadImage(userInfo, userInfo2?.memberAvatarFrameUrl)
            userInfo2 = item.userInfo
            helper.setText(
                R.id.tv_name_user, if (userInfo2 == null) null else userInfo2.nickName
            )
            // Shown only when onlineStatus is exactly 1. A null userInfo or any other status gives
            // GONE; a match gives VISIBLE.
            helper.getView<ImageView>(R.id.layout_online_user)
                .setVisibility(if ((if (item.userInfo == null) null else item.userInfo!!.onlineStatus) == null || item.userInfo!!.onlineStatus != 1) View.GONE else View.VISIBLE)
            // 标题
            val tvTitleGoods = helper.getView<TextView>(R.id.tv_title)
            // Structured titles may wrap without limit and others stay on one line; the
            // description below does the opposite, with 1 line versus 2.
            tvTitleGoods.maxLines = if (java.lang.Boolean.TRUE == item.isTitleStructured) Int.MAX_VALUE else 1
            // 新成色名称存在 则商品标题前加上新成色名称
            if (!TextUtils.isEmpty(item.finenessName)) {
                // The badge is padded with a space on each side. For example, finenessName "A" and
                // title "B" give " A  B", and both spans cover indices 0 to 3, the three badge
                // characters.
                val finenessName = StringBuilder().append(' ').append(item.finenessName).append(' ')
                // With an empty title the spannable holds only the padded badge.
                val text = if (TextUtils.isEmpty(item.commodityTitle)) {
                    ""
                } else {
                    StringBuilder().append(' ').append(item.commodityTitle)
                }
                val spannable = SpannableString(StringBuilder().append(finenessName).append(text).toString())

                // 添加新成色文本的圆角渐变背景
                val textLength = finenessName.length
                val finenessSpan = RoundedBackgroundStrokeSpan(DensityUtils.dpFloatToPx(17f), 2f, 10f, tvTitleGoods)
                spannable.setSpan(finenessSpan, 0, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // 添加新成色文本的字号样式
                val finenessTextSize = AbsoluteSizeSpan(DensityUtils.spToPx(11))
                spannable.setSpan(finenessTextSize, 0, textLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tvTitleGoods.text = spannable
            } else {
                // No badge text, so the plain title is set without spans.
                tvTitleGoods.text = if (TextUtils.isEmpty(item.commodityTitle)) "" else item.commodityTitle
            }
            // 详细描述
            val tvDescGoods = helper.getView<TextView>(R.id.tv_desc)
            tvDescGoods.maxLines = if (java.lang.Boolean.TRUE == item.isTitleStructured) 1 else 2
            tvDescGoods.text = if (TextUtils.isEmpty(item.commodityText)) "" else item.commodityText
            // The description is hidden when empty, not left as a blank line.
            tvDescGoods.visibility = if (TextUtils.isEmpty(item.commodityText)) View.GONE else View.VISIBLE

            // 分类操作区
            val subTitleText: CharSequence = if (TextUtils.isEmpty(item.commoditySubTitle)) {
                ""
            } else {
                // ASCII pipes become full-width ones, so the search below finds every separator.
                // For example, "A|B" becomes "A｜B" and the span lands on index 1.
                val splitStr: String? = item.commoditySubTitle?.replace("|", "｜")
                if (splitStr != null) {
                    // The trimmed string is used both for the spannable and for each search, so
                    // the found indices line up with the spannable's text.
                    val spannable = SpannableString(splitStr.trim())
                    var index = splitStr.trim().indexOf("｜")
                    while (index != -1) {
                        // 分隔符单独着色
                        val colorSpan = ForegroundColorSpan(Color.parseColor("#d9d7dd"))
                        spannable.setSpan(colorSpan, index, index + 1, 0)
                        // Searching resumes after the last hit, so each separator is tinted once
                        // and the loop stops at -1.
                        index = splitStr.trim().indexOf("｜", index + 1)
                    }
                    spannable
                } else {
                    ""
                }
            }
            // BaseViewHolder.setGone(id, visible) shows the view when the flag is true, so the
            // subtitle shows only when it has text and the feedback area only when there is
            // feedback text.
            helper.setText(R.id.tv_subtitle, subTitleText)
                .setGone(R.id.tv_subtitle, !TextUtils.isEmpty(item.commoditySubTitle))
                .setGone(
                    R.id.layout_uninterested_root,
                    !TextUtils.isEmpty(item.commodityFeedBackText)
                )
            // The price is converted with toString, and null becomes an empty string.
            helper.setText(
                R.id.tv_price,
                if (item.commodityPriceStr == null) "" else item.commodityPriceStr.toString()
            )
            helper.setText(
                R.id.tv_postage,
                if (TextUtils.isEmpty(item.deliveryMethodDesc)) "" else item.deliveryMethodDesc
            )
            helper.setText(
                R.id.tv_address,
                if (TextUtils.isEmpty(item.ipToAddress)) "" else item.ipToAddress
            )
            helper.setText(
                R.id.tv_time,
                if (TextUtils.isEmpty(item.postTime)) "" else item.postTime
            )
            helper.setText(
                R.id.tv_exposure,
                if (TextUtils.isEmpty(item.exposureCountString)) "" else item.exposureCountString
            )
            helper.setText(
                R.id.tv_other_message,
                if (TextUtils.isEmpty(item.otherMessage)) "" else item.otherMessage
            )
            helper.getView<TextView>(R.id.tv_uninterested).text = if (!TextUtils.isEmpty(item.commodityFeedBackText)) item.commodityFeedBackText else ""
            val m_zhipiao = helper.getView<TextView>(R.id.tv_other_message)
            m_zhipiao.visibility = if (TextUtils.isEmpty(item.otherMessage)) View.GONE else View.VISIBLE
            m_zhipiao.isSelected = true

            // 如果置票信息为空 则虚线隐藏
            val dashLine = helper.getView<View>(R.id.layout_dash_line)
            // INVISIBLE rather than GONE keeps the dash line's space, so rows with and without
            // otherMessage keep the same layout.
            dashLine.visibility = if (TextUtils.isEmpty(item.otherMessage)) View.INVISIBLE else View.VISIBLE
            // 判断是否读过
            val isRead = item.isRead ?: false
            // A null isRead is styled as unread, so a recycled row does not keep the colors and
            // masks from its previous item.
            if (isRead != null) {
                // 已读标识
                helper.getView<ImageView>(R.id.img_read).visibility = if (isRead) View.VISIBLE else View.GONE
                // 已读置灰
                helper.getView<View>(R.id.layout_mask_read).visibility = if (isRead) View.VISIBLE else View.GONE
                // Recolors every TextView in the row, badge and feedback text included: A1A1A1 for
                // read rows and 111111 for unread.
                traverseViews(helper.itemView, if (isRead) (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1) else (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_111111))
                // These three run after the traversal. In the other order the traversal would turn
                // them dark on unread rows, so they stay gray in both states.
                helper.setTextColor(R.id.tv_postage, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
                helper.setTextColor(R.id.tv_other_message, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
                helper.setTextColor(R.id.tv_uninterested, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
            }
        }
    }
}
