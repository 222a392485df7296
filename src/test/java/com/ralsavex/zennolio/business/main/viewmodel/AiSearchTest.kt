package com.ralsavex.zennolio.business.main.viewmodel

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.route.launch.ZZRouterInitializer
import com.google.gson.JsonParser
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import com.ralsavex.zennolio.business.base.config.FindPeerPageType
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.main.enums.MainTab
import com.ralsavex.zennolio.common.vo.RouteControl
import com.ralsavex.zennolio.common.vo.SearchDataVo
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
import testsupport.PageBoot
import testsupport.StandInHost
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The AI search of the find-peer feed: a keyword confirmed on the common search page is sent
 * to the AI search and its section (title and summary) shows above the feed's merchants; an empty
 * keyword answers at once with no section.
 */
@RunWith(RobolectricTestRunner::class)
class AiSearchTest {

    private val net = StandInNetwork()
    private val asked = CopyOnWriteArrayList<String>()
    private val recommended = java.util.concurrent.atomic.AtomicInteger()

    @Before
    fun boot() {
        net.start()
        val config = StandInHost.config()
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        net.server.api().on("/bellania/hero_ai/searchPersonGetAiResult") { exchange, _ ->
            asked.add(exchange.bodyText())
            JsonParser.parseString("{\"isShow\":true,\"sectionTitle\":\"AI帮你找\",\"summary\":\"3位同行在收iPhone\"}")
        }
        // The feed's first page: one recommended merchant (none on later pages).
        net.server.api().on("/bellania/hero_recommend/recommendPerson") { _, _ ->
            JsonParser.parseString(if (recommended.getAndIncrement() > 0) "{\"list\":[]}"
                else "{\"list\":[{\"contentType\":1,\"uid\":\"102\",\"nickName\":\"推荐李\"}]}")
        }
        // The merchants the keyword finds, above which the section shows.
        net.server.api().on("/bellania/hero_search/searchPersonV2") { _, _ ->
            JsonParser.parseString("{\"firstSearchTime\":1700000000000,\"list\":[{\"contentType\":1,\"uid\":\"101\",\"nickName\":\"苹果回收张\"}]}")
        }
    }

    @After
    fun stop() {
        net.stop()
    }

    @Test
    fun aSearchedKeywordShowsItsAiSectionInTheFindPeerFeed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("Local_MainTabIndex", MainTab.HOME_PAGE.ordinal)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // The first page shown, not only asked: its answer would otherwise replace the keyword's merchants.
        net.await("the feed's first page") {
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            StandInNetwork.findText(activity.window.decorView, "推荐李") != null
        }
        // The common search page, confirmed with a keyword, stores it and finishes.
        SearchDataVo.getInstance().setKeyword(FindPeerPageType.RECOMMEND, "iPhone")
        RouteControl.getInstance().setRouteInfo(
            RouteControl.getInstance().routeInfo.setFromPage("commonSearch")
                .putExtraData(RouteControl.ExtraDataKey.KEYWORD_CHANGE, true)
        )
        controller.pause().resume()

        // The AI section and the merchants answer apart; both are awaited.
        net.await("the AI section and the merchants") {
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            listOf("3位同行在收iPhone", "AI帮你找", "苹果回收张").all { StandInNetwork.findText(activity.window.decorView, it) != null }
        }
        assertTrue(StandInNetwork.findText(activity.window.decorView, "AI帮你找") != null)
        assertTrue(StandInNetwork.findText(activity.window.decorView, "苹果回收张") != null)
        assertEquals("iPhone", JsonParser.parseString(asked.last()).asJsonObject.getAsJsonObject("param").get("keyword").asString)
    }

    @Test
    fun anEmptyKeywordAnswersWithoutAsking() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val model = FindPeerViewModel()
        var result: Pair<String?, AISearchResultVo?>? = null
        model.aiSearchResult.observe(owner) { result = it }
        model.getAISearchData(owner, "")
        net.await("the answer") { result != null }

        assertEquals("", result!!.first)
        assertNull(result!!.second)
        assertTrue(net.server.api().log.none { it.endsWith("/searchPersonGetAiResult") })
    }
}
