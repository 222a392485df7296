/*
 * Checks the miniProgram route under Robolectric by replacing WeChatApiHolder.api with a dynamic
 * proxy that records each request it is sent. open runs the route from a fresh DebugPageActivity
 * and returns the confirmation dialog it shows. confirm checks the dialog's prompt and taps 确定.
 * tap lays the dialog window out before the touch and idles the main looper afterwards. Each test
 * then reads the recorded list for the launch request, or for its absence.
 */
package com.ralsavex.zennolio.business.jumper

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import app.pay.wechat.WeChatApiHolder
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/**
 * Route miniProgram asks for confirmation, then sends WeChat a launch request with the route's
 * userName, path and type, through the WeChat API that the app creates (app.pay.wechat.WeChatApiHolder).
 * (No WeChat app on this host: the API object only records what it is sent.)
 */
@RunWith(RobolectricTestRunner::class)
class MiniProgramLaunchTest {
    /**
     * Every request passed to the proxy's sendReq, in order; each test instance starts with an
     * empty list.
     */
    private val sent = ArrayList<BaseReq>()

    @Before
    fun setUp() {
        StandInNetwork.utils()
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
        )
        // Each proxied method answers true if it returns boolean, 0 if it returns int, and null
        // otherwise. Only sendReq calls are recorded, with their first argument.
        WeChatApiHolder.api = java.lang.reflect.Proxy.newProxyInstance(
            IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)
        ) { _, method, args ->
            if (method.name == "sendReq") sent.add(args[0] as BaseReq)
            when (method.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        } as IWXAPI
    }

    private fun open(url: String): Pair<DebugPageActivity, DialogFragment> {
        val activity = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        RouteDispatcher.buildBusFromString(url).jumpFromContext(activity)
        // Runs the queued fragment transaction, so the dialog fragment is in the manager when it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        assertNotNull("no confirmation dialog", dialog)
        return activity to dialog!!
    }

    private fun confirm(dialog: DialogFragment) {
        val texts = StandInNetwork.texts(dialog.dialog!!.window!!.decorView)
        assertTrue(texts.toString(), texts.contains("即将跳转至微信小程序，是否继续？"))
        val window = dialog.dialog!!.window!!.decorView
        tap(window, StandInNetwork.findText(window, "确定")!!)
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private fun tap(window: View, target: View) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingLaunchesTheMiniProgramOfTheRoute() {
        // The path is URL-encoded: pages%2Fshop%3Fid%3D7 decodes to pages/shop?id=7, which the
        // request must carry, together with type 2.
        val (_, dialog) = open("zzheroclub://jump/core/miniProgram/jump?userName=gh_abc123&path=pages%2Fshop%3Fid%3D7&miniprogramType=2")
        confirm(dialog)
        // Exactly one request: a confirm that sent twice fails here.
        assertEquals(1, sent.size)
        val req = sent[0] as WXLaunchMiniProgram.Req
        assertEquals("gh_abc123", req.userName)
        assertEquals("pages/shop?id=7", req.path)
        assertEquals(2, req.miniprogramType)
    }

    @Test
    fun cancellingSendsNothing() {
        val (_, dialog) = open("zzheroclub://jump/core/miniProgram/jump?userName=gh_abc123")
        val window = dialog.dialog!!.window!!.decorView
        // Cancelling must record no request at all, not even one with empty fields.
        tap(window, StandInNetwork.findText(window, "取消")!!)
        assertTrue(sent.isEmpty())
    }

    @Test
    fun anUnknownTypeOpensTheReleaseAndANullPathIsLeftOut() {
        // Type 9 is none of the SDK's named types, and the path is the literal string null.
        val (_, dialog) = open("zzheroclub://jump/core/miniProgram/jump?userName=gh_abc123&path=null&miniprogramType=9")
        confirm(dialog)
        val req = sent.single() as WXLaunchMiniProgram.Req
        assertEquals(WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE, req.miniprogramType)
        // A path of "null" (an empty template value) leaves the SDK's default path.
        assertEquals("", req.path)
    }
}
