/*
 * Calls bridge abilities from a WebPage opened on an auth url and checks the pages they start and
 * the answers they send to the page's callbacks. Each test gets a fresh page, and the session is
 * signed out afterwards so a signed-in state never reaches the next test. Answers come back as a
 * state and a JSON data object. Most checks read data's code, expecting 0 for success and -1 for
 * failure.
 */
package com.ralsavex.zennolio.webview.function

import android.app.Activity
import com.ralsavex.hunter.login.activity.LoginActivity
import com.ralsavex.zennolio.business.publish.search.PublishSearchActivity
import com.ralsavex.zennolio.faceverify.PersonVerifyPrivacyActivity
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import testsupport.Session
import testsupport.RecordingWebView
import testsupport.WebPage

/**
 * Business abilities a page calls through the bridge: jumpEntrance opens the page its route
 * names (and closes this page when asked); login opens the login page while signed out and
 * nothing once signed in; getIMGroupMemberList answers the IM group's members that its filter takes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class BusinessBridgeTest {

    private lateinit var page: WebPage

    @Before fun setUp() {
        WebPage.boot()
        page = WebPage.open("https://m.market.example/h5/auth")
    }

    @After fun signOut() = Session.signOut()

    @Test
    fun jumpEntranceOpensThePageOfItsRoute() {
        page.call("jumpEntrance", "{\"jumpUri\":\"zzheroclub://jump/core/realPersonAuthPrivacy/jump\",\"callback\":\"onJump\"}")

        assertEquals("0", page.awaitAnswer("onJump").first)
        val started = shadowOf(page.activity).nextStartedActivity
        assertEquals(PersonVerifyPrivacyActivity::class.java.name, started.component!!.className)
        // The source extra must begin with this page's url; anything appended after it is not
        // checked.
        assertTrue(started.getStringExtra("__jump_source_url")!!.startsWith("https://m.market.example/h5/auth"))
        // Without needClose the calling page stays open.
        assertFalse(page.activity.isFinishing)
    }

    @Test
    fun jumpEntranceWithNeedCloseClosesThisPage() {
        // needClose is passed as the string 1, not a number.
        page.call("jumpEntrance", "{\"jumpUri\":\"zzheroclub://jump/core/realPersonAuthPrivacy/jump\",\"needClose\":\"1\",\"callback\":\"onJump\"}")
        page.awaitAnswer("onJump")

        assertEquals(PersonVerifyPrivacyActivity::class.java.name, shadowOf(page.activity).nextStartedActivity.component!!.className)
        assertTrue(page.activity.isFinishing)
    }

    @Test
    fun loginOpensTheLoginPageOnlyWhileSignedOut() {
        page.call("login", "{\"callback\":\"onLogin\"}")
        var started: android.content.Intent? = null
        // Polled, because the login page may start only after the bridge call has been processed.
        page.until("the login page") { started = shadowOf(page.activity).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started!!.component!!.className)

        // Signed in, a later call opens nothing (the copy ability's answer marks the calls handled).
        Session.signIn()
        page.call("login", "{\"callback\":\"onLogin\"}")
        page.call("copyTextToClipBoard", "{\"clipText\":\"x\",\"callback\":\"onCopy\"}")
        page.awaitAnswer("onCopy")
        // nextStartedActivity removes what it returns, so the login start taken earlier is gone
        // and null means the second call started nothing.
        assertNull(shadowOf(page.activity).nextStartedActivity)
    }

    @Test
    fun loginWhileSignedInIsAnswered() {
        Session.signIn()
        page.call("login", "{\"callback\":\"onLogin\"}")

        assertEquals("0", page.awaitAnswer("onLogin").second.get("code").asString)
    }

    @Test
    fun searchCategoryCancelledIsAnsweredWithFailure() {
        page.call("searchCategory", "{\"cateIdsStr\":\"119\",\"searchType\":\"20\",\"callback\":\"onSearch\"}")
        val search = page.started(PublishSearchActivity::class.java)
        // A cancelled result with no data stands for the user backing out of the search page.
        shadowOf(page.activity).receiveResult(search.intent, Activity.RESULT_CANCELED, null)

        assertEquals("-1", page.awaitAnswer("onSearch").second.get("code").asString)
    }

    /** Filter 1 asks for the group's owner, as the IM SDK's member filter does. */
    @Test
    fun theImGroupMemberListWithTheOwnerFilterAnswersOnlyTheOwner() {
        // Both members go into the local IM group g-4; only u-41 is expected back under filter 1.
        for ((uid, role) in listOf("u-41" to 400, "u-42" to 200)) {
            V2TIMManager.getGroupManager().addLocalMember("g-4", V2TIMGroupMemberFullInfo().apply { userID = uid; this.role = role })
        }
        page.call("getIMGroupMemberList", "{\"groupId\":\"g-4\",\"filter\":1,\"nextSeq\":0,\"callback\":\"onMembers\"}")

        val data = page.awaitAnswer("onMembers").second
        // The data's text is the assertion's failure message, so a wrong answer shows the whole
        // member list.
        assertEquals(data.toString(), listOf("u-41"), data.getAsJsonArray("memberList").map { it.asJsonObject.get("userID").asString })
    }
}
