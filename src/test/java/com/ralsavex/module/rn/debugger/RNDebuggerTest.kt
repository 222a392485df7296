package com.ralsavex.module.rn.debugger

import android.os.Looper
import android.view.View
import app.web.debug.boot.DebugToolBoot
import com.ralsavex.module.rn.debugger.widget.RNDebuggerEntranceView
import com.ralsavex.zzkit.entry.ZZKit
import debugger.boot.WebDebuggerBoot
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testsupport.RNPage
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The RN debugger: with the debug kit shown (its switch turns the RN and web debuggers on), a resumed
 * RN page gets the debugger's floating entrance; the entrance opens RNDebuggerActivity for that
 * container, which shows its plugin tabs, and the JSAPI tab lists the page's ability calls.
 */
@RunWith(RobolectricTestRunner::class)
class RNDebuggerTest {
    private val server = StandInServer()

    @Before
    fun boot() {
        val config = RNPage.boot(server)
        DebugToolBoot().execute2(config)
        WebDebuggerBoot().execute2(config)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun stop() = StandInHost.stop(server)

    @Test
    fun theEntranceOpensTheDebuggerWithItsTabsAndThePagesAbilityCalls() {
        ZZKit.show()
        val page = RNPage.open(RNPage.route(RNPage.host(), "exampleapp://jump/core/reactNative/jump/rn_pay?title=Pay"))
        page.call("rn_getNativeProps", "{\"callback\":\"cb1\"}")

        val entrance = (0 until page.layout.childCount).map { page.layout.getChildAt(it) }
            .single { it is RNDebuggerEntranceView }
        tap(page.activity.window.decorView, entrance)
        val started = shadowOf(page.activity).nextStartedActivity
        assertEquals(RNDebuggerActivity::class.java.name, started.component!!.className)
        assertEquals(page.layout.requestUniqueId(), started.getStringExtra("webContainerUniqueId"))

        val debugger = Robolectric.buildActivity(RNDebuggerActivity::class.java, started).setup().get()
        RNPage.idle()
        val root = debugger.window.decorView
        listOf("概览", "JSAPI调用", "JS日志", "容器日志", "开发调试器").forEach {
            assertNotNull(it, StandInNetwork.findText(root, it))
        }

        // A finger on the tab's name in the tab strip.
        tap(root, StandInNetwork.findText(root, "JSAPI调用")!!)
        RNPage.idle()
        val texts = StandInNetwork.texts(root)
        assertTrue(texts.toString(), texts.contains("接口调用记录(1)"))
        assertTrue(texts.toString(), texts.contains("rn_getNativeProps"))
    }

    /** A finger at the middle of [target], through its window as the window laid it out (its pager scrolls by that width). */
    private fun tap(window: View, target: View) {
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
