/*
 * Receives Robust patch events and logs errors and messages. After a patch is applied, it deletes
 * the patch file and reports whether loading succeeded or failed. isLocal and isBlock are passed
 * to every report, so each report carries the flags given at construction. Each handled method
 * first offers itself to PatchProxy and runs its own body only when no redirect supports the call.
 * The two fetch notifications are ignored.
 */
package app.hotfix.patch

import app.hotfix.report.HotfixLog
import app.hotfix.report.HotfixReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.Patch
import com.meituan.robust.PatchProxy
import com.meituan.robust.RobustCallBack
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper

/**
 * @description 补丁回调
 */
class PatchCallback(
    val isLocal: Boolean,
    val isBlock: Boolean = false
) : RobustCallBack {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun exceptionNotify(throwable: Throwable?, where: String?) {
        if (!PatchProxy.proxy(
                arrayOf(throwable, where),
                this,
                changeQuickRedirect,
                false,
                16490,
                arrayOf(Throwable::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            HotfixLog.log("exceptionNotify $where -> $throwable")
            throwable!!.printStackTrace()
        }
    }

    override fun logNotify(log: String?, where: String?) {
        if (!PatchProxy.proxy(
                arrayOf(log, where),
                this,
                changeQuickRedirect,
                false,
                16489,
                arrayOf(String::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            HotfixLog.log("logNotify $where -> $log")
        }
    }

    /**
     * Fetch results are not acted on; only application results trigger file cleanup and reports.
     */
    override fun onPatchFetched(result: Boolean, isNet: Boolean, patch: Patch?) {
        //do nothing
    }

    override fun onPatchListFetched(result: Boolean, isNet: Boolean, patches: List<Patch>?) {
        //do nothing
    }

    override fun onPatchApplied(result: Boolean, patch: Patch?) {
        // The Boolean goes to the proxy as a byte, 1 for true and 0 for false, alongside the
        // patch.
        if (!PatchProxy.proxy(
                arrayOf<Any?>((if (result) 1 else 0).toByte(), patch),
                this,
                changeQuickRedirect,
                false,
                16488,
                arrayOf(Boolean::class.java, Patch::class.java),
                Void.TYPE
            ).isSupported
        ) {
            HotfixLog.info("onPatchApplied $result -> $patch")
            // A null patch throws here, before any file or report work.
            val patchInfo = "version: ${patch!!.name} ; md5: ${patch.md5}"
            println("Hotfix onPatchApplied, result: $result ; $patchInfo")
            // The file is deleted whatever the result, and before the report is sent.
            HotfixPatchConfigHelper.deletePatchFile(patch)
            if (result) {
                HotfixReporter.reportLoadSuccess(patch, isLocal, isBlock)
            } else {
                HotfixReporter.reportLoadFail(patch, isLocal, isBlock)
            }
        }
    }
}
