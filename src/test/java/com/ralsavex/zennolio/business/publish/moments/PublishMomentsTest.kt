/*
 * Runs the peer-circle publish page end to end under Robolectric: each test opens the page through
 * the router, drains the main looper, taps views through the window and then reads what the server
 * captured. boot must start the host, boot the pages and router and sign in before any page opens.
 * It also empties PublishDraftHolder so no earlier draft is restored. The two publish tests wait
 * for the postPaymentContent handler to fill posted, then check its fields. The page opens its
 * next activity from the jumpUrl that handler returns.
 */
package com.ralsavex.zennolio.business.publish.moments

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.boot2.UserPermissionBoot
import app.boot2.VideoUploadBoot
import com.google.gson.JsonPrimitive
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.zennolio.business.publish.quotation.QuotationListActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.os.Looper
import android.widget.EditText
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.publish.activity.PublishMomentsSuccessActivity
import com.ralsavex.zennolio.business.publish.widget.ClassifyFilterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import publish.holder.PublishDraftHolder
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * A post to the peer circle (route publishMoments): the publish button sends the title that a
 * finger's picks in the channel panel give and the text, and the server's success link opens the
 * success page (a finger beside the channel chips opens nothing); picked photos are uploaded and sent with the quotation sheet chosen from the list
 * that a tap on 报价单 opens; a page left unsent keeps its text as the next page's draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PublishMomentsTest {

    /**
     * Every test registers its handlers and canned configs on this server; its api().log is the
     * request list that await prints on timeout and that the chip test counts.
     */
    private val server = StandInServer()
    /**
     * Kept from boot so the photo test can run UserPermissionBoot and VideoUploadBoot against the
     * same configuration after boot has finished.
     */
    private lateinit var config: app.boot3.ModuleConfig
    @Volatile private var posted: JsonObject? = null

    @Before
    fun boot() {
        // Starting the host comes first because it yields the config that every later boot step
        // takes.
        config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        // Both draft fields are cleared so each test starts with no restored text or photos.
        // anUnsentPostIsTheNextPagesDraft needs the holder empty before its first page and filled
        // after it.
        PublishDraftHolder.postContent = null
        PublishDraftHolder.imgList = null
        // the channels the page offers first (a draft is restored once they are shown)
        server.api().putConfig(
            "/bellania/hero_user/queryBrandModelLabels",
            "[{\"labelCode\":\"6-PHONE\",\"labelName\":\"手机\",\"labelValue\":1,\"labelLevel\":1,\"isLast\":true}]"
        )
        // Shared by every publish test: it unwraps the request's "param" object into posted and
        // answers with a jumpUrl on the publishMomentsSuccess route, which the page then opens.
        server.api().on("/api/hero_social_interaction/postPaymentContent") { exchange, _ ->
            posted = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            JsonParser.parseString("{\"jumpUrl\":\"zzheroclub://jump/core/publishMomentsSuccess/jump?postId=p-1\"}")
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    /**
     * Navigates the publishMoments route from the application context and asserts the router chose
     * PublishMomentsActivity. It then builds that activity from the router's own intent, so the
     * page gets the route's extras, runs it through setup and settles.
     */
    private fun open(): ActivityController<PublishMomentsActivity> {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishMoments/jump").navigate(app)
        // The router starts from the application, so the intent is read off the application's
        // shadow and not a page's.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishMomentsActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(PublishMomentsActivity::class.java, started).setup()
        settle()
        return controller
    }

    /**
     * Ten rounds of draining the main looper with 50 ms pauses, about half a second, so that
     * answers from other threads are posted back and handled. Unlike await it checks no condition
     * and cannot fail.
     */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** A finger on the middle of the view as laid out on the screen, through the window's touch dispatch. */
    private fun tap(page: PublishMomentsActivity, view: View) {
        StandInNetwork.tap(page.window.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Polls done after each looper drain, for up to 100 rounds of 50 ms (about five seconds), and
     * returns on the first true. On timeout it fails with what was awaited and the server's
     * request log, so a missing or wrong endpoint shows in the message.
     */
    private fun await(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("never: $what; requests: ${server.api().log}")
    }

    // a phone's screen
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun publishingSendsThePostAndOpensTheSuccessPage() {
        // the channel panel's levels: 出货, then category, brand, model and the model's last list
        val children = mapOf(
            null to "[{\"labelCode\":\"6-SHIP\",\"labelName\":\"出货\",\"labelValue\":1,\"labelLevel\":1}]",
            "6-SHIP" to "[{\"labelCode\":\"6-CATE\",\"labelName\":\"手机\",\"labelValue\":101,\"labelLevel\":2}]",
            "6-CATE" to "[{\"labelCode\":\"6-BRAND\",\"labelName\":\"苹果\",\"labelValue\":3,\"labelLevel\":3}]",
            "6-BRAND" to "[{\"labelCode\":\"6-MODEL\",\"labelName\":\"iPhone 13 Pro\",\"labelValue\":13,\"labelLevel\":4,\"isLast\":true}]",
            "6-MODEL" to "[{\"labelCode\":\"6-QUALITY\",\"labelName\":\"成色\",\"childLabels\":[{\"labelName\":\"99新\"}]}]")
        // Answers each request with the level keyed by its param.labelCode. For example "6-BRAND"
        // returns the iPhone 13 Pro row, and any unknown code gets an empty list.
        server.api().on("/bellania/hero_user/queryBrandModelLabels") { exchange, _ ->
            val code = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("labelCode")
            // code is null when the key is missing and a JsonNull when it is sent as null; both
            // map to children[null], the panel's top level.
            JsonParser.parseString(children[code?.takeUnless { it.isJsonNull }?.asString] ?: "[]")
        }
        val page = open().get()
        val decor = page.window.decorView
        // Recorded before the panel opens, so the later assertion can show that opening it did not
        // move 報价单's row.
        val quotationTop = page.findViewById<View>(R.id.add_price_list).top
        // a finger through the panel: the channel, then each level's row, then 确定
        for ((label, next) in listOf("出货" to "手机", "手机" to "苹果", "苹果" to "iPhone 13 Pro", "iPhone 13 Pro" to "成色")) {
            // Each pair is the label to tap and the label that must then appear; the last pair
            // waits for 成色, the only entry of the 6-MODEL level.
            tap(page, checkNotNull(StandInNetwork.findText(decor, label)) { "no $label on the page" })
            // isShown and a nonzero height together require the row to be laid out and visible,
            // not merely inflated.
            await("$next shown") { StandInNetwork.findText(decor, next)?.let { it.isShown && it.height > 0 } == true }
            if (label == "出货") {
                // the open panel's blank part below 手机 keeps a finger: + 添加 under it opens nothing
                tap(page, page.findViewById<RecyclerView>(R.id.publish_commodity_detail_img).getChildAt(0))
                assertNull(shadowOf(page).peekNextStartedActivity())
            }
        }
        // the open panel lies over the form: 报价单's row stays where it was
        assertEquals(quotationTop, page.findViewById<View>(R.id.add_price_list).top)
        tap(page, page.findViewById(R.id.filter_confirm_text))
        // The title field holds each picked name followed by a space, hence the trailing space.
        // The sent postTitle below is this text trimmed.
        assertEquals("手机 iPhone 13 Pro ", page.findViewById<EditText>(R.id.publish_commodity_edit).text.toString())
        // The spaces around the text check that postText is sent trimmed.
        page.findViewById<EditText>(R.id.publish_commodity_detail_edit).setText(" 九成新，走量 ")

        // tv_action is the publish button.
        tap(page, page.findViewById(R.id.tv_action))
        await("post sent") { posted != null }
        // Awaited in this order because the page can open the success page only from the
        // response's jumpUrl.
        await("success page opened") { shadowOf(page).peekNextStartedActivity() != null }

        // Trimmed from the field's "手机 iPhone 13 Pro ".
        assertEquals("手机 iPhone 13 Pro", posted!!.get("postTitle").asString)
        assertEquals("iPhone 13 Pro", posted!!.get("modelName").asString)
        assertEquals("九成新，走量", posted!!.get("postText").asString)
        // Unlike the peek inside await, nextStartedActivity takes the intent off the queue.
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PublishMomentsSuccessActivity::class.java.name, next.component!!.className)
    }

    /** A finger on the chip row's blank part, right of its only chip, opens nothing. */
    @Test
    fun aTapBesideTheChannelChipsOpensNothing() {
        val page = open().get()
        val bar = page.findViewById<ClassifyFilterView>(R.id.fg_filter_bar)
        val chips = bar.getChildAt(0) as ViewGroup
        val chip = checkNotNull(StandInNetwork.findText(chips, "手机")) { "no 手机 chip" }
        // tap hits the middle of a view, so tapping the row lands on blank space only if the
        // single chip ends left of the row's centre; this check guards that premise.
        assertTrue("the row's centre is on its chip", chip.right < chips.width / 2)
        // The label requests made so far. An unchanged count after the tap shows that no panel
        // level was fetched.
        val asked = server.api().log.count { it.endsWith("/queryBrandModelLabels") }

        tap(page, chips)
        settle()

        assertFalse(bar.isFilterVisible())
        assertEquals(asked, server.api().log.count { it.endsWith("/queryBrandModelLabels") })
        assertNull(shadowOf(page).peekNextStartedActivity())
    }

    @Test
    fun pickedPhotosAndTheChosenQuotationGoWithThePost() {
        // Every picture upload answers with this one URL as a bare JSON string, which is later
        // expected as the first photoUrlAddress.
        server.api().on("/media/picture/upload/") { _, _ -> JsonPrimitive("https://pic.market.example/zhuanzh/n_moment.jpg") }
        // Grants the member identity the POST_PUBLISH_ADD_QUOTE scene without restrictions.
        server.api().putConfig("/bellania/hero_member/getAuthority",
            "{\"identity\":\"member\",\"useScene\":[{\"sceneCode\":\"POST_PUBLISH_ADD_QUOTE\",\"isAstrictConditions\":false}],\"notUseScene\":[]}")
        // The order is: boot the permission module, reset its helper to drop earlier state, then
        // fetch. The identity await below confirms the fetch finished before 報价单 is tapped.
        UserPermissionBoot().execute2(config)
        UserPermissionHelper.reset()
        UserPermissionHelper.fetchPermissionConfig()
        // Booted before the page opens, ahead of the photo upload further down.
        VideoUploadBoot().execute2(config)
        val page = open().get()
        await("scenes fetched") { UserPermissionHelper.getCurrentIdentity() == "member" }

        tap(page, checkNotNull(StandInNetwork.findText(page.window.decorView, "报价单")) { "no 报价单 on the page" })
        // peek leaves the request queued so the next line can take it off.
        await("quotation list opened") { shadowOf(page).peekNextStartedActivityForResult()?.intent?.component?.className == QuotationListActivity::class.java.name }
        val list = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(QuotationListActivity::class.java.name, list.component!!.className)
        // Feeds back RESULT_OK with id 31 and a name, the extras QuotationListActivity hands back
        // in QuotationListTest; the page then shows the name in price_selected.
        shadowOf(page).receiveResult(list, android.app.Activity.RESULT_OK, Intent().putExtra("id", 31L).putExtra("name", "夏季回收表"))
        assertEquals("夏季回收表", page.findViewById<android.widget.TextView>(R.id.price_selected).text.toString())
        tap(page, page.findViewById(R.id.add_price_list))
        // Reopening the list passes the chosen id as the string "31", the input QuotationListTest
        // uses to unselect a sheet.
        await("the list opened again with the chosen sheet") { shadowOf(page).peekNextStartedActivityForResult()?.intent?.getStringExtra("selectedId") == "31" }

        val grid = page.findViewById<RecyclerView>(R.id.publish_commodity_detail_img)
        // tap needs a laid-out cell: a zero-height cell has no middle on screen to hit.
        await("the grid's add cell laid out") { grid.childCount > 0 && grid.getChildAt(0).height > 0 }
        tap(page, grid.getChildAt(0))
        // The picker intent is taken here because its launch id is what routes the result back to
        // the page.
        val picker = shadowOf(page).nextStartedActivity
        val photo = File(page.cacheDir, "moment.jpg")
        // A real 64 x 48 JPEG is written to the cache so the upload has a readable file.
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        MediaPicker.deliverResult(page, MediaPicker.getLaunchUniqueId(picker),
            listOf(ImageFile("image/jpeg", Uri.fromFile(photo), photo.length(), 1_700_000_000_000L, false)))
        val adapter = grid.adapter as com.ralsavex.zennolio.business.publish.adapter.PublishMomentsAdapter
        // singleOrNull is null on zero items or more than one, so this waits for exactly one
        // photo, and it must be in state 3.
        await("photo uploaded") { adapter.getAdapterRealData().singleOrNull()?.state == 3 }
        // A title is set so the post has one. The test then checks only the photo and quotation
        // fields.
        page.findViewById<EditText>(R.id.publish_commodity_edit).setText("出一批iPhone 13")
        tap(page, page.findViewById(R.id.tv_action))
        await("post sent") { posted != null }

        assertEquals("https://pic.market.example/zhuanzh/n_moment.jpg",
            posted!!.getAsJsonArray("photoUrlAddress")[0].asJsonObject.get("photoUrlAddress").asString)
        // These carry the sheet fed back through receiveResult: id 31 and its name.
        assertEquals(31L, posted!!.get("recycleTableId").asLong)
        assertEquals("夏季回收表", posted!!.get("recycleTableName").asString)
    }

    @Test
    fun anUnsentPostIsTheNextPagesDraft() {
        // The controller is kept, not the activity, so the test can drive the page's pause, stop
        // and destroy.
        val first = open()
        first.get().findViewById<EditText>(R.id.publish_commodity_edit).setText("收华为 Mate 60")
        first.get().findViewById<EditText>(R.id.publish_commodity_detail_edit).setText("现款现结")
        // The page is left without publishing. The holder is then expected to hold its text, which
        // the second page reads back.
        first.pause().stop().destroy()

        val second = open().get()

        assertNotNull(PublishDraftHolder.postContent)
        assertEquals("收华为 Mate 60", second.findViewById<EditText>(R.id.publish_commodity_edit).text.toString())
        assertEquals("现款现结", second.findViewById<EditText>(R.id.publish_commodity_detail_edit).text.toString())
    }
}
