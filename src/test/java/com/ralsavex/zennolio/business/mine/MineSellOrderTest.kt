package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.selling.SellingDetailActivity
import com.ralsavex.zennolio.business.selling.dialog.sellingoods.SellingGoodsDialogFragment
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * My sell clues (route userSellClue) of a signed-in dealer: the route opens the order page
 * as "selling", its status tabs come from the selling filter list and the selling clues are listed;
 * a clue's bargaining record opens the quotes dialog, which asks for that clue's quotes and lists
 * them (a quoter's group badge with it); 卖给TA sells the clue to that quote; its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class MineSellOrderTest {

    private val server = StandInServer()
    @Volatile private var quotesBody: String? = null
    /**
     * Same pattern for confirmSell; the sell test polls until it is no longer null.
     */
    @Volatile private var soldBody: String? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        // The permission helper is booted and reset before sign-in; the scenes configured below
        // only take effect when a test calls fetchPermissionConfig.
        UserPermissionBoot().execute2(config)
        UserPermissionHelper.reset()
        Session.signIn()
        // Grants two scene codes with no conditions attached; aFingerOnAClueLabelOpensTheClue
        // overrides this answer with MY_SHOW_SELL_LEADS instead.
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"MY_SHOW_SELL_BARGAINING_RECORD_BUTTON\",\"isAstrictConditions\":false},{\"sceneCode\":\"SELL_DETAIL_RECORD_SELL\",\"isAstrictConditions\":false}],\"notUseScene\":[]}"
        )
        server.api().putConfig(
            "/bellania/hero_social_interaction/personalSellingGoodsFilterListV2",
            "{\"filterItems\":[{\"status\":0,\"title\":\"全部\",\"num\":1}]}"
        )
        // A single clue k-1 with showViewQuote set and hasNext false, so no further page is
        // involved.
        server.api().putConfig(
            "/bellania/hero_social_interaction/querySellingGoodsClueList",
            "{\"data\":[{\"clueId\":\"k-1\",\"clueType\":\"2\",\"contentTitle\":\"卖iPhone 12 128G\",\"showViewQuote\":true}],\"hasNext\":false}"
        )
        // The raw body is kept before answering, so the test can later check which clueId was
        // sent; the answer holds one quote, q-5, priced 300000, with the 群主 badge and a 卖给TA sell
        // button.
        server.api().on("/bellania/hero_social_interaction/querySellingGoodsClueQuoteList") { exchange, _ ->
            quotesBody = exchange.bodyText()
            JsonParser.parseString("{\"quoteList\":[{\"id\":\"q-5\",\"clueId\":\"k-1\",\"price\":300000,\"groupManageLabel\":\"群主\"," +
                "\"groupManageLabelIcon\":\"https://pic.market.example/glory.png\",\"clueUserVO\":{\"nickName\":\"老王回收\"}," +
                "\"buttonList\":[{\"btnText\":\"卖给TA\",\"btnType\":\"sell\"}]}]}")
        }
        server.api().on("/bellania/hero_social_interaction/confirmSell") { exchange, _ ->
            soldBody = exchange.bodyText()
            JsonParser.parseString("{\"isSuccess\":true}")
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Returns the activity together with the clue title's view, or null when it has not appeared
     * after 100 rounds of about 50 ms each.
     */
    private fun openSellingClues(): Pair<MineSellOrderActivity, View?> {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/userSellClue/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        // Failing here shows a wrong route target at once, rather than as a timeout in the loop
        // below.
        assertEquals(MineSellOrderActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MineSellOrderActivity::class.java, started).setup().get()
        var shown: View? = null
        // Answers may arrive off the main thread and post work back to it, so each round idles the
        // main looper, lays out the decor and checks the result before sleeping.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "卖iPhone 12 128G")
            if (shown != null) break
            Thread.sleep(50)
        }
        return activity to shown
    }

    @Test
    fun theRouteListsMySellingClues() {
        val shown = openSellingClues().second

        assertNotNull("clue not listed; requests: ${server.api().log}", shown)
        // The selling filter list must have been asked for and the purchase-demand list must not,
        // which shows the page opened on the selling side.
        assertTrue(server.api().log.any { it.endsWith("/personalSellingGoodsFilterListV2") })
        assertFalse(server.api().log.any { it.endsWith("/queryPurchaseDemandClueList") })
    }

    /** The clues listed once the dealer's scene permissions are loaded, as the launch loads them (LaunchActivity, MainActivity). */
    private fun openSellingCluesAllowed(): MineSellOrderActivity {
        // The fetch starts before the page opens; the loop then waits until /getAuthority appears
        // in the log, and the extra idle lets work posted after it run.
        UserPermissionHelper.fetchPermissionConfig()
        val (activity, shown) = openSellingClues()
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.api().log.any { it.endsWith("/getAuthority") }) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("clue not listed; requests: ${server.api().log}", shown)
        return activity
    }

    /** The clue's bargaining record (议价记录) opens the quotes dialog; it waits for the quoter's row. */
    private fun openQuotes(): SellingGoodsDialogFragment {
        val activity = openSellingCluesAllowed()

        // findText returns null when 议价记录 is not on screen, and the !! then fails the test right
        // here.
        tap(activity.window, StandInNetwork.findText(activity.window.decorView, "议价记录")!!)
        var dialog: SellingGoodsDialogFragment? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog may be attached to the activity's fragment manager or to a child manager
            // of one of its fragments, so both levels are searched; the loop stops once the
            // quoter's nickname shows in it.
            dialog = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<SellingGoodsDialogFragment>().firstOrNull()
            if (dialog?.view?.let { StandInNetwork.findText(it, "老王回收") } != null) break
            Thread.sleep(50)
        }

        assertNotNull("no quotes dialog; requests: ${server.api().log}", dialog)
        return dialog!!
    }

    @Test
    fun theBargainingRecordOpensTheClueQuotesAndSellsToAQuoter() {
        val dialog = openQuotes()
        // The request wraps its fields in a param object, and its clueId must be the listed clue,
        // k-1.
        assertEquals("k-1", JsonParser.parseString(quotesBody).asJsonObject.getAsJsonObject("param").get("clueId").asString)
        assertNotNull(StandInNetwork.findText(dialog.requireView(), "群主"))
        // The dialog has a window of its own, so taps on the sheet go through that window rather
        // than the activity's.
        val sheet = dialog.dialog!!.window!!
        tap(sheet, StandInNetwork.findText(sheet.decorView, "卖给TA")!!)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (soldBody != null) break
            Thread.sleep(50)
        }
        // With one clue and one quote, the expected pair is clueId k-1 with quoteId q-5.
        val sold = JsonParser.parseString(soldBody).asJsonObject.getAsJsonObject("param")
        assertEquals("k-1" to "q-5", sold.get("clueId").asString to sold.get("quoteId").asString)
    }

    /** A finger on the quotes dialog's close button (at its place on the sheet) closes the dialog. */
    @Test
    fun theQuotesDialogClosesAtItsCloseButton() {
        val dialog = openQuotes()
        val sheet = dialog.dialog!!.window!!
        tap(sheet, sheet.decorView.findViewById(R.id.dialog_close))
        // tap() has already idled the main looper, so the dismissal has run by the time isAdded is
        // checked.
        assertFalse(dialog.isAdded)
    }

    /** A finger on a clue's condition label (屏幕完好) opens the clue, as the card's labels do between them. */
    @Test
    fun aFingerOnAClueLabelOpensTheClue() {
        server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"MY_SHOW_SELL_LEADS\",\"isAstrictConditions\":false}],\"notUseScene\":[]}"
        )
        // This clue carries condition labels and a detailUrl pointing at saleClueDetail for k-1.
        server.api().putConfig(
            "/bellania/hero_social_interaction/querySellingGoodsClueList",
            "{\"data\":[{\"clueId\":\"k-1\",\"clueType\":\"2\",\"contentTitle\":\"卖iPhone 12 128G\",\"machineConditionLabel\":[\"屏幕完好\",\"电池90%\"]," +
                "\"detailUrl\":\"exampleapp://jump/core/saleClueDetail/jump?clueId=k-1\"}],\"hasNext\":false}"
        )
        val activity = openSellingCluesAllowed()

        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes one intent per call, so this empty loop drains the queue;
        // the intent read after the tap is then the one the tap caused.
        while (shadowOf(app).nextStartedActivity != null) { }
        tap(activity.window, StandInNetwork.findText(activity.window.decorView, "屏幕完好")!!)
        var opened: Intent? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(app).nextStartedActivity
            if (opened != null) break
            Thread.sleep(50)
        }
        assertEquals(SellingDetailActivity::class.java.name, opened?.component?.className)
    }

    /** A finger at the middle of [target], through [window] laid out on the screen, and what it starts run. */
    private fun tap(window: Window, target: View) {
        // Idling after the touch lets the click that the touch posts, and anything it starts, run
        // before the caller checks the result.
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
