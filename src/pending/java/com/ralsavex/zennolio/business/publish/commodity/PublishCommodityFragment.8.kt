package com.ralsavex.zennolio.business.publish.commodity

import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.entity.DialogCallBackEntity
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.dialog.promotion.ApiConstants
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.router2.RouteDispatcher
import app.text.filter.MaxLengthFilter
import com.ralsavex.zennolio.common.span.RoundedBackgroundStrokeSpan as GradientRoundSpan
import app.util2.ActivityUtils
import app.util2.DensityUtils
import app.util2.MediaBrowser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.DefaultTCAndRuleVo
import com.ralsavex.zennolio.business.publish.vo.DeliverTimeList
import com.ralsavex.zennolio.business.publish.vo.MachineConditionLabelVo
import com.ralsavex.zennolio.business.publish.widget.FlowLayout
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.module.scanner.QRCodeScanner
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam

/**
 * 商品发布
 */
@RouteParam
@ZPMPage(id = "O8089", level = 0)
class PublishCommodityFragment : HeroBaseFragment() {
    private val cachedRemoveKey: MutableList<String> = mutableListOf()

    private lateinit var contentVo: MutableMap<String, Any>

    private var defaultTCAndRules: DefaultTCAndRuleVo? = null
    private lateinit var listTCAndRules: MutableList<DefaultTCAndRuleVo>
    private val cacheMachineConditionLabelVos: MutableList<MachineConditionLabelVo> = mutableListOf()

    @RouteParam(name = "purchaseDemandId")
    private val purchaseDemandId: String? = null

    private lateinit var cateTitle: String
    private lateinit var sfTitle: String
        private set

    private val PERIODIC_INTERVAL = 2 * 60 * 1000L

    private var countDownTimer: CountDownTimer? = null
    private var periodicTimer: Handler? = null
    private var periodicRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var onFinishCallback: (() -> Unit)? = null

    companion object

    private fun setupDeliverTimeFlow(flowLayout: FlowLayout, list: List<DeliverTimeList>) {
        // Old children are cleared first, so calling this again does not add duplicate items.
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
        // The listener gets the same list that built the views, so click positions match the list
        // entries.
        flowLayout.itemClickListener = DeliverTimeClickListener(list, flowLayout)
    }

    private fun setupEditTitle() {
        /**
         * 构建commodity_publish_edit的标题
         */
        var title = ""
        var subTitle = ""
        var separator = ""
        var label = ""
        val cateId = contentVo["cateId"]
        if (cateId is String) {
            when (cateId) {
                "101" -> {
                    // If the list has no entry for this category, the default rules are used. If
                    // those are also null, the category and SF titles are used instead.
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
                    // Categories other than "101" and "119" use only the default rules.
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
        contentVo["commodityTitle"] = title.trim()
        // cachedRemoveKey records the keys this screen wrote into contentVo.
        cachedRemoveKey.add("commodityTitle")
        // The label is wrapped in one space on each side, so an empty label leaves two spaces.
        // That is blank, so the badge branch runs only when the label has visible text. For
        // example, the label "new" gives " new ", which is 5 characters.
        val specialMarkStr = " ${label.trim()} "
        val str = "$specialMarkStr $title"
        if (specialMarkStr.isNotBlank()) {
            val sp = SpannableString(str)
            // The badge spans cover only the padded label. In the " new " example that is indices
            // 0 to 5, while the title after the extra space keeps normal styling.
            val lIndex = specialMarkStr.length
            sp.setSpan(
                GradientRoundSpan(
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
            // Only the plain-title branch removes the literal text "null". A title shown next to a
            // badge keeps it.
            if (title.contains("null")) {
                title = title.replace("null", "")
            }
            mBinding.publishCommodityEdit.setText(title)
        }

        // The edit box is editable, capped at 30 characters, only when no title could be built. A
        // generated title is locked, and its filters are cleared so the preset text is not cut.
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
            // ASCII "|" is swapped for the full-width "｜" so the colouring loop below only has to
            // search for one character.
            val sub = subTitle.replace("|", "｜")
            if (separator.isNotBlank()) {
                //给分隔符添加颜色
                var index = sub.trim().indexOf("｜")
                val spannableString = SpannableString(sub.trim())
                var i = 0
                while (index != -1) {
                    val span = ForegroundColorSpan(Color.parseColor("#d9d7dd"))
                    i = index + 1
                    // Setting i = index + 1 makes the next search start after the bar just
                    // coloured. Without it, the loop would find the same bar again and never end.
                    spannableString.setSpan(span, index, i, 0)
                    index = sub.trim().indexOf("｜", i)
                }
                mBinding.publishCommodityTextSub.text = spannableString
            } else { //文本没有分隔符
                mBinding.publishCommodityTextSub.text = subTitle.trim()
            }
            contentVo["commoditySubTitle"] = subTitle.trim()
            cachedRemoveKey.add("commoditySubTitle")
            mBinding.publishCommodityTextSub.visibility = View.VISIBLE
        } else {
            // With no subtitle, the key is removed from both contentVo and cachedRemoveKey, so a
            // subtitle from an earlier setup is not left behind.
            contentVo.remove("commoditySubTitle")
            cachedRemoveKey.remove("commoditySubTitle")
            mBinding.publishCommodityTextSub.visibility = View.GONE
        }
    }


    private fun setupFlow(flowLayout: FlowLayout) {
        // Old children are cleared first, so rebuilding from the cache does not duplicate items.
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
        flowLayout.itemClickListener = object : FlowLayout.OnItemClickListener2 {
            override fun onItemClick(
                view: View?, parent: View?,
                position: Int
            ) {
                // A position beyond the cached labels is ignored, so an extra child view cannot
                // index out of range.
                if (position < cacheMachineConditionLabelVos.size) {
                    val vo = cacheMachineConditionLabelVos[position]
                    (parent as TextView).isSelected = !vo.isSelected
                    vo.isSelected = !vo.isSelected
                }
            }
        }
    }

    private fun showBigImg(mediaList: java.util.ArrayList<MediaVo>, selectedPosition: Int) {
        MediaBrowser.browseMedia(context, mediaList, selectedPosition)
    }

    private fun showEditHintDialog() {
        val launcher = DialogLauncher.create()
        launcher.type = "HunterTitleContentLeftAndRightTwoBtnType"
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
            override fun callback(dialogCallBackEntity: DialogCallBackEntity) {
                when (dialogCallBackEntity.code) {
                    // 点击右侧按钮
                    1002 -> {
                        // Confirming leaves the screen by finishing the host activity.
                        activity?.finish()
                    }
                }
            }
        }
        launcher.show(childFragmentManager)
    }

    private fun showErrorHintDialog() {
        val launcher = DialogLauncher.create()
        launcher.type = "HunterTitleContentLeftAndRightTwoBtnType"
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
            override fun callback(dialogCallBackEntity: DialogCallBackEntity) {
                when (dialogCallBackEntity.code) {
                    // 点击右侧按钮
                    1002 -> {
                        // Confirming opens the bind route from the current activity.
                        RouteDispatcher.buildBusFromString(ApiConstants.bindRoute)
                            .newBus(requireActivity())
                    }
                }
            }
        }
        launcher.show(childFragmentManager)
    }

    private fun startCountDown(totalSeconds: Int, onFinish: () -> Unit) {
        // 保存回调
        onFinishCallback = onFinish
        // 取消之前的计时器
        countDownTimer?.cancel()
        // Multiplying by 1000L makes the result a Long before it overflows Int. Ticks are one
        // second apart, but only onFinish does anything.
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

    private fun startPeriodicTimer() {
        // Polling only runs for a purchase demand. Without an id, no request is ever sent.
        if (purchaseDemandId.isNullOrEmpty()) {
            return
        }
        periodicTimer = Handler(Looper.getMainLooper())
        periodicRunnable = object : Runnable {
            override fun run() {
                // 只负责发起请求
                mViewModel?.getClueRealDealStatusAndCountDown(
                    this@PublishCommodityFragment,
                    getPurchaseDemandId().orEmpty(),
                    true
                )
                // 继续下一轮
                periodicTimer?.postDelayed(this, PERIODIC_INTERVAL)
            }
        }
        // The first scheduled run waits PERIODIC_INTERVAL (2 × 60 × 1000 = 120000 ms). The call
        // below covers the moment of start, and each run then posts itself again.
        periodicTimer?.postDelayed(periodicRunnable!!, PERIODIC_INTERVAL)
        //立即进行一次
        mViewModel?.getClueRealDealStatusAndCountDown(this, purchaseDemandId)
    }

    private fun startQRCodeScanner() {
        activity?.let {
            // The scanner is not started for a finishing or destroyed activity.
            if (!ActivityUtils.isActivityAlive(it)) return@let

            QRCodeScanner.scan(it, "publishCommodity", object : QRCodeScanner.ScanCallback {
                override fun onResult(result: String?) {
                    // A cancelled or empty scan leaves the IMEI text unchanged.
                    if (result.isNullOrEmpty()) {
                        return
                    }
                    setImeiText(result)
                }

            })
        }
    }
}
