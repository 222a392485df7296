package com.ralsavex.zennolio.business.main.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.gson.JsonParser
import com.ralsavex.zennolio.ai.vo.AISearchResultVo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testsupport.StandInHost

/**
 * J33: the AI search of the find-peer feed: a keyword is sent to the AI search and its section
 * comes back paired with that keyword; an empty keyword answers at once with no section.
 */
@RunWith(RobolectricTestRunner::class)
class AiSearchTest {

    private val server = StandInServer()
    @Volatile private var body: String? = null
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Before
    fun boot() {
        StandInHost.start(server)
        server.api().on("/bellania/hero_ai/searchPersonGetAiResult") { exchange, _ ->
            body = exchange.bodyText()
            JsonParser.parseString("{\"isShow\":true,\"sectionTitle\":\"AI帮你找\",\"summary\":\"3位同行在收iPhone\"}")
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun search(keyword: String?): Pair<String?, AISearchResultVo?>? {
        val model = FindPeerViewModel()
        var result: Pair<String?, AISearchResultVo?>? = null
        model.aiSearchResult.observe(owner) { result = it }
        model.getAISearchData(owner, keyword)
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result != null) break
            Thread.sleep(50)
        }
        return result
    }

    @Test
    fun aKeywordBringsTheAiSectionForThatKeyword() {
        val result = search("iPhone")!!

        assertEquals("iPhone", result.first)
        assertEquals("3位同行在收iPhone", result.second!!.summary)
        assertEquals("iPhone", JsonParser.parseString(body).asJsonObject.getAsJsonObject("param").get("keyword").asString)
    }

    @Test
    fun anEmptyKeywordAnswersWithoutAsking() {
        val result = search("")!!

        assertEquals("", result.first)
        assertNull(result.second)
        assertTrue(server.api().log.none { it.endsWith("/searchPersonGetAiResult") })
    }
}
