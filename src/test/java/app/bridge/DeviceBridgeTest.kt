package app.bridge

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import app.localstorage.LocalStorageInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandInHost
import testsupport.RecordingWebView
import testsupport.WebPage

/**
 * J52: device and system abilities that a page calls through the bridge: text copied to the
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
    fun saveCalendarRemindAnswersOnceTheCalendarPermissionIsAllowed() {
        shadowOf(page.activity.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val start = System.currentTimeMillis() + 3_600_000
        page.call("saveCalendarRemind", "{\"title\":\"开抢\",\"startTime\":$start,\"callback\":\"onRemind\"}")

        // Allowed, the ability goes on to the device's calendars, of which this device has none.
        assertEquals("没有可用的日历账户", page.awaitAnswer("onRemind").second.get("msg").asString)
    }
}
