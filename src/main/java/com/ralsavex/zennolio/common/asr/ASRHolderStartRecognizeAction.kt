/*
 * Deferred action that starts audio recognition on the owner's client. It passes in the request
 * and configuration it was given, along with the owner's result and state listeners.
 */
package com.ralsavex.zennolio.common.asr

import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest

internal class ASRHolderStartRecognizeAction(
    private val owner: ASRHolder,
    private val request: AudioRecognizeRequest,
    private val configuration: AudioRecognizeConfiguration
    ) : () -> Unit {
    override fun invoke() {
        owner.logEvent("startAudioRecognize")
        // If a stop was requested first, this clears the busy and loading state and does not start
        // recognition.
        if (owner.stopPending.get()) {
            owner.busy.set(false)
            owner.fragment?.setLoadingDelay(false)
            return
        }
        owner.aaiClient?.startAudioRecognize(
            request, owner.resultListener, owner.stateListener, configuration
        )
    }
}
