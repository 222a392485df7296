/*
 * Shows a list of picked images in a swipeable pager, with a thumbnail strip below, and lets the
 * user delete, beautify, crop, mosaic or hand the current image to another edit page before
 * returning the list. Images arrive in the launch intent and are loaded into selectedImages, the
 * one list that both the pager and the thumbnail strip read. currentImageIndex tracks the visible
 * page: page changes set it, and every edit action reads it. Each edit records its output in
 * InternalCacheMgr against the original MediaFile and then calls notifyCurrentItemChanged to
 * redraw. finish packs the list and a submit flag into the result.
 */
package com.ralsavex.module.media.store.picker.business

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.ralsavex.module.image.editor.api.page.EditImageContract
import com.ralsavex.module.image.editor.api.page.EditImageInput
import com.ralsavex.module.media.store.base.EditOptions
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.dialog.MediaStoreSimpleDialog
import app.image.util.MediaStoreBitmapUtils
import app.image.util.MediaStoreFileUtils
import app.image.util.StatusBarHelper2
import app.image.util.UriUtils
import com.ralsavex.module.media.store.base.widget.recyclerview.MediaStoreRectItemDecoration
import com.ralsavex.module.media.store.picker.R
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.EditImageSelectedAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.PreviewImageAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.fragment.EditImageFragment
import com.ralsavex.module.media.store.picker.common.BasePortraitActivity
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityEditImageBinding
import media.editor.ui.EditActionListener
import media.picker.image.IntentMediaHelper
import app.router2.RouteDispatcher
import app.toast.ToastStyle
import app.toast.ToastUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets its click handlers from EditActionListener, because initView binds this activity as the
 * layout's clickListener.
 */
class EditImageActivity : BasePortraitActivity(), EditActionListener {

    /**
     * Intent extra keys shared by jump, initView and initData; the options extra uses the literal
     * "previewModel" in both jump and initData.
     */
    companion object {
        private const val PARAM_KEY_TARGET_POSITION = "targetPosition"
        private const val PARAM_KEY_TEMPLATE_PREVIEW = "templatePreview"
        private const val PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL = "supportBoxSelectionJumpUrl"
        private const val PARAM_KEY_IS_SUPPORT_BOX_SELECTION = "isSupportBoxSelection"

        private const val PARAM_KEY_IS_SUPPORT_EDIT_BRUSH = "isSupportEditBrush"

        /**
         * [jump] under the parameter names the album, capture and media list screens use
         */
        @JvmStatic
        fun jump2(
            activity: Activity,
            imageList: List<MediaFile>?,
            targetIndex: Int = 0,
            only: Boolean = false,
            isCompress: Boolean = false,
            multiSelect: Boolean = false,
            title: String? = null,
            editEntryList: EditOptions? = null
        ) = jump(activity, imageList, targetIndex, only, isCompress, multiSelect, title, editEntryList)

        /**
         * jump2 forwards its arguments by position, so its only, isCompress, multiSelect and title
         * reach this method as isTemplatePreview, isSupportEditBrush, isSupportBoxSelection and
         * supportBoxSelectionJumpUrl.
         */
        @JvmStatic
        fun jump(
            activity: Activity,
            images: List<MediaFile>?,
            currentPosition: Int = 0,
            isTemplatePreview: Boolean = false,
            isSupportEditBrush: Boolean = false,
            isSupportBoxSelection: Boolean = false,
            supportBoxSelectionJumpUrl: String? = null,
            options: EditOptions? = null
        ) {
            // A null or empty list launches nothing, so the screen opens only with at least one
            // image, which onPreviewImageChanged relies on when it indexes the list.
            if (images.isNullOrEmpty()) return
            val intent = Intent(activity, EditImageActivity::class.java)
            intent.putExtra(PARAM_KEY_TARGET_POSITION, currentPosition)
            intent.putExtra(PARAM_KEY_TEMPLATE_PREVIEW, isTemplatePreview)
            intent.putExtra(PARAM_KEY_IS_SUPPORT_EDIT_BRUSH, isSupportEditBrush)
            intent.putExtra(PARAM_KEY_IS_SUPPORT_BOX_SELECTION, isSupportBoxSelection)
            intent.putExtra(PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL, supportBoxSelectionJumpUrl)
            IntentMediaHelper.putSelectedImages(intent, images)
            if (options != null) {
                intent.putExtra("previewModel", options)
            }
            // The caller gets this screen's result under request code 258 in its own
            // onActivityResult.
            activity.startActivityForResult(intent, 258)
        }
    }

    /**
     * Assigned in initView, which onCreate runs before any other method reads it.
     */
    lateinit var viewDataBinding: MediaStoreActivityEditImageBinding
    /**
     * Position of the visible page; page changes, deletion and initData update it, and every edit
     * result is stored against the image at this index.
     */
    private var currentImageIndex = 0
    /**
     * Set only from the EditOptions preset; finish also reads it to return the list from a
     * template preview.
     */
    private var supportDelete: Boolean = false
    /**
     * Value 1 adds the image's template name to the title count; every other value shows the bare
     * count.
     */
    private var titleType: Int = 0
    /**
     * Only onClickSubmit sets this, so closing by any other path returns the list with the submit
     * flag false.
     */
    private var isSubmit = false
    /**
     * True hides the thumbnail strip, bottom menu, submit button and delete button, and skips
     * every thumbnail-adapter update.
     */
    private var templatePreview = false
    private var supportBoxSelection = false
    private var supportBoxSelectionJumpUrl: String? = null

    /**
     * Converts 6dp to pixels, rounded to nearest; at density 2.75, 16.5 + 0.5 = 17.0 gives 17px.
     */
    private val itemDividerWidth by lazy {
        (resources.displayMetrics.density * 6 + 0.5f).toInt()
    }
    private val previewAdapter by lazy {
        PreviewImageAdapter(this)
    }
    /**
     * A thumbnail tap only moves the pager; the pager's page callback then updates the index,
     * title and highlight.
     */
    private val selectedAdapter by lazy {
        EditImageSelectedAdapter { position, _ ->
            viewDataBinding.previewContainer.currentItem = position
        }
    }
    /**
     * The same list instance is handed to the preview adapter, so removals show in the pager once
     * it is notified.
     */
    private val selectedImages: ObservableArrayList<MediaFile> by lazy {
        ObservableArrayList<MediaFile>()
    }

    /**
     * initView has to run first: it creates the binding and reads templatePreview, and initData
     * needs both.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper2.applyWindow(window)
        initView()
        initData()
    }

    /**
     * Code 123 is the built-in editor started through EditImageContract, and 124 is the routed
     * box-selection page; both store the new file against the image that is current when the
     * result arrives.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (123 == requestCode) {
            val editImageOutput = EditImageContract().parseResult(resultCode, data)
            if (editImageOutput != null) {
                val newFilePath = editImageOutput.newFilePath
                val originFile = selectedImages[currentImageIndex]
                InternalCacheMgr.setEditFile(originFile, File(newFilePath))
                notifyCurrentItemChanged()
            }
        } else if (124 == requestCode && resultCode == Activity.RESULT_OK) {
            // A missing or blank path leaves the image unchanged.
            val newFilePath = data?.getStringExtra("customEditImagePath")
            if (newFilePath.isNullOrBlank()) return
            val originFile = selectedImages[currentImageIndex]
            InternalCacheMgr.setEditFile(originFile, File(newFilePath))
            notifyCurrentItemChanged()
        }
    }

    /**
     * Builds the layout and configures the pager and thumbnail strip. It also reads the
     * template-preview and brush flags that later methods use.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        val binding = DataBindingUtil.setContentView<MediaStoreActivityEditImageBinding>(
            this,
            R.layout.media_store_activity_edit_image
        )
        viewDataBinding = binding
        binding.lifecycleOwner = this
        binding.clickListener = this
        // Top padding equal to the status bar height moves the content down by that much.
        binding.root.setPadding(0, StatusBarHelper2.getStatusBarHeight(this), 0, 0)

        templatePreview = intent.getBooleanExtra(PARAM_KEY_TEMPLATE_PREVIEW, false)
        with(binding.previewContainer) {
            adapter = previewAdapter
            // Fires on swipes and on setCurrentItem calls, which is how thumbnail taps and
            // deletion of the last page reach onPreviewImageChanged.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPreviewImageChanged(position)
                }
            })
        }

        with(binding.selectedContainer) {
            if (templatePreview) {
                visibility = View.GONE
                return@with
            }
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = selectedAdapter
            clipToPadding = false
            // Puts the 6dp gap on the left and right of each thumbnail; clipToPadding is false, so
            // items also draw inside the strip's padding.
            addItemDecoration(
                MediaStoreRectItemDecoration(
                    itemDividerWidth,
                    0,
                    itemDividerWidth,
                    0
                )
            )
        }

        binding.bottomMenu.visibility = if (templatePreview) View.GONE else View.VISIBLE
        binding.submitBtn.visibility = if (templatePreview) View.GONE else View.VISIBLE
        binding.titleBarDelete.visibility = if (templatePreview) View.GONE else View.VISIBLE


        supportBoxSelection = intent.getBooleanExtra(PARAM_KEY_IS_SUPPORT_BOX_SELECTION, false)
        supportBoxSelectionJumpUrl = intent.getStringExtra(PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL)
        // Box selection turns on the brush entry even when the brush extra is false; only the
        // label and icon differ.
        val isSupportEditBrush = supportBoxSelection || intent.getBooleanExtra(PARAM_KEY_IS_SUPPORT_EDIT_BRUSH, false)
        binding.brushContainer.visibility = if (isSupportEditBrush) View.VISIBLE else View.GONE
        // When the brush entry is hidden, its label and icon are left unset.
        if (!isSupportEditBrush)
            return

        resetBrushIcon()
        resetBrushTv()

    }

    private fun resetBrushTv() {
        val tvStr = if (supportBoxSelection) {
            resources.getString(R.string.media_store_edit_box_selection)
        } else {
            resources.getString(R.string.media_store_edit_brush)
        }
        viewDataBinding.brushText.text = tvStr
    }

    private fun resetBrushIcon() {
        val imgId = if (supportBoxSelection) {
            R.drawable.media_store_icon_box_selection_white
        } else {
            R.drawable.media_store_ic_edit_brush_enabled_white
        }
        viewDataBinding.brushIcon.setImageResource(imgId)
    }

    /**
     * Loads the images and the optional preset into selectedImages, then shows the starting page.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // Negative start positions become 0.
        currentImageIndex = intent.getIntExtra(PARAM_KEY_TARGET_POSITION, 0).coerceAtLeast(0)
        if (!templatePreview) {
            // The thumbnail adapter is attached before addAll, so it hears about the initial
            // images through its list-changed callback.
            selectedImages.addOnListChangedCallback(selectedAdapter.dataChangedCallback)
        }
        val images = IntentMediaHelper.getSelectedImages(intent)
        if (images != null) {
            selectedImages.addAll(images)
        }
        // 加载预设
        val previewModel = intent?.extras?.getParcelable<EditOptions>("previewModel")
        if (previewModel != null) {
            viewDataBinding.titleBarDelete.visibility = if (previewModel.supportDelete) View.VISIBLE else View.GONE
            supportDelete = previewModel.supportDelete
            titleType = previewModel.titleType
        }

        previewAdapter.data = selectedImages
        previewAdapter.notifyDataSetChanged()
        // Jumps without animation; the explicit call below sets the title, highlight and beautify
        // state even if the pager reports no page change, as when the start index is already 0.
        viewDataBinding.previewContainer.setCurrentItem(currentImageIndex, false)
        onPreviewImageChanged(currentImageIndex)
    }

    @SuppressLint("SetTextI18n")
    private fun onPreviewImageChanged(position: Int) {
        val oldPosition = currentImageIndex
        currentImageIndex = position
        val newImage = selectedImages[position]
        if (!templatePreview) {
            selectedAdapter.currentImage = newImage
            selectedAdapter.notifyItemChanged(oldPosition)
            selectedAdapter.notifyItemChanged(position)
        }
        if (selectedImages.isEmpty()) {
            viewDataBinding.titleBarCount.text = ""
        } else {
            viewDataBinding.titleBarCount.text = if (titleType == 1) {
                "${newImage.templateName}(${currentImageIndex + 1}/${selectedImages.size})"
            } else {
                "${currentImageIndex + 1}/${selectedImages.size}"
            }
        }
        bindBeautifiedUI()
    }

    /**
     * The beautify icon and text show as selected when InternalCacheMgr.containsFile reports an
     * entry for the current image.
     */
    private fun bindBeautifiedUI() {
        val isBeautified = InternalCacheMgr.containsFile(selectedImages[currentImageIndex])
        viewDataBinding.beautifyIcon.isSelected = isBeautified
        viewDataBinding.beautifyText.isSelected = isBeautified
    }

    override fun onClickClose(view: View) {
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClickDelete(view: View) {
        MediaStoreSimpleDialog("提示", "是否要删除这张图片？") {
            selectedImages.removeAt(currentImageIndex)
            // Deleting the last image closes the screen, and finish returns the now-empty list.
            if (selectedImages.isEmpty()) {
                finish()
            } else {
                previewAdapter.notifyDataSetChanged()
                // Example: with three images, deleting index 2 moves the index to 1, and
                // setCurrentItem triggers the page callback. Otherwise the index stays the same,
                // the pager may report no change, so onPreviewImageChanged is called directly.
                if (currentImageIndex >= selectedImages.size) {
                    currentImageIndex = selectedImages.size - 1
                    viewDataBinding.previewContainer.setCurrentItem(currentImageIndex, false)
                } else {
                    onPreviewImageChanged(currentImageIndex)
                }
            }
        }.show(supportFragmentManager, "ConfirmDialog")
    }

    /**
     * Setting the flag before finish makes the result carry a true submit flag.
     */
    override fun onClickSubmit(view: View) {
        isSubmit = true
        finish()
    }

    /**
     * Toggles beautification: an image that already has an entry is reset, otherwise a beautified
     * copy is made off the main thread.
     */
    override fun onClickBeauty(view: View) {
        val selectFile = selectedImages[currentImageIndex] ?: return
        if (InternalCacheMgr.containsFile(selectFile)) {
            // 美化过了，再次点击重置
            InternalCacheMgr.removeBeautified(selectFile)
            notifyCurrentItemChanged()
        } else {
            // 没有美化过，进行美化处理
            setOnBusy(true, false)
            lifecycleScope.launch(Dispatchers.IO) {
                var sourceBitmap: Bitmap? = null
                var beautifyBitmap: Bitmap? = null
                // Uses the display URI, so beautifying starts from the image as currently shown.
                val displayPath =
                    UriUtils.getFilePathFromUri(contentResolver, InternalCacheMgr.getDisplayUri(selectFile))
                try {
                    sourceBitmap = MediaStoreBitmapUtils.decodeScaledBitmap(
                        displayPath,
                        MediaStoreBitmapUtils.getMaxBitmapSize(applicationContext),
                        Bitmap.Config.ARGB_8888
                    )
                    if (sourceBitmap == null) {
                        // Codes 101 to 105 name the failing stage: decode, beautify, target file,
                        // save, and any thrown error.
                        beautifyFailed("美化失败，code: 101", ToastStyle.ALERT)
                        return@launch
                    }
                    beautifyBitmap = MediaStoreBitmapUtils.beautifyBitmap(sourceBitmap)
                    if (beautifyBitmap == null) {
                        beautifyFailed("美化失败，code: 102", ToastStyle.ALERT)
                        return@launch
                    }
                    val targetFile = MediaStoreFileUtils.getImageEditFile(applicationContext, displayPath)
                    if (targetFile == null) {
                        beautifyFailed("美化失败，code: 103", ToastStyle.ALERT)
                        return@launch
                    }

                    if (MediaStoreBitmapUtils.saveBitmap(
                            beautifyBitmap,
                            Bitmap.CompressFormat.JPEG,
                            100,
                            targetFile
                        )
                    ) {
                        // 回到主线程记录美化结果并刷新界面
                        withContext(Dispatchers.Main) {
                            setOnBusy(false)
                            InternalCacheMgr.putBeautifiedFile(selectFile, targetFile)
                            notifyCurrentItemChanged()
                        }
                    } else {
                        beautifyFailed("美化失败，code: 104", ToastStyle.ALERT)
                    }
                } catch (e: Throwable) {
                    beautifyFailed("美化失败，code: 105", ToastStyle.ALERT)
                } finally {
                    // Runs after success, after each early return@launch and after an error, so
                    // both bitmaps are recycled once the copy is saved or abandoned.
                    MediaStoreBitmapUtils.recycleBitmap(sourceBitmap)
                    MediaStoreBitmapUtils.recycleBitmap(beautifyBitmap)
                }
            }
        }
    }

    /**
     * Callable from either thread: on the main thread it updates the UI directly, otherwise it
     * posts the work to the main dispatcher through lifecycleScope.
     */
    private fun beautifyFailed(message: String, style: ToastStyle) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            setOnBusy(false)
            ToastUtils.makeAppText(message, style).show()
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                setOnBusy(false)
                ToastUtils.makeAppText(message, style).show()
            }
        }
    }

    /**
     * Mode 101 goes to EditImageFragment through jumpToEditImage; mosaic below uses 102.
     */
    override fun onClickCrop(view: View) {
        jumpToEditImage(101)
    }

    override fun onClickMosaic(view: View) {
        jumpToEditImage(102)
    }

    /**
     * Opens EditImageFragment over the whole content view. The fragment is added to the back
     * stack, so back removes it and returns to this screen.
     */
    private fun jumpToEditImage(editMode: Int) {
        // Reads currentImageIndex when the save callback fires, not when the fragment opens.
        val onSaveImageSuccess: (File) -> Unit = { newFile ->
            InternalCacheMgr.setEditFile(
                selectedImages[currentImageIndex],
                newFile
            )
            notifyCurrentItemChanged()
        }

        val imageEditFragment = with(EditImageFragment()) {
            this.editMode = editMode
            this.mediaFile = selectedImages[currentImageIndex]
            this.onSaveImageSuccess = onSaveImageSuccess
            this
        }
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, imageEditFragment, "ImageEditFragment")
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Redraws the current page and thumbnail, then the beautify state, after any edit or reset of
     * the current image.
     */
    internal fun notifyCurrentItemChanged() {
        previewAdapter.notifyItemChanged(currentImageIndex)
        if (!templatePreview) {
            selectedAdapter.notifyItemChanged(currentImageIndex)
        }
        bindBeautifiedUI()
    }

    override fun onClickBrush(view: View) {
        val selectedFile = selectedImages[currentImageIndex]
        selectedFile ?: return
        openEditPage(selectedFile)
    }

    /**
     * Box-selection mode routes to the given URL with the displayed file's path under request code
     * 124, and does nothing if the URL is blank. Otherwise the built-in editor opens on the
     * image's own URI under 123. A path that cannot be resolved opens nothing.
     */
    private fun openEditPage(mediaFile: MediaFile) {
        if (supportBoxSelection) {
            if (supportBoxSelectionJumpUrl.isNullOrBlank()) return
            val editImageFile = InternalCacheMgr
                .getDisplayUri(selectedImages[currentImageIndex])
            val filePath = UriUtils.getFilePathFromUri(contentResolver, editImageFile)
            if (null != filePath) {
                val bus = RouteDispatcher.buildBusFromString(supportBoxSelectionJumpUrl)
                    .putString("editImagePath", filePath)
                bus.requestCode = 124
                bus.jumpFromContext(this)
            }
        } else {
            val filePath = UriUtils.getFilePathFromUri(contentResolver, mediaFile.uri)
            if (null != filePath) {
                startActivityForResult(
                    EditImageContract().createIntent(this, EditImageInput(filePath, 5)),
                    123
                )
            }
        }
    }

    /**
     * Sets the result whenever this is not a template preview, or when delete is allowed; a
     * template preview without delete finishes without setting a result.
     */
    override fun finish() {
        // 是否要发出返回已选择图片的回调
        val returnSelected = !templatePreview || supportDelete
        if (returnSelected) {
            setResult(Activity.RESULT_OK, Intent().apply {
                IntentMediaHelper.putSubmitFlag(this, isSubmit)
                IntentMediaHelper.putSelectedImages(this, selectedImages)
            })
        }
        super.finish()
    }
}
