/*
 * Each test sets up the router through its boot task, then routes a url and reads the result from
 * the activities Robolectric records as started from the application and from what the shared
 * callback wrote. The go helper turns a url into a RouteBus, sets its jump source, intent flags
 * and callback, and navigates from the application context. The failure codes the tests expect are
 * -1 for a page refused to jump source 32, -2 for an unknown page and -3 for a bus whose type is
 * not jump. Two further tests use the same setup for the ApiRouter's login query and for the
 * public entrance activity.
 */
package app.route.launch

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import app.color.ViewIds
import com.ralsavex.base.page.JumpingEntrancePublicActivity
import app.api2.ApiCallback
import app.api2.ApiRouter
import app.config.callback.LoginInfoService
import testsupport.Session
import android.net.Uri
import app.boot3.ModuleConfig
import app.router.RouteCallback
import app.router2.RouteDispatcher
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.zennolio.business.publish.commodity.PublishCommodityActivity
import com.ralsavex.zzrouter.vo.RouteBus
import org.junit.Assert.assertEquals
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
import testsupport.StandInNetwork

/**
 * The router as the boot task ZZRouter sets it up (RouteTable with the app's scheme), then
 * route urls dispatched through RouteDispatcher and the jump executor; the public entrance that hosts a
 * fragment by its class name under the head bar.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    /**
     * The application context is used to build the module config, to navigate, and to read the
     * started activities from its shadow.
     */
    private lateinit var app: Application
    /**
     * 0 means no failure was reported; JUnit makes a fresh instance for each test, so both flags
     * start clean every time.
     */
    private var failCode = 0
    private var finished = false
    /**
     * Every bus that go builds shares this callback; onFinish marks success and onFail keeps the
     * last error code.
     */
    private val callback = object : RouteCallback {
        override fun onFinish(routeBus: RouteBus) { finished = true }
        override fun onFail(routeBus: RouteBus, errorCode: Int) { failCode = errorCode }
    }

    @Before
    fun initRouter() {
        app = RuntimeEnvironment.getApplication()
        // The config carries the code name "exampleapp", the scheme the route urls below are
        // written with.
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(app).put("APP_CODE_NAME", "exampleapp").build()
        )
    }

    /**
     * Defaults are jump source 1 and no extra flags; the bus is returned so a caller could inspect
     * it after navigation.
     */
    private fun go(url: String, source: Int = 1, flags: Int = 0): RouteBus {
        val bus = RouteDispatcher.buildBusFromString(url)
        bus.jumpSource = source
        bus.intentFlags = flags
        bus.callback = callback
        // Navigating from the application, not an activity, is what the new-task test relies on.
        bus.navigate(app)
        return bus
    }

    @Test
    fun anActivityRouteStartsItsPageWithTheQueryAsExtras() {
        // The query parameters key_cate_id=101 and key_brand_id=7 arrive on the started intent as
        // the string extras "101" and "7".
        go("exampleapp://jump/core/publishGoods/jump?key_cate_id=101&key_brand_id=7")

        val started = shadowOf(app).nextStartedActivity
        assertEquals(PublishCommodityActivity::class.java.name, started.component!!.className)
        assertEquals("101", started.getStringExtra("key_cate_id"))
        assertEquals("7", started.getStringExtra("key_brand_id"))
        assertEquals(true, finished)
    }

    @Test
    fun aRouteWithIntentFlagsFromTheApplicationStillStartsInANewTask() {
        // The requested CLEAR_TOP must survive, and NEW_TASK is expected on top of it because the
        // start comes from the application context.
        go("exampleapp://jump/core/login/jump", flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        assertTrue("new task flag", started.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue("the bus's flag", started.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(true, finished)
    }

    @Test
    fun changePhoneNumberIsRefusedToAWebLaunch() {
        // Jump source 32 is the source the test name calls a web launch; for this page the route
        // fails with -1 and nothing starts.
        go("exampleapp://jump/core/changePhoneNumber/jump", source = 32)

        assertEquals(-1, failCode)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun anUnknownPageFailsWithNoRoute() {
        go("exampleapp://jump/core/noSuchPage/jump")

        assertEquals(-2, failCode)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aBusOfAnotherTypeIsAnIllegalProtocol() {
        // Only the type segment differs from a working login route ("open" instead of "jump"), so
        // -3 comes from the type alone.
        go("exampleapp://open/core/login/jump")

        assertEquals(-3, failCode)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aWebUrlBecomesTheWebRouteCarryingTheUrl() {
        // A plain https url maps to the page jump/core/web/jump, and the whole url, query
        // included, is kept in the "url" extra.
        val bus = RouteDispatcher.buildBusFromString("https://m.example.com/item?id=5&from=share")

        assertEquals("jump", bus.type)
        assertEquals("core", bus.group)
        assertEquals("web", bus.page)
        assertEquals("jump", bus.action)
        assertEquals("https://m.example.com/item?id=5&from=share", bus.extras.getString("url"))
    }

    @Test
    fun theSchemeIsNotCheckedForRouteUrls() {
        // A scheme other than the configured "exampleapp" still reaches LoginActivity.
        go("zzheroclub://jump/core/login/jump")

        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theApiRouterAnswersLoginInfoIsLoginFromTheSession() {
        LoginInfoService.getInstance()
        var answer: Boolean? = null
        // ask clears answer first so a result left over from the previous query cannot pass, then
        // polls up to 40 times, 25 ms apart (about one second), idling the main looper each time.
        fun ask() {
            answer = null
            ApiRouter.getInstance().createAction().apply {
                module = "mainApp"; controller = "loginInfo"; action = "isLogin"
            }.start(object : ApiCallback<Boolean>(Boolean::class.javaObjectType) {
                override fun onResult(code: Int, result: Boolean?) { answer = result }
            })
            // The answer is encoded on a worker and delivered on the main thread.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idle()
                if (answer != null) return
                Thread.sleep(25)
            }
        }

        ask()
        assertEquals(false, answer)
        Session.signIn()
        // Signing out in finally keeps later tests signed out even when the assertion fails.
        try {
            ask()
            assertEquals(true, answer)
        } finally {
            Session.signOut()
        }
    }

    /** A finger at the centre of [view], through [window] laid out on the screen, and what it starts run. */
    private fun tap(window: Window, view: View) {
        StandInNetwork.tap(window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePublicEntranceShowsItsTitleInTheHeadBarAboveTheFragmentItNames() {
        // The target is a plain androidx Fragment, so the test checks only that some fragment
        // fills the container; ignore_login lets the page open without a session.
        val intent = android.content.Intent(app, JumpingEntrancePublicActivity::class.java)
            .putExtra("jumping_intent_target", androidx.fragment.app.Fragment::class.java.name)
            .putExtra("jumping_intent_label", "ABTest 配置")
            .putExtra("jumping_intent_use_head_bar", true)
            .putExtra("jumping_intent_ignore_login", true)
        val activity = Robolectric.buildActivity(JumpingEntrancePublicActivity::class.java, intent).setup().get()
        // The idle lets the posted fragment transaction commit before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ABTest 配置", activity.findViewById<TextView>(ViewIds.tv_head_bar_title).text.toString())
        assertNotNull(activity.supportFragmentManager.findFragmentById(ViewIds.fragment_container))
        // The left image of the head bar works as a back button: tapping it must finish the
        // activity.
        tap(activity.window, activity.findViewById(ViewIds.img_head_bar_left))
        assertTrue(activity.isFinishing)
    }
}
