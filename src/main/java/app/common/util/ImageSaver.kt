/*
 * Downloads an image URL to a local file, then asks the system media scanner to index it, and
 * reports the outcome through Callback2. saveImageToAlbum picks a file under the public Pictures
 * directory and hands off to downloadImage. downloadImage downloads on the calling thread, then
 * calls notifyMediaScanner, then onSuccess. notifyMediaScanner and downloadImage first let
 * PatchProxy handle the call and return early when it does.
 */
package app.common.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.TextUtils
import app.log.Logger2
import app.webres.util.FileDownloader
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer
import java.io.File
import java.net.URLConnection

object ImageSaver {
    /**
     * Hook passed to each PatchProxy.proxy call here; while it is null the proxy reports the call
     * as unsupported and the normal body runs.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * onSuccess receives the saved file's absolute path; onError receives a human-readable
     * message.
     */
    interface Callback2 {
        fun onSuccess(filePath: String)
        fun onError(message: String)
    }

    /**
     * 调用系统媒体库扫描文件
     * @param context Context
     * @param localFilePath String
     */
    fun notifyMediaScanner(context: Context, localFilePath: String) {
        if (PatchProxy.proxy(arrayOf(context, localFilePath), this, changeQuickRedirect, false, 25871,
                arrayOf(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            // Stays null unless the path ends in a lowercase .jpg, .png or .jpeg whose lookup
            // yields a type. A null array lets the scanner work out the type itself, so .gif and
            // .webp files from saveImageToAlbum are scanned without a hint.
            var mimeTypes: kotlin.Array<String>? = null
            if (!TextUtils.isEmpty(localFilePath)) {
                val mimeType = when {
                    localFilePath.endsWith(".jpg") -> URLConnection.guessContentTypeFromName("jpg")
                    localFilePath.endsWith(".png") -> URLConnection.guessContentTypeFromName("png")
                    localFilePath.endsWith(".jpeg") -> URLConnection.guessContentTypeFromName("jpeg")
                    else -> null
                }
                if (!mimeType.isNullOrEmpty()) {
                    mimeTypes = arrayOf(mimeType)
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(localFilePath), mimeTypes, null)
        } catch (error: Throwable) {
            // Scan failures are only logged, so downloadImage still reports success afterwards.
            Logger2.error("saveImageToAlbum notifySystemScanFile error", error)
        }
    }

    /**
     * 保存图片到指定位置
     */
    fun downloadImage(context: Context, url: String, localFile: File, callback: Callback2) {
        if (PatchProxy.proxy(arrayOf(context, url, localFile, callback), this, changeQuickRedirect, false, 25869,
                arrayOf(Context::class.java, String::class.java, File::class.java, Callback2::class.java), Void.TYPE).isSupported) {
            return
        }
        // Blocks until the download returns; its boolean alone chooses between the two callbacks,
        // and the scan is requested before onSuccess.
        if (FileDownloader.downloadFile(url, localFile.parent, localFile.name)) {
            val localFilePath = localFile.absolutePath
            notifyMediaScanner(context, localFilePath)
            callback.onSuccess(localFile.absolutePath)
        } else {
            callback.onError("图片下载失败")
        }
    }

    /**
     * Downloads the image at [url] into the public Pictures folder, named by the MD5 of the url with
     * the url's image suffix (".jpg" when it has none), and has the media scanner pick it up.
     * Runs on the caller's thread, like [downloadImage].
     */
    fun saveImageToAlbum(url: String, callback: Callback2) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // An existing directory, or one that mkdirs manages to create, passes; otherwise onError
        // fires and nothing is downloaded.
        if (!dir.exists() && !dir.mkdirs()) {
            callback.onError("相册目录不可用")
            return
        }
        val path = url.substringBefore('?').lowercase()
        val suffix = when {
            path.endsWith(".png") -> ".png"
            path.endsWith(".jpeg") -> ".jpeg"
            path.endsWith(".gif") -> ".gif"
            path.endsWith(".webp") -> ".webp"
            else -> ".jpg"
        }
        // The hash covers the full original url, so saving the same url again targets the same
        // file name, while urls differing only in their query get different names.
        val localFile = File(dir, HexUtils.toMd5(url.toByteArray()) + suffix)
        downloadImage(WebContainer.getApplication(), url, localFile, callback)
    }
}
