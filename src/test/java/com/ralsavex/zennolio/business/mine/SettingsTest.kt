/*
 * Drives the settings page through the app router under Robolectric. Each test dispatches a
 * setting route, checks that the recorded intent targets MineSettingActivity, and builds that
 * activity from the same intent. Before any page opens, the test server is started and told to
 * answer the setup-options request with two rows. A session is signed in before each test and
 * signed out after it. The log-out flow runs through logOutConfirm, which taps the logout row and
 * returns the confirm dialog's window, and through tap, which lays a window out at 1080 x 1920,
 * touches it and then idles the main looper.
 */
package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.boot3.ModuleConfig
import app.config.callback.LoginInfoService
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.mine.fragment.MineSettingFragment
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Session
import testsupport.StandInNetwork

/** Route setting opens the settings list from the server; with sourceType=2 it offers log out, which ends the session after a confirm. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Started in setUp and stopped in tearDown; its server records each request path in api().log
     * and answers the paths given to putConfig.
     */
    private val net = StandInNetwork()

    @Before fun setUp() {
        net.start()
        // Sets up routing with the application and APP_CODE_NAME before any route in the tests is
        // dispatched.
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
        )
        // The log-out test expects isLoggedIn() to be true at its start; tearDown signs out so no
        // session outlives a test.
        Session.signIn()
        // Two rows; open() waits for the second row's itemName, so seeing that text shows the
        // answer reached the list.
        net.server.api().putConfig(
            "/bellania/hero_user/querySetupOptions",
            "[{\"completed\":true,\"itemName\":\"账号与安全\",\"targetUrl\":\"zzheroclub://jump/core/web/jump?url=a\"}," +
                "{\"completed\":false,\"itemName\":\"隐私设置\",\"targetUrl\":\"zzheroclub://jump/core/web/jump?url=b\"}]"
        )
    }
    @After fun tearDown() { Session.signOut(); net.stop() }

    /**
     * Dispatches url from a live DebugPageActivity and takes the intent that host recorded,
     * failing unless it targets MineSettingActivity. It then builds that activity with the intent
     * itself, so whatever the route put in it arrives, and returns only once the second server
     * row's text is in the view tree.
     */
    private fun open(url: String): MineSettingActivity {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        RouteDispatcher.buildBusFromString(url).jumpFromContext(host)
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(MineSettingActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(MineSettingActivity::class.java, started).setup().get()
        net.await("the setting rows") {
            StandInNetwork.texts(activity.window.decorView).contains("隐私设置")
        }
        return activity
    }

    @Test
    fun settingsListFromTheServerWithLogOutForSourceType2() {
        val activity = open("zzheroclub://jump/core/setting/jump?sourceType=2")
        val texts = StandInNetwork.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.contains("账号与安全"))
        assertTrue(net.server.api().log.any { it.endsWith("/bellania/hero_user/querySetupOptions") })

        val logout = activity.findViewById<View>(R.id.logout)
        assertEquals(View.VISIBLE, logout.visibility)
        // a finger reaches it: the row shows its text and stands a tap high
        activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
        assertNotNull(StandInNetwork.findText(logout, "退出登录"))
        // The row must be at least 40 dp tall: at density 1.0 that is 40 px, at 3.0 it is 120 px.
        assertTrue("${logout.height} px", logout.height >= 40 * activity.resources.displayMetrics.density)
        val dialogView = logOutConfirm(activity)
        assertTrue(StandInNetwork.texts(dialogView).contains("确定要退出当前账户吗?"))

        // 确定 ends the session and opens the home page as after a logout
        assertTrue(LoginInfoService.getInstance().isLoggedIn())
        // The tap goes to the dialog's own window, laid out by tap(), since the button lives there
        // and not in the activity's window.
        tap(dialogView, StandInNetwork.findText(dialogView, "确定")!!)
        assertFalse(LoginInfoService.getInstance().isLoggedIn())
        val home: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertEquals("from_logout", home.getStringExtra("main_from_type"))
    }

    /** A finger on 取消 of the log-out confirm (at 取消's place on the dialog's window) closes it and keeps the session. */
    @Test
    fun cancelOnTheLogOutConfirmKeepsTheSession() {
        val activity = open("zzheroclub://jump/core/setting/jump?sourceType=2")
        val dialogView = logOutConfirm(activity)
        dialogView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        dialogView.layout(0, 0, 1080, 1920)
        val cancel = StandInNetwork.findText(dialogView, "取消")!!
        StandInNetwork.tap(dialogView, cancel)
        // Runs the click handling queued on the main thread; without it both checks below would
        // pass before the tap was handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LoginInfoService.getInstance().isLoggedIn())
        // No activity may have been started from the settings page.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /**
     * single() fails if the activity holds no MineSettingFragment or more than one. The confirm is
     * looked up among DialogFragments in the same manager, and the !! chain throws if that
     * fragment has no created dialog window.
     */
    private fun logOutConfirm(activity: MineSettingActivity): View {
        tap(activity.window.decorView, activity.findViewById(R.id.logout))
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<MineSettingFragment>().single()
        val dialog = fragment.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
        assertNotNull(dialog)
        return dialog!!.dialog!!.window!!.decorView
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private fun tap(window: View, target: View) {
        window.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        // Exact specs and a layout at the origin give every child real bounds, so the middle of
        // target can be computed and hit.
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, target)
        // Lets queued main-thread work from the tap run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutSourceType2ThereIsNoLogOut() {
        val activity = open("zzheroclub://jump/core/setting/jump")
        // Passes for GONE as well as INVISIBLE.
        assertTrue(activity.findViewById<View>(R.id.logout).visibility != View.VISIBLE)
    }

    /** Android starts only the activities its manifest declares: the settings page is one. */
    @Test fun theRoutedPageIsDeclaredInTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        // Navigates from the application rather than an activity; getActivityInfo throws if the
        // started component is not declared, which fails the test.
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/setting/jump?sourceType=2").navigate(app)
        val started = shadowOf(app).nextStartedActivity.component!!
        assertEquals(MineSettingActivity::class.java.name, app.packageManager.getActivityInfo(started, 0).name)
    }
}
