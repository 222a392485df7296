package com.ralsavex.zennolio.webview.function

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import app.pay.wechat.WeChatApiHolder
import com.google.gson.JsonObject
import com.ralsavex.zennolio.webview.wrapper.view.WebContainerActivity
import com.ralsavex.zennolio.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.RecordingWebView
import testsupport.WebPage

/**
 * A page's invokePay picks the pay channel: the H5 channel opens the server's pay form in a
 * web page; Alipay without the Alipay app answers the page that it is missing, WeChat that can't
 * be opened that the pay failed; a paid WeChat order is queried from the pay server and its state
 * answers the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class PayTest {

    private lateinit var page: WebPage

    @Before fun setUp() {
        WebPage.boot()
        page = WebPage.open("https://m.market.example/h5/order/pay")
    }

    private fun pay(method: String, payData: JsonObject) {
        val param = JsonObject()
        param.addProperty("payMethod", method)
        param.addProperty("payData", payData.toString())
        param.addProperty("callback", "onPay")
        page.call("invokePay", param.toString())
    }

    @Test
    fun theH5ChannelOpensThePayFormInAWebPage() {
        pay("3", JsonObject().apply { addProperty("form", "<form action='https://pay.market.example/cashier'></form>"); addProperty("payId", "P100") })

        val started = shadowOf(page.activity).nextStartedActivity
        assertEquals(WebContainerActivity::class.java.name, started.component!!.className)
        assertEquals("<form action='https://pay.market.example/cashier'></form>", started.getStringExtra("webPayForm"))
        assertEquals("0", page.awaitAnswer("onPay").first)
    }

    @Test
    fun alipayWithoutTheAlipayAppAnswersThatItIsMissing() {
        pay("2", JsonObject().apply { addProperty("hbApp", "app_id=2021&biz_content=%7B%7D&sign=x"); addProperty("payId", "P101") })

        val (_, data) = page.awaitAnswer("onPay")
        assertEquals("-1", data.get("code").asString)
        assertTrue(data.toString(), data.toString().contains("未安装支付宝"))
    }

    @Test
    fun anAlipayPaymentLeftUnpaidAnswersThePageThatThePayFailed() {
        // The Alipay app is there; the payment comes back unpaid (the SDK stand-in's cancel).
        val alipay = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.alipay.app"; name = "Pay" } }
        shadowOf(page.activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay)
        pay("2", JsonObject().apply { addProperty("hbApp", "app_id=2021&biz_content=%7B%7D&sign=x"); addProperty("payId", "P104") })

        page.until("the pay's outcome") { page.answers("onPay").size == 2 }
        assertEquals("-1", page.answers("onPay")[1].second.get("code").asString)
    }

    @Test
    fun aWeChatThatCannotBeOpenedAnswersThePageThatThePayFailed() {
        WeChatApiHolder.api = null // the SDK's own API: no WeChat app on this host
        pay("0", JsonObject().apply { addProperty("appId", "wx1"); addProperty("prepayId", "wx-prepay"); addProperty("payId", "P103"); addProperty("mchId", "M1") })

        assertEquals("-1", page.awaitAnswer("onPay").second.get("code").asString)
    }

    @Test
    fun aPaidWeChatOrderIsQueriedAndItsStateAnswersThePage() {
        // WeChat opens: its API takes the pay request.
        WeChatApiHolder.api = java.lang.reflect.Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, _ ->
            when (method.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        } as IWXAPI
        pay("0", JsonObject().apply { addProperty("appId", "wx1"); addProperty("prepayId", "wx-prepay"); addProperty("payId", "P102"); addProperty("mchId", "M1") })
        page.idle()

        // WeChat hands the paid result back to its entry activity, with the extData it was given.
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        entry.onResp(PayResp().apply { errCode = 0; extData = "{\"payType\":\"0\"}" })

        page.until("the order's state") { page.answers("onPay").size == 2 }
        val (state, data) = page.answers("onPay")[1]
        assertEquals("0", state)
        assertEquals(data.toString(), "查询支付单结果", data.get("msg").asString)
        assertTrue(WebPage.net.server.api().log.toString(), WebPage.net.server.api().log.any { it.endsWith("/pay/queryPayInfo") })
        WeChatApiHolder.api = null
    }
}
