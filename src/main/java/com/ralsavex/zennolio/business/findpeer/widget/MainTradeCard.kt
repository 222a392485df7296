/*
 * Reports click tracking events for a trade card inflated from widget_main_trade_card. Callers
 * must assign fragment and cardInfo before reportClick, or the lateinit access throws. listId
 * defaults to 0. reportClick writes card fields into the map from fragment.legoParams, then sends
 * section "200", the given sortId and those parameters as event X6019.
 */
package com.ralsavex.zennolio.business.findpeer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo

import app.zpm.track.ZpmEventReporter

import java.util.LinkedHashMap

@NBSInstrumented
open class MainTradeCard @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    lateinit var fragment: FindPeerFragment

    lateinit var cardInfo: MainCardInfoVo

    @JvmField
    var listId = 0

    @JvmField
    var rootView: View

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.widget_main_trade_card, this)
    }

    /**
     * Unlike MainMerchantInfo.reportClick, this version has a fixed section "200", no sortName and
     * no operateType, and it adds cardtype "1". contentType 2 gives cardattribute "1", and any
     * other value gives "2".
     */
    open fun reportClick(sortId: Int) {
        val paramMap = fragment.legoParams
        val isExceptDemand = cardInfo.contentType == 2
        paramMap["belonguid"] = cardInfo.uid
        paramMap["listid"] = listId.toString()
        paramMap["cardattribute"] = if (isExceptDemand) "1" else "2"
        paramMap["cardtype"] = "1"
        paramMap["is_recommend"] = if (cardInfo.isGuessMode) "1" else "0"
        val trackParamMap: MutableMap<String, String> = LinkedHashMap()
        trackParamMap["sectionId"] = "200"
        trackParamMap["sortId"] = sortId.toString()
        trackParamMap.putAll(paramMap)

        ZpmEventReporter.trackWithParams(
                "zpmclick",
                "X6019",
                trackParamMap
        )
    }

}
