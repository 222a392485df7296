package com.ralsavex.zennolio.ai.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.ralsavex.zennolio.scan.imei.ImeiCodeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import testsupport.StandInHost
import java.time.Duration

/**
 * J32: AI price inquiry by IMEI (route priceInquiry): the scanned IMEI is looked up and the page
 * the server names for that model opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PriceInquiryTest {

    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        StandInHost.bootTracking(config)
        ZZRouterInitializer().execute2(config)
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun inquireByImei(imei: String): Activity {
        val activity = Robolectric.buildActivity(PriceInquiryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.layout_action_imei_scan).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImeiCodeActivity::class.java.name, scan.intent.component!!.className)

        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ImeiCodeActivity.KEY_IMEI_CODE, imei))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (server.api().log.any { it.endsWith("/getModelInfoByImei") }) return@repeat
            Thread.sleep(50)
        }
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        return activity
    }

    private fun pagesOpenedAfterTheScan(activity: Activity): List<Intent> {
        val started = mutableListOf<Intent>()
        while (true) started += shadowOf(activity).nextStartedActivity ?: break
        return started.filter { it.component?.className != ImeiCodeActivity::class.java.name }
    }

    @Test
    fun aScannedImeiOpensThePageTheServerNames() {
        server.api().putConfig(
            "/bellania/hero_ai/getModelInfoByImei",
            "{\"jumpUrl\":\"zzheroclub://jump/core/commonSearch/jump?searchKeyword=M55\",\"parsedContent\":\"M55 128G\"}"
        )

        val activity = inquireByImei("356938035643809")

        val next = pagesOpenedAfterTheScan(activity).single()
        assertEquals(CommonSearchActivity::class.java.name, next.component!!.className)
        assertEquals("M55", next.getStringExtra("searchKeyword"))
    }

    @Test
    fun anImeiTheServerCannotPlaceOpensNothing() {
        val activity = inquireByImei("000000000000000")

        assertTrue(server.api().log.any { it.endsWith("/getModelInfoByImei") })
        assertTrue(pagesOpenedAfterTheScan(activity).isEmpty())
    }
}
