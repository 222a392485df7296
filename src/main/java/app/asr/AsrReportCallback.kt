/*
 * Callback for the voice address report that ignores every outcome. Success, failure and error all
 * do nothing, so a failed report is neither retried nor logged.
 */
package app.asr

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.network.retrofitzz.ZZCallback

class AsrReportCallback : ZZCallback<Boolean>() {

    override fun onSuccess(data: Boolean?) {
    }

    override fun onError(throwable: Throwable) {
        // Only onError has the patch guard; unpatched, it still does nothing.
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 12016, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onFail(code: Int, msg: String?) {
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
