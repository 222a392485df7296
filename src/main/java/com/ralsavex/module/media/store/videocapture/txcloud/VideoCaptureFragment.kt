/*
 * Drives a video capture screen built on the Tencent UGC recorder. It opens a camera preview sized
 * to the ratio chosen in the activity-scoped MediaPickerViewModel, records in parts that can be
 * paused, resumed and deleted one at a time, and hands the final file back to that view model.
 * Durations, bitrate, template art and whether to save to the album are all read from that view
 * model, so the fragment needs an activity that holds it. The recordState machine (init, paused,
 * recording, stop, complete) decides which recorder call may run next, while the recorder's
 * listener feeds progress and part events into the progress bar and time label. Camera permission
 * gates the preview on each resume; camera plus microphone, and storage when saving to the album,
 * gate recording.
 */
package com.ralsavex.module.media.store.videocapture.txcloud

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tencent.ugc.TXRecordCommon
import com.tencent.ugc.TXUGCRecord
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.base.TemplateModel
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.videocapture.txcloud.databinding.MediaStoreFragmentVideoCaptureBinding
import com.ralsavex.module.privacy.permission.RequestParams
import app.image.util.ImageUrlHelper
import app.image.util.MediaStoreFileUtils
import app.image.util.PermissionRequester
import app.image.util.StatusBarHelper2
import app.image.util.ViewRoundHelper
import app.media.model.StoreDrawableIds
import app.media.model.StringIds
import media.capture.support.record.RecordInfo
import media.capture.support.record.RecordStatusChecker
import media.picker.image.ImageLoaders
import app.main.module.media.store.common.view.setCompoundDrawableWithSize
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.PermissionDescriptions
import privacy.permission.text.PermissionRegistry
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.router2.RouteDispatcher
import app.log.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

@Keep
class VideoCaptureFragment : BaseFragment() {

    /**
     * Values of recordState; apart from the field's initial value, moveToState is the only place
     * that changes it.
     */
    companion object {
        const val RECORD_STATE_INIT = 0
        const val RECORD_STATE_PAUSED = 1
        const val RECORD_STATE_RECODING = 2
        const val RECORD_STATE_STOP = 3
        const val RECORD_STATE_COMPLETE = 4
    }

    /**
     * Current step of the capture flow: toStartRecord starts from INIT and resumes from PAUSED,
     * and stopRecord only acts in RECODING or PAUSED.
     */
    private var recordState: Int = RECORD_STATE_INIT
    /**
     * Obtained in startPreview on each resume and released and nulled in onDestroyView; each use
     * goes through a null check, so calls before preview or after teardown are skipped or return
     * false.
     */
    private var cameraRecord: TXUGCRecord? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; reading it outside
     * that window throws.
     */
    private val viewBinding get() = _viewBinding!!
    private var _viewBinding: MediaStoreFragmentVideoCaptureBinding? = null

    private var isCameraFront = false
    private var isTorchOn = false
    private var shouldSaveToAlbum = false
    /**
     * Milliseconds recorded so far across all parts, written by setRecordingTime and capped at
     * maxDuration by getRecordDuration.
     */
    private var recordDuration = 0L
    /**
     * Wall-clock time of the last completion that was acted on; onRecordComplete ignores another
     * completion within 1000 ms of it, and the initial 0 always lets the first one through.
     */
    private var lastStopTime = 0L

    // 初始缩放级别
    private var currentZoom = 1

    /**
     * A new provider is built on each access, but because it is scoped to the activity, each get
     * returns the same MediaPickerViewModel instance.
     */
    private val viewModelProvider: ViewModelProvider
        get() = ViewModelProvider(requireActivity())

    private val mediaPickerViewModel: MediaPickerViewModel
        get() = viewModelProvider.get(MediaPickerViewModel::class.java)

    private val templateModel: TemplateModel?
        get() = mediaPickerViewModel.mediaPickerOptions.videoOptions.template

    /**
     * The options hold seconds, converted here to milliseconds to match recorder progress, e.g. a
     * maxDuration option of 15 gives 15000.
     */
    private val maxDuration: Int
        get() = mediaPickerViewModel.mediaPickerOptions.videoOptions.maxDuration * 1000

    /**
     * Same conversion as maxDuration; an option of 3 becomes 3000, the value the next-step check
     * and the progress bar compare against.
     */
    private val minDuration: Int
        get() = mediaPickerViewModel.mediaPickerOptions.videoOptions.minDuration * 1000

    private val aspectRatioFromViewModel: Int
        get() {
            // The ratio choice is read from the maxSelect option. Option 1 yields recorder index 2
            // (1:1), option 2 yields index 1 (3:4), and anything else falls back to 0 (9:16).
            val aspectRatio = mediaPickerViewModel.mediaPickerOptions.videoOptions.maxSelect
            // 对应 TX 的序号
            // 0 -> 9:16
            // 1 -> 3:4
            // 2 -> 1:1
            return when (aspectRatio) {
                0 -> 0
                1 -> 2
                2 -> 1
                else -> 0
            }
        }

    private val partsPathSize: Int
        get() {
            // Number of part files the recorder currently holds, or 0 with no recorder;
            // dealDeleteVideoClip uses it to choose between deleting one part and clearing
            // everything.
            return cameraRecord?.partsManager?.partsPathList?.size ?: 0
        }

    /**
     * Returns the duration and, as a side effect, caps the stored value at maxDuration, e.g. 15030
     * with a 15000 limit becomes 15000 for the label, the next-step check and the submitted
     * VideoFile.
     */
    private fun getRecordDuration(): Long {
        Logger2.debugFormat("$TAG#getRecordDuration = %s", recordDuration)
        if (recordDuration > maxDuration) {
            recordDuration = maxDuration.toLong()
        }
        return recordDuration
    }

    /**
     * Besides storing the state, this tells the view model whether capture has begun (any state
     * but INIT) and keeps the screen awake only while recording. INIT and COMPLETE leave the
     * keep-screen-on flag as it was.
     */
    fun moveToState(recordState: Int) {
        this.recordState = recordState
        mediaPickerViewModel.changeVideoStarted(recordState != RECORD_STATE_INIT)
        when (recordState) {
            RECORD_STATE_RECODING -> {
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            RECORD_STATE_PAUSED, RECORD_STATE_STOP -> {
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Binds template art, icons, progress limits, button handlers and pinch-to-zoom. It reads
     * templateModel and the duration limits from the view model and uses viewBinding, so it must
     * run after inflation while the activity is attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // 设置模板示例
        val hasTemplateSample = templateModel?.demoImgUrl?.isNotEmpty() ?: false
        // The sample shows only when the template has a non-empty demo image URL; a null template
        // counts as none.
        viewBinding.templateSample.setVisibility(if (hasTemplateSample) View.VISIBLE else View.GONE)
        val density = viewBinding.root.resources.displayMetrics.density
        // 70 dp converted to pixels with rounding; at density 3.0 this gives 210.5, truncated to
        // 210.
        val templateDemoWidth = (70 * density + 0.5f).toInt()
        if (hasTemplateSample) {
            ViewRoundHelper.setRoundCorners(viewBinding.templateSample, 4 * density)
            viewBinding.templateSampleImg.apply {
                val builder = ImageLoaders.createOptions(this)
                builder.uri = Uri.parse(
                        ImageUrlHelper.optimizeImageUrl(
                                viewBinding.root.context,
                                templateModel?.demoImgUrl,
                                250
                        )
                )
                builder.setSize(templateDemoWidth, 0).load()
                setOnClickListener { v ->
                    AutoTrackClick.autoTrackOnClick(v)
                    // Tapping the sample opens the template's demo link through the router.
                    RouteDispatcher.buildBusFromString(templateModel?.demoJumpUrl).navigate(context)
                }
            }
        }
        // 设置推荐区域
        val hasRecommendImage = templateModel?.defaultPhotoPic?.isNotEmpty() ?: false
        // The recommend area follows the same rule as the sample, keyed on defaultPhotoPic, and
        // uses a bundled drawable as placeholder while the image loads.
        viewBinding.videoTemplateRecommendArea.apply {
            setVisibility(if (hasRecommendImage) View.VISIBLE else View.GONE)
            if (hasRecommendImage) {
                val builder = ImageLoaders.createOptions(this)
                builder.uri = Uri.parse(
                        ImageUrlHelper.optimizeImageUrl(
                                viewBinding.root.context,
                                templateModel?.defaultPhotoPic
                        )
                )
                builder.placeholder = ContextCompat.getDrawable(
                        context,
                        StoreDrawableIds.media_store_video_recommend_area
                )
                builder.load()
            }
        }

        // switchTorch and turnOffTorch later flip textSwitchTorch.isSelected, which is how the
        // torch icon's state is shown.
        setCompoundDrawableWithSize(
                viewBinding.textSwitchCamera,
                StoreDrawableIds.media_store_icon_switch_camera,
                32,
                4
        )

        setCompoundDrawableWithSize(
                viewBinding.textSwitchTorch,
                StoreDrawableIds.media_store_selector_switch_torch,
                32,
                4
        )

        setCompoundDrawableWithSize(
                viewBinding.deleteVideoClip,
                StoreDrawableIds.media_store_bg_video_delete_clip,
                28,
                3
        )

        setCompoundDrawableWithSize(
                viewBinding.nextStep,
                StoreDrawableIds.media_store_icon_video_selected,
                28,
                3
        )

        // The bar gets the same millisecond limits the recorder is configured with in
        // startPreview.
        viewBinding.recordProgress.apply {
            setMaxDuration(maxDuration)
            setMinDuration(minDuration)
        }

        // Both overrides perform the action rather than only querying state, and their Boolean is
        // the success result of toStartRecord or toPauseRecord.
        viewBinding.recordVideoBtn.onRecordVideoListener = object : RecordStatusChecker {
            /**
             * 开始录制，返回是否成功
             */
            override fun isRecording(): Boolean {
                return toStartRecord()
            }

            /**
             * 暂停录制，返回是否成功
             */
            override fun isPaused(): Boolean {
                return toPauseRecord()
            }
        }

        viewBinding.deleteVideoClip.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            deleteVideoClip()
        }

        viewBinding.nextStep.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            // Uses the capped duration. Below the minimum, a tip shows the minimum in whole
            // seconds (3000 ms shows 3); otherwise recording stops and the recorder's completion
            // callback finishes the flow.
            if (getRecordDuration() < minDuration) {
                ToastUtils.makeAppText(
                        requireActivity().resources.getString(
                                StringIds.media_store_next_step_time_short_tip,
                                minDuration / 1000
                        ),
                        ToastStyle.SECONDARY
                ).show()
            } else {
                stopRecord()
            }
        }

        viewBinding.textSwitchCamera.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            switchCamera()
        }

        viewBinding.textSwitchTorch.setOnClickListener { v ->
            AutoTrackClick.autoTrackOnClick(v)
            switchTorch()
        }

        // 初始化手势检测器
        scaleGestureDetector = ScaleGestureDetector(
                requireContext(),
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    // Each event changes the zoom by (scaleFactor - 1) times the recorder's
                    // maxZoom, rounded. With currentZoom 2, maxZoom 10 and scaleFactor 1.2,
                    // newZoom is round(2 + 2.0) = 4. A result outside 1..maxZoom is dropped and
                    // currentZoom keeps its old value.
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        cameraRecord?.apply {
                            // 计算新的缩放级别
                            val newZoom =
                                    (currentZoom + (detector.scaleFactor - 1) * maxZoom).roundToInt()

                            // 确保缩放级别在有效范围内
                            if (newZoom in 1..maxZoom) {
                                // 设置新的缩放级别
                                setZoom(newZoom)
                                // 更新当前缩放级别
                                currentZoom = newZoom
                            }
                        }
                        // Returning true makes the detector measure the next scaleFactor from this
                        // event, so each step is incremental rather than relative to the gesture
                        // start.
                        return true
                    }
                }
        )

        // 设置手势检测监听器
        viewBinding.videoView.setOnTouchListener { _, event ->
            scaleGestureDetector?.onTouchEvent(event) ?: false
        }
    }

    // 手势缩放检测器
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Acts only when the torch is on, so onPause and switchCamera can call it in any state.
     */
    private fun turnOffTorch() {
        if (isTorchOn) {
            isTorchOn = false
            cameraRecord?.toggleTorch(false)
            viewBinding.textSwitchTorch.isSelected = false
        }
    }

    /**
     * Torch toggling is ignored on the front camera; the flag, the recorder and the icon's
     * selected state are flipped together.
     */
    private fun switchTorch() {
        if (!isCameraFront) {
            isTorchOn = !isTorchOn
            cameraRecord?.toggleTorch(isTorchOn)
            viewBinding.textSwitchTorch.isSelected = isTorchOn
        }
    }

    /**
     * The camera side is also stored for startPreview, which passes it as isFront when the preview
     * restarts on resume.
     */
    private fun switchCamera() {
        isCameraFront = !isCameraFront
        cameraRecord?.switchCamera(isCameraFront)
        // 如果切换到前置摄像头，关闭闪光灯
        if (isCameraFront) {
            turnOffTorch()
        }
    }

    /**
     * Formats seconds with one decimal, rounded down, plus a literal s suffix: 2.37 becomes 2.3s
     * and 0.05 becomes 0.0s. Any formatting exception yields an empty label.
     */
    private fun formatDuration(duration: Float): String {
        try {
            val decimalFormat = DecimalFormat("#0.0s")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            return decimalFormat.format(duration)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Central time update, called from recorder progress, after deletions, on completion and at
     * setup. Zero clears the label and hides delete and next-step. While recording, next-step
     * alpha is left to switchRecordVideoUI; otherwise it is full only once the minimum is met.
     */
    fun setRecordingTime(duration: Long) {
        recordDuration = duration
        viewBinding.recordTime.apply { text = if (duration == 0L) "" else formatDuration(duration / 1000.0f) }
        viewBinding.recordProgress.apply { setProgress(duration) }
        viewBinding.nextStep.setVisibility(if (duration > 0) View.VISIBLE else View.GONE)
        viewBinding.deleteVideoClip.setVisibility(if (duration > 0) View.VISIBLE else View.GONE)
        if (recordState != RECORD_STATE_RECODING) {
            viewBinding.nextStep.setAlpha(if (duration >= minDuration) 1f else 0.2f)
        }
    }

    /**
     * The delete button takes two taps: the first (not selected) marks the last part as pending,
     * and the second (selected) deletes it. The selection only flips when dealDeleteVideoClip
     * returns true, so a tap that just pauses recording does not advance the cycle.
     */
    private fun deleteVideoClip() {
        val isEnabled = viewBinding.deleteVideoClip.isSelected
        // 如果成功了，需要切换deleteVideoClip的状态，避免失败时也切换
        if (dealDeleteVideoClip(isEnabled)) {
            viewBinding.deleteVideoClip.isSelected = !isEnabled
        }
    }

    /**
     * Returns false only when it had to pause a running recording instead of marking or deleting.
     */
    private fun dealDeleteVideoClip(isEnabled: Boolean): Boolean {
        if (recordState == RECORD_STATE_RECODING) {
            // 录制中先暂停录制
            toPauseRecord()
            return false
        }
        // isEnabled 为删除按钮当前的选中状态
        if (isEnabled) {
            // With one part or none left, deletion means starting over: parts and bar segments are
            // cleared, time resets to 0, the recorder is stopped and the state returns to INIT, so
            // the next press starts a new recording.
            if (partsPathSize <= 1) {
                // 已经是最后一段了,删除所有录制视频
                cameraRecord?.partsManager?.deleteAllParts()
                viewBinding.recordProgress.apply {
                    segments.clear()
                    baseProgress = 0
                    invalidate()
                }
                setRecordingTime(0)
                cameraRecord?.stopRecord()
                moveToState(RECORD_STATE_INIT)
            } else {
                // 删除最后一段录制视频
                cameraRecord?.partsManager?.deleteLastPart()
                viewBinding.recordProgress.apply {
                    if (segments.isNotEmpty()) {
                        // The bar keeps each part followed by a marker entry, so the last two
                        // entries are the newest marker and the newest part. Removing both and
                        // subtracting the part's timestamp rolls the bar back one part, e.g. base
                        // 5000 with a 2000 ms last part leaves 3000.
                        if (segments.size >= 2) {
                            segments.removeAt(segments.size - 1)
                            val previousSeg = segments.removeAt(segments.size - 1)
                            baseProgress -= previousSeg.timestamp
                        }
                        invalidate()
                    }
                }
                // baseProgress already has the deleted part's length taken off, so it gives the
                // duration of the parts that remain.
                setRecordingTime(viewBinding.recordProgress.baseProgress)
            }
        } else {
            // 标记待删除的片段
            viewBinding.recordProgress.apply {
                // The second-to-last entry is the newest part (the last is its marker); it is
                // flagged and hasPendingSegment is set so the bar redraws it as pending.
                if (segments.isNotEmpty() && segments.size >= 2) {
                    val seg = segments[segments.size - 2]
                    seg.duration = 2
                    hasPendingSegment = true
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * 开启相机预览
     */
    private fun startPreview() {
        // The recorder is fetched on each resume and given fixed audio and capture settings before
        // the preview starts.
        cameraRecord = TXUGCRecord.getInstance(requireContext())
        cameraRecord?.setHomeOrientation(1)
        cameraRecord?.setRenderRotation(0)
        cameraRecord?.setMute(false)
        cameraRecord?.setRecordSpeed(2)
        cameraRecord?.setReverb(0)
        // The same ratio index goes to the recorder and, through adjustVideoViewSize, to the
        // preview view's layout, so both match.
        cameraRecord?.setAspectRatio(aspectRatioFromViewModel)
        adjustVideoViewSize()
        // The config carries the same millisecond limits the progress bar uses, the bitrate from
        // the picker options, and the current camera side, so a camera switch survives a pause and
        // resume.
        val txUGCCustomConfig = TXRecordCommon.TXUGCCustomConfig()
        txUGCCustomConfig.let {
            it.videoResolution = 2
            it.videoFps = 30
            it.videoBitrate = mediaPickerViewModel.mediaPickerOptions.videoOptions.bitRate
            it.videoGop = 3
            it.audioSampleRate = 48000
            it.isFront = isCameraFront
            it.touchFocus = false
            it.needEdit = false
            it.minDuration = minDuration
            Logger2.debugFormat("$TAG minDuration = %s", it.minDuration)
            it.maxDuration = maxDuration
            Logger2.debugFormat("$TAG maxDuration = %s", it.maxDuration)
        }
        cameraRecord?.startCameraCustomPreview(txUGCCustomConfig, viewBinding.videoView)
    }

    /**
     * Used on pause and on view teardown; it also stops any background music on the recorder.
     */
    private fun stopCameraPreview() {
        cameraRecord?.stopCameraPreview()
        cameraRecord?.stopBGM()
    }

    /**
     * Starts a fresh recording. Cover and part paths are built under the app's video cache dir,
     * creating folders on the way; if that dir is unavailable, they stay null and are passed on as
     * null.
     */
    private fun startRecord(): Boolean {
        val cameraRecord = cameraRecord ?: return false

        val captureVideoFile = MediaStoreFileUtils.getVideoCapturePath(requireContext())
        // 设置封面
        val videoCoverFile: String? = MediaStoreFileUtils.getVideoCacheDir(requireContext())?.let { cache ->
            cache
                .also { if (!it.exists()) MediaStoreFileUtils.createDir(it) }
                .let { File(it, "MEDIA_STORE_VIDEO_COVER_${MediaStoreFileUtils.getTimestamp()}.jpeg") }.path
        }

        val videoPartFolder: String? = MediaStoreFileUtils.getVideoCacheDir(requireContext())?.let { cache ->
            cache
                .also { if (!it.exists()) MediaStoreFileUtils.createDir(it) }
                .let { File(it, "temp") }
                .also { it.mkdirs() }
                .also { if (!it.exists()) MediaStoreFileUtils.createDir(it) }
                .let { File(it, "part") }
                .also { it.mkdirs() }
                .also { if (!it.exists()) MediaStoreFileUtils.createDir(it) }.path
        }
        // Clears leftover parts so the new recording starts empty, and attaches the listener
        // before starting, so progress and part events from this run arrive here.
        cameraRecord.partsManager.deleteAllParts()
        cameraRecord.setVideoRecordListener(recordListener)
        val result = cameraRecord.startRecord(
                captureVideoFile,
                videoPartFolder,
                videoCoverFile
        )
        Logger2.log(30, "$TAG#startRecord-->result =$result , captureVideoFile =$captureVideoFile , videoCoverFile =$videoCoverFile , videoPartFolder =$videoPartFolder")
        // A nonzero result leaves the state unchanged and returns false to toStartRecord, which
        // keeps the record UI idle.
        if (result != 0) {
            return false
        }
        moveToState(RECORD_STATE_RECODING)
        return true
    }

    /**
     * Ignored unless recording or paused. It shows a busy overlay and moves to STOP; the overlay
     * is cleared later by onRecordComplete or submitVideoResult, not here.
     */
    private fun stopRecord() {
        if (!(recordState == RECORD_STATE_RECODING || recordState == RECORD_STATE_PAUSED)) {
            return
        }
        Logger2.log(30, "$TAG#stopRecord")
        setOnBusyWithString(true, "视频处理中", false)
        cameraRecord?.stopBGM()
        val result = cameraRecord?.stopRecord()
        Logger2.logFormat(30, "$TAG#stopRecord-->result:%s", result)
        moveToState(RECORD_STATE_STOP)
    }

    /**
     * Pauses only from RECODING. The state moves to PAUSED before the recorder call, and true is
     * returned whatever the pause result, which is only logged.
     */
    private fun pauseRecord(): Boolean {
        val cameraRecord = cameraRecord ?: return false
        if (recordState == RECORD_STATE_RECODING) {
            moveToState(RECORD_STATE_PAUSED)
            val result = cameraRecord.pauseRecord()
            cameraRecord.pauseBGM()
            Logger2.logFormat(30, "$TAG#pauseRecord --> result:%s，parts:%s", result, cameraRecord.partsManager.partsPathList.size)
            return true
        }
        return false
    }

    /**
     * Called only from PAUSED via toStartRecord. On a nonzero result, the code is shown in a toast
     * and the state stays PAUSED, so the next press tries again.
     */
    private fun resumeRecord(): Boolean {
        val cameraRecord = cameraRecord ?: return false
        val result = cameraRecord.resumeRecord()
        cameraRecord.resumeBGM()
        Logger2.logFormat(30, "$TAG#resumeRecord-->result = %s ", result)
        if (result != 0) {
            ToastUtils.makeAppText(
                    requireActivity().resources.getString(
                            StringIds.media_store_fail_record_video,
                            result
                    ),
                    ToastStyle.LEGACY
            ).show()
            return false
        }
        moveToState(RECORD_STATE_RECODING)
        return true
    }

    //相机录制回调
    private val recordListener: TXRecordCommon.ITXVideoRecordListener =
        object : TXRecordCommon.ITXVideoRecordListener {
            // Only two event codes get handling here; every event is logged.
            override fun onRecordEvent(event: Int, param: Bundle?) {
                Logger2.log(20, "$TAG#onRecordEvent, event = $event, params = $param")
                when (event) {
                    // The finished segment's length is added to baseProgress, and the segment is
                    // appended followed by a marker entry before a new segment begins.
                    // dealDeleteVideoClip relies on this part-plus-marker layout when it marks or
                    // removes the last two entries.
                    1 -> {
                        // 结束当前片段并追加分隔标记
                        viewBinding.recordProgress.apply {
                            recording = false
                            baseProgress += currentSegment.timestamp
                            segments.add(currentSegment)
                            val addedRecord = RecordInfo().apply {
                                duration = 3
                                timestamp = 0L
                            }
                            segments.add(addedRecord)
                            currentSegment = RecordInfo()
                            scheduleBlink()
                            invalidate()
                        }
                    }

                    // Shows a red toast that the camera cannot be used; recordState is not
                    // changed.
                    3 -> {
                        ToastUtils.makeAppText(
                                requireActivity().resources.getString(
                                        StringIds.media_store_fail_record_camera_cannot_use
                                ),
                                ToastStyle.RED
                        ).show()
                    }
                }
            }

            override fun onRecordProgress(milliSecond: Long) {
                // milliSecond为已录制的总时长
                Logger2.debug("$TAG#onRecordProgress progress = $milliSecond")
                // 超过最大时长，只执行一次stopRecord
                if (milliSecond >= maxDuration) {
                    // The flag is reset in toStartRecord and keeps repeated ticks at or past the
                    // limit from calling stopRecord again; the button UI is also switched to idle.
                    if (!stopRecordFlagInRecording) {
                        stopRecordFlagInRecording = true
                        stopRecord()
                        switchRecordVideoUI(false)
                    }
                } else {
                    // Below the limit, each tick updates the label, bar and buttons. At or above
                    // it, the last shown value stays until completion shows the capped duration.
                    setRecordingTime(milliSecond)
                }
            }

            override fun onRecordComplete(result: TXRecordCommon.TXRecordResult?) {
                val status: Int = result!!.retCode
                val descMsg: String? = result.descMsg
                val msg = "code:$status,descMsg:$descMsg"
                Logger2.debug("$TAG#onRecordComplete, msg= $msg")
                // 简单防抖：1 秒内的重复回调直接忽略
                if (abs(System.currentTimeMillis() - lastStopTime) < 1000) {
                    setOnBusy(false)
                    return
                } else {
                    lastStopTime = System.currentTimeMillis()
                }
                // Past the debounce, the state becomes COMPLETE and the label shows the duration
                // capped at maxDuration, whether or not generation succeeded.
                moveToState(RECORD_STATE_COMPLETE)
                setRecordingTime(getRecordDuration())
                // A negative code clears the busy overlay and reports the code and message;
                // nothing is submitted and the state stays COMPLETE.
                if (result.retCode < 0) {
                    setOnBusy(false)
                    ToastUtils.makeAppText(
                            requireActivity().resources.getString(
                                    StringIds.media_store_fail_generate_video,
                                    result.retCode,
                                    result.descMsg
                            ),
                            ToastStyle.LEGACY
                    ).show()
                    return
                }
                // Submission runs on the main thread in the fragment's lifecycle scope, so it is
                // cancelled if that lifecycle is destroyed before it runs.
                lifecycleScope.launch(Dispatchers.Main) {
                    submitVideoResult(File(result.videoPath))
                }
            }
        }

    /**
     * Requests what saving the video needs: READ_MEDIA_VIDEO on API 33 and up,
     * WRITE_EXTERNAL_STORAGE below API 29, and nothing on 29 to 32, where the callback gets true
     * at once.
     */
    private fun requestStoragePermission(callback: (Boolean) -> Unit) {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(MediaPickerViewModel::class.java)
        val permissionScene = viewModel.permissionScene

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequester.requestPermission(
                    activity,
                    RequestParams.create()
                            .setUsageScene(permissionScene)
                            .addPermission(
                                    PermissionInfo2(
                                            Manifest.permission.READ_MEDIA_VIDEO,
                                            PermissionDescriptions.buildUsageMessage("视频", permissionScene.name, "保存已拍摄的视频")
                                    )
                            ),
                    callback
            )
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionRequester.requestPermission(
                    activity,
                    RequestParams.create()
                            .setUsageScene(permissionScene)
                            .addPermission(
                                    PermissionInfo2(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            PermissionDescriptions.buildUsageMessage("存储", permissionScene.name, "保存已拍摄的视频")
                                    )
                            ),
                    callback
            )
        } else {
            callback(true)
        }
    }

    /**
     * Mirrors requestStoragePermission's version split, so the check and the request always
     * concern the same permission.
     */
    private fun hasStoragePermission(): Boolean {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(MediaPickerViewModel::class.java)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionManager.isPermissionGranted(
                    requireContext(),
                    viewModel.permissionScene.sceneId,
                    Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                true
            } else {
                PermissionManager.isPermissionGranted(
                        requireContext(),
                        viewModel.permissionScene.sceneId,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * True only when camera and microphone are both granted for the current scene, i.e. every
     * entry in the returned map is true.
     */
    private fun checkRecordVideoPermission(): Boolean {
        val permissionManager = PermissionManager
        return permissionManager.checkPermissions(
                requireContext(),
                mediaPickerViewModel.permissionScene.sceneId,
                arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
        ).all { it.value == true }
    }

    /**
     * Camera is always requested; microphone is added only on request. The album scene gets a
     * generic description, other scenes a usage message about shooting video. onResume asks for
     * camera only, and toStartRecord asks for both.
     */
    private fun requestVideoPermission(
            needRecordAudioPermission: Boolean,
            resultCallback: (Boolean) -> Unit = {}
    ) {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(MediaPickerViewModel::class.java)
        val permissionScene = viewModel.permissionScene
        PermissionRequester.requestPermission(
                requireActivity(),
                RequestParams.create().setUsageScene(permissionScene).addPermission(
                        PermissionInfo2(
                                Manifest.permission.CAMERA,
                                if (permissionScene == PermissionRegistry.UsageScenes.album) {
                                    PermissionDescriptions.buildPermissionDescription(
                                            PermissionRegistry.PermissionDetails.camera.name,
                                            permissionScene.name
                                    )
                                } else {
                                    PermissionDescriptions.buildUsageMessage(
                                            PermissionRegistry.PermissionDetails.camera.name,
                                            permissionScene.name,
                                            "拍摄视频"
                                    )
                                }
                        )
                ).let {
                    if (needRecordAudioPermission) it.addPermission(
                            PermissionInfo2(
                                    Manifest.permission.RECORD_AUDIO,
                                    if (permissionScene == PermissionRegistry.UsageScenes.album) {
                                        PermissionDescriptions.buildPermissionDescription(
                                                PermissionRegistry.PermissionDetails.microphone.name,
                                                permissionScene.name
                                        )
                                    } else {
                                        PermissionDescriptions.buildUsageMessage(
                                                PermissionRegistry.PermissionDetails.microphone.name,
                                                permissionScene.name,
                                                "拍摄视频"
                                        )
                                    }
                            )
                    ) else it
                }, resultCallback
        )
    }

    /**
     * 达到最大时长后是否已触发停止录制
     */
    private var stopRecordFlagInRecording = false


    /**
     * 暂停录制
     */
    private fun toPauseRecord(): Boolean {
        // The UI switches to idle even when pauseRecord returns false, such as when nothing was
        // recording.
        val pauseRecord = pauseRecord()
        switchRecordVideoUI(false)
        return pauseRecord
    }

    /**
     * 开始录制
     */
    fun toStartRecord(): Boolean {
        // 权限检测
        if (!checkRecordVideoPermission()) {
            requestVideoPermission(true)
            return false
        }
        // 需要保存到相册时检查存储权限
        if (shouldSaveToAlbum && !hasStoragePermission()) {
            requestStoragePermission { isGranted ->
                if (isGranted) {
                    toStartRecord()
                }
            }
            return false
        }
        // Reset so that reaching the duration limit in this run stops recording once again.
        stopRecordFlagInRecording = false
        var handled = false
        // INIT starts a new recording and PAUSED resumes; STOP, COMPLETE and RECODING do nothing
        // and return false.
        if (recordState == RECORD_STATE_INIT) {
            handled = startRecord()
        } else if (recordState == RECORD_STATE_PAUSED) {
            handled = resumeRecord()
        }
        switchRecordVideoUI(handled)
        return handled
    }

    /**
     * While recording, camera settings are hidden and delete is disabled and dimmed. Next-step is
     * dimmed while recording; afterwards it is full only once the capped duration reaches the
     * minimum.
     */
    fun switchRecordVideoUI(isRecordingVideo: Boolean) {
        viewBinding.cameraSettingContainer.setVisibility(if (!isRecordingVideo) View.VISIBLE else View.GONE)
        viewBinding.deleteVideoClip.apply {
            isEnabled = !isRecordingVideo
            alpha = if (!isRecordingVideo) 1f else 0.2f
        }
        viewBinding.recordVideoBtn.setState(if (!isRecordingVideo) 1 else 0)
        viewBinding.nextStep.alpha = if (isRecordingVideo) 0.2f else (if (getRecordDuration() < minDuration) 0.2f else 1f)
    }

    /**
     * The view must sit in a ConstraintLayout, since its params are cast to
     * ConstraintLayout.LayoutParams; the recorder index becomes a dimension ratio string in the
     * same order as the index comment in aspectRatioFromViewModel.
     */
    private fun adjustVideoViewSize() {
        val videoView = viewBinding.videoView
        val layoutParams = videoView.layoutParams as ConstraintLayout.LayoutParams
        val ratio = when (aspectRatioFromViewModel) {
            0 -> "9:16" // 竖屏 9:16
            1 -> "3:4" // 竖屏 3:4
            2 -> "1:1" // 方屏 1:1
            else -> "9:16" // 默认 9:16
        }
        layoutParams.dimensionRatio = ratio
        videoView.layoutParams = layoutParams
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Inflates the binding, moves the title bar below the status bar, and makes close cancel the
     * picker launch and finish the activity. initView must follow inflation because it reads
     * viewBinding, and setRecordingTime(0) then hides delete and next-step until something is
     * recorded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = MediaStoreFragmentVideoCaptureBinding.inflate(inflater, container, false).apply {
            titleBarContainer.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = StatusBarHelper2.getStatusBarHeightDp(requireActivity())
                }
            }
            titleBarClose.setOnClickListener { v ->
                AutoTrackClick.autoTrackOnClick(v)
                MediaPicker.cancelLaunch(viewModelProvider.get(MediaPickerViewModel::class.java).launchUniqueId)
                requireActivity().finish()
            }
        }
        initView()
        // 重置时间
        setRecordingTime(0.toLong())
        // 获取视频拍摄后是否保存到相册
        shouldSaveToAlbum = viewModelProvider.get(MediaPickerViewModel::class.java).mediaPickerOptions.videoOptions.autoSubmit
        return viewBinding.root
    }

    /**
     * The preview restarts on every resume, but only once camera permission is confirmed through
     * the request flow; a refusal is only logged and the preview stays off.
     */
    override fun onResume() {
        super.onResume()
        requestVideoPermission(false) {
            if (it) {
                with(viewBinding) {
                    startPreview()
                }
            } else {
                Logger2.log(30, "$TAG 拒绝了权限")
            }
        }
    }

    /**
     * Stops the preview, moves a running recording to PAUSED so the next press goes through
     * resumeRecord, and turns off the torch.
     */
    override fun onPause() {
        super.onPause()
        stopCameraPreview()
        if (recordState == RECORD_STATE_RECODING) {
            toPauseRecord()
        }
        turnOffTorch()
    }

    /**
     * The blink handler is cleared so no pending blink runs on a dead view; the preview stops,
     * parts are deleted, the listener is detached and the recorder released. The binding is
     * dropped last because those steps still read viewBinding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding.recordProgress.apply {
            blinkHandler?.removeCallbacksAndMessages(null)
            blinkHandler = null
        }
        stopCameraPreview()
        cameraRecord?.partsManager?.deleteAllParts()
        cameraRecord?.setVideoRecordListener(null)
        cameraRecord?.release()
        cameraRecord = null
        _viewBinding = null
    }

    /**
     * Clears the busy overlay and passes the file to the view model as a single mp4 VideoFile with
     * its size, the current time and the capped duration; the view model then submits and
     * finishes.
     */
    private fun submitVideoResult(videoFile: File) {
        setOnBusy(false)
        val uri = Uri.fromFile(videoFile)
        val file = VideoFile(
                "video/mp4",
                uri,
                videoFile.length(),
                System.currentTimeMillis(),
                getRecordDuration(),
                true
        )
        viewModelProvider.get(MediaPickerViewModel::class.java).submitVideoAndFinish(
                requireActivity(), mutableListOf(file)
        )
    }
}
