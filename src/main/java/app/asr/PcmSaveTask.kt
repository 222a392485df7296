/*
 * Runnable that appends one chunk of PCM samples to the holder's PCM stream through
 * WavCache.savePcmData; it writes nothing when that stream is null.
 */
package app.asr

import com.meituan.robust.PatchProxy
import com.tencent.aai.audio.utils.WavCache
import com.ralsavex.zennolio.common.asr.ASRHolder

/**
 * 保存到文件
 */
class PcmSaveTask(private val holder: ASRHolder, private val pcmData: ShortArray, private val length: Int) :
    Runnable {

    /**
     * pcmData is kept by reference, so the caller must not overwrite that buffer before this task
     * has run.
     */
    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, pcmData, length), null, ASRHolder.changeQuickRedirect, true, 12049, arrayOf<Class<*>>(ASRHolder::class.java, ShortArray::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // 输出流为空时不写入
        holder.pcmStream?.let { WavCache.savePcmData(it, pcmData, length) }
    }

}
