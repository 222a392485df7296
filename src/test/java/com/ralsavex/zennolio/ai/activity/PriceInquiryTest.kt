/*
 * Drives PriceInquiryActivity under Robolectric against a StandInServer that each test gets fresh:
 * boot starts the host and hands its config to tracking and the router, and stop shuts the server
 * down. inquireByImei walks the scan flow end to end. It taps the scan action, builds the started
 * ImeiCodeActivity from the same intent, feeds a decoded code into its ScanImeiCodeFragment and
 * returns the scan page's result to the inquiry page. It then pumps the main looper until the
 * server has logged the model lookup, and pagesOpenedAfterTheScan drains the intents the page
 * started. The voice test replaces the microphone with a timed sample source and watches the cache
 * directory for the recording.
 */
package com.ralsavex.zennolio.ai.activity

import android.Manifest
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import app.permission.request.PermissionInfo2
import com.ralsavex.module.privacy.permission.ZZPrivacyUsageScene
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import privacy.permission.text.PermissionRegistry
import android.content.Intent
import android.os.Looper
import app.route.launch.ZZRouterInitializer
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.ZZApplication
import com.ralsavex.zennolio.business.search.activity.CommonSearchActivity
import com.google.zxing.Result
import com.ralsavex.zennolio.scan.imei.ImeiCodeActivity
import com.ralsavex.zennolio.scan.imei.fragment.ScanImeiCodeFragment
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
import testsupport.StandInNetwork
import java.time.Duration

/**
 * AI price inquiry (route priceInquiry): the page shows its actions; the IMEI that the scan page reads is looked up
 * and the page the server names for that model opens; holding the voice button records the microphone
 * for the speech recognizer (whose service this host cannot reach) until it is released.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ZZApplication::class)
class PriceInquiryTest {

    /**
     * JUnit builds a new test instance for each test, so every test talks to its own server and
     * reads its own request log.
     */
    private val server = StandInServer()

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        StandInHost.bootTracking(config)
        // Routes are set up before each test because the first test expects the server's
        // zzheroclub jump URL to open CommonSearchActivity.
        ZZRouterInitializer().execute2(config)
    }

    @After
    fun stop() {
        StandInHost.stop(server)
    }

    private fun inquireByImei(imei: String): Activity {
        // setup() runs the page up to resumed; idling the main looper then runs whatever the page
        // posted before the tap.
        val activity = Robolectric.buildActivity(PriceInquiryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity, activity.findViewById(R.id.layout_action_imei_scan))
        // The scan must have been started for a result; the assertion fails if the tap opened any
        // other page.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImeiCodeActivity::class.java.name, scan.intent.component!!.className)

        // The scan page opens on its code scanner, whose decoder hands over the code it read (the camera cannot run here).
        val scanPage = Robolectric.buildActivity(ImeiCodeActivity::class.java, scan.intent).setup().get()
        // Idling lets the scan page attach its fragments before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Both single() calls fail unless the scan page holds exactly one top fragment and that
        // fragment holds exactly one ScanImeiCodeFragment child.
        scanPage.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ScanImeiCodeFragment>().single().scanResult(Result(imei, null, null, null))
        // The scan page finishes once it has accepted the read code.
        assertTrue(scanPage.isFinishing)
        // Passing the original request intent lets Robolectric match the result to its request, as
        // onActivityResult would receive it.
        shadowOf(activity).receiveResult(scan.intent, shadowOf(scanPage).resultCode, shadowOf(scanPage).resultIntent)
        // Up to 100 rounds, each advancing the looper clock 100 ms and sleeping 50 ms of real time
        // so the network threads move on; return@repeat ends only the current round, so once the
        // lookup is logged the remaining rounds still advance the clock but skip the sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (server.api().log.any { it.endsWith("/getModelInfoByImei") }) return@repeat
            Thread.sleep(50)
        }
        // Ten more rounds give 5 s of looper time and 0.5 s of real time for the lookup's answer
        // and the page jump it triggers.
        repeat(10) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        return activity
    }

    /** A finger on the middle of [view] through the page's window at a 1080 x 1920 screen. */
    private fun tap(activity: Activity, view: View) {
        StandInNetwork.tap(activity.window, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun pagesOpenedAfterTheScan(activity: Activity): List<Intent> {
        val started = mutableListOf<Intent>()
        // nextStartedActivity pops one intent per call and returns null once none are left, which
        // ends the loop; the scan page's intent is filtered out in case it is still queued.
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

        // single() also asserts that exactly one page opened after the scan.
        val next = pagesOpenedAfterTheScan(activity).single()
        assertEquals(CommonSearchActivity::class.java.name, next.component!!.className)
        // The keyword comes from the searchKeyword query parameter of the configured jumpUrl.
        assertEquals("M55", next.getStringExtra("searchKeyword"))
    }

    @Test
    fun thePageShowsItsActionsInTheWindow() {
        val activity = Robolectric.buildActivity(PriceInquiryActivity::class.java).setup().get()
        val screen = activity.resources.displayMetrics
        activity.window.decorView.let {
            // An explicit measure and layout at the display size gives every view a real height
            // and window position to check.
            it.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, screen.widthPixels, screen.heightPixels)
        }

        for (id in intArrayOf(R.id.layout_gesture_asr, R.id.layout_action_imei_ocr, R.id.layout_action_imei_scan, R.id.layout_action_model)) {
            val view = activity.findViewById<View>(id)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // Each action needs a non-zero height and a bottom edge no lower than the screen: a
            // view at y=1800 with height 200 ends at 2000 and fails on a 1920-pixel screen.
            assertTrue("${activity.resources.getResourceEntryName(id)} at y=${at[1]} height ${view.height}",
                view.height > 0 && at[1] + view.height <= screen.heightPixels)
        }
    }

    @Test
    fun holdingTheVoiceButtonRecordsTheMicrophoneForTheRecognizerUntilReleased() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The permission is granted and the privacy scene is recorded as agreed, so the page's
        // microphone path finds both in place.
        ZZPrivacyUsageScene.insertOrUpdateScene(PermissionRegistry.UsageScenes.activityRemind, PermissionInfo2(Manifest.permission.RECORD_AUDIO, ""), true)
        // The microphone hears a steady signal, delivered in real time (16 samples a millisecond).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                // Sleeping sizeInShorts / 16 ms paces reads at 16 samples per millisecond, so a
                // read of 1600 shorts takes 100 ms.
                Thread.sleep(sizeInShorts / 16L)
                audioData.fill(0x1234, offsetInShorts, offsetInShorts + sizeInShorts)
                return sizeInShorts
            }
        })
        val activity = Robolectric.buildActivity(PriceInquiryActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.layout_gesture_asr)
        val recognizing = activity.findViewById<View>(R.id.layout_group_asr_recognizing)
        // listFiles returns null when the directory cannot be listed, hence orEmpty; a file counts
        // only once it holds at least one byte.
        fun recording() = app.cacheDir.listFiles { f -> f.name.endsWith(".pcm") }.orEmpty().firstOrNull { it.length() > 0 }
        fun awaitThat(what: String, done: () -> Boolean) {
            // At most 800 rounds of idling and 25 ms sleeps, about 20 s, before failing with the
            // server's request log.
            repeat(800) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
            throw AssertionError("never: $what; requests: ${server.api().log}")
        }

        // The touch goes straight to the button at (10, 10) in its own coordinates, not through
        // the window.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        awaitThat("the microphone's samples in the recording") { recording() != null }
        assertTrue(server.api().log.any { it.endsWith("/bellania/hero_ai/getAsrReqParamConfig") })
        assertEquals(View.VISIBLE, recognizing.visibility)
        val samples = recording()!!.readBytes()
        // 0x1234 is stored as 16-bit little-endian PCM, low byte 0x34 first; both bytes are below
        // 0x80, so their signed toInt values equal them.
        assertEquals(listOf(0x34, 0x12), listOf(samples[0].toInt(), samples[1].toInt()))

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The recognizer cannot be reached here: it answers with a client error and the page is idle again,
        // with no recognized text to price.
        awaitThat("the page idle again") { recognizing.visibility == View.GONE }
        // No request path contains VoiceText, so no recognized text was sent on.
        assertTrue(server.api().log.none { it.contains("VoiceText") })
    }

    @Test
    fun anImeiTheServerCannotPlaceOpensNothing() {
        // No answer is configured for the lookup in this test, unlike the first.
        val activity = inquireByImei("000000000000000")

        // Checking that the lookup was asked shows that the empty result comes from the answer,
        // not from a request that never went out.
        assertTrue(server.api().log.any { it.endsWith("/getModelInfoByImei") })
        assertTrue(pagesOpenedAfterTheScan(activity).isEmpty())
    }
}
