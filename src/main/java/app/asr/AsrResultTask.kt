/*
 * Runnable that delivers a recognition result to the holder's voice listener, paired with the
 * holder's current voice id.
 */
package app.asr

import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.asr.ASRHolder

/**
 * 识别结果
 */
class AsrResultTask(private val holder: ASRHolder, private val text: String?) :
    Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, text), null, ASRHolder.changeQuickRedirect, true, 12045, arrayOf<Class<*>>(ASRHolder::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null voice id or text is sent as "", so the listener never gets null; e.g. text null
        // becomes onResult(id, "").
        holder.voiceListener?.onResult(holder.voiceId ?: "", text ?: "")
    }

}
