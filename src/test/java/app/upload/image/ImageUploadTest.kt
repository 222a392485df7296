package app.upload.image

import android.os.Looper
import app.boot2.VideoUploadBoot
import com.google.gson.JsonPrimitive
import com.ralsavex.module.media.upload.base.UploadException
import media.upload.base.ProgressListener
import media.upload.base.UploadCallback
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

/**
 * The image upload (ImageUploadKt.upload → ImageUploadTask → ProgressRequestBody on the app's
 * client), as the publish page, the profile's avatar and the IMEI reader use it: when the media
 * host answers 5xx once, the client's retry interceptor sends the same body again, and the server
 * then receives exactly the picture's bytes, no more, and progress reaches 100 %.
 */
@RunWith(RobolectricTestRunner::class)
class ImageUploadTest {

    private val server = StandInServer()
    private val uploads = CopyOnWriteArrayList<StandInServer.Exchange>()

    @Before
    fun boot() {
        VideoUploadBoot().execute2(StandInHost.start(server))
    }

    @After
    fun stop() = StandInHost.stop(server)

    @Test
    fun aBodySentAgainAfterA5xxCarriesExactlyThePicture() {
        server.api().on("/media/picture/upload/") { exchange, _ ->
            uploads.add(exchange)
            if (uploads.size == 1) throw IllegalStateException("media host busy")
            JsonPrimitive("https://pic.market.example/zhuanzh/n_label.png")
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "label.png")
        val image = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        val random = Random(7)
        for (x in 0 until 200) for (y in 0 until 200) image.setRGB(x, y, random.nextInt())
        ImageIO.write(image, "png", file)
        val progress = CopyOnWriteArrayList<Double>()
        var url: String? = null
        var failure: UploadException? = null
        // The original is sent as it is (a caller's size limit of 5 MB, no compression).
        val request = ImageUploadRequest(RuntimeEnvironment.getApplication(), "imeiCodeReader", file)
            .apply { optionalFlag = false; optionalCount = 5 }

        ImageUploadKt.upload(request, object : ProgressListener {
            override fun onProgress(p: Double) { progress.add(p) }
        }, object : UploadCallback<ImageUploadRequest, ImageUploadResult> {
            override fun onSuccess(request: ImageUploadRequest, result: ImageUploadResult) { url = result.url }
            override fun onFailure(request: ImageUploadRequest, exception: UploadException) { failure = exception }
        })
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (url != null || failure != null) break
            Thread.sleep(25)
        }
        Thread.sleep(200) // bytes past the body would reach the server as one more request
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, failure)
        assertEquals("https://pic.market.example/zhuanzh/n_label.png", url)
        assertEquals(List(2) { "mediaproxy.example/media/picture/upload/" }, server.api().log)
        val sent = uploads.last()
        val boundary = sent.headers["content-type"]!!.substringAfter("boundary=")
        assertArrayEquals(file.readBytes(), filePart(sent.body, boundary))
        assertEquals(1.0, progress.last(), 0.0)
    }

    /** The bytes of the multipart body's file part (between its header block and the next boundary). */
    private fun filePart(body: ByteArray, boundary: String): ByteArray {
        val text = String(body, Charsets.ISO_8859_1)
        val header = text.indexOf("name=\"multipartFile\"; filename=\"label.png\"")
        val start = text.indexOf("\r\n\r\n", header) + 4
        val end = text.indexOf("\r\n--$boundary", start)
        return body.copyOfRange(start, end)
    }
}
