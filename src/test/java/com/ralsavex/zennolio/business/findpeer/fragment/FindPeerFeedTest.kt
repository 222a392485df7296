package com.ralsavex.zennolio.business.findpeer.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.boot2.UserPermissionBoot
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.common.vo.RouteControl
import com.ralsavex.zennolio.common.vo.SearchDataVo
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The find-peer feed (the home tab's first page, from HomePageViewPagerAdapter): it loads the
 * recommended merchants and shows their cards (a finger on a merchant's name does not follow them,
 * one on its 关注 does; on a followed merchant's, a confirm asks first with 取消 and 确定 side by side, and 确定 unfollows); a
 * keyword confirmed on the common search page reloads it from the search endpoint in search mode; a
 * failing server leaves the feed empty with the network error shown.
 */
@RunWith(RobolectricTestRunner::class)
class FindPeerFeedTest {

    private val net = StandInNetwork()
    private val recommend = "/bellania/hero_recommend/recommendPerson"
    private val search = "/bellania/hero_search/searchPersonV2"
    private val asked = CopyOnWriteArrayList<Pair<String, JsonObject>>()
    @Volatile private var storeDown = false
    @Volatile private var followed = false

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        // The filter rows of the home tab's market page next door, as its admin stored them.
        net.server.api().putConfig("/bellania/hero_search/getCommodityFilterItemV2", "{\"filterList\":[]}")
        net.server.api().on(recommend) { exchange, _ ->
            asked.add(recommend to params(exchange.bodyText()))
            if (storeDown) throw IllegalStateException("recommendation store down")
            cards("老王回收", "深圳数码李")
        }
        net.server.api().on(search) { exchange, _ ->
            asked.add(search to params(exchange.bodyText()))
            cards("苹果回收张")
        }
    }

    @After
    fun stop() {
        net.stop()
    }

    private fun params(body: String): JsonObject {
        val param: JsonElement = JsonParser.parseString(body).asJsonObject.get("param")
        return if (param.isJsonPrimitive) JsonParser.parseString(param.asString).asJsonObject else param.asJsonObject
    }

    private fun cards(vararg names: String): JsonElement = JsonParser.parseString(
        "{\"firstSearchTime\":1700000000000,\"list\":[" +
            names.mapIndexed { i, n -> "{\"contentType\":1,\"uid\":\"10$i\",\"nickName\":\"$n\",\"relationship\":${if (followed) 1 else 0}}" }.joinToString(",") + "]}"
    )

    private fun home(): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("Local_MainTabIndex", MainTab.HOME_PAGE.ordinal)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun layout(activity: MainActivity) {
        activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
    }

    @Test
    fun theFeedShowsTheRecommendedMerchants() {
        val activity = home().get()
        net.await("the merchants' cards") {
            layout(activity)
            StandInNetwork.findText(activity.window.decorView, "深圳数码李") != null
        }

        assertNotNull(StandInNetwork.findText(activity.window.decorView, "老王回收"))
        val first = asked.first { it.first == recommend }.second
        assertEquals(1, first.get("pageNum").asInt)
        assertEquals(FindPeerPageType.RECOMMEND.tabType.value, first.get("tabType").asInt)
        assertEquals(false, first.get("isSearchMode").asBoolean)
    }

    @Test
    fun aKeywordFromTheSearchPageAsksTheSearchInSearchMode() {
        val controller = home()
        val activity = controller.get()
        // The first page shown, not only asked: its late answer would replace the keyword's merchants.
        net.await("the first page") { layout(activity); StandInNetwork.findText(activity.window.decorView, "深圳数码李") != null }
        // The common search page, confirmed with a keyword, stores it and finishes.
        SearchDataVo.getInstance().setKeyword(FindPeerPageType.RECOMMEND, "iPhone 15")
        RouteControl.getInstance().setRouteInfo(
            RouteControl.getInstance().routeInfo.setFromPage("commonSearch")
                .putExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE, true)
        )
        asked.clear()
        controller.pause().resume()

        net.await("the search") { asked.any { it.first == search } }
        val searched = asked.first { it.first == search }.second
        assertEquals("iPhone 15", searched.get("searchText").asString)
        assertEquals(true, searched.get("isSearchMode").asBoolean)
        assertEquals(1, searched.get("pageNum").asInt)
        // A search sends no recommendation scene.
        assertTrue(!searched.has("sceneCode"))
        net.await("the merchant found") {
            layout(activity)
            StandInNetwork.findText(activity.window.decorView, "苹果回收张") != null
        }
    }

    /** A finger where the screen shows [view]: down and up at its centre, through the window. */
    private fun tap(activity: MainActivity, view: View) {
        StandInNetwork.tap(activity.window.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The member may follow from the feed, as the app's first screen fetches its scenes. */
    private fun mayFollow() {
        UserPermissionBoot().execute2(StandInHost.config())
        UserPermissionHelper.reset()
        net.server.api().putConfig(
            "/bellania/hero_member/getAuthority",
            "{\"identity\":\"1\",\"useScene\":[{\"sceneCode\":\"BROWSE_PROFILES_FOLLOW\",\"isAstrictConditions\":false}]}"
        )
        UserPermissionHelper.fetchPermissionConfig()
        net.await("the member's scenes") { net.server.api().log.any { it.endsWith("/bellania/hero_member/getAuthority") } }
    }

    /** The first merchant's name as laid out on a 1080 x 1920 screen. */
    private fun firstName(activity: MainActivity): View {
        val exactly = View.MeasureSpec.EXACTLY
        var name: View? = null
        net.await("the merchant's name") {
            activity.window.decorView.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly))
                it.layout(0, 0, 1080, 1920)
            }
            name = StandInNetwork.findText(activity.window.decorView, "老王回收")
            name != null
        }
        return name!!
    }

    @Test
    fun aFingerOnAMerchantsNameDoesNotFollowThemAndOneOnTheFollowButtonDoes() {
        val follows = CopyOnWriteArrayList<String>()
        net.server.api().on("/bellania/hero_social_interaction/follow") { exchange, _ ->
            follows.add(exchange.bodyText())
            JsonParser.parseString("{\"attentionRelationCode\":1,\"attentionRelationDesc\":\"已关注\"}")
        }
        mayFollow()
        val activity = home().get()
        val name = firstName(activity)
        val card = generateSequence(name.parent as View) { it.parent as? View }.first { it.id == R.id.card }

        tap(activity, name)
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(emptyList<String>(), follows.toList())

        tap(activity, card.findViewById(R.id.follow))
        net.await("the follow request") { follows.isNotEmpty() }
        assertEquals("toUid=100", follows.single())
    }

    /** Unfollowing asks first: 取消 and 确定 side by side at a finger's height on the dialog's card; a finger on 确定 unfollows. */
    @Test
    fun aFingerOnAFollowedMerchantsButtonAsksFirstAndItsConfirmUnfollows() {
        followed = true
        mayFollow()
        val activity = home().get()
        val card = generateSequence(firstName(activity).parent as View) { it.parent as? View }.first { it.id == R.id.card }

        tap(activity, card.findViewById(R.id.follow))
        var confirm: DialogFragment? = null
        net.await("the unfollow confirm") {
            confirm = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            confirm != null
        }
        val window = confirm!!.dialog!!.window!!.decorView
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        assertNotNull(StandInNetwork.findText(window, "确定不再关注老王回收吗？"))
        val cancel = StandInNetwork.findText(window, "取消")!!
        val ok = StandInNetwork.findText(window, "确定")!!
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) } }
        assertEquals(at(cancel)[1], at(ok)[1])
        assertTrue("${at(cancel)[0]} + ${cancel.width} > ${at(ok)[0]}", at(cancel)[0] + cancel.width <= at(ok)[0])
        assertTrue("${cancel.height} px", cancel.height >= 44 * activity.resources.displayMetrics.density)

        val unfollows = CopyOnWriteArrayList<String>()
        net.server.api().on("/bellania/hero_social_interaction/unFollow") { exchange, _ ->
            unfollows.add(exchange.bodyText())
            JsonParser.parseString("{\"attentionRelationCode\":0,\"attentionRelationDesc\":\"关注\"}")
        }
        StandInNetwork.tap(window, ok)
        net.await("the unfollow") { unfollows.isNotEmpty() }
        assertEquals("toUid=100", unfollows.single())
    }

    @Test
    fun aServerErrorShowsTheNetworkErrorAndNoCards() {
        storeDown = true
        val activity = home().get()

        // The client tries a 5xx reply three times, then the page answers with the error.
        net.await("the error toast") { ShadowToast.getLatestToast() != null }
        val toast = ShadowToast.getLatestToast()
        assertEquals(listOf("网络异常，请稍后重试"), ShadowToast.getTextOfLatestToast()?.let { listOf(it) } ?: StandInNetwork.texts(toast.view))
        assertEquals(3, asked.count { it.first == recommend })
        layout(activity)
        assertEquals(null, StandInNetwork.findText(activity.window.decorView, "老王回收"))
    }
}
