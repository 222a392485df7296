/*
 * Starts a payment for a web page and reports the outcome back to it. invokePay maps the page's
 * payMethod string to a payment service, parses payData from JSON into a PayDataVo and starts
 * payment on the host activity. The listener completes the web request with code 0 and the
 * operation type on success, or with -1 and a message on failure.
 */
package com.ralsavex.zennolio.webview.function

import app.service.adapter.ServiceRegistry
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.pay.interf.paymethod.AliPayImpl
import com.ralsavex.zennolio.pay.interf.paymethod.DefaultIPayImpl
import com.ralsavex.zennolio.pay.interf.paymethod.WxIPayImpl
import com.ralsavex.zennolio.pay.vo.PayDataVo
import com.ralsavex.zennolio.pay.vo.PayInfoStateVo
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import app.pay.launch.PayResultListener
import app.pay.launch.request.DefaultPayService
import base.modules.app.util.fromJson
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class PayAbility : WebContainerBridge() {


    @AbilityMethodForWeb(param = PayParam::class)
    fun invokePay(req: LegacyAbility<PayParam>) {
        val data = req.data
        // When isCallbackInvalid reports true, the method returns with no payment started and
        // nothing completed.
        if (data.isCallbackInvalid()) return

        // For example "2" selects AliPayImpl, while an empty or unknown value falls through to
        // DefaultIPayImpl rather than failing.
        val payService = when (data.payMethod) {

            "0" -> {
                WxIPayImpl()
            }
            "1" -> {
                DefaultPayService()
            }
            "2" -> {
                AliPayImpl()
            }
            else -> DefaultIPayImpl()
        }
        val payData = data.payData.fromJson(PayDataVo::class.java)
        payService.startPay(hostActivity, payData, "", object : PayResultListener {
            override fun onPayResult(payInfoState: PayInfoStateVo) {
                req.completeWithStringVarargs("0", "查询支付单结果", "payResult", payInfoState.operationType)
            }

            override fun onPayFailed(errorMsg: String) {

                req.completeWithStringMessage("-1", errorMsg)
            }

            override fun onPayFailed() {
                req.completeWithStringMessage("-1", ServiceRegistry.getBaseService().getString(R.string.pay_failed))
            }
        })
        // Runs as soon as startPay returns, whichever listener callback fires.
        req.complete2()

    }


    /**
     * Both fields are marked required; payData holds the JSON text that is parsed into PayDataVo.
     */
    data class PayParam(
            @AbilityRequiredFiled
            val payMethod: String,
            @AbilityRequiredFiled
            val payData: String
    ) : InvokeParam()
}
