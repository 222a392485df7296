package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * J23: my sell clues (route userSellClue) of a signed-in dealer: the route opens the order page
 * as "selling", its status tabs come from the selling filter list and the selling clues are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class MineSellOrderTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().putConfig(
            "/bellania/hero_social_interaction/personalSellingGoodsFilterListV2",
            "{\"filterItems\":[{\"status\":0,\"title\":\"全部\",\"num\":1}]}"
        )
        server.api().putConfig(
            "/bellania/hero_social_interaction/querySellingGoodsClueList",
            "{\"data\":[{\"clueId\":\"k-1\",\"clueType\":\"2\",\"contentTitle\":\"卖iPhone 12 128G\"}],\"hasNext\":false}"
        )
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theRouteListsMySellingClues() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/userSellClue/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MineSellOrderActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MineSellOrderActivity::class.java, started).setup().get()
        var shown: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "卖iPhone 12 128G")
            if (shown != null) break
            Thread.sleep(50)
        }

        assertNotNull("clue not listed; requests: ${server.api().log}", shown)
        assertTrue(server.api().log.any { it.endsWith("/personalSellingGoodsFilterListV2") })
        assertFalse(server.api().log.any { it.endsWith("/queryPurchaseDemandClueList") })
    }
}
