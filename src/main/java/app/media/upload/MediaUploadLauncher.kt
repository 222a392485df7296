/*
 * Builds picker options for image selection (camera, video and crop on, with the caller's count
 * limit) and opens the media picker with the context from ServiceRegistry.appInfo cast to
 * ContextResources. The first two methods wrap the caller's status listener in a
 * MediaUploadHandler, which becomes the picker's callback. The third method hands its
 * ResultCallback straight to the picker. Only launchPicker with compress set to true attaches a
 * video config. That one config object is given both to the picker and to the handler as its
 * compression options.
 */
package app.media.upload

import app.base.util.ContextResources
import app.base.util.ServiceRegistry
import app.media.model.ImageOptions
import app.media.model.MediaConfig
import app.media.model.PickerOptions
import app.media.model.ResultCallback
import com.ralsavex.zennolio.uploadmedia.MediaUploadHandler
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.privacy.permission.UsageScene
import media.capture.support.VideoCaptureSupport
import privacy.permission.text.PermissionRegistry

/**
 * 多媒体文件选择与上传入口。
 *
 * 入参：[MediaUploadHandler.StatusListener]、可选数量上限，以及是否附带视频配置或自定义的使用场景。
 * 出参：状态回调通过 [MediaUploadHandler.StatusListener] 上报；无返回值。
 */
object MediaUploadLauncher {
    // 上传文件
    fun launchPicker(onUploadCallback: MediaUploadHandler.StatusListener, maxCount: Int, compress: Boolean) {
        // These image options are built the same way in all three methods, and maxCount is passed
        // on as given.
        val imageOptions = ImageOptions.newBuilder()
            .apply {
                enableCamera = true
                enableVideo = true
                this.maxCount = maxCount
                enableCrop = true
            }
            .build()
        // The builder stays unbuilt here because video options may still be added before build is
        // called below.
        val pickerOptionsBuilder = PickerOptions.newBuilder()
            // 设置用户可见的使用场景
            .setUsageScene(PermissionRegistry.UsageScenes.album)
            .setImageOptions(imageOptions)
        // The value is declared without an initializer so that each branch below assigns it
        // exactly once.
        val mediaUploadHandler: MediaUploadHandler
        // The compress flag decides two things together: whether the picker gets video options and
        // whether the handler is created with compression enabled.
        if (compress) {
            // With fixed values, this config allows videos from 1 to 600 seconds (10 * 60) at bit
            // rate 5000. Audio is on only if VideoCaptureSupport.isAvailable() returns true when
            // this runs.
            val videoConfig = MediaConfig.createBuilder()
                .apply { enableCrop = true }
                .setAudioEnabled(VideoCaptureSupport.isAvailable())
                .apply {
                    // 设置最大选择数量
                    this.maxCount = 1024
                    // 视频最大长度：秒
                    maxDuration = 10 * 60
                    // 视频最小长度：秒
                    minDuration = 1
                    // 码率
                    bitRate = 5000
                    // 开启闪光灯
                    enableFlash = true
                    // maxSelect is fixed at 3 here, separate from maxCount 1024, and neither
                    // depends on the caller's maxCount.
                    maxSelect = 3
                    autoSubmit = false
                }
                .build()
            // The same videoConfig instance is passed to the picker here and to the handler just
            // below.
            pickerOptionsBuilder.setVideoOptions(videoConfig)
            mediaUploadHandler = MediaUploadHandler(
                context = (ServiceRegistry.appInfo as ContextResources).context, listener = onUploadCallback, compressEnabled = true, compressOptions = videoConfig
            )
        } else {
            // Without compression, the handler gets null compression options, and the picker gets
            // no video options.
            mediaUploadHandler = MediaUploadHandler(
                context = (ServiceRegistry.appInfo as ContextResources).context, listener = onUploadCallback, compressEnabled = false, compressOptions = null
            )
        }
        // Build runs only after the optional video options are set, so options built earlier would
        // lack them.
        val options = pickerOptionsBuilder.build()
        MediaPicker.launchMediaPicker((ServiceRegistry.appInfo as ContextResources).context, options, mediaUploadHandler)
    }

    // 按指定的使用场景选择并上传
    fun launchPickerForScene(
        onUploadCallback: MediaUploadHandler.StatusListener,
        maxCount: Int,
        sceneId: String,
        sceneName: String
    ) {
        val imageOptions = ImageOptions.newBuilder()
            .apply {
                enableCamera = true
                enableVideo = true
                this.maxCount = maxCount
                enableCrop = true
            }
            .build()
        // The usage scene is built from the caller's id and name instead of the album scene. No
        // video options or compression are set on this path.
        val pickerOptionsBuilder = PickerOptions.newBuilder()
            // 设置用户可见的使用场景
            .setUsageScene(UsageScene(sceneId, sceneName))
            .setImageOptions(imageOptions)
        val options = pickerOptionsBuilder.build()
        val mediaUploadHandler = MediaUploadHandler(
            context = (ServiceRegistry.appInfo as ContextResources).context, listener = onUploadCallback, compressEnabled = false, compressOptions = null
        )
        // The handler passed as the callback sends the picked files into the upload flow.
        MediaPicker.launchMediaPicker((ServiceRegistry.appInfo as ContextResources).context, options, mediaUploadHandler)
    }

    // 按指定的使用场景选择，选择结果直接交给 callback（不上传）
    fun launchPickerForScene(
        callback: ResultCallback,
        maxCount: Int,
        sceneId: String,
        sceneName: String
    ) {
        val imageOptions = ImageOptions.newBuilder()
            .apply {
                enableCamera = true
                enableVideo = true
                this.maxCount = maxCount
                enableCrop = true
            }
            .build()
        // No MediaUploadHandler is created here, so the picked files go only to the given
        // callback.
        val options = PickerOptions.newBuilder()
            .setUsageScene(UsageScene(sceneId, sceneName))
            .setImageOptions(imageOptions)
            .build()
        MediaPicker.launchMediaPicker((ServiceRegistry.appInfo as ContextResources).context, options, callback)
    }
}
