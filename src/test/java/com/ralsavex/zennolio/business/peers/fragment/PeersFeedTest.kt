/*
 * Opens the home activity on the peer-circle tab through the router and checks what the feed shows
 * and what its taps start. The test server answers every recommendContent request with a list
 * built from the feed field and records each request's param in asked. It also answers follow
 * requests, recording their bodies in follows. Tests replace feed, and some set and fetch the
 * member's permitted scenes, before opening the page. Because list items exist only after layout,
 * waits lay the window out on each round before looking for text, and taps go either through the
 * whole window or straight to the card holding the target.
 */
package com.ralsavex.zennolio.business.peers.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.business.base.config.PeersPageType
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.mine.PersonalCenterActivity
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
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
import org.robolectric.annotation.GraphicsMode
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.io.ByteArrayOutputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The peer circle (PeersFragment, the home tab's third page, opened by route mainPage?tabId=1)
 * asks for the recommended posts of its tab and shows them (a group-B post without pictures too); the server's recommended-users row
 * (contentType 3) and banner row (contentType 6) show, a user's follow button follows them and the
 * banner opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class PeersFeedTest {

    private val net = StandInNetwork()
    /**
     * Filled from the server's request thread and read by the test thread, hence copy-on-write
     * lists.
     */
    private val asked = CopyOnWriteArrayList<JsonObject>()
    private val follows = CopyOnWriteArrayList<String>()
    /**
     * Spliced raw between the answer's list brackets, so it may hold several comma-separated
     * items; a test must set it before peerCircle() for the first request to use it.
     */
    @Volatile private var feed = "{\"contentId\":\"p-1\",\"uid\":\"u-1\",\"contentType\":1," +
        "\"nickName\":\"华强北老陈\",\"title\":\"收一批iPhone 14 Pro\",\"desc\":\"收一批iPhone 14 Pro\",\"thumbsNum\":\"3\",\"commentNum\":\"0\"}"

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        UserPermissionBoot().execute2(config)
        // Reset before each test; tests that need member scenes set getAuthority and fetch the
        // scenes themselves.
        UserPermissionHelper.reset()
        // The market page's filter rows, as its admin stored them.
        net.server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        net.server.api().on("/bellania/hero_recommend/recommendContent") { exchange, _ ->
            val param: JsonElement = JsonParser.parseString(exchange.bodyText()).asJsonObject.get("param")
            // param arrives either as an object or as a string holding one, and both forms are
            // parsed to the same JsonObject.
            asked.add(if (param.isJsonPrimitive) JsonParser.parseString(param.asString).asJsonObject else param.asJsonObject)
            // Every request, whatever its page number, gets the same list built from feed.
            JsonParser.parseString("{\"firstSearchTime\":1700000000000,\"list\":[$feed]}")
        }
        net.server.api().on("/bellania/hero_social_interaction/follow") { exchange, _ ->
            follows.add(exchange.bodyText())
            JsonParser.parseString("{\"attentionRelationCode\":1,\"attentionRelationDesc\":\"已关注\"}")
        }
    }

    @After
    fun stop() {
        net.stop()
    }

    private fun peerCircle(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // tabId=1 selects the peer-circle tab; the activity is built from the intent the route
        // started.
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/mainPage/jump?tabId=1").navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** The window laid out at a 1080 x 1920 screen, as each layout pass of a phone measures it. */
    private fun layout(activity: MainActivity) {
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
    }

    /** A finger at the middle of [target], through the window laid out at a 1080 x 1920 screen. */
    private fun tap(activity: MainActivity, target: View) {
        layout(activity)
        StandInNetwork.tap(activity.window.decorView, target)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePeerCircleShowsTheRecommendedPosts() {
        val activity = peerCircle()
        // Each round lays the window out again, since the list creates and binds its item views
        // during layout and the text cannot be found before that.
        net.await("the recommended post") {
            layout(activity)
            StandInNetwork.findText(activity.window.decorView, "华强北老陈") != null
        }

        val first = asked.first()
        // The first request must ask for the recommend tab's type and scene, outside search mode,
        // for page 1.
        assertEquals(PeersPageType.RECOMMEND.tabType.value, first.get("tabType").asInt)
        assertEquals(PeersPageType.RECOMMEND.sceneCode, first.get("sceneCode").asString)
        assertEquals(false, first.get("isSearchMode").asBoolean)
        assertEquals(1, first.get("pageNum").asInt)
    }

    /** A business-chance post (group B) without pictures shows its author. */
    @Test
    fun aGroupBPostWithoutPicturesShowsItsAuthor() {
        // contentType 4 with group B and no picture fields.
        feed = "{\"contentId\":\"p-2\",\"uid\":\"u-2\",\"contentType\":4,\"group\":\"B\"," +
            "\"nickName\":\"福田小林\",\"title\":\"收华为 Mate 60\",\"desc\":\"收华为 Mate 60\"}"
        val activity = peerCircle()
        net.await("the post's author") {
            layout(activity)
            StandInNetwork.findText(activity.window.decorView, "福田小林") != null
        }
    }

    @Test
    fun aTapOnThePostersNameInTheFirstCardOpensTheirPage() {
        // The member may open a poster's card in the peer circle.
        net.server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_CIRCLES_CLICK_USER_CARD\",\"isAstrictConditions\":false}]}"
        )
        // Fetched directly, then awaited through the logged getAuthority request, so the scenes
        // are asked for before the page opens.
        UserPermissionHelper.fetchPermissionConfig()
        net.await("the member's scenes") { net.server.api().log.any { it.endsWith("/bellania/hero_member/getAuthority") } }
        val activity = peerCircle()
        var name: View? = null
        net.await("the first card's name") {
            layout(activity)
            name = StandInNetwork.findText(activity.window.decorView, "华强北老陈")
            name != null
        }
        // A finger on the card where the name is drawn.
        var card: View = name!!
        // Climbs from the name's text view to the item view that is a direct child of the list.
        while (card.parent !is RecyclerView) card = card.parent as View
        val app = RuntimeEnvironment.getApplication()
        // Drains intents started earlier, so the next one read can only come from this tap.
        while (shadowOf(app).nextStartedActivity != null) { }
        // Tapped through the card rather than the whole window, so the touch starts at the item
        // view.
        StandInNetwork.tap(card, name!!)
        shadowOf(Looper.getMainLooper()).idle()
        var opened: Intent? = null
        net.await("the poster's page") {
            opened = shadowOf(app).nextStartedActivity
            opened != null
        }
        assertEquals(PersonalCenterActivity::class.java.name, opened!!.component?.className)
        // targetUid is the post's uid from feed.
        assertEquals("u-1", opened!!.getStringExtra("targetUid"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRecommendedUsersRowFollowsAUserAndTheBannerShowsItsPictureAndOpensItsLink() {
        // Native graphics mode lets Bitmap compress to real PNG bytes: a 40 x 20 picture served at
        // /b.png, the path the banner's imageUrl ends in.
        val picture = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture)
        net.server.api().putFile("/b.png", picture.toByteArray())
        // The member may follow and open banners in the peer circle.
        net.server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_CIRCLES_FOLLOW\",\"isAstrictConditions\":false}," +
                "{\"sceneCode\":\"BROWSE_CIRCLES_ADVERTISEMENT_BANNER\",\"isAstrictConditions\":false}]}"
        )
        // The scenes are fetched as the app's first screen fetches them on its first resume.
        UserPermissionHelper.fetchPermissionConfig()
        net.await("the member's scenes") { net.server.api().log.any { it.endsWith("/bellania/hero_member/getAuthority") } }
        // Two items: a recommended-users row with one user at relationship 0, and a banner whose
        // jumpUrl routes to the common search page.
        feed = "{\"contentType\":3,\"advertisementTitle\":\"你可能认识的同行\",\"advertisementList\":" +
            "[{\"uid\":\"u-7\",\"nickName\":\"回收达人小周\",\"relationship\":0}]}," +
            "{\"contentType\":6,\"banner\":{\"bannerId\":\"b-1\",\"imageUrl\":\"https://img.example/b.png\"," +
            "\"jumpUrl\":\"zzheroclub://jump/core/commonSearch/jump\"}}"
        val activity = peerCircle()
        var user: View? = null
        net.await("the recommended user") {
            layout(activity)
            user = StandInNetwork.findText(activity.window.decorView, "回收达人小周")
            user != null
        }
        assertNotNull(StandInNetwork.findText(activity.window.decorView, "你可能认识的同行"))
        // The user's row is the name view's parent, and its follow icon must start as
        // ic_peers_attenton.
        val row = user!!.parent as View
        val follow = row.findViewById<ImageView>(R.id.follow_icon)
        assertEquals(R.drawable.ic_peers_attenton, shadowOf(follow.drawable).createdFromResId)

        tap(activity, follow)
        net.await("the follow request") { follows.isNotEmpty() }
        // The follow body is form text naming the user's uid.
        assertEquals("toUid=u-7", follows.single())
        // The row must switch to ic_peers_followed once the follow answer, relation code 1, has
        // come back.
        net.await("the followed icon") {
            shadowOf(row.findViewById<ImageView>(R.id.follow_icon).drawable).createdFromResId == R.drawable.ic_peers_followed
        }

        // Waits until the banner view holds an image, loaded from the served PNG.
        net.await("the banner's picture") {
            activity.window.decorView.findViewById<SimpleDraweeView>(R.id.zz_banner).hierarchy.hasImage()
        }

        val app = RuntimeEnvironment.getApplication()
        while (shadowOf(app).nextStartedActivity != null) { }
        tap(activity, activity.window.decorView.findViewById(R.id.zz_banner))
        var opened: Intent? = null
        net.await("the banner's page") {
            opened = shadowOf(app).nextStartedActivity
            opened != null
        }
        // The banner's jumpUrl must open CommonSearchActivity.
        assertEquals(CommonSearchActivity::class.java.name, opened!!.component?.className)
    }

    @Test
    fun aFingerOnAPostsCallButtonDialsItsAuthor() {
        // The member may call from the peer circle; the server answers the author's number.
        net.server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_CIRCLES_CLICK_CALL_PHONE\",\"isAstrictConditions\":false}]}"
        )
        val numbersAsked = CopyOnWriteArrayList<String>()
        net.server.api().on("/bellania/hero_user/getUserContactMobile") { exchange, _ ->
            numbersAsked.add(exchange.bodyText())
            // The answer's data is a JSON string: the number the dialer must receive.
            JsonParser.parseString("\"13800000000\"")
        }
        UserPermissionHelper.fetchPermissionConfig()
        net.await("the member's scenes") { net.server.api().log.any { it.endsWith("/bellania/hero_member/getAuthority") } }
        val activity = peerCircle()
        var call: View? = null
        net.await("the post's call button") {
            layout(activity)
            call = StandInNetwork.findText(activity.window.decorView, "打电话")
            call != null
        }
        // A finger at the button's centre, given to the post's card as the list gives it a touch.
        var card: View = call!!
        // As with the name card, the tap goes to the card holding the call text.
        while (card.parent !is RecyclerView) card = card.parent as View
        StandInNetwork.tap(card, call!!)

        val app = RuntimeEnvironment.getApplication()
        var dialer: Intent? = null
        net.await("the dialer") {
            // Reads started intents until one has ACTION_DIAL; any other intent read on the way is
            // dropped, and a null ends the sequence.
            dialer = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL }
            dialer != null
        }
        assertEquals("tel:13800000000", dialer!!.data.toString())
        // Exactly one number request, naming the post's uid.
        assertEquals(listOf("targetUid=u-1"), numbersAsked)
    }
}
