/*
 * Opens CommoditySearchResultActivity with a keyword against a StandInServer whose
 * searchCommodityV2 handler records every request body in order and answers one goods. Its filter
 * path holds no rows unless a test stores one. boot also runs UserPermissionBoot and then resets
 * UserPermissionHelper before each test. The filter tests store one row, wait for the bar view
 * tagged with the row's queryKey and for the first search, then tap it and read the param of the
 * search that follows. The last test only resolves the route and checks the manifest.
 */
package com.ralsavex.zennolio.business.commodity.activity

import app.router2.RouteDispatcher
import app.route.launch.ZZRouterInitializer
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.boot2.UserPermissionBoot
import app.permission.callback.PermissionResultListener
import app.permission.model.UserPermissionDeniedVo2
import app.permission.model.UserPermissionGrantedVo2
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.commodity.fragment.CommoditySearchResultFragment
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
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The commodity search result (route goodsSearchResult): the routed keyword is sent as the
 * search word of the first page, and the server's goods are listed; a filter of the admin's rows,
 * once tapped, asks the first page again with its value beside the keyword.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class CommoditySearchResultTest {

    private val server = StandInServer()
    /**
     * Written by the server's handler thread and read by the test, so it is volatile; it keeps
     * only the latest body.
     */
    @Volatile private var searchBody: String? = null
    /**
     * Every search body in arrival order; the filter tests compare the first with later ones.
     */
    private val searches = CopyOnWriteArrayList<String>()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        // The permission helper is reset after its boot step, so each test starts from the same
        // helper state.
        UserPermissionBoot().execute2(config)
        UserPermissionHelper.reset()
        // The admin stored no filter rows for the search tab.
        server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        // Each search is recorded before it is answered, so searches grows by one for each request
        // the page sends.
        server.api().on("/bellania/hero_search/searchCommodityV2") { exchange, _ ->
            searchBody = exchange.bodyText()
            searches.add(searchBody)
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
            // Raw sizes passed as measure specs carry no mode bits and read as UNSPECIFIED.
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "九成新iPhone 13")
            if (shown != null) break
            Thread.sleep(50)
        }

        // The failure message carries the latest request body, or null if none arrived.
        assertNotNull("goods not listed; request: $searchBody", shown)
        // searchBody is the latest request; with a single search it is the first page's.
        val body = JsonParser.parseString(searchBody).asJsonObject
        val params = body.getAsJsonObject("param")
        assertEquals("iPhone 13", params.get("searchWord").asString)
        assertEquals(1, params.get("pageIndex").asInt)
    }

    /**
     * The search page for "iPhone 13", with the admin's filter rows for the search tab: one [row], by default the click
     * filter "包邮" (free shipping).
     */
    private fun openWithTheFilterRow(
        row: String = "{\"type\":\"2\",\"title\":\"包邮\",\"queryKey\":\"freeShipping\",\"queryVal\":\"1\"}"
    ): CommoditySearchResultActivity {
        // The filter path answers one filterList group holding the single row, replacing boot's
        // empty list.
        server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[{\"list\":[$row]}]}")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommoditySearchResultActivity::class.java)
            .putExtra("searchKeyword", "iPhone 13")
        return Robolectric.buildActivity(CommoditySearchResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun aTappedFilterAsksTheFirstPageAgainWithItsValue() {
        // The member may search goods; the scenes are fetched as a page's first check does.
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_COMMODITIES_SEARCH\",\"isAstrictConditions\":false}]}"
        )
        // Set by either callback; only the fetch matters here, not whether the scene is granted.
        var fetched = false
        val owner = object : LifecycleOwner {
            // The owner is already resumed when the check starts.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        UserPermissionHelper.checkPermission(owner, "BROWSE_COMMODITIES_SEARCH", object : PermissionResultListener {
            override fun onDenied(deniedData: UserPermissionDeniedVo2) { fetched = true }
            override fun onGranted(grantedData: UserPermissionGrantedVo2) { fetched = true }
        }, null, true)
        // Waits about 5 s at most for either callback.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (fetched) break
            Thread.sleep(50)
        }
        val activity = openWithTheFilterRow()
        var filter: View? = null
        // Waits for the tagged filter view and at least one search, so the first search has gone
        // out before the tap.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            // The bar tags each filter view with its row's queryKey, here freeShipping.
            filter = activity.window.decorView.findViewWithTag<View>("freeShipping")
            if (filter != null && searches.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertNotNull("the filter bar shows no 包邮", filter?.let { StandInNetwork.findText(it, "包邮") })
        val first = JsonParser.parseString(searches.first()).asJsonObject.getAsJsonObject("param")
        // The first search carries no freeShipping key.
        assertEquals(false, first.has("freeShipping"))

        // A finger on 包邮, through the window laid out at a 1080 x 1920 screen.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
        StandInNetwork.tap(activity.window.decorView, filter!!)
        // The bar's changes are debounced for 500 ms before the list asks again.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (searches.size > 1) break
            Thread.sleep(50)
        }

        // Exactly one search follows the tap.
        assertEquals("searches: $searches", 2, searches.size)
        val again = JsonParser.parseString(searches[1]).asJsonObject.getAsJsonObject("param")
        // The row's queryVal "1" is sent under its queryKey, beside the unchanged keyword and page
        // 1.
        assertEquals("1", again.get("freeShipping").asString)
        assertEquals("iPhone 13", again.get("searchWord").asString)
        assertEquals(1, again.get("pageIndex").asInt)
    }

    @Test
    fun aFilterTappedAfterThePageViewIsRebuiltStillAsksTheFirstPageAgain() {
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_COMMODITIES_SEARCH\",\"isAstrictConditions\":false}]}"
        )
        val activity = openWithTheFilterRow()
        // Idling runs what the page posted before its view is torn down.
        shadowOf(Looper.getMainLooper()).idle()
        // The page's view is torn down and built anew, as Android does when a fragment is detached and attached.
        val fragments = activity.supportFragmentManager
        // single fails unless exactly one CommoditySearchResultFragment sits in the manager.
        val page = fragments.fragments.single { it is CommoditySearchResultFragment }
        fragments.beginTransaction().detach(page).commitNow()
        // commitNow runs the detach and the attach synchronously, so the view is destroyed and
        // rebuilt before the loop looks for it.
        fragments.beginTransaction().attach(page).commitNow()
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        var filter: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
            filter = activity.window.decorView.findViewWithTag<View>("freeShipping")
            // Waits for the tag on the rebuilt view and for at least two searches, so the tap
            // comes after those searches.
            if (filter != null && searches.size >= 2) break
            Thread.sleep(50)
        }
        assertNotNull("the rebuilt filter bar shows no 包邮", filter)
        // Counted right before the tap, so only the search the tap causes is compared.
        val before = searches.size
        StandInNetwork.tap(activity.window.decorView, filter!!)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (searches.size > before) break
            Thread.sleep(50)
        }

        // Exactly one search followed the tap.
        assertEquals("searches: $searches", before + 1, searches.size)
        // The last body is the search the tap caused.
        val again = JsonParser.parseString(searches.last()).asJsonObject.getAsJsonObject("param")
        assertEquals("1", again.get("freeShipping").asString)
        assertEquals(1, again.get("pageIndex").asInt)
    }

    @Test
    fun aTappedFilterWithoutAPanelKeepsThePage() {
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_COMMODITIES_SEARCH\",\"isAstrictConditions\":false}]}"
        )
        // A row of type "3", for which the bar makes no panel: 成色 (fineness).
        val activity = openWithTheFilterRow(
            "{\"type\":\"3\",\"title\":\"成色\",\"queryKey\":\"fineness\",\"dataList\":[{\"id\":\"1\",\"name\":\"全新\"}]}")
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        var filter: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
            filter = activity.window.decorView.findViewWithTag<View>("fineness")
            if (filter != null && searches.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertNotNull("the filter bar shows no 成色", filter?.let { StandInNetwork.findText(it, "成色") })
        // The tap on a filter that makes no panel must leave the page open.
        StandInNetwork.tap(activity.window.decorView, filter!!)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(false, activity.isFinishing)
        // The filter's title is still shown after the tap.
        assertNotNull(StandInNetwork.findText(activity.window.decorView, "成色"))
    }

    /** Android starts only the activities its manifest declares: the page that the route opens is one. */
    @Test
    fun theRoutedPageIsDeclaredInTheManifest() {
        val app = RuntimeEnvironment.getApplication()
        // The router is set up with the host's config before the URL is navigated.
        ZZRouterInitializer().execute2(StandInHost.config())
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/goodsSearchResult/jump?searchKeyword=iPhone").navigate(app)
        // The started intent is popped from the application's shadow, and its component is checked
        // below.
        val started = shadowOf(app).nextStartedActivity.component!!

        // getActivityInfo finds the component only if the manifest declares it, and the declared
        // name must be the routed page.
        assertEquals(CommoditySearchResultActivity::class.java.name, app.packageManager.getActivityInfo(started, 0).name)
    }
}
