/*
 * Callbacks for ASR events: start, result text with voice path, end, error, cancel.
 */
package app.asr.listener

interface AsrListener {

    fun onResult(resultText: String, voicePath: String)

    fun onEnd()

    fun onError(error: String)

    fun onCancel()

    fun onStart()

}
