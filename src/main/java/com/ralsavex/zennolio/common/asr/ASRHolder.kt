/*
 * Runs one speech-recognition session at a time through the SDK client and passes its progress to
 * the main thread. A start builds a request and configuration and runs the client on a new thread.
 * The state listener then marks recording, arms a ten-second auto-stop and opens a PCM file in the
 * cache directory, and each audio chunk is written to that file on a single-thread file executor.
 * The result listener collects segment texts ordered by sequence number; once a stop has been
 * requested, it posts the text and hands the PCM stream to a converter task. Stop and cancel set
 * atomic flags that the callbacks check, and a result, failure or cancel resets them.
 */
package com.ralsavex.zennolio.common.asr

import android.os.Handler
import android.os.Looper
import com.meituan.robust.ChangeQuickRedirect
import com.tencent.aai.AAIClient
import com.tencent.aai.audio.data.AudioRecordDataSource
import com.tencent.aai.audio.utils.WavCache
import com.tencent.aai.exception.ClientException
import com.tencent.aai.exception.ServerException
import com.tencent.aai.listener.AudioRecognizeResultListener
import com.tencent.aai.listener.AudioRecognizeStateListener
import com.tencent.aai.log.AAILogger
import com.tencent.aai.model.AudioRecognizeConfiguration
import com.tencent.aai.model.AudioRecognizeRequest
import com.tencent.aai.model.AudioRecognizeResult
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.asr.vo.ASRConfigVo
import app.analytics.appendTimeAndString
import app.asr.AsrCancelTask
import app.asr.AsrEndTask
import app.asr.AsrErrorTask
import app.asr.AsrLoggerListener
import app.asr.AsrResultTask
import app.asr.AsrStartTask
import app.asr.PcmSaveTask
import app.asr.WavConvertTask
import app.asr.listener.AsrListener
import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import java.io.DataOutputStream
import java.io.File
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

class ASRHolder {

    /**
     * Posted by onStartRecord with a 10000 ms delay; unless a result or failure removes it first,
     * it requests a stop ten seconds after recording began.
     */
    val mAutoStopRunnable: Runnable by lazy {
        Runnable {
            log("mAutoStopRunnable")
            stopAudioRecognize()
        }
    }

    // Debug logging hook; intentionally does nothing.
    fun log(vararg args: Any?) {
    }

    fun logEvent(vararg args: Any?) = log(*args)

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun logEvent(holder: ASRHolder, vararg args: Any?) = holder.log(*args)

        // Static forwarder that starts recognition on the given holder.
        fun startAudioRecognize(holder: ASRHolder, asrConfigVo: ASRConfigVo?) = holder.startAudioRecognizeInternal(asrConfigVo)
    }

    var fragment: HeroBaseFragment? = null
    /**
     * Created on the first start that gets past the stop-pending check, then reused for later
     * sessions.
     */
    var aaiClient: AAIClient? = null

    /**
     * Set true when recording starts and false when a session ends; stop and cancel only reach the
     * client while it is true.
     */
    val recognizing = AtomicBoolean(false)
    /**
     * Set by stopAudioRecognize or the silence timeout; the result callbacks deliver a final text
     * only while it is true.
     */
    val stopRequested = AtomicBoolean(false)
    /**
     * Set when a cancel runs; onStopRecord then checks it to hand the PCM over.
     */
    val cancelRequested = AtomicBoolean(false)
    val busy = AtomicBoolean(false)
    /**
     * Set by any stop or cancel request; while it is set, a new start returns early and a
     * recording that begins is cancelled at once.
     */
    val stopPending = AtomicBoolean(false)
    /**
     * Keyed by segment sequence number, so the joined text follows sequence order: seq 1 arriving
     * before seq 0 still yields text 0 then text 1. A repeated seq replaces the earlier text.
     */
    val segmentTexts = TreeMap<Int, String>()

    val resultListener: AudioRecognizeResultListener =
        object : AudioRecognizeResultListener {
            // Ends the session on failure: the timer is removed, any open PCM stream is closed,
            // the flags are reset and AsrEndTask is posted.
            override fun onFailure(
                request: AudioRecognizeRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                message: String?
            ) {
                log(clientException, serverException, message)
                fragment?.setLoadingDelay(false)
                cancelAutoStopTimer()
                // The failed session's PCM stream is only closed, not converted or uploaded.
                if (writingPcm.getAndSet(false)) {
                    // getAndSet lets only one caller take the stream, and the fields are cleared
                    // before the close is queued.
                    val stream = pcmStream
                    pcmStream = null
                    pcmFileName = null
                    if (stream != null) mFileExecutorService.execute { WavCache.closeDataOutputStream(stream) }
                }
                recognizing.set(false)
                stopRequested.set(false)
                busy.set(false)
                mHandler.post(AsrEndTask(this@ASRHolder))
            }

            override fun onSegmentSuccess(
                request: AudioRecognizeRequest?,
                result: AudioRecognizeResult?,
                seq: Int
            ) {
                log(result, seq)
                handleSegmentResult(request, result)
                // A segment that arrives after a stop request finishes the session with the joined
                // text of all segments.
                if (stopRequested.get()) {
                    finishRecognition(request, getResultText())
                    cancelAutoStopTimer()
                    uploadPcm(request)
                }
            }

            override fun onSliceSuccess(
                request: AudioRecognizeRequest?,
                result: AudioRecognizeResult?,
                seq: Int
            ) {
                // Slice results only refresh the partial text and never finish the session.
                log(result, seq)
                handleSegmentResult(request, result)
            }

            override fun onSuccess(request: AudioRecognizeRequest?, result: String?) {
                log(result)
                if (stopRequested.get()) {
                    // This path delivers the SDK's whole result string, not the joined segments.
                    finishRecognition(request, result)
                    cancelAutoStopTimer()
                    uploadPcm(request)
                }
            }
        }

    /**
     * Stores the segment's voice id and text, then posts the joined text so far through
     * AsrErrorTask; a null result still reposts the current text.
     */
    private fun handleSegmentResult(
        request: AudioRecognizeRequest?,
        result: AudioRecognizeResult?
    ) {
        if (result != null) {
            voiceId = result.voiceId
            segmentTexts[result.seq] = result.text
        }
        mHandler.post(AsrErrorTask(this, getResultText()))
    }

    /**
     * Resets the session flags on the callback's thread, then posts the text to the main thread
     * through AsrResultTask.
     */
    private fun finishRecognition(request: AudioRecognizeRequest?, result: String?) {
        recognizing.set(false)
        stopRequested.set(false)
        busy.set(false)
        mHandler.post(AsrResultTask(this, result))
    }

    var voiceListener: AsrListener? = null

    val stateListener: AudioRecognizeStateListener =
        object : AudioRecognizeStateListener {
            override fun onStartRecord(request: AudioRecognizeRequest?) {
                log()
                recognizing.set(true)
                cancelRequested.set(false)
                // A stop or cancel requested before recording began cancels the fresh recording,
                // and none of the setup below runs.
                if (stopPending.get()) {
                    cancelAudioRecognize()
                    return
                }
                fragment?.setLoadingDelay(false)
                log()
                // Any earlier timer is removed first, so at most one auto-stop is pending.
                cancelAutoStopTimer()
                mHandler.postDelayed(mAutoStopRunnable, 10000)
                if (saveAudio) {
                    // The name comes from appendTimeAndString with a .pcm suffix, and the file is
                    // created under the cache directory path.
                    pcmFileName =
                        appendTimeAndString(StringBuilder(), ".pcm")
                    pcmStream = WavCache.creatPmcFileByPath(mFileDirPath, pcmFileName)
                    writingPcm.set(true)
                }
                // Clears the last session's voice id and segments before AsrStartTask is posted.
                voiceId = null
                segmentTexts.clear()
                mHandler.post(AsrStartTask(this@ASRHolder))
            }

            override fun onVoiceDb(db: Float) {
            }

            override fun onNextAudioData(audioDatas: ShortArray?, readBufferLength: Int) {
                // Each chunk is queued on the one-thread executor, so chunks are written in
                // arrival order after the stream is opened.
                if (saveAudio && writingPcm.get() && audioDatas != null) {
                    mFileExecutorService.execute(PcmSaveTask(this@ASRHolder, audioDatas, readBufferLength))
                }
            }

            override fun onStopRecord(request: AudioRecognizeRequest?) {
                log()
                // Only a cancelled session hands its PCM over here; a stopped one does so in the
                // result callbacks.
                if (cancelRequested.get()) {
                    cancelAutoStopTimer()
                    uploadPcm(request)
                }
            }

            override fun onSilentDetectTimeOut() {
                log()
                // Only marks the stop; the next segment or success callback finishes the session.
                stopRequested.set(true)
            }

            override fun onVoiceVolume(request: AudioRecognizeRequest?, volume: Int) {
            }
        }

    val saveAudio: Boolean = true
    var pcmFileName: String? = null
    var pcmStream: DataOutputStream? = null
    val writingPcm = AtomicBoolean(false)
    /**
     * One thread runs all PCM writes, closes and conversions on the shared stream, in the order
     * they were queued.
     */
    val mFileExecutorService: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    val mFileDir: File by lazy { (ServiceRegistry.appInfo as ContextResources).getContext().cacheDir }
    val mFileDirPath: String by lazy { mFileDir.absolutePath }
    var voiceId: String? = null

    val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Closes the recorded PCM stream and hands it to the background converter.
    private fun uploadPcm(request: AudioRecognizeRequest?) {
        // Returns early when no PCM is being written, so a second call in the same session does
        // nothing.
        if (!saveAudio || !writingPcm.get()) return
        writingPcm.set(false)
        val pcm = pcmFileName
        val stream = pcmStream
        if (pcm != null && stream != null) {
            pcmFileName = null
            pcmStream = null
            // Because the executor has one thread, the conversion runs after every PcmSaveTask
            // queued before it.
            mFileExecutorService.execute(WavConvertTask(stream, this, pcm))
        }
    }

    init {
        AAILogger.setNeedLogFile(false, (ServiceRegistry.appInfo as ContextResources).getContext())
        AAILogger.setLogLevel(0)
        AAILogger.setLoggerListener(AsrLoggerListener.INSTANCE)
    }

    fun startAudioRecognizeInternal(asrConfigVo: ASRConfigVo?) {
        log()
        // A pending stop or cancel blocks every new start; busy is cleared and the fragment's
        // loading state is turned off.
        if (stopPending.get()) {
            busy.set(false)
            fragment?.setLoadingDelay(false)
            return
        }
        val builder = AudioRecognizeRequest.Builder()
            .pcmAudioDataSource(AudioRecordDataSource(saveAudio))
            .setEngineModelType("16k_zh")
            .setFilterDirty(0)
            .setFilterModal(0)
            .setFilterPunc(0)
            .setConvert_num_mode(1)
            .setNeedvad(1)
        // Config pairs add to the defaults or override them; a pair with a null or empty key or
        // value is skipped.
        asrConfigVo?.paramsConfig?.forEach { (key, value) ->
            if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                builder.setApiParam(key, value)
            }
        }

        val request = builder.build()

        val configuration = AudioRecognizeConfiguration.Builder()
            .setSilentDetectTimeOut(false)
            .setSilentDetectTimeOutAutoStop(true)
            .audioFlowSilenceTimeOut(2000)
            .minVolumeCallbackTime(80)
            .build()
        // The SDK client is made once, when the first recognition's config has come back.
        if (aaiClient == null) {
            aaiClient = AAIClient((ServiceRegistry.appInfo as ContextResources).getContext())
        }
        // The SDK start runs on a new thread, so the caller returns before recording begins.
        thread {
            aaiClient?.startAudioRecognize(request, resultListener, stateListener, configuration)
        }
    }

    /**
     * Appends values in ascending seq order; an empty map gives an empty string.
     */
    fun getResultText(): String {
        val buffer = StringBuffer()
        for (entry in segmentTexts) {
            buffer.append(entry.value)
        }
        return buffer.toString()
    }

    /**
     * Marks a stop as pending and turns off the loading state even when nothing is recording.
     */
    fun cancelAudioRecognize() {
        log()
        showLoadingDelay()
        if (!recognizing.get()) {
            return
        }
        // The client cancel runs off the caller's thread; after it returns, the flags are reset
        // and AsrCancelTask is posted to the main thread.
        thread(start = true) {
            cancelRequested.set(true)
            aaiClient?.cancelAudioRecognize()
            log()
            recognizing.set(false)
            stopRequested.set(false)
            busy.set(false)
            mHandler.post(AsrCancelTask(this))
        }
    }

    private fun showLoadingDelay() {
        stopPending.set(true)
        fragment?.setLoadingDelay(false)
    }

    private fun cancelAutoStopTimer() {
        log()
        mHandler.removeCallbacks(mAutoStopRunnable)
    }

    /**
     * Only requests the stop; the final text arrives later through onSegmentSuccess or onSuccess
     * once they see stopRequested set.
     */
    fun stopAudioRecognize() {
        log()
        showLoadingDelay()
        if (!recognizing.get()) {
            return
        }
        thread(start = true) {
            // The flag is set before the client stop, so a result that arrives in response counts
            // as final.
            stopRequested.set(true)
            aaiClient?.stopAudioRecognize()
        }
    }
}
