package app.bridge

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import app.localstorage.LocalStorageInitializer
import com.ralsavex.module.web_local_storage.WebLocalStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import testsupport.StandInHost
import testsupport.RecordingWebView
import testsupport.WebPage
import java.time.Duration

/**
 * Device and system abilities that a page calls through the bridge: text copied to the
 * clipboard; an item stored natively is read back by a later call, and a key never stored answers
 * -1; a calendar reminder, the permission allowed, goes on to the device's calendars.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class DeviceBridgeTest {

    private lateinit var page: WebPage

    @Before fun setUp() {
        WebPage.boot()
        // The boot task that opens the native storage's database, as at launch.
        LocalStorageInitializer().execute2(StandInHost.config())
        page = WebPage.open("https://m.market.example/h5/goods?id=7")
    }

    @Test
    fun copyTextToClipBoardPutsTheTextOnTheClipboard() {
        page.call("copyTextToClipBoard", "{\"clipText\":\"IMEI 356789012345678\",\"callback\":\"onCopy\"}")

        val (state, data) = page.awaitAnswer("onCopy")
        val clipboard = page.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("IMEI 356789012345678", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("0", data.get("code").asString)
    }

    @Test
    fun aStoredItemIsReadBackAndAnUnknownKeyAnswersMinusOne() {
        page.call("setNativeStorageItem", "{\"key\":\"draft\",\"value\":\"iPhone 13 128G\",\"callback\":\"onSet\"}")
        assertEquals("0", page.awaitAnswer("onSet").second.get("code").asString)

        page.call("getNativeStorageItem", "{\"key\":\"draft\",\"callback\":\"onGet\"}")
        val (_, found) = page.awaitAnswer("onGet")
        assertEquals("0", found.get("code").asString)
        assertTrue(found.toString(), found.toString().contains("iPhone 13 128G"))

        page.call("getNativeStorageItem", "{\"key\":\"never\",\"callback\":\"onMiss\"}")
        assertEquals("-1", page.awaitAnswer("onMiss").second.get("code").asString)
    }

    @Test
    // The native storage's package instrumented, its System.currentTimeMillis follows Robolectric's clock.
    @Config(instrumentedPackages = ["com.ralsavex.module.web_local_storage"])
    fun anItemUnusedForAFewHoursOutlastsThePurgeAtTheNextLaunch() {
        // One item left unused for more than ninety days, then the page's draft.
        page.call("setNativeStorageItem", "{\"key\":\"stale\",\"value\":\"old\",\"callback\":\"onStale\"}")
        assertEquals("0", page.awaitAnswer("onStale").second.get("code").asString)
        ShadowSystemClock.advanceBy(Duration.ofDays(91))
        page.call("setNativeStorageItem", "{\"key\":\"draft\",\"value\":\"iPhone 13 128G\",\"callback\":\"onSet\"}")
        assertEquals("0", page.awaitAnswer("onSet").second.get("code").asString)

        // Three hours on the app launches again; its boot task purges the expired items.
        ShadowSystemClock.advanceBy(Duration.ofHours(3))
        LocalStorageInitializer().execute2(StandInHost.config())
        page.until("the purge to clear the stale item") { WebLocalStorage.store!!.findByKey("stale") == null }

        page.call("getNativeStorageItem", "{\"key\":\"draft\",\"callback\":\"onGet\"}")
        val (_, found) = page.awaitAnswer("onGet")
        assertEquals(found.toString(), "0", found.get("code").asString)
        assertTrue(found.toString(), found.toString().contains("iPhone 13 128G"))
    }

    @Test
    fun saveCalendarRemindAnswersOnceTheCalendarPermissionIsAllowed() {
        shadowOf(page.activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val start = System.currentTimeMillis() + 3_600_000
        page.call("saveCalendarRemind", "{\"title\":\"开抢\",\"startTime\":$start,\"callback\":\"onRemind\"}")

        // Allowed, the ability goes on to the device's calendars, of which this device has none.
        assertEquals("没有可用的日历账户", page.awaitAnswer("onRemind").second.get("msg").asString)
    }
}
