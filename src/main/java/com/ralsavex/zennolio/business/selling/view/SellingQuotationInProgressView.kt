/*
 * Renders one quotation card with the quoting user's avatar, name, address and time, labels,
 * transaction summary and price, and reports taps through onItemClick with an action code. The
 * DataFiller entry casts its three arguments and forwards them to the typed fillData. That
 * overload hides the card unless it receives a SellingGoodsClueQuoteItemVO, a
 * SellingGoodsClueDetailVo and a non-null flag. Otherwise it runs setupTitle, which also calls
 * setupUserLabel, then setupUserTransactionList, and then binds the header click. Click listeners
 * are replaced on every fill and capture that call's items. Every method and listener first calls
 * PatchProxy.proxy and returns early when the result reports isSupported.
 */
package com.ralsavex.zennolio.business.selling.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.callback.DataFiller
import app.callback.DataItem
import app.util2.ImageUrlUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.selling.util.UserLabelHelper
import com.ralsavex.zennolio.business.selling.vo.ClueUserVO
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueDetailVo
import com.ralsavex.zennolio.business.selling.vo.SellingGoodsClueQuoteItemVO
import com.ralsavex.zennolio.business.selling.vo.SellingStatusType
import com.ralsavex.zennolio.common.utils.CommonHelper
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.LayoutQuationInProgressViewBinding

@NBSInstrumented
class SellingQuotationInProgressView @JvmOverloads constructor(context: Context,
                                                               attrs: AttributeSet? = null
) :
    HeroConstraintLayout<Any>(context, attrs), DataFiller<Any, Any, Any> {

    /**
     * These codes go to onItemClick as its third argument, always with position -1, so the
     * receiver can tell which tap happened.
     */
    companion object {
        const val SELLING_TO_HIM = 60005

        const val SELLING_TO_MORE = 60006

        const val TO_HOME_PAGE = 60007

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val mBinding = LayoutQuationInProgressViewBinding.bind(
        ViewGroup.inflate(
            context,
            R.layout.layout_quation_in_progress_view,
            this
        )
    )

    private fun setupTitle(
        vo: SellingGoodsClueQuoteItemVO?,
        parentData: SellingGoodsClueDetailVo,
        isMine: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(vo, parentData, (if (isMine) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                11310,
                arrayOf(
                    SellingGoodsClueQuoteItemVO::class.java,
                    SellingGoodsClueDetailVo::class.java,
                    Boolean::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val clueUserVO = vo?.clueUserVO
        val address: String = vo?.address ?: ""
        val createTimeStr = vo?.createTimeStr ?: ""
        // Without a creation time the address is shown plainly, and an empty address gives an
        // empty line.
        if (createTimeStr.isEmpty()) {
            mBinding.tvAddress.text = address
        } else {
            val concatThreeStrings = "$address | $createTimeStr"
            val pc5 = "#a1a1a1"
            val ps = SpannableString(concatThreeStrings)
            val parseColor = Color.parseColor(pc5)
            // The span covers one character, the bar between address and time: with address "AB"
            // the text is "AB | t", and the range [3,4) greys only the "|".
            ps.setSpan(ForegroundColorSpan(parseColor), address.length + 1, address.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mBinding.tvAddress.text = ps
        }
        // Each image loads only when its URL is non-null; a null URL leaves whatever image the
        // view showed from an earlier fill.
        clueUserVO?.profilePhoto?.let { ImageUrlUtils.loadImage(mBinding.zzUserHeader, it) }
        clueUserVO?.avatarFrame?.let { ImageUrlUtils.loadImage(mBinding.ivHeadBottom, it) }
        mBinding.headSubName.fillData(clueUserVO?.platformDuration, clueUserVO?.userMemberState)
        mBinding.headName.text = if (clueUserVO?.nickName.isNullOrEmpty()){""}else{clueUserVO?.nickName}

        val isPreRelease =
            parentData.isPreRelease

        // Pre-release hides the price and skips its text update, so the hidden view keeps its old
        // value.
        mBinding.headerProgressPrice.visibility = if (isPreRelease) View.GONE else View.VISIBLE
        if (!isPreRelease){
            // Integer division by 100 drops the remainder: a price of 12345 shows "123", and a
            // null price shows "0".
            mBinding.headerProgressPrice.text = ((vo?.price ?: 0L) / 100).toString()
        }


        setupUserLabel(clueUserVO, parentData)


        val mainColor = "#4257EF"
        // Only the status string "400" selects the first title; any other status, including null,
        // selects the second.
        if (vo?.status == "400") {
            mBinding.headerProgressPriceTitle.text = "已匹配报价"
        }else{
            mBinding.headerProgressPriceTitle.text = "当前最高报价"
        }

        mBinding.headerProgressPrice.setTextColor(Color.parseColor(mainColor))
        mBinding.headerProgressPriceTitle.setTextColor(Color.parseColor(mainColor))
        mBinding.headerProgressPriceUnit.setTextColor(Color.parseColor(mainColor))

        // When isMine is false, neither button's visibility nor its listener is touched, so both
        // keep the state from any earlier fill.
        if (isMine) {
            mBinding.headerImgMore.visibility = View.GONE
            // The to-him button is shown only while the status equals the SELLING or COLLECTING
            // type string.
            mBinding.headerImgToHim.visibility =
                if (vo?.status != SellingStatusType.SELLING.type
                    && vo?.status != SellingStatusType.COLLECTING.type
                ) View.GONE else View.VISIBLE
            mBinding.headerImgToHim.setOnClickListener { clickedView ->
                NBSActionInstrumentation.onClickEventEnter(clickedView)
                // The listener is proxied with the static flag set and a null receiver, so the
                // view itself is passed as the first argument.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this, vo, clickedView),
                        null,
                        changeQuickRedirect,
                        true,
                        11314,
                        arrayOf(
                            SellingQuotationInProgressView::class.java,
                            SellingGoodsClueQuoteItemVO::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(clickedView)
                onItemClick?.onItemClick(vo, -1, SELLING_TO_HIM)
                NBSActionInstrumentation.onClickEventExit()
            }
            // The more button is hidden in this branch, so this listener only fires if that
            // visibility is changed somewhere other than this method.
            mBinding.headerImgMore.setOnClickListener { clickedView ->
                NBSActionInstrumentation.onClickEventEnter(clickedView)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(this, vo, clickedView),
                        null,
                        changeQuickRedirect,
                        true,
                        11315,
                        arrayOf(
                            SellingQuotationInProgressView::class.java,
                            SellingGoodsClueQuoteItemVO::class.java,
                            View::class.java
                        ),
                        Void.TYPE
                    ).isSupported
                ) {
                    NBSActionInstrumentation.onClickEventExit()
                    return@setOnClickListener
                }
                AutoTrackClick.autoTrackOnClick(clickedView)
                onItemClick?.onItemClick(vo, -1, SELLING_TO_MORE)
                NBSActionInstrumentation.onClickEventExit()
            }
        }

    }

    private fun setupUserLabel(clueUserVO: ClueUserVO?, parentData: SellingGoodsClueDetailVo) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clueUserVO, parentData),
                this,
                changeQuickRedirect,
                false,
                11311,
                arrayOf(ClueUserVO::class.java, SellingGoodsClueDetailVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }


        // The permission inputs come from the parent detail's clue user, while the labels
        // themselves come from the quote's clueUserVO passed in.
        var uid = parentData.clueUserVO?.uid
        var memberState = parentData.clueUserVO?.userMemberState
        // Only matchStatus 1 counts as matched.
        var isMatch = parentData.matchStatus == 1
        val honorLabelList = clueUserVO?.honorLabelList ?: listOf()
        val userLabelList = clueUserVO?.userLabelList ?: listOf()
        if (honorLabelList.isEmpty() && userLabelList.isEmpty()) {
            // INVISIBLE rather than GONE keeps the labels' space in the layout when there are
            // none.
            mBinding.headLabels.visibility = View.INVISIBLE
            return
        }
        mBinding.headLabels.visibility = View.VISIBLE


        val context = getContext()
        // The negated permission result goes to the renderer with fixed source page and module ids
        // and an "ismy" parameter of "1".
        val isCheckPermission = CommonHelper.checkPermission(uid, memberState, isMatch, false)
        UserLabelHelper.renderUserLabels(context,clueUserVO,!isCheckPermission, mBinding.labelsLinear, mBinding.headLabels, sourcePageId ="M2329", sourceModule ="51", mapParams = mutableMapOf("ismy" to "1"))
    }

    private fun setupUserTransactionList(clueUserVO: ClueUserVO?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clueUserVO),
                this,
                changeQuickRedirect,
                false,
                11312,
                arrayOf(ClueUserVO::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null or empty list hides the row; a null list also sets the text to null, which shows
        // as empty.
        mBinding.userTransactionInfoRoot.visibility =
            if (clueUserVO?.userTransactionList.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.userTransactionInfo.text = clueUserVO?.userTransactionList?.joinToString(" ｜ ")
        // Selecting the TextView is what lets it run a marquee scroll when its layout uses marquee
        // ellipsizing.
        mBinding.userTransactionInfo.isSelected = true
    }

    override fun fillData(data1: Any?, data2: Any?, data3: Any?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data1, data2, data3),
                this,
                SellingQuotationInProgressView.changeQuickRedirect,
                false,
                11316,
                arrayOf(
                    Any::class.java,
                    Any::class.java,
                    Any::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A non-null argument of the wrong type throws ClassCastException here, while nulls pass
        // through to the typed overload's null check.
        fillData(data1 as DataItem?, data2 as DataItem?, data3 as Boolean?)
    }

    fun fillData(data1: DataItem?, data2: DataItem?, isMine: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(data1, data2, isMine),
                this,
                SellingQuotationInProgressView.changeQuickRedirect,
                false,
                11309,
                arrayOf(
                    DataItem::class.java,
                    DataItem::class.java,
                    Boolean::class.javaObjectType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Any missing or mismatched input hides the whole card, and the earlier contents and
        // listeners stay in place.
        if (data1 == null || data2 == null || data2 !is SellingGoodsClueDetailVo || data1 !is SellingGoodsClueQuoteItemVO || isMine == null) {
            mBinding.root.visibility = View.GONE
            return
        }
        mBinding.root.visibility = View.VISIBLE
        setupTitle(data1, data2, isMine)
        setupUserTransactionList(data1.clueUserVO)
        // The header tap sends the quote item with TO_HOME_PAGE; the listener captures this call's
        // data1, and the next fill replaces it.
        mBinding.rlHead.setOnClickListener { clickedView ->
            NBSActionInstrumentation.onClickEventEnter(clickedView)
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this, data1, clickedView),
                    null,
                    changeQuickRedirect,
                    true,
                    11313,
                    arrayOf(
                        SellingQuotationInProgressView::class.java,
                        DataItem::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(clickedView)
            onItemClick?.onItemClick(data1, -1, TO_HOME_PAGE)
            NBSActionInstrumentation.onClickEventExit()
        }
    }
}
