/*
 * Turns Robust patch callbacks into reports through the current SdkHolder delegate: apply results
 * become "apply" events, log notices become warnings, and exceptions go to the error listener,
 * while the two fetch callbacks do nothing. Every reporting handler dereferences SdkHolder.current
 * with !!, so it must be set before Robust runs.
 */
package app.hotfix.patch2

import app.net.security.SdkHolder
import com.meituan.robust.Patch
import com.meituan.robust.RobustCallBack
import java.io.File

class PatchCallback: RobustCallBack {
    override fun onPatchListFetched(result: Boolean, isNet: Boolean, patches: List<Patch>) {

    }

    override fun onPatchFetched(result: Boolean, isNet: Boolean, patch: Patch) {

    }

    override fun onPatchApplied(result: Boolean, patch: Patch) {
        // This only schedules the temp copy for removal at VM exit, so the file stays on disk
        // while the process runs.
        File(patch.tempPath).deleteOnExit()
        val resultS = if (result) "1" else "0"
        // patch.name holds the patchVer string that PatchFetcher sets.
        val version = patch.name
        SdkHolder.current!!.delegate.fetcher.onEvent("zzhotfix", "apply", mapOf(
            "patchVer" to version,
            "success" to resultS
        ))
    }

    override fun logNotify(log: String, where: String) {
        SdkHolder.current!!.delegate.storage.logWarn("zzhotfix", "logNotify $where -> $log")
    }

    override fun exceptionNotify(throwable: Throwable, where: String) {
        SdkHolder.current!!.delegate.json.onError(where, throwable)
    }

}
