/*
 * Receives the result of an audio permission request and logs it. It runs the optional onGranted
 * action only when permission was granted; a denial is only logged.
 */
package app.asr

import app.privacy.permission.event.ResultCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import app.log.Logger2

class AudioPermissionCallback(private val onGranted: (() -> Unit)?) : ResultCallback<Boolean> {

    override fun onResult(result: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(result), this, changeQuickRedirect, false, 12012, arrayOf<Class<*>>(Boolean::class.java), Void.TYPE).isSupported) {
            return
        }

        // Uses AsrFileSaver's tag so permission entries share the recognition log prefix.
        Logger2.log(20, "${AsrFileSaver.TAG} requestAudioPermission result: $result")

        // 有权限时执行回调
        if (result) {
            onGranted?.invoke()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
