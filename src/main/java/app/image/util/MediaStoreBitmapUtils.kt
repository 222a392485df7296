/*
 * Decodes, rotates, scales, filters, encodes and saves bitmaps for image files. Every public
 * method first offers its arguments to PatchProxy.proxy with the shared changeQuickRedirect; when
 * that call reports isSupported, its result is returned and the method body is skipped.
 * decodeScaledBitmap is the main chain: it reads the bounds, picks a power-of-two sample size with
 * calculateInSampleSize, decodes, reads the EXIF rotation and replaces the bitmap with a rotated
 * copy. getMaxBitmapSize supplies a screen-based target Size for that chain. saveBitmap and
 * encodeToDataUri turn a bitmap into a file or a JPEG data URI.
 */
package app.image.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory.Options
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import android.util.Size

import androidx.annotation.RestrictTo

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import app.log.Logger2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedList

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer
import jp.co.cyberagent.android.gpuimage.PixelBuffer
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter

/**
 * A stateless singleton: its only field is changeQuickRedirect, which every method reads.
 */
@NBSInstrumented
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object MediaStoreBitmapUtils {
    /**
     * Passed to every PatchProxy.proxy call below, together with a per-method integer id and the
     * argument and return types.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Renders the input through the filter group into an off-screen PixelBuffer the same size as
     * the input, and returns the buffer's new bitmap. Any Throwable is logged and gives null. The
     * finally block runs on both paths and releases the filter group, the renderer's image and the
     * buffer, in that order.
     */
    fun beautifyBitmap(bitmap: Bitmap): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 21091, arrayOf(Bitmap::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        // Filter chain applied in order: contrast, levels, then the a_2 filter
        val effects = LinkedList<GPUImageFilter>().apply {
            val ce = GPUImageContrastFilter(1f).apply {
                // 70 * 2 / 100 gives a contrast of 1.4.
                val value = 70 * 2f / 100f + 0f
                setContrast(value)
            }
            add(ce)

            add(GPUImageLevelsFilter().apply {
                // The middle level is 120 / 100 = 1.2, between a minimum of 0 and a maximum of 1,
                // with output from 0 to 1.
                setMin(0f, 1f * 120 / 100f + 0f, 1f, 0f, 1f)
            })

            add(GPUImageSaturationFilter().apply {
                // 2 * 60 / 100 gives a saturation of 1.2.
                val value = 2f * 60 / 100f + 0f
                setSaturation(value)
            })
        }
        var rgb: PixelBuffer? = null
        var glRenderer: GPUImageRenderer? = null
        var filterGroup: GPUImageFilter? = null
        try {
            filterGroup = GPUImageFilterGroup(effects)

            glRenderer = GPUImageRenderer(filterGroup)

            rgb = PixelBuffer(bitmap.width, bitmap.height).apply {
                // Set up the surface right away when called on the owning thread
                setRenderer(glRenderer)
            }

            // Passing false leaves the caller's bitmap unrecycled, so the caller still owns it
            // after filtering.
            glRenderer.setImageBitmap(bitmap, false)
            // The return value is read before the finally block destroys the buffer.
            return rgb.bitmap
        } catch (e: Throwable) {
            Logger2.log(30, "[MediaStoreBitmapUtils] -> beautifyBitmap err", e)
            return null
        } finally {
            filterGroup?.destroy()
            glRenderer?.deleteImage()
            rgb?.destroy()
        }
    }

    /**
     * Returns null for a null or recycled bitmap and for any failure during compression. Otherwise
     * it returns the JPEG at quality 80 as NO_WRAP Base64 (flag 2), so the URI has no line breaks.
     */
    fun encodeToDataUri(bitmap: Bitmap?): String? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 21093, arrayOf(Bitmap::class.java), java.lang.String::class.java)
        if (result.isSupported) {
            return result.result as String?
        }
        val stream = ByteArrayOutputStream()
        try {
            if (bitmap == null) {
                return null
            }
            if (bitmap.isRecycled) {
                return null
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            return "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), 2)
        } catch (ignored: Throwable) {
            return null
        } finally {
            MediaStoreFileUtils.closeQuietly(stream)
        }
    }

    /**
     * Compares short side to short side and long side to long side, so a portrait target still
     * fits a landscape source. Example: a 4000x3000 source and a 1280x1920 target give halves of
     * 2000 and 1500. With a sample size of 1, 2000 >= 1920, so it doubles to 2. With 2, 1000 <
     * 1920 and 750 < 1280, so it returns 2. If neither source side is larger than the target, it
     * returns 1.
     */
    fun calculateInSampleSize(options: Options, size: Size): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(options, size), this, changeQuickRedirect, false, 21092, arrayOf(Options::class.java, Size::class.java), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        var sampleSize = 1
        val minOutWidth = minOf(options.outWidth, options.outHeight)
        val maxOutWidth = maxOf(options.outWidth, options.outHeight)
        val minWidth = minOf(size.width, size.height)
        val maxWidth = maxOf(size.width, size.height)
        if (maxOutWidth > maxWidth || minOutWidth > minWidth) {
            val maxHalfWidth = maxOutWidth / 2
            val minHalfWidth = minOutWidth / 2
            // Double the sample size until the halved image fits the target size
            while (maxHalfWidth / sampleSize >= maxWidth || minHalfWidth / sampleSize >= minWidth) {
                sampleSize *= 2
            }
        }
        return sampleSize
    }

    /**
     * Only bounds are decoded, so the returned Options carry the size fields but no pixels. Errors
     * are logged with the path and give null.
     */
    fun decodeBitmapOptions(path: String?): Options? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 21087, arrayOf(String::class.java), Options::class.java)
        if (result.isSupported) {
            return result.result as Options?
        }
        return try {
            val options = Options()
            options.inJustDecodeBounds = true
            NBSBitmapFactoryInstrumentation.decodeFile(path, options)
            options
        } catch (throwable: Throwable) {
            Logger2.logMessage("[MediaStoreBitmapUtils] -> decodeBitmapOptions filePath=$path")
            null
        }
    }

    /**
     * The Options apply block first decodes bounds into the same object, then sets inSampleSize
     * and clears inJustDecodeBounds. The outer decodeFile then decodes the pixels at the reduced
     * size. Only OutOfMemoryError is caught. Null or empty paths return null before any decoding.
     */
    fun decodeScaledBitmap(path: String?, size: Size, inPreferredConfig: Bitmap.Config = Bitmap.Config.RGB_565): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(path, size, inPreferredConfig), this, changeQuickRedirect, false, 21088, arrayOf(java.lang.String::class.java, Size::class.java, Bitmap.Config::class.java), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        if (path == null) {
            return null
        } else if (path.isEmpty()) {
            return null
        }
        val bitmap = try {
            NBSBitmapFactoryInstrumentation.decodeFile(path, Options().apply {
                this.inPreferredConfig = inPreferredConfig
                inJustDecodeBounds = true
                NBSBitmapFactoryInstrumentation.decodeFile(path, this)
                inSampleSize = calculateInSampleSize(this, size)
                inJustDecodeBounds = false
            })
        } catch (e: OutOfMemoryError) {
            Logger2.log(30, "[MediaStoreBitmapUtils] -> createImage OOM", e)
            null
        }
        return when {
            bitmap == null -> null
            bitmap.isRecycled -> null
            else -> {
                val rotate = getImageFileRotate(path)
                if (rotate <= 0) {
                    bitmap
                } else {
                    // createBitmap can return the source itself, so the original is recycled only
                    // when a distinct rotated copy came back. If rotation fails, the unrotated
                    // bitmap is returned.
                    rotateBitmap(bitmap, rotate)?.also { if (it != bitmap) recycleBitmap(bitmap) } ?: bitmap
                }
            }
        }
    }

    /**
     * Returns 0 for null or empty paths, unreadable EXIF data, a missing tag (default 1) and every
     * orientation other than 3, 6 or 8, mirrored ones included.
     */
    private fun getImageFileRotate(path: String?): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 21086, arrayOf(String::class.java), Integer.TYPE)
        if (result.isSupported) {
            return result.result as Int
        }
        var rotate = 0
        if (path.isNullOrEmpty()) {
            return rotate
        }
        try {
            // Map the EXIF orientation to a clockwise rotation in degrees
            when (ExifInterface(path).getAttributeInt("Orientation", 1)) {
                3 -> rotate = 180
                6 -> rotate = 90
                8 -> rotate = 270
            }
        } catch (e: Throwable) {
            Logger2.log(30, "[MediaStoreBitmapUtils] -> getImageFileRotate", e)
        }
        Logger2.logMessage("[MediaStoreBitmapUtils] -> getImageFileRotate rotate=$rotate")
        return rotate
    }

    /**
     * Width is clamped to 750..1280. Height is at least 1280 but capped at min(clamped width *
     * 1.5, 1920). Example: a 1080x2400 screen gives 1080x1620. A 750-wide screen gives a cap of
     * 1125, so the height becomes 1125 even though it was first raised to 1280.
     */
    fun getMaxBitmapSize(context: Context): Size {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 21083, arrayOf(Context::class.java), Size::class.java)
        if (result.isSupported) {
            return result.result as Size
        }
        return context.resources.displayMetrics.let { metrics ->
            Size(metrics.widthPixels.coerceAtLeast(750).coerceAtMost(1280), metrics.heightPixels.coerceAtLeast(1280).coerceAtMost(minOf((metrics.widthPixels.coerceAtLeast(750).coerceAtMost(1280) * 1.5).toInt(), 1920)))
        }
    }

    /**
     * Ignores null and already-recycled bitmaps, so callers can call it twice on the same bitmap.
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 21084, arrayOf(Bitmap::class.java), Void.TYPE).isSupported) {
            return
        }
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Rotates about the origin with filtering enabled. Null input or any failure in createBitmap
     * returns null, so callers must keep the source as a fallback.
     */
    fun rotateBitmap(bitmap: Bitmap?, rotation: Int): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(bitmap, rotation), this, changeQuickRedirect, false, 21085, arrayOf(Bitmap::class.java, Integer.TYPE), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        var rotated: Bitmap? = null
        if (bitmap == null) {
            return null
        }
        val matrix = Matrix()
        matrix.setRotate(rotation.toFloat())
        try {
            rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (throwable: Throwable) {
            Logger2.log(30, "[MediaStoreBitmapUtils] -> rotateBitmap rotate=$rotation", throwable)
        }
        return rotated
    }

    /**
     * Returns false for a recycled bitmap, a compress call that reports failure, or any Throwable.
     * On each failure after the try starts, the target file is deleted, so no partial file
     * remains. The stream is closed in finally.
     */
    fun saveBitmap(bitmap: Bitmap?, format: Bitmap.CompressFormat, quality: Int, file: File): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(bitmap, format, quality, file), this, changeQuickRedirect, false, 21090, arrayOf(Bitmap::class.java, Bitmap.CompressFormat::class.java, Integer.TYPE, File::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (bitmap!!.isRecycled) {
            return false
        }
        var output: FileOutputStream? = null
        try {
            // The existing file is removed first so an older image is not left at this path.
            MediaStoreFileUtils.deleteFile(file)
            MediaStoreFileUtils.ensureDirectory(file.parentFile)
            output = file.outputStream()
            if (!bitmap.compress(format, quality, output)) {
                MediaStoreFileUtils.deleteFile(file)
                return false
            }
            // Flushed before returning true; closing is left to the finally block.
            output.flush()
            return true
        } catch (e: Throwable) {
            MediaStoreFileUtils.deleteFile(file)
            Logger2.log(30, "[MediaStoreBitmapUtils] -> saveBitmap err", e)
            return false
        } finally {
            MediaStoreFileUtils.closeQuietly(output)
        }
    }
}
