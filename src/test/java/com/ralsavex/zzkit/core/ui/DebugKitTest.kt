package com.ralsavex.zzkit.core.ui

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.welsatix.network.BootWLE2
import com.ralsavex.zzkit.entry.kitview.FloatingLayout
import com.ralsavex.zzkit.entry.viewmanager.ZZKitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The debug kit. Within the 30 days an earlier egg check granted, the boot task shows the
 * floating entry and asks the dev server again; the entry opens the kit panel with the registered
 * kits, and a kit runs when tapped. On a fresh install the entry trigger (three three-finger touches)
 * asks the dev server, whose grant shows the kit for 30 days, until the entry is hidden. A refused egg
 * check closes the kit; outside the window nothing is asked.
 */
// The kit registers its page callbacks once per process, on the application of that time, and
// Robolectric makes a new application for each test: the test that follows pages runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class DebugKitTest {
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // The kit's HTTP client is made once per process with the proxy of that time, so the tests
        // share one stand-in server.
        private val net by lazy { StandInNetwork().start() }
    }

    @Before fun setUp() {
        net.server.api().log.clear()
        com.ralsavex.zzkit.entry.ZZKit.disable()
    }

    private fun boot(grantedUntil: Long, eggAnswer: String) {
        net.server.api().putConfig("/api/dev/checkEgg", "{\"debuggerTools\":\"$eggAnswer\"}")
        app.getSharedPreferences("zzkit_entry", Context.MODE_PRIVATE).edit()
            .putLong("zzkit_entry_expiry_time", grantedUntil).commit()
        BootWLE2().execute2(StandInHost.config())
    }

    private fun entryOf(activity: FragmentActivity): View? {
        fun find(v: View): View? = if (v is FloatingLayout) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun entryOpensThePanelWhoseKitRuns() {
        boot(System.currentTimeMillis() + 86_400_000L, "1")
        net.await("the egg check") { net.server.api().log.any { it.endsWith("/api/dev/checkEgg") } }
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val entry = entryOf(page)
        assertNotNull("the floating entry on the page", entry)
        // at the screen's right edge, whole
        val at = IntArray(2).also { entry!!.getLocationOnScreen(it) }
        assertTrue("entry ${entry!!.width} px wide at ${at[0]}", entry.width > 0 && at[0] + entry.width <= page.resources.displayMetrics.widthPixels)
        tap(page.window.decorView, entry)
        val started = shadowOf(page).nextStartedActivity
        assertEquals(WelsaTixActivity::class.java.name, started.component!!.className)

        val panel = Robolectric.buildActivity(WelsaTixActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = StandInNetwork.texts(panel.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("WebView-打印Ability", "扫码-通过系统跳转", "鉴权-全部通过")))

        // The last kit (sorted last) is scrolled to, then tapped.
        val list = panel.findViewById<RecyclerView>(com.ralsavex.zennolio.R.id.rv_welsa_tix)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
        tap(panel.window.decorView, StandInNetwork.findText(panel.window.decorView, "隐藏小工具悬浮入口")!!)
        assertFalse(ZZKitManager.showing)
        assertTrue(panel.isFinishing)
    }

    @Test
    fun freshInstallTurnsTheKitOnByTheEntryTriggerUntilTheEntryIsHidden() {
        app.getSharedPreferences("zzkit_entry", Context.MODE_PRIVATE).edit().clear().commit()
        net.server.api().putConfig("/api/dev/checkEgg", "{\"debuggerTools\":\"1\"}")
        BootWLE2().execute2(StandInHost.config())
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertFalse(ZZKitManager.showing)

        // Three touches in a row with three fingers on the page start the entry, which asks the dev server.
        val props = Array(3) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(3) { MotionEvent.PointerCoords().apply { x = 100f + 50 * it; y = 300f } }
        fun touch(action: Int, fingers: Int) = page.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, fingers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        repeat(3) {
            touch(MotionEvent.ACTION_DOWN, 1)
            touch(MotionEvent.ACTION_POINTER_DOWN or (2 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 3)
            touch(MotionEvent.ACTION_UP, 1)
        }
        net.await("the kit shown") { ZZKitManager.showing }
        val prefs = app.getSharedPreferences("zzkit_entry", Context.MODE_PRIVATE)
        assertTrue(prefs.getLong("zzkit_entry_expiry_time", 0) > System.currentTimeMillis() + 29 * 86_400_000L)

        // Hiding the entry ends the granted window.
        com.ralsavex.zzkit.entry.ZZKit.hide()
        assertEquals(0L, prefs.getLong("zzkit_entry_expiry_time", -1))
    }

    @Test
    fun refusedEggCheckClosesTheKit() {
        boot(System.currentTimeMillis() + 86_400_000L, "0")
        assertTrue(ZZKitManager.showing)
        net.await("the kit closed") { !ZZKitManager.showing }

        assertFalse(ZZKitManager.showEntry)
    }

    @Test
    fun outsideTheGrantedWindowNothingIsAsked() {
        boot(System.currentTimeMillis() - 1000L, "1")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(net.server.api().log.none { it.endsWith("/api/dev/checkEgg") })
        assertFalse(ZZKitManager.showing)
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private fun tap(window: View, target: View) {
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
