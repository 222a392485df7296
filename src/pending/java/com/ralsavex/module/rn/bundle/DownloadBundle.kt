/*
 * Downloads a bundle over HTTP into a temp file, then under the bundle's write lock renames it,
 * checks its MD5 and records its file name in shared preferences. Up to three attempts are made,
 * and each failure is logged before the next one. Null comes back when the name or URL is missing
 * or when all three attempts fail.
 */
package com.ralsavex.module.rn.bundle

import androidx.core.content.edit
import app.rn.support.FileUtils
import app.rn.support.Md5Util
import app.rn.support.RnPageTracker
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.withLock

internal suspend fun downloadBundle(configInfo: BundleConfigInfo): BundleLoadResult? = configInfo.name?.let { name ->
    var buzBundleUrl = configInfo.buzBundleUrl ?: return null  // 远程包的url链接
    if (!buzBundleUrl.startsWith("http")) {
        buzBundleUrl = "https://$buzBundleUrl"
    }
    repeat(3) { retryCount ->
        val workStartTime = System.currentTimeMillis()
        try {
            val manager = RNBundleManager
            val bundleDir = manager.getBundleDir(name)
            // The temp name differs from the final name, so a partly written file never carries a
            // name that gets stored; both names use the current time, so each attempt makes new
            // files.
            val dest = File(bundleDir, "temp_${System.currentTimeMillis()}.bundle")
            val finalDest = File(bundleDir, "${name}_${System.currentTimeMillis()}.bundle")
            RnPageTracker.logEvent(
                "downloadBundleStart",
                "appName",
                name,
                "bundleUrl",
                buzBundleUrl,
                "bundleMD5",
                configInfo.md5
            )
            manager.client.newCall(Request.Builder().url(buzBundleUrl).build()).execute()
                .use { response ->
                    if (!response.isSuccessful) throw Exception("Download failed: ${response.code()}")
                    val body = response.body() ?: throw Exception("Empty response body")
                    FileOutputStream(dest).use { output ->
                        body.byteStream().use { input -> input.copyTo(output) }
                    }
                }
            val totalTime = System.currentTimeMillis() - workStartTime
            RnPageTracker.logEvent(
                "downloadBundleSuccess",
                "appName",
                name,
                "bundleUrl",
                buzBundleUrl,
                "bundleMD5",
                configInfo.md5,
                "duration",
                totalTime.toString()
            )
            // The write lock keeps other holders of this name's lock out while the file is
            // renamed, checked and recorded.
            val moved = manager.getFileLockOf(name).writeLock().withLock {
                val renamed = dest.renameTo(finalDest)
                val startTime = System.currentTimeMillis()
                val md5 = Md5Util.md5Of(finalDest)
                RNBundleManager.Logger.debug("checkMD5Time appName: $name duration ${System.currentTimeMillis() - startTime}")
                if (md5 != configInfo.md5) {
                    FileUtils.delete(finalDest)
                    throw Exception("MD5 mismatch: expected ${configInfo.md5}, actual $md5")
                }
                // The preference maps the app name to the final file name, and it is written only
                // after the MD5 matched.
                manager.bundleFileSp.edit {
                    putString(name, finalDest.name).apply()
                }
                renamed
            }
            // A failed rename is reported only after the lock is released, and it still uses up
            // one of the three attempts.
            if (!moved) throw Exception("Rename file failed")
            return BundleLoadResult(configInfo, finalDest)
        } catch (e: Exception) {
            RnPageTracker.logEvent(
                "downloadBundleFailed",
                "appName",
                name,
                "bundleUrl",
                buzBundleUrl,
                "bundleMD5",
                configInfo.md5,
                "errorMsg",
                e.message.toString()
            )
            RNBundleManager.Logger.error("downloadBundleFailed appName: ${configInfo.name} retryCount: $retryCount error: ${e.message}")
        }
    }
    null
}
