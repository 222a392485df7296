/*
 * Opens SellingDetailActivity through the saleClueDetail route with clueId c-77 and sourceType 2.
 * It works the single SellingDetailFragment inside against handlers for the clue detail, quote
 * page, quote, picture upload and reshoot endpoints. boot registers a default detail answer that
 * records the request into asked; the quote, reshoot and answers tests replace it with their own.
 * Tests wait for the fragment's detail object or a drawn title. They act by tapping laid-out views
 * or by calling showPriceDialog and uploadReshootPic directly, then check both the bodies the
 * server got and what the page shows.
 */
package com.ralsavex.zennolio.business.selling

import android.content.Intent
import android.net.Uri
import app.boot2.UserPermissionBoot
import app.boot2.VideoUploadBoot
import com.ralsavex.zennolio.business.mine.MineSellOrderActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import app.boot3.ModuleConfig
import app.base.context.AppGlobals
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.MediaStoreActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.selling.dialog.price.PriceSellingDialogFragment
import java.util.concurrent.atomic.AtomicReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * A selling clue's detail (route saleClueDetail): the page asks for the clue the link names
 * and shows its title, description and price (fen shown as yuan); a price quoted in the page's
 * quote dialog goes out with the clue, the first sheet and group, in fen, and the page reloads
 * and shows the new quote count; reshoot photos the seller picks are uploaded under the
 * uploading dialog, their urls go out with the clue, and the page shows the reshoot pictures; the
 * back button closes the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class SellingDetailTest {

    /**
     * The server all handlers are registered on; its log is read by the answers test.
     */
    private val server = StandInServer()
    @Volatile private var asked: JsonObject? = null
    /**
     * Kept so the reshoot and answers tests can run VideoUploadBoot and UserPermissionBoot against
     * the same setup.
     */
    private lateinit var config: ModuleConfig

    @Before
    fun boot() {
        config = StandInHost.start(server)
        // The utils keep the front page through callbacks registered at app start; each test has an
        // application of its own.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppGlobals.GlobalsHolder.instance.lifecycleCallbacks)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { exchange, _ ->
            asked = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            // price 520000 is expected as ¥5200, that is 520000 / 100.
            JsonParser.parseString(
                "{\"title\":\"iPhone 14 Pro 256G 九五新\",\"descriptionText\":\"国行在保，电池92%\",\"price\":520000," +
                    "\"subTitle\":\"国行|256G|暗紫色\",\"machineConditionLabel\":[\"屏幕完好\",\"电池92%\"]}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theLinkedClueIsShownWithItsPrice() {
        val app = RuntimeEnvironment.getApplication()
        // The route's clueId and sourceType become the request's param fields checked below;
        // sourceType arrives as the string "2".
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SellingDetailActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, started).setup().get()
        val title = { activity.findViewById<TextView>(R.id.tv_goods_title).text.toString() }
        // Up to 100 rounds of 50 ms until the title is filled. A timeout does not fail here; the
        // assertions after the loop do.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (title().isNotEmpty()) break
            Thread.sleep(50)
        }

        assertEquals("c-77", asked!!.get("clueId").asString)
        assertEquals("2", asked!!.get("sourceType").asString)
        assertEquals("iPhone 14 Pro 256G 九五新", title())
        assertEquals("国行在保，电池92%", activity.findViewById<TextView>(R.id.tv_desc).text.toString())
        assertEquals("¥5200", activity.findViewById<TextView>(R.id.collapsed_price).text.toString())
        // The server's ASCII "|" separators are expected to appear as the full-width "｜".
        assertEquals("国行｜256G｜暗紫色", activity.findViewById<TextView>(R.id.tv_goods_sub_title).text.toString())
        val labels = activity.findViewById<View>(R.id.machine_condition_label)
        // The labels block must be shown, and 屏幕完好 must have a nonzero height, not just exist.
        assertTrue(labels.isShown && StandInNetwork.findText(labels, "屏幕完好")!!.height > 0)
    }

    /** The page's back button takes a finger and closes the page. */
    @Test
    fun theBackButtonClosesThePage() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val decor = activity.window.decorView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.findViewById<TextView>(R.id.tv_goods_title).text.isNotEmpty()) break
            Thread.sleep(50)
        }
        // A layout pass at a screen's size, as the window makes it.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)

        // img_back is the page's back button.
        StandInNetwork.tap(decor, activity.findViewById(R.id.img_back))
        shadowOf(Looper.getMainLooper()).idle()
        // The message reads "still open" because a false isFinishing means finish was never
        // called.
        assertTrue("the page is still open", activity.isFinishing)
    }

    @Test
    fun aQuoteFromThePageIsSentAndThePageShowsTheNewCount() {
        // The param of the quote request, null until one arrives. The detail handler reads it to
        // answer quotePersonNum "0" before the quote and "1" after, which is how the reload shows
        // the new count.
        val quoted = AtomicReference<JsonObject?>()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { _, _ ->
            JsonParser.parseString(
                "{\"clueId\":\"c-77\",\"status\":\"200\",\"title\":\"iPhone 14 Pro 256G 九五新\"," +
                    "\"quotePersonNum\":\"" + (if (quoted.get() == null) "0" else "1") + "\"," +
                    "\"quoteTextVO\":{\"content\":\"已有{count}人报价\",\"isContainCount\":true,\"isHasMake\":true}}"
            )
        }
        // Two sheets, a-1 and a-2, and one group, g-9. The quote is expected to go out with the
        // first sheet and that group.
        server.api().on("/bellania/hero_social_interaction/getQuoteRecoveryPage") { _, _ ->
            JsonParser.parseString(
                "{\"canQuote\":true,\"clueId\":\"c-77\"," +
                    "\"recycleSheetList\":[{\"addressId\":\"a-1\",\"detailAddress\":\"华强北 3 楼\",\"contactName\":\"王\",\"contactMobile\":\"13800000000\"}," +
                    "{\"addressId\":\"a-2\",\"detailAddress\":\"赛格 5 楼\"}]," +
                    "\"groupList\":[{\"groupId\":\"g-9\",\"groupName\":\"深圳回收群\"}]}"
            )
        }
        server.api().on("/bellania/hero_social_interaction/quoteSellingGoodsClue") { exchange, _ ->
            quoted.set(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param"))
            JsonParser.parseString("{\"isSuccess\":true}")
        }
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single() throws unless exactly one SellingDetailFragment is attached.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SellingDetailFragment>().single()
        val quoteLine = { page.mBinding.rightBottom.findViewById<TextView>(R.id.tv_num) }
        waitFor { page.mySellingGoodsClueDetailVo != null }
        // Before any quote, when the count is 0, the quote line is GONE; after the quote it must
        // be VISIBLE.
        assertEquals(View.GONE, page.mBinding.rightBottom.visibility)

        page.showPriceDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.childFragmentManager.findFragmentByTag(PriceSellingDialogFragment.TAG) as PriceSellingDialogFragment
        // The group list's single item shows that the quote page answer has been bound into the
        // dialog.
        waitFor { dialog.view?.findViewById<RecyclerView>(R.id.rv_group_list)?.adapter?.itemCount == 1 }
        // 250 yuan is expected to go out as quotePrice "25000", that is 250 x 100 fen.
        dialog.requireView().findViewById<EditText>(R.id.dialog_price_edit).setText("250")
        // The tap goes through the dialog's own window decor, because the dialog sits in a window
        // separate from the activity's.
        tap(dialog.dialog!!.window!!.decorView, dialog.requireView().findViewById(R.id.dialog_price_submit))
        waitFor { quoteLine().text.toString() == "已有1人报价" }

        assertEquals("c-77", quoted.get()!!.get("clueId").asString)
        assertEquals("25000", quoted.get()!!.get("quotePrice").asString)
        assertEquals("a-1", quoted.get()!!.get("addressId").asString)
        assertEquals("g-9", quoted.get()!!.get("groupId").asString)
        assertEquals(View.VISIBLE, page.mBinding.rightBottom.visibility)
        // A successful quote also dismisses the dialog.
        assertNull(page.childFragmentManager.findFragmentByTag(PriceSellingDialogFragment.TAG))
    }

    @Test
    fun reshootPhotosPickedAreUploadedSentWithTheClueAndShown() {
        val sent = AtomicReference<JsonObject?>()
        // Every picture upload answers with this same URL.
        server.api().on("/media/picture/upload/") { _, _ -> JsonPrimitive("https://pic.market.example/zhuanzh/n_reshoot.jpg") }
        server.api().on("/bellania/hero_social_interaction/uploadReshootPicture") { exchange, _ ->
            sent.set(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param"))
            JsonParser.parseString("{\"isSuccess\":true}")
        }
        // Echoes the imgList of the last uploadReshootPicture request, or an empty array before
        // one, so the pictures shown are exactly those that were sent.
        server.api().on("/bellania/hero_social_interaction/getReshootPicturesByClueId") { _, _ ->
            JsonObject().apply { add("pictureList", sent.get()?.get("imgList") ?: JsonArray()) }
        }
        // Booted before the page opens, ahead of the reshoot upload.
        VideoUploadBoot().execute2(config)
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SellingDetailFragment>().single()
        waitFor { page.mySellingGoodsClueDetailVo != null }

        // Called directly; it must start MediaStoreActivity, whose intent supplies the launch id
        // for the result.
        page.uploadReshootPic()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStoreActivity::class.java.name, picker.component!!.className)
        val photo = File(app.cacheDir, "reshoot.jpg")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        MediaPicker.deliverResult(app, MediaPicker.getLaunchUniqueId(picker),
            listOf(ImageFile("image/jpeg", Uri.fromFile(photo), photo.length(), 1_700_000_000_000L, false)))
        // waitFor returns false on timeout instead of throwing, so assertTrue makes the uploading
        // dialog's appearance a hard requirement.
        assertTrue(waitFor { activity.supportFragmentManager.findFragmentByTag("UploadingFragment") != null })
        waitFor { page.reshootImageAdapter.images.isNotEmpty() }

        assertEquals("c-77", sent.get()!!.get("clueId").asString)
        assertEquals("https://pic.market.example/zhuanzh/n_reshoot.jpg", sent.get()!!.getAsJsonArray("imgList").single().asString)
        assertEquals(listOf("https://pic.market.example/zhuanzh/n_reshoot.jpg"), page.reshootImageAdapter.images)
        assertEquals(View.VISIBLE, page.mBinding.reshootRecyclerView.visibility)
        // After a successful upload, the latest toast's only text must be 上传成功.
        assertEquals(listOf("上传成功"), StandInNetwork.texts(ShadowToast.getLatestToast()?.view))
        // The uploading dialog must be gone once the upload has finished.
        assertNull(activity.supportFragmentManager.findFragmentByTag("UploadingFragment"))
    }

    @Test
    fun theAnswersButtonsShowAndTheQuoteLineOpensItsLink() {
        // The order is: boot the permission module, reset its helper, serve identity "1" with
        // SELL_DETAIL_RECORD_PLACE_ORDER unrestricted, then fetch.
        UserPermissionBoot().execute2(config)
        UserPermissionHelper.reset()
        server.api().putConfig("/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"SELL_DETAIL_RECORD_PLACE_ORDER\",\"isAstrictConditions\":false}],\"notUseScene\":[]}")
        UserPermissionHelper.fetchPermissionConfig()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { _, _ ->
            JsonParser.parseString(
                "{\"clueId\":\"c-77\",\"status\":\"200\",\"title\":\"iPhone 14 Pro\"," +
                    "\"quoteTextVO\":{\"content\":\"去下单\",\"jumpUrl\":\"zzheroclub://jump/core/userSellClue/jump\"}," +
                    "\"bottomMessageVO\":{\"funcButtonConfigs\":[{\"canClick\":true,\"title\":\"取消卖货\",\"type\":\"cancel\"}," +
                    "{\"canClick\":true,\"title\":\"确认报价\",\"type\":\"quote\"}]}}"
            )
        }
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SellingDetailFragment>().single()
        // Waits for both the detail and a getAuthority request in the log, so the buttons are
        // checked only after permissions were asked for.
        waitFor { page.mySellingGoodsClueDetailVo != null && server.api().log.any { it.endsWith("/getAuthority") } }

        // The two function buttons must be drawn in the server's order.
        assertEquals(listOf("取消卖货", "确认报价"), StandInNetwork.texts(page.mBinding.sellingBtnRight))
        tap(activity.window.decorView, page.mBinding.rightBottom)
        // peek inside the wait, then take the intent on the next line.
        assertTrue(waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(MineSellOrderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A finger at the middle of [target], through its window laid out at a 1080 x 1920 screen. */
    private fun tap(window: View, target: View) {
        // The window is measured and laid out again before every tap so the target's bounds are
        // current. The looper is drained after it so the click handler has run before the caller
        // checks.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, target)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns true on the first success, or false after 100 rounds of 50 ms (about five seconds).
     * Callers that must not time out wrap it in assertTrue; the others rely on the assertions that
     * follow.
     */
    private fun waitFor(done: () -> Boolean): Boolean {
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }
}
