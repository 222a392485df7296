/*
 * Binds goods-card items from a peers list into the item_peers_goods layout, and builds the
 * tracking map reported for a card. The convert override casts each item to MineGoodsItemVo and
 * hands it to a local convert. That local function registers click targets and fills the avatar,
 * name, title, description, sub-title, price and other text fields. It then styles the card as
 * read or unread, using setTextColorRecursive to recolor every AppCompatTextView in the card
 * before three fields are set back to grey. Every method first asks PatchProxy, through the shared
 * changeQuickRedirect field, whether it should return early.
 */
package com.ralsavex.zennolio.business.peers.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.zennolio.common.widget.HeroTextView

import shared.base.core.ui.span.PaddedBackgroundSpan
import shared.base.core.ui.util.DensityUtils
import app.util2.ImageLoader
import shared.base.platform.resource.provider.BarStyleHolder

class PeersGoodsAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_peers_goods) {

    /**
     * 上报参数方法
     */
    fun putTrackingParams(map: MutableMap<String,String>, vo: MineGoodsItemVo?, position: Int): MutableMap<String,String> {
        // When PatchProxy supports the call, its map is returned as it is and none of the keys
        // below are added.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(map, vo ,position),
            this,
            changeQuickRedirect,
            false,
            4544,
            arrayOf<Class<*>>(MutableMap::class.java, MineGoodsItemVo::class.java, Integer.TYPE),
            MutableMap::class.java
        )
        if (proxy.isSupported) {
            return proxy.result as MutableMap<String,String>
        }
        // The caller's map is changed in place and the same instance is returned; a null vo leaves
        // it untouched.
        if (vo == null) {
            return map
        }
        // belonguid and moduleid are written only when uid and commodityId are non-null, so with a
        // reused map any earlier values for these keys stay.
        vo?.userInfo?.uid?.let {
            map.put("belonguid", it)
        }
        vo?.commodityId?.let {
            map.put("moduleid", it)
        }
        // listid is the position as text, so position 3 gives "3"; the remaining three keys are
        // the same constants for every card.
        map.put("listid", "$position")
        map.put("cardattribute", "2")
        map.put("cardtype", "3")
        map.put("is_recommend", "1")
        return map
    }

    fun setTextColorRecursive(view: View, color: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(view, color),
                this,
                changeQuickRedirect,
                false,
                4545,
                arrayOf<Class<*>>(View::class.java, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Walks the views depth-first: a ViewGroup only passes the color on to its children, and
        // only AppCompatTextView leaves are recolored. Any other view, including a TextView that
        // is not an AppCompatTextView, keeps its color.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val childAt = view.getChildAt(i)
                setTextColorRecursive(childAt, color)
            }
        } else if (view is AppCompatTextView) {
            view.setTextColor(color)
        }
    }

    /**
     * Called by BaseQuickAdapter for each bound item; the cast expects every item in the data list
     * to be a MineGoodsItemVo or null.
     */
    public override fun convert(helper: BaseViewHolder, item: Any?) {
        val proxy1 = PatchProxy.proxy(
            arrayOf<Any?>(helper, item),
            this,
            changeQuickRedirect,
            false,
            4546,
            arrayOf<Class<*>>(BaseViewHolder::class.java, Any::class.java),
            Void.TYPE
        )
        if (proxy1.isSupported) {
            return
        }
        val mineGoodsItemVo = item as MineGoodsItemVo?
        fun convert(helper: BaseViewHolder, vo: MineGoodsItemVo?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(helper, vo),
                    this,
                    changeQuickRedirect,
                    false,
                    4543,
                    arrayOf<Class<*>>(BaseViewHolder::class.java, MineGoodsItemVo::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }

            // Click targets are registered before the null check, so even a null item keeps its
            // uninterested, avatar and name clicks.
            helper.addOnClickListener(R.id.tv_uninterested)
            helper.addOnClickListener(R.id.zd_header)
            helper.addOnClickListener(R.id.tv_name)

            if (vo == null) return
            // 头像
            val headView = helper.getView<SimpleDraweeView>(R.id.zd_header)
            ImageLoader.loadImage(headView, vo?.userInfo?.headImgUrl)
            // 头像装饰
            val headBgView = helper.getView<SimpleDraweeView>(R.id.zd_header_bg)
            ImageLoader.loadImage(headBgView, vo?.userInfo?.memberAvatarFrameUrl)
            // 昵称
            helper.setText(R.id.tv_name, vo?.userInfo?.nickName)
            // 是否在线
            helper.getView<ImageView>(R.id.iv_on_line)
                .visibility = if (vo?.userInfo?.onlineStatus == 1) View.VISIBLE else View.GONE
            // 商品标题
            val titleView: TextView = helper.getView<AppCompatTextView>(R.id.tv_goods_title)
            // A structured title may wrap freely while the description is held to one line;
            // otherwise the title gets one line and the description two.
            titleView.maxLines =  if (vo?.isTitleStructured == true) {
                Integer.MAX_VALUE
            } else {
                1
            }
            if (!vo?.finenessName.isNullOrEmpty()) {
                // The fineness name is padded with spaces and placed before the title; for
                // example, fineness "A" and title "Lamp" give " A " + " " + " Lamp", with the tag
                // covering the first three characters.
                val targetStr = " ${vo?.finenessName} "
                val str = "$targetStr ${
                    if (vo?.commodityTitle.isNullOrEmpty()) {
                        ""
                    } else {
                        " ${vo?.commodityTitle}"
                    }
                }"
                val content = SpannableString(str)
                // 成色标签位于标题开头
                val length = targetStr.length
                // The padded background and the 11sp size both cover only the tag range from 0 to
                // length, so the title text keeps the view's own style.
                content.setSpan(
                    PaddedBackgroundSpan(DensityUtils.dp2px(17f), 2f, 10f, titleView),
                    0, length, 18
                )
                content.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(11)), 0, length, 18)
                titleView.text = content
            } else {
                helper.setText(
                    R.id.tv_goods_title,
                    if (vo?.commodityTitle.isNullOrEmpty()) {
                        ""
                    } else {
                        vo?.commodityTitle
                    }
                )
            }
            // 商品描述
            helper.getView<AppCompatTextView>(R.id.tv_goods_desc).maxLines = if (vo?.isTitleStructured == true) 1 else 2
            helper.setText(
                R.id.tv_goods_desc,
                if (vo?.commodityText.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.commodityText
                }
            )
            // ASCII bars are swapped for fullwidth bars, the text is trimmed, and each bar is
            // tinted on its own; for example, "Used|Local" becomes "Used｜Local" with one span at
            // index 4.
            val subTitle: CharSequence =
                if (!vo?.commoditySubTitle.isNullOrEmpty()) {
                    val replace =
                        vo?.commoditySubTitle
                            ?.replace("|", "\uff5c")
                    if (replace != null) {
                        val text = replace.trim()
                        val spannableString = SpannableString(text)
                        var position =
                            text.indexOf("\uff5c")
                        // The search restarts one character past the last match, so bars next to
                        // each other each get their own span, and the loop ends when indexOf
                        // returns -1.
                        while (position != -1) {
                            spannableString.setSpan(
                                ForegroundColorSpan(Color.parseColor("#d9d7dd")),
                                position, position + 1, 0
                            )
                            position = text.indexOf(
                                "\uff5c",
                                position + 1
                            )
                        }
                        spannableString
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            // setGone shows a view when its flag is true, so the sub-title and the uninterested
            // area appear only when their text is non-empty.
            helper.setText(R.id.tv_goods_sub_title, subTitle)
                .setGone(R.id.tv_goods_sub_title, !vo?.commoditySubTitle.isNullOrEmpty())
                .setGone(R.id.tv_uninterested_root, !vo?.commodityFeedBackText.isNullOrEmpty())
            // 商品价格
            helper.setText(
                R.id.tv_price,
                vo?.commodityPriceStr?.toString() ?: ""
            )
            // 邮费
            helper.setText(
                R.id.tv_postage,
                if (vo?.deliveryMethodDesc.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.deliveryMethodDesc
                }
            )
            // 地区
            helper.setText(
                R.id.tv_location,
                if (vo?.ipToAddress.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.ipToAddress
                }
            )
            // 发布时间
            helper.setText(
                R.id.tv_publish_time,
                if (vo?.postTime.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.postTime
                }
            )
            // 曝光
            helper.setText(
                R.id.tv_exposure,
                if (vo?.exposureCountString.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.exposureCountString
                }
            )
            // 动态
            helper.setText(
                R.id.tv_trends,
                if (vo?.otherMessage.isNullOrEmpty()) {
                    ""
                } else {
                    vo?.otherMessage
                }
            )
            // 不感兴趣
            helper.getView<HeroTextView>(R.id.tv_uninterested).text = if (vo?.commodityFeedBackText.isNullOrEmpty()) {
                ""
            } else {
                vo?.commodityFeedBackText
            }

            // 根据动态是否存在来确定是否隐藏动态和圆点
            helper.getView<AppCompatTextView>(R.id.tv_trends).visibility =
                if (vo?.otherMessage.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            helper.getView<View>(R.id.view_dot1).visibility =
                if (vo?.otherMessage.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // A null isRead is styled as unread.
            (vo?.isRead ?: false).let {
                // Read cards show the browse icon and the cover and turn all text grey; unread
                // cards hide both and use the dark color.
                helper.getView<AppCompatImageView>(R.id.iv_browse).visibility =
                    if (it) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.cover).visibility =
                    if (it) View.VISIBLE else View.GONE
                setTextColorRecursive(
                    helper.itemView,
                    if (it) BarStyleHolder.instance.getColor(R.color.RGB_A1A1A1)
                    else BarStyleHolder.instance.getColor(R.color.RGB_111111)
                )
                // These three fields are set grey after the recursive pass, so they stay grey on
                // unread cards too; running them before it would let the dark color win.
                helper.setTextColor(
                    R.id.tv_postage,
                    BarStyleHolder.instance.getColor(R.color.RGB_A1A1A1)
                )
                helper.setTextColor(
                    R.id.tv_trends,
                    BarStyleHolder.instance.getColor(R.color.RGB_A1A1A1)
                )
                helper.setTextColor(
                    R.id.tv_uninterested,
                    BarStyleHolder.instance.getColor(R.color.RGB_A1A1A1)
                )
            }
        }
        // The local convert takes precedence over the member for this call, so it binds the cast
        // item instead of calling convert(helper, item) again.
        convert(helper, mineGoodsItemVo)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
