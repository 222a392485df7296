/*
 * Keeps React Native bundle files on local storage in step with a remotely fetched configuration
 * and hands them to loaders under per-app locks. updateBundleConfig loads the config through
 * configSource and caches its JSON in bundleConfigSp, falling back to that cached copy when the
 * fetch throws. It then runs processConfigChanges, which prunes stale files at start and calls
 * ensureBundle for each configured app. ensureBundle reuses the file recorded in bundleFileSp, or
 * joins or creates a lazily started DownloadJob that downloads, checks the MD5 and renames under
 * the app's write lock, while readers hold the read side. context and the lateinit stores must be
 * set before any call.
 */
package com.ralsavex.module.rn.bundle

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.rn.container.config.BundleConfigLoader
import app.rn.support.FileUtils
import app.rn.support.Md5Util
import app.rn.support.RnLogger
import app.rn.support.RnPageTracker
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// RN bundle 配置、下载与加载管理器
@SuppressLint("StaticFieldLeak")
object RNBundleManager {

    /**
     * Must be assigned before any method here runs; file paths, assets and the device check all
     * read it.
     */
    lateinit var context: Context

    // SharedPreferences for bundle config
    lateinit var bundleConfigSp: SharedPreferences

    // 下载任务，每个bundle配置对应一个
    class DownloadJob(
        val bundleConfigInfo: BundleConfigInfo
    ) {
        /**
         * Lazy start means the body runs only when ensureBundle first awaits it. A local file
         * recorded in bundleFileSp is preferred, and a download happens only when withBundleFile
         * yields null.
         */
        val deferred = scope.async(start = CoroutineStart.LAZY) {
            val appName = bundleConfigInfo.name ?: return@async null
            try {
                // First check if bundle file exists
                return@async withBundleFile(appName) { bundleFile ->
                    BundleLoadResult(bundleConfigInfo, bundleFile)
                } ?: downloadBundle(bundleConfigInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                logger.error("EnsureBundleFailedInJob appName: $appName error: ${e.message}")
                // Any exception still completes the job with a result, carrying the file currently
                // recorded on disk, or a null file if there is none.
                return@async BundleLoadResult(
                    bundleConfigInfo,
                    withBundleFile(appName) { file -> file })
            }
        }.apply {
            invokeOnCompletion { error ->
                if (error != null) {
                    logger.error("BundleDownloadJobFailed appName: ${bundleConfigInfo.name} error: $error")
                }
                // The two-argument remove drops the entry only while it still maps to this job, so
                // a newer job for the same config stays registered and a later ensureBundle can
                // start fresh.
                downloadJobs.remove(bundleConfigInfo, this@DownloadJob)
            }
        }

        /**
         * 在IO dispatcher上下载bundle文件
         * 下载到临时文件后校验，再在写锁内原子性地重命名
         */
        private suspend fun downloadBundle(bundleConfigInfo: BundleConfigInfo): BundleLoadResult? {
            return withContext(Dispatchers.IO) {
                val appName = bundleConfigInfo.name ?: return@withContext null
                val androidUrl = bundleConfigInfo.buzBundleUrl ?: return@withContext null
                val ignoreMd5 = false

                val appDir = getAppBundleDir(appName)
                // The download goes to temp_<appName>.bundle in the app's own directory; readers
                // never resolve this name until it is renamed below.
                val targetFile = File(appDir, "temp_${appName}.bundle")

                // 下载操作在独立的临时文件中进行，无需加锁
                try {
                    // 下载文件到临时文件
                    client.newCall(Request.Builder().url(androidUrl).build())
                        .execute()
                        .use { response ->
                            if (!response.isSuccessful || response.body() == null) {
                                // An HTTP error status or missing body ends with a null file,
                                // before anything is written to targetFile.
                                return@withContext BundleLoadResult(
                                    bundleConfigInfo,
                                    null
                                )
                            }
                            targetFile.outputStream().use { out ->
                                response.body()!!.byteStream().use { inp ->
                                    inp.copyTo(out)
                                }
                            }
                        }

                    // 校验 MD5（如果需要）
                    val md5 = bundleConfigInfo.md5
                    if (ignoreMd5) {
                        logger.debug("downloadBundle#IgnoreMd5Flag appName: $appName flag: true, skip MD5 verification")
                    }
                    // Passes when no md5 is configured or the computed digest equals it; equals
                    // compares exactly, so letter case must match.
                    val isMd5Valid =
                        ignoreMd5 || md5.isNullOrEmpty() || Md5Util.md5Of(targetFile).equals(md5)

                    if (!isMd5Valid) {
                        logger.error("downloadBundle#MD5Mismatch appName: $appName expected: $md5 actual: ${Md5Util.md5Of(targetFile)}")
                        // The rejected file is deleted so a later attempt starts from an empty
                        // temp file.
                        FileUtils.deleteRecursively(targetFile)
                        return@withContext BundleLoadResult(
                            bundleConfigInfo,
                            null
                        )
                    }

                    // 使用写锁进行原子性的文件操作
                    val writeLock = getFileLockOf(appName).writeLock()
                    // The write lock waits for every reader of this appName, so the name switch,
                    // rename and cleanup look like one step to withBundleFile and
                    // loadProtectedBundle.
                    writeLock.withLock {
                        // 生成最终文件名
                        val finalFileName = run {
                            val md5Str = Md5Util.md5Of(targetFile)

                            // 提取原始文件名（去掉 .bundle 扩展名）
                            val baseName = targetFile.name.replace(".bundle", "")

                            // 更新bundleFileSp
                            bundleFileSp.edit().apply {
                                // The final name embeds the digest: for appName "home" and digest
                                // d the stored value is temp_home_d.bundle, and readers find the
                                // bundle only through this stored name.
                                putString(appName, "${baseName}_${md5Str}.bundle")
                                // commit writes synchronously before the rename; readers check
                                // existence and length, so a stored name whose rename failed
                                // resolves to no bundle.
                                commit()
                            }

                            "${baseName}_${md5Str}.bundle"
                        }

                        // 重命名操作
                        val tailTargetFile = File(appDir, finalFileName)
                        val success = targetFile.renameTo(tailTargetFile)
                        if (!success) {
                            logger.error("downloadBundle#RenameFailed from: ${targetFile.absolutePath} to: ")
                            return@withContext BundleLoadResult(
                                bundleConfigInfo,
                                null
                            )
                        }

                        // 清理旧文件
                        val appDir = getAppBundleDir(appName)
                        // Every other entry in the app directory, such as files from earlier
                        // digests, is deleted while the write lock keeps readers out.
                        appDir.listFiles()?.forEach { file ->
                            if (file.name != finalFileName) {
                                FileUtils.deleteRecursively(file)
                            }
                        }

                        BundleLoadResult(
                            bundleConfigInfo,
                            tailTargetFile
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logger.error("downloadBundle#DownloadFailed appName: $appName error: ${e.message}")
                    FileUtils.deleteRecursively(targetFile)
                    // Any exception, including an I/O error mid-download, removes the temp file
                    // and reports a null file.
                    BundleLoadResult(bundleConfigInfo, null)
                }
            }
        }
    }

    // 使用ConcurrentHashMap存储下载任务，每个bundle配置对应一个下载Job
    private val downloadJobs = ConcurrentHashMap<BundleConfigInfo, DownloadJob>()

    // 使用ReentrantReadWriteLock实现更细粒度的文件锁，每个bundle一个锁
    // 读锁：允许多个线程同时读取bundle文件内容
    // 写锁：独占访问，用于文件下载、更新、删除等修改操作
    private val fileLocks = ConcurrentHashMap<String, ReentrantReadWriteLock>()

    /**
     * True only when the config in effect has isPlatOpen exactly "1"; set only by
     * updateBundleConfig.
     */
    var platOpen = false
        private set

    // Cached config data with thread-safe access
    @Volatile
    private var cachedConfigData: BundleConfigRespData? = null

    /**
     * False while no config is cached, that is, until the first updateBundleConfig finishes.
     */
    fun isDeviceDisabled(): Boolean = cachedConfigData?.isDisableDevice(context) == true

    // 配置数据源
    lateinit var configSource: BundleConfigLoader

    private val logger = RnLogger("RNBundleManager")

    /**
     * Built on the first download, not when the object loads.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient()
    }

    /**
     * Serializes prepareCommonBundle callers within this process so copies of the asset do not
     * interleave.
     */
    private val commonBundleLock = ReentrantLock()

    /**
     * 准备 common bundle 文件
     * @return common bundle 文件，失败时返回 null
     */
    fun prepareCommonBundle(): File? {
        // 使用锁确保线程安全
        commonBundleLock.withLock {
            return try {
                val commonDir = File(context.filesDir, "rn_common")
                FileUtils.ensureDir(commonDir)

                val commonBundleFile = File(commonDir, "common.android.v3.bundle")
                // Both an existing file and a fresh copy are accepted only when their digest
                // equals this value.
                val expectedMd5 = "0261eda1bff0a08a7e8e69a937ae823f"

                // 如果文件存在，校验 MD5
                if (commonBundleFile.exists()) {
                    val actualMd5 = Md5Util.md5Of(commonBundleFile)
                    if (actualMd5 == expectedMd5) {
                        logger.info("prepareCommonBundle#CommonBundleExists path: ${commonBundleFile.absolutePath}")
                        return commonBundleFile
                    }
                }

                // 使用唯一临时文件名，避免多线程冲突
                val tmpFileName =
                    "common.android.v3.bundle.tmp_${System.currentTimeMillis()}_${Thread.currentThread().id}"
                // Time and thread id in the name keep concurrent copies from sharing one temp
                // file.
                val tmpFile = File(commonDir, tmpFileName)

                context.assets.open("common.android.v3.bundle").use { input ->
                    tmpFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }

                // The old file is removed first because File.renameTo may fail when the target
                // already exists.
                if (commonBundleFile.exists()) {
                    FileUtils.deleteRecursively(commonBundleFile)
                }

                if (tmpFile.renameTo(commonBundleFile)) {
                    if (commonBundleFile.exists() && Md5Util.md5Of(commonBundleFile) == expectedMd5) {
                        logger.info("prepareCommonBundle#CommonBundleCopied path: ${commonBundleFile.absolutePath}")
                        commonBundleFile
                    } else {
                        // A mismatch after copying returns null; the copied file stays, and the
                        // next call recopies it since its digest still fails.
                        logger.error("prepareCommonBundle#CommonBundleMD5Mismatch path: ${commonBundleFile.absolutePath}")
                        null
                    }
                } else {
                    // 清理临时文件
                    FileUtils.deleteRecursively(tmpFile)
                    logger.error("prepareCommonBundle#RenameFailed from: ${tmpFile.absolutePath} to: ${commonBundleFile.absolutePath}")
                    null
                }
            } catch (e: IOException) {
                // Only IOException is caught; other exceptions propagate, and withLock still
                // releases the lock.
                logger.error("prepareCommonBundle#PrepareCommonBundleFailed error: ${e.message}")
                null
            }
        }
    }

    /**
     * SupervisorJob keeps one failing download from cancelling the others; jobs run on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val mutex = Mutex()
    private val gson = Gson()

    /**
     * Null until updateBundleConfig runs, empty while the platform is closed; findBundleConfig
     * searches it.
     */
    private var configList: List<BundleConfigInfo>? = null

    /**
     * Creates the directory on each call so callers can list or write into it right away.
     */
    private fun getAppBundleDir(appName: String): File {
        return File(context.filesDir, "rn_bundles/$appName").apply {
            FileUtils.ensureDir(this)
        }
    }


    /**
     * Returns the config now in effect: the fetched one, the cached one after a failed fetch, or
     * null when the fetch yields null.
     */
    suspend fun updateBundleConfig(from: String): BundleConfigRespData? {
        val sp = bundleConfigSp

        val oldConfigJson =
            sp.getString("bundle_config_json", "")

        // An empty cache or unparsable JSON becomes a closed config with an empty list, so no old
        // bundles are pruned.
        val oldConfigData = if (!oldConfigJson.isNullOrEmpty()) {
            try {
                gson.fromJson(oldConfigJson, BundleConfigRespData::class.java)
            } catch (e: Exception) {
                logger.error("updateBundleConfig#ParseOldConfigFailed error: ${e.message}")
                BundleConfigRespData().apply {
                    isPlatOpen = "0"
                    list = emptyList()
                }
            }
        } else {
            BundleConfigRespData().apply {
                isPlatOpen = "0"
                list = emptyList()
            }
        }
        val oldConfigList = oldConfigData?.list ?: emptyList<BundleConfigInfo>()

        val fetchStartTime = System.currentTimeMillis()
        val configData = try {
            RnPageTracker.track("fetchConfigStart", "from", from)
            val data = configSource.loadBundleConfig(from)
            // A null result is neither stored nor treated as a failure; it is tracked as success,
            // and platOpen becomes false with an empty configList.
            if (data != null) {
                // fetch成功，立即更新SharedPreferences
                val jsonStr = gson.toJson(data)
                sp.edit().apply {
                    putString("bundle_config_json", jsonStr)
                    commit()
                }
            }
            val fetchDuration = System.currentTimeMillis() - fetchStartTime
            RnPageTracker.track(
                "fetchConfigSuccess", "from", from,
                "duration", fetchDuration.toString(),
                "source", "network"
            )
            logger.info("configFetched source: network")
            data
        } catch (e: Exception) {
            val fetchDuration = System.currentTimeMillis() - fetchStartTime
            RnPageTracker.track(
                "fetchConfigFailed", "from", from,
                "duration", fetchDuration.toString(),
                "errorMsg", e.message.toString()
            )
            logger.error("fetchConfigFailed error: ${e.message}")
            if (!oldConfigJson.isNullOrEmpty()) {
                logger.info("configFetched source: cache")
                // Don't update SharedPreferences, keep using old config
            } else {
                logger.error("noCachedConfig")
            }
            // The fallback for an empty cache is the closed default built above, so platOpen ends
            // false.
            oldConfigData
        }

        platOpen = configData?.isPlatOpen == "1"
        // Entries are kept only while the platform is open, so ensureBundle finds no config when
        // it is closed.
        configList = if (platOpen) configData?.list else emptyList()
        // processConfigChanges awaits each ensureBundle in turn, so this returns only after every
        // configured bundle is found or downloaded, and cachedConfigData changes only after that.
        val newBundleConfigs = configList ?: emptyList()

        // 处理新的bundle配置
        processConfigChanges(from, oldConfigList, newBundleConfigs)

        // Cache the config data
        cachedConfigData = configData

        return configData
    }


    private suspend fun processConfigChanges(
        from: String,
        oldList: List<BundleConfigInfo>,
        newList: List<BundleConfigInfo>
    ) {

        // 启动时清理旧配置中各bundle的过期文件
        if (from == "start") {
            // At start every entry of the previous config is pruned, keeping only the file
            // recorded in bundleFileSp; when nothing is recorded, all files are kept.
            oldList.forEach { oldConfig ->
                val appName = oldConfig.name ?: return@forEach
                logger.info("processConfigChanges#ConfigChanged appName: $appName reason: removed or url changed")

                // 清理这个 bundle 除当前文件以外的所有文件
                val lock = getFileLockOf(appName).writeLock()
                lock.withLock {
                    val appDir = getAppBundleDir(appName)
                    val files = appDir.listFiles() ?: return@withLock

                    val currentMd5FileName =
                        bundleFileSp.getString(appName, "")
                    files.forEach { file ->
                        if (!currentMd5FileName.isNullOrEmpty() && file.name != currentMd5FileName) {
                            FileUtils.deleteRecursively(file)
                        }
                    }
                }
            }
        }

        // 预加载新配置中的所有bundle
        newList.forEach { newConfig ->
            ensureBundle(newConfig.name)
        }
    }


    // 使用 SharedPreferences 存储文件映射关系
    lateinit var bundleFileSp: SharedPreferences

    /**
     * 获取或创建指定bundle的文件锁
     */
    private fun getFileLockOf(appName: String): ReentrantReadWriteLock {
        // Double-checked creation: a plain lookup first, then creation inside synchronized, so
        // concurrent callers for one appName share one lock; entries are never removed here.
        return fileLocks[appName] ?: synchronized(fileLocks) {
            fileLocks[appName] ?: ReentrantReadWriteLock().also {
                fileLocks[appName] = it
            }
        }
    }

    /**
     * 在安全的只读模式下访问bundle文件
     * 使用读锁确保文件不会被其他线程修改或删除
     *
     * @param appName 应用名称
     * @param block 在读锁保护下执行的操作
     * @return 操作结果，如果失败返回null
     */
    private fun <T> withBundleFile(appName: String, block: (File) -> T): T? {
        // ReentrantReadWriteLock cannot upgrade a held read lock, so block must not trigger a
        // write lock for the same appName on this thread.
        val lock = getFileLockOf(appName)

        // 获取读锁，确保在读取过程中文件不会被修改
        return lock.read {
            val appDir = getAppBundleDir(appName)
            // Yields null when no name is recorded; the exists and length checks also give null
            // for a missing or zero-length file.
            val currentMd5FileName =
                bundleFileSp.getString(appName, "").takeUnless { it.isNullOrEmpty() } ?: return@read null
            val bundleFile = File(appDir, currentMd5FileName)

            if (bundleFile.exists() && bundleFile.length() > 0) {
                block(bundleFile)
            } else {
                null
            }
        }
    }

    /**
     * 原子方式加载受保护的 bundle 文件
     * 在整个操作期间持有读锁，确保文件不会被删除或修改
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> loadProtectedBundle(
        appName: String,
        block: (bundlePath: String, ModuleName: String) -> T
    ): T? {
        val lock = getFileLockOf(appName)
        // The read lock is held across block, so a download for this app waits at its write lock
        // until block returns.
        return lock.read {
            val bundleDir = getAppBundleDir(appName)
            val currentMd5FileName =
                bundleFileSp.getString(appName, "").takeUnless { it.isNullOrEmpty() } ?: return@read null
            val bundleFile = File(bundleDir, currentMd5FileName)

            if (bundleFile.exists() && bundleFile.length() > 0) {
                // 记录开始加载
                logger.debug("Starting protected bundle load for $appName, thread: ${Thread.currentThread().name}")

                // 执行用户的操作
                try {
                    // The second argument is the file name, for example temp_home_d.bundle, not an
                    // app or module id.
                    val result = block(bundleFile.absolutePath, bundleFile.name)
                    logger.debug("Completed protected bundle load for $appName")
                    result
                } catch (e: Exception) {
                    logger.error("Failed to load bundle for $appName: ${e.message}")
                    // Rethrown after logging; read releases the lock on the way out.
                    throw e
                }
            } else {
                logger.error("Bundle file not found or empty for $appName")
                null
            }
        }
    }

    fun findBundleConfig(appName: String?): BundleConfigInfo? {
        // Matches by name, so a null appName would match a config whose name is null.
        return configList?.find { it.name == appName }
    }


    /**
     * 确保bundle可用的顶层方法，在IO dispatcher上执行
     * 1. 检查本地是否存在可用的bundle文件
     * 2. 如果有缓存且可用，立即返回缓存结果
     * 3. 如果配置需要下载，创建下载任务并等待其结果
     */
    suspend fun ensureBundle(appName: String?): BundleLoadResult? {
        return withContext(Dispatchers.IO) {
            appName ?: return@withContext null

            // 检查是否有该应用的下载任务正在进行
            val existingConfig = downloadJobs.keys.firstOrNull { it.name == appName }
            // Jobs are keyed by config object, so an in-flight download for this app is found by
            // scanning keys for its name.
            if (existingConfig != null) {
                val existingJob = downloadJobs[existingConfig]
                // 等待正在下载的任务完成
                runCatching {
                    // A failed await or a null result falls through to the local-file check
                    // instead of returning.
                    existingJob!!.deferred.await()
                }.getOrNull()?.let { result ->
                    return@withContext result
                }
            }

            // 首先尝试从缓存和本地文件获取可用的bundle
            withBundleFile(appName) { bundleFile ->
                val config = findBundleConfig(appName)
                // The config may be null when the app is absent from configList; the file is
                // returned anyway.
                BundleLoadResult(config, bundleFile)
            } ?: run {
                // 文件不存在，需要下载
                val cachedConfig = findBundleConfig(appName)
                // An app with no config yields BundleLoadResult(null, null) rather than null.
                cachedConfig?.let { config ->
                    // 直接检查下载任务是否存在
                    val downloadJob = downloadJobs.computeIfAbsent(config) {
                        DownloadJob(config)
                    }
                    // runCatching turns any exception from await into a null result.
                    return@withContext runCatching {
                        downloadJob.deferred.await()
                    }.getOrNull()

                } ?: BundleLoadResult(null, null)

            }
        }
    }

}
