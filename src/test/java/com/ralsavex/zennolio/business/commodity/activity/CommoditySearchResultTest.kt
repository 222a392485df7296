package com.ralsavex.zennolio.business.commodity.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.ralsavex.zennolio.ZZApplication
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * J30: the commodity search result (route goodsSearchResult): the routed keyword is sent as the
 * search word of the first page, and the server's goods are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class CommoditySearchResultTest {

    private val server = StandInServer()
    @Volatile private var searchBody: String? = null

    @Before
    fun boot() {
        PageBoot.boot(StandInHost.start(server))
        // The admin stored no filter rows for the search tab.
        server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        server.api().on("/bellania/hero_search/searchCommodityV2") { exchange, _ ->
            searchBody = exchange.bodyText()
            JsonParser.parseString(
                "{\"data\":[{\"commodityId\":\"c-5\",\"commodityTitle\":\"九成新iPhone 13\",\"commodityPriceStr\":\"¥3100\"}]," +
                    "\"pageNum\":1,\"pageSize\":20,\"totalCount\":1,\"totalPage\":1,\"hasNext\":false}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    @Test
    fun theKeywordIsSearchedAndTheGoodsAreListed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommoditySearchResultActivity::class.java)
            .putExtra("searchKeyword", "iPhone 13")
        val activity = Robolectric.buildActivity(CommoditySearchResultActivity::class.java, intent).setup().get()
        var shown: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "九成新iPhone 13")
            if (shown != null) break
            Thread.sleep(50)
        }

        assertNotNull("goods not listed; request: $searchBody", shown)
        val body = JsonParser.parseString(searchBody).asJsonObject
        val params = body.getAsJsonObject("param")
        assertEquals("iPhone 13", params.get("searchWord").asString)
        assertEquals(1, params.get("pageIndex").asInt)
    }
}
