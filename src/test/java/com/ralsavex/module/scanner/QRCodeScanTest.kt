package com.ralsavex.module.scanner

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandInNetwork

/** J47: QRCodeScanner opens the scanner page; the code entered by hand goes back by its callback id. */
@RunWith(RobolectricTestRunner::class)
class QRCodeScanTest {
    private val results = ArrayList<String?>()
    private lateinit var scanner: QRCodeScannerActivity

    @Before
    fun openScanner() {
        StandInNetwork.utils()
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        QRCodeScanner.launchScanner(host, "publish", "扫描设备码", "将二维码放入框内", false, true, "请输入IMEI", null, null,
            object : QRCodeScanner.ScanCallback {
                override fun onResult(result: String?) { results.add(result) }
            })
        val started = shadowOf(host).nextStartedActivity
        assertEquals(QRCodeScannerActivity::class.java.name, started.component!!.className)
        scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> view(name: String): T =
        scanner.findViewById(scanner.resources.getIdentifier(name, "id", scanner.packageName))

    @Test
    fun theCodeEnteredByHandReachesTheCallback() {
        assertEquals("扫描设备码", view<TextView>("scan_title_tip").text.toString())
        assertEquals(View.VISIBLE, view<View>("ll_input").visibility)
        assertEquals(View.GONE, view<View>("qrcode_scanner_album").visibility)
        assertEquals("请输入IMEI", view<EditText>("et_text").hint.toString())

        view<EditText>("et_text").setText("861234567890123")
        view<Button>("btn_ok").performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(scanner.isFinishing)
        assertEquals(listOf<String?>("861234567890123"), results)
    }

    @Test
    fun anEmptyEntryIsRefusedAndLeavingAnswersNull() {
        view<Button>("btn_ok").performClick()
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)
        assertTrue(results.isEmpty())

        view<View>("qrcode_scanner_back").performClick()
        assertEquals(listOf<String?>(null), results)
        // The callback is answered once only.
        QRCodeScanner.deliverResult(0, "late")
        assertNull(results.single())
    }
}
