/*
 * Checks the IM jumpers from a DebugPageActivity host under Robolectric. The imUserSign route
 * reads the current UID, asks the server for a signature and logs in to the IM SDK; the chat
 * routes start activities. setUp starts the local network, registers routes under the zzheroclub
 * scheme and logs IM out, so every test begins with no IM user; tearDown stops the network. The
 * chat test runs two users in turn through route, openChat and send, and reads the message list
 * back through rows.
 */
package com.ralsavex.zennolio.business.jumper

import android.view.View
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.hunter.login.vo.UserLoginInfo
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.ICommonMessageAdapter
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork

/**
 * Route imUserSign fetches the user's IM signature and logs the user in to IM with it; a chat
 * page (route chat) lists the messages that its conversation keeps and sends what is typed.
 */
@RunWith(RobolectricTestRunner::class)
class IMUserSignTest {
    private val net = StandInNetwork()
    /**
     * The signature endpoint; tests match request-log entries by this suffix.
     */
    private val signPath = "/bellania/hero_message/getUserSignature"

    @Before fun setUp() {
        net.start()
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
        )
        // IM login state is held by the SDK's TUILogin, not by this test instance, so without this
        // a login left by an earlier test could satisfy isUserLogined.
        TUILogin.logout(null)
    }
    @After fun tearDown() { net.stop() }

    private fun route(): DebugPageActivity {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // Returns the host so a caller can check which activity, if any, the jumper started from
        // it.
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/imUserSign/jump").jumpFromContext(host)
        return host
    }

    @Test
    fun theSignatureFromTheServerLogsTheUserInToIm() {
        // The body is a JSON string literal, served as the signature for UID 10086.
        net.server.api().putConfig(signPath, "\"sig-of-10086\"")
        UserLoginInfo.getInstance().setUID("10086")
        val host = route()
        net.await("the IM login") { TUILogin.isUserLogined() }
        assertEquals("10086", TUILogin.getLoginUser())
        // Exactly one signature request: a second would mean the route asked again for a single
        // login.
        assertEquals(1, net.server.api().log.count { it.endsWith(signPath) })
        // The jumper opens no page.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun uidZeroAsksForNoSignature() {
        UserLoginInfo.getInstance().setUID("0")
        route()
        // Gives the route time to send a request if it were going to, since the assertions below
        // check for absence.
        Thread.sleep(300)
        net.await("idle") { true }
        assertFalse(net.server.api().log.any { it.endsWith(signPath) })
        assertFalse(TUILogin.isUserLogined())
    }

    @Test
    fun theChatRoutesOpenPagesThatTheManifestDeclares() {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // Each route gets the same chatId. A route that starts nothing fails with its own name in
        // the message.
        for (route in listOf("chat", "groupMessage", "IMSearch", "IMSearchInConversation", "mediaChatHistory")) {
            RouteDispatcher.buildBusFromString("zzheroclub://jump/core/$route/jump?chatId=777").jumpFromContext(host)
            val started = shadowOf(host).nextStartedActivity ?: throw AssertionError("$route started nothing")
            // Android starts only an activity that the manifest declares (else ActivityNotFoundException).
            host.packageManager.getActivityInfo(started.component!!, 0)
        }
    }

    private fun openChat(host: DebugPageActivity, peer: String): ChatView {
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/chat/jump?chatId=$peer").jumpFromContext(host)
        val page = Robolectric.buildActivity(TUIC2CChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // single() requires the chat activity to host exactly one fragment, the base chat fragment
        // whose ChatView is returned.
        return (page.supportFragmentManager.fragments.single() as TUIBaseChatFragment).chatView
    }

    /** Types [text] and puts a finger on 发送, through the chat page's window laid out at a 1080 x 1920 screen. */
    private fun send(chat: ChatView, text: String) {
        chat.inputLayout.inputText.setText(text)
        val window = chat.rootView
        // The window must be measured and laid out before the tap, since the tap lands at the
        // button's position within it.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)
        StandInNetwork.tap(window, StandInNetwork.findText(chat, "发送")!!)
    }

    private fun rows(chat: ChatView): List<String> {
        // Raw sizes passed as MeasureSpecs carry the UNSPECIFIED mode, since their mode bits are
        // zero. layout then fixes the bounds at 1080 x 1920, so the message list lays out its
        // rows.
        chat.measure(1080, 1920); chat.layout(0, 0, 1080, 1920)
        return StandInNetwork.texts(chat.messageLayout)
    }

    @Test
    fun aChatListsItsKeptMessagesAndSendsWhatIsTyped() {
        // First half: user 777 logs in through the route, opens the chat with 10086 and sends, so
        // the conversation keeps a message for the second user.
        UserLoginInfo.getInstance().setUID("777")
        val peersPage = openChat(route(), "10086")
        net.await("777's IM login") { TUILogin.getLoginUser() == "777" }
        send(peersPage, "还在吗")
        net.await("777's message") { rows(peersPage) == listOf("还在吗") }

        // Second half: switching the UID and routing again logs IM in as 10086, whose chat with
        // 777 must show the kept message before the reply is sent.
        UserLoginInfo.getInstance().setUID("10086")
        val host = route()
        net.await("the IM login") { TUILogin.getLoginUser() == "10086" }
        val chat = openChat(host, "777")
        net.await("the kept message") { rows(chat) == listOf("还在吗") }
        send(chat, "在的")
        // Reads the reply at adapter position 1, after the kept message at position 0. It is a
        // lambda so each check reads the current item.
        val sent = { (chat.messageLayout.adapter as ICommonMessageAdapter).getItem(1) }
        // Waits for both two rows and the reply's send-success status, since the row can appear
        // before sending completes.
        net.await("the sent reply") { chat.messageLayout.adapter!!.itemCount == 2 && sent().status == TUIMessageBean.MSG_STATUS_SEND_SUCCESS }

        assertEquals(listOf("还在吗", "在的"), rows(chat))
        assertEquals("10086", sent().sender)
    }

    @Test
    fun theServiceIssuesASignatureWhenNoneIsStored() {
        // No signature is configured for signPath here, unlike the first test, yet the login must
        // still happen as 10087.
        UserLoginInfo.getInstance().setUID("10087")
        route()
        net.await("the IM login") { TUILogin.isUserLogined() }
        assertEquals("10087", TUILogin.getLoginUser())
    }
}
