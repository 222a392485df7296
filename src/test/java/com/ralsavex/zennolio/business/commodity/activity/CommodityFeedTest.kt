/*
 * Opens CommodityActivity through the follow route and checks the searchCommodityV2 requests it
 * makes and the list it shows. boot starts a StandInNetwork, boots the pages and routes, and
 * stores an empty filter list. It also installs a search handler that records each request's param
 * object in asked and answers one goods; tests that need a different answer replace that handler.
 * route resolves a URL to the intent the application started, which the test then builds into an
 * activity, and each wait lays out the window and looks for a text through net.await. The last
 * test runs two pages against a handler gated by two latches to fix the order of their answers.
 */
package com.ralsavex.zennolio.business.commodity.activity

import android.content.Intent
import android.view.View
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.base.config.TabType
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Route commodity with pageType=follow opens CommodityActivity on the followed commodities,
 * which asks for that tab's goods and lists them; with none followed, the empty list's 去找同行 takes a
 * finger and opens the find-peers page.
 */
@RunWith(RobolectricTestRunner::class)
class CommodityFeedTest {

    private val net = StandInNetwork()
    /**
     * The server's handler thread adds to this list while the test thread reads it.
     */
    private val asked = CopyOnWriteArrayList<JsonObject>()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        // The followed tab's filter rows, as its admin stored them (none).
        net.server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        net.server.api().on("/bellania/hero_search/searchCommodityV2") { exchange, _ ->
            asked.add(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param"))
            // One goods with hasNext false, so the page has nothing more to load.
            JsonParser.parseString(
                "{\"data\":[{\"commodityId\":\"c-7\",\"commodityTitle\":\"关注店铺的华为Mate 60\",\"commodityPriceStr\":\"¥4200\"}]," +
                    "\"pageNum\":1,\"pageSize\":20,\"totalCount\":1,\"totalPage\":1,\"hasNext\":false}"
            )
        }
    }

    @After
    fun stop() {
        net.stop()
    }

    private fun route(url: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Navigating from the application context leaves the started intent on the application's
        // shadow, where it is popped.
        RouteDispatcher.buildBusFromString(url).navigate(app)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun theFollowedCommoditiesAreAskedForAndListed() {
        val intent = route("zzheroclub://jump/core/commodity/jump?pageType=follow")
        assertEquals(CommodityActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(CommodityActivity::class.java, intent).setup().get()
        net.await("the followed goods") {
            // The raw 1080 and 1920 are passed as measure specs; their mode bits are zero, so they
            // read as UNSPECIFIED with those sizes.
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, "关注店铺的华为Mate 60") != null
        }

        // The first recorded request is the page's initial load.
        val first = asked.first()
        // The page's request names the followed tab and starts at page 1.
        assertEquals(TabType.COMMODITY_FOLLOW.value, first.get("tabType").asInt)
        assertEquals(1, first.get("pageIndex").asInt)
    }

    @Test
    fun theEmptyFollowedListsActionOpensTheFindPeersPage() {
        // This handler replaces boot's handler for this test and answers an empty list.
        net.server.api().on("/bellania/hero_search/searchCommodityV2") { _, _ ->
            JsonParser.parseString("{\"data\":[],\"pageNum\":1,\"pageSize\":20,\"totalCount\":0,\"totalPage\":0,\"hasNext\":false}")
        }
        val activity = Robolectric.buildActivity(CommodityActivity::class.java, route("zzheroclub://jump/core/commodity/jump?pageType=follow")).setup().get()
        val decor = activity.window.decorView
        net.await("the empty followed list") {
            // A layout pass at a screen's size, as the window makes it.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            StandInNetwork.findText(decor, "还没有关注的同行") != null
        }

        // The tap goes through the window onto the empty list's action.
        StandInNetwork.tap(decor, activity.findViewById(R.id.layout_action))
        var next: Intent? = null
        net.await("the find-peers page") { next = shadowOf(activity).nextStartedActivity; next != null }
        // The find-peers page is a MainActivity.
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aSecondFollowedPageOpenedWhileTheFirstLoadsShowsItsOwnEmptyList() {
        // Two followed pages at once: the first's answer (one goods, more to come) reaches it after the
        // second has asked, and the second's answer (none followed) only once the first has listed its goods.
        val secondAsked = CountDownLatch(1)
        // secondAsked is released by the second request when it arrives, which lets the first
        // answer go; firstListed is released by the test once the first page shows its goods,
        // which lets the second answer go.
        val firstListed = CountDownLatch(1)
        net.server.api().on("/bellania/hero_search/searchCommodityV2") { exchange, _ ->
            asked.add(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param"))
            // asked.size is read right after this request was added, so 1 means the first page's
            // request; it waits up to 5 s for the second request, then answers one goods with
            // hasNext true.
            if (asked.size == 1) {
                secondAsked.await(5, TimeUnit.SECONDS)
                JsonParser.parseString("{\"data\":[{\"commodityId\":\"c-7\",\"commodityTitle\":\"关注店铺的华为Mate 60\"," +
                    "\"commodityPriceStr\":\"¥4200\"}],\"pageNum\":1,\"pageSize\":20,\"totalCount\":40,\"totalPage\":2,\"hasNext\":true}")
            } else {
                secondAsked.countDown()
                firstListed.await(5, TimeUnit.SECONDS)
                JsonParser.parseString("{\"data\":[],\"pageNum\":1,\"pageSize\":20,\"totalCount\":0,\"totalPage\":0,\"hasNext\":false}")
            }
        }
        val url = "zzheroclub://jump/core/commodity/jump?pageType=follow"
        val first = Robolectric.buildActivity(CommodityActivity::class.java, route(url)).setup().get()
        // Both pages are built before any answer can arrive, since the first answer waits for the
        // second request.
        val second = Robolectric.buildActivity(CommodityActivity::class.java, route(url)).setup().get()
        net.await("the first page's goods") {
            first.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(first.window.decorView, "关注店铺的华为Mate 60") != null
        }
        // Only now may the second page's empty answer go out.
        firstListed.countDown()

        net.await("the second page's empty list") {
            second.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(second.window.decorView, "还没有关注的同行") != null
        }
        // Exactly two requests were made: each page asked page 1 once, and neither went on to page
        // 2, though the first answer had hasNext true.
        assertEquals(listOf(1, 1), asked.map { it.get("pageIndex").asInt })
    }
}
