package com.ralsavex.zennolio.business.im

import android.content.Intent
import android.widget.CompoundButton
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.google.gson.JsonParser
import com.ralsavex.hunter.login.vo.UserLoginInfo
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork
import java.util.concurrent.CopyOnWriteArrayList

/** Route c2cChatInfo shows the chat's block / do-not-disturb state under their labels and toggles do-not-disturb. */
@RunWith(RobolectricTestRunner::class)
class C2CChatSettingsTest {
    private val net = StandInNetwork()
    /**
     * A CopyOnWriteArrayList, so the server handlers can add while the test reads without a lock.
     */
    private val bodies = CopyOnWriteArrayList<String>()

    @Before fun setUp() {
        net.start()
        // The code name zzheroclub matches the scheme of the routes the tests jump with.
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
        )
        UserLoginInfo.getInstance().setPPU("ppu-of-a-dealer", false)
        // isBlack "0" and isNotRemind "1" are expected to show as the block switch off and the
        // do-not-disturb switch on.
        net.server.api().on("/bellania/hero_user/getImOption") { ex, _ ->
            bodies.add(ex.bodyText()); JsonParser.parseString("{\"isBlack\":\"0\",\"isNotRemind\":\"1\"}")
        }
        net.server.api().on("/bellania/hero_user/setImOption") { ex, _ ->
            bodies.add(ex.bodyText()); JsonParser.parseString("\"ok\"")
        }
    }
    @After fun tearDown() { net.stop() }

    @Test
    fun theChatsStateShowsAndDoNotDisturbIsSwitchedOff() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // Jumping from an activity host records the start on that host's shadow instead of
        // launching it.
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/c2cChatInfo/jump?chatId=777").jumpFromContext(host)
        val started: Intent = shadowOf(host).nextStartedActivity
        assertEquals(C2CChatInfoActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(C2CChatInfoActivity::class.java, started).setup().get()
        val notRemind = { activity.findViewById<CompoundButton>(R.id.sv_not_remind) }
        // The test treats the switch becoming enabled as the sign that the options have loaded.
        net.await("the chat's options") { notRemind().isEnabled }

        // The load request must carry the chatId 777 taken from the route.
        assertTrue(bodies[0], bodies[0].contains("777"))
        assertTrue(notRemind().isChecked)
        assertTrue(!activity.findViewById<CompoundButton>(R.id.sv_black).isChecked)
        // Each switch shows what it switches, as the page's toasts name it.
        assertEquals("拉黑", StandInNetwork.texts(activity.findViewById(R.id.layout_action_black)).first())
        assertEquals("消息免打扰", StandInNetwork.texts(activity.findViewById(R.id.layout_action_not_remind)).first())

        // A finger on the row, through the window laid out at a 1080 x 1920 screen.
        val window = activity.window.decorView
        // These EXACTLY specs lay the window out at the full screen size, so the row has real
        // bounds for the tap to hit.
        val exactly = { size: Int -> android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY) }
        window.measure(exactly(1080), exactly(1920)); window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, activity.findViewById(R.id.layout_action_not_remind))
        // A second body means the switch request has been sent.
        net.await("the switch request") { bodies.size > 1 }
        // Gson's compact output removes spacing, so the contains checks below match whatever the
        // client's formatting.
        val sent = JsonParser.parseString(bodies[1]).toString()
        assertTrue(sent, sent.contains("\"homemakerUid\":\"777\""))
        assertTrue(sent, sent.contains("\"operateType\":\"2\""))
        assertTrue(sent, sent.contains("\"switchState\":\"0\""))
        // The switch changes only after the reply, so its new state is awaited rather than checked
        // at once.
        net.await("the new state") { !notRemind().isChecked }
    }

    @Test
    fun theRoutesPageIsOneTheManifestDeclares() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/c2cChatInfo/jump?chatId=777").jumpFromContext(host)
        // getActivityInfo throws NameNotFoundException for a component the manifest lacks, so the
        // test would fail at that call.
        val started: Intent = shadowOf(host).nextStartedActivity
        // Android starts only an activity that the manifest declares (else ActivityNotFoundException).
        assertEquals(C2CChatInfoActivity::class.java.name, host.packageManager.getActivityInfo(started.component!!, 0).name)
    }
}
