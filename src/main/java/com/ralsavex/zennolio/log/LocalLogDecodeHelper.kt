/*
 * Builds the on-device workspace for local log decoding: a "zlog" folder under the app's external
 * cache directory, holding "original", "decode" and "merge" subfolders. Every directory accessor
 * first offers the call to Robust's PatchProxy with its own numeric id, and when the result
 * reports isSupported, the patch's File is returned and the default path is skipped. The default
 * paths are computed once through Kotlin lazy delegates, and the three subfolders are resolved
 * through resolveRootDir. initWorkspace creates the folders, and start runs
 * LocalLogDecodeStartTask on a new thread.
 */
package com.ralsavex.zennolio.log

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File
import kotlin.concurrent.thread

/**
 * @Description: 本地日志解析助手
 */
object LocalLogDecodeHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The patch check here runs only on the first access. Whatever File that access produces,
     * patched or default, is cached for the life of the object.
     */
    private val rootDirLazy = lazy {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16799,
            arrayOf(),
            File::class.java
        )
        if (proxy.isSupported) {
            return@lazy proxy.result as File
        }
        // If the external cache directory is /x/cache, the root becomes /x/cache/zlog.
        File((ServiceRegistry.appInfo as ContextResources).applicationContext.getExternalCacheDir(),
            "zlog"
        )
    }

    /** zlog解析根目录目录 */
    private fun rootDir(): File {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16778,
            arrayOf(),
            File::class.java
        )
        // This method is private, and in this code only resolveRootDir calls it.
        return if (proxy.isSupported) proxy.result as File else rootDirLazy.value
    }

    private val originalDirLazy = lazy {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16797,
            arrayOf(),
            File::class.java
        )
        if (proxy.isSupported) return@lazy proxy.result as File
        // The subfolder lazies reach the root through the static resolveRootDir, so a patch on
        // that resolver also moves every subfolder.
        File(resolveRootDir(this@LocalLogDecodeHelper), "original")
    }

    /** 原始目录 */
    fun originalDir(): File {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16779,
            arrayOf(),
            File::class.java
        )
        return if (proxy.isSupported) proxy.result as File else originalDirLazy.value
    }

    private val decodeDirLazy = lazy {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16793,
            arrayOf(),
            File::class.java
        )
        if (proxy.isSupported) return@lazy proxy.result as File
        File(resolveRootDir(this@LocalLogDecodeHelper), "decode")
    }

    /** 解析目录 */
    fun decodeDir(): File {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16780,
            arrayOf(),
            File::class.java
        )
        return if (proxy.isSupported) proxy.result as File else decodeDirLazy.value
    }

    private val mergeDirLazy = lazy {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16795,
            arrayOf(),
            File::class.java
        )
        if (proxy.isSupported) return@lazy proxy.result as File
        File(resolveRootDir(this@LocalLogDecodeHelper), "merge")
    }

    /** 合并目录 */
    fun mergeDir(): File {
        val proxy = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            16781,
            arrayOf(),
            File::class.java
        )
        return if (proxy.isSupported) proxy.result as File else mergeDirLazy.value
    }

    /**
     * 调试包启动时准备解析工作区：建好原始、解析、合并三个目录（原始日志 zip 放入 original 后可在调试面板解析）
     */
    fun initWorkspace() {
        // Each call first resolves its lazy directory, which resolves the root. mkdirs then
        // creates zlog and the subfolder together. Because the Boolean result is ignored, calling
        // this again on existing folders is harmless.
        originalDir().mkdirs()
        decodeDir().mkdirs()
        mergeDir().mkdirs()
    }

    /**
     * 调试面板「本地日志解码」：在后台线程依次解压 original 下的日志 zip、解码并打包、合并（LocalLogDecodeStartTask）
     */
    fun start() {
        // thread() starts the worker at once, so this call returns before any decoding is done.
        thread(name = "LocalLogDecode", block = LocalLogDecodeStartTask)
    }

    /**
     * This is the static form, so the proxy gets a null receiver and isStatic true, and the helper
     * is passed in as the argument.
     */
    @JvmStatic
    fun resolveRootDir(helper: LocalLogDecodeHelper): File {
        val proxy = PatchProxy.proxy(
            arrayOf(helper),
            null,
            changeQuickRedirect,
            true,
            16792,
            arrayOf(LocalLogDecodeHelper::class.java),
            File::class.java
        )
        return if (proxy.isSupported) proxy.result as File else helper.rootDir()
    }

    /**
     * The start task uses this resolver to clear and recreate the decode folder.
     */
    @JvmStatic
    fun resolveDecodeDir(helper: LocalLogDecodeHelper) = PatchProxy.proxy(
        arrayOf(helper),
        null,
        changeQuickRedirect,
        true,
        16787,
        arrayOf(LocalLogDecodeHelper::class.java),
        File::class.java
    ).let {
        if (it.isSupported) it.result as File else helper.decodeDir()
    }

    /**
     * The start task uses this resolver to clear and recreate the merge folder.
     */
    @JvmStatic
    fun resolveMergeDir(helper: LocalLogDecodeHelper) = PatchProxy.proxy(
        arrayOf(helper),
        null,
        changeQuickRedirect,
        true,
        16788,
        arrayOf(LocalLogDecodeHelper::class.java),
        File::class.java
    ).let {
        if (it.isSupported) it.result as File else helper.mergeDir()
    }
}
