/*
 * Maps image URLs to files in a size-limited disk cache and prunes that cache. getCacheFile strips
 * the q-sign-time, q-key-time and q-signature query fields and names the file after the hash of
 * the rebuilt URL. createTempFileCallable returns the matching path under .temp, and markWriteFile
 * refreshes a file's timestamp. defragment, run directly or once per instance through
 * cleanupCallable, deletes stale temp files and files older than seven days. It also deletes older
 * files when the cache reaches cacheMaxBytes. File timestamps decide both expiry and which files
 * survive trimming.
 */
package i.d0.i.b0.cache

import android.text.TextUtils
import app.log.Logger2
import app.platform.core.util.thread.ThreadChecker
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.LinkedList

/**
 * 构造函数
 *
 * @param cacheDir      缓存区目录
 * @param cacheMaxBytes 缓存区大小约束
 */
public class ImageCacheManager(@JvmField val cacheDir: File, @JvmField val cacheMaxBytes: Long) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var totalBytes: Long = 0

    /**
     * Lives inside cacheDir; defragment's scan of cacheDir skips this folder because it is not a
     * plain file.
     */
    @JvmField
    val tempDir: File = File(cacheDir, ".temp")

    init {
        Logger2.log("CacheManager init cacheDir=" + cacheDir + " cacheMaxBytes=" +
            cacheMaxBytes)
    }

    /**
     * 获取某个完整网络地址对应的缓存文件
     *
     * @param imageUrl 完整网络地址
     * @return 文件, 可能并不存在
     */
    fun getCacheFile(imageUrl: String): File {
        val result = PatchProxy.proxy(arrayOf<Any?>(imageUrl), this, changeQuickRedirect, false, 25149, arrayOf<Class<*>>(String::class.java), File::class.java)
        if (result.isSupported) {
            return result.result as File
        }
        var newImageUrl: String
        val newImageUrlResult = PatchProxy.proxy(arrayOf<Any?>(imageUrl), this, changeQuickRedirect, false, 25150, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (newImageUrlResult.isSupported) {
            newImageUrl = newImageUrlResult.result as String
        } else {
            val badQueryFields = listOf("q-sign-time", "q-key-time", "q-signature")
            val originalUrl = imageUrl
            val originUrlFormat = "originalUrl: " + originalUrl
            val queryStart = originalUrl.indexOf('?')
            val UrlParams = getUrlParams(originalUrl.substring(queryStart + 1))
            val UrlParamsFormat = "UrlParams: " + UrlParams
            // Removing these fields makes the file name independent of them:
            // ...?w=100&q-signature=s and ...?w=100 both become ...?w=100 and share one cache
            // file.
            for (k in badQueryFields) {
                UrlParams.remove(k)
            }
            val newUrlParamsFormat = "newUrlParams: " + UrlParams
            newImageUrl = buildQuery(UrlParams)
            val newImageUrlFormat = "newImageUrl: " + newImageUrl
            // The kept prefix includes the '?'. Values are decoded and then re-encoded by
            // buildQuery, so a%20b in the query comes back as a+b.
            newImageUrl = originalUrl.substring(0, queryStart + 1) + buildQuery(UrlParams)
        }
        // The name is the decimal String.hashCode of the normalised URL, and it may start with
        // '-'.
        val key = "" + newImageUrl.hashCode()
        return File(cacheDir, key)
    }

    /**
     * Whether defragment has already run for this cache; cleanupCallable sweeps once per instance.
     */
    @Volatile
    private var cleaned = false

    /**
     * 清理缓存区, 每个缓存实例只做一次
     *
     * @return 清理字节数, 已清理过时为 0, 出错时为 -1
     */
    fun cleanupCallable(): Long {
        // Later calls return 0 without scanning, even if files have been added since. The flag is
        // set before defragment runs, so a run that returns -1 is not retried here.
        if (cleaned) {
            return 0L
        }
        cleaned = true
        return defragment()
    }

    /**
     * 获取缓存文件对应的临时下载文件, 位于 tempDir 下, 同名
     */
    fun createTempFileCallable(cacheFile: File): File {
        // Created on demand, so that the returned file's parent folder exists before the caller
        // writes to it.
        if (!tempDir.exists()) {
            tempDir.mkdirs()
        }
        return File(tempDir, cacheFile.name)
    }

    /**
     * 标记缓存文件已写入: 刷新其时间戳, 使清理按最近使用保留它
     */
    fun markWriteFile(file: File) {
        // A missing file is skipped. For an existing file, the new time restarts its seven-day
        // expiry and moves it toward the front of defragment's newest-first order.
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis())
        }
    }

    /**
     * 清理和碎片整理
     *
     * @return 清理字节数, 出错时为 -1
     */
    @Synchronized
    fun defragment(): Long {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25157, arrayOf<Class<*>>(), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        ThreadChecker.checkThread()

        // Counts bytes of expired and trimmed cache files; temp files removed in step 1 are not
        // added.
        var deleteSize = 0L
        try {
            val now = System.currentTimeMillis()
            // 1.处理临时文件夹
            val tempCacheFiles = tempDir.listFiles()
            if (tempCacheFiles != null) {
                for (tempCacheFile in tempCacheFiles) {
                    if (now - tempCacheFile.lastModified() > 10 * 60 * 1000L) {
                        tempCacheFile.delete()
                    }
                }
            }
            // 2.删除过期的文件
            var deleteCount = 0
            val files = cacheDir.listFiles()
            if (files != null) {
                // Only unexpired files go into this list and into willCalcSize, so the size check
                // below ignores what step 2 has just deleted.
                val cacheFileInfos: MutableList<CacheFileInfo> = LinkedList()
                var willCalcSize = 0L
                for (file in files) {
                    if (!file.isFile) {
                        continue
                    }
                    if (!file.exists()) {
                        file.delete()
                    }
                    val lastModified = file.lastModified()
                    if (now - lastModified > 7 * 24 * 60 * 60 * 1000L) {
                        deleteCount++
                        deleteSize += file.length()
                        file.delete()
                    } else {
                        val currentCacheFileInfo = CacheFileInfo()
                        currentCacheFileInfo.file = file
                        currentCacheFileInfo.lastModified = lastModified
                        currentCacheFileInfo.size = file.length()
                        cacheFileInfos.add(currentCacheFileInfo)
                        willCalcSize += currentCacheFileInfo.size
                    }
                }
                // compareTo puts the newest lastModified first, so the trimming loop walks from
                // newest to oldest.
                cacheFileInfos.sort()
                // 3.缓存区超出上限时, 只保留最新的 cacheMaxBytes/10 字节, 其余删除
                if (willCalcSize >= cacheMaxBytes) {
                    // Example: cacheMaxBytes 1000 gives darkLength 100. With newest-first sizes
                    // 60, 50 and 30, the 60 brings the counter to 60 and the 50 lifts it to 110
                    // but is still kept; only the 30 is deleted. The kept total can therefore
                    // exceed darkLength.
                    val darkLength = cacheMaxBytes / 10
                    var darkCounter = 0L
                    var inDarkArea = false
                    for (cacheFileInfo in cacheFileInfos) {
                        if (inDarkArea) {
                            deleteSize += cacheFileInfo.size
                            deleteCount++
                            cacheFileInfo.file!!.delete()
                        } else {
                            darkCounter += cacheFileInfo.size
                            if (darkCounter >= darkLength) {
                                inDarkArea = true
                            }
                        }
                    }
                }
            }
            Logger2.logFormat("CacheManager cacheDefragmentation deleteCount=%s deleteSize=%s " +
                    "timeCost=%s",
                deleteCount, deleteSize, System.currentTimeMillis() - now)
        } catch (e: Exception) {
            // Any exception discards the running count, so bytes already deleted before the
            // failure are not reported.
            deleteSize = -1L
            Logger2.logThrowable(30, "CacheManager cacheDefragmentation Exception", e)
        }
        return deleteSize
    }

    /**
     * 缓存信息实体类
     */
    class CacheFileInfo : Comparable<CacheFileInfo> {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        @JvmField
        var lastModified: Long = 0
        @JvmField
        var file: File? = null
        @JvmField
        var size: Long = 0

        override fun compareTo(another: CacheFileInfo): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(another), this, changeQuickRedirect, false, 25159, arrayOf<Class<*>>(Any::class.java), Int::class.javaPrimitiveType)
            if (result.isSupported) {
                return result.result as Int
            }
            val typedResult = PatchProxy.proxy(arrayOf<Any?>(another), this, changeQuickRedirect, false, 25158, arrayOf<Class<*>>(CacheFileInfo::class.java), Int::class.javaPrimitiveType)
            if (typedResult.isSupported) {
                return typedResult.result as Int
            }
            // Subtracts this.lastModified from another's, so a newer file compares as smaller and
            // sorts first.
            return (another.lastModified - this.lastModified).toInt()
        }
    }

    /**
     * Parses a raw query into an insertion-ordered map, so the rebuilt query keeps the original
     * field order. Only key=value pairs with a non-empty key and value are URL-decoded and stored,
     * and bare keys get an empty value; the first occurrence of a key wins. Example:
     * a=1&a=2&flag&b=&c=x=y yields {a=1, flag=}. A value that fails to decode is dropped, and an
     * empty input gives an empty map.
     */
    private fun getUrlParams(url: String): MutableMap<String, String> {
        val result = PatchProxy.proxy(arrayOf<Any?>(url), this, changeQuickRedirect, false, 25151, arrayOf<Class<*>>(String::class.java), Map::class.java)
        if (result.isSupported) {
            return result.result as MutableMap<String, String>
        }
        val confs: MutableMap<String, String> = LinkedHashMap()
        if (!url.isEmpty()) {
            val urlParams = url.split("&")
            for (param in urlParams) {
                val parts = param.split("=")
                if (!(parts.size != 2 || TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1]))) {
                    if (!confs.containsKey(parts[0])) {
                        try {
                            confs[parts[0]] = URLDecoder.decode(parts[1], "utf-8")
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                } else if (!(parts.size != 1 || confs.containsKey(parts[0]) || TextUtils.isEmpty(parts[0]))) {
                    confs[parts[0]] = ""
                }
            }
        }
        return confs
    }

    /**
     * Encodes each key and value as UTF-8 form data and joins them with '&' in the map's iteration
     * order. A null value becomes key=, and an empty map gives an empty string.
     */
    private fun buildQuery(params: Map<String, String?>): String {
        val result = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 25152, arrayOf<Class<*>>(Map::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val queryEntries = ArrayList<String>(params.size)
        for ((key, value) in params) {
            queryEntries.add(URLEncoder.encode(key, Charsets.UTF_8.name()) + "=" + URLEncoder.encode(value ?: "", Charsets.UTF_8.name()))
        }
        return queryEntries.joinToString("&")
    }

}
