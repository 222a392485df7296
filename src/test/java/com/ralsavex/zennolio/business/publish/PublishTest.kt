/*
 * Robolectric tests of the publish hub (PublishActivity) against a per-test server. boot answers
 * the button list with two buttons and answers the member authority with POST_COMMODITY allowed
 * and POST_PUBLISH refused. It also signs in and boots routing and permissions. Each test calls
 * openHub, which runs a refreshing permission check so scene answers exist before the activity is
 * built, then waits for the buttons. Taps go through the hub's window, and the activity shadow's
 * started-intent queue shows whether a page opened; stopServer tears down and signs out
 * afterwards.
 */
package com.ralsavex.zennolio.business.publish

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.business.publish.commodity.PublishCommodityActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.ralsavex.zennolio.ZZApplication
import org.robolectric.Shadows.shadowOf
import standin.server.StandInApi
import standin.server.StandInServer
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The publish hub shows the server's buttons, or its own when the server's list fails; a button
 * opens its page once the member's scene permission allows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PublishTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets its own server and its
     * own registered routes.
     */
    private val server = StandInServer()

    @Before
    fun boot() {
        // Runs first because the returned config is what page boot and both initializers below are
        // given.
        val config = StandInHost.start(server)
        testsupport.PageBoot.boot(config)
        // The hub is a login-gated page.
        Session.signIn()
        ZZRouterInitializer().execute2(config)
        UserPermissionBoot().execute2(config)
        // Called statically, so its state outlives a test; resetting here keeps one test's scene
        // answers from leaking into the next.
        UserPermissionHelper.reset()
        // Two buttons, one per scene code; the tests find them by their button text, so that text
        // must match the hub's rendering exactly.
        server.api().putConfig(
            "/bellania/hero_social_interaction/postButtonList",
            "{\"buttonInfoList\":[" +
                "{\"buttonText\":\"发布商品\",\"buttonJumpUrl\":\"zzheroclub://jump/core/publishGoods/jump\",\"sceneCode\":\"POST_COMMODITY\"}," +
                "{\"buttonText\":\"发同行圈\",\"buttonJumpUrl\":\"zzheroclub://jump/core/publishMoments/jump\",\"sceneCode\":\"POST_PUBLISH\"}]}"
        )
        // POST_COMMODITY sits in useScene without conditions and POST_PUBLISH sits in notUseScene
        // with isControl true; these two answers decide the allowed and refused tests.
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"POST_COMMODITY\",\"isAstrictConditions\":false}]," +
                "\"notUseScene\":[{\"sceneCode\":\"POST_PUBLISH\",\"isControl\":true}]}"
        )
    }

    /**
     * The member's scenes are fetched first (at launch; here through a check that refreshes them,
     * as a page's first check does), so the hub's check answers from them.
     */
    private fun fetchScenes() {
        // Either callback sets it, so the wait ends whether the scene is granted or denied.
        var answered = false
        // An owner already in RESUMED, so the check is made for an active lifecycle.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        UserPermissionHelper.checkPermission(owner, "POST_COMMODITY", object : PermissionResultListener {
            override fun onDenied(deniedData: UserPermissionDeniedVo2) { answered = true }
            override fun onGranted(grantedData: UserPermissionGrantedVo2) { answered = true }
        }, null, true)
        await("scenes fetched") { answered }
    }

    @After
    fun stopServer() {
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Polls up to 100 rounds: idle the main looper, test, then sleep 50 ms, so about 5 s in all
     * before failing with the given description. Work posted to the main looper between rounds
     * runs on the next idle.
     */
    private fun await(what: String, found: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (found()) return
            Thread.sleep(50)
        }
        throw AssertionError("never: $what")
    }

    private fun openHub(): PublishActivity {
        // Must precede building the activity, or the hub's own check would have no fetched scenes
        // to answer from.
        fetchScenes()
        val activity = Robolectric.buildActivity(PublishActivity::class.java).setup().get()
        // Waits on 发同行圈, which is in the server's list; the fallback test also gets past this
        // wait, so the hub's own buttons carry this text too.
        await("buttons shown") { find(activity.window.decorView, "发同行圈") != null }
        return activity
    }

    @Test
    fun theServersButtonOpensItsPageWhenTheSceneIsAllowed() {
        val activity = openHub()

        // The !! makes the test fail outright if the button is not in the view tree.
        tap(activity, find(activity.window.decorView, "发布商品")!!)
        await("page opened") { shadowOf(activity).peekNextStartedActivity() != null }

        // nextStartedActivity pops the intent, while the await above only peeks so the intent is
        // still there to check.
        assertEquals(PublishCommodityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theHubsOwnButtonsShowWhenTheButtonListFails() {
        // Replaces the configured answer with a handler that throws a Refusal(-1, ...), so the
        // list request fails and the hub must fall back.
        server.api().on("/bellania/hero_social_interaction/postButtonList") { _, _ -> throw StandInApi.Refusal(-1, "系统繁忙") }
        val activity = openHub()

        // This label is in the hub's own list but not in the server's list, so its presence shows
        // the fallback was used.
        assertNotNull(find(activity.window.decorView, "上传报价单"))
        tap(activity, find(activity.window.decorView, "发布商品")!!)
        await("page opened") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PublishCommodityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRefusedSceneOpensNothing() {
        val activity = openHub()

        tap(activity, find(activity.window.decorView, "发同行圈")!!)
        // A single idle runs the tap's consequences; nothing should start, so there is no
        // condition to poll for.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A finger on the middle of [view] (a button's title: its row takes the touch) through the hub's window at a 1080 x 1920 screen. */
    private fun tap(activity: PublishActivity, view: View) {
        StandInNetwork.tap(activity.window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search in child order, returning the first TextView whose whole text equals
     * text, or null when none does.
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
