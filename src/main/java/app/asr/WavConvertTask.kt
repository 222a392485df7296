/*
 * Finishes a recording. It closes the PCM output stream, then has WavCache turn the PCM file in
 * holder.mFileDirPath into a WAV file, and then, unless a cancel was requested on the holder,
 * uploads the WAV through AsrFileSaver.saveASRResult.
 */
package app.asr

import com.meituan.robust.PatchProxy
import com.tencent.aai.audio.utils.WavCache
import com.ralsavex.zennolio.common.asr.ASRHolder
import java.io.DataOutputStream
import java.io.File

class WavConvertTask(
    private val outputStream: DataOutputStream, private val holder: ASRHolder,
    private val fileName: String,
) :
    Runnable {

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(outputStream, holder, fileName), null, ASRHolder.changeQuickRedirect, true, 12048, arrayOf<Class<*>>(DataOutputStream::class.java, ASRHolder::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // 关闭PCM输出流，并将PCM文件转换为WAV文件
        WavCache.closeDataOutputStream(outputStream)
        // Conversion comes after the close so all buffered PCM data is in the file it reads.
        WavCache.makePCMFileToWAVFile(
            holder.mFileDirPath,
            fileName,
            2.toShort(),
            8000
        )

        // 自己上传语音
        if (!holder.cancelRequested.get()) {
            // The WAV name comes from replacing ".pcm", e.g. rec.pcm becomes rec.wav.
            AsrFileSaver.saveASRResult(holder.voiceId, File(holder.mFileDir, fileName.replace(".pcm", ".wav")))
        }
    }
}
