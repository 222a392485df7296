/*
 * Opens CommodityListActivity for a signed-in session against a StandInServer whose
 * imSearchCommodity path returns one commodity. It checks that tapping the row's send action
 * finishes the page with that commodity as its result. A second test resolves the route and checks
 * that the manifest declares the page. The third replaces the handler with one that tags every
 * goods by the refresh and page it answers and holds the first load-more. It then drives the list
 * with dragged touch sequences so that a pull-to-refresh overtakes that late answer. find walks
 * the view tree for an exact text.
 */
package com.ralsavex.zennolio.business.commodity.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ZZNetworkManager
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.commodity.adapter.CommodityListAdapter
import com.ralsavex.zennolio.business.mine.vo.MineGoodsItemVo
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout
import org.junit.After
import org.junit.Assert.assertEquals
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
import testsupport.Session
import testsupport.StandInHost
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The commodity list a chat opens (route iMCommodityList) for a signed-in dealer: the owner's
 * goods are listed and "send" hands the chosen one back to the chat.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class CommodityListTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        testsupport.PageBoot.boot(StandInHost.start(server))
        // The page is opened for a signed-in dealer; stop signs out after the server stops.
        Session.signIn()
        server.api().putConfig(
            "/bellania/hero_social_interaction/imSearchCommodity",
            "{\"data\":[{\"commodityId\":\"c-77\",\"commodityTitle\":\"二手机\",\"commodityPriceStr\":\"¥880\"}]," +
                "\"pageNum\":1,\"pageSize\":20,\"totalCount\":1,\"totalPage\":1,\"hasNext\":false}"
        )
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun sendingAListedCommodityHandsItBackToTheChat() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommodityListActivity::class.java)
            .putExtra("sourceType", "2").putExtra("sourceData", "uid-9")
        val activity = Robolectric.buildActivity(CommodityListActivity::class.java, intent).setup().get()
        var price: View? = null
        // Up to 100 rounds of idling, layout and a 50 ms sleep while waiting for the price text to
        // appear.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Raw sizes passed as measure specs carry no mode bits and read as UNSPECIFIED; the
            // tap below lays the window out again with EXACTLY specs.
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            price = find(activity.window.decorView, "¥880")
            if (price != null) break
            Thread.sleep(50)
        }
        var row: View = price ?: throw AssertionError("commodity not listed")
        // Climbs to the RecyclerView's direct child, the whole row, so 发送 is looked up within that
        // row only.
        while (row.parent !is RecyclerView) row = row.parent as View

        // A finger on the row's 发送, through the window laid out at a 1080 x 1920 screen.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
        val send = testsupport.StandInNetwork.findText(row, "发送") ?: throw AssertionError("the row shows no 发送")
        testsupport.StandInNetwork.tap(activity.window.decorView, send)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The commodity extra holds the item as JSON text and is checked here only for its
        // commodityId.
        assertTrue(shadowOf(activity).resultIntent.getStringExtra("commodity")!!.contains("\"commodityId\":\"c-77\""))
        assertTrue(activity.isFinishing)
        assertTrue(server.api().log.any { it.endsWith("/imSearchCommodity") })
    }

    @Test
    fun theRouteOpensAPageThatTheManifestDeclares() {
        val app = RuntimeEnvironment.getApplication()
        // The router is set up with the host's config before the URL is navigated.
        ZZRouterInitializer().execute2(StandInHost.config())
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/iMCommodityList/jump?sourceType=2&sourceData=uid-9").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(CommodityListActivity::class.java.name, started.component!!.className)
        // Android starts only an activity that the manifest declares (else ActivityNotFoundException).
        assertEquals(CommodityListActivity::class.java.name, app.packageManager.getActivityInfo(started.component!!, 0).name)
    }

    @Test
    fun aLoadMoreAnsweredAfterAPullToRefreshLeavesOnlyTheRefreshedFirstPageAndTheNextLoadMoreAsksPageTwo() {
        // Each answer holds 20 goods named by the refresh they follow and their page; the first load-more's answer is held.
        val asked = CopyOnWriteArrayList<Int>()
        // Released by the test only after the refreshed first page is listed.
        val held = CountDownLatch(1)
        server.api().on("/bellania/hero_social_interaction/imSearchCommodity") { exchange, _ ->
            val page = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("pageIndex").asInt
            // The page number is read from param.pageIndex in the request body.
            asked.add(page)
            // Counts the page-1 requests so far: the first load is r1p1, the first load-more r1p2,
            // the refresh r2p1 and the next load-more r2p2.
            val tag = "r${asked.count { it == 1 }}p$page"
            // Only the first load-more, when the asked pages are exactly [1, 2], blocks its server
            // thread, for up to 10 s until the test releases it.
            if (asked == listOf(1, 2)) held.await(10, TimeUnit.SECONDS)
            // Every answer holds 20 goods with hasNext true out of 5 pages, so the list always
            // offers another page.
            JsonParser.parseString("{\"data\":[" + (1..20).joinToString(",") { "{\"commodityId\":\"$tag-$it\",\"commodityPriceStr\":\"¥$it\"}" } +
                "],\"pageNum\":$page,\"pageSize\":20,\"totalCount\":100,\"totalPage\":5,\"hasNext\":true}")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CommodityListActivity::class.java).putExtra("sourceType", "2").putExtra("sourceData", "uid-9")
        val activity = Robolectric.buildActivity(CommodityListActivity::class.java, intent).setup().get()
        val decor = activity.window.decorView
        // Reads the ids straight from the adapter's data, which also holds rows that are not laid
        // out on screen.
        val listed = { (activity.findViewById<RecyclerView>(R.id.rv_content).adapter as CommodityListAdapter).data.map { (it as MineGoodsItemVo).commodityId } }
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // Up to 100 rounds of idling, exact layout and the check, sleeping 50 ms only when the
        // check fails; firstOrNull yields null after the last round, which throws with the pages
        // asked and the ids listed.
        val until = { what: String, done: () -> Boolean ->
            (0 until 100).firstOrNull {
                shadowOf(Looper.getMainLooper()).idle()
                decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
                done() || run { Thread.sleep(50); false }
            } ?: throw AssertionError("timed out waiting for $what; asked pages $asked, listed ${listed()}")
        }
        // A finger dragged along the middle of the screen from one height to another, in 30 moves.
        val drag = { from: Int, to: Int ->
            val down = SystemClock.uptimeMillis()
            val moves = listOf(MotionEvent.ACTION_DOWN to from) + (1..30).map { MotionEvent.ACTION_MOVE to from + (to - from) * it / 30 } + listOf(MotionEvent.ACTION_UP to to)
            moves.forEachIndexed { i, (action, y) -> MotionEvent.obtain(down, down + 16L * i, action, 540f, y.toFloat(), 0).let { decor.dispatchTouchEvent(it); it.recycle() } }
        }
        until("the first page") { listed().size == 20 }
        // Each drag sends 32 events 16 ms apart at x = 540: drag(1700, 200) goes down at 1700,
        // moves 50 px at a time (1650, 1600 … 200) and lifts at 200; it repeats until the
        // load-more for page 2 has been asked, and that answer is now held.
        until("the load-more at the list's end") { drag(1700, 200); asked.size == 2 }
        // Dragged down until the list is at its top and the pull starts a refresh (the header then spins).
        val pull = activity.findViewById<PtrFrameLayout>(R.id.ptr_frame_layout)
        // A drag is made only while no refresh has been asked and the header is not already
        // refreshing, so the pull is not repeated once it has started.
        until("the pull to refresh at the list's top") { if (asked.size < 3 && !pull.isRefreshing) drag(300, 1700); asked.size == 3 }
        // The refresh's answer replaces the list with the r2p1 goods while the load-more is still
        // held.
        until("the refreshed first page") { listed() == (1..20).map { "r2p1-$it" } }
        // The load-more's answer arrives now, after the refresh's.
        held.countDown()
        // No running OkHttp call means the held page-2 answer has been delivered; the idle then
        // runs whatever it posted.
        until("the held answer") { ZZNetworkManager.getOkHttpClient()!!.dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        // The late r1p2 answer must not be appended to the refreshed list.
        assertEquals((1..20).map { "r2p1-$it" }, listed())
        until("the next load-more") { drag(1700, 200); asked.size == 4 }
        // After the refresh, the next load-more asks for page 2 again, not page 3.
        assertEquals(listOf(1, 2, 1, 2), asked)
    }

    private fun find(view: View, text: String): View? {
        // Matches only the whole text, searching depth first and returning the first match in
        // child order.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), text)?.let { return it }
            }
        }
        return null
    }
}
