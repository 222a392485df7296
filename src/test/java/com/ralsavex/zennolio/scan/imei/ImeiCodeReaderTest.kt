package com.ralsavex.zennolio.scan.imei

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.boot2.VideoUploadBoot
import app.res.dimen.SmallestWidthBoot
import com.google.gson.JsonPrimitive
import com.ralsavex.module.privacy.permission.resulthandler.ResultHandlerActivity
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.scan.imei.fragment.CameraImeiFragment
import lib.platform.infra.privacy.PrivacyModule
import org.junit.After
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import testsupport.PageBoot
import testsupport.RecordingWebView
import testsupport.StandInHost
import testsupport.StandInNetwork
import testsupport.WebPage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.Random
import javax.imageio.ImageIO

/**
 * A web page asks for the IMEI/SN (JS ocrData); after the permission the route imeiCodeReader opens
 * GetImeiCodeActivity with its camera page; the camera's photo opens ClipImageActivity, whose 确定
 * crops the label in the frame, uploads the crop and sends its url to recognition; several codes open
 * StringItemChooseDialog, and the one chosen comes back as the activity results to the page's callback.
 * One code comes back without the chooser; no code shows the tip and closes the page after a second.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingWebView::class])
class ImeiCodeReaderTest {

    private val server = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val pictureUrl = "https://pic.market.example/zhuanzh/n_label.jpg"

    @Before
    fun boot() {
        WebPage.boot()
        val config = StandInHost.start(server)
        VideoUploadBoot().execute2(config)
        PageBoot.boot(config)
        SmallestWidthBoot().execute2(config)
        PrivacyModule.init(app)
        // The app's proxy switch, on as on a device that reaches the stand-in server.
        app.getSharedPreferences("zzheroclub", Context.MODE_PRIVATE).edit().putBoolean("proxy_key", true).commit()
        server.api().on("/media/picture/upload/") { _, _ -> JsonPrimitive(pictureUrl) }
    }

    @After
    fun stop() = StandInHost.stop(server)

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun until(what: String, done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A photo of a device label as the camera hands it over (JPEG bytes). */
    private fun photo(): ByteArray {
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        val random = Random(3)
        for (x in 0 until 640) for (y in 0 until 480) image.setRGB(x, y, random.nextInt())
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** A finger on the middle of [view] through the window of [root], as the window lays it out. */
    private fun tap(root: View, view: View) {
        idle()
        StandInNetwork.tap(root, view)
        idle()
    }

    private class Reading(val reader: IntentForResult, val get: GetImeiCodeActivity, val clipStart: IntentForResult, val clip: ClipImageActivity)

    /** The page asks for a code; the permissions are granted; the camera takes the photo; 确定 in the clip page. */
    private fun readLabel(page: WebPage, turns: Int = 0): Reading {
        page.call("ocrData", "{\"callback\":\"onOcr\"}")
        val controller = Robolectric.buildActivity(ResultHandlerActivity::class.java,
            page.started(ResultHandlerActivity::class.java).intent).setup()
        val permission = controller.get()
        until("the system permission request") { shadowOf(permission).lastRequestedPermission != null }
        controller.pause()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller.resume()
        permission.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))

        idle()
        val reader = page.started(GetImeiCodeActivity::class.java)
        assertEquals("1", reader.intent.getStringExtra("scan_type"))
        val get = Robolectric.buildActivity(GetImeiCodeActivity::class.java, reader.intent).setup().get()
        idle()
        val camera = get.supportFragmentManager.fragments.filterIsInstance<CameraImeiFragment>().single()
        // The camera preview cannot run on this host; its picture callback gets the photo.
        camera.onCameraTakePicture(photo())

        val clipStart = page.started(ClipImageActivity::class.java, get)
        assertEquals(ClipImageActivity.REQ_CLIP_IMAGE, clipStart.requestCode)
        val clipPage = Robolectric.buildActivity(ClipImageActivity::class.java, clipStart.intent).setup()
        repeat(turns) {
            // The screen turns before 确定: the clip page is destroyed and created again.
            idle(300)
            clipPage.recreate()
            Thread.sleep(300) // what the old page does with its files runs off the main thread
        }
        val clip = clipPage.get()
        idle(300)
        val fragment = clip.clipViewFragment
        assertNotNull("the photo shows under the clip frame", fragment.mClipViewLayout.imageView.drawable)
        tap(clip.window.decorView, fragment.requireView().findViewById(R.id.bt_ok))
        return Reading(reader, get, clipStart, clip)
    }

    @Test
    fun theChosenOfSeveralCodesReachesThePage() {
        server.api().putConfig(pictureUrl, "{\"codeList\":[\"356938035643809\",\"C39XK2ABJC6F\"]}")
        val page = WebPage.open("https://m.market.example/h5/publish")

        val reading = readLabel(page)
        val clip = reading.clip

        var dialog: DialogFragment? = null
        until("the code chooser") {
            dialog = clip.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            dialog != null
        }
        val upload = server.api().log.indexOf("mediaproxy.example/media/picture/upload/")
        val ocr = server.api().log.indexOfLast { it.endsWith("/bellania/hunterpub/listImeiByImage") }
        assertTrue(server.api().log.toString(), upload in 0 until ocr)
        val root = dialog!!.dialog!!.window!!.decorView
        idle()
        assertTrue(StandInNetwork.texts(root).containsAll(listOf("356938035643809", "C39XK2ABJC6F")))
        tap(root, StandInNetwork.findText(root, "C39XK2ABJC6F")!!)
        idle()
        tap(root, StandInNetwork.findText(root, "确定")!!)
        idle(1000)

        assertTrue(clip.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        assertEquals("C39XK2ABJC6F", shadowOf(clip).resultIntent.getStringExtra("imei_code"))
        // The results go back: the clip page's to the reader, the reader's to the web page.
        shadowOf(reading.get).receiveResult(reading.clipStart.intent, shadowOf(clip).resultCode, shadowOf(clip).resultIntent)
        assertTrue(reading.get.isFinishing)
        shadowOf(page.activity).receiveResult(reading.reader.intent, shadowOf(reading.get).resultCode, shadowOf(reading.get).resultIntent)
        val (state, data) = page.awaitAnswer("onOcr")
        assertEquals("0", state)
        assertEquals("C39XK2ABJC6F", data.get("imei").asString)
    }

    @Test
    fun aRefusedPermissionAnswersThePageThatTheReadingFailed() {
        val page = WebPage.open("https://m.market.example/h5/publish")
        page.call("ocrData", "{\"callback\":\"onOcr\"}")
        val permission = Robolectric.buildActivity(ResultHandlerActivity::class.java,
            page.started(ResultHandlerActivity::class.java).intent).setup().get()
        until("the system permission request") { shadowOf(permission).lastRequestedPermission != null }
        permission.onRequestPermissionsResult(0x11, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))

        // The settings offer that follows the refusal is declined.
        var offer: DialogFragment? = null
        until("the settings offer") { offer = permission.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull(); offer != null }
        val root = offer!!.dialog!!.window!!.decorView
        tap(root, StandInNetwork.findText(root, "暂不开启")!!)

        until("the page's answer") { page.answers("onOcr").isNotEmpty() }
        assertEquals("-1", page.answers("onOcr").single().second.get("code").asString)
    }

    @Test
    fun aSingleCodeIsReturnedWithoutTheChooser() {
        server.api().putConfig(pictureUrl, "{\"codeList\":[\"356938035643809\"]}")

        val clip = readLabel(WebPage.open("https://m.market.example/h5/publish")).clip

        until("the clip page to close") { clip.isFinishing }
        assertTrue(clip.supportFragmentManager.fragments.none { it is DialogFragment })
        assertEquals(Activity.RESULT_OK, shadowOf(clip).resultCode)
        assertEquals("356938035643809", shadowOf(clip).resultIntent.getStringExtra("imei_code"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded from its file
    fun aClipPageTurnedTwiceBeforeConfirmingStillShowsAndReadsThePhoto() {
        server.api().putConfig(pictureUrl, "{\"codeList\":[\"356938035643809\"]}")

        val clip = readLabel(WebPage.open("https://m.market.example/h5/publish"), turns = 2).clip

        until("the clip page to close") { clip.isFinishing }
        assertEquals("356938035643809", shadowOf(clip).resultIntent.getStringExtra("imei_code"))
    }

    @Test
    fun noCodeShowsTheTipAndClosesAfterASecondWithoutAResult() {
        // The server reads no code from this photo.
        val clip = readLabel(WebPage.open("https://m.market.example/h5/publish")).clip

        until("the tip") { ShadowToast.getLatestToast()?.let { StandInNetwork.texts(it.view) }?.contains("图片识别失败，请重新拍摄") == true }
        assertFalse(clip.isFinishing)
        idle(1000)
        assertTrue(clip.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).resultCode)
        assertTrue(clip.supportFragmentManager.fragments.none { it is DialogFragment })
    }
}
