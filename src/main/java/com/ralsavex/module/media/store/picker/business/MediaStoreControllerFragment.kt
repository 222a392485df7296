/*
 * Hosts the picker's selected-media strip and links it to the activity-scoped
 * MediaPickerViewModel. Select and unselect events from the view model are passed on to a
 * TemplateListController. When the current template auto-enters box selection, a selected image
 * instead opens a custom edit page whose route comes from the multi-select title. The chosen image
 * is kept in imageFile until onActivityResult returns an edited file path. That path is stored
 * through InternalCacheMgr and then handed to the controller.
 */
package com.ralsavex.module.media.store.picker.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralsavex.module.media.store.base.MediaFile
import app.image.util.UriUtils
import media.editor.selection.MediaSelectionListener
import com.ralsavex.module.media.store.picker.business.medialist.controller.TemplateListController
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaControllerBinding
import app.router2.RouteDispatcher
import java.io.File

class MediaStoreControllerFragment : Fragment() {

    /**
     * Assigned in onCreateView; while it is null, every safe call on it does nothing.
     */
    private var mediaListController: MediaSelectionListener? = null

    /**
     * Set only on the auto box selection path, and read back when the edit page returns its
     * result.
     */
    private var imageFile: MediaFile? = null
    private var isAutoBoxSelectionTemplate = false
    private var boxSelectionTipMessage: String? = null

    /**
     * Does nothing when no image was remembered, so a result without a prior jump is ignored.
     */
    private fun handleResultFile(filePath: String) {
        imageFile?.let { image ->
            InternalCacheMgr.setEditFile(image, File(filePath))
            mediaListController?.onDeselected(image)
        }
    }

    private fun onImageSelected(imageFile: MediaFile, viewModel: MediaPickerViewModel) {
        // Reads the flag written by the selectedTemplate observer, so it reflects the template
        // most recently emitted before this selection.
        if (!isAutoBoxSelectionTemplate) {
            mediaListController?.onDeselected(imageFile)
            return
        }

        // 跳转到自定义页
        this.imageFile = imageFile

        val imageOptions = viewModel.mediaPickerOptions.imageOptions
        // The title serves as the route string, so both conditions must hold; otherwise the image
        // is remembered but no page opens.
        if (imageOptions.enableMultiSelect && imageOptions.title != null) {
            toCustomEditPage(imageFile, imageOptions.title!!)
        }
    }

    private fun onImageUnSelected(imageFile: MediaFile) {
        mediaListController?.onSelected(imageFile)
    }

    /**
     * No navigation happens if the fragment has no activity or the uri yields no file path.
     */
    private fun toCustomEditPage(media: MediaFile, jumpUrl: String) {
        activity?.let {
            UriUtils.getFilePathFromUri(it.contentResolver, media.uri)
                ?.let { filePath ->
                    RouteDispatcher.buildBusFromString(jumpUrl)
                        .putString(PARAM_EDIT_IMG_PATH, filePath)
                        .putString(CUSTOM_EDIT_TIP, boxSelectionTipMessage)
                        .apply {
                            // 标记请求
                            requestCode = REQUEST_CODE
                        }
                        .jumpFromFragment(this)
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this request code with RESULT_OK count; a missing, null or blank path
        // is dropped.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            data?.getStringExtra(RESULT_EDIT_IMG_PATH)?.let { filePath ->
                if (filePath.isNotBlank()) {
                    handleResultFile(filePath)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = MediaStoreFragmentMediaControllerBinding.inflate(inflater, container, false)

        val fragmentActivity = requireActivity()

        TemplateListController(
            fragmentActivity,
            viewLifecycleOwner,
            binding.selectedContainer
        ).apply {
            mediaListController = this
            onCleared()
        }

        // Activity scope lets this fragment share one picker state with the other fragments of the
        // same activity.
        val viewModel: MediaPickerViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(
            MediaPickerViewModel::class.java
        )
        viewModel.selectMediaFile.observe(viewLifecycleOwner) {
            onImageSelected(it, viewModel)
        }
        viewModel.unSelectMediaFile.observe(viewLifecycleOwner) {
            onImageUnSelected(it)
        }

        // 如果存在提示文案, 需要更改样式
        viewModel.mediaPickerOptions.imageOptions.hint.takeIf { !it.isNullOrEmpty() }?.let {
            // Runs only for a non-empty hint and moves the container down 50 dp, so a density of
            // 3.0 gives 150 px; the cast requires a FrameLayout parent.
            binding.selectedContainer.let { container ->
                (container.layoutParams as FrameLayout.LayoutParams).run {
                    topMargin = (binding.root.resources.displayMetrics.density * 50).toInt()
                    container.layoutParams = this
                }
            }
        }

        viewModel.selectedTemplate.observe(viewLifecycleOwner) {
            isAutoBoxSelectionTemplate = it.template.autoEnterBoxSelection == true
            boxSelectionTipMessage = it.template.boxSelectionTipMessage
        }

        return binding.root
    }

    companion object {
        /**
         * Extras sent to the edit page; RESULT_EDIT_IMG_PATH is the extra it must return.
         */
        const val PARAM_EDIT_IMG_PATH = "editImagePath"
        const val CUSTOM_EDIT_TIP = "customEditTip"

        const val RESULT_EDIT_IMG_PATH = "customEditImagePath"
        const val REQUEST_CODE = 124
    }
}
