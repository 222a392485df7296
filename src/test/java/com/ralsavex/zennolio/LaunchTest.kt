package com.ralsavex.zennolio

import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.network.ZZNetworkManager
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.function.Predicate
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.crash.BootingProtectionHelper
import com.ralsavex.zennolio.privacy.AuthStateHandler
import com.ralsavex.module.privacy.policy.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInNetwork

/**
 * The application starts, the launcher shows the privacy-policy dialog while consent is
 * undecided, and agreeing grants it, runs the boot and shows the guide; the guide's last page opens the
 * main screen with its tabs; the shown guide's version is stored for the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class LaunchTest {

    @Test
    fun agreeingToThePolicyGrantsItAndTheGuideOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(ZZPrivacyPolicy.isGranted())

        val agree = find(dialog.window!!.decorView, "同意")
        assertNotNull(agree)
        tap(dialog.window!!, agree!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        assertTrue(ZZPrivacyPolicy.isGranted())
        assertTrue(activity.supportFragmentManager.fragments.any { it is GuideFragment })
        // The guide shows once: the version the launcher's next start compares is stored as it shows.
        assertEquals("4.16.0", ServiceRegistry.falseModeSwitch.getString("key_guide_version", ""))

        repeat(2) { tap(activity.window, find(activity.window.decorView, "下一步")!!) }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        listOf("首页", "线索", "发布", "工作台", "我的").forEach { assertNotNull(it, find(main.window.decorView, it)) }
    }

    @Test
    fun aPatchConfigThatAnswersAfterTheTimeOutDoesNotOpenTheMainScreenASecondTime() {
        val net = StandInNetwork().start()
        val answer = CountDownLatch(1)
        // Two earlier starts did not last: this is the third (the count is read once per process).
        val count = BootingProtectionHelper::class.java.getDeclaredField("crashCount").apply { isAccessible = true }
        val before = BootingProtectionHelper.crashCount
        count.setInt(null, 3)
        try {
            // The device reaches the stand-in through its system proxy, which the boot on the grant pins.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("127.0.0.1", net.server.port()))
            (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setBoolean("proxy_key", true)
            // The policy was agreed to and this version's guide seen before: the launch opens the main screen.
            AuthStateHandler.saveAuthState(AuthState.GRANTED)
            (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setString("key_guide_version", "4.16.0")
            // The patch config server answers only once let go.
            net.server.api().drop = Predicate { if (it.query.orEmpty().contains("native-hotfix-config")) answer.await(10, TimeUnit.SECONDS); false }
            val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

            // The 5 s time-out launches; then the patch config answers, late.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            answer.countDown()
            val calls = ZZNetworkManager.getOkHttpClient()!!.dispatcher()
            net.await("the late patch config") { calls.runningCallsCount() + calls.queuedCallsCount() == 0 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

            val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
            assertEquals(listOf(MainActivity::class.java.name), started.map { it.component!!.className })
        } finally {
            answer.countDown()
            count.setInt(null, before)
            net.stop()
        }
    }

    /** A finger at the centre of [view], through [window] laid out on the screen, and what it starts run. */
    private fun tap(window: Window, view: View) {
        StandInNetwork.tap(window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }
}
