/*
 * Decides which Robust patch, if any, to load and prepares its jar on disk. fetchPatchList first
 * reads a cached config from shared preferences and keeps it only if package, version name and
 * channel still match and the patch is valid and allowed. It then asks the server, storing any
 * answer as the new cache and preferring it over the cached one. For a patch with c == 1 it reuses
 * or downloads the jar, verifies it and returns one Patch whose localPath equals tempPath, so
 * verifyPatch skips its copy. PrefsHolder.prefs and SdkHolder.current must be set before any call.
 */
package app.hotfix.patch2

import android.content.Context
import android.os.Build
import app.net.security.SdkHolder
import app.net.security.impl.AppUtils
import app.net.security.impl.JsonUtils
import app.net.security.impl.PatchFileUtils
import app.net.security.impl.PrefsHolder
import app.net.executeSync
import app.net.parseResponse
import com.meituan.robust.Patch
import com.meituan.robust.PatchManipulate
import com.ralsavex.lib.zzhotfix.model.PatchCacheVo
import com.ralsavex.lib.zzhotfix.model.PatchVo
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import lib.io.asSink
import lib.io.asSource
import lib.io.bufferedSink
import lib.io.bufferedSource
import okhttp3.HttpUrl
import okhttp3.Request

internal class PatchFetcher : PatchManipulate() {

    /**
     * Returns either an empty list or exactly one Patch. patch is what the decision below acts on,
     * while lastAvailablePatch remembers the cached one so its jar can be scheduled for deletion
     * when a remote patch replaces it.
     */
    override fun fetchPatchList(context: Context?): List<Patch> {
        var patch: PatchVo? = null
        var lastAvailablePatch: PatchVo? = null
        val prefs = PrefsHolder.prefs!!
        val patchCache = prefs.getString(PATCH_CACHE_KEY, null)
        if (patchCache.isNullOrEmpty()) {
            SdkHolder.current!!.delegate.storage.logDebug(TAG, "#PatchCache#lastAvailablePatch empty")
        } else {
            SdkHolder.current!!.delegate.storage.logInfo(TAG, "#PatchCache#lastAvailablePatch patchCache=$patchCache")
            val json = JsonUtils.fromJson<PatchCacheVo>(patchCache, PatchCacheVo::class.java)
            if (json != null) {
                val patchStr = json.patchConfig
                // A malformed patchConfig is logged and yields null, which makes the cache
                // unavailable instead of failing the whole fetch.
                lastAvailablePatch = runCatching { JsonUtils.gson.fromJson(patchStr, PatchVo::class.java) }
                    .onFailure { SdkHolder.current!!.delegate.storage.logWarn(TAG, "#JsonUtils#fromJson") }
                    .getOrNull()
                patch = lastAvailablePatch

                val appPackageName = json.appPackageName
                val appVersionNameCache = json.appVersionName
                // All six checks must pass; for example, after an app update the version name
                // differs, so a cached patch is dropped even if it is still valid.
                val cacheAvailable = (appPackageName == SdkHolder.current!!.application.packageName
                    && appVersionNameCache == AppUtils.versionName
                    && json.appChannel == SdkHolder.current!!.channel
                    && lastAvailablePatch != null
                    && (patch?.isValid == true)
                    && (patch?.isLimitAllow() == true))
                if (!cacheAvailable) {
                    // The jar name is sk_patchVer, e.g. sk "ab" with patchVer 3 gives ab_3.jar; a
                    // blank sk, a negative version or a null patch builds no key and deletes
                    // nothing.
                    val patchKey = (patch?.sk)?.takeUnless { it.isNullOrEmpty() || (patch?.patchVer ?: -1) < 0 }
                        ?.let { "${patch!!.sk}_${patch!!.patchVer}" }
                    patchKey?.let { File(PatchFileUtils.patchFileDir, "$it.jar") }?.deleteOnExit()
                    SdkHolder.current!!.delegate.storage.logDebug(TAG, "#PatchCache#lastAvailablePatch no available")
                    patch = null
                    lastAvailablePatch = null
                }
            }
        }
        // The request runs synchronously on the caller's thread; any thrown error is reported and,
        // like a null respData, leaves remoteAvailablePatch null so the cache is used instead.
        val remoteAvailablePatch = runCatching {
            // The query carries the SDK level, channel, app signature and a fixed patchVer, and
            // the cookie carries the app key and version name.
            val request = Request.Builder()
                .url(
                    HttpUrl.Builder()
                        .scheme("https")
                        .host("hotfix.service.example")
                        .encodedPath("/zzx/transfer/getPatch")
                        .addQueryParameter("osVersion", Build.VERSION.SDK_INT.toString())
                        .addQueryParameter("channel", SdkHolder.current!!.channel)
                        .addQueryParameter("robust", "1")
                        .addQueryParameter("sk", AppUtils.signature)
                        .addQueryParameter("patchVer", "-1")
                        .build()
                ).addHeader("Cookie", "t=${SdkHolder.current!!.appKey};v=${AppUtils.versionName};")
                .get().build()
            request.executeSync().parseResponse(PatchVo::class.java)?.respData
        }.onFailure {
            SdkHolder.current!!.delegate.json.onError(
                "#zzhotfix#PatchRequest#syncFetchPatch error",
                it
            )
        }.getOrNull()

        // The block ends with also, which returns the non-null remote patch, so the fallback after
        // ?: runs only when no remote patch arrived.
        remoteAvailablePatch?.run {
            SdkHolder.current!!.delegate.storage.logDebug(
                TAG,
                "#PatchManipulate#fetchPatchList has new one"
            )
            remoteAvailablePatch.also {
                // The cached jar is scheduled for deletion whenever any remote patch arrives,
                // whether or not the remote one has the same key.
                lastAvailablePatch?.let { lastPatch ->
                    SdkHolder.current!!.delegate.storage.logInfo(
                        TAG,
                        "#PatchManipulate#fetchPatchList del last one"
                    )
                    val patchKey = (lastPatch?.sk)?.takeUnless { sk ->
                        sk.isNullOrEmpty() || (lastPatch.patchVer < 0)
                    }?.let { "${lastPatch.sk}_${lastPatch.patchVer}" }
                    patchKey?.let { File(PatchFileUtils.patchFileDir, "$it.jar") }?.deleteOnExit()
                }
                // If serialization fails, newPatchCache is null and an empty string is stored,
                // which the next call reads as no cache.
                val patchConfig = JsonUtils.toJson(remoteAvailablePatch)
                val newPatchCache = patchConfig?.let { config ->
                    JsonUtils.toJson(
                        PatchCacheVo(
                            SdkHolder.current!!.application.packageName,
                            AppUtils.versionName,
                            SdkHolder.current!!.channel,
                            config
                        )
                    )
                }
                // 保存配置 无论是否成功
                prefs.edit().putString(PATCH_CACHE_KEY, newPatchCache.orEmpty()).apply()
                patch = remoteAvailablePatch
                lastAvailablePatch = remoteAvailablePatch
            }
        } ?: run {
            // A cached patch reaching this point has already passed the match, validity and limit
            // checks.
            if (lastAvailablePatch != null) {
                SdkHolder.current!!.delegate.storage.logDebug(
                    TAG,
                    "#PatchManipulate#fetchPatchList use last one"
                )
            } else {
                SdkHolder.current!!.delegate.storage.logWarn(
                    TAG,
                    "#PatchManipulate#fetchPatchList no one"
                )
                // 不存在可用的补丁
                return emptyList()
            }
        }

        // patch cannot be null here: it is either the remote patch or a cached one that passed the
        // checks.
        SdkHolder.current!!.delegate.storage.logWarn(
            TAG,
            "#PatchManipulate#fetchPatchList patch.c=${patch!!.c}"
        )
        // c selects the action: 1 prepares the jar, 0 returns nothing, and any other value wipes
        // the patch directory.
        when (patch!!.c) {
            1 -> { // 有补丁
                // A remote patch has not been through the cache checks, so validity and limit are
                // tested again here.
                if (!patch!!.isValid) {
                    SdkHolder.current!!.delegate.storage.logWarn(
                        TAG,
                        "#PatchManipulate#fetchPatchList patch invalid"
                    )
                    return emptyList()
                }
                if (!patch!!.isLimitAllow()) {
                    // A refused patch still reports a hitState event, with isHit "0".
                    SdkHolder.current!!.delegate.fetcher.onEvent("zzhotfix", "hitState", mapOf(
                        "ver" to "${patch!!.patchVer}",
                        "md5" to patch!!.sk,
                        "isHit" to "0"
                    ))
                    SdkHolder.current!!.delegate.storage.logWarn(
                        TAG,
                        "#PatchManipulate#fetchPatchList patch limit"
                    )
                    return emptyList()
                }
                SdkHolder.current!!.delegate.fetcher.onEvent("zzhotfix", "hitState", mapOf(
                    "ver" to "${patch!!.patchVer}",
                    "md5" to patch!!.sk,
                    "isHit" to "1"
                ))
                // A null file means there is no usable location, so nothing is returned.
                val localPatchFile = PatchFileUtils.getPatchFile(patch!!)
                    // 不可用
                    ?: return emptyList()
                // An existing file is kept only if it is a regular file that verifies; otherwise
                // it is deleted so that the download below replaces it.
                if (localPatchFile.exists()) {
                    if (!localPatchFile.isFile || !PatchFileUtils.verifyPatchFile(
                            patch!!,
                            localPatchFile
                        )
                    ) {
                        localPatchFile.delete()
                    }
                }

                if (!localPatchFile.exists()) {
                    // A null url throws outside the try, so the exception leaves fetchPatchList
                    // rather than being reported here.
                    val downloadUrl = patch!!.url!!
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    try {
                        var len = 0
                        // Copies in 2 KB chunks; a missing body leaves inputStream null after
                        // FileOutputStream has already created an empty file, and the !! then
                        // throws inside the try.
                        val buf = ByteArray(1024 * 2)
                        val request = Request.Builder().url(downloadUrl).get().build()
                        inputStream = request.executeSync().body()?.byteStream()
                        outputStream = FileOutputStream(localPatchFile)
                        while (inputStream!!.read(buf).also { len = it } != -1) {
                            outputStream.write(buf, 0, len)
                        }
                        outputStream.flush()
                    } catch (e: Throwable) {
                        SdkHolder.current!!.delegate.json.onError(
                            "#zzhotfix#FileUtils#downloadFileSync error",
                            e
                        )
                    } finally {
                        // Close failures are swallowed one by one so the second stream is still
                        // closed when the first one fails.
                        try {
                            inputStream?.close()
                        } catch (e: Exception) {
                        }
                        try {
                            outputStream?.close()
                        } catch (e: Exception) {
                        }
                    }
                }

                // Every path, whether reuse, fresh download or failed download, ends at this same
                // check; fileExist separates a missing file from a present file that does not
                // match.
                if (!PatchFileUtils.verifyPatchFile(patch!!, localPatchFile)) {
                    val fExist = localPatchFile.exists()
                    SdkHolder.current!!.delegate.fetcher.onEvent("zzhotfix", "download", mapOf(
                        "ver" to "${patch!!.patchVer}",
                        "md5" to patch!!.sk,
                        "fileExist" to if(!fExist) "0" else "1",
                        "success" to "0"
                    ))
                    SdkHolder.current!!.delegate.storage.logWarn(
                        TAG,
                        "#PatchManipulate#fetchPatchList verify failed, fileExist=$fExist"
                    )
                    // 验证失败，不可用
                    return emptyList()
                }
                SdkHolder.current!!.delegate.fetcher.onEvent("zzhotfix", "download", mapOf(
                    "ver" to "${patch!!.patchVer}",
                    "md5" to patch!!.sk,
                    "success" to "1"
                ))
                // name carries patchVer for PatchCallback's apply event, and equal localPath and
                // tempPath make verifyPatch return early.
                val fixedPatch = Patch()
                val patchFileName = PatchFileUtils.getPatchFileName(patch!!)
                // If getPatchFileName returns null, both paths are null.
                val patchPath = patchFileName?.let {
                    "${PatchFileUtils.patchFileDir.absolutePath}${File.separator}$it"
                }
                fixedPatch.name = patch!!.patchVer.toString()
                fixedPatch.localPath = patchPath
                fixedPatch.tempPath = patchPath
                // Class name Robust looks up inside the jar; it must match the class packaged in
                // the patch.
                fixedPatch.patchesInfoImplClassFullName = "com.ralsavex.asdf.fixcode.patch.PatchesInfoImpl"
                return listOf(fixedPatch)
            }

            0 -> return emptyList()

            else -> {
                // Any c other than 0 or 1 removes every downloaded jar by deleting and recreating
                // the directory.
                val dir = PatchFileUtils.patchFileDir
                dir.deleteRecursively()
                dir.mkdir()
                return emptyList()
            }
        }
    }

    /**
     * Copies localPath to tempPath and reports whether the copy succeeded; the content check
     * happens earlier, in fetchPatchList.
     */
    override fun verifyPatch(context: Context, patch: Patch): Boolean {
        // When tempPath equals localPath, as fetchPatchList sets it, this schedules the prepared
        // jar itself for removal at VM exit.
        File(patch.tempPath).deleteOnExit()
        val srcFile = File(patch.localPath)
        val destFile = File(patch.tempPath)
        // With equal paths there is nothing to copy, so the result is whether the file exists as a
        // regular file.
        if (srcFile.absoluteFile == destFile.absoluteFile) {
            return srcFile.isFile
        }
        var source: Closeable? = null
        var sink: Closeable? = null
        return try {
            // parentFile is null for a bare relative path; the resulting exception is caught below
            // and reported as a copy error.
            destFile.parentFile.mkdirs()
            val bufferedSource = srcFile.asSource().bufferedSource()
            source = bufferedSource
            val bufferedSink = destFile.asSink().bufferedSink()
            sink = bufferedSink
            bufferedSink.writeAll(bufferedSource)
            bufferedSink.flush()
            true
        } catch (e: Throwable) {
            SdkHolder.current!!.delegate.json.onError("#zzhotfix#FileUtils#copyFileSync error", e)
            false
        } finally {
            // Each close is tried on its own, so a failing source close does not stop the sink
            // from closing.
            try {
                source?.close()
            } catch (e: Exception) {
            }
            try {
                sink?.close()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Always true; downloading and verification are done in fetchPatchList.
     */
    override fun ensurePatchExist(patch: Patch?): Boolean {
        return true
    }

    companion object {
        private const val TAG = "zzhotfix"
        /**
         * Preferences key for the serialized PatchCacheVo, written after each remote fetch and
         * read at the start of fetchPatchList.
         */
        private const val PATCH_CACHE_KEY = "local_patch_cache"
    }
}
