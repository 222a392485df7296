/*
 * Runnable that tells the holder's voice listener recognition has ended; it does nothing when no
 * listener is set.
 */
package app.asr

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.asr.ASRHolder

class AsrEndTask(private val holder: ASRHolder) : Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(holder), null, ASRHolder.changeQuickRedirect, true, 12047, arrayOf<Class<*>>(ASRHolder::class.java), Void.TYPE).isSupported) {
            return
        }
        holder.voiceListener?.onEnd()
    }
}
