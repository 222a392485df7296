/*
 * Drives MainActivity's leads-grab tab under Robolectric against a local server. boot signs in and
 * boots pages, routes and permissions. It grants the enter-group scene and answers the group and
 * lead list endpoints, recording each request body. Tests reach the tab by a route, build the
 * started MainActivity and wait until a known text appears, laying the window out each round;
 * openChatGroups and openGrabbedPool wrap this and return the activity. Taps go through tap.
 * Started activities are read from the activity's shadow after earlier ones are cleared.
 * Top-picture tests serve PNGs built by picture and wait for them with shown.
 */
package com.ralsavex.zennolio.business.leads

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.leads.fragment.LeadsChatGroupFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsFragment
import com.ralsavex.zennolio.business.leads.fragment.LeadsPoolFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.fragment.MainContentFragment
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The leads-grab tab; route leadsChatGroup opens it on the leads chat groups page, which asks
 * for the groups (page 1) and lists them; the tab's refresh button reloads the page shown. Route
 * leadsPool with a pageType opens the tab on the leads pool at that status, whose list asks for the
 * leads of that status and shows them. Tapping a group the dealer has joined opens its chat once the
 * enter-group scene is granted.
 */
@RunWith(RobolectricTestRunner::class)
class LeadsGrabTest {

    /**
     * Started in boot and stopped in stop; each test configures its server's api.
     */
    private val net = StandInNetwork()
    /**
     * Bodies of group-list requests, kept in a copy-on-write list so the server handler's
     * additions and the test's reads don't conflict.
     */
    private val asked = CopyOnWriteArrayList<String>()
    /**
     * Bodies of leads-list requests, filled the same way by the leads handler.
     */
    private val leadsAsked = CopyOnWriteArrayList<String>()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        UserPermissionBoot().execute2(config)
        UserPermissionHelper.reset()
        Session.signIn()
        // Grants MARKET_ENTER_GROUP without conditions, the scene a joined group's tap needs
        // before its chat opens.
        net.server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"MARKET_ENTER_GROUP\",\"isAstrictConditions\":false}],\"notUseScene\":[]}"
        )
        net.server.api().on("/bellania/hero_message/getHomePageTradeGroupList") { exchange, _ ->
            asked.add(exchange.bodyText())
            // One group with currUidApplyState 1 and a chat route as actionUrl;
            // aJoinedGroupOpensItsChat expects that exact URL as the started intent's data.
            JsonParser.parseString(
                "{\"data\":[{\"imGroupChatId\":\"g-8\",\"imGroupChatTitle\":\"华东手机回收群\",\"imGroupChatUidNum\":\"120\"," +
                    "\"currUidApplyState\":\"1\",\"actionUrl\":\"zzheroclub://jump/core/chat/jump?groupId=g-8\"}],\"hasNext\":false}"
            )
        }
        net.server.api().on("/bellania/hero_social_interaction/getClueHallListInfo") { exchange, _ ->
            leadsAsked.add(exchange.bodyText())
            // One lead whose address 杭州 is the text tests wait on to know the pool has loaded.
            JsonParser.parseString(
                "{\"data\":[{\"clueId\":\"c-31\",\"contentTitle\":\"iPhone 15 Pro 256G\",\"address\":\"杭州\"}],\"hasNext\":false}"
            )
        }
    }

    @After
    fun stop() {
        net.stop()
        Session.signOut()
    }

    private fun openChatGroups(): Pair<MainActivity, LeadsGrabFragment> {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/leadsChatGroup/jump").navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        net.await("the groups listed") {
            // Raw sizes measure with the UNSPECIFIED mode. layout then sets the 1080 x 1920
            // bounds, so the list creates rows that findText can see.
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, "华东手机回收群") != null
        }
        // The tab fragment sits inside MainContentFragment at content_container; single() fails if
        // the tab is absent or appears twice.
        val content = activity.supportFragmentManager.findFragmentById(R.id.content_container) as MainContentFragment
        return activity to content.childFragmentManager.fragments.filterIsInstance<LeadsGrabFragment>().single()
    }

    @Test
    fun theChatGroupRouteOpensTheTabOnTheGroupsAndListsThem() {
        val tab = openChatGroups().second

        assertEquals(LeadsGrabFragment.TabIndex.LEADS_CHAT_GROUP.ordinal,
            tab.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem)
        // The chat-group page must also be resumed, not merely created behind another page.
        assertTrue(tab.childFragmentManager.fragments.any { it is LeadsChatGroupFragment && it.isResumed })
        // Requests carrying operateType are left out; the page's own list request is the one
        // without it.
        val listAsk = asked.map { JsonParser.parseString(it).asJsonObject.getAsJsonObject("param") }
            .firstOrNull { !it.has("operateType") }
        assertNotNull("no group list request: $asked", listAsk)
        // Page 1 with 20 rows is the first page the list asks for.
        assertEquals(1, listAsk!!.get("pageNum").asInt)
        assertEquals(20, listAsk.get("pageSize").asInt)
    }

    @Test
    fun theRefreshButtonReloadsTheGroupsShown() {
        val tab = openChatGroups().second
        // Drops the requests made while opening, so only those sent after the tap count.
        asked.clear()

        tap(tab.requireActivity(), tab.getRefreshView()!!)
        // The string check only waits; the parsed check below picks out the list request.
        net.await("the groups asked again") { asked.any { !it.contains("operateType") } }

        val again = asked.map { JsonParser.parseString(it).asJsonObject.getAsJsonObject("param") }.first { !it.has("operateType") }
        // A refresh asks for page 1 again rather than the next page.
        assertEquals(1, again.get("pageNum").asInt)
    }

    @Test
    fun thePoolRouteOpensTheTabOnTheGrabbedLeadsAndListsThem() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/leadsPool/jump?pageType=grabbed").navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        net.await("the grabbed leads listed") {
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, "杭州") != null
        }

        val content = activity.supportFragmentManager.findFragmentById(R.id.content_container) as MainContentFragment
        val tab = content.childFragmentManager.fragments.filterIsInstance<LeadsGrabFragment>().single()
        assertEquals(LeadsGrabFragment.TabIndex.LEADS_POOL.ordinal,
            tab.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem)
        // The pool fragment is a grandchild: a child of one of the tab's child fragments.
        val pool = tab.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<LeadsPoolFragment>().single()
        assertEquals(LeadsPoolFragment.TabIndex.GRABBED.ordinal,
            pool.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem)
        // The pool's current page must be a LeadsFragment and resumed, so the grabbed list is the
        // one live on screen.
        assertTrue((pool.getCurrentItem() as LeadsFragment).isResumed)
        val ask = leadsAsked.map { JsonParser.parseString(it).asJsonObject.getAsJsonObject("param") }
            .firstOrNull { it.get("cluePageState")?.asString == "2" }
        assertNotNull("no grabbed leads request: $leadsAsked", ask)
        assertEquals(1, ask!!.get("pageNum").asInt)
    }

    @Test
    fun aJoinedGroupOpensItsChat() {
        // The launch fetches the dealer's scene permissions (LaunchActivity, MainActivity).
        UserPermissionHelper.fetchPermissionConfig()
        val activity = openChatGroups().first
        // Waits for the authority answer, then idles so its result is applied before the tap.
        net.await("the scenes fetched") { net.server.api().log.any { it.endsWith("/getAuthority") } }
        shadowOf(Looper.getMainLooper()).idle()
        // Drops MainActivity's earlier starts, so nextStartedActivity is the chat opened by the
        // tap.
        shadowOf(activity).clearNextStartedActivities()

        tap(activity, row(activity, "华东手机回收群"))
        val chat = shadowOf(activity).nextStartedActivity
        assertNotNull("no chat opened", chat)
        // The chat is started with the group's actionUrl as its data, unchanged.
        assertEquals("zzheroclub://jump/core/chat/jump?groupId=g-8", chat!!.dataString)
    }

    /** The tab's top shows the deal volume (counted up to it) and the newest real deal, which opens its detail once granted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTopShowsTheDealVolumeAndTheRealDealRecord() {
        // A 30 x 10 front picture, served at the path that topFrontBanner points to.
        net.server.api().putFile("/fg.png", picture(30, 10))
        // isShowCount true with count 12345; the view must show it grouped as 12,345.
        net.server.api().putConfig("/bellania/hero_social_interaction/getClueHallCountInfo",
            "{\"isShowCount\":true,\"count\":\"12345\",\"realDealTitle\":\"张老板刚刚成交 iPhone 15\"," +
                "\"realDealDetailJumpUrl\":\"zzheroclub://jump/core/chat/jump?groupId=deal\"}")
        net.server.api().putConfig("/bellania/hero_social_interaction/getClueHallTopInfo",
            "{\"topFrontBanner\":\"http://img.example/fg.png\",\"topFrontBannerJumpUrl\":\"zzheroclub://jump/core/chat/jump?groupId=banner\"}")
        net.server.api().putConfig("/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"ORDER_GRAB_REAL_DEAL_RECORD\",\"isAstrictConditions\":false}],\"notUseScene\":[]}")
        // Fetched before the activity opens, as a launch would, so ORDER_GRAB_REAL_DEAL_RECORD is
        // granted when the deal record is tapped.
        UserPermissionHelper.fetchPermissionConfig()
        val activity = openChatGroups().first
        net.await("the deal shown") { StandInNetwork.findText(activity.window.decorView, "张老板刚刚成交 iPhone 15") != null }
        net.await("the scenes fetched") { net.server.api().log.any { it.endsWith("/getAuthority") } }
        // Advances the main looper's clock 3 s, so the count-up reaches its final value before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))

        assertEquals("12,345", activity.findViewById<android.widget.TextView>(R.id.tv_deal_volume).text.toString())
        shadowOf(activity).clearNextStartedActivities()
        // The shadow was cleared just before, so any start comes from this tap.
        tap(activity, activity.findViewById(R.id.layout_deal_record))
        var record: Intent? = null
        net.await("the deal detail opened") { record = shadowOf(activity).nextStartedActivity; record != null }
        // The chat route's groupId query value arrives as an extra: deal, from the deal record's
        // URL.
        assertEquals("deal", record!!.getStringExtra("groupId"))
        assertEquals("2", record!!.getStringExtra("higerfrom"))
        // The front picture takes the tap only once loaded and laid out; its link carries groupId
        // banner.
        val front = shown(activity, R.id.img_fg)
        tap(activity, front)
        assertEquals("banner", shadowOf(activity).nextStartedActivity?.getStringExtra("groupId"))
    }

    /** Where the front picture has no link, a finger on the back picture behind it opens the back's link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerOnTheBackPictureOpensItsLinkWhereTheFrontHasNone() {
        // Back 40 x 20 and front 30 x 10; only the back has a link.
        net.server.api().putFile("/bg.png", picture(40, 20))
        net.server.api().putFile("/fg.png", picture(30, 10))
        net.server.api().putConfig("/bellania/hero_social_interaction/getClueHallTopInfo",
            "{\"topBanner\":\"http://img.example/bg.png\",\"topBannerJumpUrl\":\"zzheroclub://jump/core/chat/jump?groupId=back\"," +
                "\"topFrontBanner\":\"http://img.example/fg.png\"}")
        val activity = openChatGroups().first
        // Waits for the front to load first, so it is in place over the back when the tap lands.
        shown(activity, R.id.img_fg)
        val back = shown(activity, R.id.img_bg)
        shadowOf(activity).clearNextStartedActivities()

        // The back picture's centre lies under the front picture, which has no link.
        tap(activity, back)
        assertEquals("back", shadowOf(activity).nextStartedActivity?.getStringExtra("groupId"))
    }

    /** A PNG of [width] x [height] that the stand-in serves as a top picture. */
    private fun picture(width: Int, height: Int): ByteArray {
        // Builds a grey ARGB_8888 bitmap and compresses it to PNG at quality 100 into memory.
        val out = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(android.graphics.Color.GRAY) }
            .compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** The top picture [id] once loaded, the window laid out at the screen's size with the picture at its height. */
    private fun shown(activity: MainActivity, id: Int): ImageView {
        val view = activity.findViewById<ImageView>(id)
        val screen = activity.resources.displayMetrics
        net.await("the picture ${activity.resources.getResourceEntryName(id)}") {
            // Advances 20 ms of main-looper time per round, so image-loading callbacks and pending
            // layout work run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The window's frame: the whole screen, as the next frame lays it out.
            activity.window.decorView.let {
                it.measure(android.view.View.MeasureSpec.makeMeasureSpec(screen.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(screen.heightPixels, android.view.View.MeasureSpec.EXACTLY))
                it.layout(0, 0, screen.widthPixels, screen.heightPixels)
            }
            // Done only when a drawable is set and layout has given the view a height; either
            // alone can be true before the picture shows.
            view.drawable != null && view.height > 0
        }
        return view
    }

    /** A finger on a lead card's label (屏幕完好) opens the lead, as a finger on the card does. */
    @Test
    fun aFingerOnALeadLabelOpensTheLead() {
        // Replaces boot's leads handler. This lead has a label and a detailUrl, and the request
        // isn't recorded.
        net.server.api().on("/bellania/hero_social_interaction/getClueHallListInfo") { _, _ ->
            JsonParser.parseString("{\"data\":[{\"clueId\":\"c-31\",\"contentTitle\":\"iPhone 15 Pro 256G\",\"machineConditionLabel\":[\"屏幕完好\"]," +
                "\"detailUrl\":\"zzheroclub://jump/core/saleClueDetail/jump?clueId=c-31\"}],\"hasNext\":false}")
        }
        val activity = openGrabbedPool("屏幕完好")

        // The label's own view is tapped, not the card, so a label that kept the touch to itself
        // would start nothing.
        tap(activity, StandInNetwork.findText(activity.window.decorView, "屏幕完好")!!)
        val lead = shadowOf(activity).nextStartedActivity
        assertEquals("com.ralsavex.zennolio.business.selling.SellingDetailActivity", lead?.component?.className)
        // The detailUrl's clueId c-31 must arrive as an extra.
        assertEquals("c-31", lead!!.getStringExtra("clueId"))
    }

    /** An empty first page of the pool counts no leads: no "已为你筛选…条" header over the empty list. */
    @Test
    fun anEmptyPoolCountsNoLeads() {
        // Empty data with totalCount 0; still recorded, so the test can wait for the request.
        net.server.api().on("/bellania/hero_social_interaction/getClueHallListInfo") { exchange, _ ->
            leadsAsked.add(exchange.bodyText())
            JsonParser.parseString("{\"data\":[],\"hasNext\":false,\"totalCount\":0}")
        }
        // Waits on 我的, a text this page shows even with no leads.
        val activity = openGrabbedPool("我的")
        net.await("the leads asked") { leadsAsked.isNotEmpty() }
        // Ten more rounds of idle, 50 ms sleep and layout give the answer time to render a header,
        // since the assertion checks for absence.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
        }

        val texts = StandInNetwork.texts(activity.window.decorView)
        assertTrue("count shown: $texts", texts.none { it.contains("已为你筛选") })
    }

    /** The pool's search icon opens the common search for the status shown, whose result is the leads search. */
    @Test
    fun thePoolsSearchIconOpensTheLeadsSearch() {
        val activity = openGrabbedPool("杭州")

        tap(activity, activity.findViewById(R.id.layout_search))
        val search = shadowOf(activity).nextStartedActivity
        assertEquals("com.ralsavex.zennolio.business.search.activity.CommonSearchActivity", search?.component?.className)
        // The search page type must be LeadsPageType.GRABBED, the status the pool was opened on.
        assertEquals(com.ralsavex.zennolio.business.base.config.LeadsPageType.GRABBED, search!!.getSerializableExtra("searchPageType"))
    }

    /** The grabbed leads pool on the main screen, once [text] shows on its 1080 x 1920 window. */
    private fun openGrabbedPool(text: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/leadsPool/jump?pageType=grabbed").navigate(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        net.await("$text shown") {
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, text) != null
        }
        // Drops starts made while opening, so the caller's next read is the one its tap caused.
        shadowOf(activity).clearNextStartedActivities()
        return activity
    }

    /** A finger at the centre of [view] through the activity's window laid out on a 1080 x 1920 screen; the click it posts runs. */
    private fun tap(activity: android.app.Activity, view: android.view.View) {
        StandInNetwork.tap(activity.window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(activity: MainActivity, title: String): android.view.View {
        var view: android.view.View = StandInNetwork.findText(activity.window.decorView, title)
            ?: throw AssertionError("$title not shown: ${StandInNetwork.texts(activity.window.decorView)}")
        // Climbs from the title's view to the row, the ancestor whose parent is the RecyclerView;
        // the title must lie inside a RecyclerView row.
        while (view.parent !is androidx.recyclerview.widget.RecyclerView) view = view.parent as android.view.View
        return view
    }
}
