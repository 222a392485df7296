/*
 * Renders the goods part of a find-peers card from a MainCardInfoVo. fillData decides whether the
 * root is shown, writes a view-count line with its numbers tinted by setRecentViewCount, and binds
 * three click targets. It then shows either a goods list or a dot, depending on whether recycle
 * sheets exist. Every click runs a permission check first, and only when it is granted does it
 * report a tracking event and open the user's profile on the commodity tab. The lego parameters
 * stored by setLegoParams feed both the click report and the goods adapter, which receives the
 * current map during fillData.
 */
package com.ralsavex.zennolio.business.clue.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.findpeer.vo.MerchantInfoVo
import com.ralsavex.zennolio.business.peers.adapter.FindPeersItemGoodsAdapter
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutFindPeersGoodsBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.util.NoScrollLinearLayoutManager
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.callback.DataItem
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import java.util.regex.Pattern

/**
 * 找同行卡片中的商品视图
 */
class HeroFindPeersGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    HeroConstraintLayout<DataItem>(context, attrs) {

    /**
     * Built again on each fillData that reaches the list step. It stays null until then and is not
     * cleared when the list is hidden.
     */
    private var mGoodsAdapter: FindPeersItemGoodsAdapter? = null

    // 乐高参数
    private var mLegoParams = mutableMapOf<String, String>()

    /**
     * Assigned once in init. The layout is inflated with this view as its parent, so its views
     * become children of this layout.
     */
    private var mBinding: LayoutFindPeersGoodsBinding

    init {
        /**
         * ViewGroup.inflate会立即渲染传入的布局资源为view，然后使用ViewBinding.bind方法和LayoutFindPeersGoodsBinding关联起来
         */
        mBinding = LayoutFindPeersGoodsBinding.bind(
            ViewGroup.inflate(
                context
                , R.layout.layout_find_peers_goods,
                this,
            )
        )

    }

    /**
     * 点击后查看该用户的商品
     */
    private fun onBtnAndTextClick(uid:String) {

        // Tracking and navigation happen only in onGranted. This listener adds nothing for a
        // denied check.
        PermissionChecker.check(this)
            .withSceneCode(UserPermissionSceneCode.PUBLIC_USER_PROFILE)
            .check(object : DefaultPermissionResultListener() {

                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    super.onGranted(grantedData)

                    // Section "150" is reported for all three click targets, because each of them
                    // routes through this method.
                    emitLegoPageClick("150",uid)
                    CommonUtils.jumpToUserDetailWithParams(
                        uid,
                        mapOf(
                            "selectTabType" to "commodity",
                            "isCollapsed" to true,
                        )
                    )
                }

            })

    }

    /**
     * 乐高位置点击
     */
    private fun emitLegoPageClick(sectionId: String, uid: String?) {
        // The copy keeps the per-click belonguid out of mLegoParams, which is also handed to the
        // goods adapter.
        val tempMap = mutableMapOf<String, String>()
        tempMap.putAll(mLegoParams)
        /**
         * 点击的UID
         */
        tempMap.put(
            "belonguid", if (uid.isNullOrEmpty()) {
                ""
            } else {
                // A null or empty uid is reported as an empty string. The callers shown here only
                // pass non-empty uids.
                uid
            }
        )

        val params = mutableMapOf<String, String>()
        params["sectionId"] = sectionId
        params["sortId"] = "1"
        params["sortName"] = "ta的更多商品"
        // This is added after the fixed keys, so a lego entry named sectionId, sortId or sortName
        // overrides the fixed value.
        params.putAll(tempMap)

        ZpmEventReporter.trackWithParams(
            eventId = "zpmclick",
            pageId = "X6019",
            params = params
        )
    }

    /**
     * 设置显示数字的颜色
     *
     * @param text 整条文本
     * @param numberColor 数字的颜色
     */
    private fun setRecentViewCount(
        textView: TextView,
        text: String,
        numberColor: Int = Color.parseColor("#4FB253"),
        isBold: Boolean = false,
    ) {
        // 创建SpannableStringBuilder对象，以便在其中添加颜色样式
        val spannableStringBuilder = SpannableStringBuilder(text)

        // 正则表达式匹配文本中的数字
        val pattern =
            Pattern.compile("\\d+(?:\\.\\d+)?[a-zA-Z万亿千百十]*") // 匹配所有数字（包括小数和带单位的数字）
        // Each number, optionally with a decimal part, takes the unit letters or characters that
        // follow it. For "1.5万", the whole text is styled. In "最近12人看TA的商品" only "12" matches,
        // because 人 is not in the unit set.
        val matcher = pattern.matcher(text)

        // 逐一为匹配到的数字设置样式
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()

            // 设置数字的颜色
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(numberColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The only call shown leaves isBold at false, so only the colour span is applied
            // there.
            if (isBold) {
                // 设置数字的字体样式为粗体
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        }

        // 设置TextView的文本
        textView.text = spannableStringBuilder

    }

    /**
     * 设置乐高数据
     */
    fun setLegoParams(legoParams: Map<String, String>) {
        // Clearing first means the new map replaces the old entries rather than merging with them.
        mLegoParams.clear()
        mLegoParams.putAll(legoParams)
    }

    /**
     * An item that is not a MainCardInfoVo matches no branch, so the view keeps whatever state it
     * had before.
     */
    override fun fillData(item: DataItem?) {
        if (item == null) {
            // A null item hides the whole root. A later item with goods makes it visible again.
            mBinding.root.visibility = GONE
            return
        }

        when (item) {

            is MainCardInfoVo -> {

                // The root becomes visible only when the summary item list is non-null and
                // non-empty. Otherwise it is hidden in the else branch at the end.
                if (item.commoditySummary?.commoditySummaryItems != null && item.commoditySummary?.commoditySummaryItems!!.isNotEmpty()) {
                    mBinding.root.visibility = VISIBLE
                    val summary = item.commoditySummary
                    // A null, empty or "0" pv shows a fixed string resource. Otherwise, for
                    // example, pv "35" becomes "最近35人看TA的商品", with "35" drawn in the default
                    // green.
                    if (summary?.pv.isNullOrEmpty() || summary?.pv == "0") {
                        mBinding.tvCount.text =
                            (ServiceRegistry.resources as ContextResources).getString2(
                                R.string.find_peers_goods_desc
                            )
                    } else {
                        setRecentViewCount(
                            mBinding.tvCount,
                            "最近${summary?.pv}人看TA的商品"
                        )
                    }
                    mBinding.tvLookMore.setOnClickListener {
                        // The uid is read when the click happens, not when the listener is bound.
                        val merchantTemp: MerchantInfoVo? = item
                        // The smart-cast item is assigned to a MerchantInfoVo, which the uid is
                        // read from, so MainCardInfoVo is a MerchantInfoVo type.
                        val uid: String? = merchantTemp?.uid
                        if (!uid.isNullOrEmpty()) {
                            onBtnAndTextClick(uid)
                        }
                    }

                    // This behaves the same as the tvLookMore listener, using the item captured at
                    // bind time.
                    mBinding.ivIcon.setOnClickListener {

                        // 点击的TA
                        val merchantTemp: MerchantInfoVo? = item as MainCardInfoVo?
                        val uid: String? = merchantTemp?.uid
                        if (!uid.isNullOrEmpty()) {
                            onBtnAndTextClick(uid)
                        }
                    }
                    // This is the third click target, with the same uid check and permission flow
                    // as the two above.
                    mBinding.ivRight.setOnClickListener {

                        // 点击的TA
                        val merchantTemp: MerchantInfoVo? = item as MainCardInfoVo?
                        val uid: String? = merchantTemp?.uid
                        if (!uid.isNullOrEmpty()) {
                            onBtnAndTextClick(uid)
                        }
                    }

                    // 回收单 有 则不展示商品
                    val recycleSheetSummary = item.recycleSheetSummary
                    if (recycleSheetSummary != null && recycleSheetSummary.recycleSheets.isNotEmpty()) {
                        mBinding.rvGoods.visibility = GONE
                        mBinding.viewDot.visibility = VISIBLE
                        // Returning here skips the adapter setup. rvGoods keeps the adapter from
                        // an earlier bind, but it is hidden.
                        return
                    } else {
                        mBinding.rvGoods.visibility = VISIBLE
                        mBinding.viewDot.visibility = GONE
                    }

                    // The summary items are non-null here because of the check above, so a fresh
                    // adapter is always created on this path.
                    mGoodsAdapter = summary?.commoditySummaryItems?.let { FindPeersItemGoodsAdapter(it) }
                    mGoodsAdapter?.setLegoInfo(mLegoParams)
                    mBinding.rvGoods.apply {
                        val context_ = this.context
                        // A new layout manager and a new adapter are attached on every bind that
                        // reaches this point.
                        layoutManager = NoScrollLinearLayoutManager(context_)
                        adapter = mGoodsAdapter
                    }
                } else {
                    // This also covers a card whose commoditySummary is null.
                    mBinding.root.visibility = GONE
                }

            }
        }
    }
}
