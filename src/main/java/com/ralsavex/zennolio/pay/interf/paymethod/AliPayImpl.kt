/*
 * Starts an Alipay payment for a PayDataVo and reports the outcome to a PayResultListener.
 * startPay stores the data and listener, then checks that an order string and an Alipay handler
 * exist. It runs the blocking SDK call in an IO coroutine and judges the status on the main
 * thread. Only a "9000" status sends a PayResultRequest, whose reply comes back through the
 * RequestCallback overrides, and data without an order string goes to the base implementation.
 */
package com.ralsavex.zennolio.pay.interf.paymethod

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alipay.sdk.app.PayTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.pay.vo.PayDataVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.base.util.ServiceRegistry
import app.base.util.StringUtils
import app.net.request.NetRequest
import app.net.request.RequestCallback
import lib.common.net.request.core.RequestSender
import app.pay.launch.PayResultListener
import lib.common.pay.result.request.PayResultRequest

class AliPayImpl : DefaultIPayImpl(), RequestCallback {
    override fun startPay(activity: Activity?, payData: PayDataVo?, extra: String?, listener: PayResultListener) {
        // When a Robust patch claims this call, the patch runs instead and the rest of the body is
        // skipped.
        if (PatchProxy.proxy(arrayOf(activity, payData, extra, listener), this, changeQuickRedirect, false, 17119, arrayOf(Activity::class.java, PayDataVo::class.java, String::class.java, PayResultListener::class.java), Void.TYPE).isSupported) {
            return
        }
        this.payData = payData
        this.listener = listener
        if (activity != null && payData != null) {
            // A non-empty hbApp is the order string handed to the SDK, and an empty one sends the
            // payment to the base class instead.
            if (!(ServiceRegistry.stringUtils as StringUtils).isEmpty(payData.hbApp)) {
                // If no app answers the alipays scheme, the SDK is never called and the listener
                // gets a failure message.
                if (isAppInstalled(activity)) {
                    GlobalScope.launch(Dispatchers.IO) {
                        // payV2 blocks until the user finishes in Alipay, so it must stay off the
                        // main thread, and it returns a map that is read by key.
                        val payResult = withContext(Dispatchers.IO) {
                            PayTask(activity).payV2(payData.hbApp, false)
                        }
                        // The result request is built and sent on the main thread; its outcome
                        // arrives through the RequestCallback methods below. As a WeChat cancel, any
                        // status other than Alipay's paid "9000" goes to onPayFailed without a query.
                        withContext(Dispatchers.Main) {
                            if (payResult["resultStatus"] != "9000") {
                                listener.onPayFailed()
                                return@withContext
                            }
                            val request = PayResultRequest()
                            payData.payId
                            payData.mchId
                            request.setCallBack(this@AliPayImpl)
                            RequestSender.send(request)
                        }
                    }
                } else {
                    listener.onPayFailed("未安装支付宝app，请安装最新版支付宝后进行支付")
                }
            } else {
                super.startPay(activity, payData, extra, listener)
            }
        } else {
            // This branch covers both a null activity and null payData.
            listener.onPayFailed("payData不能为null")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        // Checks whether some installed app handles the Alipay launch scheme
        fun isAppInstalled(context: Context): Boolean {
            // When a patch is present, its Boolean result replaces the check below.
            val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 17120, arrayOf<Class<*>>(Context::class.java), java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            val uri = Uri.parse("alipays://platformapi/startApp")
            // resolveActivity returns null when no activity can take the VIEW intent, so null
            // means Alipay is not installed.
            return Intent("android.intent.action.VIEW", uri).resolveActivity(context.packageManager) != null
        }
    }

    /**
     * Both callbacks receive the reply to the PayResultRequest, and neither passes it on to the
     * listener.
     */
    override fun onMainThreadCallBack(netRequest: NetRequest?) {}
    override fun onCallBack(netRequest: NetRequest?) {}
}
