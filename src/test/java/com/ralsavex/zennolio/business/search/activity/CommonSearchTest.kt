/*
 * Drives CommonSearchActivity and then CommonSearchResultActivity, built from the intent the
 * search page starts. The generalTabConfig and generalSearch handlers record each request body
 * into asked before answering. searchFor builds the search page, types into its SearchView and
 * fires the IME search action. The tests then read the started intent, or build the result page
 * from it and poll with layout passes until the expected text or request shows up. One test swaps
 * in a nameless goods group, and another serves a history list and taps its clean icon.
 */
package com.ralsavex.zennolio.business.search.activity

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import app.route.launch.ZZRouterInitializer
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.common.view.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.StandInHost

/**
 * The common search page (route commonSearch) from the home page: a confirmed keyword opens
 * the common search result page with it, which shows the server's result tabs for that keyword,
 * the first (mixed results) searching it. A finger on the history card's clean icon clears the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class CommonSearchTest {

    private val server = StandInServer()
    /**
     * Pairs of an endpoint tag and the raw request body, in arrival order. It is a
     * CopyOnWriteArrayList because the handlers append from the server's side while the test
     * thread iterates.
     */
    private val asked = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        StandInHost.bootTracking(config)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        server.api().on("/bellania/hero_search/generalTabConfig") { exchange, _ ->
            asked.add("generalTabConfig" to exchange.bodyText())
            // Two tabs: 综合 (modelType 18) first and 商品 (modelType 8); the result test waits until
            // 商品 is drawn.
            JsonParser.parseString("[{\"modelType\":18,\"tabName\":\"综合\"},{\"modelType\":8,\"tabName\":\"商品\"}]")
        }
        server.api().on("/bellania/hero_search/generalSearch") { exchange, _ ->
            asked.add("generalSearch" to exchange.bodyText())
            // An empty data list, so the mixed tab has no groups to render.
            JsonParser.parseString("{\"data\":[]}")
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun searchFor(word: String): CommonSearchActivity {
        val activity = Robolectric.buildActivity(CommonSearchActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.findViewById<SearchView>(R.id.sv_keyword)
        search.setText(word)
        // The IME search action goes to the SearchView's inner EditText, where the keyboard's
        // search key would send it.
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun aConfirmedKeywordOpensTheCommonResultPage() {
        val activity = searchFor("iphone 15")

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CommonSearchResultActivity::class.java.name, next.component!!.className)
        assertEquals("iphone 15", next.getStringExtra("searchKeyword"))
    }

    @Test
    fun theResultPageShowsTheServersTabsAndSearchesTheKeyword() {
        val next = shadowOf(searchFor("iphone 15")).nextStartedActivity
        // The result page is built from the exact intent the search page started, keyword extra
        // included.
        val page = Robolectric.buildActivity(CommonSearchResultActivity::class.java, next).setup().get()
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Raw ints serve as measure specs here: their top two mode bits are zero, so both are
            // UNSPECIFIED with sizes 1080 and 1920, unlike the EXACTLY specs the next test builds.
            page.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            // Stops only when the 商品 tab is drawn and a generalSearch request has also arrived.
            if (StandInNetwork.findText(page.window.decorView, "商品") != null && asked.any { it.first == "generalSearch" }) break
            Thread.sleep(50)
        }

        val texts = StandInNetwork.texts(page.window.decorView)
        assertEquals("tabs: $texts", true, texts.containsAll(listOf("综合", "商品")))
        // Both requests carry the keyword under param.searchWord; the first request of each kind
        // is checked.
        val tabs = JsonParser.parseString(asked.first { it.first == "generalTabConfig" }.second).asJsonObject.getAsJsonObject("param")
        assertEquals("iphone 15", tabs.get("searchWord").asString)
        val mixed = JsonParser.parseString(asked.first { it.first == "generalSearch" }.second).asJsonObject.getAsJsonObject("param")
        assertEquals("iphone 15", mixed.get("searchWord").asString)
    }

    @Test
    fun aGroupWithoutAModelNameIsStillListed() {
        // The goods group comes without a name.
        server.api().on("/bellania/hero_search/generalSearch") { exchange, _ ->
            asked.add("generalSearch" to exchange.bodyText())
            // The assertion below expects the group's 查看全部 entry to be drawn even without a name.
            JsonParser.parseString("{\"data\":[{\"modelType\":8,\"modelName\":null,\"dataList\":[]}]}")
        }
        val next = shadowOf(searchFor("iphone 15")).nextStartedActivity
        val page = Robolectric.buildActivity(CommonSearchResultActivity::class.java, next).setup().get()
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            page.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
            if (StandInNetwork.findText(page.window.decorView, "查看全部") != null) break
            Thread.sleep(50)
        }

        val texts = StandInNetwork.texts(page.window.decorView)
        assertEquals("texts: $texts", true, texts.contains("查看全部"))
    }

    @Test
    fun aBlankKeywordOpensNothing() {
        val activity = searchFor("  ")

        // nextStartedActivity is null when the page started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The history card's clean icon takes a finger: a tap there asks the server to forget the searched words. */
    @Test
    fun aTapOnTheHistoryCleanIconClearsTheHistory() {
        // The history holds one word, which settle waits to see drawn before the tap.
        server.api().putConfig("/bellania/hero_search/searchHistoryWord",
            "{\"historySearchWordText\":\"历史搜索\",\"historySearchWordList\":[\"iphone 15\"]}")
        val activity = Robolectric.buildActivity(CommonSearchActivity::class.java).setup().get()
        val decor = activity.window.decorView
        val exactly = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Like the other polls, except that each round lays the window out at exactly 1080 x 1920
        // so tap positions are current. It returns quietly on timeout and leaves the failure to
        // the assertion after it.
        fun settle(done: () -> Boolean) {
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
                if (done()) return
                Thread.sleep(50)
            }
        }
        settle { StandInNetwork.findText(decor, "iphone 15") != null }

        val clean = activity.findViewById<View>(R.id.layout_action_clean)
        StandInNetwork.tap(decor, clean)
        settle { server.api().log.any { it.contains("/deleteAllHistoryWord") } }

        // The message prints the icon's size and the request log, so an icon laid out with no size
        // to tap shows up on failure.
        assertTrue("clean icon ${clean.width}x${clean.height}: ${server.api().log}", server.api().log.any { it.contains("/deleteAllHistoryWord") })
    }
}
