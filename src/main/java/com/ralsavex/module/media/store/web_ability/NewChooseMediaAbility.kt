/*
 * Exposes a JS bridge method for Web and RN pages that opens a native image/video picker and
 * uploads what the user picks, plus a second method that retries a failed upload. chooseMedia
 * reads ChooseMediaParam, fills in defaults for missing fields, and builds ImageOptions and
 * MediaConfig into PickerOptions. It then creates a MediaPickerCallbackAndUploadHandler that
 * reports progress and results through the original callback. Each handler is kept in
 * uploadHandlers so that chooseMediaReupload can find the failed record later. onDetach destroys
 * every stored handler and empties the list.
 */
package com.ralsavex.module.media.store.web_ability

import jsbridge.ability.context
import androidx.annotation.Keep
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import app.media.model.ImageOptions
import app.media.model.MediaConfig
import app.media.model.PickerOptions
import com.ralsavex.module.media.store.base.EditOptions
import com.ralsavex.module.media.store.base.TemplateModel
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.web_ability.file_converter.TimeWatermarkConverter
import com.ralsavex.module.privacy.permission.UsageScene
import com.ralsavex.module.rn.bridge.AbilityGroupForRN
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

/**
 * 选择图片、视频并上传的 Web / RN 能力
 */
@AbilityGroupForWeb
@AbilityGroupForRN
class NewChooseMediaAbility : AbsAbility() {

    /**
     * Request body for chooseMedia. Any of images, videos, privacyAuth and extends may be absent,
     * and chooseMedia then falls back to the defaults it applies itself.
     */
    class ChooseMediaParam : InvokeParam() {
        @AbilityRequiredFiled
        lateinit var requestId: String
        var images: ImageParam? = null
        var videos: VideoParam? = null
        /**
         * Only the map's values are read; the keys are ignored. The first value whose authScene
         * and authSceneName are both non-empty is used.
         */
        var privacyAuth: MutableMap<String, PrivacyAuth>? = null
        var extends: ExtendsParam? = null

        @Keep
        class ImageParam {
            /**
             * 是否支持相册，不传时默认为 true
             */
            var supportAlbum: Boolean? = null

            /**
             * 最多可选择的图片数量，不传时默认为 12
             */
            var maxSelectedCount: Int? = null

            /**
             * 是否支持拍照，不传时默认为 true
             */
            var supportCapture: Boolean? = null

            /**
             * 是否支持编辑，不传时默认为 true
             */
            var supportEdit: Boolean? = null

            /**
             * 0 或者不传 表示不支持图片涂抹功能
             */
            var supportEditBrush: Boolean? = null

            /**
             * 0 或者不传 表示框选功能不开启
             */
            var supportBoxSelection: Boolean = false

            var supportBoxSelectionJumpUrl: String? = null

            /**
             * 相册预览比例类型，不传时默认为 2
             */
            internal var previewRatioType: Int? = null

            /**
             * 是否开启手势缩放，不传时默认为 true
             */
            internal var isOpenGestureZoom: Boolean? = null

            var maxBoundary: Int? = null

            /**
             * 为 true 时给选中的图片加时间水印
             */
            internal var needTimeWatermark: Boolean? = null
            /**
             * Non-null with a false default, and only forwarded to the builder when images is
             * present.
             */
            var saveToAlbum: Boolean = false

            /**
             * 是否压缩图片，不传时默认为 true
             */
            internal var needCompress: Boolean? = null

            /**
             * 不需要压缩的image最大值，若不传 则在 Android客户端 默认为 32M
             */
            internal var maxSizeWithoutCompressMB: Int? = null

            /**
             * Defaults to 0 here, and chooseMedia also falls back to 0.
             */
            internal var headerType = 0
            internal var description: String? = null
            internal var isShowUltraWideCamera: String? = null
            internal var templates: TemplatesParam? = null
            internal var editOptions: EditOptions? = null
        }

        @Keep
        class TemplatesParam {
            var templatesList: List<TemplateModel>? = null
            var selectedIndex = 0
        }

        @Keep
        class VideoParam {
            var supportAlbum: Boolean? = null
            var supportRecord: Boolean? = null

            /**
             * 视频最大MB，不传时默认为 100
             */
            var maxSizeMB: Int? = null
            internal var needCompress: Boolean? = null
            var minDurationSeconds: Int? = null
            var maxDurationSeconds: Int? = null
            internal var bitrate: Int? = null
            internal var minCompressSize: Int? = null
            internal var templates: TemplateModel? = null
            var saveToAlbum: Boolean = false
            /**
             * Always forwarded when videos is present, so an absent field sends 3 rather than
             * letting the builder choose.
             */
            internal var aspectRatioType = 3;
        }

        @Keep
        class PrivacyAuth {
            // 权限场景值
            var authScene: String? = null

            // 权限场景名
            var authSceneName: String? = null

            // 权限弹窗标题
            var authAlertTitle: String? = null

            // 权限内容主体
            var authAlertContent: String? = null
        }

        @Keep
        class ExtendsParam {
            /**
             * 默认选中的 tab
             */
            var defaultTab: Int? = null

            /**
             * 当用户选择了视频或者图片的时候，选图界面是否展示进度，不传时默认为 true
             */
            var needProgress: Boolean? = null

            var autoPopUp: Boolean? = null


            /**
             * Unlike needProgress, this defaults to false. An explicit null is also read as false
             * at the call site.
             */
            var retryDialog: Boolean? = false
        }
    }

    /**
     * Grows by one handler per chooseMedia call and is only emptied in onDetach, so retries can
     * reach uploads from any earlier call while the ability is attached.
     */
    private var uploadHandlers = ArrayList<MediaPickerCallbackAndUploadHandler>();

    /**
     * 打开媒体选择器，选择结果和上传由 MediaPickerCallbackAndUploadHandler 处理
     */
    @AbilityMethodForJs(param = ChooseMediaParam::class)
    fun chooseMedia(req: JsCallbackResponder<ChooseMediaParam>) {
        val hostActivity = this.getHostActivity()
        // Without a host activity nothing can be launched, so the call ends at once with code -1.
        if (hostActivity == null) {
            req.completeWithMessage(-1, "宿主Activity为空")
            return
        }

        val params = req.data
        val imageParams = params.images
        val videoParams = params.videos
        // If no entry has both scene fields, privacyAuthParams is null and no UsageScene is set on
        // the picker.
        val privacyAuthParams =
            params.privacyAuth?.values?.find { !it.authScene.isNullOrEmpty() && !it.authSceneName.isNullOrEmpty() }
        val defaultTab = params.extends?.defaultTab
        // Missing extends values resolve to: progress on, auto pop-up off, retry dialog off.
        val needProgress = params.extends?.needProgress ?: true
        val autoPopUp = params.extends?.autoPopUp ?: false
        val retryDialog = params.extends?.retryDialog ?: false

        // The request is rejected only when all four flags are explicitly false. If images or
        // videos is absent, its comparisons are null == false, which is false, so the check
        // passes. Example: images {supportCapture:false, supportAlbum:false} with no videos still
        // opens the picker.
        if (imageParams?.supportCapture == false && imageParams?.supportAlbum == false &&
            videoParams?.supportAlbum == false && videoParams?.supportRecord == false
        ) {
            req.completeWithMessage(-100, "相册，拍照，视频必须显示一个")
            return
        }

        // Each optional image field falls back to a literal default, for example 12 for the count
        // and 2 for the preview ratio. A missing images block therefore yields a fully defaulted
        // ImageOptions.
        var imageOptions = ImageOptions.builder()
            .setEnableCamera(imageParams?.supportAlbum ?: true)
            .setEnableVideo(imageParams?.supportCapture ?: true)
            .setMaxCount(imageParams?.maxSelectedCount ?: 12)
            .setEnableCrop(imageParams?.supportEdit ?: true)
            .setEnableCompress(imageParams?.supportEditBrush ?: false)
            .setEnableMultiSelect(imageParams?.supportBoxSelection ?: false)
            .setTitle(imageParams?.supportBoxSelectionJumpUrl ?: "")
            .setColumnCount(imageParams?.previewRatioType ?: 2)
            .setShowPreview(imageParams?.isOpenGestureZoom ?: true)
            .setTemplates(imageParams?.templates?.templatesList)
            .setTemplateIndex(imageParams?.templates?.selectedIndex ?: 0)
            .setShowOriginal(autoPopUp)
            .setEditOptions(imageParams?.editOptions)
            .setSortMode(imageParams?.headerType ?: 0)
            .setHint(imageParams?.description ?: "")
            .apply {
                // Only called when images was sent. Otherwise the builder keeps its own value.
                imageParams?.let {
                    setEnableLocation(it.saveToAlbum)
                }
            }
            .build()

        // Video fields fall back to literal defaults in the same way, for example 100 MB, 30 s
        // maximum, 2 s minimum and bitrate 9600. This config is also handed to the upload handler
        // below.
        var mediaConfig = MediaConfig.builder()
            .setEnableCrop(videoParams?.supportAlbum ?: true)
            .setAudioEnabled(videoParams?.supportRecord ?: false)
            .setMaxCount(videoParams?.maxSizeMB ?: 100)
            .setMaxDuration(videoParams?.maxDurationSeconds ?: 30)
            .setMinDuration(videoParams?.minDurationSeconds ?: 2)
            .setEnableFlash(videoParams?.needCompress ?: false)
            .setThreadCount(videoParams?.minCompressSize ?: 4)
            .setBitRate(videoParams?.bitrate ?: 9600)
            .setTemplate(videoParams?.templates)
            .apply {
                videoParams?.let {
                    setMaxSelect(it.aspectRatioType)
                    setAutoSubmit(it.saveToAlbum)
                }
            }
            .build()
        var pickOption = PickerOptions.builder()
            .setImageOptions(imageOptions)
            .setVideoOptions(mediaConfig)
            .apply {
                privacyAuthParams?.let {
                    setUsageScene(
                        UsageScene(
                            it.authScene!!,
                            it.authSceneName!!
                        )
                    )
                }
                // Forwarded only when the caller sent defaultTab.
                defaultTab?.let { setSelectionLimit(it) }
            }
            .build()

        val converters = ArrayList<TimeWatermarkConverter>()
        // A null needTimeWatermark counts as off. When it is on, the list holds one converter
        // bound to the host activity.
        if (imageParams?.needTimeWatermark == true) {
            converters.add(TimeWatermarkConverter(hostActivity))
        }

        // The handler takes the JS callback via ChooseMediaUploadStatusCallback. needCompress
        // defaults to true and the uncompressed size limit defaults to 32 MB. maxBoundary is
        // passed as is and may be null.
        val handler = MediaPickerCallbackAndUploadHandler(
            req.jsContainer.context,
            req.data.requestId,
            imageParams?.maxBoundary,
            mediaConfig,
            needProgress,
            imageParams?.needCompress ?: true,
            imageParams?.maxSizeWithoutCompressMB ?: 32,
            retryDialog,
            converters,
            this.getUrl(),
            ChooseMediaUploadStatusCallback(hostActivity, req)
        )
        // The handler is stored before the picker opens, so it is already registered by the time
        // any upload can fail and be retried.
        uploadHandlers.add(handler)
        MediaPicker.launchMediaPicker(hostActivity, pickOption, handler)
    }

    /**
     * chooseMedia 时上传失败，进行重新上传
     */
    @AbilityMethodForJs(param = ReuploadParam::class)
    fun chooseMediaReupload(req: JsCallbackResponder<ReuploadParam>) {
        val id = req.data.id
        var hanldled = false
        // A null id skips the search and falls through to the -1 "record not found" reply.
        if (id != null) {
            for (it in uploadHandlers) {
                // Once one handler accepts the retry, the remaining handlers are still iterated
                // but not asked. At most one handler retries a given id.
                if (!hanldled) {
                    val updateProgress = req.data.needProgress ?: true
                    hanldled = it.retryOnceFailedUpload(id, updateProgress)
                }
            }
        }
        if (hanldled) {
            // Success here only means the retry started. Progress and the final result arrive
            // through the original chooseMedia callback, not this one.
            req.completeWithMessage(0, "上传进度和结果通过原来的 chooseMedia callback回调")
        } else {
            req.completeWithMessage(-1, "上传失败，找不到要上传失败记录")
        }
    }


    class ReuploadParam : InvokeParam() {
        @AbilityRequiredFiled
        var id: String? = null

        /**
         * An explicit null from the caller is also read as true at the call site.
         */
        var needProgress: Boolean? = true
    }

    override fun onDetach() {
        super.onDetach()
        // Destroys each handler before the list is cleared, so no stored upload survives the
        // detach and later retries report -1.
        uploadHandlers.forEach {
            it.destroy()
        }
        uploadHandlers.clear()
    }
}
