/*
 * Runnable that passes an error message to the holder's voice listener; it does nothing when no
 * listener is set.
 */
package app.asr

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.asr.ASRHolder

/**
 * 错误
 */
class AsrErrorTask(private val holder: ASRHolder, private val resultMessage: String) :
    Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, resultMessage), null, ASRHolder.changeQuickRedirect, true, 12044, arrayOf<Class<*>>(ASRHolder::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The message is forwarded unchanged.
        holder.voiceListener?.onError(resultMessage)
    }

}
