/*
 * Manages hotfix patch state in local storage. The chosen patch configuration is saved as JSON
 * under the "HotfixLocalCache" key, and patch jars are kept in a private directory with the same
 * name. getOrCreate turns a configuration into a cached Patch whose file paths come from
 * getPatchFile and getPatchFilePath. Files are named by version and MD5, which verifyPatchFile
 * checks again. isPatchAvailable filters configurations by this app's type, version and channel,
 * and clearCache wipes both the stored JSON and the directory.
 */
package com.ralsavex.zennolio.hotfix.common

import android.content.Context
import app.hotfix.report.HotfixReporter
import app.base.common.util.config.AppConstants
import app.util2.Md5Util
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import lib.platform.channel.source.ChannelReader
import com.google.gson.Gson
import com.meituan.robust.Patch
import com.ralsavex.zennolio.hotfix.vo.HotfixPatchConfigVo
import java.io.File

/**
 * 补丁配置工具
 */
object HotfixPatchConfigHelper {
    private val appType by lazy {
        AppConstants.appType
    }
    private val appVersion: String by lazy {
        "4.20.0"
    }
    private val appChannel: String by lazy {
        // Falls back to "unknown" when no channel is read, so only configurations that list that
        // channel, or list none, will match.
        ChannelReader.getInstance().getChannel() ?: "unknown"
    }
    val fileDir by lazy {
        (ServiceRegistry.appInfo as ContextResources).appContext.getDir("HotfixLocalCache", Context.MODE_PRIVATE)
    }
    /**
     * Keyed by the configuration object itself, so reusing a Patch depends on how
     * HotfixPatchConfigVo compares for equality; entries are never removed here.
     */
    val patchMap: MutableMap<HotfixPatchConfigVo, Patch> by lazy {
        mutableMapOf()
    }
    val gson: Gson by lazy {
        Gson()
    }

    /**
     * 删除文件，包括文件夹
     */
    @JvmStatic
    fun deleteFileTree(file: File) {
        if (file.isFile) {
            file.delete()
        }
        // Children are deleted before their directory, because File.delete cannot remove a
        // directory that is not empty.
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                it?.let {
                    deleteFileTree(it)
                }
            }
            file.delete()
        }
    }

    fun resetFileDir() {
        deleteFileTree(fileDir)
        // Recreates the emptied directory so later patch writes have somewhere to go.
        fileDir.mkdirs()
    }

    fun clearCache() {
        try {
            ServiceRegistry.falseModeSwitch.remove("HotfixLocalCache")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Runs even if removing the stored key threw, so the directory is reset either way.
        resetFileDir()
    }

    /**
     * 本地缓存的补丁配置（上次从服务端取到并选中的那一条），没有或解析失败时为 null
     */
    fun getLocalConfig(): HotfixPatchConfigVo? {
        val json = ServiceRegistry.falseModeSwitch.getString("HotfixLocalCache", null)
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, HotfixPatchConfigVo::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun setLocalConfig(vo: HotfixPatchConfigVo) {
        ServiceRegistry.falseModeSwitch.setString("HotfixLocalCache", gson.toJson(vo))
    }

    /**
     * 同一份配置只生成一个 Patch：本地文件为补丁 jar，加载前复制到临时路径
     */
    fun getOrCreate(vo: HotfixPatchConfigVo): Patch {
        // Example: version "3" with MD5 "ab" gives a localPath ending in "3_ab.jar" and a tempPath
        // ending in "3_ab_temp.jar", both inside fileDir.
        return patchMap.getOrPut(vo) {
            Patch().apply {
                name = vo.patchVersion
                md5 = vo.patchMD5
                localPath = getPatchFile(vo).absolutePath
                tempPath = getPatchFilePath(vo) + "_temp.jar"
                patchesInfoImplClassFullName = "com.meituan.robust.patch.PatchesInfoImpl"
            }
        }
    }

    fun deletePatchFile(patch: Patch?): Boolean {
        // Removes only the temporary copy; returns false when the patch or its temp path is null
        // or empty.
        val ret = patch?.tempPath
        return if (ret.isNullOrEmpty()) {
            false
        } else {
            File(ret).delete()
        }
    }

    fun getPatchFile(vo: HotfixPatchConfigVo): File {
        return File(fileDir, getPatchFileName(vo) + ".jar")
    }

    fun getPatchFileName(vo: HotfixPatchConfigVo): String {
        return "${vo.patchVersion}_${vo.patchMD5}"
    }

    fun getPatchFilePath(vo: HotfixPatchConfigVo): String {
        return fileDir.absolutePath + File.separator + getPatchFileName(vo)
    }

    fun isPatchAvailable(vo: HotfixPatchConfigVo?): Boolean {
        vo ?: return false
        // Only status "0" counts as usable, and appVersion must equal the fixed string above
        // exactly.
        if (vo.status != "0") return false
        if (vo.patchUrl.isNullOrEmpty()) return false
        if (vo.patchVersion.isNullOrEmpty()) return false
        if (vo.patchMD5.isNullOrEmpty()) return false
        if (vo.appType != this.appType) return false
        if (vo.appVersion != this.appVersion) return false
        // 未配置渠道时对所有渠道生效
        if (vo.appChannelList?.isNotEmpty() == true && vo.appChannelList?.any { it.equals(this.appChannel, true) } != true) return false
        return true
    }

    fun verifyPatchFile(vo: HotfixPatchConfigVo?, file: File?, needReport: Boolean, isSilent: Boolean, isCallbackScene: Boolean): Boolean {
        // Report code 2001 means the file is missing and 2002 means an MD5 mismatch; either is
        // reported only when needReport is set.
        if (file == null || !file.exists() || !file.isFile) {
            if (needReport) {
                HotfixReporter.reportDownloadFail(vo, "2001", "文件不存在", isSilent, isCallbackScene)
            }
            return false
        }
        // The MD5 comparison ignores case, so upper- and lower-case hex digests both pass.
        if (!vo?.patchMD5.equals(ServiceRegistry.deviceImpl.getFileMd5(file), true)) {
            if (needReport) {
                HotfixReporter.reportDownloadFail(vo, "2002", "文件 MD5 校验失败", isSilent, isCallbackScene)
            }
            return false
        }
        return true
    }
}
