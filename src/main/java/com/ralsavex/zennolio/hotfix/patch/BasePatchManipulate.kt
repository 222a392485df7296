/*
 * Provides the shared patch-list and verification steps for Robust patch loaders. Subclasses
 * return either clearAndReturnEmpty() for no patch or loadPatch() for a single patch.
 * verifyPatch() runs HotfixPatchConfigHelper.deletePatchFile and then copies the local file to the
 * temp path. isBlock and isLocal are passed to the success report.
 */
package com.ralsavex.zennolio.hotfix.patch

import android.content.Context
import app.hotfix.patch.LocalPatchLoader
import app.hotfix.report.HotfixLog
import app.hotfix.report.HotfixReporter
import app.hotfix.report.IoUtils
import com.meituan.robust.Patch
import com.meituan.robust.PatchManipulate
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper
import com.ralsavex.zennolio.hotfix.vo.HotfixPatchConfigVo
import java.io.File

abstract class BasePatchManipulate(
    private val isBlock: Boolean
) : PatchManipulate() {

    val isLocalLazy: Lazy<Boolean> = lazy {
        // True only when the concrete subclass is a LocalPatchLoader. The lazy delegate runs the
        // check once and keeps the result.
        return@lazy this is LocalPatchLoader
    }

    /**
     * 是否是本地补丁
     */
    val isLocal: Boolean
        get() {
            return isLocalLazy.value
        }

    /**
     * 清除补丁配置缓存，并返回空的补丁列表
     */
    fun clearAndReturnEmpty(): List<Patch> {
        HotfixLog.info("returnEmptyAndClear")
        HotfixPatchConfigHelper.clearCache()
        // The empty list gives the executor no patch to apply on this run.
        return emptyList()
    }

    /**
     * 此处获取的是有补丁的情况
     */
    fun loadPatch(patchConfigVo: HotfixPatchConfigVo): List<Patch> {
        HotfixLog.info("returnPatch")
        val patch = HotfixPatchConfigHelper.getOrCreate(patchConfigVo)
        // Success is reported only when the patch is already marked as applied. The one-element
        // list is returned either way.
        if (patch.isAppliedSuccess) {
            HotfixReporter.reportLoadSuccess(patch, isLocal, isBlock)
        }
        return listOf(patch)
    }

    /**
     * 将本地补丁文件复制到临时路径
     * @param context ...
     * @param patch Patch
     * @return Boolean 复制成功返回true，patch为空或复制失败返回false
     */
    public final override fun verifyPatch(context: Context?, patch: Patch?): Boolean {
        // A null patch fails verification, and no file operation runs.
        if (patch == null) {
            return false
        }
        HotfixPatchConfigHelper.deletePatchFile(patch)
        // The copy result is the return value, so a failed copy makes verification fail.
        return IoUtils.copyLocalPatchToTemp(
            File(patch.localPath),
            File(patch.tempPath)
        )
    }

    /**
     * 总是返回true
     */
    public final override fun ensurePatchExist(patch: Patch?): Boolean {
        return true
    }
}
