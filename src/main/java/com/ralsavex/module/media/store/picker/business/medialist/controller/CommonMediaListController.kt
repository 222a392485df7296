/*
 * Keeps a horizontal strip of selected media in step with the selection held by
 * MediaPickerViewModel, and updates the capture, submit and hint views as that selection changes.
 * onCleared builds the observable list, its adapter, the RecyclerView setup and the listeners, and
 * only then stores the list in selectedMediaFiles. onRefresh and onDeselected act only while that
 * field is set, and release clears it again. Changes go out as copies posted to the view model's
 * selectedMediaFiles LiveData and come back in when onRefresh reloads from it.
 */
package com.ralsavex.module.media.store.picker.business.medialist.controller

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.widget.recyclerview.MediaStoreRectItemDecoration
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListChangedListener
import com.ralsavex.module.media.store.picker.business.EditImageActivity
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.PreviewImageSelectedAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentImageCaptureBinding

import app.media.model.StoreDrawableIds
import media.editor.selection.MediaSelectionListener

class CommonMediaListController(
    val activity: Activity,
    val viewBinding: MediaStoreFragmentImageCaptureBinding
) : MediaSelectionListener {

    /**
     * Null until onCleared runs and again after release; while null, onRefresh and onDeselected
     * return without doing anything.
     */
    private var selectedMediaFiles: ObservableArrayList<MediaFile>? = null
    override fun onRefresh() {
        // When PatchProxy reports the call as supported, the method returns before its own body
        // runs; every override except release starts this way.
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21567,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val files = selectedMediaFiles ?: return
        files.clear()
        // The activity must be a ViewModelStoreOwner or this cast throws; using the same owner
        // each time returns the same view model instance.
        val selectedList = ViewModelProvider(activity as ViewModelStoreOwner).get(
            MediaPickerViewModel::class.java
        ).selectedMediaFiles.value
        // If the LiveData holds no value yet, the list stays empty after the clear above.
        selectedList?.let { files.addAll(it) }
    }

    override fun onDeselected(imageFile: MediaFile) {
        if (PatchProxy.proxy(
                arrayOf(imageFile),
                this,
                changeQuickRedirect,
                false,
                21568,
                arrayOf(MediaFile::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val files = selectedMediaFiles ?: return
        files.add(imageFile)
        val viewModel =
            ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java)
        // Posting a new ArrayList gives observers a snapshot, so later edits to the observable
        // list do not change the posted value.
        viewModel.selectedMediaFiles.postValue(ArrayList(files))
    }

    override fun onSelected(imageFile: MediaFile) {
        if (PatchProxy.proxy(
                arrayOf(imageFile),
                this,
                changeQuickRedirect,
                false,
                21569,
                arrayOf(MediaFile::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        //无需处理
    }

    override fun onCleared() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21566,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val viewModel =
            ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java)
        val selectedImageFiles = ObservableArrayList<MediaFile>()
        val imageOptions = viewModel.mediaPickerOptions.imageOptions
        // The first callback opens the editor at the tapped item's position in this list; the
        // second removes the item and posts a copy of what remains.
        val selectedMediaFileAdapter = PreviewImageSelectedAdapter(
            null,
            { _, item ->
                EditImageActivity.jump2(
                    activity,
                    selectedImageFiles,
                    selectedImageFiles.indexOf(item),
                    false,
                    imageOptions.enableCompress,
                    imageOptions.enableMultiSelect,
                    imageOptions.title
                )
            },
            { _, item ->
                selectedImageFiles.remove(item)
                viewModel.selectedMediaFiles.postValue(ArrayList(selectedImageFiles))
            }
        )

        //列表设置
        viewBinding.selectedContainer.let { recyclerView ->

            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = selectedMediaFileAdapter
            recyclerView.clipToPadding = false
            // Converts 2 dp to pixels with rounding; for example, density 3.0 gives 2 * 3.0 + 0.5
            // = 6.5, which truncates to 6 px.
            val itemDecorationSize = (2 * recyclerView.resources.displayMetrics.density + 0.5f).toInt()
            recyclerView.addItemDecoration(
                MediaStoreRectItemDecoration(
                    itemDecorationSize,
                    0,
                    itemDecorationSize,
                    0
                )
            )

        }

        // The adapter's callback keeps the strip's rows in step with adds and removals on this
        // list.
        selectedImageFiles.addOnListChangedCallback(selectedMediaFileAdapter.dataChangedCallback)
        selectedImageFiles.addOnListChangedCallback(object :
            ObservableListChangedListener<MediaFile>() {
            override fun onChanged(sender: ObservableList<MediaFile>?) {
                // A null sender counts as zero. With maxCount 9, nine or more selected items
                // switch the capture button to its disabled background.
                if ((sender?.size ?: 0) >= viewModel.mediaPickerOptions.imageOptions.maxCount) {
                    //达到上限，相机按钮置灰
                    viewBinding.captureButton.setBackgroundResource(StoreDrawableIds.media_store_btn_capture_disable)
                } else {
                    viewBinding.captureButton.setBackgroundResource(StoreDrawableIds.media_store_btn_capture)
                }
                val selectedNum = sender?.size ?: 0
                val visibility =
                    if (selectedNum > 0) View.VISIBLE else View.GONE
                viewBinding.submitButton.visibility = visibility
                val hintVisibility =
                    if (selectedNum == 1) View.VISIBLE else View.GONE
                viewBinding.multiShotHint.visibility = hintVisibility

            }
        })
        // Stored last, so onRefresh and onDeselected can only fill a list whose adapter and
        // listeners are already attached.
        selectedMediaFiles = selectedImageFiles
    }

    override fun release() {
        // After this, onRefresh and onDeselected do nothing until onCleared runs again.
        selectedMediaFiles = null
    }

    companion object {
        /**
         * Passed to every PatchProxy call above; it stays null unless something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
