/*
 * Each test builds a DebugPageActivity host, launches the scanner through
 * QRCodeScanner.launchScanner, takes the intent the host's shadow recorded and builds
 * QRCodeScannerActivity from it, idling the main looper so posted work runs. The page's answers
 * reach the test only through the ScanCallback, which appends to results, so the assertions can
 * check both the values and how many arrived. The camera request goes through
 * ResultHandlerActivity, whose grant the test plays by hand. The album and camera-error tests
 * launch a second page of their own with other flags and permissions granted first.
 */
package com.ralsavex.module.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.WindowManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.ralsavex.module.privacy.permission.resulthandler.ResultHandlerActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import testsupport.StandInNetwork

/**
 * QRCodeScanner opens the scanner page; the code entered by hand goes back by its callback id; the first
 * time, the page asks for the camera and opens it once allowed; 相册 opens the device's pictures.
 */
@RunWith(RobolectricTestRunner::class)
class QRCodeScanTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time. A null entry
     * stands for leaving without a code.
     */
    private val results = ArrayList<String?>()
    private lateinit var scanner: QRCodeScannerActivity

    @Before
    fun openScanner() {
        StandInNetwork.utils()
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // With these arguments the page shows the input row and hides the album button, as the
        // first test asserts.
        QRCodeScanner.launchScanner(host, "publish", "扫描设备码", "将二维码放入框内", false, true, "请输入IMEI", null, null,
            object : QRCodeScanner.ScanCallback {
                override fun onResult(result: String?) { results.add(result) }
            })
        // nextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be read only once.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(QRCodeScannerActivity::class.java.name, started.component!!.className)
        scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Ids are resolved by name at run time, so getIdentifier returns 0 for a name the resources
     * lack.
     */
    private fun <T : View> view(name: String): T =
        scanner.findViewById(scanner.resources.getIdentifier(name, "id", scanner.packageName))

    /** A finger on the middle of [view] through the page's window, as the window lays it out. */
    private fun tap(page: android.app.Activity, view: View) {
        // Idling first lets pending layout and posts settle before the finger lands. Idling again
        // runs what the click posts, such as finishing the page.
        shadowOf(Looper.getMainLooper()).idle()
        StandInNetwork.tap(page.window.decorView, view)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCodeEnteredByHandReachesTheCallback() {
        assertEquals("扫描设备码", view<TextView>("scan_title_tip").text.toString())
        assertEquals(View.VISIBLE, view<View>("ll_input").visibility)
        assertEquals(View.GONE, view<View>("qrcode_scanner_album").visibility)
        assertEquals("请输入IMEI", view<EditText>("et_text").hint.toString())

        // A 15-digit code that must come back unchanged through the callback.
        view<EditText>("et_text").setText("861234567890123")
        tap(scanner, view<Button>("btn_ok"))

        assertTrue(scanner.isFinishing)
        assertEquals(listOf<String?>("861234567890123"), results)
    }

    @Test
    fun theCameraIsAskedForAndOpensOnceAllowed() {
        // Registering a back camera with id 0 gives the page a device to open after the grant. The
        // error-dialog test adds none.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The scanner started this request while it was being set up, because the camera had not
        // been granted.
        val ask = shadowOf(scanner).nextStartedActivity
        assertEquals(ResultHandlerActivity::class.java.name, ask.component!!.className)
        val controller = Robolectric.buildActivity(ResultHandlerActivity::class.java, ask).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(controller.get()).lastRequestedPermission.requestedPermissions.toList())
        // Pausing, granting and then resuming plays the system dialog covering the page.
        controller.pause()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller.resume()
        // Reusing the request code the shadow recorded keeps the result matched to whatever code
        // the handler asked with.
        controller.get().onRequestPermissionsResult(shadowOf(controller.get()).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // The keep-screen-on flag is what this test checks to see that the preview started.
        assertTrue("the camera preview keeps the screen on",
            scanner.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun theAlbumOpensTheDevicesPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        QRCodeScanner.launchScanner(host, "publish", null, null, true, false, null, null, null,
            object : QRCodeScanner.ScanCallback { override fun onResult(result: String?) {} })
        val page = Robolectric.buildActivity(QRCodeScannerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        tap(page, page.findViewById(page.resources.getIdentifier("qrcode_scanner_album", "id", page.packageName)))

        // This gives both the intent and its request code, which a plain started-activity read
        // would not.
        val album = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.action)
        assertEquals("image/*", album.intent.type)
        assertEquals(0x7b, album.requestCode)
    }

    @Test
    fun theCameraErrorDialogOutlivesARecreationOfThePage() {
        // The camera is granted, but no camera info is registered, so opening it fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        QRCodeScanner.launchScanner(host, "publish", null, null, true, false, null, null, null,
            object : QRCodeScanner.ScanCallback { override fun onResult(result: String?) {} })
        val controller = Robolectric.buildActivity(QRCodeScannerActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // This device has no camera, so the page shows that the camera did not open.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("scanner_qrcode_init_camera_error") is CommonDialog)

        // recreate destroys the page and builds a new one, and controller.get() then returns the
        // new instance. The tag lookup below therefore checks that the fragment manager restored
        // the dialog.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = controller.get().supportFragmentManager.findFragmentByTag("scanner_qrcode_init_camera_error") as CommonDialog
        assertTrue(StandInNetwork.findText(dialog.dialog!!.window!!.decorView, "相机打开失败") != null)
    }

    @Test
    fun anEmptyEntryIsRefusedAndLeavingAnswersNull() {
        // With et_text left empty, the tap only shows a toast, and the page and callback stay
        // untouched.
        tap(scanner, view<Button>("btn_ok"))
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(scanner.isFinishing)
        assertTrue(results.isEmpty())

        // Leaving through the back view answers null.
        tap(scanner, view<View>("qrcode_scanner_back"))
        assertEquals(listOf<String?>(null), results)
        // The callback is answered once only.
        QRCodeScanner.deliverResult(0, "late")
        // single() also fails if "late" was appended.
        assertNull(results.single())
    }
}
