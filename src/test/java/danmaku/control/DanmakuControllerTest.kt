package danmaku.control

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.view.MotionEvent
import app.base.util.ServiceRegistry
import app.base.util.SharedPrefsStore
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.mine.MineFragment
import com.ralsavex.zennolio.business.mine.PersonalCenterActivity
import com.ralsavex.zennolio.danmaku.advanced.AdvancedDanmakuData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.PageBoot
import testsupport.Session
import testsupport.StandInHost
import testsupport.WebPage
import java.time.Duration

/**
 * The labels of a dealer's profile (route userDetail, the labels the server holds for that
 * dealer) become the header's danmaku: the profile page starts a controller on the header's danmaku
 * view with one item per label, the items come on one after another as play time advances and leave
 * after the scroll duration; the view's draw pass draws each label's text on the scroll line, moving
 * in from the right, and a tap on a drawn label reaches DanmakuClickListener, which opens the
 * dealer's label page (not for a platform scene label, type 1).
 */
@RunWith(RobolectricTestRunner::class)
// The engine's play clock and the scroll layer's frame clock read System.currentTimeMillis;
// instrumenting their packages lets the clocks follow the main looper's time, which the test advances.
@Config(
    application = ZZApplication::class,
    instrumentedPackages = ["danmaku.engine.model", "com.ralsavex.zennolio.danmaku.engine.render.layer.scroll"]
)
class DanmakuControllerTest {

    // the web pages' stand-in server (one a process: the container's client keeps its first proxy)
    private val server get() = WebPage.net.server

    @Before
    fun boot() {
        // the router and the web container, which opens the label page; the app's proxy switch on,
        // as on a device that reaches the stand-in server through its proxy
        WebPage.boot()
        PageBoot.boot(StandInHost.config())
        (ServiceRegistry.falseModeSwitch as SharedPrefsStore).editor.putBoolean("proxy_key", true).commit()
        Session.signIn()
        server.api().putConfig(
            "/bellania/hero_user/queryUserDetailInfo",
            "{\"uid\":\"u-2002\",\"nickname\":\"深圳老周数码\",\"isMember\":1,\"memberLevel\":1,\"memberStatus\":1}"
        )
        server.api().putConfig(
            "/bellania/hero_user/queryFraternityAuthLabels",
            "[{\"certifiedNum\":3,\"labelId\":11,\"labelName\":\"靠谱\",\"type\":\"2\",\"labelSceneCode\":\"1\"}," +
                "{\"certifiedNum\":0,\"labelId\":12,\"labelName\":\"出货快\",\"type\":\"2\",\"labelSceneCode\":\"3\"}," +
                "{\"certifiedNum\":1,\"labelId\":13,\"labelName\":\"价格实在\",\"type\":\"1\",\"labelSceneCode\":\"2\"}]"
        )
    }

    @After
    fun stop() {
        // the profile's answers still on their way post their toasts now, not into the next test's start
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        Session.signOut()
    }

    private fun labels(items: List<Any>) = items.map { (it as AdvancedDanmakuData).fraternityAuthLabelsVo!!.labelName }

    /** The dealer's profile as the route userDetail opens it, once its labels came. */
    private fun openProfile(): PersonalCenterActivity {
        val app = RuntimeEnvironment.getApplication()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/userDetail/jump?targetUid=u-2002").navigate(app)
        val started: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PersonalCenterActivity::class.java, started).setup().get()
        val header = activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().personalInfoView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (header.danmakuController != null) break
            Thread.sleep(50)
        }
        assertNotNull("no danmaku controller; requests ${server.api().log}", header.danmakuController)
        return activity
    }

    private fun header(activity: PersonalCenterActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().personalInfoView

    @Test
    fun theProfileLabelsPlayAsDanmakuItemsAndATapOpensTheLabelPage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openProfile()
        val header = header(activity)
        val controller = header.danmakuController
        assertSame(header.binding.headView.danmakuView, controller!!.view)
        // one item per label, in the order the labels came
        assertEquals(listOf("靠谱", "出货快", "价格实在"), labels(controller.dataSource.items))

        // each label comes on about 1.4 s after the one before and scrolls for the scroll duration
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(listOf("靠谱"), labels(controller.dataSource.snapshot()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800))
        assertEquals(listOf("靠谱", "出货快", "价格实在"), labels(controller.dataSource.snapshot()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(listOf("出货快", "价格实在"), labels(controller.dataSource.snapshot()))

        // a tap on a label drawn on the view: the scroll layer finds its line, which hands the item
        // it hit to the controller's drawer (a frame every 16 ms brings the label in from the right)
        val view = header.binding.headView.danmakuView
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        repeat(120) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            view.draw(canvas)
        }
        val label = controller.renderEngine.layers.getValue(1001).getItems()
            .first { (it.data as AdvancedDanmakuData).fraternityAuthLabelsVo!!.type != "1" }
        val x = label.x + label.width / 2
        assertTrue("label not on the view: $x", x > 0 && x < view.width)
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, label.y + 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, x, label.y + 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertNotNull("the tap opened nothing", opened)
        val link = opened.toUri(0)
        assertTrue(link, link.contains("my-label") && link.contains("u-2002"))
    }

    @Test
    fun aTapOnAPlatformSceneLabelOpensNoLabelPage() {
        val app = RuntimeEnvironment.getApplication()
        val activity = openProfile()
        val controller = header(activity).danmakuController!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200))
        val scene = controller.dataSource.snapshot().single { (it as AdvancedDanmakuData).fraternityAuthLabelsVo!!.type == "1" }

        controller.drawer!!.onTouchRegion(scene, RectF(0f, 0f, 120f, 40f), PointF(60f, 20f))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPlayingLabelIsDrawnOnTheDanmakuViewAndScrollsLeft() {
        val activity = openProfile()
        val view = header(activity).binding.headView.danmakuView
        assertTrue("danmaku view not laid out", view.width > 0 && view.height > 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        // the view's own draw pass: the first label is measured, placed on the scroll line and drawn
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val item = view.controller.renderEngine.layers.getValue(1001).getItems().single()
        assertEquals("靠谱 x 3     ", (item.data as AdvancedDanmakuData).diggData!!.diggText!!.text)
        assertTrue("not measured: ${item.width}", item.width > 0f)
        val x0 = item.x

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val canvas = Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        assertTrue("the label did not move left: $x0 -> ${item.x}", item.x < x0 && item.x < view.width)
        // the label's name is drawn on the view's canvas where the item stands
        val texts = shadowOf(canvas).let { c -> (0 until c.textHistoryCount).map { c.getDrawnTextEvent(it) } }
        assertTrue(texts.joinToString { "${it.text}@${it.x}" }, texts.any { it.text == "靠谱" && it.x == item.x })
    }
}
