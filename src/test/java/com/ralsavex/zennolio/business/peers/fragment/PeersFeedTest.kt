package com.ralsavex.zennolio.business.peers.fragment

import android.content.Intent
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.business.main.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList

/**
 * J13: the peer circle (PeersFragment, the home tab's third page, opened by route mainPage?tabId=1)
 * asks for the recommended posts of its tab and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class PeersFeedTest {

    private val net = StandInNetwork()
    private val asked = CopyOnWriteArrayList<JsonObject>()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        // The market page's filter rows, as its admin stored them.
        net.server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        net.server.api().on("/bellania/hero_recommend/recommendContent") { exchange, _ ->
            val param: JsonElement = JsonParser.parseString(exchange.bodyText()).asJsonObject.get("param")
            asked.add(if (param.isJsonPrimitive) JsonParser.parseString(param.asString).asJsonObject else param.asJsonObject)
            JsonParser.parseString(
                "{\"firstSearchTime\":1700000000000,\"list\":[{\"contentId\":\"p-1\",\"uid\":\"u-1\",\"contentType\":1," +
                    "\"nickName\":\"华强北老陈\",\"title\":\"收一批iPhone 14 Pro\",\"desc\":\"收一批iPhone 14 Pro\",\"thumbsNum\":\"3\",\"commentNum\":\"0\"}]}"
            )
        }
    }

    @After
    fun stop() {
        net.stop()
    }

    @Test
    fun thePeerCircleShowsTheRecommendedPosts() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/mainPage/jump?tabId=1").navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        net.await("the recommended post") {
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, "华强北老陈") != null
        }

        val first = asked.first()
        assertEquals(PeersPageType.RECOMMEND.tabType.value, first.get("tabType").asInt)
        assertEquals(PeersPageType.RECOMMEND.sceneCode, first.get("sceneCode").asString)
        assertEquals(false, first.get("isSearchMode").asBoolean)
        assertEquals(1, first.get("pageNum").asInt)
    }
}
