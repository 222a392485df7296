/*
 * Starts hotfix patch loading, either from patches already stored on the device or from a patch
 * list the server returns. loadLocalConfig hands a LocalPatchLoader and a local PatchCallback to a
 * PatchThread with no finish callback. loadConfig fetches the config asynchronously and, only when
 * the list is non-empty, hands a NetPatchLoader to a PatchThread along with the caller's
 * OnFinishCallback. The isBlock flag is not read here; it is only passed on to reporting, the
 * loader and the patch callback.
 */
package app.hotfix

import android.app.Application
import app.callback2.ZZCallHolder
import hotfix.api.HotfixConfigApi
import app.hotfix.callback.OnFinishCallback
import app.hotfix.patch.LocalPatchLoader
import app.hotfix.patch.NetPatchLoader
import app.hotfix.patch.PatchCallback
import app.hotfix.report.HotfixLog
import app.hotfix.report.HotfixReporter
import com.ralsavex.zennolio.hotfix.patch.PatchThread
import com.ralsavex.zennolio.hotfix.vo.HotfixConfigVo
import com.ralsavex.zennolio.hotfix.vo.HotfixPatchConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

object HotfixInitializer {
    /**
     * Loads the patches kept on the device from an earlier download, without asking the server.
     */
    fun loadLocalConfig(application: Application) {
        HotfixLog.info("loadLocalConfig start")
        PatchThread(application, LocalPatchLoader(), PatchCallback(isLocal = true), null).start()
    }

    /**
     * The callback is finished here directly on error, on failure and on an empty list; otherwise
     * it is handed to PatchThread, so when it fires then depends on that class.
     */
    fun loadConfig(application: Application, callback: OnFinishCallback? = null, isBlock: Boolean = false) {
        HotfixLog.info("getConfig start")
        ZZCallHolder.create(HotfixConfigApi::class.java).getConfig().enqueue(object : ZZCallback<HotfixConfigVo>() {
            public override fun onError(throwable: Throwable) {
                HotfixLog.info("getConfig onError ${throwable.message}")
                // Transport errors and unsuccessful responses report the same GetConfigFail event,
                // so the report cannot tell them apart; the log line above still records the
                // message.
                HotfixReporter.reportGetConfigFail(isBlock)
                callback?.onFinish()
            }

            public override fun onFail(respCode: Int, errMsg: String?) {
                HotfixLog.info("getConfig onFail $respCode $errMsg")
                // Same report and finish as onError, with the response code and message kept only
                // in the log.
                HotfixReporter.reportGetConfigFail(isBlock)
                callback?.onFinish()
            }

            public override fun onSuccess(hotfixConfigVo: HotfixConfigVo?) {
                val list: List<HotfixPatchConfigVo>? = hotfixConfigVo?.patchList
                HotfixLog.info("getConfig onSuccess size: ${list?.size}")
                HotfixReporter.reportGetConfigSuccess(isBlock)
                // A null config and an empty list are handled alike, and GetConfigSuccess has
                // already been reported above, so a success event can mean that there were no
                // patches.
                if (list == null || list.isEmpty()) {
                    HotfixLog.info("getConfig onSuccess patchList isNullOrEmpty")
                    callback?.onFinish()
                    return
                }
                PatchThread(application, NetPatchLoader(list, isBlock), PatchCallback(isLocal = false, isBlock = isBlock), callback).start()
            }
        })
    }
}
