package com.ralsavex.module.webview.debugger

import android.os.Looper
import android.view.View
import androidx.core.view.children
import com.ralsavex.module.webview.debugger.plugin.invokelog.WebInvokeLogDetailPage
import com.ralsavex.module.webview.debugger.widget.WebDebuggerEntranceView
import java.time.Duration
import app.web.debug.boot.DebugToolBoot
import com.ralsavex.module.webview.container.helper.JSInvokeLogMonitor
import com.ralsavex.zzkit.entry.ZZKit
import com.ralsavex.zzkit.entry.trigger.SetEntryTriggerViewAction
import app.welsatix.network.BootWLE2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.RecordingWebView
import testsupport.StandInHost
import testsupport.StandInNetwork
import testsupport.WebPage

/**
 * The web debugger. The web debug tool's boot task listens to the debug kit; when the kit's
 * hidden trigger gets the egg check's grant while a web page shows, the debugger switches on and the
 * bridge calls the page's script makes from then on are recorded under the page's container, as the
 * debugger's invoke-log panel lists them (method, callback, parameters, the ability's class, the error);
 * a refused egg check switches it off again.
 * The panel opens from the floating entrance that a page gets on its next resume; its invoke-log tab
 * lists the page's recorded calls, and a row opens the call's detail page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class WebDebuggerTest {

    // The kit's HTTP client is made once per process with the proxy of that time, so the tests
    // share the web pages' stand-in server.
    private val net get() = WebPage.net

    @Before
    fun setUp() {
        // The app's proxy switch is on (the stand-in server is reached as a proxy) as WebPage's boot sets it.
        WebPage.boot()
        val config = StandInHost.config()
        DebugToolBoot().execute2(config)
        BootWLE2().execute2(config)
        shadowOf(Looper.getMainLooper()).idle()
        net.server.api().putConfig("/api/dev/checkEgg", "{\"debuggerTools\":\"1\"}")
    }

    /** The kit (and with it the debugger) is switched off again, as the next test's app starts without it. */
    @After
    fun tearDown() = ZZKit.disable()

    @Test
    fun theBridgeCallsOfAPageAreRecordedOnceTheKitSwitchesTheDebuggerOn() {
        val page = WebPage.open("https://m.market.example/h5/orders")
        page.call("setNativeTitle", "{\"title\":\"旧标题\",\"callback\":\"onOld\"}")
        page.awaitAnswer("onOld")
        assertNull(JSInvokeLogMonitor.getNativeLogs(page.layout.uniqueId))

        SetEntryTriggerViewAction.invoke()
        net.await("the egg check") { WebDebugger.debugEnabled }
        page.call("setNativeTitle", "{\"title\":\"我的订单\",\"callback\":\"onTitle\"}")
        page.awaitAnswer("onTitle")
        page.call("noSuchAbility", "{\"callback\":\"onNone\"}")
        page.awaitAnswer("onNone")

        val logs = JSInvokeLogMonitor.getNativeLogs(page.layout.uniqueId)!!
        assertEquals(listOf("setNativeTitle", "noSuchAbility"), logs.map { it.method })
        assertEquals("onTitle", logs[0].responseData)
        assertTrue(logs[0].params, logs[0].params!!.contains("我的订单"))
        assertNotNull(logs[0].errorMessage)
        assertNull(logs[0].callbackId)
        assertEquals("接口不存在", logs[1].callbackId)
    }

    @Test
    fun aRefusedEggCheckSwitchesTheDebuggerOffAndCallsAreNoLongerRecorded() {
        val page = WebPage.open("https://m.market.example/h5/orders")
        SetEntryTriggerViewAction.invoke()
        net.await("the egg check") { WebDebugger.debugEnabled }
        page.call("setNativeTitle", "{\"title\":\"我的订单\",\"callback\":\"onTitle\"}")
        page.awaitAnswer("onTitle")

        net.server.api().putConfig("/api/dev/checkEgg", "{\"debuggerTools\":\"0\"}")
        SetEntryTriggerViewAction.invoke()
        net.await("the refused egg check") { !WebDebugger.debugEnabled }
        page.call("setNativeTitle", "{\"title\":\"已关闭\",\"callback\":\"onOff\"}")
        page.awaitAnswer("onOff")

        assertEquals(listOf("setNativeTitle"), JSInvokeLogMonitor.getNativeLogs(page.layout.uniqueId)!!.map { it.method })
    }

    /**
     * On a phone's screen (1080 x 1920 px): the panel takes 0.65 of the screen's width, and on the host's default screen
     * (320 x 470 px) the tab strip runs past the panel's edge with the middle of 接口调用 outside it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aPageResumedWithTheDebuggerOnShowsTheEntranceWhosePanelListsThePagesCalls() {
        val page = WebPage.open("https://m.market.example/h5/orders")
        SetEntryTriggerViewAction.invoke()
        net.await("the egg check") { WebDebugger.debugEnabled }
        page.call("setNativeTitle", "{\"title\":\"我的订单\",\"callback\":\"onTitle\"}")
        page.awaitAnswer("onTitle")

        // The user leaves the page and comes back: the page resumes (no crash) and gets the entrance.
        page.controller.pause().resume()
        page.until("the debugger entrance") { page.layout.children.any { it is WebDebuggerEntranceView } }
        val entrance = page.layout.children.single { it is WebDebuggerEntranceView }
        assertTrue(entrance.isShown)

        tap(page.activity.window.decorView, entrance)
        val panelIntent = shadowOf(page.activity).nextStartedActivity
        assertEquals(WebDebuggerActivity::class.java.name, panelIntent.component!!.className)
        val panel = Robolectric.buildActivity(WebDebuggerActivity::class.java, panelIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        tap(panel.window.decorView, StandInNetwork.findText(panel.window.decorView, "接口调用")!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val texts = StandInNetwork.texts(panel.window.decorView)
        assertTrue(texts.toString(), texts.contains("接口调用记录（1）"))
        val row = StandInNetwork.findText(panel.window.decorView, "setNativeTitle")!!

        tap(panel.window.decorView, row)
        val detailIntent = shadowOf(panel).nextStartedActivity
        assertEquals(WebInvokeLogDetailPage::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(WebInvokeLogDetailPage::class.java, detailIntent).setup().get()
        val details = StandInNetwork.texts(detail.window.decorView)
        assertTrue(details.toString(), details.contains("setNativeTitle"))
        assertTrue(details.toString(), details.any { it.contains("我的订单") })
    }

    /** A finger at the middle of [target], through its window as the window laid it out (its pager scrolls by that width). */
    private fun tap(window: View, target: View) {
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
