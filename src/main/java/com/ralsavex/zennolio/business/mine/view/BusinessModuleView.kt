/*
 * Shows the personal home page's business section: a title, a description that opens a detail
 * dialog, an arrow that navigates to a jump URL, and a horizontal list of business cards. Callers
 * use setBusinessData. It stores the owner uid, higerfromrubikid and isMy for later click
 * tracking, styles the header through setTitle and fills the list through setData. When userState
 * is null, neither of those two steps runs. setData sizes the cards after layout by posting to the
 * RecyclerView. Each method and click lambda first offers the call to PatchProxy and returns early
 * when the proxy reports isSupported.
 */
package com.ralsavex.zennolio.business.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.mine.adapter.BusinessCardsAdapter
import com.ralsavex.zennolio.business.mine.util.HorizontalGapDecoration
import com.ralsavex.zennolio.business.mine.vo.MyBusinessData
import com.ralsavex.zennolio.business.mine.vo.MyBusinessVo
import com.ralsavex.zennolio.business.workspace.dialog.ProfileMoreDialog
import com.ralsavex.zennolio.business.workspace.vo.ProfileItem

import app.dialog.promotion.IdentityStyle
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.zpm.track.ZpmEventReporter
import app.router2.RouteDispatcher

/**
 * 个人主页 - 我的生意
 */
@NBSInstrumented
class BusinessModuleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var adapter: BusinessCardsAdapter? = null
    /**
     * Last data given to setBusinessData. The arrow click reads its jumpUrl, so before any data
     * arrives a click does nothing.
     */
    private var mMyBusinessVo: MyBusinessData? = null
    /**
     * These three tracking values are copied in by setBusinessData and sent with each click event;
     * until then the defaults shown here apply.
     */
    private var mAuthUid: String = ""
    private var higerfromrubikid: String = ""
    private var isMy: Boolean = true

    private val rv: RecyclerView
    private val tvTitle: TextView
    private val tvDesc: TextView
    private val ivRight: ImageView
    private val clContainer: ConstraintLayout

    /**
     * The findViewById lookups depend on inflate having already attached the layout to this view.
     */
    init {
        inflate(context, R.layout.layout_mine_business, this)
        rv = findViewById(R.id.rvCards)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        ivRight = findViewById(R.id.ivRight)
        clContainer = findViewById(R.id.clContainer)

        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        rv.itemAnimator = null  // 禁用动画
        // Same dp(2) gap that setData subtracts three times when it computes card width, so the
        // decoration and the sizing agree.
        val itemSpace = dp(2)
        rv.addItemDecoration(HorizontalGapDecoration(itemSpace))
        // 关闭 clipToPadding，避免 RV 内部列表被裁切
        rv.clipToPadding = false

        // Tracks and navigates only when the stored data has a non-empty jumpUrl. The enter and
        // exit instrumentation calls bracket every path through the listener, including the early
        // return.
        ivRight.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(this, it),
                    null,
                    changeQuickRedirect,
                    true,
                    7923,
                    arrayOf(
                        BusinessModuleView::class.java,
                        View::class.java
                    ), Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            mMyBusinessVo?.takeIf { bean ->
                !bean.jumpUrl.isNullOrEmpty()
            }?.let { data ->
                trackClick(mAuthUid, higerfromrubikid, if (isMy) "1" else "0", 2, "跳转我的生意")
                // Navigates using this view's own context.
                RouteDispatcher.buildBusFromString(data.jumpUrl).navigate(context)
            }
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Converts dp to pixels by screen density and truncates the result; for example, 2 at density
     * 2.75 gives 5.5, which becomes 5.
     */
    private fun dp(value: Int): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(value),
            this,
            changeQuickRedirect,
            false,
            7921,
            arrayOf(
                Int::class.javaPrimitiveType!!
            ),
            Int::class.javaPrimitiveType
        )
        if (result.isSupported)
            return result.result as Int
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * Attaches a BusinessCardsAdapter built from the list, state and tracking values, then sets
     * the card width once the list has been laid out.
     */
    private fun setData(
        data: List<MyBusinessVo>,
        state: Int,
        mAuthUid: String,
        higerfromrubikid: String,
        isMy: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(data, state, mAuthUid, higerfromrubikid, isMy),
                this,
                changeQuickRedirect,
                false,
                7920,
                arrayOf(
                    MutableList::class.java,
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!
                ),
                Void.TYPE
            ).isSupported
        )
            return
        if (adapter == null) {
            adapter = BusinessCardsAdapter(data, state, mAuthUid, higerfromrubikid, isMy)
            rv.adapter = adapter
        } else {
            rv.adapter = BusinessCardsAdapter(data, state, mAuthUid, higerfromrubikid, isMy)
        }
        // Posted so that rv.width holds a measured value when the width is computed.
        rv.post {
            if (PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    null,
                    changeQuickRedirect,
                    true,
                    7925,
                    arrayOf(
                        BusinessModuleView::class.java
                    ),
                    Void.TYPE
                ).isSupported
            )
                return@post
            // 按列表可用宽度均分为四份
            val gap = dp(2)
            // Four cards have three gaps between them. For example, width 1000, padding 20 on each
            // side and gap 5 give 1000 - 40 - 15 = 945, and 945 / 4 = 236 after integer division
            // drops the remainder.
            val totalInner = (rv.width - rv.paddingStart - rv.paddingEnd - gap * 3)
            val itemWidth: Int = totalInner / 4
            val adapter = rv.adapter
            // The width is applied only when the current adapter is a BusinessCardsAdapter.
            if (adapter is BusinessCardsAdapter) {
                adapter.updateItemWidth(itemWidth)
            }
        }
    }

    /**
     * Colours the header texts, sets the description's end icon and sets the container and arrow
     * backgrounds, all chosen from IdentityStyle by state. A null title or description shows as
     * empty text.
     */
    private fun setTitle(myBusinessVo: MyBusinessData, state: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(myBusinessVo, state),
                this,
                changeQuickRedirect,
                false,
                7919,
                arrayOf(
                    MyBusinessData::class.java,
                    Int::class.javaPrimitiveType!!
                ),
                Void.TYPE
            ).isSupported
        )
            return

        tvTitle.text = myBusinessVo.dataTitle ?: ""
        tvDesc.text = myBusinessVo.dataDesc ?: ""

        tvTitle.setTextColor(IdentityStyle.getCardBackgroundColor(state))
        tvDesc.setTextColor(IdentityStyle.getBackgroundColor(state))

        val drawable = IdentityStyle.getOrderRightIconRes(state).run {
            ContextCompat.getDrawable(context, this)
        }
        tvDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        clContainer.setBackgroundResource(IdentityStyle.getOrderBackgroundRes(state))
        ivRight.setBackgroundResource(IdentityStyle.getBusinessRightIconRes(state))

        // Each setTitle call replaces this listener. It captures this call's myBusinessVo, while
        // the tracking ids come from the fields at click time.
        tvDesc.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            if (PatchProxy.proxy(
                    arrayOf(this, myBusinessVo, it),
                    null,
                    changeQuickRedirect,
                    true,
                    7924,
                    arrayOf(
                        BusinessModuleView::class.java,
                        MyBusinessData::class.java,
                        View::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                NBSActionInstrumentation.onClickEventExit()
                return@setOnClickListener
            }
            AutoTrackClick.autoTrackOnClick(it)
            trackClick(mAuthUid, higerfromrubikid, if (isMy) "1" else "0", 1, "近30天详情数据")
            // Lists every business entry's title and detail in the dialog. The dialog opens on the
            // current activity taken from ServiceRegistry, not on this view's context.
            ProfileMoreDialog.newInstance((myBusinessVo.myBusinessList as List<*>)
                .map { item ->
                    item as MyBusinessVo
                    ProfileItem(item.title, item.detail)
                }, 3).show(
                ((ServiceRegistry.appInfo as ContextResources).getCurrentActivity() as FragmentActivity).supportFragmentManager,
                "ProfileMoreDialog-business"
            )
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    /**
     * Sends a zpmclick event. The map holds fixed page fields, then the caller's sortId and
     * sortName (1 for the detail link, 2 for the arrow), then the uid, isMy and higerfromrubikid
     * values merged in last.
     */
    private fun trackClick(
        mAuthUid: String,
        higerfromrubikid: String,
        isMy: String,
        sortId: Int,
        sortName: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(mAuthUid, higerfromrubikid, isMy, sortId, sortName),
                this,
                changeQuickRedirect,
                false,
                7922,
                arrayOf(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType!!, String::class.java
                ),
                Void.TYPE
            ).isSupported
        )
            return
        val param: Map<String, String> = mutableMapOf(
            "belonguid" to (mAuthUid),
            "ismy" to isMy,
            "higerfromrubikid" to higerfromrubikid
        )
        ZpmEventReporter.trackWithParams(
            "zpmclick", "Q4866",
            LinkedHashMap<String, String>(16).apply {
                apply {
                    put("pageId", "21")
                    put("sectionId", "sectionId")
                    put("sectionName", "21")
                    put("sortId", sortId.toString())
                    put("sortName", sortName)
                }
                param.let { putAll(it) }
            }
        )
    }

    /**
     * The fields are assigned before setTitle and setData, so the listeners added later report the
     * current tracking values.
     */
    fun setBusinessData(
        myBusinessVo: MyBusinessData,
        userState: Int?,
        mAuthUid: String,
        higerfromrubikid: String,
        isMy: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(myBusinessVo, userState, mAuthUid, higerfromrubikid, isMy),
                this,
                changeQuickRedirect,
                false,
                7918,
                arrayOf(
                    MyBusinessData::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType!!
                ),
                Void.TYPE
            ).isSupported
        )
            return

        this.mAuthUid = mAuthUid
        this.higerfromrubikid = higerfromrubikid
        this.isMy = isMy
        mMyBusinessVo = myBusinessVo
        userState?.let { setTitle(myBusinessVo, it) }

        // A null myBusinessList leaves the cards that were already shown in place, while the
        // header is still restyled.
        myBusinessVo.myBusinessList?.let {
            userState?.let { it1 -> setData(it, it1, mAuthUid, higerfromrubikid, isMy) }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
