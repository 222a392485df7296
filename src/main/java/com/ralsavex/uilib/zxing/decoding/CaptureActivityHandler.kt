/*
 * Splits barcode scanning between the main looper and a HandlerThread. The main handler keeps a
 * PREVIEW/SUCCESS/DONE state and asks the camera manager for one frame at a time, naming the
 * decode handler and the decode message. DecodeHandler turns and crops each frame, reads it with a
 * MultiFormatReader set up from the format and charset hints, and posts success or failure back. A
 * failed frame leads to a new request only in PREVIEW, so after a success the loop waits for
 * restart_preview; quitSynchronously stops the thread and drops pending results.
 */
package com.ralsavex.uilib.zxing.decoding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import app.rn.scanner.IdResources
import app.ui.scan.res.camera.CameraManager2

import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer

import java.util.EnumMap
import java.util.EnumSet

/**
 * Drives scanning on the main thread: starts the camera preview, asks the camera for one frame at a
 * time, has a decode thread read it with ZXing and passes results to the callback. A picked image
 * (message decode_img with its file path) is decoded on the same thread.
 */
class CaptureActivityHandler(
    private val callback: CaptureCallback,
    decodeFormats: Collection<BarcodeFormat>?,
    characterSet: String?,
    private val cameraManager: CameraManager2
) : Handler(Looper.getMainLooper()) {

    /**
     * Receives decode results on the main thread.
     */
    interface CaptureCallback {
        /**
         * A code was read; barcodeBitmap is the scanned area of a camera frame, null for a picked
         * image.
         */
        fun onSuccess(result: Result?, barcodeBitmap: Bitmap?)

        /**
         * A picked image held no readable code, or the camera reported an error.
         */
        fun onFail(error: Throwable?)
    }

    private enum class State { PREVIEW, SUCCESS, DONE }

    /**
     * Starting at SUCCESS lets restartPreviewAndDecode, which acts only from SUCCESS, issue the
     * first frame request from init.
     */
    private var state = State.SUCCESS
    private val decodeThread = HandlerThread("CaptureDecodeThread")
    private val decodeHandler: Handler

    init {
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        // The empty case has to be caught first, because EnumSet.copyOf throws on an empty
        // collection that is not itself an EnumSet.
        hints[DecodeHintType.POSSIBLE_FORMATS] =
            if (decodeFormats.isNullOrEmpty()) DEFAULT_FORMATS else EnumSet.copyOf(decodeFormats)
        if (!characterSet.isNullOrEmpty()) {
            hints[DecodeHintType.CHARACTER_SET] = characterSet
        }
        // The thread must be running before its looper is read; an unstarted HandlerThread gives
        // no looper.
        decodeThread.start()
        decodeHandler = DecodeHandler(decodeThread.looper, this, cameraManager, hints)
        // Starts the preview and the decode loop at once.
        cameraManager.startPreview()
        restartPreviewAndDecode()
    }

    override fun handleMessage(message: Message) {
        when (message.what) {
            IdResources.restart_preview -> restartPreviewAndDecode()
            IdResources.decode_succeeded -> {
                // SUCCESS pauses the frame loop: decode_failed stops asking for frames until
                // restart_preview moves the state back to PREVIEW.
                state = State.SUCCESS
                val bitmap = message.data?.getParcelable<Bitmap>(BARCODE_BITMAP)
                callback.onSuccess(message.obj as Result?, bitmap)
            }
            IdResources.decode_failed -> {
                // Nothing read in this frame: ask for the next one.
                if (state == State.PREVIEW) {
                    cameraManager.requestPreviewFrame(decodeHandler, IdResources.decode)
                }
            }
            IdResources.decode_img -> {
                // The path is forwarded unless the handler is shutting down; image decoding does
                // not depend on PREVIEW or SUCCESS, so it queues on the decode thread with any
                // pending frame.
                if (state != State.DONE) {
                    decodeHandler.obtainMessage(IdResources.decode_img, message.obj).sendToTarget()
                }
            }
            IdResources.decode_img_succeeded -> callback.onSuccess(message.obj as Result?, null)
            // When the bitmap could not be loaded or no code was found, no exception is attached,
            // and a ReaderFailure is reported instead.
            IdResources.decode_img_failed -> callback.onFail(message.obj as? Throwable ?: ReaderFailure())
        }
    }

    /**
     * Stops the preview and the decode thread and waits (up to half a second) for it to end; no
     * callback runs afterwards.
     */
    fun quitSynchronously() {
        // DONE is set first, so image requests arriving meanwhile are not forwarded and
        // decode_failed no longer asks for frames.
        state = State.DONE
        cameraManager.stopPreview()
        // quit is queued behind any frame or image already waiting on the decode thread, so those
        // are handled and may post results before the looper stops.
        decodeHandler.obtainMessage(IdResources.quit).sendToTarget()
        try {
            decodeThread.join(500L)
        } catch (e: InterruptedException) {
            // continue
        }
        // Removing the messages after the join also catches results the decode thread posted while
        // finishing its last messages.
        removeMessages(IdResources.decode_succeeded)
        removeMessages(IdResources.decode_failed)
        removeMessages(IdResources.decode_img_succeeded)
        removeMessages(IdResources.decode_img_failed)
    }

    private fun restartPreviewAndDecode() {
        // Acting only from SUCCESS keeps a repeated restart_preview in PREVIEW from starting a
        // second frame request alongside the first.
        if (state == State.SUCCESS) {
            state = State.PREVIEW
            cameraManager.requestPreviewFrame(decodeHandler, IdResources.decode)
        }
    }

    private class ReaderFailure : Exception("no code found in image")

    /**
     * Runs on the decode thread: reads camera frames and picked images with ZXing.
     */
    private class DecodeHandler(
        looper: Looper,
        private val resultHandler: Handler,
        private val cameraManager: CameraManager2,
        private val hints: Map<DecodeHintType, Any>
    ) : Handler(looper) {

        private val reader = MultiFormatReader().apply { setHints(hints) }
        /**
         * Once quit clears this flag, every later message, including a late frame, is ignored.
         */
        private var running = true

        override fun handleMessage(message: Message) {
            if (!running) {
                return
            }
            when (message.what) {
                IdResources.decode -> decodeFrame(message.obj as ByteArray, message.arg1, message.arg2)
                IdResources.decode_img -> decodeImage(message.obj as String?)
                IdResources.quit -> {
                    running = false
                    Looper.myLooper()?.quit()
                }
            }
        }

        /**
         * Turns the NV21 luminance plane to screen orientation, crops it to the scan window and
         * decodes it.
         */
        private fun decodeFrame(data: ByteArray, width: Int, height: Int) {
            val rotation = cameraManager.displayOrientation
            val rotated: ByteArray
            val rw: Int
            val rh: Int
            when (rotation) {
                90 -> {
                    rotated = ByteArray(width * height)
                    for (y in 0 until height) {
                        val row = y * width
                        for (x in 0 until width) {
                            // A 90° clockwise turn: pixel (x, y) lands in row x, column
                            // height-1-y. With width 4 and height 2, (0,0) goes to index 1 (top
                            // right) and (3,1) goes to index 6 (row 3, column 0).
                            rotated[x * height + height - 1 - y] = data[row + x]
                        }
                    }
                    rw = height
                    rh = width
                }
                270 -> {
                    rotated = ByteArray(width * height)
                    for (y in 0 until height) {
                        val row = y * width
                        for (x in 0 until width) {
                            // A 270° turn: pixel (x, y) lands in row width-1-x, column y. With
                            // width 4 and height 2, (0,0) goes to index 6, the bottom-left corner.
                            rotated[(width - 1 - x) * height + y] = data[row + x]
                        }
                    }
                    rw = height
                    rh = width
                }
                180 -> {
                    rotated = ByteArray(width * height)
                    val last = width * height - 1
                    for (i in 0..last) {
                        // Reversing the whole luminance plane turns it by 180°.
                        rotated[last - i] = data[i]
                    }
                    rw = width
                    rh = height
                }
                else -> {
                    // The unturned array still carries the chroma bytes, but the luminance source
                    // reads only the width*height bytes its dimensions cover.
                    rotated = data
                    rw = width
                    rh = height
                }
            }
            val crop = frameRect(rw, rh)
            var result: Result? = null
            var source: PlanarYUVLuminanceSource? = null
            try {
                // The final false keeps the pixels as turned above instead of mirroring them.
                source = PlanarYUVLuminanceSource(rotated, rw, rh, crop.left, crop.top, crop.width(), crop.height(), false)
                result = decode(source)
            } catch (e: IllegalArgumentException) {
                // A crop outside the frame: treated as a miss.
            }
            if (result != null && source != null) {
                val message = Message.obtain(resultHandler, IdResources.decode_succeeded, result)
                val bundle = Bundle()
                // The thumbnail comes from the cropped source, so the callback gets only the scan
                // window, reduced in size and grey.
                bundle.putParcelable(BARCODE_BITMAP, thumbnail(source))
                message.data = bundle
                message.sendToTarget()
            } else {
                // Misses and bad crops both post decode_failed, which the main handler turns into
                // the next frame request while in PREVIEW.
                Message.obtain(resultHandler, IdResources.decode_failed).sendToTarget()
            }
        }

        /** The camera manager's scan window scaled from screen pixels to the turned frame. */
        private fun frameRect(frameWidth: Int, frameHeight: Int): Rect {
            val screen = cameraManager.screenResolution
            val window = cameraManager.framingRect ?: return Rect(0, 0, frameWidth, frameHeight)
            // These factors map screen pixels onto the turned frame. A 1080x1920 screen and a
            // 720x1280 frame give 2/3 on each axis, so a window of 240, 600, 840, 1200 becomes
            // 160, 400, 560, 800 after truncation.
            val sx = frameWidth.toFloat() / screen.x
            val sy = frameHeight.toFloat() / screen.y
            val rect = Rect(
                (window.left * sx).toInt(), (window.top * sy).toInt(),
                (window.right * sx).toInt(), (window.bottom * sy).toInt()
            )
            // intersect clips the rectangle to the frame and returns false when they do not
            // overlap; a miss or an empty result falls back to the whole frame.
            return if (rect.intersect(0, 0, frameWidth, frameHeight) && rect.width() > 0 && rect.height() > 0) rect
            else Rect(0, 0, frameWidth, frameHeight)
        }

        private fun decodeImage(path: String?) {
            var result: Result? = null
            var error: Throwable? = null
            try {
                val bitmap = loadBitmap(path)
                if (bitmap != null) {
                    val pixels = IntArray(bitmap.width * bitmap.height)
                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
                    // RGBLuminanceSource computes its luminance values in its constructor, so the
                    // bitmap is no longer needed once the source exists.
                    bitmap.recycle()
                    // HybridBinarizer goes first, and GlobalHistogramBinarizer, which uses one
                    // threshold for the whole image, gets a second try on the same source.
                    result = decode(source) ?: decodeGlobal(source)
                }
            } catch (e: Throwable) {
                // Any throwable, an out-of-memory error from decoding the file included, becomes
                // the error passed to onFail.
                error = e
            }
            if (result != null) {
                Message.obtain(resultHandler, IdResources.decode_img_succeeded, result).sendToTarget()
            } else {
                Message.obtain(resultHandler, IdResources.decode_img_failed, error).sendToTarget()
            }
        }

        /** Loads the picture scaled down so its longer side stays near MAX_IMAGE_SIDE. */
        private fun loadBitmap(path: String?): Bitmap? {
            if (path.isNullOrEmpty()) {
                return null
            }
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, bounds)
            // A bounds-only decode just fills outWidth and outHeight; values of zero or below mean
            // the file could not be read as an image.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null
            }
            var sample = 1
            // The sample size doubles while half of the longer side at the next step stays at or
            // above 1024. For 4000x3000, 4000/2 = 2000 doubles the sample to 2, then 4000/4 = 1000
            // stops, so it is loaded at about 2000x1500.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_IMAGE_SIDE) {
                sample *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sample
            return BitmapFactory.decodeFile(path, options)
        }

        private fun decode(source: LuminanceSource): Result? {
            return try {
                reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
            } catch (e: ReaderException) {
                null
            } finally {
                // reset runs after both hits and misses and clears per-decode state; the hints
                // given to setHints stay for the next decodeWithState call.
                reader.reset()
            }
        }

        private fun decodeGlobal(source: LuminanceSource): Result? {
            return try {
                reader.decodeWithState(BinaryBitmap(GlobalHistogramBinarizer(source)))
            } catch (e: ReaderException) {
                null
            } finally {
                reader.reset()
            }
        }

        private fun thumbnail(source: PlanarYUVLuminanceSource): Bitmap {
            val pixels = source.renderThumbnail()
            val width = source.thumbnailWidth
            val height = source.thumbnailHeight
            // The stride equals the width because renderThumbnail packs its rows with no padding.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888)
        }
    }

    private companion object {
        const val BARCODE_BITMAP = "barcode_bitmap"
        const val MAX_IMAGE_SIDE = 1024

        /**
         * Used when the caller passes no formats; it holds both 2D and 1D formats, so the reader
         * tries each of them on every frame.
         */
        val DEFAULT_FORMATS: Set<BarcodeFormat> = EnumSet.of(
            BarcodeFormat.QR_CODE,
            BarcodeFormat.DATA_MATRIX,
            BarcodeFormat.AZTEC,
            BarcodeFormat.PDF_417,
            BarcodeFormat.CODE_128,
            BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93,
            BarcodeFormat.EAN_8,
            BarcodeFormat.EAN_13,
            BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E
        )
    }
}
