package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.ZZApplication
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
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The business dashboard (route dashboard) of a signed-in dealer: it asks for the social and
 * business summary first and shows the profile (blank member fields too); once that answers, it asks for each of its cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class MineBusinessTest {

    private val server = StandInServer()
    private val cards = listOf(
        "/queryRecycleOrderRelatedData", "/queryBusinessOrderEvents", "/sjkStoreData",
        "/queryBusinessBannerData", "/queryCommodityOrderRelatedData"
    )

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().putConfig("/bellania/hero_user/queryMySocialAndBusiness", "{\"myProfile\":{\"nickname\":\"老王回收\",\"memberLevel\":\"1\",\"memberStatus\":\"1\"}}")
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theDashboardLoadsItsCardsAfterTheSummary() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/dashboard/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MineBusinessActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MineBusinessActivity::class.java, started).setup().get()
        val log = server.api().log
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            if (cards.all { c -> log.any { it.endsWith(c) } } &&
                StandInNetwork.findText(activity.window.decorView, "老王回收") != null) break
            Thread.sleep(50)
        }

        assertTrue("profile not shown", StandInNetwork.findText(activity.window.decorView, "老王回收") != null)
        val summary = log.indexOfFirst { it.endsWith("/queryMySocialAndBusiness") }
        assertTrue("no summary request: $log", summary >= 0)
        for (card in cards) {
            val at = log.indexOfFirst { it.endsWith(card) }
            assertTrue("$card not after the summary: $log", at > summary)
        }
    }

    /** A profile whose member level and status are blank still shows, through the cards' rebuilds. */
    @Test
    fun aProfileWithBlankMemberFieldsStillShows() {
        val decor = openWithTheSummary("{\"myProfile\":{\"nickname\":\"老王回收\",\"memberLevel\":\"\",\"memberStatus\":\"\"}}", "老王回收").window.decorView

        assertTrue("profile not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "老王回收") != null)
    }

    /** The profile's avatar takes a finger: a tap on the picture opens the dealer's photo. */
    @Test
    fun aTapOnTheProfileAvatarOpensThePhoto() {
        val activity = openWithTheSummary(
            "{\"myProfile\":{\"nickname\":\"老王回收\",\"memberLevel\":\"1\",\"memberStatus\":\"1\",\"profilePhoto\":\"https://pic.example/wang.jpg\"}}", "老王回收")
        val decor = activity.window.decorView

        val avatar = activity.findViewById<android.view.View>(com.ralsavex.zennolio.R.id.user_avatar_icon)
        tap(decor, avatar)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("avatar ${avatar.width}x${avatar.height}",
            "com.ralsavex.zennolio.common.media.activity.MediaPreviewActivity", opened?.component?.className)
    }

    /** A dealer with no peer data yet gets the social block's empty row, whose action opens the peers search. */
    @Test
    fun noPeerDataShowsTheEmptyRowWithItsAction() {
        val prompt = "还没同行人脉怎么谈生意？快去拓展同行圈子吧！"
        val activity = openWithTheSummary(
            "{\"myProfile\":{\"nickname\":\"老王回收\",\"memberLevel\":\"1\",\"memberStatus\":\"1\"},\"mySocial\":{\"briefList\":[{\"title\":\"看过我的同行\",\"total\":\"0\"}]}}", prompt)

        val row = StandInNetwork.findText(activity.window.decorView, prompt)
        assertTrue("empty row not shown: ${StandInNetwork.texts(activity.window.decorView)}", row != null)
        tap(activity.window.decorView, (row!!.parent as android.view.View).findViewById(com.ralsavex.zennolio.R.id.empty_action))
        assertEquals("com.ralsavex.zennolio.business.main.activity.MainActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Peer data folds under 点击展开: the tap lists each count as a row, and a row opens its page. */
    @Test
    fun peerDataExpandsIntoRowsThatOpenTheirPages() {
        server.api().putConfig("/bellania/hero_user/queryMySocialAndBusiness",
            "{\"myProfile\":{\"nickname\":\"老王回收\",\"memberLevel\":\"1\",\"memberStatus\":\"1\"},\"mySocial\":{\"briefList\":[{\"title\":\"看过我的同行\",\"total\":\"3\",\"jumpUrl\":\"zzheroclub://jump/core/setting/jump\"}]}}")
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/dashboard/jump").navigate(app)
        val activity = Robolectric.buildActivity(MineBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val decor = activity.window.decorView
        fun settle(done: () -> Boolean) {
            for (attempt in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) break
                Thread.sleep(50)
            }
        }
        settle { StandInNetwork.findText(decor, "点击展开") != null && cardsAnswered(activity) }
        tap(decor, StandInNetwork.findText(decor, "点击展开")!!)
        settle { StandInNetwork.findText(decor, "看过我的同行") != null }

        val row = StandInNetwork.findText(decor, "看过我的同行")
        assertTrue("rows not listed: ${StandInNetwork.texts(decor)}", row != null)
        tap(decor, row!!)
        assertEquals(MineSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The dashboard opened by its route on [summary], once [shown] is on it and each card has answered. */
    private fun openWithTheSummary(summary: String, shown: String): MineBusinessActivity {
        server.api().putConfig("/bellania/hero_user/queryMySocialAndBusiness", summary)
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/dashboard/jump").navigate(app)
        val activity = Robolectric.buildActivity(MineBusinessActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            if (StandInNetwork.findText(activity.window.decorView, shown) != null && cardsAnswered(activity)) break
            Thread.sleep(50)
        }
        return activity
    }

    /**
     * Each card's answer has reached the page. The cards' answers, landing after the summary's, rebind the list, and a
     * tap in between finds its row replaced: it does nothing, or (点击展开, whose row reads its position, -1 then) the
     * page throws.
     */
    private fun cardsAnswered(activity: MineBusinessActivity): Boolean {
        val model = androidx.lifecycle.ViewModelProvider(activity)[com.ralsavex.zennolio.business.workspace.dashboard.DashboardViewModel::class.java]
        return listOf(model.recycleOrderRelatedData, model.orderEventData, model.sJKVoData, model.commodityVoData, model.bannerVoData)
            .all { it.value != null }
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private fun tap(window: android.view.View, target: android.view.View) {
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        window.measure(exactly(1080), exactly(1920))
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
