/*
 * Robolectric tests that open one web page in the app's container and drive its bridge the way the
 * page's script would. Each check looks at the answer sent to the named JavaScript callback and at
 * the native effect: the title bar text, a finishing activity or an APM log line. WebPage.call
 * sends an ability name with a JSON argument string, and awaitAnswer returns that callback's state
 * together with its JSON data. The RecordingWebView shadow keeps the interfaces added to the web
 * view, so one test can fetch the bridge object and call executeCmd with its own protocol version.
 * Tests that read the page stack first give the shadowed ActivityManager an app task that carries
 * the activity's task id.
 */
package webcontainer.ability

import android.app.ActivityManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apm.log.ApmLog
import com.ralsavex.base.planet.OnCreatedReceiver
import com.ralsavex.zennolio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAppTask
import org.robolectric.shadows.ShadowLog
import testsupport.RecordingWebView
import testsupport.WebPage
import webcontainer.config.ErrorReporter

/**
 * A page's script controls its page through ralsavexMApplication.executeCmd: the bridge
 * dispatches each call to its ability and answers the page's callback; a call that lacks a required
 * field or names no ability is answered with that error; the system back key goes to the page's back action first;
 * an error the container reports reaches APM with its message; an ajax call the app makes for the page is
 * answered with its response, however short a timeout the page gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class PageBridgeTest {

    private lateinit var page: WebPage

    /**
     * Both steps run before every test, with boot ahead of open, so each test starts on a newly
     * opened page at the same orders URL.
     */
    @Before fun setUp() {
        WebPage.boot()
        page = WebPage.open("https://m.market.example/h5/orders")
    }

    @Test
    fun setNativeTitleShowsTheTitleInTheBar() {
        page.call("setNativeTitle", "{\"title\":\"我的订单\",\"callback\":\"onTitle\"}")

        val (state, data) = page.awaitAnswer("onTitle")
        assertEquals("0", state)
        assertEquals("我的订单", page.layout.titleBar!!.findViewById<TextView>(R.id.titlebar_title).text.toString())
    }

    @Test
    fun aCallWithoutItsRequiredFieldIsAnsweredWithTheMissingField() {
        page.call("setNativeTitle", "{\"callback\":\"onTitle\"}")

        val (state, data) = page.awaitAnswer("onTitle")
        // The state stays "0" although the call failed: the failure shows only in data, as code
        // "-100" and a msg that names the missing field, here title.
        assertEquals("0", state)
        assertEquals("-100", data.get("code").asString)
        assertTrue(data.toString(), data.get("msg").asString.contains("title"))
    }

    @Test
    fun aCallOfNoAbilityIsAnsweredNotFound() {
        page.call("noSuchAbility", "{\"callback\":\"onNone\"}")

        // An unknown ability changes the state itself to "-1", unlike the missing-field case,
        // where the state stays "0" and only the data's code differs.
        assertEquals("-1", page.awaitAnswer("onNone").first)
    }

    @Test
    fun getStackPagesListsTheAppsPagesWithTheWebPageOnTop() {
        // The system's answer for the app's task (the host keeps no task list of its own).
        val task = ShadowAppTask.newInstance()
        // The task info carries the page activity's own task id, and setAppTasks installs it.
        // Without this setup, the shadowed ActivityManager returns no app tasks for getStackPages
        // to read.
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { taskId = page.activity.taskId })
        shadowOf(page.activity.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        page.call("getStackPages", "{\"depth\":5,\"callback\":\"onPages\"}")

        val (state, data) = page.awaitAnswer("onPages")
        assertEquals(data.toString(), "0", data.get("code").asString)
        // single throws unless exactly one listed page has isVisible "1", so the test also fails
        // when no page, or more than one, is marked visible.
        val top = data.getAsJsonArray("pages").map { it.asJsonObject }.single { it.get("isVisible").asString == "1" }
        assertEquals("web", top.get("type").asString)
    }

    @Test
    fun aCallOfAnotherProtocolVersionIsAnsweredTheLegacyWay() {
        val task = ShadowAppTask.newInstance()
        shadowOf(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { taskId = page.activity.taskId })
        shadowOf(page.activity.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        // This test skips page.call and reaches the bridge object directly, so it first waits
        // until the web view has a URL.
        page.until("the page to load") { page.webView.url != null }
        val bridge = shadowOf(page.webView).getJavascriptInterface("ralsavexMApplication") as ExecuteCmdJsBridge
        // The first argument is the protocol version; "v3" is answered through the legacy path,
        // and the test checks both the state and data.code for "0".
        bridge.executeCmd("v3", "getStackPages", "{\"depth\":5,\"callback\":\"onPages\"}")

        val (state, data) = page.awaitAnswer("onPages")
        assertEquals("0", state)
        assertEquals(data.toString(), "0", data.get("code").asString)
    }

    @Test
    fun aContainerErrorIsReportedWithItsMessage() {
        ApmLog.init(RuntimeEnvironment.getApplication(), false)

        ErrorReporter.report("WebContainer_WV-WebContainerLayout", IllegalStateException("boom"))

        // last takes the newest "[APM] webview" line under the ZZLog tag and throws when no such
        // line was logged.
        val apm = ShadowLog.getLogsForTag("ZZLog").map { it.msg }.last { it.startsWith("[APM] webview") }
        assertTrue(apm, apm.contains("message=WebContainer_WV-WebContainerLayout"))
    }

    @Test
    fun anAjaxCallWithATimeoutOfZeroIsAnsweredWithItsResponse() {
        // A timeout of 0 still has to produce a code "0" answer; the test fails if the zero value
        // cuts the request short.
        page.call("onAjaxRequest", "{\"url\":\"https://m.market.example/h5/api/orders\",\"method\":\"GET\",\"timeout\":0,\"callback\":\"onAjax\"}")

        val (state, data) = page.awaitAnswer("onAjax")
        assertEquals(data.toString(), "0", data.get("code").asString)
    }

    @Test
    fun closeClosesThePage() {
        page.call("close", "{\"callback\":\"onClose\"}")

        assertEquals("0", page.awaitAnswer("onClose").first)
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun theBackKeyGoesToThePagesBackAction() {
        page.call("setPageBackAction", "{\"callback\":\"onBack\"}")
        page.awaitAnswer("onBack")

        page.activity.onBackPressed()

        // The first answer came from registering the back action and the second from the key
        // press; since the page handles back, the activity must not finish.
        page.until("the back action's answer") { page.answers("onBack").size == 2 }
        assertFalse(page.activity.isFinishing)
    }

    @Test
    fun aBroadcastToTheOnCreatedReceiverIsTakenWithoutAPatch() {
        page.activity.sendBroadcast(Intent(page.activity, OnCreatedReceiver::class.java))
        // Idling the main looper delivers the broadcast before the check; without it, isFinishing
        // would be read before the receiver ran.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(page.activity.isFinishing)
    }
}
