/*
 * Robolectric tests of the commodity publish page, each against a fresh local server whose filter
 * rows boot sets empty and some tests override. Pages open the way the app does: a route is sent
 * from the application, its started intent is popped from the application shadow, and the activity
 * is built from that intent, so route extras reach the page. Answers land asynchronously, so each
 * step repeats settle in loops of at most 100 rounds until a view, dialog, toast or recorded
 * request appears. Handlers registered with on() capture request bodies for the assertions.
 */
package com.ralsavex.zennolio.business.publish.commodity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.common.uilib.filter.panel.commodity.FilterItemCommodityPanel
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView
import com.ralsavex.zennolio.business.publish.search.PublishSearchActivity
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.ralsavex.zennolio.common.uilib.filter.vo.PanGuSearchBackVo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * Publishing a commodity (route publishGoods): editing a listed commodity (as "my goods" opens
 * it, with its id and editType 2) shows the server's record and, once confirmed, sends the update
 * with the form's values; a form with a title but no picture is not posted; the page asks for
 * pictures first; the form's fields stand one under the other, and 包邮 chosen in the shipping dialog
 * and the brand and model picked by a finger in the model panel (rows of a finger's height) reach
 * the form at once; that panel covers the form only while it is open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PublishCommodityTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        // the publish page's filter rows (none set by the admin)
        server.api().putConfig("/bellania/hero_search/getPostCommodityFilterItem", "{\"filterList\":[]}")
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Ten rounds of idling the main looper and sleeping 50 ms, about half a second, let posted
     * work reach the main thread; callers repeat it up to 100 times.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The page's window laid out at a 1080 x 1920 screen. */
    private fun layOut(page: Activity) = page.window.decorView.let {
        // EXACTLY specs force the window to the full 1080 x 1920 whatever its own layout params,
        // so views get real bounds and a tap's midpoint lands on them.
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /** A finger on the middle of [view] through the page's window. */
    private fun tap(page: Activity, view: View) {
        // Laid out again before every tap because the previous step may have added or resized
        // views.
        layOut(page)
        StandInNetwork.tap(page.window.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger on the middle of [view] through the dialog's window, as it lays itself out. */
    private fun tap(dialog: Dialog, view: View) {
        // No layOut here: per the comment above, the dialog lays out its own window.
        StandInNetwork.tap(dialog.window!!.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEditedCommodityIsSentAsTheUpdateOnceConfirmed() {
        // The default rules (cateId -1) with their delivery times, and the listed commodity's record.
        server.api().putConfig(
            "/bellania/hero_social_interaction/getCommodityStructuredConfig",
            "[{\"cateId\":\"-1\",\"deliverTimeList\":[{\"deliverTimeId\":\"t-1\",\"deliverTimeName\":\"24小时内\"}]}]"
        )
        // The record's price is 310000 while the form shows 3100 (310000 / 100), and the update
        // must send 310000 back, so the conversion is checked both ways.
        server.api().putConfig(
            "/bellania/hero_social_interaction/getFeedBackCommodityDetail",
            "{\"commodityId\":\"c-9\",\"commodityTitle\":\"iPhone 13 128G 国行\",\"commodityText\":\"九成新\"," +
                "\"commodityPrice\":\"310000\",\"deliveryMethod\":2,\"deliverTimeId\":\"t-1\"," +
                "\"commodityPictureList\":[\"https://img.example/p/a1.jpg\"]}"
        )
        // A bare JSON string; the update's requestId must echo it.
        server.api().putConfig("/bellania/hero_social_interaction/getPostCommodityRequestId", "\"req-1\"")
        var update: String? = null
        // Records the raw request body for the assertions and answers with the commodity id as a
        // JSON string.
        server.api().on("/bellania/hero_social_interaction/updateCommodity") { exchange, _ ->
            update = exchange.bodyText()
            JsonParser.parseString("\"c-9\"")
        }
        val app = RuntimeEnvironment.getApplication()
        // Extras are strings, editType included, which the route passes on to the started page.
        RouteDispatcher.newBus().apply {
            group = "core"
            page = "publishGoods"
            action = "jump"
        }.putString("commodityId", "c-9").putString("editType", "2").jumpFromContext(app)
        // Routing from the application context puts the intent on the application shadow's queue,
        // from which it is popped here.
        val started: Intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(PublishCommodityActivity::class.java, started).setup().get()
        // Stops once the record's title is in the form; if it never arrives, the asserts below
        // fail with the values seen.
        for (attempt in 0 until 100) {
            settle()
            if (page.findViewById<EditText>(R.id.publish_commodity_edit).text.toString() == "iPhone 13 128G 国行") break
        }
        assertEquals("九成新", page.findViewById<EditText>(R.id.publish_commodity_detail_edit).text.toString())
        assertEquals("3100", page.findViewById<TextView>(R.id.publish_price_edit).text.toString())

        // Waits out the app-wide 2 s publish debounce so this tap is not swallowed by an earlier
        // one.
        Thread.sleep(2100)
        tap(page, page.findViewById(R.id.tv_action))
        for (attempt in 0 until 100) {
            settle()
            if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.dialog_confirm_action) != null) break
        }
        // Confirming the dialog is what sends the update; the loop below waits until the handler
        // has recorded it.
        ShadowDialog.getLatestDialog().let { tap(it, it.findViewById(R.id.dialog_confirm_action)) }
        for (attempt in 0 until 100) {
            settle()
            if (update != null) break
        }

        // The body is a JSON object whose fields sit under param.
        val param = JsonParser.parseString(update).asJsonObject.getAsJsonObject("param")
        assertEquals("c-9", param.get("originalCommodityId").asString)
        assertEquals("iPhone 13 128G 国行", param.get("commodityTitle").asString)
        assertEquals("九成新", param.get("commodityText").asString)
        assertEquals("310000", param.get("commodityPrice").asString)
        // The record listed a full URL, but the update carries only its last path segment, a1.jpg.
        assertEquals("a1.jpg", param.getAsJsonArray("commodityPictureList")[0].asString)
        // Delivery method 2 and time t-1 come from the record and the structured config,
        // unchanged.
        assertEquals(2, param.get("deliveryMethod").asInt)
        assertEquals("t-1", param.get("deliverTimeId").asString)
        assertEquals("req-1", param.get("requestId").asString)
    }

    /**
     * The route string carries no extras, so the page opens as a new, empty form.
     */
    private fun openNew(): PublishCommodityActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishGoods/jump").navigate(app)
        val page = Robolectric.buildActivity(PublishCommodityActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        return page
    }

    @Test
    fun freeShippingChosenInItsDialogReachesTheLaidOutForm() {
        val page = openNew()
        layOut(page)
        val title = page.findViewById<View>(R.id.publish_commodity_edit)
        val detail = page.findViewById<View>(R.id.publish_commodity_detail_edit)
        // Checks vertical order on the laid-out form: the description's top is at or below the
        // title's bottom.
        assertTrue("the description lies below the title", detail.top >= title.bottom)

        val shipping = page.findViewById<TextView>(R.id.publish_shipping_edit)
        tap(page, shipping)
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        // Picks free shipping, and then the next tap submits; the field must show the
        // free-shipping unit string afterwards.
        tap(dialog, dialog.findViewById(R.id.dialog_shipping_free))
        tap(dialog, dialog.findViewById(R.id.dialog_shipping_submit))
        settle()

        assertEquals(page.getString(R.string.commodity_dialog_shipping_free_unit), shipping.text.toString())
    }

    /** The row of [list] showing [text], laid out in the page's window. */
    private fun rowOf(page: Activity, list: RecyclerView, text: String): View? {
        layOut(page)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { StandInNetwork.findText(it, text) != null }
    }

    @Test
    fun theModelPickedInThePanelByAFingerReachesTheFormAtOnce() {
        // One filter row of type 8 with queryKey pgSearch; the bar turns it into the commodity
        // panel cast below.
        server.api().putConfig("/bellania/hero_search/getPostCommodityFilterItem",
            "{\"filterList\":[{\"list\":[{\"title\":\"选择机型\",\"queryKey\":\"pgSearch\",\"type\":\"8\"}]}]}")
        server.api().putConfig("/bellania/hero_user/getDefaultCommodityCategory", "[{\"id\":\"119\",\"name\":\"手机\"}]")
        // Two brands with b-2 listed first; the model handler answers b-1 with its own series and
        // every other brand with the Mate series.
        server.api().putConfig("/bellania/hero_user/getCommodityBrand", "[{\"id\":\"b-2\",\"name\":\"华为\"},{\"id\":\"b-1\",\"name\":\"苹果\"}]")
        // Each brand's series and models.
        server.api().on("/bellania/hero_user/getCommodityModel") { exchange, _ ->
            JsonParser.parseString(if (exchange.bodyText().contains("brandId=b-1"))
                "[{\"seriesName\":\"iPhone 13系列\",\"seriesFilterName\":\"iPhone 13系列\",\"modelList\":[" +
                    "{\"modelId\":\"m-13\",\"modelName\":\"iPhone 13\"},{\"modelId\":\"m-13p\",\"modelName\":\"iPhone 13 Pro\"}]}]"
            else
                "[{\"seriesName\":\"Mate系列\",\"seriesFilterName\":\"Mate系列\",\"modelList\":[{\"modelId\":\"m-40\",\"modelName\":\"Mate 40\"}]}]")
        }
        val page = openNew()
        val bar = page.findViewById<FilterBarView>(R.id.fg_filter_bar)
        for (attempt in 0 until 100) {
            // The bar only gets widgets after the filter config answer arrives, hence polling
            // before settling again.
            if (bar.filterWidgets.isNotEmpty()) break
            settle()
        }
        // single() fails unless exactly one widget was built from the one configured row.
        val panel = bar.filterWidgets.single().filterPanel as FilterItemCommodityPanel
        panel.show2(null)
        // Advances the main looper clock by one second so the panel's slide-in finishes before
        // rows are measured or tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // A 44 dp touch height in pixels: at density 2.0 that is 88 px.
        val finger = 44 * page.resources.displayMetrics.density
        var brand: View? = null
        for (attempt in 0 until 100) {
            settle()
            brand = rowOf(page, panel.binding.ryBrand, "苹果")
            // Waits until the model list shows Mate 40, an answer for a brand other than b-1, so
            // the reload after tapping b-1 can be told apart.
            if (brand != null && rowOf(page, panel.binding.ryModel, "Mate 40") != null) break
        }
        assertTrue("the brand row is ${brand!!.height} px high", brand.height >= finger)
        tap(page, brand)
        var model: View? = null
        for (attempt in 0 until 100) {
            settle()
            // After the tap the model list reloads with b-1's models; the loop waits for that row.
            model = rowOf(page, panel.binding.ryModel, "iPhone 13")
            if (model != null) break
        }
        assertTrue("the model row is ${model!!.height} px high", model.height >= finger)
        tap(page, model)
        tap(page, panel.binding.tvConfirm)
        settle()

        // The title is the category name, brand name and model name joined by single spaces.
        assertEquals("手机 苹果 iPhone 13", page.findViewById<EditText>(R.id.publish_commodity_edit).text.toString())
    }

    /** The model panel's search box searches the form's categories, and the hit picked fills the form. */
    @Test
    fun theModelPanelsSearchAsksWithTheFormsCategoryAndItsHitFillsTheForm() {
        server.api().putConfig("/bellania/hero_search/getPostCommodityFilterItem",
            "{\"filterList\":[{\"list\":[{\"title\":\"选择机型\",\"queryKey\":\"pgSearch\",\"type\":\"8\"}]}]}")
        server.api().putConfig("/bellania/hero_user/getDefaultCommodityCategory", "[{\"id\":\"119\",\"name\":\"手机\"}]")
        // Captures the search request's param object for the asserts after the hits appear.
        var asked: com.google.gson.JsonObject? = null
        server.api().on("/api/hero_user/aiSearchModelMuTiCate") { exchange, _ ->
            asked = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            JsonParser.parseString("{\"data\":[{\"cateId\":\"119\",\"cateName\":\"手机\",\"brandId\":\"b-1\",\"brandName\":\"苹果\"," +
                "\"modelId\":\"m-13\",\"modelName\":\"iPhone 13\",\"name\":\"苹果 iPhone 13\"}]}")
        }
        val page = openNew()
        val bar = page.findViewById<FilterBarView>(R.id.fg_filter_bar)
        for (attempt in 0 until 100) {
            if (bar.filterWidgets.isNotEmpty()) break
            settle()
        }
        val panel = bar.filterWidgets.single().filterPanel as FilterItemCommodityPanel
        panel.show2(null)
        for (attempt in 0 until 100) {
            // The search must be asked with the form's categories, so it waits until category 119
            // has loaded into the panel.
            if (panel.cateAdapter.data.isNotEmpty()) break
            settle()
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Tapping the search box starts PublishSearchActivity for a result; that request is popped
        // and the activity is built from its intent.
        tap(page, panel.binding.svKeyword)
        val searchIntent = shadowOf(page).nextStartedActivityForResult
        val search = Robolectric.buildActivity(PublishSearchActivity::class.java, searchIntent.intent).setup().get()
        settle()
        // The search is fired by sending the IME search action to the field.
        search.findViewById<EditText>(R.id.search_edit).apply { setText("iPhone 13") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val hits = search.findViewById<RecyclerView>(R.id.container_associate)
        for (attempt in 0 until 100) {
            settle()
            layOut(search)
            if (hits.childCount > 0) break
        }
        assertEquals("iPhone 13", asked!!.get("searchWord").asString)
        // cateIdsStr carries the loaded category id 119.
        assertEquals("119", asked!!.get("cateIdsStr").asString)
        tap(search, hits.getChildAt(0))
        // The search page's result code and intent are handed back by hand through the page's
        // shadow, as the page would receive them.
        shadowOf(page).receiveResult(searchIntent.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle()

        // The pick is stored in the bar's query map as exactly one PanGuSearchBackVo holding the
        // hit's category, brand and model ids.
        val picked = bar.getQueryMap().values.filterIsInstance<PanGuSearchBackVo>().single()
        assertEquals(listOf("119", "b-1", "m-13"), listOf(picked.cateId, picked.brandId, picked.modelId))
    }

    /** The model panel covers the form only while it is open. */
    @Test
    fun theModelPanelShowsOnlyWhileOpen() {
        server.api().putConfig("/bellania/hero_search/getPostCommodityFilterItem",
            "{\"filterList\":[{\"list\":[{\"title\":\"选择机型\",\"queryKey\":\"pgSearch\",\"type\":\"8\"}]}]}")
        val page = openNew()
        val bar = page.findViewById<FilterBarView>(R.id.fg_filter_bar)
        for (attempt in 0 until 100) {
            if (bar.filterWidgets.isNotEmpty()) break
            settle()
        }
        val panel = bar.filterWidgets.single().filterPanel as FilterItemCommodityPanel
        // Six parts of the panel; each must follow its open state.
        val parts = with(panel.binding) { listOf(svKeyword, tvReset, ryCate, ryBrand, ryModel, tvConfirm) }
        assertTrue(parts.none { it.isShown })

        panel.show2(null)
        // Checked right after show2 without advancing the clock, so the parts count as shown from
        // the start of the slide.
        assertTrue(parts.all { it.isShown })
        // closed once it has slid in
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        panel.hide()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After hide and one more second, none of the six parts is shown.
        assertTrue(parts.none { it.isShown })
    }

    @Test
    fun aTitleWithoutPicturesIsNotPostedAndPicturesAreAskedFor() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishGoods/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishCommodityActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PublishCommodityActivity::class.java, started).setup().get()
        // Same rounds as settle, written out.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // A title and description are filled in, but no picture is added.
        page.findViewById<EditText>(R.id.publish_commodity_edit).setText("iPhone 13 128G 国行")
        page.findViewById<EditText>(R.id.publish_commodity_detail_edit).setText("九成新")
        // The publish button's 2 s debounce window is app-wide (CommonUtils), and the other test's tap opens it.
        Thread.sleep(2100)
        tap(page, page.findViewById(R.id.tv_action))
        for (attempt in 0 until 100) {
            settle()
            // Waits for any toast; the asserts below check that it is the picture prompt.
            if (ShadowToast.getLatestToast() != null) break
        }

        val toast = ShadowToast.getLatestToast()
        // The toast uses a custom view, so the message is read from its tv_message field.
        assertEquals(
            app.getString(R.string.commodity_publish_img_check),
            toast.view!!.findViewById<TextView>(R.id.tv_message).text.toString()
        )
        // No request ending in /postCommodityV2 was logged, so the form was never posted.
        assertFalse(server.api().log.any { it.endsWith("/postCommodityV2") })
    }
}
