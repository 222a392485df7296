/*
 * Turns a local image file into a resized, EXIF-rotated bitmap and optionally a compressed
 * temporary file. compressBitmap reads only the bounds and computes a target size with
 * getTargetSize. It then shrinks that size further under the maxLength edge cap and a
 * 240,000,000-pixel cap, decodes with a power-of-two inSampleSize from caculateSampleSize, and
 * scales exactly to the target. compressToFile builds on compressBitmap and encodes the result
 * with the options' format and quality. Each patched method first asks PatchProxy and returns its
 * result instead when the call is reported as supported.
 */
package app.media.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.annotation.RestrictTo
import app.analytics.appendTwoStrings
import app.analytics.concatTwoStrings
import app.base.util.ServiceRegistry
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import apm.log.ApmLog
import media.upload.base.UploadLogger
import java.io.File
import kotlin.math.max
import kotlin.math.sqrt

/**
 * <pre>
 * desc   : 图片压缩
 *
 * </pre>
 */
@NBSInstrumented
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object ImageCompressor {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    private val TAG = UploadLogger.formatTag("Image-Compress")
    /**
     * Reports whether the file exists or can be created and is writable. An unwritable file is
     * deleted, and any exception during the checks yields false.
     */
    fun isWritableFile(file: File): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(file),
            this,
            changeQuickRedirect,
            false,
            22343,
            arrayOf<Class<*>>(File::class.java),
            Boolean::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as Boolean
        else {
            try {
                val result = file.exists() || file.createNewFile()
                val canWrite = result and file.canWrite()
                if (!canWrite) {
                    file.delete()
                }
                canWrite
            } catch (e: Exception) {
                Logger2.logError(30, TAG, e)
                false
            }
        }
    }

    /**
     * 按压缩参数缩放并旋转图片，失败时返回null
     */
    fun compressBitmap(compressOptions: CompressOptions): Bitmap? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(compressOptions),
            this,
            changeQuickRedirect,
            false,
            22344,
            arrayOf<Class<*>>(CompressOptions::class.java),
            Bitmap::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Bitmap?
        if (ServiceRegistry.stringUtils.isBlank(compressOptions.localPath, false) || compressOptions.imageSizeBoundary <= 0) {
            Logger2.logFormat(
                30, appendTwoStrings(
                    StringBuilder(),
                    TAG,
                    " -> 图片压缩参数错误 src = %s , imageBoundary = %s "
                ),
                compressOptions.localPath,
                compressOptions.imageSizeBoundary
            )
            ApmLog.logErrorParams(
                "zzimage",
                "compressfail",
                "scene",
                compressOptions.scene,
                "localpath",
                compressOptions.localPath,
                "localsize",
                if (compressOptions.localPath == null) "0" else File(compressOptions.localPath).length().toString() + "",
                "errorcode",
                "-20001",
                "errormsg",
                "入参错误 imageSizeBoundary=" + compressOptions.imageSizeBoundary
            )
            return null
        }
        val bitmapOptions = BitmapFactory.Options()
        // Bounds-only decode fills outWidth/outHeight without allocating pixels, so huge sources
        // cost no bitmap memory here.
        bitmapOptions.inJustDecodeBounds = true
        NBSBitmapFactoryInstrumentation.decodeFile(compressOptions.localPath, bitmapOptions)
        val outWidth = bitmapOptions.outWidth
        val outHeight = bitmapOptions.outHeight
        val imageBoundary: Int = compressOptions.imageSizeBoundary.toInt()
        val result = getTargetSize(outWidth, outHeight, imageBoundary)

        // 保存原始照片信息
        compressOptions.outWidth = bitmapOptions.outWidth
        compressOptions.outHeight = bitmapOptions.outHeight

        // 修改压缩状态信息
        val targetSize = compressOptions.targetSize
        targetSize.width = result.width
        targetSize.height = result.height

        Logger2.logFormat(
            30,
            appendTwoStrings(
                StringBuilder(),
                TAG,
                " -> 缩放前 -> 图片宽高 = %s * %s , 缩放后 -> 图片宽高 = %s * %s ， src = %s"
            ),
            bitmapOptions.outWidth,
            bitmapOptions.outHeight,
            result.width,
            result.height,
            compressOptions.localPath
        )
        // 如果长边像素大于阈值，缩放一次
        if (result.width > compressOptions.maxLength || result.height > compressOptions.maxLength) {
            val maxSize = max(result.width, result.height).toFloat()
            val maxKoef = compressOptions.maxLength / maxSize
            targetSize.width = (result.width * maxKoef).toInt()
            targetSize.height = (result.height * maxKoef).toInt()
            Logger2.logFormat(
                30,
                concatTwoStrings(
                    TAG,
                    " ->  一次缩放后 -> 图片宽高 = %s * %s , 二次缩放后 -> 图片宽高 = %s * %s , src = %s"
                ),
                result.width,
                result.height,
                compressOptions.targetSize.width,
                compressOptions.targetSize.height,
                compressOptions.localPath
            )
            result.width = compressOptions.targetSize.width
            result.height = compressOptions.targetSize.height
        }
        // 总像素超过上限时按比例缩小
        val totalPixels: Int = result.width * result.height
        if (totalPixels > 24000 * 10000) {
            val coefficient = sqrt(24000 * 10000 / totalPixels.toDouble()).toFloat()
            targetSize.width = (result.width * coefficient).toInt()
            targetSize.height = (result.height * coefficient).toInt()
            Logger2.logFormat(
                30,
                concatTwoStrings(
                    TAG,
                    " -> 调整后总像素超过限制 -> 图片宽高 = %s * %s , 缩放后 -> 图片宽高 = %s * %s ， src = %s"
                ),
                result.width,
                result.height,
                compressOptions.targetSize.width,
                compressOptions.targetSize.height,
                compressOptions.localPath
            )
            result.width = compressOptions.targetSize.width
            result.height = compressOptions.targetSize.height
        }
        // caculateSampleSize reads the original bounds still stored in bitmapOptions. The second
        // decode then loads pixels subsampled by that power of two, staying roughly at or above
        // the target size.
        bitmapOptions.inSampleSize = caculateSampleSize(bitmapOptions, result)
        bitmapOptions.inJustDecodeBounds = false
        var tagetBitmap = NBSBitmapFactoryInstrumentation.decodeFile(
            compressOptions.localPath,
            bitmapOptions
        ) ?: run {
            ApmLog.logErrorParams(
                "zzimage",
                "compressfail",
                "scene",
                compressOptions.scene,
                "localpath",
                compressOptions.localPath,
                "localsize",
                if (compressOptions.localPath == null) "0" else File(compressOptions.localPath).length().toString() + "",
                "errorcode",
                "-20002",
                "errormsg",
                "bitmap解码失败"
            )
            return null
        }
        // Subsampling only gets within a factor of two of the target, so an exact filtered scale
        // follows. The decoded bitmap is recycled only when a new instance was created, since
        // createScaledBitmap can return its input.
        val bitmap = Bitmap.createScaledBitmap(tagetBitmap, result.width, result.height, true)
        if (bitmap != tagetBitmap) {
            tagetBitmap.recycle()
            tagetBitmap = bitmap
        }
        // Rotation is applied after scaling, so for 90 or 270 degrees the returned bitmap's width
        // and height are swapped relative to targetSize.
        val degree = ImageUtils.getImageDegree(compressOptions.localPath)
        if (degree != 0) {
            val m = Matrix()
            m.postRotate(degree.toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                tagetBitmap,
                0,
                0,
                tagetBitmap.width,
                tagetBitmap.height,
                m,
                true
            )
            tagetBitmap.recycle()
            tagetBitmap = rotatedBitmap
        }
        return tagetBitmap
    }

    /**
     * 按压缩参数压缩图片并写入临时文件（格式与质量取自压缩参数），失败时返回null
     */
    fun compressToFile(compressOptions: CompressOptions): File? {
        val bitmap = compressBitmap(compressOptions) ?: return null
        val format = compressOptions.format ?: Bitmap.CompressFormat.JPEG
        return try {
            // The temp file goes to the JVM default temporary directory. It gets .png only for PNG
            // and .jpg for every other format.
            val file = File.createTempFile("compress_", if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg")
            if (!isWritableFile(file)) return null
            // use closes the stream even if compress throws, and a false return from compress
            // deletes the partial file.
            if (!file.outputStream().use { bitmap.compress(format, compressOptions.quality, it) }) {
                file.delete()
                return null
            }
            file
        } catch (e: Exception) {
            Logger2.logError(30, TAG, e)
            null
        } finally {
            // finally recycles the bitmap on every path once it was decoded, including early
            // returns inside try, so the caller only ever receives the file.
            bitmap.recycle()
        }
    }

    /**
     * 计算缩放比<br></br>
     */
    private fun caculateSampleSize(
        origin: BitmapFactory.Options,
        target: ImageSize
    ): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(origin, target),
            this,
            changeQuickRedirect,
            false,
            22345,
            arrayOf<Class<*>>(BitmapFactory.Options::class.java, ImageSize::class.java),
            Int::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as Int
        else {
            var initialSize = 1
            val originShortSize: Int = kotlin.math.min(origin.outWidth, origin.outHeight)
            val originLongSize: Int = max(origin.outWidth, origin.outHeight)
            val targetShortSize: Int = kotlin.math.min(target.width, target.height)
            val targetLongSize: Int = max(target.width, target.height)
            // An origin already within the target on both its long and short side needs no
            // subsampling.
            if (originLongSize <= targetLongSize && originShortSize <= targetShortSize) {
                return initialSize
            }
            val halfShortSize = originShortSize / 2
            val halfLongSize = originLongSize / 2
            // Doubles while half the origin, divided by the current size, still covers the target
            // on both sides. Example: 4000 x 3000 toward 1280 x 960 gives halves 2000 and 1500.
            // Size 1 passes and size 2 fails (1000 < 1280), so 2 is returned and the decode is
            // 2000 x 1500.
            while (halfLongSize / initialSize >= targetLongSize && halfShortSize / initialSize >= targetShortSize) {
                initialSize *= 2
            }
            initialSize
        }
    }

    /**
     * 根据原始照片大小，计算出目标照片大小
     */
    private fun getTargetSize(originWidth: Int, originHeight: Int, boundary: Int): ImageSize {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(originWidth, originHeight, boundary),
            this,
            changeQuickRedirect,
            false,
            22346,
            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java),
            ImageSize::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as ImageSize
        else if (originWidth <= boundary && originHeight <= boundary) {
            ImageSize(originWidth, originHeight)
        } else {
            val originLongSize = if (originWidth >= originHeight) originWidth else originHeight
            val originShortSize =
                if (originWidth >= originHeight) originHeight else originWidth
            // Aspect ratios up to 2:1 scale the long side to the boundary. For example, 4000 x
            // 3000 with boundary 1280 uses ratio 3.125 and yields 1280 x 960.
            if (originLongSize / originShortSize.toFloat() <= 2.0f) {
                // 单边压缩
                val ratio = originLongSize / boundary.toFloat()
                if (originWidth >= originHeight) ImageSize(
                    boundary, (originHeight / ratio).toInt()
                ) else ImageSize((originWidth / ratio).toInt(), boundary)
            } else if (originShortSize >= boundary) {
                // 等比压缩
                val ratio = originShortSize / boundary.toFloat()
                // Above 2:1, when the short side is at or above the boundary, the short side is
                // scaled to the boundary. For example, 3000 x 9000 with boundary 1280 uses ratio
                // 2.34375 and yields 1280 x 3840.
                if (originWidth >= originHeight) ImageSize((originWidth / ratio).toInt(), boundary) else ImageSize(
                    boundary, (originHeight / ratio).toInt()
                )
            } else {
                // Long, narrow images whose short side is already below the boundary stay unscaled
                // here, for example 1000 x 5000 at 1280. maxLength and the pixel cap still apply
                // afterwards.
                ImageSize(originWidth, originHeight)
            }
        }
    }
}
