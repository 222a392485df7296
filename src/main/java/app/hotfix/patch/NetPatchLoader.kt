/*
 * Builds the patch list from configs supplied by the caller, and downloads the patch file when the
 * copy on disk does not verify. fetchPatchList takes the first config that passes
 * isPatchAvailable, stores it as the local config and checks the existing file. If that file
 * verifies, the config is loaded at once. Otherwise the file directory is reset, the file is
 * downloaded and verified again, and only then loaded. Each step is logged and reported, and any
 * failure ends in clearAndReturnEmpty().
 */
package app.hotfix.patch

import android.content.Context
import app.hotfix.report.HotfixLog
import app.hotfix.report.HotfixReporter
import app.hotfix.report.IoUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.Patch
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.hotfix.common.HotfixPatchConfigHelper
import com.ralsavex.zennolio.hotfix.patch.BasePatchManipulate
import com.ralsavex.zennolio.hotfix.vo.HotfixPatchConfigVo

class NetPatchLoader(
    val patchList: List<HotfixPatchConfigVo>,
    isBlock: Boolean
) : BasePatchManipulate(isBlock) {

    /**
     * Copy of the constructor flag for the reporter calls; the base class receives it too.
     */
    private val isBlock = isBlock

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun fetchPatchList(context: Context?): List<Patch> {
        val proxyResult = PatchProxy.proxy(
            arrayOf(context),
            this,
            changeQuickRedirect,
            false,
            16487,
            arrayOf(Context::class.java),
            MutableList::class.java
        )
        // A redirect that handles this call supplies the list and skips everything below.
        return if (proxyResult.isSupported) {
            proxyResult.result as MutableList<Patch>
        } else {
            HotfixLog.info("NetPatch start")
            // The first available config wins and later ones are ignored; an empty list or no
            // match gives null.
            val config = patchList.firstOrNull { HotfixPatchConfigHelper.isPatchAvailable(it) }
            if (config == null) {
                HotfixLog.info("NetConfig: null")
                return clearAndReturnEmpty()
            } else {
                HotfixLog.info("NetConfig: $config")
                HotfixReporter.reportMatchSuccess(config, isLocal, isBlock)
                // Stored before any file check, so this config stays recorded even if verification
                // or download fails below.
                HotfixPatchConfigHelper.setLocalConfig(config)
                val patchFile = HotfixPatchConfigHelper.getPatchFile(config)
                HotfixLog.info("LocalFile: ${patchFile.absolutePath} exists: ${patchFile.exists()} size: ${patchFile.length()}")
                // The file already on disk is checked with false as the third argument, while the
                // check after download passes true.
                return if (HotfixPatchConfigHelper.verifyPatchFile(
                        config,
                        patchFile,
                        false,
                        isLocal,
                        isBlock
                    )
                ) {
                    HotfixLog.info("LocalFile verify success")
                    HotfixReporter.reportDownloadSuccess(config, isLocal, isBlock)
                    loadPatch(config)
                } else {
                    HotfixLog.info("LocalFile verify fail")
                    HotfixPatchConfigHelper.resetFileDir()
                    // The returned pair holds a success flag first and, second, a value whose
                    // string form goes into the failure report.
                    val success = IoUtils.downloadFile(config.patchUrl, patchFile)
                    if (!success.first) {
                        HotfixLog.info("NetFile download fail: ${patchFile.absolutePath} exists: ${patchFile.exists()} size: ${patchFile.length()} url:${config.patchUrl}")
                        // Sends the pair's second value as a string, or null when that value is
                        // null.
                        HotfixReporter.reportDownloadFail(
                            config,
                            "2000",
                            success.second?.toString(),
                            isLocal,
                            isBlock
                        )
                        clearAndReturnEmpty()
                    } else {
                        HotfixLog.info("NetFile download success: ${patchFile.absolutePath} exists: ${patchFile.exists()} size: ${patchFile.length()}")
                        if (!HotfixPatchConfigHelper.verifyPatchFile(
                                config,
                                patchFile,
                                true,
                                isLocal,
                                isBlock
                            )
                        ) {
                            HotfixLog.info("NetFile verify fail")
                            clearAndReturnEmpty()
                        } else {
                            HotfixLog.info("NetFile verify success")
                            HotfixReporter.reportDownloadSuccess(config, isLocal, isBlock)
                            HotfixLog.info("NetPatch finish")
                            loadPatch(config)
                        }
                    }
                }
            }
        }
    }
}
