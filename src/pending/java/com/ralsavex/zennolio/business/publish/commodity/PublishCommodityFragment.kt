package com.ralsavex.zennolio.business.publish.commodity

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.adapter.PublishCommodityAdapter
import com.ralsavex.zennolio.business.publish.vo.ClueRealDealStatusAndCountDownVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarViewModel
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo
import com.ralsavex.zennolio.databinding.FragmentPublishCommodityMomentsBinding
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import rx.Subscription as h_2

@NBSInstrumented
@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {
    private var _binding: FragmentPublishCommodityMomentsBinding? = null
    private val mViewImgAdapterDelegate = lazy {
        PublishCommodityAdapter()
    }
    private val dispatcherDelegate = lazy {
        requireActivity().onBackPressedDispatcher
    }
    /**
     * Scoped to the activity, so the view model is shared with other screens of that activity. It
     * is null when the fragment is not attached at first access.
     */
    private val mViewModelDelegate = lazy {
        activity?.let {
            ViewModelProvider(
                it
            )[PublishCommodityViewModel::class.java]
        }
    }
    /**
     * Scoped to this fragment, unlike mViewModel.
     */
    private val mFilterViewModelDelegate =
        lazy { ViewModelProvider(this)[FilterBarViewModel::class.java] }

    private var listTCAndRules: MutableList<DefaultTCAndRuleVo> = mutableListOf()

    /**
     * Stays enabled from creation, so every back press is intercepted until onBackPressed() turns
     * it off.
     */
    private val callBack = object : OnBackPressedCallback(true) {
        // Steps run in order: an open filter panel is closed first, an untouched form exits, and a
        // form with changes asks for confirmation.
        override fun handleOnBackPressed() {
            if (mBinding.fgFilterBar.isFilterShowing()) {
                mBinding.fgFilterBar.hideFilter()
            } else if (checkContentReverse()) {
                onBackPressed()
            } else {
                showEditHintDialog()
            }
        }

    }

    /**
     * Adds machineSeriesTag only for sortId "2". A missing tag is recorded as an empty string.
     */
    private fun trackSeriesFilterClick(params: MutableMap<String, String>, sortId: String) {
        if (sortId == "2") {
            params["machineSeriesTag"] = mBinding.fgFilterBar.getMachineSeriesTag().orEmpty()
        }
    }

    /**
     * The callback is turned off before the call to the dispatcher. If it stayed on, the
     * dispatcher would hand the press back to callBack and it would never reach the system.
     */
    private fun onBackPressed() {
        // 关闭自身拦截后交还给系统返回
        callBack.isEnabled = false
        dispatcherDelegate.value.onBackPressed()
    }

    /**
     * 检查内容是否有变
     */
    private fun checkContentReverse(): Boolean {
        return !checkContent().first && !mBinding.fgFilterBar.getHaveAddPhotoSuccess()
    }

    /**
     * Throws if read while _binding is null, so it is valid only while the view binding is set.
     */
    private val mBinding get() = _binding!!

    @RouteParam(name = "editType")
    private var type: String? = null

    private val mImgMaxSize = 9

    var contentVo: MutableMap<String, Any?> = mutableMapOf()

    private val cachedRemoveKey = mutableListOf<String>()
    private val cachedRemoveSFKey = mutableListOf<String>()

    private var countDownTimer: CountDownTimer? = null

    private var time = 0L
    private var onFinishCallback: (() -> Unit)? = null
    private var sub: h_2? = null
    private var subscribe: h_2? = null
    private var subscribeCountDown: h_2? = null
    private var timeAction = 0L

    private var defaultTCAndRules: DefaultTCAndRuleVo? = null

    @RouteParam(name = "commodityId")
    private val commodityId: String? = ""

    @RouteParam(name = "purchaseDemandId")
    private val purchaseDemandId: String? = ""

    @RouteParam(name = "responsePurchaseDemandGroupId")
    private val responsePurchaseDemandGroupId: String? = ""

    private var cachedDisCountDownVo: ClueRealDealStatusAndCountDownVo? = null
    private val cacheMachineConditionLabelVos: MutableList<MachineConditionLabelVo?> =
        mutableListOf()

    private val cacheBackMachineConditionLabelVoIds = mutableListOf<String>()
    private var cateTitle: String = ""
    private var sfTitle: String = ""
    val cacheRows = mutableListOf<FilterDataVo.FilterRow>()
    private val subscribeCountDownJump = rx.subjects.PublishSubject.create<CountDownJumpVo>()

    private var periodicRunnable: Runnable? = null
    private var periodicTimer: Handler? = null

    private val foreverObserver = Observer<Pair<Boolean, ClueRealDealStatusAndCountDownVo>> {
        ensureClueRealDealStatusAndCountDownVo(it)
    }

    private val handler = Handler(Looper.getMainLooper())
    private var machineConditionLabelValue: String = ""

    private val mViewImgAdapter get() = mViewImgAdapterDelegate.value
    private val mViewModel get() = mViewModelDelegate.value
    private val mFilterViewModel get() = mFilterViewModelDelegate.value

    /**
     * Builds remark as TCAndRules['<entries>'], with one entry per rule in listTCAndRules. An
     * empty list gives TCAndRules[''].
     */
    private fun publishRuleTrace() {
        //埋点
        val entry = ServiceBean().apply {
            sname = type
            listTCAndRules?.map { r ->
                "defaultTCAndRulesId:(${r.id}) , type:(${r.type}) , afterPublishMode:(${r.afterPublishMode})"
            }?.also {
                val values = it.joinToString(",")
                remark = "TCAndRules['$values']"
            }
            DefaultTCAndRuleVo.json2VosString(listTCAndRules)?.apply {
                tcAndRule = this
            }
        }
        ClubEvent.TEST.executeDataEvent(EventConstants.R_PUBLISH_RULE_SHOW, entry)
    }

    /**
     * Interval in milliseconds, so 5000L is 5 seconds.
     */
    private val PERIODIC_INTERVAL = 5000L

    fun publishActionTrace(sortId: Int, sortName: String) {
        val serviceBeam = ServiceBean()
        serviceBeam.sname = type
        serviceBeam.sortId = sortId.toString()
        serviceBeam.sortName = sortName
        // startTime and endTime are both read at the same moment, so this event carries no span.
        serviceBeam.startTime = TimeUtils.getCurSystemTime().toString()
        serviceBeam.endTime = TimeUtils.getCurSystemTime().toString()

        serviceBeam.remark = "publishId_" + Cell.publishId

        // remark ends up as publishId_<id>_slotSession_<session>.
        serviceBeam.remark += "_slotSession_" + Cell.slotSession
        ClubEvent.TEST.executeDataEvent(EventConstants.R_PUBLISH_ACTION, serviceBeam)
    }

    /**
     * Duration is measured from timeAction, which is then reset to 0. If timeAction was already 0,
     * timeStamp is the full epoch time in milliseconds and is still sent.
     */
    fun publishActionDurationTrace() {
        val timeStamp = System.currentTimeMillis() - timeAction
        timeAction = 0L
        val serviceBeam = ServiceBean()
        serviceBeam.sname = type
        serviceBeam.persistenceDuration = timeStamp.toString()
        serviceBeam.startTime = TimeUtils.getCurSystemTime().toString()
        serviceBeam.endTime = TimeUtils.getCurSystemTime().toString()

        serviceBeam.remark = "publishId_" + Cell.publishId

        serviceBeam.remark += "_slotSession_" + Cell.slotSession
        // Skips the event when the clock gives no positive elapsed time.
        if (timeStamp > 0) {
            ClubEvent.TEST.executeDataEvent(EventConstants.R_PUBLISH_ACTION_DURATION, serviceBeam)
        }
    }

    companion object {
        private const val DELIVERY_METHOD = "deliveryMethod"
        private const val DELIVERY_METHOD_FREE = 2
        private const val DELIVERY_METHOD_SF = 4
        private const val DELIVERY_METHOD_TOLL = 1
        private const val FREIGHT = "freight"
        private const val REQUEST_CODE_OCR = 100099
        private const val TAG = "PublishCommodityFragment"
    }
}
