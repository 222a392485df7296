package com.ralsavex.zennolio.business.findpeer

import android.content.Intent
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.android.material.tabs.TabLayout
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.findpeer.fragment.FindPeerFragment
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.fragment.MainContentFragment
import com.ralsavex.zennolio.business.peers.fragment.PeersFragment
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
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.time.Duration

/**
 * The home tab (HomePageFragment with HomePageViewPagerAdapter) holds the find-peer, market and
 * peer-circle pages under their tab titles; a route naming a sub-tab (mainPage?tabId=1, the peer
 * circle) opens the home tab on that page.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private val net = StandInNetwork()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        // The router must be set up before open builds a bus from a route string.
        ZZRouterInitializer().execute2(config)
        // The market page's filter rows, as its admin stored them.
        net.server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
    }

    @After
    fun stop() {
        net.stop()
    }

    /**
     * single() throws when there is no HomePageFragment among the content fragment's children, or
     * more than one, so a test fails here if the home tab was not added.
     */
    private fun home(activity: MainActivity): HomePageFragment {
        val content = activity.supportFragmentManager.findFragmentById(R.id.content_container) as MainContentFragment
        return content.childFragmentManager.fragments.filterIsInstance<HomePageFragment>().single()
    }

    /**
     * Navigating from the application context only records the start on the application's shadow;
     * nextStartedActivity then takes that intent, or null if the route started nothing.
     */
    private fun open(url: String): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString(url).navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        // setup() runs create, start, resume and visible, so the fragments are attached before the
        // looper is idled.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // idleFor moves the main looper's clock on by one second and runs the posts due by then;
        // the idle() after layout runs what the layout pass posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Plain ints used as measure specs carry mode UNSPECIFIED, with sizes 1080 and 1920; the
        // window is not laid out on its own, so the pager and tab strip get sizes here.
        activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun theHomeTabShowsItsThreePagesAndStartsOnFindPeer() {
        val home = home(open("zzheroclub://jump/core/homePage/jump"))
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)

        // The titles are compared as an ordered list, so adding, removing or reordering a tab
        // breaks this check.
        assertEquals(listOf("找同行", "自由市场", "同行圈"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, home.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem)
        // The find-peer fragment must be resumed, not only created.
        assertTrue(home.childFragmentManager.fragments.any { it is FindPeerFragment && it.isResumed })
    }

    @Test
    fun aRouteToThePeerCircleOpensThatPage() {
        // The expected pager index is TabIndex.PEERS.ordinal, so the check follows that enum's
        // order rather than a fixed number.
        val home = home(open("zzheroclub://jump/core/mainPage/jump?tabId=1"))

        assertEquals(HomePageFragment.TabIndex.PEERS.ordinal, home.requireView().findViewById<ViewPager2>(R.id.vp_content).currentItem)
        assertTrue(home.childFragmentManager.fragments.any { it is PeersFragment && it.isResumed })
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The selected tab's title is checked as well, so the pager and the tab strip must agree.
        assertEquals("同行圈", tabs.getTabAt(tabs.selectedTabPosition)!!.text.toString())
    }

    /** A card's description that the server sends with full-width spaces at its ends shows without them. */
    @Test
    fun aPeerCardShowsItsDescriptionWithoutFullWidthPadding() {
        // This reply is stored before open, so the first recommendation request gets it; the
        // description has a U+3000 ideographic space at each end.
        net.server.api().putConfig("/bellania/hero_recommend/recommendPerson",
            "{\"list\":[{\"contentType\":1,\"uid\":\"7\",\"nickName\":\"老李回收\",\"desc\":\"\u3000回收二手手机\u3000\"}]}")

        val decor = open("zzheroclub://jump/core/homePage/jump").window.decorView
        // Each pass lays the window out again before searching, because the reply is bound later;
        // the name showing means the card is bound before the description is checked.
        net.await("the card shown") {
            decor.measure(1080, 1920); decor.layout(0, 0, 1080, 1920)
            StandInNetwork.findText(decor, "老李回收") != null
        }

        assertTrue(StandInNetwork.texts(decor).toString(), StandInNetwork.findText(decor, "回收二手手机") != null)
    }

    /** The quotation filter loads the first category's first sub-category and its first brand, and shows that brand's quoting dealers. */
    @Test
    fun theQuotationFilterWalksDownToTheFirstBrandsQuotes() {
        // The category tree is served three levels deep, keyed by the id in the query: 0 gives 1,
        // 1 gives 11, and 11 gives 111, the leaf the quotes are asked for with levelId=111.
        val categories = "/bellania/hero_social_interaction/getChildCategoryId?categoryId="
        net.server.api().putConfig(categories + "0", "[{\"categoryId\":\"1\",\"categoryName\":\"手机\",\"categoryLevel\":\"1\"}]")
        net.server.api().putConfig(categories + "1", "[{\"categoryId\":\"11\",\"categoryName\":\"苹果\",\"parentId\":\"1\"}]")
        net.server.api().putConfig(categories + "11", "[{\"categoryId\":\"111\",\"categoryName\":\"iPhone 15\",\"parentId\":\"11\"}]")
        net.server.api().putConfig("/bellania/hero_social_interaction/querySellRankQuoteListV2?levelId=111",
            "[{\"uid\":\"7\",\"nickName\":\"老李回收\",\"dealNumber\":\"3\"}]")

        val activity = open("zzheroclub://jump/core/homePage/jump")
        val decor = activity.window.decorView
        net.await("the quotes shown") {
            decor.measure(1080, 1920); decor.layout(0, 0, 1080, 1920)
            StandInNetwork.findText(decor, "老李回收") != null
        }

        // Every level's name and the count text built from dealNumber 3 must be on screen; the
        // message names the missing text and lists all texts shown.
        for (text in listOf("手机", "苹果", "iPhone 15", "交易过3次")) {
            assertTrue("$text not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, text) != null)
        }
    }
}
