/*
 * Shows one media file in an image editor, either a free-aspect crop view or a mosaic view, chosen
 * by editMode, and writes the edited result to a file. The caller sets editMode, mediaFile and
 * onSaveImageSuccess before the view is created. onCreateView configures the views and starts
 * loadBitmap, which decodes off the main thread and hands the result to bindBitmap. Rotate and
 * submit are refused while bitmapDecoding is set. Submit saves on an IO coroutine, then pops the
 * back stack and passes the file to the callback.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentEditImageBinding
import app.image.util.MediaStoreBitmapUtils
import app.image.util.MediaStoreFileUtils
import app.image.util.StatusBarHelper2
import app.image.util.UriUtils
import app.toast.ToastStyle
import app.toast.ToastUtils
import app.log.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 图片编辑页；支持裁切，马赛克
 */
class EditImageFragment : BaseFragment() {

    /**
     * These are the two editing modes. With any other editMode both editors stay hidden and submit
     * saves nothing.
     */
    companion object {
        const val EDIT_MODE_CROP = 101
        const val EDIT_MODE_MOSAIC = 102
    }

    var onSaveImageSuccess: ((File) -> Unit)? = null
    /**
     * This is read in onCreateView, bindBitmap and saveImageAndClose, so it must be set before the
     * view is created. It is reset to -1 in onDestroyView.
     */
    var editMode: Int = -1

    /**
     * 媒体文件
     */
    var mediaFile: MediaFile? = null

    /**
     * This is non-null only between onCreateView and onDestroyView, which is why every use goes
     * through safe calls.
     */
    private var viewDataBinding: MediaStoreFragmentEditImageBinding? = null

    /**
     * 原图，显示缩放图
     */
    private var bitmap: Bitmap? = null

    /**
     * 本地文件路径
     */
    private var imageFilePath: String? = null

    /**
     * 是否正在解码图片
     */
    internal var bitmapDecoding: Boolean = false


    /**
     * The previously held bitmap is passed to recycleBitmap before the new one is stored, so only
     * the latest decoded or rotated bitmap is kept. In a mode other than crop or mosaic it is only
     * stored, not shown.
     */
    internal fun bindBitmap(bitmap: Bitmap?) {
        MediaStoreBitmapUtils.recycleBitmap(this.bitmap)
        this.bitmap = bitmap
        when(editMode) {
            EDIT_MODE_CROP -> {
                viewDataBinding?.cropContent?.setImageBitmap(bitmap)
            }
            EDIT_MODE_MOSAIC -> {
                viewDataBinding?.mosaicContent?.setSrcBitmap(bitmap)
            }
        }
    }

    /**
     * 加载图片原图
     */
    private fun loadBitmap() {
        // Without a media file nothing is decoded and the page stays empty.
        if (mediaFile == null) {
            return
        }
        if (bitmapDecoding) {
            return
        }
        // 防止重复加载
        bitmapDecoding = true
        setOnBusy(true, false)
        // The resolved path is kept in imageFilePath so saveImage can derive the output file from
        // it. The decode size is capped by getMaxBitmapSize.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            imageFilePath = UriUtils.getFilePathFromUri(requireContext().contentResolver,
                InternalCacheMgr.getDisplayUri(mediaFile!!))
            val bitmap = MediaStoreBitmapUtils.decodeScaledBitmap(imageFilePath, MediaStoreBitmapUtils.getMaxBitmapSize(requireContext()), Bitmap.Config.ARGB_8888)
            // The views and bitmapDecoding are touched only on Main. A null decode result is still
            // bound, and the flag still clears.
            withContext(Dispatchers.Main) {
                bindBitmap(bitmap)
                bitmapDecoding = false
                setOnBusy(false)
            }
        }
    }

    private fun rotateImage() {
        // While decoding, bitmap may still be null or about to be replaced, so the user is asked
        // to retry.
        if (bitmapDecoding) {
            ToastUtils.makeAppText("图片加载中，请稍后再试", ToastStyle.redStyle).show()
            return
        }
        setOnBusy(true, false)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // bindBitmap releases the bitmap read here, so each tap turns the shown image a
            // further -90 degrees; four taps add up to -360.
            val scaledBitmap = bitmap
            // 逆时针旋转
            val rotatedBitmap = MediaStoreBitmapUtils.rotateBitmap(scaledBitmap, -90)
            withContext(Dispatchers.Main) {
                bindBitmap(rotatedBitmap)
                setOnBusy(false)
            }
        }
    }

    /**
     * The file comes from getImageEditFile based on imageFilePath and is written as JPEG at
     * quality 100. The method returns that file, or null on any failure.
     */
    private fun saveImage(bitmap: Bitmap?): File? {
        if (bitmap == null) {
            return null
        }
        try {
            val saveFile = MediaStoreFileUtils.getImageEditFile(requireContext(), imageFilePath) ?: run {
                Logger2.log(30, "[$TAG] -> saveImage createEditImageFile failed")
                return null
            }
            val result = MediaStoreBitmapUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, saveFile)
            if (result) {
                return saveFile
            }
            Logger2.log(30, "[$TAG] -> saveImage saveBitmap failed")
        } finally {
            // Once the try is entered, the bitmap is handed to recycleBitmap on every path,
            // success included. Callers must therefore pass a bitmap they no longer need.
            MediaStoreBitmapUtils.recycleBitmap(bitmap)
        }
        return null
    }

    private fun saveImageAndClose() {
        if (bitmapDecoding) {
            ToastUtils.makeAppText("图片加载中，请稍后再试", ToastStyle.redStyle).show()
            return
        }
        setOnBusy(true, false)
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Any throwable from reading the edited bitmap or saving becomes null, so the busy
            // state below is still cleared.
            val file = try {
                when(editMode) {
                    EDIT_MODE_CROP -> {
                        saveImage(viewDataBinding?.cropContent?.croppedImage)
                    }
                    EDIT_MODE_MOSAIC -> {
                        saveImage(viewDataBinding?.mosaicContent?.mosaicBitmap)
                    }
                    else -> null
                }
            } catch (e: Throwable) {
                Logger2.logError(30, "[$TAG] -> saveImage err", e)
                null
            }
            withContext(Dispatchers.Main) {
                setOnBusy(false)
                // The page closes only on success while still resumed and attached; otherwise it
                // stays open. It pops itself before invoking the callback.
                if (file != null && isResumed && activity != null && isAdded) {
                    parentFragmentManager.popBackStack()
                    onSaveImageSuccess?.invoke(file)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mViewDataBinding = MediaStoreFragmentEditImageBinding
            .inflate(inflater, container, false)
            .also {
                this.viewDataBinding = it
            }
        mViewDataBinding.run {
            lifecycleOwner = viewLifecycleOwner
            root.setPadding(0, StatusBarHelper2.getStatusBarHeight(requireActivity()), 0, 0)
            // 消费点击事件
            root.setOnClickListener {

            }
            optionBarClose.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
            optionBarSubmit.setOnClickListener {
                saveImageAndClose()
            }
            rotateButton.setOnClickListener {
                rotateImage()
            }
            when(editMode) {
                EDIT_MODE_CROP -> {
                    rotateButton.isVisible = true
                    cropContent.isVisible = true
                    mosaicContent.isVisible = false
                    optionBarTitle.text = "调整"
                    cropContent.setFixedAspectRatio(false)
                }
                EDIT_MODE_MOSAIC -> {
                    rotateButton.isVisible = false
                    cropContent.isVisible = false
                    mosaicContent.isVisible = true
                    optionBarTitle.text = "马赛克"
                }
                else -> {
                    rotateButton.isVisible = false
                    cropContent.isVisible = false
                    mosaicContent.isVisible = false
                    optionBarTitle.text = ""
                }
            }
            resizeLayoutHeight()

            // This is called last, after viewDataBinding is set, so the decoded bitmap has a view
            // to go to.
            loadBitmap()
        }
        return mViewDataBinding.root
    }

    private fun resizeLayoutHeight() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because editMode and mediaFile are cleared, a reused instance needs both set again.
        // bitmapDecoding is reset because a decode coroutine cancelled with the view never clears
        // it.
        MediaStoreBitmapUtils.recycleBitmap(bitmap)
        bitmap = null
        imageFilePath = null
        editMode = -1
        viewDataBinding = null
        onSaveImageSuccess = null
        mediaFile = null
        bitmapDecoding = false
    }
}
