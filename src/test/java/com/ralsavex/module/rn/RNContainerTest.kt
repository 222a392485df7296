package com.ralsavex.module.rn

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.boot2.ReactNativeBoot
import app.rn.container.listener.RNActivityLauncher
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.ReactApplicationContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.module.rn.container.RNContainerActivity
import com.ralsavex.module.rn.container.RNContainerFragment
import com.ralsavex.module.rn.container.RNContainerSSOneActivity
import com.ralsavex.module.rn.container.RNContainerSSThreeActivity
import com.ralsavex.module.rn.container.RNContainerSSTwoActivity
import com.ralsavex.module.rn.turbomodules.ZZBaseModule
import com.ralsavex.zennolio.module.boot.WebViewBoot
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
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
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * J54: the route `reactNative` opens an RN container activity (the single-instance slots in turn),
 * whose page sets up its RNContainerLayout with the RN bridge (the abilities that RNContainerManager's
 * init registers), and a JS call of the page's native module (`ZZNativeBaseModule.executeCmd`) is
 * dispatched to its ability, whose answer goes back to JS as a `runJsCallback` event.
 *
 * React Native's native libraries (Hermes, libreactnativejni) cannot load on a JVM: the page's React
 * instance is never created (its load stops at `HermesExecutor`), so the activity is taken to onStart
 * only, and the JS side of the module is [jsSide], the event emitter that the JS runtime would hold.
 */
@RunWith(RobolectricTestRunner::class)
class RNContainerTest {
    private val server = StandInServer()

    /** What JS received: each `RCTDeviceEventEmitter.emit(name, data)`. */
    private val events = ArrayList<Pair<String, String>>()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        StandInNetwork.utils()
        ZZRouterInitializer().execute2(config)
        WebViewBoot().execute2(config)
        ReactNativeBoot().execute2(config)
        // The slots are free, as in a fresh process (the launcher is a process-wide object).
        RNActivityLauncher.activityNames.clear()
    }

    @After
    fun stop() = StandInHost.stop(server)

    private val host by lazy { Robolectric.buildActivity(DebugPageActivity::class.java).setup().get() }

    private fun route(url: String): Intent {
        RouteDispatcher.buildBusFromString(url).jumpFromContext(host)
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(host).nextStartedActivity ?: throw AssertionError("the route started no screen: $url")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private val jsSide by lazy {
        object : ReactApplicationContext(host) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : JavaScriptModule> getJSModule(jsInterface: Class<T>): T =
                Proxy.newProxyInstance(jsInterface.classLoader, arrayOf(jsInterface)) { _, method, args ->
                    if (method.name == "emit") events.add(args[0] as String to args[1].toString())
                    null
                } as T
        }
    }

    /** The page opened by the route [intent]: its activity up to onStart and the native module JS calls. */
    private fun open(intent: Intent): Pair<RNContainerActivity, ZZBaseModule> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<RNContainerActivity>
        val activity = Robolectric.buildActivity(cls, intent).create().start().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RNContainerFragment>().single()
        val holder = fragment.rnContainerLayout!!.delegate.reactInstanceHolder!!
        // React asks the page's package for the module by the name JS uses.
        val module = holder.nativePackage.getModule("ZZNativeBaseModule", jsSide) as ZZBaseModule
        return activity to module
    }

    /** The answers JS got for [callback]: state and data. */
    private fun answers(callback: String): List<Pair<String, JsonObject>> = events
        .filter { it.first == "runJsCallback" }
        .map { JsonParser.parseString(it.second).asJsonObject.getAsJsonObject("params") }
        .filter { it.get("callback").asString == callback }
        .map { it.get("state").asString to JsonParser.parseString(it.get("data").asString).asJsonObject }

    @Test
    fun theRouteOpensAnRNPageWhoseNativeModuleAnswersAJsCallFromItsAbility() {
        val intent = route("exampleapp://jump/core/reactNative/jump/rn_pay?rnRoute=detail&title=收银台")

        assertEquals(RNContainerSSOneActivity::class.java.name, intent.component!!.className)
        assertEquals("rn_pay", intent.getStringExtra("appName"))
        assertEquals("detail", intent.getStringExtra("rnRoute"))
        assertEquals("收银台", intent.getStringExtra("title"))
        assertEquals("exampleapp://jump/core/reactNative/jump/rn_pay?rnRoute=detail&title=收银台", intent.getStringExtra("url"))

        val (activity, module) = open(intent)
        assertNotNull(StandInNetwork.findText(activity.window.decorView, "收银台") as TextView?)

        module.executeCmd("rn_getNativeProps", "{\"callback\":\"cb1\"}")
        idle()

        val answered = answers("cb1")
        assertEquals("201", answered.first().first)
        val props = answered.first { it.first == "200" && it.second.has("nativeProps") }.second
            .getAsJsonObject("nativeProps").getAsJsonObject("nativeProps")
        assertEquals("0", answered.first { it.second.has("nativeProps") }.second.get("code").asString)
        assertEquals("rn_pay", props.get("appName").asString)
        assertEquals("detail", props.get("rnRoute").asString)
        assertTrue(props.get("cookie").asString, props.get("cookie").asString.contains("PPU="))
    }

    @Test
    fun eachNewAppTakesTheNextFreeSlotAndAnOpenAppKeepsItsOwn() {
        fun slot(app: String) = route("exampleapp://jump/core/reactNative/jump/$app").component!!.className

        assertEquals(RNContainerSSOneActivity::class.java.name, slot("rn_pay"))
        assertEquals(RNContainerSSTwoActivity::class.java.name, slot("rn_mine"))
        assertEquals(RNContainerSSOneActivity::class.java.name, slot("rn_pay"))
        assertEquals(RNContainerSSThreeActivity::class.java.name, slot("rn_order"))
        // With the three slots taken, a fourth app opens in the standard container.
        assertEquals(RNContainerActivity::class.java.name, slot("rn_shop"))
    }

    @Test
    fun anUnknownAbilityIsAnsweredNotFoundAndBadParamsGetNoAnswer() {
        val (activity, module) = open(route("exampleapp://jump/core/reactNative/jump/rn_pay"))

        module.executeCmd("rn_noSuchAbility", "{\"callback\":\"cb2\"}")
        module.executeCmd("rn_setAndroidSoftInputMode", "{\"callback\":\"cb3\",")
        module.executeCmd("rn_setAndroidSoftInputMode", "{\"callback\":\"cb4\",\"mode\":\"adjustPan\"}")
        idle()

        assertEquals(listOf("404"), answers("cb2").map { it.first })
        assertTrue(events.toString(), events.none { it.second.contains("cb3") })
        // The page's calls go on after a bad one: the next is answered and the window changed.
        assertEquals(listOf("201", "200"), answers("cb4").map { it.first })
        assertEquals(
            android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
            activity.window.attributes.softInputMode and android.view.WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        )
    }
}
