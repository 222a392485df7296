/*
 * Drives two pages under Robolectric against a local HTTP server and the IM SDK's local group
 * data. The first is the IM conversation tab, reached by a route that starts MainActivity. The
 * second is a dealer profile's group tab, reached by the userDetail route. Each test builds the
 * started activity itself, then loops until the expected texts appear or about 5 seconds pass, and
 * only then asserts. In each round it idles the main looper and lays out the window. boot must run
 * first: it starts the server, boots pages and routes, signs in and answers the group-list
 * endpoint. stop shuts the server and signs out.
 */
package com.ralsavex.zennolio.business.im

import android.content.Intent
import android.os.Looper
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.main.activity.MainActivity
import com.ralsavex.zennolio.business.mine.PersonalCenterActivity
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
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
 * Chat groups through the workspace IM tab (route IMConversationList): the IM tab's conversation page lists
 * the dealer's joined chat groups, and its filter counts them, leaving out the groups that buy. A dealer's
 * profile lists their groups on its 群聊 tab, each with its online count as IM counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class ChatGroupTest {

    private val server = StandInServer()
    /**
     * Collects the operateType of every group-list request in arrival order; the server's handler
     * adds to it, and the test reads it only after the page has settled.
     */
    @Volatile private var operateTypes = mutableListOf<String>()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        // Answers every group-list request with the same two groups, one for each tradePreference
        // value, whatever page or type is asked, after recording the request's param.operateType.
        server.api().on("/bellania/hero_message/getHomePageTradeGroupList") { exchange, _ ->
            operateTypes.add(JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("operateType").asString)
            JsonParser.parseString(
                "{\"data\":[" +
                    "{\"imGroupChatId\":\"g-8\",\"imGroupChatTitle\":\"华东手机回收群\",\"imGroupChatUidNum\":\"120\",\"tradePreference\":\"2\"}," +
                    "{\"imGroupChatId\":\"g-9\",\"imGroupChatTitle\":\"深圳收货群\",\"imGroupChatUidNum\":\"80\",\"tradePreference\":\"1\"}" +
                    "],\"hasNext\":false}"
            )
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun theImTabListsTheJoinedGroupsAndCountsThoseNotBuying() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/IMConversationList/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        val decor = activity.window.decorView
        // Up to 100 rounds of 50 ms, about 5 s in all. Each round runs queued main-looper work and
        // lays the window out at 1080 x 1920 so the rows exist. The loop ends early once both the
        // buying group's row and the filter's count show.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
            if (StandInNetwork.findText(decor, "深圳收货群") != null && StandInNetwork.findText(decor, "已加入群聊 1") != null) break
            Thread.sleep(50)
        }

        assertNotNull("joined group not listed; requests: ${server.api().log}; texts: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "华东手机回收群"))
        assertNotNull("buying group not listed", StandInNetwork.findText(decor, "深圳收货群"))
        // Two groups are served and the filter shows 1, so exactly one of them is left out of the
        // count.
        assertNotNull("filter count; texts: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "已加入群聊 1"))
        // distinct() of an empty list is empty, so this fails both when no request was made and
        // when any request carried an operateType other than 2.
        assertEquals(listOf("2"), operateTypes.distinct())
    }

    /** The IM stand-in knows no member's status: no one of the group's two IM members counts as online. */
    @Test
    fun aProfilesGroupRowShowsTheImOnlineCountNotItsMemberCount() {
        for (uid in listOf("u-31", "u-32")) {
            // Puts two members into the IM SDK's local list for g-1, the group id the profile
            // endpoint returns below, with no online status set for either.
            V2TIMManager.getGroupManager().addLocalMember("g-1", V2TIMGroupMemberFullInfo().apply { userID = uid })
        }
        server.api().putConfig("/bellania/hero_user/queryUserDetailInfo", "{\"uid\":\"u-2002\",\"nickname\":\"深圳老周数码\"}")
        server.api().putConfig("/bellania/hero_message/getPersonalPageGroupList",
            "{\"data\":[{\"id\":\"g-1\",\"name\":\"华强北手机群\",\"userNum\":120,\"joinStatus\":2,\"groupState\":1}],\"hasNext\":false}")
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("exampleapp://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=chatGroup").navigate(app)
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val decor = activity.window.decorView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(exactly(1080), exactly(1920)); decor.layout(0, 0, 1080, 1920)
            // Stops as soon as any text ends with 人在线, whatever its number, so a wrong count fails
            // the assertion below with the texts shown rather than as a timeout.
            if (StandInNetwork.texts(decor).any { it.endsWith("人在线") }) break
            Thread.sleep(50)
        }

        assertNotNull("online count; texts: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "0人在线"))
    }
}

/**
 * Builds an EXACTLY MeasureSpec, so the window is measured at the given pixel size as a screen of
 * that size would measure it.
 */
private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)
