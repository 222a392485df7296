package privacy.dialog

import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.os.Process
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import app.base.util.ServiceRegistry
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import app.base.util.SharedPrefsStore
import app.config.callback.LoginInfoService
import app.login.boot.LoginBoot
import app.res3.ViewIds
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.ralsavex.module.privacy.policy.AuthState
import com.ralsavex.module.privacy.policy.ZZPrivacyPolicy
import com.ralsavex.zennolio.LaunchActivity
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.privacy.AuthStateHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import rx.plugins.RxJavaHooks
import rx.schedulers.TestScheduler
import testsupport.PageBoot
import testsupport.RecordingWebView
import testsupport.StandInHost
import testsupport.Session
import testsupport.StandInNetwork
import testsupport.WebPage
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The launcher's privacy-policy dialogs when the user refuses: a second dialog, then the
 * stored refusal, or a grant from the second dialog; a web page's revokePrivacyPolicy signs the
 * user out (the server is told) and answers success; the route exitApp ends the app's processes
 * a second later.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PrivacyPolicyTest {

    @Before
    fun undecided() {
        // Undecided, as on a first start (the store outlives one test).
        AuthStateHandler.saveAuthState(AuthState.UNDETERMINED)
    }

    private val net = StandInNetwork()
    /**
     * Set only by launchAndRefuse, so undecide stops the server only in the tests that started it.
     */
    private var netStarted = false

    private fun launchAndRefuse() {
        // The launch's requests and the boot's clients reach the stand-in server through the
        // device's system proxy, which the app's proxy switch pins, as a user would set it up.
        net.start()
        netStarted = true
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setProxyForNetwork(null, ProxyInfo.buildDirectProxy("127.0.0.1", net.server.port()))
        (ServiceRegistry.falseModeSwitch as SharedPrefsStore).setBoolean("proxy_key", true)
        // setup runs the activity through create, start and resume, and the idle lets the first
        // dialog show, so it is the latest dialog when 不同意 is pressed.
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        press(ShadowDialog.getLatestDialog(), "不同意")
    }

    @After
    fun undecide() {
        if (netStarted) net.stop()
        AuthStateHandler.saveAuthState(AuthState.UNDETERMINED)
        // Besides the stored state, ZZPrivacyPolicy's own state is cleared, so the next test reads
        // an undecided policy.
        ZZPrivacyPolicy.clear()
    }

    /**
     * Fails at once if the dialog is already gone. The 500 ms idle lets work the tap posted with a
     * delay run, such as the next dialog showing.
     */
    private fun press(dialog: Dialog, text: String) {
        assertTrue(dialog.isShowing)
        val button = find(dialog.window!!.decorView, text)
        assertNotNull("no button $text", button)
        tap(dialog.window!!, button!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** A finger at the centre of [view], through [window] laid out on the screen, and what it starts run. */
    private fun tap(window: Window, view: View) {
        // Unlike press, this only idles the main looper and does not advance time, so anything
        // posted with a delay does not run here.
        StandInNetwork.tap(window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusingTwiceStoresTheRefusal() {
        launchAndRefuse()
        val second = ShadowDialog.getLatestDialog()
        assertNotNull(find(second.window!!.decorView, "温馨提示"))

        // 仍不同意 is the second dialog's final refusal; the test then checks both the in-memory state
        // and the stored state.
        press(second, "仍不同意")

        assertEquals(AuthState.REFUSED, ZZPrivacyPolicy.authState)
        assertFalse(ZZPrivacyPolicy.isGranted())
        // What the next launch reads back.
        assertEquals(AuthState.REFUSED, AuthStateHandler.getAuthState())
    }

    @Test
    fun agreeingInTheSecondDialogGrants() {
        launchAndRefuse()
        press(ShadowDialog.getLatestDialog(), "同意并继续")

        assertTrue(ZZPrivacyPolicy.isGranted())
        assertEquals(AuthState.GRANTED, AuthStateHandler.getAuthState())
    }

    /**
     * The plain Application replaces ZZApplication, so its boot does not run; the web container,
     * the page boot and the login boot are started by hand below.
     */
    @Test
    @Config(application = Application::class, shadows = [RecordingWebView::class])
    fun aPageRevokingThePolicySignsTheUserOutAndAnswersSuccess() {
        WebPage.boot()
        try {
            // The user signs in on the login page over the main screen, which keeps the uid the server
            // issued; then the user's IM session starts.
            val config = StandInHost.config()
            PageBoot.boot(config)
            LoginBoot().execute2(config)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // ib_read_tip_select is tapped first, before the number is entered and the code is
            // requested.
            tap(login.window, login.findViewById(ViewIds.ib_read_tip_select))
            login.findViewById<EditText>(R.id.et_mobile).setText("13812345678")
            tap(login.window, login.findViewById(R.id.tv_send_captcha))
            WebPage.net.await("the SMS code") { WebPage.net.server.api().smsCode("13812345678") != null }
            login.findViewById<EditText>(R.id.et_captcha).setText(WebPage.net.server.api().smsCode("13812345678"))
            tap(login.window, login.findViewById(R.id.bt_login))
            WebPage.net.await("the login") { login.isFinishing }
            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/imUserSign/jump").jumpFromContext(main)
            WebPage.net.await("the IM login") { TUILogin.isUserLogined() }
            val page = WebPage.open("https://m.market.example/h5/privacy/settings")
            assertTrue(LoginInfoService.getInstance().isLoggedIn)

            // Calls the page's bridge method and names onRevoke as the callback, so awaitAnswer
            // can pick out the answer; its first value, "0" here, is the success code.
            page.call("revokePrivacyPolicy", "{\"callback\":\"onRevoke\"}")

            assertEquals("0", page.awaitAnswer("onRevoke").first)
            assertFalse(LoginInfoService.getInstance().isLoggedIn)
            // The whole sign-out ran, up to the user's IM session.
            WebPage.net.await("the IM logout") { !TUILogin.isUserLogined() }
            WebPage.net.await("the logout notice") {
                WebPage.net.server.api().log.any { it.endsWith("/zz/v2/zzlogic/logoutbehavior") }
            }
        } finally {
            // Signs out even when an assertion fails, so no session leaks into the next test.
            Session.signOut()
        }
    }

    @Test
    @Config(application = Application::class)
    fun theRouteExitAppEndsTheAppsProcessesASecondLater() {
        val app = RuntimeEnvironment.getApplication()
        val clock = TestScheduler()
        // Every computation-scheduler timer now runs on this TestScheduler, so the one-second
        // delay passes only through advanceTimeBy; reset in finally puts the normal schedulers
        // back.
        RxJavaHooks.setOnComputationScheduler { clock }
        try {
            // APP_CODE_NAME matches the zzheroclub scheme of the route below, which lets the
            // dispatcher resolve that route.
            ZZRouterInitializer().execute2(ModuleConfig.newBuilder().setApplication(app).put("APP_CODE_NAME", "zzheroclub").build())
            val pid = Process.myPid()
            val uid = Process.myUid()
            fun process(pid: Int, uid: Int, name: String) = ActivityManager.RunningAppProcessInfo(name, pid, null).also { it.uid = uid }
            // The process list has the app's main process and its :push process, both under this
            // uid, and a third process under another uid.
            shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setProcesses(listOf(
                process(pid, uid, app.packageName), process(pid + 1, uid, app.packageName + ":push"), process(pid + 2, uid + 1, "other.app")))

            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/exitApp/jump").navigate(app)
            // At 900 ms nothing has been killed yet. After another 100 ms, making 1000 ms, both
            // processes that share the uid are killed and the other app's process is not.
            clock.advanceTimeBy(900, TimeUnit.MILLISECONDS)
            assertFalse(ShadowProcess.wasKilled(pid))

            clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            assertTrue(ShadowProcess.wasKilled(pid + 1))
            assertTrue(ShadowProcess.wasKilled(pid))
            assertFalse(ShadowProcess.wasKilled(pid + 2))
        } finally {
            RxJavaHooks.reset()
        }
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals the given text;
     * a Button is a TextView, so buttons are found this way too.
     */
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
