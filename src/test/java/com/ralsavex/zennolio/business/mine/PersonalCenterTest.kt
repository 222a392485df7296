package com.ralsavex.zennolio.business.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * J37: another dealer's profile (route userDetail): the page asks for that dealer's details,
 * shows their name and opens the tab the link names; a link with no valid uid asks nothing and
 * shows the error page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PersonalCenterTest {

    private val server = StandInServer()
    @Volatile private var askedUid: String? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        PageBoot.boot(config)
        ZZRouterInitializer().execute2(config)
        Session.signIn()
        server.api().on("/bellania/hero_user/queryUserDetailInfo") { exchange, _ ->
            askedUid = JsonParser.parseString(exchange.bodyText()).asJsonObject.getAsJsonObject("param").get("homemakerUid").asString
            JsonParser.parseString("{\"uid\":\"u-2002\",\"nickname\":\"深圳老周数码\",\"isMember\":1,\"realPersonCertified\":false,\"memberLevel\":1,\"memberStatus\":1}")
        }
    }

    @After
    fun stop() {
        StandInHost.stop(server)
        Session.signOut()
    }

    private fun open(url: String): PersonalCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString(url).navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PersonalCenterActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PersonalCenterActivity::class.java, started).setup().get()
    }

    private fun settle(activity: PersonalCenterActivity, done: () -> Boolean) {
        val decor = activity.window.decorView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            decor.measure(1080, 1920); decor.layout(0, 0, 1080, 1920)
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun anotherDealersProfileShowsTheirNameOnTheLinkedTab() {
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002&selectTabType=quotation")
        val decor = activity.window.decorView
        settle(activity) { StandInNetwork.findText(decor, "深圳老周数码") != null }

        assertEquals("u-2002", askedUid)
        assertNotNull("name not shown: ${StandInNetwork.texts(decor)}", StandInNetwork.findText(decor, "深圳老周数码"))
        val pager = activity.findViewById<ViewPager2>(R.id.vpPager)
        assertEquals(MineFragment.TabIndexNew.QUOTATION.ordinal, pager.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_error).visibility)
    }

    @Test
    fun aLinkWithoutAValidUidAsksNothingAndShowsTheErrorPage() {
        val activity = open("zzheroclub://jump/core/userDetail/jump?targetUid=undefined")
        settle(activity) { activity.findViewById<View>(R.id.layout_error).visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_error).visibility)
        assertFalse(server.api().log.any { it.endsWith("/queryUserDetailInfo") })
    }
}
