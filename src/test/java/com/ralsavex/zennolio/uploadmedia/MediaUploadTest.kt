package com.ralsavex.zennolio.uploadmedia

import android.os.Looper
import app.boot2.VideoUploadBoot
import app.media.model.MediaFileList
import app.media.model.MediaFileList.ImageFile2
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import testsupport.StandInHost
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * The pictures a picker hands to MediaUploadHandler are uploaded (multipart post to the media
 * host) and each one's url is reported with status 3; a file that is gone fails with status 4
 * without a request, and a host that keeps failing ends in status 4 after the retries.
 */
@RunWith(RobolectricTestRunner::class)
class MediaUploadTest {

    private val server = StandInServer()
    /**
     * Both are filled from callbacks (the listener and the server's request handler) and read by
     * the test thread. The copy-on-write list and the volatile field keep those writes visible
     * across threads.
     */
    private val statuses = CopyOnWriteArrayList<Pair<Int, Map<String, Any?>?>>()
    @Volatile private var body: String? = null

    @Before
    fun boot() {
        val config = StandInHost.start(server)
        VideoUploadBoot().execute2(config)
    }

    @After
    fun stop() = StandInHost.stop(server)

    private fun picture(): File {
        // nanoTime in the name gives each call its own file in the shared cache directory.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "goods-${System.nanoTime()}.jpg")
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Each channel stays within a byte: x*4 tops out at 252 and y*5 at 235. For x=10, y=20 the
        // pixel is red 40, green 100, blue 90.
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8) or 90)
        ImageIO.write(image, "jpg", file)
        return file
    }

    private fun upload(file: File): Pair<Int, Map<String, Any?>?> {
        val handler = MediaUploadHandler(RuntimeEnvironment.getApplication(), object : MediaUploadHandler.StatusListener {
            override fun onStatus(status: Int, msg: String, extras: Map<String, Any?>?) {
                statuses.add(status to extras)
            }
            override fun onResult(result: MediaFileList) {}
        }, false, null)
        handler.onResult(MediaFileList(listOf(ImageFile2(file.path, 64, 48, file.length(), false, 0L))))
        // At most 200 rounds with 25 ms sleeps, about five seconds. Earlier statuses stay in the
        // list, and only the first end status is returned.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            statuses.firstOrNull { it.first == 3 || it.first == 4 }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no end status; got $statuses")
    }

    @Test
    fun aPickedPictureIsUploadedAndItsUrlReported() {
        server.api().on("/media/picture/upload/") { exchange, _ ->
            body = exchange.bodyText()
            JsonPrimitive("https://pic.market.example/zhuanzh/n_goods.jpg")
        }

        val (status, extras) = upload(picture())

        assertEquals(3, status)
        assertEquals("https://pic.market.example/zhuanzh/n_goods.jpg", extras!!["imageUrl"])
        // Exactly one media request is made, and it goes to the proxy host.
        assertEquals(listOf("mediaproxy.example/media/picture/upload/"), server.api().log.filter { it.contains("/media/") })
        assertTrue(body!!.contains("name=\"multipartFile\""))
        assertTrue(body!!.contains("/zhuanzh/"))
    }

    @Test
    fun aFileThatIsGoneFailsWithoutARequest() {
        val (status, _) = upload(File(RuntimeEnvironment.getApplication().cacheDir, "gone.jpg"))

        assertEquals(4, status)
        assertTrue(server.api().log.none { it.contains("/media/") })
    }

    @Test
    fun aFailingHostEndsInFailureAfterTheRetries() {
        server.api().on("/media/picture/upload/") { _, _ -> throw IllegalStateException("media host down") }

        val (status, _) = upload(picture())

        assertEquals(4, status)
        // More than one request proves the handler retried before giving up.
        assertTrue(server.api().log.count { it.contains("/media/picture/upload/") } > 1)
    }
}
