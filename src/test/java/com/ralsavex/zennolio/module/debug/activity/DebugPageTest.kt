/*
 * Opens the debug page the way the debug kit does, then checks its build info text. It also checks
 * that the page's update button sends a request to the network started in setUp. The activity is
 * built from the intent the kit started, so it gets whatever extras the kit put there.
 */
package com.ralsavex.zennolio.module.debug.activity

import android.os.Looper
import app.debug.DebugPageKit
import com.ralsavex.zennolio.databinding.ActivityDebugBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/** The debug kit opens the debug page, which shows the build info and checks for an update. */
@RunWith(RobolectricTestRunner::class)
class DebugPageTest {
    private val net = StandInNetwork()

    @Before fun setUp() { net.start() }
    @After fun tearDown() { net.stop() }

    @Test
    fun kitOpensThePageWhichShowsBuildInfoAndAsksForAnUpdate() {
        // The kit list runs inside the debug tool's activity.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        DebugPageKit().onStart(host)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(DebugPageActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(DebugPageActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.findViewById<android.view.View>(android.R.id.content)
        // The binding is bound to the first child of the content root, the layout the activity
        // set, to reach its views by name.
        val binding = ActivityDebugBinding.bind((root as android.view.ViewGroup).getChildAt(0))
        assertTrue(binding.tvInfo.text.contains("versionName：4.20.0"))

        // A finger on the button, through the window laid out at a 1080 x 1920 screen.
        val window = activity.window.decorView
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        // The window gets a real size and layout first, so the tap lands on the button's on-screen
        // position.
        window.measure(exactly(1080), exactly(1920)); window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, binding.btnUpdate)
        net.await("the update request") { net.server.api().log.isNotEmpty() }
        // The first logged request must be the update config check.
        assertTrue(net.server.api().log[0], net.server.api().log[0].endsWith("/bellania/hero_user/getAppUpdateConfig"))
    }
}
