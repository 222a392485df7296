/*
 * Builds each row of the user's goods list from a MineGoodsItemVo. It fills the title,
 * description, subtitle, price, postage, time, address and view counts, then styles the row by the
 * item's status. authStatus decides ownership: owners see the operation bar and have the browse
 * count shown. During binding, initTextStyle recolors every direct TextView child first, and later
 * calls then override single views such as the postage label. Each method first offers the call to
 * PatchProxy and runs its own body only when no patch handles it.
 */
package com.ralsavex.zennolio.business.mine.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.adapter.HeroBaseAdapter
import com.ralsavex.zennolio.business.mine.view.HeroMineOperateChildView
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo

class MineGoodsAdapter(private val authStatus: String) : HeroBaseAdapter<MineGoodsItemVo>(R.layout.item_mine_goods) {
    private fun isOwner(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            7264,
            arrayOf<Class<*>>(),
            Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Ownership holds only for the exact string "1"; any other value, including an empty
        // string, is treated as a visitor.
        return authStatus == "1"
    }

    /**
     * 检查数据集中是否包含指定id的商品
     *
     * @param id 商品id
     * @return 返回商品在数据集中的位置
     */
    fun findItemPosition(id: String): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(id),
            this,
            changeQuickRedirect,
            false,
            7267,
            arrayOf(String::class.java),
            Int::class.java
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Scans for the first item whose commodityId equals id, then asks the list for that item's
        // index. For ids A, B, C, asking for "B" gives 1, and an id not in the list gives -1.
        var itemVo: MineGoodsItemVo? = null
        for (item in data) {
            if ((item as MineGoodsItemVo).commodityId == id) {
                itemVo = item
                break
            }
        }
        return if (itemVo != null) {
            data.indexOf(itemVo)
        } else -1
    }

    public override fun convert(helper: BaseViewHolder, mineGoodsItemVo: MineGoodsItemVo) {
        if (PatchProxy.proxy(
                arrayOf(helper, mineGoodsItemVo),
                this,
                changeQuickRedirect,
                false,
                7263,
                arrayOf(BaseViewHolder::class.java, MineGoodsItemVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val tv_title: TextView = helper.getView(R.id.tv_title)
        // Structured titles may wrap freely and limit the description to one line; otherwise the
        // title is one line and the description may take two.
        tv_title.setMaxLines(if (mineGoodsItemVo.isTitleStructured == true) Int.MAX_VALUE else 1)
        tv_title.setText(mineGoodsItemVo.getTitleSpan(tv_title, isOwner()))
        val tv_desc: TextView = helper.getView(R.id.tv_desc)
        tv_desc.setMaxLines(if (mineGoodsItemVo.isTitleStructured == true) 1 else 2)
        tv_desc.setText(if (mineGoodsItemVo.commodityText.isNullOrEmpty()) "" else mineGoodsItemVo.commodityText)
        tv_desc.setVisibility(if (mineGoodsItemVo.commodityText.isNullOrEmpty()) View.GONE else View.VISIBLE)
        // 副标题中的分隔符“｜”标为浅灰色
        val subTitle: CharSequence = if (mineGoodsItemVo.commoditySubTitle.isNullOrEmpty()) {
            ""
        } else {
            // Every ASCII bar is first turned into the full-width bar. Each full-width bar in the
            // trimmed text then gets a one-character color span. For "A|B|C" the text becomes
            // "A｜B｜C" and the spans cover indexes 1 and 3.
            mineGoodsItemVo.commoditySubTitle?.replace("|", "\uff5c")?.let { subTitleText ->
                val spannable = SpannableString(subTitleText.trim())
                var index = subTitleText.trim().indexOf("\uff5c")
                while (index != -1) {
                    spannable.setSpan(ForegroundColorSpan(Color.parseColor("#d9d7dd")), index, index + 1, 0)
                    // The search resumes one past the last match, so the loop ends once no further
                    // bar is found.
                    index = subTitleText.trim().indexOf("\uff5c", index + 1)
                }
                spannable
            } ?: ""
        }
        // With this adapter library, passing true to setGone shows the view and false removes it
        // from layout. The subtitle appears only when present, and the browse count and its
        // divider appear only for the owner. The address divider shows only when both time and
        // address are non-blank.
        helper.setText(R.id.tv_subtitle, subTitle)
                .setGone(R.id.tv_subtitle, !mineGoodsItemVo.commoditySubTitle.isNullOrEmpty())
                .setVisible(R.id.tv_time, !mineGoodsItemVo.postTime.isNullOrBlank())
                .setVisible(R.id.tv_address, !mineGoodsItemVo.ipToAddress.isNullOrBlank())
                .setVisible(
                        R.id.layout_line_address,
                        !mineGoodsItemVo.postTime.isNullOrBlank() && !mineGoodsItemVo.ipToAddress.isNullOrBlank()
                )
                .setText(R.id.tv_price, if (mineGoodsItemVo.commodityPriceStr == null) "" else mineGoodsItemVo.commodityPriceStr.toString())
                .setText(R.id.tv_postage, if (mineGoodsItemVo.deliveryMethodDesc.isNullOrEmpty()) "" else mineGoodsItemVo.deliveryMethodDesc)
                .setText(R.id.tv_address, if (mineGoodsItemVo.ipToAddress.isNullOrEmpty()) "" else mineGoodsItemVo.ipToAddress)
                .setText(R.id.tv_time, if (mineGoodsItemVo.postTime.isNullOrEmpty()) "" else mineGoodsItemVo.postTime)
                .setText(R.id.tv_exposure, mineGoodsItemVo.commodityExposureCountString)
                .setText(R.id.tv_browse, mineGoodsItemVo.commodityBrowseCountString)
                .setGone(R.id.tv_browse, isOwner())
                .setGone(R.id.layout_line_browse, isOwner())
        // A null isSameTimeCommodity counts as false, so the bar shows for any owner's item unless
        // that flag is explicitly true.
        val opera_visible = isOwner() && mineGoodsItemVo.isSameTimeCommodity != true
        val ll_opera = helper.getView<HeroMineOperateChildView>(R.id.ll_opera)
        ll_opera.visibility = if (opera_visible) View.VISIBLE else View.GONE
        if (ll_opera.visibility == View.VISIBLE) {
            ll_opera.onItemClick = onItemClick
            // The click callback and data are passed only while the bar is visible; hidden rows
            // keep whatever a recycled view last received.
            ll_opera.fillData(mineGoodsItemVo, helper.layoutPosition)
        }
        // Each branch sets both text color and status image, because holders are reused. A status
        // outside 0, -10, 10 and 20 changes neither, so the row keeps the look from its previous
        // bind.
        when (mineGoodsItemVo.status) {
            0 -> {
                initTextStyle(helper, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_111111))
                initStatusImage(helper, View.GONE, R.drawable.ic_saled)
                // Must run after initTextStyle, which would otherwise paint the postage label with
                // the general row color.
                helper.setTextColor(R.id.tv_postage, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
            }
            -10 -> {
                initTextStyle(helper, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
                initStatusImage(helper, View.VISIBLE, R.drawable.ic_disappeared)
            }
            10 -> {
                initTextStyle(helper, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
                initStatusImage(helper, View.VISIBLE, R.drawable.ic_saled)
            }
            20 -> {
                initTextStyle(helper, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_111111))
                initStatusImage(helper, View.GONE, R.drawable.icon_leads_status_selecting)
                helper.setTextColor(R.id.tv_postage, (ServiceRegistry.appInfo as ContextResources).getColor2(R.color.RGB_A1A1A1))
            }
        }
    }

    private fun initStatusImage(helper: BaseViewHolder, visible: Int, draw_id: Int) {
        if (PatchProxy.proxy(
                arrayOf(helper, visible, draw_id),
                this,
                changeQuickRedirect,
                false,
                7266,
                arrayOf(BaseViewHolder::class.java, Integer.TYPE, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        helper.getView<ImageView>(R.id.img_status).let {
            it.setVisibility(visible)
            it.setImageResource(draw_id)
        }
    }

    private fun initTextStyle(helper: BaseViewHolder, color: Int) {
        if (PatchProxy.proxy(
                arrayOf(helper, color),
                this,
                changeQuickRedirect,
                false,
                7265,
                arrayOf(BaseViewHolder::class.java, Integer.TYPE),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Assumes the item layout root is a ConstraintLayout. Only its direct children are
        // visited, so TextViews nested deeper keep their colors. The operation bar and tv_name are
        // always skipped.
        val vgRoot: ConstraintLayout = helper.itemView as ConstraintLayout
        for (i in 0 until vgRoot.childCount) {
            if (vgRoot.getChildAt(i).id != R.id.ll_opera && vgRoot.getChildAt(i).id != R.id.tv_name) {
                if (vgRoot.getChildAt(i) is TextView) {
                    val tvRoot = vgRoot.getChildAt(i) as TextView
                    tvRoot.setTextColor(color)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
