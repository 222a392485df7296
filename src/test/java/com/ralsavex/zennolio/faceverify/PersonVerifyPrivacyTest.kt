/*
 * Checks the agreement page behind face verification in two ways. One is direct: route to the page
 * from a host page and tap its tick box and buttons. The other starts from a web page whose
 * startFaceVerify bridge call must open the page and wait for its result. The result code is the
 * only signal: RESULT_OK after a ticked begin, RESULT_CANCELED otherwise. In the web case the
 * signature request to the server shows that verification carried on, and it must not appear
 * before the agreement is answered.
 */
package com.ralsavex.zennolio.faceverify

import android.app.Activity
import android.os.Looper
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork
import testsupport.WebPage

/**
 * Route realPersonAuthPrivacy opens the agreement page; "begin" answers OK only once the agreement is ticked;
 * a page's startFaceVerify with the privacy page opens it for its result and, once agreed, asks for the signature.
 */
@RunWith(RobolectricTestRunner::class)
class PersonVerifyPrivacyTest {

    /**
     * Routing has to be initialised before open can resolve the realPersonAuthPrivacy URL to an
     * activity.
     */
    @Before fun setUp() {
        StandInNetwork.utils()
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(RuntimeEnvironment.getApplication())
                .put("APP_CODE_NAME", "zzheroclub").build()
        )
    }

    private fun open(): PersonVerifyPrivacyActivity {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        RouteDispatcher.buildBusFromString("zzheroclub://jump/core/realPersonAuthPrivacy/jump").jumpFromContext(host)
        shadowOf(Looper.getMainLooper()).idle()
        // The host only records the launch; the page is then built from that same intent, so it
        // sees the extras the route put in.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PersonVerifyPrivacyActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(PersonVerifyPrivacyActivity::class.java, started).setup().get()
    }

    /** A finger at the centre of the view [id], through the page's window laid out on a 1080x1920 screen. */
    private fun tap(page: Activity, id: Int) {
        StandInNetwork.tap(page.window, page.findViewById(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tickedAgreementThenBeginAnswersOk() {
        val page = open()
        tap(page, R.id.imgBtn_click)
        tap(page, R.id.btn_begin)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
    }

    @Test
    fun theFaceVerificationWaitsForThePrivacyPageAndGoesOnOnceAgreed() {
        WebPage.boot()
        val page = WebPage.open("https://m.market.example/h5/verify")
        // isShowPrivacyPage set to 1 asks for the agreement page before verification goes on.
        page.call("startFaceVerify", "{\"callback\":\"onFace\",\"isShowPrivacyPage\":\"1\",\"authType\":\"1\"}")
        val privacy = page.started(PersonVerifyPrivacyActivity::class.java)
        val sign = { WebPage.net.server.api().log.any { it.endsWith("/zz/transfer/getsdkuserauthsign") } }
        // Checked right after the call: the signature request must wait for the agreement's
        // answer.
        assertFalse(sign())

        val agreement = Robolectric.buildActivity(PersonVerifyPrivacyActivity::class.java, privacy.intent).setup().get()
        tap(agreement, R.id.imgBtn_click)
        tap(agreement, R.id.btn_begin)
        // The agreement's result code is handed to the web page's activity by hand, as the result
        // would come back from the activity it started.
        shadowOf(page.activity).receiveResult(privacy.intent, shadowOf(agreement).resultCode, null)
        page.until("the signature request", sign)
    }

    @Test
    fun beginWithoutTheTickStaysOnThePage() {
        val page = open()
        // Ticking twice clears the tick again.
        tap(page, R.id.imgBtn_click)
        tap(page, R.id.imgBtn_click)
        tap(page, R.id.btn_begin)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.isFinishing)
        // The page neither finished nor answered OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }

    @Test
    fun rejectClosesWithoutOk() {
        val page = open()
        tap(page, R.id.imgBtn_click)
        tap(page, R.id.btn_reject)
        // Reject closes the page even with the tick set, and never answers OK.
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }
}
