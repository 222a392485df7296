/*
 * Shows a section listing a user's quotation sheets. fillData takes a DataItem and hides the whole
 * view unless it is a MainCardInfoVo carrying a recycleSheetSummary with non-empty recycleSheets.
 * When shown, it fills a visitor-count line, wires three click targets and builds a horizontal
 * price list. Every click target leads into onBtnAndTextClick, which runs a permission check and,
 * once granted, reports a click event and opens the user detail screen through CommonUtils.
 * mLegoParams is shared state: setLegoParams fills it, fillData hands it to the price adapter, and
 * emitLegoPageClick merges it into the tracked event. Each method first asks PatchProxy whether a
 * replacement is registered through changeQuickRedirect, and if so returns without running its own
 * body.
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
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.callback.DataItem
import app.permission.PermissionChecker
import app.permission.callback.DefaultPermissionResultListener
import app.permission.model.UserPermissionGrantedVo2
import app.zpm.track.ZpmEventReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.vo.MainCardInfoVo
import com.ralsavex.zennolio.business.peers.adapter.FindPeersItemPriceAdapter
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout
import com.ralsavex.zennolio.databinding.ItemPriceFindPeersBinding
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import com.ralsavex.zennolio.util.CommonUtils
import java.util.regex.Pattern

@NBSInstrumented
class HeroFindPeersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HeroConstraintLayout<DataItem>(context, attrs) {

    /**
     * View.inflate is given this as the root, so the layout is attached here, and the binding is
     * made from what that call returns.
     */
    private val mBinding: ItemPriceFindPeersBinding =
        ItemPriceFindPeersBinding.bind(inflate(context, R.layout.item_price_find_peers, this))

    /**
     * Rebuilt on every fillData that gets past the hide checks, and null until then.
     */
    private var mPriceAdapter: FindPeersItemPriceAdapter? = null

    /**
     * Tracking parameters. setLegoParams replaces them wholesale, and both fillData and
     * emitLegoPageClick read them.
     */
    private var mLegoParams: MutableMap<String, String> = mutableMapOf()

    /**
     * Reports zpmclick event X6019 with sortId 1. It is called only from onGranted, with section
     * "140".
     */
    private fun emitLegoPageClick(sectionId: String, uid: String) {
        if (PatchProxy.proxy(
                arrayOf(
                    sectionId, uid
                ), this, changeQuickRedirect, false, 4029, arrayOf(
                    String::class.java, String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val pageMap = mutableMapOf<String, String>()
        pageMap.putAll(mLegoParams)
        pageMap["belonguid"] = uid

        // The fixed keys are written first and pageMap is added after them, so a lego parameter
        // named sectionId, sortId or sortName overrides the fixed value. belonguid was set after
        // the lego entries, so uid wins over any lego value for that key.
        ZpmEventReporter.trackWithParams(
            "zpmclick", "X6019", mutableMapOf(
                "sectionId" to sectionId,
                "sortId" to 1.toString(),
                "sortName" to "ta的更多报价单"
            ).apply { putAll(pageMap) }
        )
    }

    /**
     * Copies the entries instead of keeping the caller's map, so later changes to that map are not
     * seen. An empty map clears every parameter. Call this before fillData so the adapter gets the
     * parameters when it is built.
     */
    fun setLegoParams(legoParams: Map<String, String>) {
        if (PatchProxy.proxy(
                arrayOf(
                    legoParams
                ), this, changeQuickRedirect, false, 4030, arrayOf(
                    Map::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        mLegoParams.clear()
        mLegoParams.putAll(legoParams)
    }

    /**
     * A null item, an item that is not a MainCardInfoVo, or a summary with null or empty
     * recycleSheets all hide the view and return early, leaving the earlier listeners and adapter
     * untouched.
     */
    override fun fillData(d: DataItem?) {
        if (PatchProxy.proxy(
                arrayOf(
                    d
                ), this, changeQuickRedirect, false, 4028, arrayOf(
                    DataItem::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (d == null) {
            mBinding.root.visibility = View.GONE
            return
        }

        if (d !is MainCardInfoVo) {
            mBinding.root.visibility = View.GONE
            return
        }

        val recycleSheetSummary: MainCardInfoVo.RecycleSheetVO? = d.recycleSheetSummary
        if (recycleSheetSummary == null || recycleSheetSummary.recycleSheets.isNullOrEmpty()) {
            mBinding.root.visibility = View.GONE
            return
        }

        mBinding.root.visibility = View.VISIBLE

        // A null, empty or "0" visitCount shows the fixed find_peers_price_desc string. Any other
        // value, even a non-numeric one, is built into the sentence and goes through
        // setRecentViewCount.
        if (d.recycleSheetSummary?.visitCount.isNullOrEmpty() || d.recycleSheetSummary?.visitCount == "0") {
            mBinding.tvCount.text = (ServiceRegistry.appResources as ContextResources).getString2(
                R.string.find_peers_price_desc
            )
        } else {
            mBinding.tvCount.setRecentViewCount(
                "最近${recycleSheetSummary.visitCount}人看TA的报价单"
            )
        }

        // The listeners are reassigned on every successful fillData and capture this call's d, so
        // a reused view acts on its latest item. A null or empty uid makes the click do nothing
        // beyond the tracking hooks.
        mBinding.tvLookMore.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf(
                        d, this, v
                    ), null, changeQuickRedirect, true, 4034, arrayOf(
                        DataItem::class.java, HeroFindPeersView::class.java, View::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            if (d.uid.isNullOrEmpty().not()) {
                onBtnAndTextClick(d.uid)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.ivIcon.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf(
                        d, this, v
                    ), null, changeQuickRedirect, true, 4035, arrayOf(
                        DataItem::class.java, HeroFindPeersView::class.java, View::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            if (d.uid.isNullOrEmpty().not()) {
                onBtnAndTextClick(d.uid)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        mBinding.ivRight.setOnClickListener { v ->
            NBSActionInstrumentation.onClickEventEnter(v)
            if (PatchProxy.proxy(
                    arrayOf(
                        d, this, v
                    ), null, changeQuickRedirect, true, 4036, arrayOf(
                        DataItem::class.java, HeroFindPeersView::class.java, View::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(v)
            if (d.uid.isNullOrEmpty().not()) {
                onBtnAndTextClick(d.uid)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // A new adapter is built on each call from the sheets and the authorId turned into a
        // string. The lego map is handed over at this point.
        mPriceAdapter = FindPeersItemPriceAdapter(recycleSheetSummary.recycleSheets, recycleSheetSummary.authorId.toString())
        mPriceAdapter?.setLegoInfo(mLegoParams)
        mBinding.rvPrice.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvPrice.adapter = mPriceAdapter
    }

    /**
     * Only onGranted is overridden here. Every other permission outcome falls back to
     * DefaultPermissionResultListener.
     */
    private fun onBtnAndTextClick(uid: String) {
        if (PatchProxy.proxy(
                arrayOf(
                    uid
                ), this, changeQuickRedirect, false, 4031, arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        PermissionChecker.from(this).withSceneCode(UserPermissionSceneCode.PUBLIC_USER_PROFILE)
            .check(object : DefaultPermissionResultListener() {
                override fun onGranted(grantedData: UserPermissionGrantedVo2) {
                    if (PatchProxy.proxy(
                            arrayOf(
                                grantedData
                            ), this, changeQuickRedirect, false, 4039, arrayOf(
                                UserPermissionGrantedVo2::class.java
                            ), Void.TYPE
                        ).isSupported
                    ) {
                        return
                    }
                    super.onGranted(grantedData)
                    emitLegoPageClick("140", uid)
                    // Navigation happens after the click event is reported. The map asks for the
                    // quotation tab, with isCollapsed set to true.
                    CommonUtils.jumpToUserDetailWithParams(
                        uid,
                        mapOf("selectTabType" to "quotation", "isCollapsed" to true)
                    )
                }
            })
    }

    /**
     * Colours every number in the text, together with an optional run of Latin letters or 万亿千百十
     * right after it; isBold adds bold to the same ranges. For "最近12人看TA的报价单" only "12" matches,
     * because 人 ends the run and TA contains no digit; for "最近1.5万人…" the match is "1.5万".
     */
    private fun TextView.setRecentViewCount(
        text: String, numberColor: Int = Color.parseColor("#4FB253"), isBold: Boolean = false
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    this, text, numberColor, isBold
                ), this@HeroFindPeersView, changeQuickRedirect, false, 4032, arrayOf(
                    TextView::class.java, String::class.java, Integer.TYPE, Boolean::class.javaPrimitiveType
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }
        val ssb = SpannableStringBuilder(text)
        val pattern = Pattern.compile("\\d+(?:\\.\\d+)?[a-zA-Z万亿千百十]*") // 匹配数字和计量单位
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text later inserted at
            // either edge of a match.
            ssb.setSpan(
                ForegroundColorSpan(numberColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (isBold) {
                ssb.setSpan(
                    StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        this.text = ssb
    }

    /**
     * Read by every PatchProxy call in this class. While it is null, the methods run their own
     * bodies.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
