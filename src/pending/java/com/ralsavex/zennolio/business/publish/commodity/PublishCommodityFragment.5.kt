package com.ralsavex.zennolio.business.publish.commodity

import androidx.lifecycle.Observer
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.base.config.PublishPageType
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.findpeer.span.NullableDispatcher
import app.filter.anim.SkuFilterEvents
import app.router2.RouteDispatcher
import java.util.concurrent.TimeUnit
import kotlin.Pair

@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment :
    HeroBaseFragment() {

    @RouteParam(name = "editType")
    private var type: String? = null
    private var sub: r.h_2? = null
    private var subscribe: r.h_2? = null
    private var subscribeCountDown: r.h_2? = null

    // 独立的3s的倒计时逻辑
    private val subscribeCountDownJump: r.p.a_2<CountDownJumpVo>
    private val foreverObserver: Observer<Pair<Boolean, ClueRealDealStatusAndCountDownVo>>

    companion object

    /**
     * Registers every observer and subscription for the page; the lifecycle-bound observers use
     * viewLifecycleOwner, so this must run after the view exists.
     */
    private fun ensureSubscribe() {
        // 订阅倒计时
        subscribeCountDownJump
            .b { it }
            .f(r.k.a.o_2<CountDownJumpVo>(3L, TimeUnit.SECONDS, r.o.a_2.a()))
            .b {
                // Routes to the jumpUrl carried by the CountDownJumpVo that survived the 3-second
                // window, then finishes the host activity so the user cannot come back to this
                // publish page.
                RouteDispatcher.buildBusFromString(it.jumpUrl).injectFragment(this@PublishCommodityFragment)
                requireActivity().finish()
            }
            .i()
            .let { subscribeCountDown = it }

        SkuFilterEvents.pageParamsLiveDataCopy.observe(viewLifecycleOwner) { allValue ->
            if (isVisibleToUser() && allValue.containsKey(PublishPageType.COMMODITY)) {
                allValue[PublishPageType.COMMODITY]?.let { map ->
                    val cateId = map["sortId"] ?: return@observe
                    // A missing or blank sortId means no series was chosen, so no click is
                    // reported.
                    if (cateId.isBlank()) return@observe
                    // 上报系列筛选点击
                    trackSeriesFilterClick(map, cateId)
                }
            }
        }

        // observeForever is not tied to the view lifecycle, so foreverObserver keeps receiving
        // updates after the view is destroyed unless it is removed explicitly.
        mViewModel?.clueRealDealStatusAndCountDownVo?.observeForever(foreverObserver)

        mViewModel?.machineConditionLabelVo?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, {
                if (it.isNotEmpty()) {
                    AdapterUtils.setupAdapter(it, baseBinding.recyclerMachineConditionLabel)
                }
            }, {})
        }

        mViewModel?.commodityDataVoResult?.observe(viewLifecycleOwner) { filterDataVoList ->
            NullableDispatcher.ifNotNull(filterDataVoList, { filterFilterData ->
                AdapterUtils.setupAdapter(filterFilterData, baseBinding.recyclerCommodityFilterList)
            }, {})
        }

        mViewModel?.defaultTitleContent?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, {
                AdapterUtils.setupAdapter(it, baseBinding.recyclerTitleCombination)
            }, {})
            // Filter items are fetched after each defaultTitleContent emission, including a null
            // one, so the title data arrives before the filter list is requested.
            mViewModel?.fetchCommodityFilterItem(this@PublishCommodityFragment)
        }

        mViewModel?.postCommodityResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, { dataResult ->
                clickButtonPostCommodity(dataResult)
            }, {})
        }

        mViewModel?.postPurchaseDemandCommodityResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, {
                clickButtonPostPurchaseDemandCommodity(it)
            }, {})
        }

        mViewModel?.commodityBackResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, { dataResult ->
                clickButtonPostCommodity(dataResult)
            }, {})
        }

        mViewModel?.commodityQueryPurchaseDemand?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, { voData ->
                clickButtonPostCommodity(voData)
            }, {})
        }

        sub = mFilterViewModel.notifyBusySub.l {
            // it!! throws if the busy stream ever emits null.
            setOnBusy(it!!, true)
        }

        subscribe = mViewModel?.searchVo?.b {
            // Same here: a null searchVo emission throws instead of being skipped.
            mFilterViewModel.putSearchVo(it!!)
        }?.i()

        startPeriodicTimer()
    }

}
