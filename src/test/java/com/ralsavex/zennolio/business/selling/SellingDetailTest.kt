package com.ralsavex.zennolio.business.selling

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * J22: a selling clue's detail (route saleClueDetail): the page asks for the clue the link names
 * and shows its title, description and price (fen shown as yuan).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class SellingDetailTest {

    private val server = StandInServer()
    @Volatile private var asked: JsonObject? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_social_interaction/getSellingGoodsClueDetailV2") { exchange, _ ->
            asked = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param")
            JsonParser.parseString(
                "{\"title\":\"iPhone 14 Pro 256G 九五新\",\"descriptionText\":\"国行在保，电池92%\",\"price\":520000}"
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
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/saleClueDetail/jump?clueId=c-77&sourceType=2").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SellingDetailActivity::class.java.name, started.component!!.className)

        val activity = Robolectric.buildActivity(SellingDetailActivity::class.java, started).setup().get()
        val title = { activity.findViewById<TextView>(R.id.tv_title).text.toString() }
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
    }
}
