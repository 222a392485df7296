/*
 * Turns hotfix lifecycle events into ApmLog entries under the tag "zennolio_Hotfix", with one
 * method per event name. Two builders produce the shared parameter map: one from a
 * HotfixPatchConfigVo for download and match events, one from a Patch for load events. Every value
 * goes through toSafeString, so the maps hold non-null strings. DownloadFail and LoadFail go to
 * logError; all other events, GetConfigFail included, go to logInfo.
 */
package app.hotfix.report

import apm.log.ApmLog
import app.common.util.StringUtil
import com.meituan.robust.Patch
import com.ralsavex.zennolio.hotfix.vo.HotfixPatchConfigVo

object HotfixReporter {
    /**
     * With a null config the patchVersion and patchMD5 keys are still present, holding
     * StringUtil.valueOf(null) for each.
     */
    private fun buildConfigParams(patchConfigVo: HotfixPatchConfigVo?, isLocal: Boolean, isBlock: Boolean): MutableMap<String, String> {
        return mutableMapOf("isLocal" to isLocal.toSafeString(), "isBlock" to isBlock.toSafeString(), "patchVersion" to patchConfigVo?.patchVersion.toSafeString(), "patchMD5" to patchConfigVo?.patchMD5.toSafeString())
    }

    /**
     * The patch name is stored under the patchVersion key, so load events use the same keys as
     * download and match events.
     */
    private fun buildPatchParams(patch: Patch, isLocal: Boolean, isBlock: Boolean): MutableMap<String, String> {
        return mutableMapOf("isLocal" to isLocal.toSafeString(), "isBlock" to isBlock.toSafeString(), "patchVersion" to patch.name.toSafeString(), "patchMD5" to patch.md5.toSafeString())
    }

    /**
     * Member extension, so it is only callable inside HotfixReporter or with the object in scope.
     */
    fun Any?.toSafeString(): String {
        return StringUtil.valueOf(this)
    }

    fun reportDownloadFail(patchConfigVo: HotfixPatchConfigVo?, errorCode: String?, errorMsg: String?, isLocal: Boolean, isBlock: Boolean) {
        // Mutable so the two error fields can be added to the shared keys before logging.
        val buildConfigParams: MutableMap<String, String> = buildConfigParams(patchConfigVo, isLocal, isBlock)
        buildConfigParams.put("errorCode", errorCode.toSafeString())
        buildConfigParams.put("errorMsg", errorMsg.toSafeString())
        ApmLog.logError("zennolio_Hotfix", "DownloadFail", buildConfigParams)
    }

    fun reportDownloadSuccess(patchConfigVo: HotfixPatchConfigVo, isLocal: Boolean, isBlock: Boolean) {
        ApmLog.logInfo("zennolio_Hotfix", "DownloadSuccess", buildConfigParams(patchConfigVo, isLocal, isBlock))
    }

    fun reportGetConfigSuccess(isBlock: Boolean) {
        ApmLog.logInfo("zennolio_Hotfix", "GetConfigSuccess", mutableMapOf("isBlock" to isBlock.toSafeString()))
    }

    /**
     * Logged at info level, unlike the other failure events.
     */
    fun reportGetConfigFail(isBlock: Boolean) {
        ApmLog.logInfo("zennolio_Hotfix", "GetConfigFail", mutableMapOf("isBlock" to isBlock.toSafeString()))
    }

    fun reportLoadSuccess(patch: Patch, isLocal: Boolean, isBlock: Boolean) {
        ApmLog.logInfo("zennolio_Hotfix", "LoadSuccess", buildPatchParams(patch, isLocal, isBlock))
    }

    fun reportLoadFail(patch: Patch, isLocal: Boolean, isBlock: Boolean) {
        ApmLog.logError("zennolio_Hotfix", "LoadFail", buildPatchParams(patch, isLocal, isBlock))
    }

    fun reportMatchSuccess(patchConfigVo: HotfixPatchConfigVo, isLocal: Boolean, isBlock: Boolean) {
        ApmLog.logInfo("zennolio_Hotfix", "MatchSuccess", buildConfigParams(patchConfigVo, isLocal, isBlock))
    }
}
