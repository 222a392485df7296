/*
 * Lets web pages record microphone audio through two bridge methods: startRecord asks for the
 * microphone permission and then records AAC audio into an MPEG-4 file in the cache, and
 * stopRecord returns that file to the page as Base64. The current session lives in three fields
 * (callback id, file path and recorder). The private stopRecord clears all three together, and
 * every start, page stop, timer expiry and destroy goes through it. A scheduler alarm keyed by the
 * page callback id ends the session after maxDuration and sends the audio to that callback.
 */
package com.ralsavex.module.webview.common.ability.system.media

import android.Manifest
import android.media.MediaRecorder
import android.os.SystemClock
import android.text.format.DateFormat
import android.util.Base64
import app.privacy.state.PrivacyFlag
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import webcontainer.ability.AbilityInvokeParam
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge
import scheduler.AlarmTask
import scheduler.SchedulerProxy
import scheduler.TaskListener
import scheduler.TaskRegistry
import app.log.Logger2
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.webview.common.model.SceneAuthForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.InterfaceCallbackState
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import com.ralsavex.module.webview.container.buz.bridge.JSMethodParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale

@AbilityGroupForWeb
class RecordAbility : WebContainerBridge(), AbilityLifecycle {

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    /**
     * Ends any session when the container is destroyed, releasing the recorder and cancelling the
     * alarm; the returned file path is not sent to the page.
     */
    override fun onDestroy() {
        stopRecord()
    }

    /**
     * maxDuration arrives as text and is parsed in startRecord; audioSceneAuth supplies the
     * privacy scene and the text of the permission dialog.
     */
    data class StartRecordParam(
        val maxDuration: String?,
        val audioSceneAuth: SceneAuthForWeb?
    ) : AbilityInvokeParam() {

        override fun toString() = "StartRecordParam(maxDuration=$maxDuration, audioSceneAuth=$audioSceneAuth)"
    }

    /**
     * Set only after recording starts; a non-null value means an alarm is registered under this
     * id, so stopRecord knows to unregister it.
     */
    private var audioRecordCallback: String? = null
    /**
     * Stored before prepare, so stopRecord returns the path even for a session that never started.
     */
    private var mMediaRecordFilePath: String? = null
    private var mMediaRecorder: MediaRecorder? = null

    /**
     * 生成文件名称
     */
    private fun generateFileName(): String {
        // Names look like REC_yyyyMMdd_HHmmss_<nanos>.m4a; the elapsed-nanos suffix keeps two
        // recordings made in the same second apart.
        val now = DateFormat.format(
            "yyyyMMdd_HHmmss",
            Calendar.getInstance(Locale.CHINA)
        )
        return "REC_${now}_${SystemClock.elapsedRealtimeNanos()}.m4a"
    }

    // ====================
    // region 权限隐私弹窗
    // ====================

    private fun getPermissionScene(sceneAuth: SceneAuthForWeb?): UsageScene {
        // With the privacy flag off, UNKNOWN is used and the page's scene data is ignored.
        if (!PrivacyFlag.isEnabled()) {
            return UsageScene.UNKNOWN
        }
        val authScene = sceneAuth?.authScene
        // The page's scene is used only when both id and name are non-empty; an id without a name
        // falls back to the audioRecord default.
        if (!authScene.isNullOrEmpty()) {
            val authSceneName = sceneAuth?.authSceneName
            if (!authSceneName.isNullOrEmpty()) {
                return UsageScene(authScene.toString(), authSceneName.toString())
            }
        }
        return UsageScene(DEFAULT_SCENE_ID, DEFAULT_SCENE_NAME)
    }

    /**
     * 显示请求权限的弹窗
     *
     * @param alertMessage 弹窗提示文案
     * @param permission   申请的权限
     * @param onResult     结果回调
     */
    private fun requestPermission(
        scene: UsageScene,
        alertMessage: String?,
        permission: String?,
        onResult: (Boolean) -> Unit
    ) {
        val hostActivity = hostActivity
        // A missing, finishing or destroyed activity cannot show a dialog, so the request is
        // answered as denied at once.
        if (hostActivity == null || hostActivity.isFinishing || hostActivity.isDestroyed) {
            onResult(false)
        } else {
            // A null permission or message becomes an empty string rather than failing.
            val permissionInfo = PermissionInfo2(permission.orEmpty(), alertMessage.orEmpty())
            val requestParams = RequestParams.create()
                .setUsageScene(scene)
                .addPermission(permissionInfo)
            PermissionManager.requestPermission(
                hostActivity,
                requestParams,
                PermissionCallback(onResult)
            )
        }
    }

    // endregion

    // ====================
    // region 方法：开始录音
    // ====================

    @AbilityMethodForWeb(param = StartRecordParam::class)
    fun startRecord(req: LegacyAbility<StartRecordParam>): Unit = req.run {
        try {
            // A second start first cancels the previous auto-stop timer and stops and releases the
            // previous recorder.
            this@RecordAbility.stopRecord()

            // An absent or non-numeric value such as "abc" gives 10000.
            val duration = param.maxDuration?.toLongOrNull() ?: 10000L
            // A missing callback throws here and is reported as a parameter error before any
            // dialog appears.
            val callback = param.callback!!
            val audioScene = param.audioSceneAuth
            val alertMessage = audioScene?.authAlertContent ?: DEFAULT_STORAGE_PERMISSION_DESCRIPTION
            requestPermission(
                getPermissionScene(audioScene),
                alertMessage,
                Manifest.permission.RECORD_AUDIO
            ) { isGranted ->
                if (isGranted) {
                    // Calls the private overload with the duration and callback captured before
                    // the dialog.
                    startRecord(req, duration, callback)
                } else {
                    // On denial the page gets code -3 on its callback, the result is reported, and
                    // the stored callback id is cleared.
                    val result = JSMethodParam("-3", "用户没有开启录音权限")
                    val code = InterfaceCallbackState.PERMISSION_DENIED
                    webContainer.invokeJs(param.callback, code, result)
                    reportResult(code, result)
                    audioRecordCallback = null
                }
            }
        } catch (t: Exception) {
            callbackParamError()
        }
    }

    private fun startRecord(
        req: LegacyAbility<StartRecordParam>,
        maxDuration: Long,
        callback: String
    ) = req.run {
        try {
        // The alarm is registered before the recorder exists, so the catch below unregisters it by
        // the same callback id on any failure.
        setScheduleTask(req, callback, maxDuration)
        // MediaRecorder requires this order: source, then output format, then encoder, then output
        // file, then prepare and start.
        val mediaRecorder = MediaRecorder()
        mMediaRecorder = mediaRecorder
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        val hostContext = hostContext
        // Uses external cache storage when available, otherwise internal cache, in an audio
        // subfolder created if missing.
        val file = File(hostContext.externalCacheDir ?: hostContext.cacheDir, "audio")
        file.mkdirs()
        val voiceFile = File(file, generateFileName())
        mMediaRecordFilePath = voiceFile.absolutePath
        mediaRecorder.setOutputFile(mMediaRecordFilePath)
        // A failed prepare or start is logged, the timer and recorder are released and the page
        // gets an error instead of success.
        try {
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        // The page is told recording started; the audio arrives later through invokeJs on the same
        // callback.
        completeWithStringCode("0")
        audioRecordCallback = callback
        } catch (e: Exception) {
            SchedulerProxy.getInstance().unregister(callback)
            this@RecordAbility.stopRecord()
            callbackParamError()
        }
    }

    private fun setScheduleTask(
        req: LegacyAbility<*>,
        callback: String,
        maxDuration: Long
    ) = req.run {
        val scheduler = SchedulerProxy.getInstance()
        val task = AlarmTask(callback, maxDuration, 1, object : TaskListener {
            override fun onFinish(task: AlarmTask) {
                // When the alarm fires, the session stops and its file goes to the start request's
                // callback.
                sendRawData2JS(req, stopRecord())
            }

            override fun onLoop(task: AlarmTask) {}
            override fun onCancel(task: AlarmTask) {}
        })
        // Locking the scheduler makes the check, finish and register one step, so a leftover task
        // with the same id is finished before the new one is scheduled.
        synchronized(scheduler) {
            Logger2.log(20, "SchedulerProxy register id=%s", task.id)
            if (scheduler.isRegistered(task)) {
                Logger2.log(20, "SchedulerProxy id=%s has registered and unregister first", task.id)
                scheduler.finish(task)
            }
            task.loopCount = 0
            TaskRegistry.instance.register(task)
            scheduler.scheduleNext(task)
        }
    }

    /**
     * 读取录音文件，以 Base64 文本回传给页面
     */
    private fun sendRawData2JS(req: LegacyAbility<*>, filePath: String?) {
        launch(Dispatchers.IO) {
            // A null path, or a path that is not a regular file, gives null data, yet the page
            // still gets code 0 with data set to null.
            val rawData = filePath?.let { File(it) }?.takeIf { it.isFile }?.readBytes()
                ?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
            val result = JSMethodParam("0", "", mapOf("data" to rawData))
            val code = InterfaceCallbackState.SUCCESS
            // The page callback and result reporting run on the main dispatcher after reading on
            // IO.
            withContext(Dispatchers.Main) {
                req.webContainer.invokeJs(req.param.callback, code, result)
                req.reportResult(code, result)
            }
        }
    }

    // endregion

    // ====================
    // region 方法：停止录音
    // ====================

    @AbilityMethodForWeb(param = InvokeParam::class)
    fun stopRecord(req: LegacyAbility<InvokeParam>) {
        // Answers this stop request's own callback; with no active session the page gets code 0
        // and null data.
        sendRawData2JS(req, stopRecord())
    }

    private fun stopRecord(): String? {
        // Fields are read and cleared before the recorder is touched, so a second call (timer plus
        // page stop) finds nulls and returns null.
        val callback = audioRecordCallback
        val recordFilePath = mMediaRecordFilePath
        val recorder = mMediaRecorder
        audioRecordCallback = null
        mMediaRecordFilePath = null
        mMediaRecorder = null
        if (callback != null) {
            SchedulerProxy.getInstance().unregister(callback)
        }
        if (recorder != null) {
            // stop throws RuntimeException when no valid audio was captured, for example right
            // after start; reset then still lets the recorder be released.
            try {
                recorder.stop()
                recorder.release()
            } catch (e: RuntimeException) {
                recorder.reset()
                recorder.release()
            }
        }
        return recordFilePath
    }

    // endregion

    companion object {
        /**
         * Shown in the permission dialog when the page supplies no alert text.
         */
        private const val DEFAULT_STORAGE_PERMISSION_DESCRIPTION = "我们需要您的“麦克风”权限，以便为您提供音频录制的功能"
        private const val DEFAULT_SCENE_ID = "audioRecord"
        private const val DEFAULT_SCENE_NAME = "音频录制"
    }
}
