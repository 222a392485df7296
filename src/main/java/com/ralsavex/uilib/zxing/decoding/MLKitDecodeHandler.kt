/*
 * Scans camera frames and picture files for barcodes with an ML Kit scanner limited to eleven
 * formats, and runs on the thread whose looper this handler is bound to. A decode message carries
 * an NV21 frame in obj and its width and height in arg1 and arg2; the luminance is turned a
 * quarter turn, re-encoded as JPEG, decoded to a Bitmap and scanned. A decode_img message carries
 * a file path, and the image it loads is scanned the same way. Scanner callbacks run on a private
 * single-thread executor and post the first barcode as a ZXing Result to activity.handler, or post
 * a failure id. A quit message stops the looper and releases the scanner and the executor.
 */
package com.ralsavex.uilib.zxing.decoding

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

import app.color.res.Ids
import app.color.res.util.BitmapLoader
import app.color.res.util.LogLevels

import java.io.ByteArrayOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The no-argument Handler constructor binds to the looper of the constructing thread, so this
 * object must be created on a thread that already has one; handleMessage then runs on that thread.
 */
@NBSInstrumented
class MLKitDecodeHandler(private val activity: LogLevels) : Handler() {
    @Transient
    @JvmField
    var nbsHandler: NBSRunnableInspect = NBSRunnableInspect()

    private val TAG = "MLKitDecodeHandler"

    /**
     * Passed to BitmapLoader as both the width and the height limit when decodeImage loads a
     * picture.
     */
    private val MAX_PICTURE_PIXEL = 512;

    /**
     * Has one thread, so the success and failure listeners of both decode paths run one at a time
     * and off the looper thread.
     */
    private val executor: ExecutorService

    private val options: BarcodeScannerOptions
    private val scanner: BarcodeScanner

    init {
        executor = Executors.newSingleThreadExecutor()
        val builder = BarcodeScannerOptions.Builder()
        // Restricts detection to eleven formats, and convertBarcodeFormat maps each of them to its
        // own ZXing value.
        options = builder.setBarcodeFormats(
            Barcode.FORMAT_QR_CODE,
            Barcode.FORMAT_AZTEC,
            Barcode.FORMAT_DATA_MATRIX,
            Barcode.FORMAT_PDF417,
            Barcode.FORMAT_CODE_128,
            Barcode.FORMAT_CODE_39,
            Barcode.FORMAT_CODE_93,
            Barcode.FORMAT_EAN_8,
            Barcode.FORMAT_EAN_13,
            Barcode.FORMAT_UPC_A,
            Barcode.FORMAT_UPC_E,
        ).build()

        // One client is reused for every frame and file until a quit message closes it.
        scanner= BarcodeScanning.getClient(options);
    }

    // Maps an ML Kit barcode format to the ZXing format; unknown formats fall back to QR_CODE
    private fun convertBarcodeFormat(format: Int): BarcodeFormat {
        val convertFormat = when (format) {
            Barcode.FORMAT_QR_CODE -> {
                BarcodeFormat.QR_CODE
            }
            Barcode.FORMAT_AZTEC -> {
                BarcodeFormat.AZTEC
            }
            Barcode.FORMAT_DATA_MATRIX -> {
                BarcodeFormat.DATA_MATRIX
            }
            Barcode.FORMAT_PDF417 -> {
                BarcodeFormat.PDF_417
            }
            Barcode.FORMAT_CODE_128 -> {
                BarcodeFormat.CODE_128
            }
            Barcode.FORMAT_CODE_39 -> {
                BarcodeFormat.CODE_39
            }
            Barcode.FORMAT_CODE_93 -> {
                BarcodeFormat.CODE_93
            }
            Barcode.FORMAT_EAN_8 -> {
                BarcodeFormat.EAN_8
            }
            Barcode.FORMAT_EAN_13 -> {
                BarcodeFormat.EAN_13
            }
            Barcode.FORMAT_UPC_A -> {
                BarcodeFormat.UPC_A
            }
            Barcode.FORMAT_UPC_E -> {
                BarcodeFormat.UPC_E
            }
            else -> {
                BarcodeFormat.QR_CODE
            }
        }
        return convertFormat
    }

    private fun decode(data: ByteArray, width: Int, height: Int) {
        // When a hot patch is installed for this method id, the proxy reports the call as
        // supported and the method returns without running its own body.
        if (PatchProxy.proxy(
                arrayOf(data, width, height),
                this,
                changeQuickRedirect,
                false,
                31805,
                arrayOf(
                    ByteArray::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        try {
            // The result has the same length as the NV21 input, but the loop writes only the first
            // width*height bytes.
            val rotatedData = ByteArray(data.size)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Rotates the luminance 90 degrees clockwise: source pixel (x, y) lands in row
                    // x, column height-1-y of an image that is height pixels wide. With width 4
                    // and height 2, pixel (3, 1) at index 7 moves to 3*2+2-1-1 = 6.
                    rotatedData[x * height + height - y - 1] = data[x + y * width]
                }
            }

            // Width and height are swapped because the rotated frame is height pixels wide and
            // width pixels tall.
            val bitmap = yuv420ToBitmap(rotatedData, height, width)


            if (bitmap != null) {
                // The rotation is 0 because the pixels were already turned above.
                val image: InputImage = InputImage.fromBitmap(bitmap, 0)
                // process returns at once, so decode ends before there is any result; the
                // listeners send the outcome later from the executor thread.
                scanner.process(image)
                        .addOnSuccessListener(
                            executor,
                        ) { barcodes ->
                            bitmap?.recycle()
                            // The bitmap is recycled in both listeners only after ML Kit has
                            // finished with it.
                            if (!barcodes.isNullOrEmpty()) {
                                // Only the first detected barcode is reported, even when several
                                // are found.
                                val barcode = barcodes[0]
                                val rawValue = barcode.rawValue
                                
                                // A barcode without a raw value is reported as a failure.
                                if (rawValue == null) {
                                    sendFailureMessage()
                                } else {
                                    val rawResult =
                                        Result(rawValue, null, null, convertBarcodeFormat(barcode.format))
                                    sendSuccessMessage(rawResult)
                                    return@addOnSuccessListener
                                }
                            } else {
                                sendFailureMessage()
                            }
                        }
                        .addOnFailureListener(
                            executor
                        ) { e ->
                            // Task failed with an exception
                            bitmap?.recycle()
                            sendFailureMessage()
                        }

            } else {
                // A null bitmap means that yuv420ToBitmap threw while converting the frame.
                sendFailureMessage()
            }


        } catch (ignored: Exception) {
            // Catches errors that are thrown before the scan starts, for example data shorter than
            // width*height in the rotation loop.
            sendFailureMessage()
        }
    }

    /**
     * Does the same work as decode for a picture on disk, but skips the rotation and reports
     * through the decode_img ids.
     */
    private fun decodeImage(filePath: String) {
        if (PatchProxy.proxy(
                arrayOf(filePath),
                this,
                changeQuickRedirect,
                false,
                31807,
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        try {

            // A null bitmap from the loader is reported as decode_img_failed.
            val image = BitmapLoader.loadBitmap(filePath, MAX_PICTURE_PIXEL, MAX_PICTURE_PIXEL)
            if (image != null) {

                val inputImage: InputImage = InputImage.fromBitmap(image, 0)
                scanner.process(inputImage)
                    .addOnSuccessListener(
                        executor,
                    ) { barcodes ->
                        if (!barcodes.isNullOrEmpty()) {
                            val barcode = barcodes[0]
                            val rawValue = barcode.rawValue

                            if (rawValue == null) {
                                sendImageFailureMessage()
                            } else {
                                val rawResult =
                                    Result(rawValue, null, null, convertBarcodeFormat(barcode.format))
                                sendImageResultMessage(rawResult)
                                return@addOnSuccessListener
                            }
                        } else {
                            sendImageFailureMessage()
                        }
                    }
                    .addOnFailureListener(
                        executor
                    ) { e ->
                        // Task failed with an exception
                        sendImageFailureMessage()
                    }

            } else {
                sendImageFailureMessage()
            }
        } catch (ignored: Throwable) {
            // Catches Throwable, not only Exception, so errors such as running out of memory while
            // loading also end in decode_img_failed.
            sendImageFailureMessage()
        }
    }

    /**
     * Posts decode_failed with no payload; when activity.handler is null, the failure is dropped
     * and nothing is reported.
     */
    private fun sendFailureMessage() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                31809,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val handler = activity.handler ?: return
        // sendToTarget queues the message on the looper that owns activity.handler, so the
        // receiver handles it there and not on the executor thread.
        Message.obtain(handler, Ids.decode_failed).sendToTarget()
    }

    private fun sendImageFailureMessage() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                31811,
                arrayOfNulls<Class<*>?>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val handler = activity.handler ?: return
        Message.obtain(handler, Ids.decode_img_failed).sendToTarget()
    }

    private fun sendImageResultMessage(result: Result?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(result),
                this,
                changeQuickRedirect,
                false,
                31810,
                arrayOf<Class<*>?>(Result::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val handler = activity.handler ?: return
        // A null result is turned into decode_img_failed instead of a success with no payload.
        val message =
            if (result != null) Message.obtain(handler, Ids.decode_img_succeeded, result) else Message.obtain(
                handler,
                Ids.decode_img_failed
            )
        message.sendToTarget()
    }

    private fun sendSuccessMessage(rawResult: Result?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(rawResult),
                this,
                changeQuickRedirect,
                false,
                31808,
                arrayOf<Class<*>?>(Result::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val handler = activity.handler ?: return
        // The Result travels in Message.obj under decode_succeeded; unlike the image variant, a
        // null result is sent as it is.
        Message.obtain(handler, Ids.decode_succeeded, rawResult).sendToTarget()
    }


    /**
     * Converts an NV21 buffer to a Bitmap by compressing it to JPEG at quality 90 and decoding
     * those bytes; returns null if any step throws.
     */
    private fun yuv420ToBitmap(yuv420sp: ByteArray, width: Int, height: Int): Bitmap? {
        val redirect = PatchProxy.proxy(
            arrayOf(yuv420sp, width, height),
            this,
            changeQuickRedirect,
            false,
            31806,
            arrayOf(
                ByteArray::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            ),
            Bitmap::class.java
        )
        if (redirect.isSupported) {
            // A patched implementation supplies the bitmap through the proxy result.
            return redirect.result as Bitmap?
        }

        try {
            val image = YuvImage(yuv420sp, ImageFormat.NV21, width, height, null)
            val os = ByteArrayOutputStream()
            // The crop rectangle covers the whole frame, so nothing is cut off before compression.
            image.compressToJpeg(Rect(0, 0, width, height), 90, os)
            val tmp: ByteArray = os.toByteArray()
            os.close()
            return NBSBitmapFactoryInstrumentation.decodeByteArray(tmp, 0, tmp.size)
        } catch (ignored: Exception) {

        }
        return null
    }

    override fun handleMessage(message: Message) {
        // Every exit after preRunMethod must reach sufRunMethod, which is why the patched branch
        // calls it before it returns.
        NBSRunnableInstrumentation.preRunMethod(this)
        val isSupported = PatchProxy.proxy(
            arrayOf<Any?>(message),
            this,
            changeQuickRedirect,
            false,
            31804,
            arrayOf<Class<*>?>(Message::class.java),
            Void.TYPE
        ).isSupported

        if (isSupported) {
            NBSRunnableInstrumentation.sufRunMethod(this)
            return
        }
        // message.what selects the work, and ids that match none of the three branches do nothing.
        val what = message.what
        if (what == Ids.decode_img) {
            decodeImage(message.obj as String)
        } else if (what == Ids.decode) {
            // arg1 carries the frame width and arg2 its height, in the order decode expects.
            decode(message.obj as ByteArray, message.arg1, message.arg2)
        } else if (what == Ids.quit) {
            // Looper.quit drops any messages still queued, so pending frames are never decoded;
            // the scanner and executor are then released.
            Looper.myLooper()?.quit()
            scanner.close()
            executor.shutdown()
        }
        NBSRunnableInstrumentation.sufRunMethod(this)
    }

    companion object {
        /**
         * This static hook is passed to every PatchProxy.proxy call in the class and starts as
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
