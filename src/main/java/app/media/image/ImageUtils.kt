/*
 * Reads image metadata from local files without loading pixels: MIME type and bounds come from a
 * bounds-only BitmapFactory decode, and rotation comes from ExifInterface. getImageMimeType,
 * decodeBitmapOptions and getImageDegree return null or 0 for empty paths and caught failures
 * instead of throwing. Each patched method first defers to PatchProxy when it reports the call as
 * supported.
 */
package app.media.image

import android.graphics.BitmapFactory
import android.media.ExifInterface
import app.base.util.ServiceRegistry
import app.log.Logger2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import media.upload.base.UploadLogger
import java.io.IOException

/**
 * <pre>
 * desc   : 图片工具
 *
 * </pre>
 */
@NBSInstrumented
object ImageUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** 日志的 TAG  */
    private val TAG = UploadLogger.formatTag("Image-Utils")

    /**
     * 是否是gif格式图片
     */
    fun isGif(filePath: String?): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(filePath),
            this,
            changeQuickRedirect,
            false,
            22348,
            arrayOf<Class<*>>(String::class.java),
            Boolean::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as Boolean
        else ServiceRegistry.stringUtils.isEqual(filePath, "image/gif")
    }

    /**
     * 获取图片格式化名称
     */
    fun getImageMimeType(filePath: String?): String? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(filePath),
            this,
            changeQuickRedirect,
            false,
            22351,
            arrayOf<Class<*>>(String::class.java),
            String::class.java
        )
        return if (proxyResult.isSupported) proxyResult.result as String?
        else if (filePath.isNullOrEmpty()) null
        else try {
            val bitmapOptions = BitmapFactory.Options()
            // Decodes bounds only, so the MIME type comes from the file's content, not its
            // extension.
            bitmapOptions.inJustDecodeBounds = true
            // outMimeType stays null when the file cannot be decoded, so null covers both an empty
            // path and an unreadable file.
            NBSBitmapFactoryInstrumentation.decodeFile(filePath, bitmapOptions)
            Logger2.log(
                30,
                "$TAG -> getImageMimeType sourcePath=" + filePath + " , outMimeType=" + bitmapOptions.outMimeType
            )
            bitmapOptions.outMimeType
        } catch (e: Throwable) {
            Logger2.logError(30, "$TAG -> getImageMimeType filePath=$filePath", e)
            null
        }
    }

    /** 输出BitmapOptions  */
    fun decodeBitmapOptions(filePath: String?): BitmapFactory.Options? {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(filePath),
            this,
            changeQuickRedirect,
            false,
            22352,
            arrayOf<Class<*>>(String::class.java),
            BitmapFactory.Options::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as BitmapFactory.Options?
        if (filePath.isNullOrEmpty()) {
            return null
        }
        return try {
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            // The options are returned even when decoding failed, in which case BitmapFactory
            // reports -1 for outWidth and outHeight; a non-null result does not mean the file
            // decoded.
            NBSBitmapFactoryInstrumentation.decodeFile(filePath, bitmapOptions)
            bitmapOptions
        } catch (e: Throwable) {
            Logger2.logMessage("$TAG -> decodeBitmapOptions filePath=$filePath")
            null
        }
    }

    /**
     * 读取图片Exif中的旋转角度
     */
    fun getImageDegree(path: String?): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(path),
            this,
            changeQuickRedirect,
            false,
            22347,
            arrayOf<Class<*>>(String::class.java),
            Int::class.java
        )
        if (proxyResult.isSupported) return proxyResult.result as Int
        if (path.isNullOrEmpty()) {
            return 0
        }
        return try {
            // EXIF orientations 3, 6 and 8 are the pure rotations. The default 1 and the mirrored
            // values 2, 4, 5 and 7 all map to 0, so mirroring is never reported.
            when (ExifInterface(path).getAttributeInt("Orientation", 1)) {
                3 -> 180
                6 -> 90
                8 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            Logger2.logError(30, "$TAG -> read picture degree", e)
            0
        } catch (e: Exception) {
            Logger2.logError(30, "$TAG -> read picture degree", e)
            0
        }
    }

    /**
     * 是否是png格式图片
     */
    fun isPng(filePath: String?): Boolean = getImageMimeType(filePath) == "image/png"
}
