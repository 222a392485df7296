package app.asr

import app.log.Logger2
import com.tencent.aai.log.AAILogger

/**
 * Hands the speech SDK's log lines to the app log, tagged like the other ASR logs.
 */
class AsrLoggerListener private constructor() : AAILogger.LoggerListener {

    override fun logMessage(tag: String?, msg: String?) {
        Logger2.log(20, "${AsrFileSaver.TAG} $tag: $msg")
    }

    companion object {
        @JvmField
        val INSTANCE = AsrLoggerListener()
    }
}
