/*
 * Shows a swipeable full-size preview of images alongside a horizontal strip of the current
 * selection, and returns the edited selection to the caller. onCreate reads the launch id and
 * template flag, then initView builds the pager, strip and buttons, and initData fills the
 * selection and starts loading the pager's images in the background. Swiping updates currentImage
 * and re-marks the strip and the title checkbox. Toggling or replacing selectedImages notifies the
 * strip adapter and the checkbox through list callbacks. Every non-template exit goes through
 * finish, which packs the selection and a submit flag into the result.
 */
package com.ralsavex.module.media.store.picker.business

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import app.media.dir.MediaDirQuery.queryMediaDirs
import app.image.util.StatusBarHelper2
import app.media.module.store.core.picker.R
import media.picker.image.IntentMediaHelper
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.widget.recyclerview.MediaStoreRectItemDecoration
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListChangedListener
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.PreviewImageAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.PreviewImageSelectedAdapter
import com.ralsavex.module.media.store.picker.common.BasePortraitActivity
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityPreviewImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Package: com.ralsavex.module.media.store.picker.business
 * Description：大图预览页，支持左右滑动
 */

class PreviewImageActivity : BasePortraitActivity() {
    /**
     * Converts 2 dp to whole pixels by adding 0.5 before truncating, e.g. density 2.75 gives 5.5 +
     * 0.5 = 6 px; it is used for the left and right gaps of each strip item.
     */
    private val itemDividerWidth by lazy { ((resources.displayMetrics.density * 2) + 0.5f).toInt() }

    internal val previewAdapter by lazy {
        PreviewImageAdapter(this)
    }
    private val selectedAdapter by lazy {
        // Built during initView, before initData sets currentImage, so it starts with a null
        // current image and gets the real one from onPreviewImageChanged. Tapping a strip item
        // jumps the pager to it, and removing one drops it from selectedImages, whose callbacks
        // then refresh the strip and checkbox.
        PreviewImageSelectedAdapter(
            currentImage, { _, it -> resetViewPagerCurrentItem(it) }, { _, it -> selectedImages.remove(it) }
        )
    }

    /**
     * 所有图片的数据源
     */
    internal val allImages: MutableList<MediaFile> by lazy {
        ArrayList()
    }
    /**
     * Observable so that every add, remove or clear here reaches both registered callbacks without
     * extra notify calls.
     */
    internal val selectedImages: ObservableArrayList<MediaFile> by lazy {
        ObservableArrayList()
    }
    private lateinit var viewDataBinding: MediaStoreActivityPreviewImageBinding

    internal var currentImage: MediaFile? = null

    private var isSupportEdit: Boolean = true

    /**
     * Becomes true only when the user confirms without editing, or when a returned result carries
     * the submit flag; finish passes it back to the caller.
     */
    private var isSubmit: Boolean = false

    private var isSupportEditBrush: Boolean = false

    private var isSupportBoxSelection: Boolean = false

    private var supportBoxSelectionJumpUrl: String? = null

    private var launchUniqueId: Long = 0L

    private var templatePreview: Boolean = false

    private var loadJob: Job? = null

    @SuppressLint("SetTextI18n")
    private fun bindTitleBarCheckBox() {
        val selectBox = viewDataBinding.titleBarCheckbox
        // The checkbox label is the image's 1-based position in the selection, e.g. the third
        // selected image shows "3"; an unselected image shows an empty, unselected box.
        val index = selectedImages.indexOf(currentImage)
        if (index >= 0) {
            selectBox.isSelected = true
            selectBox.text = (index + 1).toString()
        } else {
            selectBox.isSelected = false
            selectBox.text = ""
        }
    }

    private fun initData() {
        // Registered before the initial addAll below, so the strip and checkbox react to the
        // preselected images as well.
        selectedImages.addOnListChangedCallback(selectedAdapter.dataChangedCallback)
        selectedImages.addOnListChangedCallback(object : ObservableListChangedListener<MediaFile>() {
            override fun onChanged(sender: ObservableList<MediaFile>?) {
                bindTitleBarCheckBox()
            }
        })

        currentImage = intent?.extras?.getParcelable<MediaFile>(PARAM_KEY_CURRENT_IMAGE)
        // Bundle.getBoolean returns false for a missing key, so the true defaults here apply only
        // when the intent has no extras at all.
        isSupportEdit = intent?.extras?.getBoolean(PARAM_KEY_IS_SUPPORT_EDIT) ?: true
        isSupportEditBrush = intent?.extras?.getBoolean(PARAM_KEY_IS_SUPPORT_EDIT_BRUSH) ?: true
        isSupportBoxSelection = intent?.extras?.getBoolean(PARAM_KEY_IS_SUPPORT_BOX_SELECTION) ?: false
        supportBoxSelectionJumpUrl = intent?.extras?.getString(PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL, null)

        // Relies on onCreate having read templatePreview first; a template preview never opens the
        // editor.
        if (templatePreview) {
            isSupportEdit = false
        }

        IntentMediaHelper.getSelectedImages(intent)?.let {
            selectedImages.addAll(it)
        }
        loadAllImageFiles()
    }

    /**
     * Page selection is the single place that moves currentImage, whether the user swipes or
     * resetViewPagerCurrentItem jumps programmatically.
     */
    private fun initPreviewContainer(previewContainer: ViewPager2) {
        previewContainer.adapter = previewAdapter
        previewContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPreviewImageChanged(position)
            }
        })
    }

    private fun initSelectedContainer(selectedContainer: RecyclerView) {
        selectedContainer.visibility = if (!templatePreview) View.VISIBLE else View.GONE
        (selectedContainer.itemAnimator as? SimpleItemAnimator)?.run {
            supportsChangeAnimations = false
        }
        val layoutManager = LinearLayoutManager(selectedContainer.context, LinearLayoutManager.HORIZONTAL, false)
        selectedContainer.layoutManager = layoutManager
        selectedContainer.adapter = selectedAdapter
        // With clipToPadding off, items can scroll into the padding area instead of being cut at
        // its edge.
        selectedContainer.clipToPadding = false
        selectedContainer.addItemDecoration(
            MediaStoreRectItemDecoration(
                itemDividerWidth, 0, itemDividerWidth, 0
            )
        )
    }

    private fun initView() {
        // Must run before initData, because viewDataBinding is lateinit and the list callbacks
        // registered there read it.
        viewDataBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.media_store_activity_preview_image
            )
        viewDataBinding.apply {
            lifecycleOwner = this@PreviewImageActivity
            // Pushes the content below the status bar, whose light mode is set in onCreate.
            root.setPadding(0, StatusBarHelper2.getStatusBarHeight(this@PreviewImageActivity), 0, 0)
            titleBarClose.setOnClickListener {
                finish()
            }
            titleBarSelectContainer.setOnClickListener {
                if (selectedImages.contains(currentImage)) {
                    selectedImages.remove(currentImage)
                } else {
                    // The limit comes from the options stored under this launch id; e.g. with
                    // maxCount 9 and nine already selected, only the tip shows and nothing is
                    // added. Deselecting is never limited.
                    val max = MediaPicker.getOptionsOrDefault(launchUniqueId)
                        .imageOptions
                        .maxCount
                    if (selectedImages.size >= max) {
                        MediaPicker.showMaxSelectedTip(
                            applicationContext, launchUniqueId
                        )
                        return@setOnClickListener
                    }
                    selectedImages.add(currentImage)
                }
            }
            submitBtn.setOnClickListener {
                // Submitting with nothing selected falls back to the image on screen, so the
                // result is not empty while an image is shown.
                if (selectedImages.isEmpty() && currentImage != null) {
                    selectedImages.add(currentImage)
                }
                if (!isSupportEdit) {
                    isSubmit = true
                    finish()
                    return@setOnClickListener
                }
                // targetIndex is -1 when currentImage is not in the selection, which can happen
                // when other images were already selected.
                EditImageActivity.jump2(
                    activity = this@PreviewImageActivity,
                    imageList = selectedImages,
                    targetIndex = selectedImages.indexOf(currentImage),
                    only = false,
                    isCompress = isSupportEditBrush,
                    multiSelect = isSupportBoxSelection,
                    title = supportBoxSelectionJumpUrl,
                )

            }
            titleBarSelectContainer.visibility = if (!templatePreview) View.VISIBLE else View.GONE
            submitBtn.visibility = if (templatePreview) View.GONE else View.VISIBLE
            initPreviewContainer(previewContainer)
            initSelectedContainer(selectedContainer)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadAllImageFiles() {
        // Runs on the IO dispatcher and switches to Main only to touch allImages and the views.
        // The job is kept so onDestroy can cancel it.
        loadJob = GlobalScope.launch(Dispatchers.IO) {
            // Cached images take precedence, filtered to pictures (isSupportedType is the album's
            // video check). Without a cache the first directory returned by queryMediaDirs is
            // used. If that also yields nothing, the pager stays empty.
            val files = InternalCacheMgr.selectedFiles?.filter {
                !it.isSupportedType()
            } ?: queryMediaDirs(
                applicationContext,
                12
            ).firstOrNull()?.files ?: emptyList()

            withContext(Dispatchers.Main) {
                // Clearing first makes a repeated load replace the list instead of appending to
                // it.
                allImages.clear()
                // 预览与选择区域
                addLoadedImages(this@PreviewImageActivity, files)
            }
        }
    }

    private fun onPreviewImageChanged(position: Int) {
        // Assumes position is a valid index into allImages, which holds while the pager shows the
        // same list.
        val item = allImages[position]
        val lastImage = selectedAdapter.currentImage
        // Only images present in the selection have strip rows, so unselected images are skipped.
        fun notifyCurrentImageChanged(targetImage: MediaFile?) {
            targetImage?.run {
                val index = selectedImages.indexOf(targetImage)
                if (index >= 0) {
                    selectedAdapter.notifyItemChanged(index)
                }
            }
        }
        currentImage = item
        selectedAdapter.currentImage = item
        // Both the previous and the new current image are refreshed so that the old highlight is
        // cleared and the new one drawn.
        notifyCurrentImageChanged(lastImage)
        notifyCurrentImageChanged(item)
        bindTitleBarCheckBox()
    }

    internal fun resetViewPagerCurrentItem(selectedImage: MediaFile?) {
        if (selectedImage != null) {
            val currentIndex = allImages.indexOf(selectedImage)
            if (currentIndex >= 0) {
                // Jumping without smooth scrolling still triggers onPageSelected when the page
                // changes, which updates currentImage. Images missing from allImages are ignored.
                viewDataBinding.previewContainer.setCurrentItem(currentIndex, false)
            }
        }
    }

    override fun finish() {
        // Template previews set no result. All other exits, including the close button, return
        // RESULT_OK with the selection and whether it was submitted.
        if (!templatePreview) {
            val intent = Intent()
            IntentMediaHelper.putSubmitFlag(intent, isSubmit)
            IntentMediaHelper.putSelectedImages(intent, selectedImages)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 258 with RESULT_OK is handled. The returned list fully replaces the
        // selection, and an empty or missing list leaves it empty.
        if (requestCode == 258 && Activity.RESULT_OK == resultCode) {
            val selectedImages = IntentMediaHelper.getSelectedImages(data)
            this.selectedImages.clear()
            if (!selectedImages.isNullOrEmpty()) {
                this.selectedImages.addAll(selectedImages)
            }
            isSubmit = IntentMediaHelper.getSubmitFlag(data)
            // Passes a submit straight on to this activity's caller through finish.
            if (isSubmit) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initView and initData, which both depend on templatePreview and
        // launchUniqueId.
        intent.run {
            launchUniqueId = MediaPicker.getLaunchUniqueId(this)
            templatePreview = getBooleanExtra(PARAM_KEY_TEMPLATE_PREVIEW, false)
        }
        StatusBarHelper2.setStatusBarLightMode(window)
        initView()
        initData()
    }

    override fun onDestroy() {
        // Stops a load that is still running so it does not update views of a destroyed activity.
        loadJob?.cancel()
        super.onDestroy()
    }

    companion object {

        /**
         * The keys are private, so jump is the only way to build an intent this activity can read.
         */
        private const val PARAM_KEY_CURRENT_IMAGE = "currentImage"
        private const val PARAM_KEY_IS_SUPPORT_BOX_SELECTION = "isSupportBoxSelection"
        private const val PARAM_KEY_IS_SUPPORT_EDIT = "isSupportEdit"
        private const val PARAM_KEY_IS_SUPPORT_EDIT_BRUSH = "isSupportEditBrush"
        private const val PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL = "supportBoxSelectionJumpUrl"
        private const val PARAM_KEY_TEMPLATE_PREVIEW = "templatePreview"

        /**
         * @param launchId                唯一ID
         * @param targetImage             需要预览的数据
         * @param selectedImages          已选择的数据
         * @param isSupportEdit           是否支持编辑
         * @param templatePreview         是否为模板预览
         * @param isSupportEditBrush      是否支持编辑涂抹模式
         * @param isSupportBoxSelection   是否支持框选模式
         * @param supportBoxSelectionJumpUrl        框选跳转承接页地址
         */
        @JvmStatic
        fun jump(
            activity: Activity,
            launchId: Long,
            targetImage: MediaFile,
            selectedImages: List<MediaFile>?,
            isSupportEdit: Boolean,
            templatePreview: Boolean,
            isSupportEditBrush: Boolean,
            isSupportBoxSelection: Boolean,
            supportBoxSelectionJumpUrl: String?
        ) {

            // The caller receives the result under request code 257.
            val intent = Intent(
                activity, PreviewImageActivity::class.java
            )
            MediaPicker.putLaunchUniqueId(intent, launchId)
            intent.putExtra(PARAM_KEY_CURRENT_IMAGE, targetImage)
            IntentMediaHelper.putSelectedImages(intent, selectedImages)
            intent.putExtra(PARAM_KEY_IS_SUPPORT_EDIT, isSupportEdit)
            intent.putExtra(PARAM_KEY_IS_SUPPORT_EDIT_BRUSH, isSupportEditBrush)
            intent.putExtra(PARAM_KEY_TEMPLATE_PREVIEW, templatePreview)
            intent.putExtra(PARAM_KEY_IS_SUPPORT_BOX_SELECTION, isSupportBoxSelection)
            intent.putExtra(PARAM_KEY_SUPPORT_BOX_SELECTION_JUMP_URL, supportBoxSelectionJumpUrl)
            activity.startActivityForResult(intent, 257)
        }
    }
}
