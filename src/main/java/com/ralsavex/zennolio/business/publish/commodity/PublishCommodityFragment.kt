/*
 * Drives the screen for publishing or editing a commodity listing: title, media grid, description,
 * after-sale text, price, shipping, delivery time, machine-condition labels, IMEI and a
 * category/brand/model and SKU filter bar. Every field writes into the shared contentVo map, from
 * text watchers, dialogs or filter-bar actions, and checkContent calls ensureContentVo to pull
 * media, delivery time and labels into it before validating in a fixed order. An activity-scoped
 * PublishCommodityViewModel supplies defaults, rules and saved data, and ensureSubscribe observes
 * its LiveData and hands non-null values to small handler classes. For a purchase demand, a 5 s
 * poll and a countdown feed ensureClueRealDealStatusAndCountDownVo, whose jumps pass through a 3 s
 * debounced subject. onCreate registers the back callback and requests defaults, onCreateView
 * builds views in the order ensureView, ensureListener, ensureSubscribe, and onDestroy stops
 * timers, observers and subscriptions.
 */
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
import rx.Subscription
import android.net.Uri
import android.view.View
import app.media.model.MediaFileList
import app.toast.ToastStyle
import app.toast.ToastUtils
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelRequestVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.business.publish.commodity.dialog.PriceDialogFragment
import com.ralsavex.zennolio.business.publish.commodity.dialog.ShippingDialogFragment
import com.ralsavex.zennolio.business.publish.vo.SkuParam
import com.ralsavex.zennolio.common.uilib.filter.vo.SFVo
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zennolio.webview.function.OCRAbility
import app.text.filter.MaxLengthFilter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo
import com.ralsavex.zennolio.business.publish.vo.ParamOtherBack
import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo
import app.findpeer.span.NullableDispatcher
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry

import com.ralsavex.zennolio.business.base.config.PublishPageType
import app.filter.anim.SkuFilterEvents
import java.util.concurrent.TimeUnit
import kotlin.Pair
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.userpermission.config.UserPermissionSceneCode
import app.dialog.promotion.ZpmSort
import app.dialog.promotion.SeriesClickTypes
import app.util2.NumberUtils
import app.util2.ImageUrlUtils
import app.media.upload.MediaUploadLauncher
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler
import androidx.core.view.isVisible
import app.util2.ExposureTracker
import app.zpm.track.ZpmEventReporter
import com.google.gson.Gson
import kotlin.math.roundToInt
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.widget.TextView
import app.dialog.model2.PopupInfo
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.promotion.ApiConstants
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan
import app.util2.isActivityAlive
import app.util2.DensityUtils
import app.util2.MediaBrowser
import com.ralsavex.zennolio.business.publish.vo.DeliverTimeList
import com.ralsavex.zennolio.business.publish.widget.FlowLayout
import com.ralsavex.module.scanner.QRCodeScanner
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleDetailVo
import com.ralsavex.zennolio.common.uilib.filter.util.FilterHelper
import com.ralsavex.zennolio.common.uilib.filter.vo.SFItemVo
import com.ralsavex.zennolio.common.uilib.filter.vo.SFValueItemVo

@NBSInstrumented
@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {

    /**
     * Set in onCreateView and read through mBinding, which dereferences it with !!, so any view
     * access before onCreateView throws.
     */
    private var _binding: FragmentPublishCommodityMomentsBinding? = null

    /**
     * Built on first read through mViewImgAdapter, starting from an empty list; the media grid,
     * checkContent and ensureContentVo all read this one instance.
     */
    private val mViewImgAdapterDelegate = lazy {
        PublishCommodityAdapter(mutableListOf())
    }

    /**
     * Resolved on first read, since requireActivity() throws while the fragment is not attached.
     */
    private val dispatcherDelegate = lazy {
        requireActivity().onBackPressedDispatcher
    }

    /**
     * Scoped to the activity, so the model outlives this fragment's view and is shared with
     * anything else in that activity; it is null when first read with no activity, and every
     * caller uses ?. so a null model turns calls into no-ops.
     */
    private val mViewModelDelegate = lazy {
        activity?.let {
            ViewModelProvider(
                it
            )[PublishCommodityViewModel::class.java]
        }
    }

    /**
     * Scoped to this fragment, unlike mViewModel, so filter-bar state lives and dies with the
     * fragment.
     */
    private val mFilterViewModelDelegate =
        lazy { ViewModelProvider(this)[FilterBarViewModel::class.java] }

    /**
     * Replaced as a whole by initHint; setupEditTitle looks rules up here by cateId and
     * publishRuleTrace serialises the whole list.
     */
    private var listTCAndRules: MutableList<DefaultTCAndRuleVo> = mutableListOf()

    /**
     * Enabled from creation. The order of checks matters: an open filter panel is closed first, so
     * Back never leaves while a panel shows; an empty form then leaves, and a form with content
     * asks through showEditHintDialog.
     */
    private val callBack = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (mBinding.fgFilterBar.isAnyItemShown()) {
                mBinding.fgFilterBar.dismissAllWidgets()
            } else if (checkContentReverse()) {
                onBackPressed()
            } else {
                showEditHintDialog()
            }
        }

    }

    /**
     * Reports a series click in section "10" of page O8089; getFilterSeriesSort maps the sort id
     * to one of three known click types and gives null for blank or unknown ids.
     */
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

        ExposureTracker.reportZpmClick("O8089", "10", getFilterSeriesSort(sortId), params)
    }

  private fun onBackPressed() {
    callBack.isEnabled = false
    // The callback is disabled before dispatching because, while it is enabled,
    // dispatcher.onBackPressed() could route straight back into handleOnBackPressed instead of the
    // default back handling.
    dispatcher.onBackPressed()
  }

    /**
     * 判断数据是否为空，(后台取出的数据默认空）
     *
     */
    private fun checkContentReverse(): Boolean {
        // True only when all five checks pass: trimmed title and description empty, no media in
        // the grid, and neither commodityPrice nor deliveryMethod present in contentVo. IMEI,
        // after-sale text and filter choices are not looked at, so a form holding only those still
        // counts as empty.
        return mBinding.publishCommodityEdit.text.toString().trim().isEmpty() &&
                mBinding.publishCommodityDetailEdit.text.toString().trim().isEmpty() &&
                mViewImgAdapter.isMediaEmpty() &&
                contentVo["commodityPrice"] == null &&
                contentVo["deliveryMethod"] == null
    }

    /**
     * Throws a NullPointerException whenever _binding is null, so it must only be read between
     * onCreateView and the end of the view's life.
     */
    internal val mBinding get() = _binding!!

    /**
     * Route value "editType"; sent as "sname" by publishRuleTrace and passed to the success dialog
     * in ensurePostResultDada.
     */
    @RouteParam(name = "editType")
    internal var type: String? = null

    /**
     * Upper bound on grid media: the add callback subtracts the current image count from it, and
     * ImgPickerCallback trims the grid when the item count goes above it.
     */
    private val mImgMaxSize = 9

    /**
     * The publish payload, keyed by field name. Text watchers, dialogs, filter actions,
     * setupBackVo and ensureContentVo write to it; checkContent and checkContentReverse read it.
     * Values are mixed types, such as String prices, Int delivery methods and lists of request
     * objects.
     */
    var contentVo: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Keys written from filter choices and generated titles; the title clear button removes
     * exactly these keys from contentVo and then empties this list.
     */
    private val cachedRemoveKey = mutableListOf<String>()

    /**
     * Only the keys written by the last ensureContentVoSF call; each call removes them from
     * contentVo first, so a deselected attribute does not linger in the payload.
     */
    private val cachedRemoveSFKey = mutableListOf<String>()

    /**
     * Replaced on each startCountDown; cancelled and cleared in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Millisecond timestamp set when the view is created and reset on each
     * publishActionDurationTrace, so the reported duration runs from the previous click or from
     * view creation.
     */
    private var time = 0L

    private var onFinishCallback: (() -> Unit)? = null

    /**
     * Busy-state subscription on the filter ViewModel; unsubscribed in onDestroy.
     */
    private var sub: Subscription? = null

    /**
     * Forwards the activity model's searchVo into the filter ViewModel; unsubscribed in onDestroy.
     */
    private var subscribe: Subscription? = null

    /**
     * Subscription to the debounced jump stream; unsubscribed in onDestroy.
     */
    private var subscribeCountDown: Subscription? = null

    /**
     * Last measured stay time in milliseconds, written by publishActionDurationTrace.
     */
    private var timeAction = 0L

    /**
     * The rule whose cateId is "-1", picked by initHint. It is the fallback rule for
     * setupEditTitle, and its deliverTimeList holds the isSelected flags that ensureContentVo
     * reads for the delivery time.
     */
    private var defaultTCAndRules: DefaultTCAndRuleVo? = null

    /**
     * Non-empty value makes ensureCommodityId request saved listing data and adds "infoId" to the
     * click traces.
     */
    @RouteParam(name = "commodityId")
    internal val commodityId: String? = ""

    /**
     * Non-empty value turns on the purchase-demand path: ensureCommodityId requests demand data,
     * startPeriodicTimer starts polling and publishActionTrace adds "entityId".
     */
    @RouteParam(name = "purchaseDemandId")
    internal val purchaseDemandId: String? = ""

    @RouteParam(name = "responsePurchaseDemandGroupId")
    internal val responsePurchaseDemandGroupId: String? = ""

    /**
     * Set whenever a non-grab-order status arrives, even while the page is in the background;
     * onResume replays its jump from here.
     */
    private var cachedDisCountDownVo: ClueRealDealStatusAndCountDownVo? = null

    /**
     * Labels for the current category, replaced by ensureConditionLabelVo. Their isSelected flags
     * are toggled by the label flow and read by ensureContentVo and setupBackVo.
     */
    private val cacheMachineConditionLabelVos: MutableList<MachineConditionLabelVo> =
        mutableListOf()

    /**
     * Label ids from saved data that arrived before the labels themselves; ensureConditionLabelVo
     * applies them once and then clears the list.
     */
    private val cacheBackMachineConditionLabelVoIds = mutableListOf<String>()

    /**
     * Category, brand and model names joined by spaces; setupEditTitle uses it as the title when
     * the chosen rule has no title rule.
     */
    private var cateTitle: String = ""

    /**
     * SKU and other-label names; setupEditTitle uses it as the sub-title when the chosen rule has
     * no sub-title rule.
     */
    private var sfTitle: String = ""

    /**
     * Public rows that the title clear button hands back to initFilterBarView to rebuild the
     * filter bar.
     */
    val cacheRows = mutableListOf<FilterDataVo.FilterRow>()

    /**
     * Every intervalFinish call pushes here; ensureSubscribe debounces it so only the last jump
     * within a 3 s quiet window is carried out.
     */
    private val subscribeCountDownJump = rx.subjects.PublishSubject.create<CountDownJumpVo>()

    /**
     * Created by startPeriodicTimer and removed by stopPeriodicTimer, together with periodicTimer.
     */
    private var periodicRunnable: Runnable? = null

    private var periodicTimer: Handler? = null

    /**
     * Observed with observeForever, so it is not tied to the view lifecycle; onDestroy removes it.
     */
    private val foreverObserver = Observer<Pair<Boolean, ClueRealDealStatusAndCountDownVo>> {
        ensureClueRealDealStatusAndCountDownVo(it)
    }

    /**
     * Main-looper handler used for the delayed re-enable of the publish button; onDestroy removes
     * all of its pending messages.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Category id whose labels were last requested; initFilterBarView asks again only when the
     * selected category differs from it.
     */
    private var machineConditionLabelValue: String = ""

    private val mViewImgAdapter get() = mViewImgAdapterDelegate.value

    internal val mViewModel get() = mViewModelDelegate.value

    private val mFilterViewModel get() = mFilterViewModelDelegate.value

    /**
     * Builds "sname", a "remark" holding every rule's id, type and afterPublishMode, and
     * "tcAndRule" when json2VosString returns non-null. An empty rule list still sends the remark
     * "TCAndRules['']".
     */
    private fun publishRuleTrace() {
        //埋点
        val entry = mutableMapOf<String, Any?>().apply {
            put("sname", type)
            listTCAndRules?.map { r ->
                "defaultTCAndRulesId:(${r.id}) , type:(${r.type}) , afterPublishMode:(${r.afterPublishMode})"
            }?.also {
                val values = it.joinToString(",")
                put("remark", "TCAndRules['$values']")
            }
            DefaultTCAndRuleVo.json2VosString(listTCAndRules)?.apply {
                put("tcAndRule", this)
            }
        }
        // Sent through the build's tracker; the event id keeps the old constant's name.
        ZpmEventReporter.trackWithParams("R_PUBLISH_RULE_SHOW", "O8089", entry)
    }

    /**
     * Delay in milliseconds between purchase-demand status polls.
     */
    private val PERIODIC_INTERVAL = 5000L

  /**
   * 发布点击button埋点
   */
  internal fun publishActionTrace(sortId: Int, sortName: String) {
    // Member type always goes in; infoId and entityId only when their ids are non-empty; filter
    // parameters are serialised with Gson under "screenparam" only when transParamFilter added at
    // least one. The page fields are inserted first and this map is appended after them in the
    // linked map.
    val map = buildMap<String, Any?> {
      put("membertype", ExposureTracker.getMemberType())
      if (!commodityId.isNullOrEmpty()) put("infoId", commodityId)
      if (purchaseDemandId.isNullOrEmpty().not()) put("entityId", purchaseDemandId)
      buildMap<String, Any?> {
        transParamFilter(this)
      }.takeIf { it.isEmpty().not() }?.let {
        put("screenparam", Gson().toJson(it))
      }
    }
    val params = linkedMapOf<String, Any?>(
      "pageId" to "O8089",
      "sectionId" to "100",
      "sortId" to sortId.toString(),
      "sortName" to sortName
    )
    params.putAll(map)
    ZpmEventReporter.trackWithParams("zpmclick", "O8089", params)
  }

  /**
   * 发布点击button事件,停留时间埋点
   */
  internal fun publishActionDurationTrace() {
    // Duration is the time since the last click or since view creation, rounded to whole seconds:
    // 12,400 ms gives "12" and 12,500 ms gives "13". Resetting time here makes the next click
    // measure from this one.
    val t = System.currentTimeMillis()
    timeAction = t - time
    time = t
    val map = buildMap<String, Any?> {
      put("eventduration", (timeAction / 1000f).roundToInt().toString())
      put("membertype", ExposureTracker.getMemberType())
      if (!commodityId.isNullOrEmpty()) put("infoId", commodityId)
    }
    val params = linkedMapOf<String, Any?>(
      "pageId" to "O8089",
      "sectionId" to "300",
      "sortId" to 0.toString(),
      "sortName" to "发布按钮"
    )
    params.putAll(map)
    ZpmEventReporter.trackWithParams("zpmclick", "O8089", params)
  }

    /**
     * The delivery-method constants carry the same numbers that fillDataSelectMethod compares as
     * literals.
     */
    companion object {
        private const val DELIVERY_METHOD = "deliveryMethod"
        private const val DELIVERY_METHOD_FREE = 2
        private const val DELIVERY_METHOD_SF = 4
        private const val DELIVERY_METHOD_TOLL = 1
        private const val FREIGHT = "freight"
        private const val REQUEST_CODE_OCR = 100099
        private const val TAG = "PublishCommodityFragment"

        /**
         * Passed to every PatchProxy.proxy guard in this class; when a guard reports isSupported,
         * the method returns early (or returns the proxied result) without running its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * 检测发布内容
     *
     */
    fun checkContent(): Pair<Boolean, String> {
        // ensureContentVo runs first so media, delivery time and labels in contentVo match the
        // screen. Checks run in a fixed order and return the first failure with its message:
        // title, media, description or label, uploads in progress, price, shipping method,
        // delivery time. A first value of false with "" means the form is complete.
        ensureContentVo()
        val textTitle = contentVo["commodityTitle"] as String? // 标题
        if (textTitle.isNullOrEmpty()) {
            // 请填写标题
            return Pair(true, getString(R.string.commodity_publish_title_check))
        }
        // Either a picture list or a video URL is enough, so a video-only listing passes.
        val textImgList = contentVo["commodityPictureList"] as List<*>? // 图片

        // 新增条件 上传视频的时候可以不用上传图片
        if (textImgList.isNullOrEmpty() && contentVo["videoUrlAddress"] == null) {
            // 请上传图片
            return Pair(true, getString(R.string.commodity_publish_img_check))
        }
        // The cast below on machineConditionLabelList holds because ensureContentVo, called at the
        // start, always writes a list to that key, possibly empty.
        val textContent = contentVo["commodityText"] as String? // 描述
        // 描述和成色信息，二者选填一个
        if (textContent.isNullOrEmpty() && (contentVo["machineConditionLabelList"] as List<*>).isEmpty()) {
            // 请填写描述或选择机器新旧成色
            return Pair(true, getString(R.string.commodity_publish_content_check))
        }
        // 视频图片上传中
        if (mViewImgAdapter.isLoadingMedia()) {
            return Pair(true, getString(R.string.commodity_publish_img_loading_check))
        }

        val textPrice = contentVo["commodityPrice"] as String? // 价格
        if (textPrice.isNullOrEmpty()) {
            //请输入出售价格
            return Pair(true, getString(R.string.commodity_publish_price_check))
        }
        val deliveryMethod = contentVo["deliveryMethod"] // 发货方式
        // Any non-null value whose string form is non-empty passes, so an Int method such as 1
        // counts as chosen.
        if (deliveryMethod == null || deliveryMethod.toString().isEmpty()) {
            // 请选择发货方式
            return Pair(true, getString(R.string.commodity_publish_shipping_check))
        }
        val deliverTimeId = contentVo["deliverTimeId"] // 发货时间
        if (deliverTimeId == null || deliverTimeId.toString().isEmpty()) {
            // 请选择发货时间
            return Pair(true, getString(R.string.commodity_publish_shipping_time))
        }
        return Pair(false, "")
    }

    /**
     * 后台返回数据
     *
     */
    fun ensureBackResultDada(resource: ComponentResource<CommodityBackVo>) {
        // Only Success with non-null data fills the form through setupBackVo; an Error shows its
        // message as a red toast; Loading and any other state change nothing.
        when (resource.state) {
            ComponentState.Success -> {
                resource.data?.let(::setupBackVo)
            }
            ComponentState.Loading -> {
                // 不显示
            }
            is ComponentState.Error -> {
                // 显示错误信息
                ToastUtils.makeAppText(
                    resource.state.message,
                    ToastStyle.redStyle
                ).show()
            }
            else -> {
                // 很大可能是第一次
            }
        }
    }

    /**
     * 询问实到价格
     *
     */
    fun ensureClueRealDealStatusAndCountDownVo(pair: Pair<Boolean, ClueRealDealStatusAndCountDownVo>) {
        // Handles a status pair whose first value is the isBack flag. A non-grab-order status is
        // cached and stops polling even when the page is not in front, so onResume can still jump
        // later. In front: isBack with no grab order jumps at once; a grab order shows pubTime
        // and, only when not isBack, starts a countdown that ends with one more status request; a
        // non-grab status without isBack hides pubTime and jumps.
        val disCountDownVo = pair.second
        val isBack = pair.first
        // 只有满足直接跳的情况中需要返回上层页面
        if (disCountDownVo.isGrabOrder != true) {
            // 非抢单页面 需要停止实时获取实到价格的轮询
            cachedDisCountDownVo = disCountDownVo // 缓存下来 防止页面进入后台或者前台销毁恢复的时候跳转异常
            stopPeriodicTimer()
        }
        // Nothing on screen changes and no jump is queued while the page is hidden, paused or
        // detached; the cached status covers the later return.
        if (!isFront()) return // 判断是否在前台
        // 满足直接跳出的条件 直接跳  or  抢单请求询问的直接跳 or 实到获取本身就是 false
        if (isBack && disCountDownVo.isGrabOrder != true) {
            // 直接跳出
            return intervalFinish(
                CountDownJumpVo(disCountDownVo.jumpUrl, disCountDownVo.toast)
            )
        }

        // 询问是否是抢单了  判断之前需要删除的isBack的判断 0 非抢单的已上架
        if (disCountDownVo.isGrabOrder == true) {
            // 显示倒计时
            // 显示当前标题和倒计时的时间
            val layoutVisible = mBinding.pubTime
            layoutVisible.visibility = View.VISIBLE
            if (!isBack) startCountDown(disCountDownVo.clueRealDealCountDown) {
                // 开启实到轮询请求
                mViewModel?.getClueRealDealStatusAndCountDown(this, purchaseDemandId ?: "")
            }
        } else {
            // 隐藏倒计时
            val layoutVisible = mBinding.pubTime
            layoutVisible.visibility = View.GONE
            // 非抢单数据，无倒计时，回退到上一页展示数据（'我的发布'-'进行中'tab页）
            return intervalFinish(
                CountDownJumpVo(disCountDownVo.jumpUrl, disCountDownVo.toast)
            )
        }
    }

    /**
     * 确认是否有商品id 触发后台接口
     *
     */
    fun ensureCommodityId() {
        // Both requests can fire when both ids are non-empty; an empty or null id skips its
        // request.
        commodityId?.let {
            if (it.isNotEmpty()) mViewModel?.commodityBackData(this, commodityId)
        }
        purchaseDemandId?.let {
            if (it.isNotEmpty()) mViewModel?.purchaseDemandBackData(this, purchaseDemandId)
        }
    }

    /**
     * 确认结合是否为空，以便初始化
     *
     */
    fun ensureConditionLabelVo(labelVos: List<MachineConditionLabelVo>) {
        // The cache is replaced before the pending ids are applied. When saved ids were waiting,
        // matching labels are selected and the ids cleared, so they apply only once, and the
        // "none" title shows if nothing matched. With no ids waiting, the "none" title is hidden.
        // The flow is rebuilt in every case.
        cacheMachineConditionLabelVos.clear()
        cacheMachineConditionLabelVos.addAll(labelVos)
        if (cacheBackMachineConditionLabelVoIds.isNotEmpty()) { // 说明有 从返回接口取出的数据
            cacheMachineConditionLabelVos.forEach { conditionVo ->
                cacheBackMachineConditionLabelVoIds.forEach { machineId ->
                    if (conditionVo.machineId == machineId) conditionVo.isSelected = true // 匹配上了两个相同的
                }
            }
            cacheBackMachineConditionLabelVoIds.clear()
            // 询问是否是添加描述  本地月为选中任何 描述  机型的时候在界面上手动展示为添加机型描述
            if (!cacheMachineConditionLabelVos.any { it.isSelected }) {
                mBinding.addDescListTitleNone.visibility = View.VISIBLE
            }
        } else {
            mBinding.addDescListTitleNone.visibility = View.GONE
        }
        setupFlow(mBinding.addDescListFlow)
    }

    /**
     * 确认上传内容
     *
     */
    private fun ensureContentVo() {
        // 描述
        contentVo["commodityText"] = mBinding.publishCommodityDetailEdit.text?.trim().toString()
        // The first grid item decides the media type. A type-2 item with a local video file sends
        // video keys. Otherwise, when the first item lacks a cover URL or a media URL, the grid is
        // sent as a picture list; when it has both, as with a video restored from saved data,
        // video keys are sent.
        mViewImgAdapter.imageUrlList.let { // 图片视频
            if (it.isNotEmpty()) {
                val firstItem = it[0] as PublishImgVo
                if (firstItem.type == 2 && firstItem.file is MediaFileList.VideoFile2) {
                    // 视频
                    contentVo["videoCoverUrlAddress"] = firstItem.videoCoverUrl
                    contentVo["videoUrlAddress"] = firstItem.mediaUrl
                } else {
                    // 图片  有本地的结果就使用本地的结果
                    if (firstItem.videoCoverUrl.isNullOrEmpty() || firstItem.mediaUrl.isNullOrEmpty()) {
                        // Items with neither a local file nor a media URL are dropped. A URL with
                        // an http or https scheme is reduced to its last path segment, so a saved
                        // picture whose path ends in abc.jpg is sent as just abc.jpg; any other
                        // value is sent as it stands.
                        contentVo["commodityPictureList"] = it
                            .map { vo -> vo as PublishImgVo }
                            .filter { vo -> vo.file != null || !vo.mediaUrl.isNullOrEmpty() }
                            .map { vo ->
                                // 组合图片上传  https 需要区分之前的图片地址
                                val url = Uri.parse(vo.mediaUrl)
                                val editImgUrl = if (url.scheme?.startsWith("http") == true) {
                                    url.lastPathSegment ?: ""  // 网路图片
                                } else {
                                    vo.mediaUrl  // 本地图片
                                }
                                // 返回
                                editImgUrl
                            }
                    } else {
                        // 视频
                        contentVo["videoCoverUrlAddress"] = firstItem.videoCoverUrl
                        contentVo["videoUrlAddress"] = firstItem.mediaUrl
                    }
                }
            }
        }
        // Every selected item writes both keys, so the last selected one wins; with nothing
        // selected the keys keep whatever they held before.
        defaultTCAndRules?.deliverTimeList?.let {
            for (deliverTimeVo in it) {
                if (deliverTimeVo.isSelected) {
                    contentVo["deliverTimeId"] = deliverTimeVo.deliverTimeId
                    contentVo["deliverTimeName"] = deliverTimeVo.deliverTimeName
                }
            }
        }

        // Rebuilt from the current selection flags on every call, so label toggles in the flow
        // only reach the payload here or in setupBackVo.
        contentVo["machineConditionLabelList"] = cacheMachineConditionLabelVos
            .filter { it.isSelected }   // 过滤选中的
            .map {
                MachineConditionLabelRequestVo(
                    machineId = it.machineId,
                    machineName = it.machineName
                )
            }
    }

    /**
     * 品牌分类机型
     *
     */
    private fun ensureContentVoCate(value: PanGuSearchBackVo) {
        // Category "101" alone shows commodityHint. Each of the six values is written with
        // toString(), so a null field is stored as the text "null"; every key is also recorded for
        // the clear button.
        if (value.cateId.toString() == "101") {
            mBinding.commodityHint.visibility = View.VISIBLE
        } else {
            mBinding.commodityHint.visibility = View.GONE
        }
        contentVo.apply {
            put("cateId", value.cateId.toString())
            cachedRemoveKey.add("cateId")
            put("cateName", value.cateName.toString())
            cachedRemoveKey.add("cateName")
            put("brandId", value.brandId.toString())
            cachedRemoveKey.add("brandId")
            put("brandName", value.brandName.toString())
            cachedRemoveKey.add("brandName")
            put("modelId", value.modelId.toString())
            cachedRemoveKey.add("modelId")
            put("modelName", value.modelName.toString())
            cachedRemoveKey.add("modelName")
        }
    }

    private fun ensureContentVoSF(value: SFVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 9258, arrayOf<Class<*>?>(SFVo::class.java), Void.TYPE).isSupported) {
            return
        }

        // 界面重置，移除重置key
        cachedRemoveSFKey.forEach {
            // Step one: drop the keys from the previous SF application before writing the new
            // ones.
            contentVo.remove(it)
        }
        cachedRemoveSFKey.clear()

        // 特性筛选
        value.otherLabelList?.forEach {
            // For each other-label group only the first selected value is written, under the
            // group's own id and name keys, and the keys are recorded in both removal lists.
            it.valueList.find {
                it.isSelected
            }?.let { findItem ->
                contentVo[it.idParamKey] = findItem.id
                contentVo[it.nameParamKey] = findItem.name
                cachedRemoveKey.add(it.idParamKey)
                cachedRemoveKey.add(it.nameParamKey)
                cachedRemoveSFKey.add(it.idParamKey)
                cachedRemoveSFKey.add(it.nameParamKey)
            }
        }

        // All selected values of every SKU group are flattened into one list: a group with id s1
        // and values v1 and v2 gives SkuParam(s1, v1) and SkuParam(s1, v2).
        val skuParamIdAndValues: MutableList<Any> = ArrayList()
        // 属性筛选参数聚合
        value.skuList?.forEach {
            skuParamIdAndValues.addAll(it.valueList.map { valueItem ->
                SkuParam(it.id, valueItem.id)
            })
        }
        // With no SKU values the key is not written, and step one has already removed any earlier
        // value.
        if (skuParamIdAndValues.isNotEmpty()) {
            // 属性筛选
            contentVo["skuParamIdAndValues"] = skuParamIdAndValues
            cachedRemoveKey.add("skuParamIdAndValues")
            cachedRemoveSFKey.add("skuParamIdAndValues")
        }
    }

    private fun ensureHint(vo: DefaultTCAndRuleVo) {
        if (PatchProxy.proxy(arrayOf<Any?>(vo), this, changeQuickRedirect, false, 9250, arrayOf<Class<*>?>(DefaultTCAndRuleVo::class.java), Void.TYPE).isSupported) {
            return
        }

        val defaultTitle = vo.defaultTitle
        // A null default leaves the hint null, since ifEmpty only runs on a non-null string; an
        // empty default falls back to the string resource.
        mBinding.publishCommodityEdit.hint = defaultTitle?.ifEmpty {
            getString(R.string.publish_title_hint_default)
        }
        mBinding.publishCommodityDetailEdit.hint = vo.defaultText?.ifEmpty {
            getString(R.string.commodity_detail_default)
        }
        // An empty after-sale default gives an empty hint, as does a null one.
        mBinding.publishAfterSaleEdit.hint = vo.afterSaleText?.ifEmpty { "" }
    }

    /**
     * Wires the title-bar buttons, the three text fields with their filters and watchers, the
     * price and shipping dialogs, and the scan and OCR buttons.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun ensureListener() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 9228, arrayOf<Class<*>?>(), Void.TYPE).isSupported) {
            return
        }

        // Same decision as the system back callback but without the filter-panel step, and it
        // finishes the activity directly.
        mBinding.layoutTitle.setBackOnClickListener {
            if (checkContentReverse()) {
                activity?.finish()
            } else {
                showEditHintDialog()
            }
        }
        // Returning true only for an Enter key event consumes it, keeping the title on one line;
        // editor actions that arrive without a key event return false.
        mBinding.publishCommodityEdit.setOnEditorActionListener { v, actionId, event ->
            // 处理键盘操作
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        }
        // Resets everything the filter bar and title rules produced: removes their keys from
        // contentVo, makes the title editable again with its 30-character filter, clears the label
        // flow, restores the default hints, hides the sub-title and rebuilds the filter bar from
        // cacheRows.
        mBinding.publishCommodityEditClear.setOnClickListener {
            cachedRemoveKey.forEach {
                contentVo.remove(it)
            }
            cachedRemoveKey.clear()

            mBinding.commodityHint.setVisibility(View.GONE)
            mBinding.publishCommodityEdit.setText("")
            mBinding.publishCommodityEdit.setEnabled(true)
            mBinding.publishCommodityEdit.setFilters(arrayOf(MaxLengthFilter(30, false)))
            defaultTCAndRules?.let {
                mBinding.addDescListFlow.removeAllViews()
                ensureHint(it)
            }
            mBinding.publishCommodityTextSub.setVisibility(View.GONE)
            initFilterBarView(cacheRows)
        }
        mBinding.layoutTitle.setActionBtnOnClickListener {
            // Repeated taps within 2000 ms are collapsed into one publish attempt.
            // PublishClickAction traces the tap, checks the form (toasting the first problem) and posts.
            CommonUtils.debounce(PublishClickAction(this@PublishCommodityFragment), 2000L, true)
        }

        // Only the title watcher checks isEnabled: a generated title disables the field, and
        // setupEditTitle writes contentVo itself in that case.
        mBinding.publishCommodityEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9310, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                if (mBinding.publishCommodityEdit.isEnabled) {
                    val inputStr = s?.trim().toString()
                    // When a line break is found, setText with the cleaned text fires this watcher
                    // again, and that second pass stores the title without line breaks.
                    if (inputStr.contains("\r\n")
                        || inputStr.contains("\r")
                        || inputStr.contains("\n")) {
                        mBinding.publishCommodityEdit.setText(removeNewLines(inputStr))
                    }
                    // The stored title is cut to 30 characters, so 35 typed characters store the
                    // first 30.
                    contentVo["commodityTitle"] = if (inputStr.length >= 30) inputStr.substring(0, 30) else inputStr
                }
            }
        })
        mBinding.publishCommodityEdit.setFilters(arrayOf(MaxLengthFilter(30, false)))

        // LengthFilter counts UTF-16 units while the counter below counts code points, so an emoji
        // uses two units of the 200 but shows as one.
        mBinding.publishCommodityDetailEdit.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.publishCommodityDetailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9311, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                val inputStr = s?.trim().toString()
                contentVo["commodityText"] = inputStr
                // The counter shows the untrimmed code-point count, while contentVo receives the
                // trimmed text.
                mBinding.publishCommodityDetailNum.setText("${s?.codePoints()?.count()}/200")
            }
        })

        // Same limit and counter as the description, stored under "afterSale".
        mBinding.publishAfterSaleEdit.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.publishAfterSaleEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 9312, arrayOf<Class<*>?>(Editable::class.java), Void.TYPE).isSupported) {
                    return
                }

                val inputStr = s?.trim().toString()
                contentVo["afterSale"] = inputStr
                mBinding.publishAfterSaleNum.setText("${s?.codePoints()?.count()}/200")
            }
        })

        // The dialog is seeded with the stored raw price; focus is taken off the description
        // first.
        mBinding.publishPriceEdit.setOnClickListener {
            mBinding.publishCommodityDetailEdit.clearFocus()
            val value = PriceDialogFragment.newInstance(contentVo["commodityPrice"] as? String)
                .apply {
                    setPriceSuccessListener(PriceInputListener(this@PublishCommodityFragment))
                }
            value.show(childFragmentManager, "PriceDialogFragment")
        }

        // The dialog is seeded with the stored freight and delivery method; PriceInputListener and
        // ShippingSelectListener receive the results.
        mBinding.publishShippingEdit.setOnClickListener {
            mBinding.publishCommodityDetailEdit.clearFocus()
            ShippingDialogFragment
                .newInstance(contentVo["freight"] as? String, contentVo["deliveryMethod"] as? Int)
                .setOnSubmitClickListener(ShippingSelectListener(this@PublishCommodityFragment))
                .show(childFragmentManager, null)
        }

        mBinding.ivScan.setOnClickListener {
            startQRCodeScanner()
        }

        // The OCR result comes back through onActivityResult, which reads the "imei_code" extra.
        mBinding.ivOcr.setOnClickListener {
            OCRAbility.startOCR(this, 100099)
        }
    }

    /**
     * 确认发布
     */
    internal fun ensurePostResultDada(resource: ComponentResource<String?>) {
        // Busy state is cleared first, whatever the state. Success with data shows the success
        // dialog on the parent fragment manager; error code 6000 opens the bind dialog; other
        // errors show a red toast.
        this.setOnBusy(false)

        when (val state = resource.state) {
            ComponentState.Loading -> {}
            ComponentState.Success -> {

                NullableDispatcher.ifNotNull(resource.data, {
                    val title = getString(R.string.commodity_published_success)

                    PublishCommoditySuccessFragmentDialog
                        .create(it, title, type)
                        .show(
                            parentFragmentManager,
                            "PublishSuccessFragment"
                        )
                }, {
                })

            }
            is ComponentState.Error -> {
                if (state.code == 6000) {
                    showErrorHintDialog()
                } else {
                    ToastUtils.makeAppText(state.message, ToastStyle.redStyle).show()
                }
            }
            else -> {}
        }

        // Runs after every state, Loading included, so the publish button is enabled again 200 ms
        // later; onDestroy removes this pending post.
        handler.postDelayed({
            mBinding.layoutTitle.setActionBtnEnabled(true)
        }, 200)
    }

    /**
     * 需求回填
     */
    internal fun ensurePurchaseDemandBackResultDada(it: PurchaseDemandFeedbackVo) {
        // Converts demand feedback into a CommodityBackVo carrying only category, brand, model,
        // delivery time, labels and SKU choices, then reuses setupBackVo. Other-label entries with
        // a null key or selection become "".
        val vo = CommodityBackVo()
        vo.brandId = it.brandId
        vo.cateId = it.cateId
        vo.modelId = it.modelId
        vo.deliverTimeId = it.deliverTimeId
        vo.machineConditionLabelList = it.machineConditionLabelList
        vo.skuParamIdAndValuesNative =
            it.purchaseOtherLabelList?.map { label ->
                ParamOtherBack(label.idParamKey ?: "", label.selectedId ?: "")
            }?.toCollection(ArrayList())

        vo.skuParamIdAndValues = it.purchaseSkuParamIdAndValues?.map { value ->
            SkuParam(value.typeId, value.selectedId)
        }?.toCollection(ArrayList())

        setupBackVo(vo)
    }

    /**
     * 规则描述
     */
    private fun ensureRule(descStr: String, url: String) {
        // The prefix from resources is placed before the link name, and the name's first
        // occurrence in the combined text gets both the click span and the blue colour span.
        val prefix = getString(R.string.commodity_published_rule_desc_more)
        val content = prefix + descStr

        val spanStr = SpannableString(content)

        val start = content.indexOf(descStr, 0, false)
        val end = start + descStr.length

        // A tap sends the rule trace first and then opens the rule URL through the router; the
        // underline is removed so only the colour marks the link.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                publishRuleTrace()
                RouteDispatcher.buildBusFromString(url).jumpFromContext(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spanStr.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color = Color.parseColor("#4257EF")
        val colorSpan = ForegroundColorSpan(color)
        spanStr.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.ruleDescMore.text = spanStr
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mBinding.ruleDescMore.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 求购发布结果：成功则跳转发布成功页，否则倒计时后跳转
     */
    internal fun ensurePostPurchaseDemandResultDada(it: CommoditySucVo) {
        // On success, routes to the publish-success page with the returned jump URL from the
        // current activity and finishes this one; otherwise the toast message and jump URL go
        // through the debounced jump.
        if (it.iSuccess == true) {
            RouteDispatcher.newBus().apply {
                group = "core"
                page = "publishGoodsSuccess"
                action = "jump"
            }.putString("routeUrl", it.successJumpUrl)
                .jumpFromContext(ServiceRegistry.appInfo.currentActivity)

            requireActivity().finish()
        } else {
            this.intervalFinish(CountDownJumpVo(it.toastJumpUrl, it.toastMsg))
        }
    }

    /**
     * Sets up every stream and observer the page reacts to and then starts polling. The jump
     * subject is debounced for 3 s on the main thread, and each surviving item routes to its URL
     * and then finishes the activity. The page-params observer reports a series click only when
     * the page is visible, the map has a COMMODITY entry and its sortId is not blank.
     */
    private fun ensureSubscribe() {
        // 订阅倒计时
        subscribeCountDownJump
            .map { it }
            .debounce(3L, TimeUnit.SECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
            .map {
                RouteDispatcher.buildBusFromString(it.jumpUrl).jumpFromFragment(this@PublishCommodityFragment)
                requireActivity().finish()
            }
            .subscribe()
            .let { subscribeCountDown = it }

        SkuFilterEvents.pageParamsLiveDataCopy.observe(viewLifecycleOwner) { allValue ->
            if (isVisibleToUser() && allValue.containsKey(PublishPageType.COMMODITY)) {
                allValue[PublishPageType.COMMODITY]?.let { map ->
                    val cateId = map["sortId"] ?: return@observe
                    if (cateId.isBlank()) return@observe
                    // 上报系列筛选点击
                    trackSeriesFilterClick(map.toMutableMap(), cateId)
                }
            }
        }

        // observeForever keeps receiving while the view is gone; onDestroy removes this observer.
        mViewModel?.clueRealDealStatusAndCountDownVo?.observeForever(foreverObserver)

        mViewModel?.machineConditionLabelVo?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe4Lambda1(this), EnsureSubscribe4Lambda2)
        }

        mViewModel?.commodityDataVoResult?.observe(viewLifecycleOwner) { filterDataVoList ->
            NullableDispatcher.ifNotNull(filterDataVoList, EnsureSubscribe5Lambda1(this), EnsureSubscribe5Lambda2)
        }

        mViewModel?.defaultTitleContent?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe6Lambda1(this), EnsureSubscribe6Lambda2)
            // Runs on every default-title emission, null or not, so the filter items are requested
            // only after default content has arrived.
            mViewModel?.fetchCommodityFilterItem(this@PublishCommodityFragment)
        }

        mViewModel?.postCommodityResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe7Lambda1(this), EnsureSubscribe7Lambda2)
        }

        mViewModel?.postPurchaseDemandCommodityResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe8Lambda1(this), EnsureSubscribe8Lambda2)
        }

        mViewModel?.commodityBackResult?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe9Lambda1(this), EnsureSubscribe9Lambda2)
        }

        mViewModel?.commodityQueryPurchaseDemand?.observe(viewLifecycleOwner) {
            NullableDispatcher.ifNotNull(it, EnsureSubscribe10Lambda1(this), EnsureSubscribe10Lambda2)
        }

        // The emitted busy value is forced non-null.
        sub = mFilterViewModel.notifyBusySub.subscribe {
            setOnBusy(it!!, true)
        }

        // map is used for its side effect of storing each search value in the filter ViewModel;
        // subscribe() keeps the stream running.
        subscribe = mViewModel?.searchVo?.map {
            mFilterViewModel.putSearchVo(it!!)
        }?.subscribe()

        // Polling starts only after all observers are registered, so the first status response has
        // a receiver.
        startPeriodicTimer()
    }

    /**
     * Second lazy handle on the same activity back dispatcher; onCreate registers the callback
     * through this one.
     */
    private val dispatcher by lazy { requireActivity().onBackPressedDispatcher }

    /**
     * Connects the media grid: delete, add, open-for-preview and cover-change callbacks, then a
     * four-column grid layout.
     */
    private fun ensureView() {
        // After a delete the add cell is re-added when fewer than 9 items remain and none is
        // present. The add callback offers the picker 9 minus the current image count, so 6 images
        // allow 3 more, and lets the adapter decide whether video is allowed.
        mViewImgAdapter.apply {
            // 发布图片的delete回调
            deleteCallback = { position ->
                removeItem(position)//删除图片
                //当前图片少于9个单元 且 当前没有添加图的单元 -> 添加添加图单元
                if (mViewImgAdapter.getAdapterItemCount() < 9 && !mViewImgAdapter.containAddView()) {
                    mViewImgAdapter.addAddView()
                }
            }
            // 发布图片的add回调
            addCallback = {
                val availableImgMaxSize = mImgMaxSize - mViewImgAdapter.getAdapterImgCount()
                MediaUploadLauncher.launchPicker(ImgPickerCallback(this@PublishCommodityFragment),
                    availableImgMaxSize, mViewImgAdapter.enableVideo())
            }
            // 发布图片的img回调
            detailCallback = { position ->
                val mediaVos = mViewImgAdapter.getAdapterRealData().map {
                    // Each grid item becomes one MediaVo so preview positions stay aligned with
                    // grid positions; unknown types and items without a source become empty
                    // entries rather than being dropped.
                    when (it.type) {
                        1 -> {
                            when (it.file) {
                                is MediaFileList.ImageFile2 -> MediaVo.fromImage("file://${it.file?.filePath}")
                                else -> {
                                    if (it.mediaUrl.isNullOrEmpty()) {
                                        MediaVo.fromImage("")
                                    } else {
                                        // Only URLs starting with https are used as given; any
                                        // other non-empty value, plain http included, goes through
                                        // ImageUrlUtils.buildImageUrl with 0.
                                        if (it.mediaUrl.startsWith("https"))
                                            MediaVo.fromImage(it.mediaUrl)
                                        else
                                            MediaVo.fromImage(ImageUrlUtils.buildImageUrl(it.mediaUrl, 0))
                                    }
                                }
                            }
                        }
                        2 -> {
                            when (it.file) {
                                is MediaFileList.VideoFile2 -> MediaVo.fromVideo("file://${(it.file as? MediaFileList.VideoFile2)?.videoFilePath}",
                                    "file://${(it.file as? MediaFileList.VideoFile2)?.coverFilePath}")
                                else -> if (it.mediaUrl.isNullOrEmpty()) {
                                    MediaVo.fromVideo("", "")
                                } else {
                                    if (it.mediaUrl.startsWith("https"))
                                        MediaVo.fromVideo(it.mediaUrl, it.videoCoverUrl)
                                    else
                                        MediaVo.fromVideo(ImageUrlUtils.buildImageUrl(it.mediaUrl, 0),
                                            ImageUrlUtils.buildImageUrl(it.videoCoverUrl, 0))
                                }
                            }
                        }
                        else -> MediaVo.fromImage("")
                    }
                }
                showBigImg(ArrayList(mediaVos), position)
            }
            // 发布视频的cover回调
            coverChangeCallback = { publishMediaVo ->
                MediaUploadLauncher.launchPicker(CoverChangeCallback(publishMediaVo, this@PublishCommodityFragment), 1, false)
            }
        }

        // The empty ItemDecoration adds no offsets or drawing.
        mBinding.publishCommodityDetailImg.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.publishCommodityDetailImg.adapter = mViewImgAdapter
        mBinding.publishCommodityDetailImg.addItemDecoration(object : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {})
    }

    //填充选择配送信息数据
    private fun fillDataSelectMethod(it: CommodityBackVo) {
        // The method is stored before the branch. Values 2 and 4 show fixed labels. For value 1 a
        // non-numeric freight returns early, leaving the method stored but the field text
        // unchanged; a numeric freight is shown divided by 100 with integer division, so "1250"
        // shows ¥12, and the raw freight is stored.
        contentVo["deliveryMethod"] = it.deliveryMethod
        when (it.deliveryMethod) {
            2 -> {//免费送
                mBinding.publishShippingEdit.setText(getString(R.string.commodity_dialog_shipping_free_unit))
                contentVo["deliveryMethod"] = 2
            }
            4 -> {//顺丰到付
                mBinding.publishShippingEdit.setText(getString(R.string.commodity_dialog_shipping_sf_unit))
                contentVo["deliveryMethod"] = 4
            }
            1 -> {//邮寄，显示运费（分转元）
                if (!NumberUtils.isNumeric(it.freight ?: "")) return
                mBinding.publishShippingEdit.setText("¥${java.lang.Long.parseLong(it.freight ?: "") / 100}")
                contentVo["freight"] = it.freight
            }
        }
    }

    /**
     * Binds the rows under the POST_COMMODITY scene; the action listener walks every query value
     * before setupEditTitle, which needs the category keys that ensureContentVoCate has just
     * written.
     */
    internal fun initFilterBarView(filterRows: List<FilterDataVo.FilterRow>) {
        mBinding.fgFilterBar.bind(
            UserPermissionSceneCode.POST_COMMODITY,
            filterRows.toMutableList(),
            PublishPageType.COMMODITY,
            this,
        )
        mBinding.fgFilterBar.setOnFilterActionListener {
            //获取筛选栏中类目品牌机型的值 并使用类目id获取机况标签
            for (value in mBinding.fgFilterBar.getQueryMap().values) {
                if (value is PanGuSearchBackVo) {
                    // Labels are requested only when the category changes, so repeated
                    // confirmations of the same category do not request them again.
                    if (machineConditionLabelValue != value.cateId.toString()) {
                        machineConditionLabelValue = value.cateId.toString()
                        mViewModel?.getMachineConditionLabel(this@PublishCommodityFragment, value.cateId.toString())
                    }
                    // Null names become empty, so category "A", no brand and model "M" give "A  M"
                    // with two spaces; setupEditTitle trims it.
                    cateTitle = "${value.cateName ?: ""} ${value.brandName ?: ""} ${value.modelName ?: ""}"
                    ensureContentVoCate(value)
                }
                if (value is SFVo) {
                    val skuString = value.skuList?.joinToString(separator = " ") { it.name }
                    val otherString = value.otherLabelList?.joinToString(separator = " ") { it.name }
                    ensureContentVoSF(value)
                    sfTitle = "$skuString $otherString"
                }
            }
            setupEditTitle()
        }
        // A panel's 确定 runs the bar's pendingAction (after FilterApplyTask stored the choice); the form applies
        // the choice there too, not only at the next tap of the bar.
        mBinding.fgFilterBar.pendingAction = Runnable { mBinding.fgFilterBar.filterActionListener?.onValue("confirm") }
    }

    /**
     * Matches the string against the sortId of three click types; blank or unmatched values give
     * null, which the tracker receives as is.
     */
    private fun getFilterSeriesSort(value: String?): ZpmSort? {
        return if (value.isNullOrBlank()) {
            null
        } else {
            when (value) {
                SeriesClickTypes.slideSeriesClick.sortId.toString() -> SeriesClickTypes.slideSeriesClick
                SeriesClickTypes.bottomSeriesClick.sortId.toString() -> SeriesClickTypes.bottomSeriesClick
                SeriesClickTypes.foldOpenClick.sortId.toString() -> SeriesClickTypes.foldOpenClick
                else -> null
            }
        }
    }

    /**
     * Fills the shipping fields when the pair's second value is present; a null value runs the
     * no-op failure callback.
     */
    private fun foreverObserver(value: Pair<Int?, CommodityBackVo?>) {
        NullableDispatcher.ifNotNull(value.second, ForeverObserverCallback(this), ForeverObserverFailure)
    }

    /**
     * The picked cover replaces the video cover at once from the local file, using only the first
     * picked file.
     */
    private class CoverChangeCallback(val data: PublishImgVo, val fragment: PublishCommodityFragment) :
        MediaUploadHandler.StatusListener {
        // The picked cover shows at once from its local file; its uploaded URL follows on success.
        override fun onResult(result: MediaFileList) {
            result.files?.firstOrNull()?.let { fragment.mViewImgAdapter.changeVideoCover(PublishImgVo(file = it)) }
        }

        override fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?) {
            // Only status 3 is acted on; its imageUrl goes onto the grid's current type-2 item, or
            // onto the item passed in when the grid has none.
            if (status != 3) return
            (extras?.get("imageUrl") as? String)?.let {
                (fragment.mViewImgAdapter.imageUrlList.find { vo -> vo.type == 2 } ?: data).videoCoverUrl = it
            }
        }
    }

    private class ImgPickerCallback(val fragment: PublishCommodityFragment) :
        MediaUploadHandler.StatusListener {
        // Upload progress, success (with its URL) and failure update the item holding that file.
        override fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?) {
            val file = extras?.get("file") as? MediaFileList.MediaFile2 ?: return
            fragment.mViewImgAdapter.updateItemProgress(file, status, extras["progress"] as? Double ?: 0.0,
                extras["imageUrl"] as? String ?: "", extras["videoCoverUrl"] as? String ?: "")
        }

        /**
         * Files become type 2 when they are VideoFile2 and type 1 otherwise, each added through
         * addPreviewImage.
         */
        override fun onResult(result: MediaFileList) {
            result.files?.forEach {
                val imgAction = if (it !is MediaFileList.VideoFile2) {
                    PublishImgVo(file = it, type = 1)
                } else {
                    PublishImgVo(file = it, type = 2)
                }
                fragment.addPreviewImage(imgAction)
                // Once the grid has more than 9 items, the item at index 8 is removed and the
                // return leaves onResult, so files later in the result are not added.
                if (fragment.mViewImgAdapter.getAdapterItemCount() > fragment.mImgMaxSize) {
                    fragment.mViewImgAdapter.removeItem(fragment.mImgMaxSize - 1)
                    return
                }
            }
        }
    }

    /** A video replaces the list; an image goes in before the add cell. */
    private fun addPreviewImage(vo: PublishImgVo) {
        if (vo.type == 2) {
            mViewImgAdapter.addVideoData(vo)
        } else {
            // With the add cell present the new image goes just before it: 3 images plus the add
            // cell give size 4 and insertion at 3.
            mViewImgAdapter.addAllDada(listOf(vo), mViewImgAdapter.imageUrlList.size - if (mViewImgAdapter.containAddView()) 1 else 0)
        }
    }

    /**
     * Fills the shipping fields from saved data; ForeverObserverFailure below is the empty branch
     * used when no data is present.
     */
    private class ForeverObserverCallback(val fragment: PublishCommodityFragment) : (CommodityBackVo) -> Unit {
        override fun invoke(t: CommodityBackVo) {
            //填充配送信息
            fragment.fillDataSelectMethod(t)
        }
    }

    private object ForeverObserverFailure : () -> Unit { override fun invoke() {} }

  /**
   * Replaces the rule list and picks the first rule with cateId "-1" as the default; when there is
   * none, hints, rule texts and delivery times stay as they were.
   */
  internal fun initHint(it: List<DefaultTCAndRuleVo>) {
    listTCAndRules.clear()
    listTCAndRules.addAll(it)
    defaultTCAndRules = listTCAndRules.firstOrNull { rule -> rule.cateId == "-1" }
    defaultTCAndRules?.let { ensureHint(it) }
    defaultTCAndRules?.let {
      // Each rule view shows only when its own text is present, so a title with no jump URL shows
      // without the blue link line.
      mBinding.ruleTitle.isVisible = it.heroRuleTitle.isNullOrEmpty().not()
      mBinding.ruleDesc.isVisible = it.heroRuleText.isNullOrEmpty().not()
      mBinding.ruleDescMore.isVisible = it.heroRuleJumpUrl.isNullOrEmpty().not()
      mBinding.ruleTitle.text = it.heroRuleTitle
      mBinding.ruleDesc.text = it.heroRuleText
      ensureRule(
        it.heroRuleBlueJumpUrlName ?: "",
        it.heroRuleJumpUrl ?: ""
      )
      it.deliverTimeList?.let {
          list -> setupDeliverTimeFlow(mBinding.addShippingTimeFlow, list)
      }
    }
  }

  /**
   * The jump happens only after 3 s with no further call, so several calls close together produce
   * one jump to the last value.
   */
  private fun intervalFinish(vo: CountDownJumpVo) {
    subscribeCountDownJump.onNext(vo)
  }

  /**
   * All three must hold: visible, resumed and still attached.
   */
  private fun isFront(): Boolean {
    return isVisible && isResumed && !isDetached
  }

  /**
   * Empty text is false; Char.isDigit also accepts non-ASCII digits.
   */
  private fun isNumeric(text: String): Boolean {
    if (text.isEmpty()) return false
    for (char in text) {
      if (!char.isDigit()) return false
    }
    return true
  }

  /**
   * 发布点击button埋点，sortId 与 sortName 取自 pair
   */
  private fun publishTrace(pair: Pair<Int, String>) {
    // Same fields as publishActionTrace's base map, without member type, ids or filter parameters.
    val sortId = pair.first
    val sortName = pair.second
    val params = linkedMapOf<String, Any?>(
      "pageId" to "O8089",
      "sectionId" to "100",
      "sortId" to sortId.toString(),
      "sortName" to sortName
    )
    ZpmEventReporter.trackWithParams("zpmclick", "O8089", params)
  }

  private fun removeNewLines(originalText: String): String {
    // The CRLF pair is listed first so it is removed as one unit; breaks are removed, not replaced
    // by spaces, so "a\nb" becomes "ab".
    return originalText.replace("\\r\\n|\\r|\\n".toRegex(), "")
  }

  /**
   * 只保留数字并截取前17位后设置IMEI
   */
  private fun setImeiText(text: String?) {
    // Keeps digits only and at most 17 of them, so a scan of "IMEI: 35-12 34" gives "351234"; a
    // result with no digits leaves the field unchanged, and the cursor is moved to the end.
    val imei = text?.filter { it.isDigit() }?.take(17)
    if (imei.isNullOrEmpty()) return
    mBinding.etImei.setText(imei)
    mBinding.etImei.setSelection(imei.length)
  }

  /**
   * Fills the whole form from saved data, starting from an empty contentVo.
   */
  private fun setupBackVo(it: CommodityBackVo) {
    // Everything previously collected, including filter and title keys, is dropped here; the text
    // fields set below write their keys back through their watchers.
    contentVo.clear()
    // A matching delivery time is marked selected and stored; items already selected are not
    // cleared. The flow is then rebuilt whether or not anything matched.
    if (it.deliverTimeId.isNullOrEmpty().not() && defaultTCAndRules != null) {
      defaultTCAndRules?.deliverTimeList?.forEach { item ->
        if (item.deliverTimeId == it.deliverTimeId) {
          item.isSelected = true
          contentVo["deliverTimeId"] = item.deliverTimeId
          contentVo["deliverTimeName"] = item.deliverTimeName
        }
      }
    }
    defaultTCAndRules?.deliverTimeList?.let {
      setupDeliverTimeFlow(mBinding.addShippingTimeFlow, it)
    }

    // If the labels have not arrived yet, the saved ids are parked for ensureConditionLabelVo;
    // otherwise they are applied to the loaded labels now and the "none" title shows when none
    // matched.
    if (cacheMachineConditionLabelVos.isEmpty()) it.machineConditionLabelList?.let {
      cacheBackMachineConditionLabelVoIds.clear()
      cacheBackMachineConditionLabelVoIds.addAll(it)
    } else it.machineConditionLabelList?.let { temp ->
      cacheMachineConditionLabelVos.forEach {
        item ->
        temp.forEach { id ->
          if (item.machineId == id) item.isSelected = true
        }
      }
      // 没有任何选中的机况标签时才显示“无”的提示
      if (cacheMachineConditionLabelVos.any { label ->
          label.isSelected
        }.not()) {
        mBinding.addDescListTitleNone.isVisible = true
      }
    }
    // Rebuilt here because contentVo was cleared above and ensureContentVo has not run yet.
    contentVo["machineConditionLabelList"] = cacheMachineConditionLabelVos.filter {
      item ->
      item.isSelected
    }.map {
      item ->
      MachineConditionLabelRequestVo(
        machineId = item.machineId,
        machineName = item.machineName
      )
    }

    // Each optional text is applied only when non-empty, to both contentVo and its field.
    it.afterSale.takeIf { it.isNullOrEmpty().not() }?.let {
      contentVo["afterSale"] = it
      mBinding.publishAfterSaleEdit.setText(it)
    }

    it.commodityText.takeIf { it.isNullOrEmpty().not() }?.let {
      contentVo["commodityText"] = it
      mBinding.publishCommodityDetailEdit.setText(it)
    }

    it.commodityPrice.takeIf { it.isNullOrEmpty().not() }?.let {
      if (NumberUtils.isNumeric(it?:"")) {
        // contentVo keeps the raw value while the field shows it divided by 100 with integer
        // division, so "19950" shows 199; a non-numeric price is skipped entirely.
        val price = it?.toLong()?.div(100)?.toString()
        contentVo["commodityPrice"] = it
        mBinding.publishPriceEdit.setText(price)
      }
    }

    it.imei.takeIf { it.isNullOrEmpty().not() }?.let {
      contentVo["imei"] = it
      mBinding.etImei.setText(it)
    }

    // Shipping is filled only when a method is present, and fillDataSelectMethod stores it again
    // itself.
    if (it.deliveryMethod != null) fillDataSelectMethod(it)

    // A video wins when both its URL and cover URL are present; otherwise a non-empty picture list
    // is inserted at position 0. Both paths mark items with state 3.
    if (it.videoCoverUrlAddress.isNullOrEmpty().not() && it.videoUrlAddress.isNullOrEmpty().not()) {
      mViewImgAdapter.addAllDada(
        mutableListOf(
          PublishImgVo(
            type = 2,
            state = 3,
            mediaUrl = it.videoUrlAddress?:"",
            videoCoverUrl = it.videoCoverUrlAddress?:"",
          )
        ),
        0
      )
    } else if (it.commodityPictureList?.isEmpty() == false) {
      mViewImgAdapter.addAllDada(
        list =
          (
            it.commodityPictureList ?: listOf()
            ).map { url -> PublishImgVo(type = 1, state = 3, mediaUrl = url) },
        position = 0
      )
    }
    val cateId = it.cateId
    val brandId = it.brandId
    val modelId = it.modelId
    // Without all three ids the saved title is typed in directly; with all three, a confirmed
    // search value goes to the filter ViewModel, whose filter action then builds the title.
    if (cateId.isNullOrEmpty() || brandId.isNullOrEmpty() || modelId.isNullOrEmpty()) {
      mBinding.publishCommodityEdit.setText(it.commodityTitle)
    } else {
      val searchVo = PanGuSearchBackVo.create(
        cateId = cateId,
        brandId = brandId,
        modelId = modelId
      )
      searchVo.confirm = true
      mFilterViewModel.putSearchVo(true to searchVo)
    }

    // Returns unless at least one SKU list has entries; then both are sent as a pair, with null
    // lists replaced by empty ones.
    if (it.skuParamIdAndValues.isNullOrEmpty() &&
      it.skuParamIdAndValuesNative.isNullOrEmpty()) return
    mFilterViewModel.putSkuVo((it.skuParamIdAndValues ?: listOf()) to
      (it.skuParamIdAndValuesNative ?: listOf()))
  }

    /**
     * One TextView per delivery time, selected as its flag says; DeliverTimeClickListener receives
     * the same list the views were built from.
     */
    private fun setupDeliverTimeFlow(flowLayout: FlowLayout, list: List<DeliverTimeList>) {
        flowLayout.removeAllViews()
        for (vo in list) {
            val textView = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_publish_deliver,
                flowLayout,
                false
            ) as TextView
            textView.text = vo.deliverTimeName
            textView.isSelected = vo.isSelected
            flowLayout.addView(textView)
        }
        flowLayout.setItemClickListener(DeliverTimeClickListener(list, flowLayout))
    }

    /**
     * Builds the title, sub-title and label badge from the rule for the selected category, then
     * locks or unlocks the title field.
     */
    private fun setupEditTitle() {
        /**
         * 构建commodity_publish_edit的标题
         */
        var title = ""
        var subTitle = ""
        var separator = ""
        var label = ""
        // When no category has been chosen, cateId is not a String, title and sub-title stay
        // empty, and the field ends up editable.
        val cateId = contentVo["cateId"]
        if (cateId is String) {
            // Categories "101" and "119" look up their own rule and fall back to the default;
            // every other category uses the default rule. In each case a missing title or
            // sub-title rule falls back to cateTitle or sfTitle, and a missing label rule gives no
            // label.
            when (cateId) {
                "101" -> {
                    var data = listTCAndRules.find { it.cateId == "101" }
                    if (data == null) {
                        data = defaultTCAndRules
                    }
                    data?.run {
                        ensureHint(this)
                    }
                    title = if (data?.titleRules != null) {
                        data.titleRules.transformRule()
                    } else {
                        cateTitle.trim()
                    }
                    subTitle = if (data?.subTitleRules != null) {
                        data.subTitleRules.transformRule()
                    } else {
                        sfTitle.trim()
                    }
                    separator = data?.subTitleRules?.separator ?: ""
                    label = if (data?.labelRules != null) {
                        data.labelRules.transformRule()
                    } else {
                        ""
                    }
                }
                "119" -> {
                    var data = listTCAndRules.find { it.cateId == "119" }
                    if (data == null) {
                        data = defaultTCAndRules
                    }
                    data?.run {
                        ensureHint(this)
                    }
                    title = if (data?.titleRules != null) {
                        data.titleRules.transformRule()
                    } else {
                        cateTitle.trim()
                    }
                    subTitle = if (data?.subTitleRules != null) {
                        data.subTitleRules.transformRule()
                    } else {
                        sfTitle.trim()
                    }
                    separator = data?.subTitleRules?.separator ?: ""
                    label = if (data?.labelRules != null) {
                        data.labelRules.transformRule()
                    } else {
                        ""
                    }
                }
                else -> {
                    defaultTCAndRules?.run {
                        ensureHint(this)
                    }
                    title = if (defaultTCAndRules?.titleRules != null) {
                        defaultTCAndRules?.titleRules.transformRule()
                    } else {
                        cateTitle.trim()
                    }
                    subTitle = if (defaultTCAndRules?.subTitleRules != null) {
                        defaultTCAndRules?.subTitleRules.transformRule()
                    } else {
                        sfTitle.trim()
                    }
                    separator = defaultTCAndRules?.subTitleRules?.separator ?: ""
                    label = if (defaultTCAndRules?.labelRules != null) {
                        defaultTCAndRules?.labelRules.transformRule()
                    } else {
                        ""
                    }
                }
            }
        }
        // Stored trimmed and recorded for the clear button.
        contentVo["commodityTitle"] = title.trim()
        cachedRemoveKey.add("commodityTitle")
        // The mark always has spaces around it, so it is blank only when the label is empty. With
        // label "Pro" the mark is " Pro " (length 5), the text is " Pro  " followed by the title,
        // and both spans cover indexes 0 to 5.
        val specialMarkStr = " ${label.trim()} "
        val str = "$specialMarkStr $title"
        if (specialMarkStr.isNotBlank()) {
            val sp = SpannableString(str)
            val lIndex = specialMarkStr.length
            sp.setSpan(
                RoundedBackgroundStrokeSpan(
                    DensityUtils.dpFloatToPx(18f), 2f, 10f,
                    mBinding.publishCommodityEdit
                ), 0, lIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(
                AbsoluteSizeSpan(DensityUtils.spToPx(12)), 0,
                lIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            mBinding.publishCommodityEdit.setText(sp)
        } else {
            // The "null" text removal applies only on the path without a label.
            if (title.contains("null")) {
                title = title.replace("null", "")
            }
            mBinding.publishCommodityEdit.setText(title)
        }

        // A blank title, including the single space that transformRule gives when nothing matched,
        // leaves the field editable with the 30-character filter; any other title locks the field
        // and removes all filters, so a longer generated title is not cut.
        if (title.isNullOrBlank() || title.isNullOrEmpty()) {
            mBinding.publishCommodityEdit.isEnabled = true
            mBinding.publishCommodityEdit.filters = arrayOf<InputFilter>(MaxLengthFilter(30, false))
        } else {
            //如果编辑框不为空
            mBinding.publishCommodityEdit.isEnabled = false
            //清空Edittext的Inputfilter
            mBinding.publishCommodityEdit.filters = arrayOf()
        }


        /**
         * 构建commodity_publish_edit下方的文本
         */
        if (subTitle.isNotBlank()) {
            // ASCII bars are replaced by full-width ones; with a non-blank separator each
            // full-width bar is greyed. For "128G|Black" the bar lands at index 4, gets a span
            // over 4 to 5, and the next search from 5 finds none.
            val sub = subTitle.replace("|", "｜")
            if (separator.isNotBlank()) {
                //给分隔符添加颜色
                var index = sub.trim().indexOf("｜")
                val spannableString = SpannableString(sub.trim())
                var i = 0
                while (index != -1) {
                    val span = ForegroundColorSpan(Color.parseColor("#d9d7dd"))
                    i = index + 1
                    spannableString.setSpan(span, index, i, 0)
                    index = sub.trim().indexOf("｜", i)
                }
                mBinding.publishCommodityTextSub.text = spannableString
            } else { //文本没有分隔符
                mBinding.publishCommodityTextSub.text = subTitle.trim()
            }
            // A shown sub-title is stored trimmed and recorded; a blank one is removed from both
            // contentVo and the removal list and its view is hidden.
            contentVo["commoditySubTitle"] = subTitle.trim()
            cachedRemoveKey.add("commoditySubTitle")
            mBinding.publishCommodityTextSub.visibility = View.VISIBLE
        } else {
            contentVo.remove("commoditySubTitle")
            cachedRemoveKey.remove("commoditySubTitle")
            mBinding.publishCommodityTextSub.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the label flow from the cache; view index equals cache index, which the click
     * handler relies on.
     */
    private fun setupFlow(flowLayout: FlowLayout) {
        flowLayout.removeAllViews()
        for (vo in cacheMachineConditionLabelVos) {
            val textView = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_machine_condition,
                flowLayout, false
            ) as TextView
            textView.text = vo.machineName
            textView.isSelected = vo.isSelected
            flowLayout.addView(textView)
        }
        flowLayout.setItemClickListener(object : FlowLayout.OnItemClickListener2 {
            override fun onItemClick(
                view: View?, parent: View?,
                position: Int
            ) {
                // A tap flips both the view's selection and the label's flag; positions beyond the
                // cache are ignored.
                if (position < cacheMachineConditionLabelVos.size) {
                    val vo = cacheMachineConditionLabelVos[position]
                    (parent as TextView).isSelected = !vo.isSelected
                    vo.isSelected = !vo.isSelected
                }
            }
        })
    }

    private fun showBigImg(mediaList: java.util.ArrayList<MediaVo>, selectedPosition: Int) {
        MediaBrowser.browseMedia(context, mediaList, selectedPosition)
    }

    /**
     * Only the right-hand button code 1002 finishes the activity; any other result keeps the user
     * on the form.
     */
    private fun showEditHintDialog() {
        val launcher = DialogLauncher.create()
        launcher.tag = "HunterTitleContentLeftAndRightTwoBtnType"
        launcher.dialogData = DialogArgs<Any>().apply {
            this.content =
                getString(R.string.commodity_publish_exit_hint)
            this.buttons =
                arrayOf(
                    getString(R.string.cancel),
                    getString(R.string.confirm)
                )
        }
        launcher.config = DialogLayoutConfig().apply {
            this.gravity = 0
            this.dimAmountSet = true
        }
        launcher.callback = object : DialogCallback<Any>() {
            override fun onResult(dialogCallBackEntity: PopupInfo) {
                when (dialogCallBackEntity.code) {
                    // 点击右侧按钮
                    1002 -> {
                        activity?.finish()
                    }
                }
            }
        }
        launcher.show(childFragmentManager)
    }

    /**
     * Shown for publish error code 6000; its right-hand button opens ApiConstants.bindRoute
     * through the router.
     */
    private fun showErrorHintDialog() {
        val launcher = DialogLauncher.create()
        launcher.tag = "HunterTitleContentLeftAndRightTwoBtnType"
        launcher.dialogData = DialogArgs<Any>().apply {
            this.content =
                getString(R.string.commodity_publish_error_hint)
            this.buttons =
                arrayOf(
                    getString(R.string.cancel),
                    getString(R.string.to_bind)
                )
        }
        launcher.config = DialogLayoutConfig().apply {
            this.gravity = 0
            this.dimAmountSet = true
        }
        launcher.callback = object : DialogCallback<Any>() {
            override fun onResult(dialogCallBackEntity: PopupInfo) {
                when (dialogCallBackEntity.code) {
                    // 点击右侧按钮
                    1002 -> {
                        RouteDispatcher.buildBusFromString(ApiConstants.bindRoute)
                            .jumpFromContext(requireActivity())
                    }
                }
            }
        }
        launcher.show(childFragmentManager)
    }

    /**
     * Any earlier timer is cancelled first so only one countdown runs. The duration is
     * totalSeconds × 1000 ms, so 90 gives 90,000 ms, with a 1 s tick that does nothing; a total of
     * 0 or less makes CountDownTimer.start() finish at once.
     */
    private fun startCountDown(totalSeconds: Int, onFinish: () -> Unit) {
        // 保存回调
        onFinishCallback = onFinish
        // 取消之前的计时器
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // 调用回调
                onFinish()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Skipped entirely without a purchase demand id. One request is made at once without the third
     * argument, then a runnable requests with true every 5 s and reposts itself through
     * periodicTimer.
     */
    private fun startPeriodicTimer() {
        if (purchaseDemandId.isNullOrEmpty()) {
            return
        }
        periodicTimer = Handler(Looper.getMainLooper())
        periodicRunnable = object : Runnable {
            override fun run() {
                // 只负责发起请求
                mViewModel?.getClueRealDealStatusAndCountDown(
                    this@PublishCommodityFragment,
                    purchaseDemandId.orEmpty(),
                    true
                )
                // 继续下一轮
                periodicTimer?.postDelayed(this, PERIODIC_INTERVAL)
            }
        }
        periodicTimer?.postDelayed(periodicRunnable!!, PERIODIC_INTERVAL)
        //立即进行一次
        mViewModel?.getClueRealDealStatusAndCountDown(this, purchaseDemandId)
    }

    private fun startQRCodeScanner() {
        activity?.let {
            // A missing or no-longer-alive activity skips the scanner.
            if (!isActivityAlive(it)) return@let

            // Empty scan results are ignored; anything else goes through setImeiText, which keeps
            // only digits.
            QRCodeScanner.startScanner(it, "publishCommodity", object : QRCodeScanner.ScanCallback {
                override fun onResult(result: String?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    setImeiText(result)
                }

            })
        }
    }

    /**
     * Removes the pending run and clears both fields; because run() reposts through
     * periodicTimer?., clearing the field also keeps a run that is underway from scheduling
     * another.
     */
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

        if (periodicRunnable != null) {
            periodicTimer?.removeCallbacks(periodicRunnable!!)
        }
        periodicTimer = null
        periodicRunnable = null
    }

    /**
     * 透传参数
     */
    private fun transParamFilter(map: MutableMap<String, Any?>) {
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

        // Copies the filter bar's current query values into the given map through FilterHelper;
        // the query map is forced non-null.
        val filterParams = mBinding.fgFilterBar.getQueryMap()
        FilterHelper.addAllQueryParams(filterParams!!, map)
    }

    /** Receiver form of transformRule, as the title, sub-title and label rules call it. */
    @JvmName("transformRuleOf")
    private fun DefaultTCAndRuleDetailVo?.transformRule(): String = transformRule(this)

    /** Reads a rule key (the names ensureContentVoCate writes, e.g. "cateName") from the selection; unknown keys give "". */
    private fun PanGuSearchBackVo.getValueByKey(key: String): String = when (key) {
        "cateId" -> cateId; "cateName" -> cateName; "brandId" -> brandId; "brandName" -> brandName
        "modelId" -> modelId; "modelName" -> modelName; else -> null
    } ?: ""

    /**
     * 默认标题的规则转换
     */
    private fun transformRule(rule: DefaultTCAndRuleDetailVo?): String {
        // Builds "<category part> <attribute part>", always with one space between, so a null rule
        // gives " ". The category part joins the rule's cateBrandModel keys read from the
        // selection, and the last category value in the query map wins.
        val result = PatchProxy.proxy(arrayOf<Any?>(rule), this, changeQuickRedirect, false, 9253, arrayOf<Class<*>>(
            DefaultTCAndRuleDetailVo::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        var cateBrandStr = ""
        var subCateStr = ""
        if (rule != null) {
            for (filterItem in mBinding.fgFilterBar.getQueryMap().values) {
                if (filterItem is PanGuSearchBackVo) {
                    cateBrandStr = rule.cateBrandModel.joinToString(
                        separator = rule.separator ?: "",
                        transform = { key -> filterItem.getValueByKey(key) }
                    )
                }
                if (filterItem is SFVo) {
                    // A "*" first entry takes every SKU group; otherwise only listed ids that
                    // exist, in the rule's order. Each group's value names are joined by the
                    // separator, and each group after the first is preceded by it.
                    val sku = rule.sku
                    if (sku.isNotEmpty()) {
                        if (sku[0] == "*") {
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
                    // Same rules for other labels, appended after the SKU text. Example with
                    // separator "|": every SKU group giving "128G|Black" and other label o1 giving
                    // "New" yields "128G|Black|New".
                    val otherLabel = rule.otherLabel
                    if (otherLabel.isNotEmpty()) {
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
        return "$cateBrandStr $subCateStr"
    }

    /**
     * The request code is not compared, so any result with RESULT_OK and a non-blank "imei_code"
     * extra fills the IMEI field; hasCancelCallback returning true stops before reading the
     * result.
     */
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

        if (hasCancelCallback()) {
            return
        }
        val imeiCode = data?.getStringExtra("imei_code")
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
        // Registered on the activity dispatcher without a lifecycle owner, so it stays in place
        // until disabled in onBackPressed.
        dispatcher.addCallback(callBack)
        // Requested in onCreate, before any view exists; its observer, added in ensureSubscribe,
        // then asks for the filter items.
        mViewModel?.fetchDefaultTitleContent(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Begin and end markers bracket both exits, the proxied one included.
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
        if (result.isSupported) {
            val patchedView = result.result as View
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return patchedView
        }

        _binding = FragmentPublishCommodityMomentsBinding.inflate(inflater, container, false)
        // Starting point for the first duration trace.
        time = System.currentTimeMillis()
        // Order matters: the grid and listeners are set up before ensureSubscribe, so LiveData
        // values delivered on registration find the adapter and views ready.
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
        // Completing the subject ends the debounced jump stream before its subscription is dropped
        // below.
        subscribeCountDownJump.onCompleted()
        mViewModel?.clueRealDealStatusAndCountDownVo?.removeObserver(foreverObserver)
        // Drops the pending 200 ms re-enable of the publish button along with any other posts on
        // this handler.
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

        // Removes every observer this view owner holds on the shared page-params LiveData.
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
            NBSFragmentSession.fragmentResumeEnd(this)
            return
        }

        super.onResume()
        // Every resume after a non-grab-order status queues the jump again; the debounce collapses
        // repeats into one.
        cachedDisCountDownVo?.let {
            intervalFinish(CountDownJumpVo(it.jumpUrl, it.toast))
        }
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Only the proxy guard and the superclass call; all view setup happens in onCreateView.
     */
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
}
