package com.ralsavex.zennolio.business.publish.commodity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.util2.ExposureTracker
import app.filter.anim.SkuFilterEvents
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleDetailVo
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.databinding.FragmentPublishCommodityMomentsBinding
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import rx.Subscription as h_2

/**
 * 发商品
 *
 */
@NBSInstrumented
@RouteParam
@ZPMPage(id = "O8089", level = 0)
class PublishCommodityFragment : HeroBaseFragment() {

    private var _binding: FragmentPublishCommodityMomentsBinding? = null

    //上一次缓存的官方撮合信息  用于重新显示时推送撮合状态
    private var cachedDisCountDownVo: ClueRealDealStatusAndCountDownVo? = null

    private var sub: h_2? = null

    private var subscribe: h_2? = null

    private var subscribeCountDown: h_2? = null

    private val subscribeCountDownJump: rx.subjects.PublishSubject<CountDownJumpVo>

    private val foreverObserver: Observer<Pair<Boolean, ClueRealDealStatusAndCountDownVo?>>

    private val handler: Handler

    private var countDownTimer: CountDownTimer? = null

    private val callBack: OnBackPressedCallback

    private var periodicTimer: Handler? = null

    private var periodicRunnable: Runnable? = null

    @RouteParam(name = "editType")
    var type: String? = null

    /** 商品 id */
    @RouteParam(name = "commodityId")
    val commodityId: String? = null

    /** 求购需求 id */
    @RouteParam(name = "purchaseDemandId")
    val purchaseDemandId: String? = null

    /** 反馈需求单 id */
    @RouteParam(name = "responsePurchaseDemandGroupId")
    val responsePurchaseDemandGroupId: String? = null

    /** 创建的时间 */
    private var time = 0L

    private fun stopPeriodicTimer() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                9260,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) return

        // The runnable is only removed when it is non-null, because removeCallbacks needs a
        // non-null Runnable.
        if (periodicRunnable != null) {
            periodicTimer?.removeCallbacks(periodicRunnable!!)
        }
        // Both fields are cleared so that a later start sees no old timer, and calling this twice
        // does nothing.
        periodicTimer = null
        periodicRunnable = null
    }

    private fun trackSeriesFilterClick(params: MutableMap<String, String> = mutableMapOf<String, String>(), sortId: String?) {
        if (PatchProxy.proxy(
                arrayOf(params, sortId),
                this,
                changeQuickRedirect,
                false,
                9263,
                arrayOf(
                    MutableMap::class.java,
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) return

        // The click is reported under this page's ZPM id "O8089" with section "10", and the series
        // sort id is mapped by getFilterSeriesSort.
        ExposureTracker.reportZpmClick("O8089", "10", getFilterSeriesSort(sortId), params)
    }

    /**
     * 透传参数
     */
    private fun transParamFilter(map: Map<String, Any>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(map),
                this,
                changeQuickRedirect,
                false,
                9221,
                arrayOf<Class<*>>(Map::class.java),
                Void.TYPE
            ).isSupported
        ) return

        // The given parameters are merged into the filter bar's live query map, so later queries
        // carry them as well.
        val filterParams = mBinding.fgFilterBar.queryMap
        // This assumes the filter bar's query map is already set; a null map throws here.
        FilterHelper.addAllQueryParams(filterParams!!, map)
    }

    /**
     * 默认标题的规则转换
     */
    private fun transformRule(rule: DefaultTCAndRuleDetailVo?): String {
        // When a patch handles the call, its result is returned as is and none of the rule
        // conversion below runs.
        val result = PatchProxy.proxy(arrayOf<Any?>(rule), this, changeQuickRedirect, false, 9253, arrayOf<Class<*>>(
            DefaultTCAndRuleDetailVo::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var cateBrandStr = ""
        var subCateStr = ""
        if (rule != null) {
            for (filterItem in mBinding.fgFilterBar.queryMap.values) {
                if (filterItem is PanGuSearchBackVo) {
                    // The brand part is rebuilt from each PanGuSearchBackVo in the query map, so
                    // if several are present only the last one's values are kept.
                    cateBrandStr = rule.cateBrandModel.joinToString(
                        separator = rule.separator ?: "",
                        transform = { key -> filterItem.getValueByKey(key) }
                    )
                }
                if (filterItem is SFVo) {
                    val sku = rule.sku
                    if (sku.isNotEmpty()) {
                        // A leading "*" in rule.sku means every sku group in the filter is used in
                        // list order; the other entries are then ignored.
                        if (sku[0] == "*") {
                            // The separator goes before a new piece only when subCateStr already
                            // has text, so the string never starts with a separator.
                            subCateStr = StringBuilder(subCateStr)
                                .append(if (subCateStr.isNotEmpty()) rule.separator else "")
                                .append(
                                    filterItem.skuList?.joinToString(
                                        separator = rule.separator ?: "",
                                        transform = { item: SFItemVo ->
                                            item.valueList.joinToString(rule.separator ?: "") { value: SFValueItemVo -> value.name }
                                        }
                                    )
                                )
                                .toString()
                        } else {
                            // Otherwise only the listed ids are used, in the rule's order; ids
                            // with no match in skuList are skipped without adding a separator.
                            for (s in sku) {
                                val sfItem =
                                    filterItem.skuList?.find { skuList -> skuList.id == s }
                                if (sfItem != null) {
                                    subCateStr = StringBuilder(subCateStr)
                                        .append(if (subCateStr.isNotEmpty()) rule.separator else "")
                                        .append(
                                            sfItem.valueList.joinToString(
                                                separator = rule.separator ?: "",
                                                transform = { value: SFValueItemVo -> value.name }
                                            )
                                        )
                                        .toString()
                                }
                            }
                        }
                    }
                    // Other labels are added after the sku values into the same subCateStr, so sku
                    // values always come first.
                    val otherLabel = rule.otherLabel
                    if (otherLabel.isNotEmpty()) {
                        // A leading "*" in otherLabel works the same way as for sku: every
                        // other-label group is used and the listed ids are ignored.
                        if (otherLabel[0] == "*") {
                            subCateStr = StringBuilder(subCateStr)
                                .append(if (subCateStr.isNotEmpty()) rule.separator else "")
                                .append(
                                    filterItem.otherLabelList?.joinToString(
                                        separator = rule.separator ?: "",
                                        transform = { item: SFItemVo ->
                                            item.valueList.joinToString(rule.separator ?: "") { value: SFValueItemVo -> value.name }
                                        }
                                    )
                                )
                                .toString()
                        } else {
                            for (s in otherLabel) {
                                val sfItem =
                                    filterItem.otherLabelList?.find { otherLabelList -> otherLabelList.id == s }
                                if (sfItem != null) {
                                    subCateStr = StringBuilder(subCateStr)
                                        .append(if (subCateStr.isNotEmpty()) rule.separator else "")
                                        .append(
                                            sfItem.valueList.joinToString(
                                                separator = rule.separator ?: "",
                                                transform = { value: SFValueItemVo -> value.name }
                                            )
                                        )
                                        .toString()
                                }
                            }
                        }
                    }
                }
            }

        }
        // Always returns the two parts joined by one space, so with a null rule or no matching
        // filter items the result is just " "; e.g. cateBrand "A-B" and subCate "C" give "A-B C".
        return "$cateBrandStr $subCateStr"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val parent = PatchProxy.proxy(
            arrayOf(requestCode, resultCode, data),
            this,
            PublishCommodityFragment.changeQuickRedirect,
            false,
            9234,
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Intent::class.java),
            Void.TYPE
        )
        if (parent.isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)

        // If a cancel callback is pending, the result is ignored and the IMEI field is left
        // unchanged.
        if (hasCancelCallback()) {
            return
        }
        val imeiCode = data?.getStringExtra("imei_code")
        // The scanned IMEI is only applied on RESULT_OK with non-blank text, so a cancelled or
        // empty scan leaves the field as it was.
        if (resultCode == Activity.RESULT_OK && !imeiCode.isNullOrBlank()) {
            setImeiText(imeiCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                9215,
                arrayOf<Class<*>>(Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        // The back-press callback is added once in onCreate, which ties it to the fragment's whole
        // life rather than to each view.
        dispatcher.addCallback(callBack)
        mViewModel?.fetchDefaultTitleContent(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            9216,
            arrayOf<Class<*>>(
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Bundle::class.java
            ),
            View::class.java
        )
        // Even when a patch supplies the view, fragmentOnCreateViewEnd still runs so the begin and
        // end session calls stay paired.
        if (result.isSupported) {
            val patchedView = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return patchedView
        }

        // The binding must be inflated before ensureView, ensureListener and ensureSubscribe,
        // because they reach the views through it.
        _binding = FragmentPublishCommodityMomentsBinding.inflate(inflater, container, false)
        // The creation time is recorded once per view creation, so a view that is created again
        // gets a new time.
        time = System.currentTimeMillis()
        ensureView()
        ensureListener()
        ensureSubscribe()
        val root: View = mBinding.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return root
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                9261,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Teardown runs in onDestroy, not onDestroyView, because the forever observer, timers and
        // subscriptions live as long as the fragment rather than its view.
        subscribeCountDownJump.onCompleted()
        // The observer is removed by hand because an observer added with observeForever is not
        // tied to a lifecycle and would keep this fragment alive.
        mViewModel?.clueRealDealStatusAndCountDownVo?.removeObserver(foreverObserver)
        // Passing null removes every pending callback and message on the handler, so no delayed
        // work runs after destroy.
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        countDownTimer = null
        stopPeriodicTimer()

        sub?.apply { unsubscribe() }
        subscribe?.apply { unsubscribe() }
        subscribeCountDown?.apply { unsubscribe() }
        super.onDestroy()
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                9262,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        super.onDestroyView()

        // Observers on the shared pageParamsLiveDataCopy are removed for this view's lifecycle
        // owner, so a new view does not add to the old ones.
        SkuFilterEvents.pageParamsLiveDataCopy.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                9239,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            // The resume session is closed on the early-return path as well, to keep it paired
            // with fragmentResumeBegin.
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }

        super.onResume()
        // When the fragment is shown again, the last cached matching info is pushed again, so a
        // jump or toast that came while the page was hidden still takes effect.
        cachedDisCountDownVo?.let {
            intervalFinish(CountDownJumpVo(it.jumpUrl, it.toast))
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                9217,
                arrayOf<Class<*>>(View::class.java, Bundle::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
