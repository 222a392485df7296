package com.ralsavex.zennolio.business.publish.commodity

import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.util2.ExposureTracker
import app.util2.NumberUtils
import app.zpm.track.ZpmEventReporter
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelRequestVo
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo
import com.ralsavex.zennolio.business.publish.vo.PublishImgVo
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import kotlin.math.roundToInt

@NBSInstrumented
@RouteParam
@ZPMPage(id = "O8089", level = 0)
class PublishCommodityFragment : HeroBaseFragment() {

  @RouteParam(name = "commodityId")
  private val commodityId: String? = null

  @RouteParam(name = "purchaseDemandId")
  private val purchaseDemandId: String? = null

  internal lateinit var contentVo: MutableMap<String, Any?>
  private lateinit var subscribeCountDownJump: r.p.a_2<CountDownJumpVo>
  private lateinit var callBack: OnBackPressedCallback
  private var defaultTCAndRules: DefaultTCAndRuleVo? = null
  private var time: Long = 0
  private var timeAction: Long = 0
  private lateinit var listTCAndRules: MutableList<DefaultTCAndRuleVo>
  private lateinit var cacheMachineConditionLabelVos: MutableList<MachineConditionLabelVo>
  private lateinit var cacheBackMachineConditionLabelVoIds: MutableList<String?>

  internal fun initHint(it: List<DefaultTCAndRuleVo>) {
    listTCAndRules.clear()
    listTCAndRules.addAll(it)
    // The entry with cateId "-1" is the default rule set; if none matches, hint, rule text and
    // delivery times stay as they were.
    defaultTCAndRules = listTCAndRules.firstOrNull { rule -> rule.cateId == "-1" }
    defaultTCAndRules?.let { ensureHint(it) }
    defaultTCAndRules?.let {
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

  private fun intervalFinish(vo: CountDownJumpVo) {
    subscribeCountDownJump.onNext(vo)
  }

  private fun isFront(): Boolean {
    // True only while the fragment is visible, resumed and attached.
    return isVisible && isResumed && !isDetached
  }

  private fun isNumeric(str: String): Boolean {
    // An empty string counts as not numeric; any non-digit character rejects the whole string.
    if (str.isEmpty()) return false
    for (char in str) {
      if (!char.isDigit()) return false
    }
    return true
  }

  private fun onBackPressed() {
    // The callback is disabled first so the dispatcher passes this back press on instead of
    // routing it back here.
    callBack.isEnabled = false
    dispatcher.onBackPressed()
  }

  /**
   * 发布点击button事件,停留时间埋点
   */
  internal fun publishActionDurationTrace() {
    val t = System.currentTimeMillis()
    // Duration since the previous publish click, or since time was last set; time is advanced so
    // the next click measures only its own interval.
    timeAction = t - time
    time = t
    val map = buildMap<String, Any?> {
      // Milliseconds rounded to whole seconds, e.g. 2600 ms reports "3".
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
    ZpmEventReporter.report("zpmclick", "O8089", params)
  }

  /**
   * 发布点击button埋点
   */
  internal fun publishActionTrace(sortId: Int, sortName: String) {
    val map = buildMap<String, Any?> {
      put("membertype", ExposureTracker.getMemberType())
      if (!commodityId.isNullOrEmpty()) put("infoId", commodityId)
      if (purchaseDemandId.isNullOrEmpty().not()) put("entityId", purchaseDemandId)
      // Filter parameters are collected into a separate map and sent as one JSON string, only when
      // at least one was added.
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
    ZpmEventReporter.report("zpmclick", "O8089", params)
  }

  /**
   * 交易规则按钮点击埋点
   */
  private fun publishRuleTrace() {
    val map = buildMap<String, Any?> {
      put("membertype", ExposureTracker.getMemberType())
      if (!commodityId.isNullOrEmpty()) put("infoId", commodityId)
    }
    val params = linkedMapOf<String, Any?>(
      "pageId" to "O8089",
      "sectionId" to "200",
      "sortId" to (-1).toString(),
      "sortName" to "交易规则按钮"
    )
    params.putAll(map)
    ZpmEventReporter.report("zpmclick", "O8089", params)
  }

  /**
   * 发布点击button埋点，sortId 与 sortName 取自 pair
   */
  private fun publishTrace(pair: Pair<Int, String>) {
    val sortId = pair.first
    val sortName = pair.second
    val params = linkedMapOf<String, Any?>(
      "pageId" to "O8089",
      "sectionId" to "100",
      "sortId" to sortId.toString(),
      "sortName" to sortName
    )
    ZpmEventReporter.report("zpmclick", "O8089", params)
  }

  private fun removeNewLines(originalText: String): String {
    // Strips CRLF, lone CR and lone LF line breaks.
    return originalText.replace("\\r\\n|\\r|\\n".toRegex(), "")
  }

  /**
   * 只保留数字并截取前17位后设置IMEI
   */
  private fun setImeiText(text: String?) {
    // Non-digits are dropped and the result capped at 17 characters; input with no digits leaves
    // the field untouched.
    val imei = text?.filter { it.isDigit() }?.take(17)
    if (imei.isNullOrEmpty()) return
    mBinding.etImei.setText(imei)
    // Cursor goes to the end of the inserted text.
    mBinding.etImei.setSelection(imei.length)
  }

  private fun setupBackVo(it: CommodityBackVo) {
    // The content map is rebuilt from scratch for each returned record, so keys from an earlier
    // fill never leak into this one.
    contentVo.clear()
    // Delivery times can only be matched after the default rule set is known; without it the
    // returned deliverTimeId is ignored.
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

    // When labels have not loaded yet, only the returned ids are cached so they can be matched
    // once the label list arrives; otherwise the loaded labels are marked selected directly.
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
    // Rebuilt from the labels' isSelected flags, so with no labels loaded this is an empty list
    // even if the returned data carried ids.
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
        // commodityPrice is held in cents; the field shows whole units by integer division, so
        // "12345" displays as 123, while contentVo keeps the raw cent string unchanged.
        val price = it?.toLong()?.div(100)?.toString()
        contentVo["commodityPrice"] = it
        mBinding.publishPriceEdit.setText(price)
      }
    }

    it.imei.takeIf { it.isNullOrEmpty().not() }?.let {
      contentVo["imei"] = it
      mBinding.etImei.setText(it)
    }

    if (it.deliveryMethod != null) fillDataSelectMethod(it)

    // A video takes priority: the picture list is only used when the video url or its cover is
    // missing.
    if (it.videoCoverUrlAddress.isNullOrEmpty().not() && it.videoUrlAddress.isNullOrEmpty().not()) {
      mViewImgAdapter.addAllDada(
        mutableListOf(
          PublishImgVo(
            type = 2,
            status = 3,
            url = it.videoUrlAddress?:"",
            coverUrl = it.videoCoverUrlAddress?:"",
          )
        ),
        0
      )
    } else if (it.commodityPictureList?.isEmpty() == false) {
      mViewImgAdapter.addAllDada(
        data =
          (
            it.commodityPictureList ?: listOf()
            ).map { url -> PublishImgVo(type = 1, status = 3, url = url) },
        type = 0
      )
    }
    val cateId = it.cateId
    val brandId = it.brandId
    val modelId = it.modelId
    // Without a full category, brand and model the plain title is shown; otherwise the filter view
    // model is given a confirmed search selection.
    if (cateId.isNullOrEmpty() || brandId.isNullOrEmpty() || modelId.isNullOrEmpty()) {
      mBinding.publishCommodityEdit.setText(it.commodityTitle)
    } else {
      val searchVo = PanGuSearchBackVo.create(
        cateId = cateId,
        brandId = brandId,
        modelId = modelId
      )
      searchVo.setConfirm(true)
      mFilterViewModel.putSearchVo(true to searchVo)
    }

    // SKU values are passed on only when at least one of the two lists has entries; a missing list
    // is sent as empty.
    if (it.skuParamIdAndValues.isNullOrEmpty() &&
      it.skuParamIdAndValuesNative.isNullOrEmpty()) return
    mFilterViewModel.putSkuVo((it.skuParamIdAndValues ?: listOf()) to
      (it.skuParamIdAndValuesNative ?: listOf()))
  }
}
