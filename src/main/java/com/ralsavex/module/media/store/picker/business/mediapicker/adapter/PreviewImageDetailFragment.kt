/*
 * Shows one picked image in a zoomable subsampling view, and loads it only once the fragment
 * resumes. bindImageData resolves the display Uri through InternalCacheMgr and ties the view to a
 * load task keyed by that Uri string. For http(s) Uris it starts a download; for any other Uri it
 * runs processImageIfNeeded on the IO dispatcher, which writes a mirrored JPEG copy for flip-type
 * EXIF orientations. The imageFileUri field and the showCurrent flag (set in onResume, cleared in
 * onPause) are shared state: they stop a repeat bind from reloading and keep stale async results
 * from being applied. onCreateView must run before any bind, since the view and its decoders come
 * from it, and mediaFile is read in onCreate from the arguments set by newInstance.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.davemorrissey.labs.subscaleview.decoder.CompatDecoderFactory
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageDecoder
import com.davemorrissey.labs.subscaleview.decoder.SkiaImageRegionDecoder
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentPreviewImageBinding
import com.ralsavex.module.subsamplingscaleimageview.ZZSubsamplingScaleImageView
import com.ralsavex.module.subsamplingscaleimageview.download.ImageDownloadManager
import app.media.model.StoreDrawableIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * 预览页面图片详情的Fragment
 * <p>
 * 懒加载图片资源:
 * <li/>切换到当前Fragment, 才会加载当前图片的资源
 */
class PreviewImageDetailFragment : Fragment() {

    /**
     * 处理后的图片文件Uri缓存
     */
    private var imageFileUri: Uri? = null

    /**
     * Set in onCreateView and never cleared here; every use goes through a safe call, so methods
     * return or do nothing while it is null.
     */
    internal var viewBinding: MediaStoreFragmentPreviewImageBinding? = null

    /**
     * 媒体文件
     */
    var mediaFile: MediaFile? = null

    /**
     * fragment是否处于能够显示的状态
     */
    internal var showCurrent = false

    /**
     * Called from onResume and from the retry click. The load task is replaced only when its id
     * differs from the current Uri string, and the whole load is skipped when imageFileUri already
     * equals the Uri, so resuming the same page does not reload it.
     */
    private fun bindImageData() {
        val imageView = viewBinding?.imageView ?: return
        val mediaFile = mediaFile ?: return
        val uri = InternalCacheMgr.getDisplayUri(mediaFile)
        var imageLoadTask = imageView.imageLoadTask
        val currentImageUrl = uri.toString()
        // When the view's task belongs to another image, recycling clears what was shown so an old
        // bitmap is not mixed with the new task.
        if (!imageLoadTask.isSameId(currentImageUrl)) {
            // 回收
            imageView.recycle()
            imageLoadTask = ZZSubsamplingScaleImageView.LoadTask(currentImageUrl)
            imageView.imageLoadTask = imageLoadTask
        }
        // imageFileUri is reset to null on stale async results and on retry, which lets a later
        // call get past this check.
        if (imageFileUri == uri) {
            return
        }
        imageFileUri = uri
        // Any scheme starting with "http" is downloaded; every other Uri, including a null scheme,
        // goes through local processing.
        if (uri.scheme?.startsWith("http") ?: false) {
            viewBinding?.progressWheel?.isVisible = true
            loadRemoteImage(currentImageUrl, imageLoadTask, imageView)
        } else {
            viewBinding?.progressWheel?.isVisible = false
            // processImageIfNeeded treats uri.path as a file path, so only Uris whose path is an
            // existing file can be mirrored; for the rest it returns null and the original uri is
            // shown.
            processImageIfNeededAsync(uri, viewBinding?.root?.context) { processedUri ->
                android.os.Handler(android.os.Looper.getMainLooper()).post {
                    // The callback runs after IO work, so by then the fragment may be detached,
                    // have lost its view, be bound to another image or be paused. In those cases
                    // nothing is set, and imageFileUri is reset only if it still names this uri,
                    // so the next onResume loads it again instead of hitting the early return.
                    if (!isAdded || view == null || imageFileUri != uri || !showCurrent) {
                        // 防止 图片缓存过程中切换到了在卡片中没有展示的场景
                        if (imageFileUri == uri) {
                            imageFileUri = null
                        }
                        return@post
                    }
                    viewBinding?.progressWheel?.isVisible = false
                    // Null means no mirror was needed or it failed, so the original uri is shown.
                    val imageSource = processedUri ?: uri
                    imageView.setImage(ImageSource.uri(imageSource))
                    imageLoadTask.setImageFilePath(currentImageUrl)
                }
            }
        }
    }

    /**
     * Throttled by the companion's lastCleanTime, which every instance shares: with a 10 minute
     * interval, a call 5 minutes after the last sweep returns at once. lastCleanTime is updated
     * before the sweep, so a sweep that throws still waits a full interval before the next one.
     */
    private fun cleanOldTempFiles(context: Context?) {
        try {
            val now = System.currentTimeMillis()
            if (now - lastCleanTime < CLEAN_INTERVAL) return
            lastCleanTime = now
            
            context?.cacheDir?.listFiles()?.forEach { file ->
                if (file.name.startsWith("preview_") && now - file.lastModified() > TEMP_FILE_MAX_AGE_MS) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The cache path for the URL is handed to the task before the download starts. The event
     * listener only hides the spinner, and on a preview error it also shows the failure drawable.
     */
    private fun loadRemoteImage(
        currentImageUrl: String,
        imageLoadTask: ZZSubsamplingScaleImageView.LoadTask,
        imageView: ZZSubsamplingScaleImageView
    ) {
        // 从下载管理器中获取下载文件路径
        val file = ImageDownloadManager.INSTANCE.cacheManager.getCacheFile(currentImageUrl)
        var imageFilePath = file.absolutePath
        // 先设置路径
        imageLoadTask.setImageFilePath(imageFilePath)
        // 设置下载回调
        val imageLoadListener = RemoteImageDownloadListener(imageView, currentImageUrl, this, file)
        imageLoadTask.imageDownloadListener = imageLoadListener
        // 触发下载
        ImageDownloadManager.INSTANCE.download(currentImageUrl, imageLoadListener)
        // 图片展示错误/加载错误
        imageView.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onReady() {
                viewBinding?.progressWheel?.isVisible = false
            }

            override fun onImageLoaded() {
            }

            override fun onPreviewLoadError(e: Exception) {
                imageView.setImage(ImageSource.resource(StoreDrawableIds.media_store_image_failure))
                viewBinding?.progressWheel?.isVisible = false
            }

            override fun onImageLoadError(e: Exception) {
                viewBinding?.progressWheel?.isVisible = false
            }

            override fun onTileLoadError(e: Exception) {
            }

            override fun onPreviewReleased() {
            }
        })
        // Retry acts only when the task status equals 3. It then cancels the download and rebinds
        // only if the view still holds this URL's task.
        imageView.setOnClickListener { view ->
            // 点击重试: 取消当前下载并重新绑定
            if (imageView.imageLoadTask.imageStatus == 3) {
                ImageDownloadManager.INSTANCE.cancel(currentImageUrl)
                // 校验当前数据是否有效
                if (imageView.imageLoadTask.isSameId(currentImageUrl)) {
                    imageView.recycle()
                    imageView.invalidate()
                    // imageFileUri is cleared here so the early return in bindImageData does not
                    // skip the reload.
                    imageFileUri = null
                    bindImageData()
                }
            }
        }
    }

    /**
     * 处理带翻转的EXIF方向的图片, 生成水平翻转后的缓存图片
     * @param uri 图片的Uri
     * @return 处理后的图片Uri, 如果不需要处理或处理失败则返回null
     */
    internal fun processImageIfNeeded(uri: Uri, context: Context?): Uri? {
        // Returns null for missing files, unreadable EXIF, non-flip orientations, a null context
        // or any failure, and callers then show the original uri. It decodes the full bitmap, so
        // it is meant to run off the main thread through processImageIfNeededAsync.
        val path = uri.path ?: return null
        val file = File(path)
        if (!file.exists()) {
            return null
        }

        val exif = try {
            ExifInterface(path)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        // A missing tag yields ORIENTATION_UNDEFINED, which is not in the list, so such images
        // return null.
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        // 只处理需要翻转的图片(垂直、水平翻转和旋转)
        if (orientation !in listOf(
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL,
                ExifInterface.ORIENTATION_FLIP_VERTICAL,
                ExifInterface.ORIENTATION_TRANSPOSE,
                ExifInterface.ORIENTATION_TRANSVERSE
            )
        ) {
            return null
        }

        if (context == null) return null

        // 检查缓存文件是否存在且有效
        val cacheFile = File(context.cacheDir, "preview_${file.absolutePath.hashCode()}_${file.name}")
        // The name joins the source path's hashCode with the file name. The cached copy is reused
        // only if it is not older than the source, so an edited source is rebuilt.
        if (cacheFile.exists() && cacheFile.lastModified() >= file.lastModified()) {
            return Uri.fromFile(cacheFile)
        }

        // 定期清理过期的临时文件
        cleanOldTempFiles(context)

        // Both bitmaps are declared outside try so that finally recycles them on every exit,
        // including the early return on a failed decode.
        var originalBitmap: Bitmap? = null
        var newBitmap: Bitmap? = null
        try {
            // 1. 读取原始图片
            originalBitmap = NBSBitmapFactoryInstrumentation.decodeFile(path)
            if (originalBitmap == null) return null

            // 2. 水平翻转创建新的 Bitmap
            val matrix = Matrix()
            // A scale of -1 on x mirrors left to right, and createBitmap applies it to the whole
            // image at full size.
            matrix.postScale(-1f, 1f)
            newBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)

            // 3. 保存修改后的 Bitmap 到文件
            FileOutputStream(cacheFile).use { out ->
                check(newBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out))
                // Reached only when compress returned true; a false result makes check throw, and
                // the catch then deletes the file.
                out.flush()
            }

            // 4. 写入 EXIF 数据
            val newExif = ExifInterface(cacheFile.absolutePath)
            // After the mirror, each flip value reduces to a plain rotation: flip-horizontal
            // becomes normal (1), flip-vertical becomes 180 (3), transpose becomes 270 (8),
            // transverse becomes 90 (6); the view applies it through ORIENTATION_USE_EXIF.
            newExif.setAttribute(ExifInterface.TAG_ORIENTATION, when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> "1"
                ExifInterface.ORIENTATION_TRANSVERSE -> "6"
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> "3"
                ExifInterface.ORIENTATION_TRANSPOSE -> "8"
                else -> "1"
            })
            // Writes the tag into the cache file, and the view, set to ORIENTATION_USE_EXIF,
            // applies it when drawing.
            newExif.saveAttributes()

            return Uri.fromFile(cacheFile)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure falls back to the original uri; a partly written cache file is removed
            // so it is never reused.
            cacheFile.delete()
            return null
        } finally {
            // 确保释放所有 Bitmap 资源
            originalBitmap?.recycle()
            // The result is already on disk by this point, so the returned Uri does not depend on
            // these bitmaps.
            newBitmap?.recycle()
        }
    }

    /**
     * 异步处理图片的EXIF信息
     * @param uri 图片的Uri
     * @param callback 处理完成后的回调，在主线程中执行
     */
    internal fun processImageIfNeededAsync(uri: Uri, context: Context?, callback: (Uri?) -> Unit) {
        // lifecycleScope cancels this coroutine when the fragment is destroyed, and the callback
        // is then skipped.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                processImageIfNeeded(uri, context)
            }
            // Runs back on the main dispatcher where launch started; bindImageData still posts its
            // work to the main looper.
            callback(result)
        }
    }

    companion object {

        /**
         * Cache files older than this are removed by cleanOldTempFiles.
         */
        private const val TEMP_FILE_MAX_AGE_MS = 3600 * 1000L // 1小时后清理临时文件
        private const val CLEAN_INTERVAL = 600 * 1000L // 10分钟清理一次
        private const val JPEG_QUALITY = 100 // JPEG压缩质量

        /**
         * fragment启动参数, 图片媒体文件
         */
        private const val EXTRA_MEDIA_FILE = "media_file"

        /**
         * 上次清理临时文件的时间
         */
        private var lastCleanTime = 0L

        /**
         * The media file travels in the arguments so it survives fragment recreation, and onCreate
         * reads it back.
         */
        fun newInstance(mediaFile: MediaFile?) = PreviewImageDetailFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_MEDIA_FILE, mediaFile) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mediaFile stays null and bindImageData returns early.
        mediaFile = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(EXTRA_MEDIA_FILE, MediaFile::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(EXTRA_MEDIA_FILE)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MediaStoreFragmentPreviewImageBinding.inflate(inflater, container, false)
        val imageView = binding.imageView
        // 设置正确的解码器配置
        imageView.setBitmapDecoderFactory(CompatDecoderFactory(SkiaImageDecoder::class.java, Bitmap.Config.ARGB_8888))
        imageView.setRegionDecoderFactory(CompatDecoderFactory(SkiaImageRegionDecoder::class.java, Bitmap.Config.ARGB_8888))
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Makes the view honour the orientation tag of both unprocessed files and the mirrored
        // cache copies.
        imageView.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
        this.viewBinding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // 处理可见性判断
        this.showCurrent = true
        bindImageData()
    }

    override fun onPause() {
        super.onPause()
        // A local result that arrives after this point is discarded and imageFileUri is reset, so
        // the next onResume loads the image again.
        this.showCurrent = false
    }
}
