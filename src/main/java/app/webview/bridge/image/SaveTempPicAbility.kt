/*
 * Exposes a web bridge method that takes an image as a base64 data URL and stores it in the
 * running cache under an img folder. The header is parsed for an image subtype and a base64
 * marker. The payload is then decoded, size-limited, turned into a bitmap and re-encoded in the
 * matching format. Replies go through the callback: code 3 for malformed input, 1 for oversize, 2
 * for write errors, and 0 with a filePath on success.
 */
package app.webview.bridge.image

import android.graphics.Bitmap.CompressFormat
import android.util.Base64
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import webcontainer.ability.AbilityInvokeParam
import app.common.util.FileUtils
import app.common.util.HexUtils
import webview.cache.RunningCache
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@NBSInstrumented
@AbilityGroupForWeb
class SaveTempPicAbility : AbsAbility() {

    companion object {
        /**
         * Limit on decoded bytes, not on the base64 text: 800 * 1024 = 819200 bytes.
         */
        private const val LIMIT_SIZE_LENGTH = 800 * 1024
        private const val DATA_METHOD_PREFIX = "data:"
        private const val IMG_CONSTRUCT_DATA = "img"
    }

    /**
     * 将base64格式的dataUrls图片保存到缓存目录，文件以内容md5命名
     */
    @AbilityMethodForJs(param = SaveTempPicParam::class)
    @Throws(IOException::class)
    fun saveTempPic(callback: JsCallbackResponder<SaveTempPicParam>) {
        val dataUrls = callback.data.data
        if (!dataUrls.startsWith(DATA_METHOD_PREFIX)) {
            callback.completeWithMessage(
                3,
                "data没有以data:开头，不是标准dataUrls格式"
            )
            return
        }
        // For "data:image/png;base64,iVBOR..." this yields ["image/png;base64", "iVBOR..."]; a
        // payload containing any further comma fails the size check below.
        val strippedStr = dataUrls.removePrefix(DATA_METHOD_PREFIX).split(",")
        if (strippedStr.size != 2) {
            callback.completeWithMessage(
                3,
                "data无法被逗号分隔为两份，不是标准dataUrls格式"
            )
            return
        }

        var base64Check = false
        var imageTypeStr: String? = null
        // Header parts are scanned in any order; if several start with image/, the last one wins,
        // and the base64 marker is matched ignoring case.
        for (part in strippedStr[0].split(";")) {
            if (part.startsWith("image/")) {
                imageTypeStr = part.removePrefix("image/")
            } else if (part.equals("base64", true)) {
                base64Check = true
            }
        }

        if (!base64Check) {
            callback.completeWithMessage(
                3,
                "data中缺少base64声明"
            )
            return
        }

        if (imageTypeStr == null) {
            callback.completeWithMessage(
                3,
                "data中缺少image类型声明"
            )
            return
        }
        // The raw subtype text is kept for the file extension, so "image/JPEG" maps to JPEG format
        // but the file ends in .JPEG.
        val imageType = convertToFormat(imageTypeStr)
        if (imageType == null) {
            callback.completeWithMessage(
                3,
                "data中image类型不支持"
            )
            return
        }

        val base64DataByteArray = Base64.decode(strippedStr[1], Base64.NO_WRAP)
        if (base64DataByteArray.size > LIMIT_SIZE_LENGTH) {
            callback.completeWithMessage(
                1,
                "超过800kb"
            )
            return
        }
        val imgBitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(
            base64DataByteArray,
            0,
            base64DataByteArray.size
        )
        // Naming by the MD5 of the decoded bytes gives identical images one shared path, which
        // lets the existence check below reuse an earlier write.
        val hex = HexUtils.toMd5(base64DataByteArray)
        val cacheInstance = RunningCache
        val savePath = cacheInstance.cacheDir +
                "/$IMG_CONSTRUCT_DATA/" + hex + ".${imageTypeStr}"
        val cacheFile = File(savePath)
        // A hit returns the stored path without writing the file again.
        if (cacheFile.exists()) {
            callback.completeWithVarargs(
                0, null,
                "filePath",
                cacheFile.absolutePath
            )
            return
        }
        var fos: FileOutputStream? = null
        try {
            FileUtils.createNoMediaFile(cacheFile)
            fos = cacheFile.outputStream()
            // A false return from compress becomes an exception, so it goes through the same
            // cleanup and code 2 reply as any other failure.
            if (!imgBitmap.compress(imageType, 100, fos)) {
                throw IOException("compress failed")
            }
            fos.flush()
            callback.completeWithVarargs(
                0, null,
                "filePath",
                cacheFile.absolutePath
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Removing the file keeps a partial write from being returned later as a cache hit.
            cacheFile.delete()
            callback.completeWithMessage(
                2,
                "客户端内部错误：${e.message}"
            )
        } finally {
            fos?.close()
        }
    }

    /**
     * Case-insensitive mapping: jpg and jpeg both give JPEG, and anything other than png, jpg,
     * jpeg or webp gives null, which the caller answers with code 3.
     */
    private fun convertToFormat(imageType: String): CompressFormat? {
        if ("png".equals(imageType, true)) {
            return CompressFormat.PNG
        }
        if ("jpg".equals(imageType, true) || "jpeg".equals(imageType, true)) {
            return CompressFormat.JPEG
        }
        if ("webp".equals(imageType, true)) {
            return CompressFormat.WEBP
        }
        return null
    }

    class SaveTempPicParam(
        @AbilityRequiredFiled
        val data: String
    ) : AbilityInvokeParam()
}
