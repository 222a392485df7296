package com.ralsavex.zennolio.business.publish.commodity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost

/**
 * J25: publishing a commodity (route publishGoods): a form with a title but no picture is not
 * posted; the page asks for pictures first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PublishCommodityTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        // the publish page's filter rows (none set by the admin)
        server.api().putConfig("/bellania/hero_search/getPostCommodityFilterItem", "{\"filterList\":[]}")
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    @Test
    fun aTitleWithoutPicturesIsNotPostedAndPicturesAreAskedFor() {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/publishGoods/jump").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PublishCommodityActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(PublishCommodityActivity::class.java, started).setup().get()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        page.findViewById<EditText>(R.id.publish_commodity_edit).setText("iPhone 13 128G 国行")
        page.findViewById<EditText>(R.id.publish_commodity_detail_edit).setText("九成新")
        page.findViewById<View>(R.id.tv_action).performClick()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val toast = ShadowToast.getLatestToast()
        assertEquals(
            app.getString(R.string.commodity_publish_img_check),
            toast.view!!.findViewById<TextView>(R.id.tv_message).text.toString()
        )
        assertFalse(server.api().log.any { it.endsWith("/postCommodityV2") })
    }
}
