package com.ralsavex.zennolio.business.publish.moments

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.publish.activity.PublishMomentsSuccessActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import publish.holder.PublishDraftHolder
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost

/**
 * J26: a post to the peer circle (route publishMoments): the publish button sends the title and
 * text and the server's success link opens the success page; a page left unsent keeps its text as
 * the next page's draft.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PublishMomentsTest {

    private val server = StandInServer()
    @Volatile private var posted: JsonObject? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        PublishDraftHolder.postContent = null
        PublishDraftHolder.imgList = null
        // the channels the page offers first (a draft is restored once they are shown)
        server.api().putConfig(
            "/bellania/hero_user/queryBrandModelLabels",
            "[{\"labelCode\":\"6-PHONE\",\"labelName\":\"手机\",\"labelValue\":1,\"labelLevel\":1,\"isLast\":true}]"
        )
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

    private fun open(): ActivityController<PublishMomentsActivity> {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishMoments/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishMomentsActivity::class.java.name, started.component!!.className)
        val controller = Robolectric.buildActivity(PublishMomentsActivity::class.java, started).setup()
        settle()
        return controller
    }

    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun await(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("never: $what; requests: ${server.api().log}")
    }

    @Test
    fun publishingSendsThePostAndOpensTheSuccessPage() {
        val page = open().get()
        page.findViewById<EditText>(R.id.publish_commodity_edit).setText("出一批iPhone 13")
        page.findViewById<EditText>(R.id.publish_commodity_detail_edit).setText(" 九成新，走量 ")

        page.findViewById<android.view.View>(R.id.tv_action).performClick()
        await("post sent") { posted != null }
        await("success page opened") { shadowOf(page).peekNextStartedActivity() != null }

        assertEquals("出一批iPhone 13", posted!!.get("postTitle").asString)
        assertEquals("九成新，走量", posted!!.get("postText").asString)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PublishMomentsSuccessActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun anUnsentPostIsTheNextPagesDraft() {
        val first = open()
        first.get().findViewById<EditText>(R.id.publish_commodity_edit).setText("收华为 Mate 60")
        first.get().findViewById<EditText>(R.id.publish_commodity_detail_edit).setText("现款现结")
        first.pause().stop().destroy()

        val second = open().get()

        assertNotNull(PublishDraftHolder.postContent)
        assertEquals("收华为 Mate 60", second.findViewById<EditText>(R.id.publish_commodity_edit).text.toString())
        assertEquals("现款现结", second.findViewById<EditText>(R.id.publish_commodity_detail_edit).text.toString())
    }
}
