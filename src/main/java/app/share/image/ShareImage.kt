/*
 * Turns an image source, a local file or a URL from the factories, into a new temporary file under
 * a share cache folder, and can then shrink it to byte data. Both getCacheFile and compress go
 * through writeToCacheFile. getCacheFile leaves the copy to the caller. compress deletes it in
 * finally once compressFile has decoded, downsampled and re-encoded it.
 */
package app.share.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import app.share.util.FileUtils
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import java.io.File
import kotlin.math.max

class ShareImage private constructor(
    val source: Any
) {
    interface Downloader {
        /**
         * Download data indicated by [url].
         * @param url The data url that indicates an online data source.
         * @param destFile The destination file to store the downloaded data.
         * @return True if downloaded successfully, otherwise false.
         */
        fun download(url: String, destFile: File): Boolean
    }

    class DefaultDownloader : Downloader {
        override fun download(url: String, destFile: File): Boolean {
            return FileUtils.downloadToFile(url, destFile)
        }
    }

    /**
     * Only the String branch of writeToCacheFile uses this; when it is null, each download builds
     * a new DefaultDownloader.
     */
    var downloader: Downloader? = null

    companion object {
        /**
         * Uses the external cache while storage is MEDIA_MOUNTED and the internal cache otherwise,
         * creating share_data on first use.
         */
        fun getShareDir(context: Context): File {
            val rootDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                File(
                    context.externalCacheDir,
                    "share_data"
                ).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            } else {
                File(
                    context.cacheDir,
                    "share_data"
                ).apply {
                    if (!exists()) {
                        mkdirs()
                    }
                }
            }

            return rootDir
        }

        @JvmStatic
        fun fromFile(imageFile: File): ShareImage {
            return ShareImage(imageFile)
        }

        @JvmStatic
        fun fromUrl(
            url: String?
        ): ShareImage? {
            // Null or empty URLs give null, so callers must handle a missing instance.
            return if (url.isNullOrEmpty()) {
                null
            } else {
                ShareImage(url)
            }
        }
    }

    /**
     * Each call makes a new temp copy that nothing here deletes.
     */
    fun getCacheFile(context: Context): File {
        return writeToCacheFile(context)
    }

    private fun writeToCacheFile(context: Context): File {
        return when (val sourceData = source) {
            is File -> {
                FileUtils.createTempFile(
                    getShareDir(context),
                    sourceData.extension
                ).apply {
                    sourceData.copyTo(this, true)
                }
            }

            is ByteArray -> {
                FileUtils.createTempFile(
                    getShareDir(context)
                ).apply {
                    writeBytes(sourceData)
                }
            }

            is String -> {
                // 扩展名解析失败时传 null
                val extension = runCatching {
                    val parseUrl = Uri.parse(sourceData)
                    parseUrl.path?.substringAfterLast('.', "")
                }.getOrNull()
                FileUtils.createTempFile(getShareDir(context), extension).apply {
                    val finalDownloader = downloader ?: DefaultDownloader()
                    // On a false result the exception goes to the caller, so this temp file is
                    // never returned.
                    if (!finalDownloader.download(sourceData, this)) {
                        throw RuntimeException("图片下载失败")
                    }
                }
            }

            else -> throw IllegalArgumentException("不支持的图片数据类型")
        }
    }

    /**
     * Compresses the shared image so that its longer side fits [maxSize] and its data fits [maxBytes].
     * @param context for cache file
     * @return The compressed image data byte array [ByteArray]
     */
    fun compress(
        context: Context,
        maxSize: Int = Int.MAX_VALUE,
        maxBytes: Int = Int.MAX_VALUE
    ): ByteArray {
        // Declared outside try so finally can delete the file on return or throw. It stays null if
        // writeToCacheFile throws.
        var cacheFile: File? = null
        return try {
            cacheFile = writeToCacheFile(context)
            compressFile(context, cacheFile, maxSize, maxBytes)
        } finally {
            FileUtils.deleteFile(cacheFile)
        }
    }

    private fun compressFile(
        context: Context,
        sourceFile: File,
        maxDimension: Int,
        maxCompressedSize: Int
    ): ByteArray {
        if (!sourceFile.exists()) throw RuntimeException("图片文件不存在")

        val fileSize = sourceFile.length()
        // Take a 500000-byte file with the default maxSize. maxBytes 300000 triggers compression,
        // while maxBytes 600000 returns the original bytes.
        val shouldCompress = (maxDimension > 0 && maxDimension != Int.MAX_VALUE)
                || (maxCompressedSize > 0 && maxCompressedSize != Int.MAX_VALUE && maxCompressedSize < fileSize)
        if (!shouldCompress) {
            // 无需压缩
            return sourceFile.readBytes()
        }

        // 解析图片尺寸
        val filePath = sourceFile.absolutePath
        // The bounds-only pass fills outWidth and outHeight without decoding pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        NBSBitmapFactoryInstrumentation.decodeFile(filePath, options)

        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        if (imageWidth <= 0 || imageHeight <= 0) {
            throw RuntimeException("图片解析失败: code 201")
        }

        val maxSourceDimension = max(imageWidth, imageHeight)
        // The sample is the integer ratio of the longer side to the limit, at least 1. For
        // example, 4000x3000 with maxSize 1080 gives 3. With no limit, a 2400-pixel screen gives
        // 1.
        val recommendSample = if (maxDimension > 0 && maxDimension < Int.MAX_VALUE) {
            max(maxSourceDimension / maxDimension, 1)
        } else {
            val screenSize = context.resources.displayMetrics.run {
                max(widthPixels, heightPixels)
            }
            max(maxSourceDimension / screenSize, 1)
        }

        options.apply {
            inJustDecodeBounds = false
            inSampleSize = recommendSample
        }

        val decodeBitmap = NBSBitmapFactoryInstrumentation.decodeFile(filePath, options)
        try {
            if (decodeBitmap == null || options.outWidth <= 0 || options.outHeight <= 0) {
                throw RuntimeException("图片解析失败: code 202")
            }

            var tryToCompress = FileUtils.compressBitmap(
                decodeBitmap
            )
            // With no byte limit, the first encode with compressBitmap's defaults always returns
            // here.
            if (tryToCompress.size <= maxCompressedSize) {
                // 已经压缩到规定大小，返回（可能经过降采样，但经过压缩）
                return tryToCompress
            }
            // JPEG quality then steps down through 90, 80 … 10, stopping at the first result that
            // fits. After quality 10, that last result is returned regardless of size.
            var compress = 100
            do {
                compress -= 10
                tryToCompress = FileUtils.compressBitmap(
                    bitmap = decodeBitmap,
                    format = Bitmap.CompressFormat.JPEG,
                    quality = compress
                )
                if (tryToCompress.size <= maxCompressedSize) {
                    // 压缩到规定大小，返回
                    break
                }
            } while (compress > 10) // 最低阈值判断
            return tryToCompress
        } finally {
            // Runs on every exit, including early returns and exceptions.
            decodeBitmap?.recycle()
        }
    }

    override fun toString(): String {
        return source.toString()
    }
}
