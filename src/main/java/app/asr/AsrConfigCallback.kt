/*
 * Callback for the recognition config request. On success, failure or error it first logs the
 * outcome through ASRHolder.logEvent and then calls ASRHolder.startAudioRecognize. On success it
 * passes the received config, and in the other two cases it passes null, so a failed config fetch
 * never stops recognition from starting.
 */
package app.asr

import androidx.lifecycle.LifecycleOwner
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.asr.ASRHolder
import com.ralsavex.zennolio.common.asr.vo.ASRConfigVo
import com.ralsavex.module.network.retrofitzz.ZZCallback

class AsrConfigCallback(private val holder: ASRHolder, owner: LifecycleOwner) :
    ZZCallback<ASRConfigVo>(owner) {

    override fun onSuccess(data: ASRConfigVo?) {
        // PatchProxy reports isSupported when a hot patch handles this method; the patch then
        // replaces the body.
        if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 12084, arrayOf<Class<*>>(ASRConfigVo::class.java), Void.TYPE).isSupported) {
            return
        }
        ASRHolder.logEvent(holder, data)
        ASRHolder.startAudioRecognize(holder, data)
    }


    override fun onFail(code: Int, msg: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, changeQuickRedirect, false, 12085, arrayOf<Class<*>>(Int::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        ASRHolder.logEvent(holder, code, msg)
        // A null config still starts recognition, just without server settings.
        ASRHolder.startAudioRecognize(holder, null)
    }

    override fun onError(throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 12086, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
            return
        }
        ASRHolder.logEvent(holder, throwable)
        // The stack trace is printed in addition to the logged event, and recognition goes ahead
        // anyway.
        throwable.printStackTrace()
        ASRHolder.startAudioRecognize(holder, null)
    }

    companion object {
        /**
         * Hot-patch hook; PatchProxy checks it on every guarded call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
