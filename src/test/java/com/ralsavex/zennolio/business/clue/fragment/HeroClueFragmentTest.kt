/*
 * Hosts HeroClueFragment in a bare AppCompatActivity and checks what it shows against a
 * StandInServer that boot configures with a clue-type-2 home page and two order cards. The home
 * page has a publish button and two tiles, and only the first card offers "no more reminders".
 * open adds the fragment and records each host controller in opened, so stop can tear the hosts
 * down before the server stops and the session signs out. settle repeatedly idles the main looper
 * and lays the window out at 1080 x 1920 until a condition holds, because answers arrive from
 * network threads. The refresh test swaps the home handler for a refusal and resumes the host to
 * force a second request.
 */
package com.ralsavex.zennolio.business.clue.fragment

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.network.ZZNetworkManager
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import standin.server.StandInApi
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The clue tab's "sell goods" home (HeroClueFragment with its single page HeroSellingGoodsFragment)
 * asks for the home page of clue type 2 and shows the publish shortcut tiles the admin set and the
 * dealer's newest order in progress as the quick-access card; "no more reminders" on that card
 * ignores the order: the card hides, and the page shows the next order in progress from then on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class HeroClueFragmentTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        // The session is signed in after the host boots, and both stay in place until stop signs
        // out.
        PageBoot.boot(StandInHost.start(server))
        Session.signIn()
        server.api().putConfig(
            "/bellania/hero_social_interaction/getClueHomePageInfo?clueType=2",
            "{\"publishBtnTextV2\":\"立即卖货\",\"publishJumpUrlV2\":\"zzheroclub://jump/core/publish/jump\"," +
                "\"businessState\":\"1\",\"kingKongListV2\":[" +
                "{\"id\":\"k1\",\"name\":\"回收手机\",\"imgUrl\":\"\",\"jumpUrl\":\"zzheroclub://jump/core/web/jump?url=a\"}," +
                "{\"id\":\"k2\",\"name\":\"回收平板\",\"imgUrl\":\"\",\"jumpUrl\":\"zzheroclub://jump/core/web/jump?url=b\"}]}"
        )
        // Only the first card, c-81, carries showNoMoreReminder; c-80 has no clue state and is the
        // card expected to take its place.
        server.api().putConfig(
            StandInApi.CLUE_CARDS,
            "[{\"clueId\":\"c-81\",\"type\":\"2\",\"clueState\":\"报价中\",\"title\":\"iPhone 13 128G 待出货\"," +
                "\"buttonTitle\":\"看报价\",\"showNoMoreReminder\":true}," +
                "{\"clueId\":\"c-80\",\"type\":\"2\",\"title\":\"华为 P60 待出货\",\"buttonTitle\":\"看报价\"}]"
        )
    }

    @After
    fun stop() {
        // Every host still in opened is paused, stopped and destroyed before the server stops.
        opened.forEach { it.pause().stop().destroy() }
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Holds the controllers in the order they were opened; a test that closes one itself removes
     * it from here first.
     */
    private val opened = ArrayList<ActivityController<AppCompatActivity>>()

    /** The clue tab's page in a host screen, as the main screen adds it. */
    private fun open(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        opened.add(controller)
        // commitNow adds the fragment synchronously, so its views exist when open returns.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HeroClueFragment()).commitNow()
        return controller.get()
    }

    private fun settle(activity: AppCompatActivity, done: () -> Boolean) {
        val decor = activity.window.decorView
        // About 5 s at most; settle returns quietly on timeout and leaves the failure to the
        // caller's assertions.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theSellHomeShowsTheAdminsPublishTilesAndTheNewestOrderInProgress() {
        val activity = open()
        val decor = activity.window.decorView
        // Waits for both a tile and the card, since they come from separate requests.
        settle(activity) {
            StandInNetwork.findText(decor, "回收平板") != null && StandInNetwork.findText(decor, "iPhone 13 128G 待出货") != null
        }

        // The collected texts feed only the failure messages.
        val texts = StandInNetwork.texts(decor)
        assertNotNull("tiles not shown: $texts; requests ${server.api().log}", StandInNetwork.findText(decor, "回收手机"))
        assertNotNull(StandInNetwork.findText(decor, "回收平板"))
        assertNotNull(StandInNetwork.findText(decor, "立即卖货"))
        assertNotNull("order card not shown: $texts", StandInNetwork.findText(decor, "iPhone 13 128G 待出货"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.quick_access).visibility)
    }

    @Test
    fun aRefreshTheServerRefusesAfterAGoodLoadKeepsTheTilesAndPublishButtonShown() {
        val activity = open()
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "回收平板") != null && StandInNetwork.findText(decor, "立即卖货") != null }
        assertNotNull("tiles not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "立即卖货"))

        // the dealer leaves the app and comes back: the page asks again, and the server is busy this time
        val home = "/bellania/hero_social_interaction/getClueHomePageInfo"
        // From here on every call to the home path is refused with code -1.
        server.api().on(home) { _, _ -> throw StandInApi.Refusal(-1, "服务繁忙") }
        // Pausing and resuming the host makes the page ask for its home again.
        opened[0].pause().resume()
        // Waits for the second home request and for OkHttp to have no call running, so the refusal
        // has reached the page; the extra settle then runs whatever the page posted in response.
        settle(activity) { server.api().log.count { it.endsWith(home) } >= 2 && ZZNetworkManager.getOkHttpClient()!!.dispatcher().runningCallsCount() == 0 }
        settle(activity) { true }

        // Exactly two requests are expected: the first load and the refused refresh.
        assertEquals("requests ${server.api().log}", 2, server.api().log.count { it.endsWith(home) })
        assertNotNull("page reset after a failed refresh: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "立即卖货"))
        // The sort row also stays visible after the refused refresh.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.clue_sort).visibility)
    }

    @Test
    fun noMoreRemindersIgnoresTheOrderSoItsCardGivesWayToTheNextOrder() {
        val activity = open()
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "iPhone 13 128G 待出货") != null }
        val card = activity.findViewById<View>(R.id.quick_access)
        assertEquals(View.VISIBLE, card.visibility)

        // The tap goes through the window onto the card's ignore control.
        StandInNetwork.tap(decor, card.findViewById(R.id.ignore_notify_click))
        settle(activity) { card.visibility == View.GONE }

        assertEquals("requests ${server.api().log}", View.GONE, card.visibility)
        assertTrue(server.api().log.any { it.endsWith("/ignoreClueEntryCard") })

        // the order stays ignored: the page, closed and opened again, shows the next order in its place
        opened.removeAt(0).pause().stop().destroy()
        // The first host was taken out of opened before it was closed, so stop does not destroy it
        // a second time; this opens a fresh host and fragment.
        val again = open()
        val decorAgain = again.window.decorView
        // The server still serves both configured cards, and the new page is expected to show the
        // second one.
        settle(again) { StandInNetwork.findText(decorAgain, "华为 P60 待出货") != null }
        assertNotNull("next order not shown: ${StandInNetwork.texts(decorAgain)}", StandInNetwork.findText(decorAgain, "华为 P60 待出货"))
        assertNull(StandInNetwork.findText(decorAgain, "iPhone 13 128G 待出货"))
    }

    /** A page jump asked with no permission scene opens the page without a check. */
    @Test
    fun aJumpWithoutAPermissionSceneOpensThePage() {
        val activity = open()
        settle(activity) { StandInNetwork.findText(activity.window.decorView, "回收平板") != null }
        // fragments[0] is the HeroClueFragment that open added; its child manager holds the
        // selling page.
        val page = activity.supportFragmentManager.fragments[0].childFragmentManager.fragments
            .filterIsInstance<HeroSellingGoodsFragment>().first()

        page.toNextPage("zzheroclub://jump/core/publish/jump")
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}

/**
 * Builds an EXACTLY measure spec of the given size, used by settle.
 */
private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
