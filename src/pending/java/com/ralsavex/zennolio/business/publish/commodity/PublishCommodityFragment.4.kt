package com.ralsavex.zennolio.business.publish.commodity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.business.publish.vo.CommodityBackVo
import com.ralsavex.zennolio.business.publish.vo.CommoditySucVo
import com.ralsavex.zennolio.business.publish.vo.CountDownJumpVo
import com.ralsavex.zennolio.business.publish.vo.ParamOtherBack
import com.ralsavex.zennolio.business.publish.vo.PurchaseDemandFeedbackVo
import com.ralsavex.zennolio.business.publish.vo.SkuParam
import com.ralsavex.zennolio.common.vo.base.ComponentResource
import com.ralsavex.zennolio.common.vo.base.ComponentState
import com.ralsavex.zpm.ZPMPage
import com.ralsavex.zzrouter.annotation.RouteParam
import app.findpeer.span.NullableDispatcher
import app.router2.RouteDispatcher
import app.base.util.ServiceRegistry
import app.toast.ToastStyle
import lib.common.ui.toast.toastMakeText

@ZPMPage(id = "O8089", level = 0)
@RouteParam
class PublishCommodityFragment : HeroBaseFragment() {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * 确认发布
     */
    internal fun ensurePostResultDada(resource: ComponentResource<String>) {
        // Busy state is cleared before the state is inspected, so Loading also hides the busy
        // indicator.
        this.setOnBusy(false)

        when (val state = resource.state) {
            ComponentState.Loading -> {}
            ComponentState.Success -> {

                // On success with null data, nothing is shown; the empty block makes that path a
                // no-op.
                NullableDispatcher.ifNotNull(resource.data, {
                    val title = getString(R.string.commodity_published_success)

                    PublishCommoditySuccessFragmentDialog
                        .createInstance(it, title, type)
                        .show(
                            parentFragmentManager,
                            "PublishSuccessFragment"
                        )
                }, {
                })

            }
            is ComponentState.Error -> {
                // Error code 6000 shows a hint dialog instead of a toast. Every other code toasts
                // the server message in red.
                if (state.code == 6000) {
                    showErrorHintDialog()
                } else {
                    state.message.toastMakeText(ToastStyle.redStyle).show()
                }
            }
        }

        // Re-enables the title action button 200 ms after any result, Loading included. This runs
        // on the main looper, so the delay is not tied to this fragment's lifecycle.
        handler.postDelayed({
            mBinding.layoutTitle.setActionBtnEnabled(true)
        }, 200)
    }

    /**
     * 需求回填
     */
    internal fun ensurePurchaseDemandBackResultDada(it: PurchaseDemandFeedbackVo) {
        val vo = CommodityBackVo()
        vo.brandId = it.brandId
        vo.cateId = it.cateId
        vo.modelId = it.modelId
        vo.deliverTimeId = it.deliverTimeId
        vo.machineConditionLabelList = it.machineConditionLabelList
        // Null keys or ids become empty strings, so every label still yields one entry. A null
        // source list leaves the field null rather than empty.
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
        val prefix = getString(R.string.commodity_published_rule_desc_more)
        val content = prefix + descStr

        val spanStr = SpannableString(content)

        // The search starts at index 0 over prefix plus descStr, so if the prefix already contains
        // descStr the span lands inside the prefix. An empty descStr gives start at 0 and an empty
        // span.
        val start = content.indexOf(descStr, 0, false)
        val end = start + descStr.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                publishRuleTrace()
                RouteDispatcher.buildBusFromString(url).jumpFromContext(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour from the inherited draw state but removes the underline.
                ds.isUnderlineText = false
            }
        }
        spanStr.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color = Color.parseColor("#4257EF")
        val colorSpan = ForegroundColorSpan(color)
        spanStr.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.ruleDescMore.text = spanStr
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        mBinding.ruleDescMore.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 求购发布结果：成功则跳转发布成功页，否则倒计时后跳转
     */
    internal fun ensurePostPurchaseDemandResultDada(it: CommoditySucVo) {
        // Only an explicit true counts as success; null or false takes the countdown path.
        if (it.iSuccess == true) {
            RouteDispatcher.newBus().apply {
                group = "core"
                page = "publishGoodsSuccess"
                action = "jump"
            }.putString("routeUrl", it.successJumpUrl)
                .jumpFromContext(ServiceRegistry.appInfo.currentActivity)

            // Finishes the host activity after starting the success route, so back does not return
            // to the form.
            requireActivity().finish()
        } else {
            this.intervalFinish(CountDownJumpVo(it.toastJumpUrl, it.toastMsg))
        }
    }

    companion object
}
