/*
 * Drives two leads pages through their routes against a StandInServer and checks both what they
 * show and what they asked for. boot starts the host, boots pages and the router with its config,
 * signs in, and registers one fixed answer per endpoint, and each handler stores the raw request
 * body in a field. Each test routes a URI, checks which activity was started, builds it from that
 * same intent, polls until an answered text is on screen, then parses the stored body to check its
 * param object.
 */
package com.ralsavex.zennolio.business.leads.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.ZZApplication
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
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.StandInNetwork

/**
 * The joined leads chat groups (route leadsChatGroupJoined) of a signed-in dealer: the list is
 * asked for the joined groups (operateType 2) and the server's groups are listed; the leads search
 * result (route leadsSearchResult) asks for the leads of its searchKeyword and lists them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class LeadsChatGroupJoinedTest {

    /**
     * Shared by boot, the tests and stop; its api() log is put into failure messages.
     */
    private val server = StandInServer()
    @Volatile private var listBody: String? = null
    @Volatile private var leadsBody: String? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_message/getHomePageTradeGroupList") { exchange, _ ->
            listBody = exchange.bodyText()
            JsonParser.parseString(
                "{\"data\":[{\"imGroupChatId\":\"g-8\",\"imGroupChatTitle\":\"华东手机回收群\",\"imGroupChatUidNum\":\"120\"}],\"hasNext\":false}"
            )
        }
        server.api().on("/bellania/hero_social_interaction/getClueHallListInfo") { exchange, _ ->
            leadsBody = exchange.bodyText()
            JsonParser.parseString(
                "{\"data\":[{\"clueId\":\"c-31\",\"contentTitle\":\"iPhone 15 Pro 256G\",\"address\":\"杭州\"}],\"hasNext\":false}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theRouteListsTheJoinedGroups() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/leadsChatGroupJoined/jump").navigate(app)
        // Under Robolectric the start is only recorded, so the page is then built by hand from
        // this intent to keep the route's extras.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LeadsChatGroupJoinedActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(LeadsChatGroupJoinedActivity::class.java, started).setup().get()
        var shown: View? = null
        // Up to 100 rounds of idling the main looper, laying out the window and looking for the
        // group title, with 50 ms sleeps: about five seconds before the assertion below reports
        // the request log.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(1080, 1920); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "华东手机回收群")
            if (shown != null) break
            Thread.sleep(50)
        }

        assertNotNull("group not listed; requests: ${server.api().log}", shown)
        val param = JsonParser.parseString(listBody).asJsonObject.getAsJsonObject("param")
        // Gson's asString and asInt convert between JSON strings and numbers, so these hold
        // whether the fields are sent as "2" and 1 or as 2 and "1".
        assertEquals("2", param.get("operateType").asString)
        assertEquals(1, param.get("pageNum").asInt)
    }

    @Test
    fun theSearchRouteListsTheLeadsOfItsKeyword() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/leadsSearchResult/jump?searchKeyword=iPhone15").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LeadsSearchResultActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(LeadsSearchResultActivity::class.java, started).setup().get()
        var shown: View? = null
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.window.decorView.let { it.measure(exactly(1080), exactly(1920)); it.layout(0, 0, 1080, 1920) }
            shown = StandInNetwork.findText(activity.window.decorView, "杭州")
            if (shown != null) break
            Thread.sleep(50)
        }

        assertNotNull("lead not listed; body $leadsBody texts ${StandInNetwork.texts(activity.window.decorView)}", shown)
        val param = JsonParser.parseString(leadsBody).asJsonObject.getAsJsonObject("param")
        // The safe call turns a missing searchText into null, which fails the comparison instead
        // of throwing.
        assertEquals("iPhone15", param.get("searchText")?.asString)
        assertEquals(1, param.get("pageNum").asInt)
    }
}

/**
 * Builds an EXACTLY measure spec, so the decor view is measured at exactly 1080 by 1920 pixels.
 */
private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
