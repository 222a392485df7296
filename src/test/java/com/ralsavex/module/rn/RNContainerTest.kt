package com.ralsavex.module.rn

import android.view.WindowManager
import app.rn.container.listener.RNActivityLauncher
import com.facebook.react.common.LifecycleState
import com.ralsavex.module.rn.container.RNContainerActivity
import com.ralsavex.module.rn.container.RNContainerFragment
import com.ralsavex.module.rn.container.RNContainerSSOneActivity
import com.ralsavex.module.rn.container.RNContainerSSThreeActivity
import com.ralsavex.module.rn.container.RNContainerSSTwoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import testsupport.RNPage
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The route `reactNative` opens an RN container activity (the single-instance slots in turn),
 * whose page sets up its RNContainerLayout with the RN bridge (the abilities that RNContainerManager's
 * init registers); a JS call of the page's native module (`ZZNativeBaseModule.executeCmd`) is
 * dispatched to its ability, whose answer goes back to JS as a `runJsCallback` event. The page lives
 * its whole life with its React instance: React Native's engine cannot load on this host, so its start
 * is the stand-in `app.rn.engine`, which ends without ending the app's process, and no JS runs ([RNPage]);
 * the page shows its loading view until JS reports its component mounted, and closing it frees its
 * slot for the next app and destroys its React instance.
 */
@RunWith(RobolectricTestRunner::class)
class RNContainerTest {
    private val server = StandInServer()

    @Before fun boot() { RNPage.boot(server) }

    @After fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(null)
        StandInHost.stop(server)
    }

    private val host by lazy { RNPage.host() }

    @Test
    fun theRouteOpensAnRNPageWhoseNativeModuleAnswersAJsCallFromItsAbility() {
        val url = "exampleapp://jump/core/reactNative/jump/rn_pay?rnRoute=detail&title=收银台"
        val intent = RNPage.route(host, url)

        assertEquals(RNContainerSSOneActivity::class.java.name, intent.component!!.className)
        assertEquals("rn_pay", intent.getStringExtra("appName"))
        assertEquals("detail", intent.getStringExtra("rnRoute"))
        assertEquals("收银台", intent.getStringExtra("title"))
        assertEquals(url, intent.getStringExtra("url"))

        val page = RNPage.open(intent)
        assertNotNull(StandInNetwork.findText(page.activity.window.decorView, "收银台"))

        page.call("rn_getNativeProps", "{\"callback\":\"cb1\"}")

        val answered = page.answers("cb1")
        assertEquals("201", answered.first().first)
        val reply = answered.first { it.first == "200" && it.second.has("nativeProps") }.second
        assertEquals("0", reply.get("code").asString)
        val props = reply.getAsJsonObject("nativeProps").getAsJsonObject("nativeProps")
        assertEquals("rn_pay", props.get("appName").asString)
        assertEquals("detail", props.get("rnRoute").asString)
        assertTrue(props.get("cookie").asString, props.get("cookie").asString.contains("PPU="))
    }

    @Test
    fun anIntentMadeWithoutAContextStillNamesItsSlotInTheApp() {
        val intent = RNActivityLauncher.createIntent(null, RNContainerSSTwoActivity::class.java, null)

        assertEquals(host.packageName, intent.component!!.packageName)
        assertEquals(RNContainerSSTwoActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun eachNewAppTakesTheNextFreeSlotAndAnOpenAppKeepsItsOwn() {
        fun slot(app: String) = RNPage.route(host, "exampleapp://jump/core/reactNative/jump/$app").component!!.className

        assertEquals(RNContainerSSOneActivity::class.java.name, slot("rn_pay"))
        assertEquals(RNContainerSSTwoActivity::class.java.name, slot("rn_mine"))
        assertEquals(RNContainerSSOneActivity::class.java.name, slot("rn_pay"))
        assertEquals(RNContainerSSThreeActivity::class.java.name, slot("rn_order"))
        // With the three slots taken, a fourth app opens in the standard container.
        assertEquals(RNContainerActivity::class.java.name, slot("rn_shop"))
    }

    @Test
    fun anUnknownAbilityIsAnsweredNotFoundAndBadParamsGetNoAnswer() {
        val page = RNPage.open(RNPage.route(host, "exampleapp://jump/core/reactNative/jump/rn_pay"))

        page.call("rn_noSuchAbility", "{\"callback\":\"cb2\"}")
        page.call("rn_setAndroidSoftInputMode", "{\"callback\":\"cb3\",")
        page.call("rn_setAndroidSoftInputMode", "{\"callback\":\"cb4\",\"mode\":\"adjustPan\"}")

        assertEquals(listOf("404"), page.answers("cb2").map { it.first })
        assertTrue(page.events.toString(), page.events.none { it.second.contains("cb3") })
        // The page's calls go on after a bad one: the next is answered and the window changed.
        assertEquals(listOf("201", "200"), page.answers("cb4").map { it.first })
        assertEquals(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
            page.activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
        )
    }

    @Test
    fun aPageLivesItsWholeLifeAndClosingItFreesItsSlotAndItsReactInstance() {
        val page = RNPage.open(RNPage.route(host, "exampleapp://jump/core/reactNative/jump/rn_pay?title=收银台"))
        val fragment = page.activity.supportFragmentManager.fragments.filterIsInstance<RNContainerFragment>().single()
        val holder = page.layout.delegate.reactInstanceHolder!!
        val react = holder.reactInstanceManager
        assertEquals("rn_pay", RNActivityLauncher.activityNames[RNContainerSSOneActivity::class.java])
        // Resumed with its React instance; the loading view shows until JS reports its component mounted.
        assertEquals(LifecycleState.RESUMED, react.lifecycleState)
        assertTrue(fragment.isLoadingShown(null))
        page.call("rn_reactComponentDidMount", "{\"callback\":\"m1\"}")
        assertEquals(listOf("201", "200"), page.answers("m1").map { it.first })
        assertFalse(fragment.isLoadingShown(null))

        page.controller.pause().stop()
        assertEquals(LifecycleState.BEFORE_RESUME, react.lifecycleState)
        page.controller.restart().start().resume()
        assertEquals(LifecycleState.RESUMED, react.lifecycleState)

        // Back goes to React first; with no JS to take it, React hands it back and the page closes.
        page.activity.onBackPressed()
        assertTrue(page.activity.isFinishing)
        page.controller.pause().stop().destroy()
        assertTrue(holder.isDestroyed)
        assertEquals(LifecycleState.BEFORE_CREATE, react.lifecycleState)
        assertFalse(RNActivityLauncher.activityNames.containsKey(RNContainerSSOneActivity::class.java))
        val next = RNPage.route(host, "exampleapp://jump/core/reactNative/jump/rn_mine")
        assertEquals(RNContainerSSOneActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun thePageStaysOnItsLoadingViewAndTheAppRunsWhileTheEngineCannotStart() {
        // The app's crash handling, which hands an uncaught error to the crash SDK and so ends the process.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val page = RNPage.open(RNPage.route(host, "exampleapp://jump/core/reactNative/jump/rn_pay"))
        val react = page.layout.delegate.reactInstanceHolder!!.reactInstanceManager

        // React's start runs on its own thread: it ends with no React context and nothing uncaught.
        Thread.getAllStackTraces().keys.filter { it.name == "create_react_context" }.forEach { it.join(10_000) }
        assertFalse(react.hasStartedCreatingInitialContext())
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertTrue(page.activity.supportFragmentManager.fragments.filterIsInstance<RNContainerFragment>().single().isLoadingShown(null))
    }
}
