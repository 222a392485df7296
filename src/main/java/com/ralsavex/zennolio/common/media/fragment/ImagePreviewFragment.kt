/*
 * Shows one image taken from a MediaVo in a zoomable SubsamplingScaleImageView and lets the user
 * save it to the gallery. newFragment stores the media in the arguments, and the lazy mMedia and
 * mUrl read it back. onViewCreated sets up decoders, then listeners, then starts the load. Because
 * of that order, load errors are already caught and tracked. URLs starting with "file" go straight
 * to the view. Any other URL is first fetched to a file by Glide while the loading layout is
 * visible. A long press leads through a storage permission request (API 29 and below only) to a
 * one-item menu, a debounced Glide download and saveToAlbum, which reports the result with a
 * toast.
 */
package com.ralsavex.zennolio.common.media.fragment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.common.utils.DebounceThrottleUtils
import com.ralsavex.zennolio.databinding.FragmentImagePreviewBinding
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.privacy.permission.RequestParams
import lib.core.common.file.taskSync2Album
import app.util2.fragmentString
import app.util2.isFragmentAlive
import app.media.bundle.MediaBundleHelper
import apm.log.ApmLog
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.PermissionDescriptions
import app.privacy.permission.event.ResultCallback
import privacy.permission.text.PermissionRegistry
import app.dialog.model2.PopupInfo
import app.dialog3.DialogCallback
import app.dialog3.DialogLauncher
import app.dialog.model.DialogArgs
import app.dialog.model.DialogLayoutConfig
import app.log.Logger2
import java.io.File

class ImagePreviewFragment : HeroBaseFragment() {

    companion object {
        /**
         * Key passed to DebounceThrottleUtils.debounceByKey so that repeated save selections share
         * one debounce slot.
         */
        private const val KEY_SAVE_TO_ALBUM = "Key_MediaPreviewSaveToAlbum"

        /**
         * The only shown way to build this fragment with media; without these arguments mMedia and
         * mUrl are null.
         */
        fun newFragment(media: MediaVo) = ImagePreviewFragment().apply {
            arguments = MediaBundleHelper.createMediaBundle(media)
        }
    }

    /**
     * Set in onCreateView; read through mBinding.
     */
    private var _binding: FragmentImagePreviewBinding? = null

    // region 初始化数据
    private val mMedia: MediaVo? by lazy {
        // Evaluated once, on first access, from whatever arguments the fragment holds at that
        // moment.
        MediaBundleHelper.getMedia(arguments)
    }
    private val mUrl: String? by lazy {
        mMedia?.imgUrl
    }

    // endregion

    //region 实例变量
    private val mBinding: FragmentImagePreviewBinding
        get() {
            // Throws NullPointerException if read before onCreateView has assigned _binding.
            return _binding!!
        }
    private val mImageSourceTransparent: ImageSource
        get() {
            // Creates a new 1x1 transparent bitmap on every read and uses it as a blank image,
            // both while the network file loads and after a full-image load error.
            return ImageSource.bitmap(
                Bitmap.createBitmap(
                    intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT),
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                )
            )
        }

    // endregion

    //region 生命周期
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentImagePreviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decoders and listeners are installed before initData so the first setImage already uses
        // them and reports its errors.
        initView()
        initListener()
        initData()
    }

    // endregion

    // region 初始化视图
    private fun initView() {
        // Both the full-image and region decoders use ARGB_8888, which keeps the alpha channel,
        // including that of the transparent placeholder.
        mBinding.imgContent.setBitmapDecoderFactory(
            CompatDecoderFactory<SkiaImageDecoder>(
                SkiaImageDecoder::class.java,
                Bitmap.Config.ARGB_8888
            )
        )
        mBinding.imgContent.setRegionDecoderFactory(
            CompatDecoderFactory<SkiaImageRegionDecoder>(
                SkiaImageRegionDecoder::class.java,
                Bitmap.Config.ARGB_8888
            )
        )
    }

    // endregion

    // region 初始化监听器
    private fun initListener() {
        // A single tap closes the hosting activity.
        mBinding.imgContent.setOnClickListener {
            onClick()
        }
        mBinding.imgContent.setOnLongClickListener {
            // Returning true consumes the long press, so Android does not also treat it as a click
            // that would finish the activity.
            onLongClick()
            true
        }
        mBinding.imgContent.setOnImageEventListener(object :
            SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onImageLoadError(e: Exception?) {
                // A failed full-image load replaces the view content with the transparent bitmap.
                // Preview and tile errors below are only logged and tracked, and whatever is shown
                // stays.
                super.onImageLoadError(e)
                Logger2.log(30, "onImageLoadError: $mUrl $e")
                mBinding.imgContent.setImage(mImageSourceTransparent)
                val map = mutableMapOf<String, String?>()
                appendCommonParams(map, e)
                trackApmError("SSVPreviewOnImageLoadError", map)
            }

            override fun onPreviewLoadError(e: Exception?) {
                super.onPreviewLoadError(e)
                Logger2.log(30, "onPreviewLoadError: $mUrl $e")
                val map = mutableMapOf<String, String?>()
                appendCommonParams(map, e)
                trackApmError("SSVPreviewOnPreviewLoadError", map)
            }

            override fun onTileLoadError(e: Exception?) {
                super.onTileLoadError(e)
                Logger2.log(30, "onTileLoadError: $mUrl $e")
                val map = mutableMapOf<String, String?>()
                appendCommonParams(map, e)
                trackApmError("SSVPreviewOnTileLoadError", map)
            }
        })
    }

    // endregion

    // region 初始化数据
    private fun initData() {
        Logger2.log(20, "initData: $mMedia")
        if (mUrl?.startsWith("file") == true) {
            loadLocalFile()
        } else {
            loadOther()
        }
    }

    private fun loadLocalFile() {
        // No download is needed, so the loading layout is hidden before the image is set.
        setViewVisible(false)
        // Returns without touching the view when mUrl is null.
        mUrl?.also { url ->
            mBinding.imgContent.setImage(ImageSource.uri(url))
        } ?: return
    }

    private fun loadOther() {
        // Shows the loading layout and blanks the view until Glide delivers the file.
        setViewVisible(true)
        mBinding.imgContent.setImage(mImageSourceTransparent)
        // asFile() makes Glide deliver a local File instead of a decoded bitmap, so the scale view
        // can decode regions from it itself.
        val glideRequest = Glide.with(this)
            .asFile()
            .load(mUrl)
            .addListener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger2.log(30, "Preview RequestListener onLoadFailed: $model $e $isFirstResource")
                    // Hides the loading layout on failure. The view keeps the transparent image.
                    setViewVisible(false)
                    val map = mutableMapOf<String, String?>()
                    map["glideModel"] = model.toString()
                    map["glideIsFirstResource"] = isFirstResource.toString()
                    appendCommonParams(map, e)
                    trackApmError("GlideOnLoadFailed", map)
                    // Returning false lets Glide go on to notify the target. This listener only
                    // logs and tracks.
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger2.log(
                        20,
                        "Preview RequestListener onResourceReady: $model $isFirstResource $dataSource ${resource.absolutePath}"
                    )
                    // Returns false so the CustomTarget below still receives the file.
                    return false
                }
            })
        glideRequest.into(
            object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    Logger2.log(
                        20,
                        "Preview CustomTarget onResourceReady: ${resource.absolutePath}"
                    )
                    // Only here does the downloaded file reach the view; the loading layout is
                    // hidden first.
                    setViewVisible(false)
                    mBinding.imgContent.setImage(ImageSource.uri(resource.absolutePath))
                }

                // Nothing to release: the view got the file's path, not a Glide-held resource.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    // endregion

    // region 点击事件
    private fun onClick() {
        Logger2.log(20, "onClick: $mUrl")
        activity?.finish()
    }

    private fun onLongClick() {
        Logger2.log(20, "onLongClick: $mUrl ${Build.VERSION.SDK_INT}")
        // Returns early without an activity, because the permission request needs one.
        val activity = activity ?: return
        if (!isFragmentAlive()) return
        // API 30 and above go straight to the menu. For example, SDK_INT 29 (Q) takes the
        // permission path below, while 30 does not.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            showLongClickDialog()
            return
        }
        // 请求 Android Q 及以下版本存储权限
        PermissionManager.instance.requestPermission(
            activity,
            RequestParams.create()
                .setUsageScene(PermissionRegistry.UsageScenes.album)
                .addPermission(
                    PermissionInfo2(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        PermissionDescriptions.buildPermissionDescription(
                            PermissionRegistry.PermissionDetails.storage.name,
                            "保存图片或视频"
                        )
                    )
                ),
            object : ResultCallback<Boolean> {
                override fun onResult(result: Boolean) {
                    Logger2.log(20, "requestPermission result: $mUrl $result")
                    // A denied permission just ends the flow without a dialog.
                    if (result) {
                        showLongClickDialog()
                    }
                }
            })
    }

    // endregion

    // region 其他
    private fun trackApmError(event: String, params: MutableMap<String, String?>) {
        // Every error event in this fragment is reported under the "ImagePreview" category with
        // the given event name.
        ApmLog.logError("ImagePreview", event, params)
    }

    private fun appendCommonParams(params: MutableMap<String, String?>, e: Exception?) {
        // Adds the url and the exception text to the given map. Either value may be null, which
        // the map type allows.
        params["url"] = mUrl
        params["exception"] = e?.toString()
    }

    private fun setViewVisible(isShowLoading: Boolean? = null) {
        // A null argument leaves visibility unchanged.
        isShowLoading ?: return
        // INVISIBLE instead of GONE keeps the loading layout's space in the layout.
        mBinding.layoutLoading.root.visibility =
            if (isShowLoading) View.VISIBLE else View.INVISIBLE
    }

    // endregion

    // region 下载保存图片
    private fun showLongClickDialog() {
        Logger2.log(20, "showLongClickDialog: $mUrl")
        // Returns early if isFragmentAlive() is false, since the dialog is shown on
        // childFragmentManager.
        if (!isFragmentAlive()) return
        // The menu has exactly one entry, the save action.
        val dialogOptions = arrayOf(fragmentString(R.string.media_preview_save_image_action))
        DialogLauncher.create().apply {
            tag = "BottomSingleSelectMenuDialog"
            dialogData = DialogArgs<Array<String>>().apply {
                data = dialogOptions
            }
            config = DialogLayoutConfig().apply {
                cancelable = true
                gravity = 1
            }
            callback = object : DialogCallback<Any>() {
                override fun onResult(data: PopupInfo?) {
                    if (data == null) return
                    // Only code 0 is handled, as the save action. A null result or any other code
                    // does nothing.
                    when (data.code) {
                        0 -> {// 保存图片
                            // Goes through debounceByKey with a 500 ms delay instead of calling
                            // downloadImage directly, so quick repeated selections use the shared
                            // KEY_SAVE_TO_ALBUM slot.
                            DebounceThrottleUtils.debounceByKey(
                                key = KEY_SAVE_TO_ALBUM, delay = 500L,
                                action = {
                                    downloadImage()
                                }
                            )
                        }
                    }
                }
            }
        }.show(childFragmentManager)
    }

    /**
     * Starts a separate Glide file request from the preview request. The busy state set here is
     * cleared in onLoadFailed or in saveToAlbum.
     */
    internal fun downloadImage() {
        Logger2.log(20, "downloadImage: $mUrl")
        setOnBusyWithString(true, fragmentString(R.string.media_preview_save_image_downloading))
        val requestManager = Glide.with(this)
        val glideRequest = requestManager
            .asFile()
            .load(mUrl)
            .addListener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger2.log(30, "Download RequestListener onLoadFailed: $model $e $isFirstResource")
                    // On failure, clears the busy state, shows the failure toast and tracks the
                    // error. The target is not called with a file.
                    setOnBusy(false)
                    CommonUtils.showToastMessage(fragmentString(R.string.media_preview_save_image_fail))
                    val map = mutableMapOf<String, String?>()
                    map["glideModel"] = model.toString()
                    map["glideIsFirstResource"] = isFirstResource.toString()
                    appendCommonParams(map, e)
                    trackApmError("GlideDownloadOnLoadFailed", map)
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    Logger2.log(
                        20,
                        "Download RequestListener onResourceReady: $model $isFirstResource $dataSource ${resource.absolutePath}"
                    )
                    // Returns false so the CustomTarget still runs saveToAlbum.
                    return false
                }
            })
        glideRequest.into(
            object : CustomTarget<File>() {
                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    Logger2.log(20, "Download CustomTarget onResourceReady: ${resource.absolutePath}")
                    saveToAlbum(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    private fun saveToAlbum(file: File) {
        // Clears the busy state before the early returns, so it never stays on when the activity
        // is gone.
        setOnBusy(false)
        // 保存图片
        val activity = activity ?: return
        if (!isFragmentAlive()) return
        // Sums the millisecond time and this object's hashCode as numbers, not strings. For
        // example, 1000 + 25 gives "1025.jpg". A negative hashCode lowers the sum.
        val fileName = "${System.currentTimeMillis() + hashCode()}.jpg"
        val fileSavedUri: Uri? = file.taskSync2Album(activity, fileName, "")
        // The success toast is shown only when taskSync2Album returns a URI. A null URI shows the
        // failure toast.
        if (fileSavedUri != null) {
            CommonUtils.showSuccessToast((fragmentString(R.string.media_preview_save_image_success)))
        } else {
            CommonUtils.showToastMessage(fragmentString(R.string.media_preview_save_image_fail))
        }
        Logger2.log(20, "saveToAlbum: ${file.absolutePath} $fileSavedUri")
    }

    // endregion

}
