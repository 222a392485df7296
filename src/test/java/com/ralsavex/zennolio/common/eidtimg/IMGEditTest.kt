/*
 * Drives the image editor through the app's router the way a caller would. setUp initialises
 * routing for the zzheroclub scheme and writes a small blue PNG. open builds an editImg URL
 * pointing at that PNG, dispatches it from a host page and builds the IMGEditActivity from the
 * intent the host started. The tests then tap controls and read the result code and intent the
 * editor set. Routing has to be initialised before open, since the URL is resolved through it.
 */
package com.ralsavex.zennolio.common.eidtimg

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.boot3.ModuleConfig
import app.route.launch.ZZRouterInitializer
import app.router2.RouteDispatcher
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.module.debug.activity.DebugPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInNetwork
import java.io.File
import java.net.URLEncoder
import java.time.Duration

/** Route editImg opens the defect editor on a local image; Done saves the edited image and returns its path. */
@RunWith(RobolectricTestRunner::class)
class IMGEditTest {
    /**
     * Written afresh by setUp for each test in the application's cache directory; its absolute
     * path is what the editor must hand back unchanged.
     */
    private lateinit var source: File

    @Before fun setUp() {
        StandInNetwork.utils()
        val app = RuntimeEnvironment.getApplication()
        ZZRouterInitializer().execute2(
            ModuleConfig.newBuilder().setApplication(app).put("APP_CODE_NAME", "zzheroclub").build()
        )
        source = File(app.cacheDir, "phone.png")
        val bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(Color.BLUE)
        // Quality 100 is ignored for PNG, which is lossless; the file only has to be a decodable
        // image.
        source.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun open(tip: String?): IMGEditActivity {
        val host = Robolectric.buildActivity(DebugPageActivity::class.java).setup().get()
        // The path is URL-encoded so its slashes survive as one query value; the optional tip is
        // appended the same way.
        var url = "zzheroclub://jump/core/editImg/jump?editImagePath=" + URLEncoder.encode(source.absolutePath, "UTF-8")
        if (tip != null) url += "&customEditTip=" + URLEncoder.encode(tip, "UTF-8")
        RouteDispatcher.buildBusFromString(url).jumpFromContext(host)
        // Dispatching may post work to the main looper, so the looper is drained before asking
        // which activity the host started.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(IMGEditActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(IMGEditActivity::class.java, started).setup().get()
        // Gives the editor a second of main-looper time so work it posts with a delay at start has
        // run before a test touches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page
    }

    /** A finger on the control as the page's window lays it out. */
    private fun tap(page: Activity, id: Int) {
        StandInNetwork.tap(page.window.decorView, page.findViewById(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doneSavesTheEditedImageAndReturnsItsPath() {
        val page = open(null)
        tap(page, R.id.tv_done)
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val data = shadowOf(page).resultIntent
        assertEquals(source.absolutePath, data.getStringExtra("editImagePath"))
        val saved = data.getStringExtra(IMGEditActivity.RESULT_KEY)
        assertNotNull(saved)
        // A non-empty file at the returned path shows the edited bitmap was written, not just that
        // a path was chosen.
        assertTrue(saved, File(saved!!).length() > 0)
    }

    @Test
    fun aCustomTipAsksForAMarkBeforeDone() {
        val page = open("请圈出划痕")
        assertEquals(android.view.View.VISIBLE, page.findViewById<android.view.View>(R.id.rl_tip).visibility)
        tap(page, R.id.tv_done)
        // With a custom tip the editor refuses Done and stays open.
        assertFalse(page.isFinishing)
        // Done opens the tip dialog with the page's own tip (the first-entry dialog shows the picture tip).
        val shown = page.supportFragmentManager.fragments.mapNotNull { f ->
            f.arguments?.let { a -> a.keySet().map { a.getString(it) } } }
        // Matches any string argument that holds both the text tip_content and the page's tip, so
        // the check does not depend on which argument key carries it.
        assertTrue(shown.toString(), shown.any { it.contains("tip_content") && it.contains("请圈出划痕") })
    }

    @Test
    fun cancelReturnsNoImage() {
        val page = open(null)
        tap(page, R.id.tv_cancel)
        assertTrue(page.isFinishing)
        // Cancel leaves the result at RESULT_CANCELED, so no image path goes back to the caller.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).resultCode)
    }
}
