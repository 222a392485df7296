/*
 * Builds the patch list from a patch config already stored on the device, with no download.
 * fetchPatchList first offers its body to a Robust redirect. When no redirect applies, it reads
 * the local config and checks it, reports the match, verifies the patch file, reports success and
 * hands the config to loadPatch. Each failed step logs why and ends in clearAndReturnEmpty().
 */
package app.hotfix.patch

import android.content.Context
import app.hotfix.report.HotfixLog
import app.hotfix.report.HotfixReporter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.Patch
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper
import com.ralsavex.zennolio.hotfix.patch.BasePatchManipulate

class LocalPatchLoader(isBlock: Boolean = false) : BasePatchManipulate(isBlock) {

    /**
     * Kept here because the reporter calls below need the flag; the base class receives the same
     * value.
     */
    private val isBlock = isBlock

    companion object {
        /**
         * When non-null, PatchProxy may run a replacement for fetchPatchList instead of the code
         * below.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun fetchPatchList(context: Context?): List<Patch> {
        val proxyResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            16486,
            arrayOf(Context::class.java),
            MutableList::class.java
        )
        // The local path runs only when no redirect handled the call, and every branch inside it
        // returns.
        if (!proxyResult.isSupported) {
            HotfixLog.info("LocalPatch start")
            val config = HotfixPatchConfigHelper.getLocalConfig()
            if (config == null) {
                HotfixLog.info("LocalConfig: null")
                return clearAndReturnEmpty()
            }
            HotfixLog.info("LocalConfig: $config")
            if (!HotfixPatchConfigHelper.isPatchAvailable(config)) {
                HotfixLog.info("LocalConfig verify fail")
                return clearAndReturnEmpty()
            } else {
                HotfixLog.info("LocalConfig verify success")
                // The match is reported before the file is checked, so a reported match can still
                // end in an empty list.
                HotfixReporter.reportMatchSuccess(config, isLocal, isBlock)
                val file = HotfixPatchConfigHelper.getPatchFile(config)
                HotfixLog.info("LocalFile: ${file.absolutePath} exists: ${file.exists()} size: ${file.length()}")
                return if (!HotfixPatchConfigHelper.verifyPatchFile(
                        config,
                        file,
                        true,
                        isLocal,
                        isBlock
                    )
                ) {
                    HotfixLog.info("LocalFile verify fail")
                    clearAndReturnEmpty()
                } else {
                    HotfixLog.info("LocalFile verify success")
                    HotfixReporter.reportDownloadSuccess(config, isLocal, isBlock)
                    HotfixLog.info("LocalPatch finish")
                    loadPatch(config)
                }
            }
        }
        // Reached only when the redirect ran, so its result is returned as the patch list.
        return proxyResult.result as MutableList<Patch>

    }
}
