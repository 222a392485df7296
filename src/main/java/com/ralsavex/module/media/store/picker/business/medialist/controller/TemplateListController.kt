/*
 * Builds a horizontal strip of template slots and keeps it in step with the activity-scoped
 * MediaPickerViewModel. Setup runs in onCleared: it copies the view model's template list into an
 * observable list, binds that list to a TemplateSelectedAdapter, and watches the template count to
 * append slots. Later selection callbacks change the adapter and post a copy of the list back to
 * the view model. onRefresh, onSelected and onDeselected act only after onCleared has stored the
 * list, and the selection callbacks also need the adapter, which release clears.
 */
package com.ralsavex.module.media.store.picker.business.medialist.controller

import android.app.Activity
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import media.editor.selection.MediaSelectionListener
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.widget.recyclerview.MediaStoreRectItemDecoration
import com.ralsavex.module.media.store.picker.business.EditImageActivity
import com.ralsavex.module.media.store.picker.business.medialist.TemplateMediaData
import com.ralsavex.module.media.store.picker.business.medialist.TemplateSelectedAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel

/**
 * 模板列表
 */
class TemplateListController(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val selectedContainer: RecyclerView,
) : MediaSelectionListener {
    /**
     * Null until onCleared runs and again after release; onSelected and onDeselected return early
     * while it is null.
     */
    private var selectedAdapter: TemplateSelectedAdapter? = null

    override fun onCleared() {
        val pickerVM = ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java)
        val imageOptions = pickerVM.mediaPickerOptions.imageOptions
        val templateIndex = imageOptions.templateIndex
        selectedIndex = templateIndex

        val selectedMediaList = ObservableArrayList<TemplateMediaData>()
        val adapter = TemplateSelectedAdapter(
            selectedIndex = templateIndex,
            onClickItem = { position, item ->
                if (item.hasMedia()) {
                    // Slots whose toMediaFile gives null are dropped, so targetIndex is found in
                    // the filtered list and is -1 if the item's file is absent.
                    val mediaList = selectedMediaList.map { it.toMediaFile() }.filterNotNull()
                    val targetIndex = mediaList.indexOf(item.toMediaFile())
                    EditImageActivity.jump2(
                        activity = activity,
                        imageList = mediaList,
                        targetIndex = targetIndex,
                        only = true,
                        isCompress = imageOptions.enableCompress,
                        multiSelect = imageOptions.enableMultiSelect,
                        title = imageOptions.title,
                        editEntryList = imageOptions.editOptions,
                    )
                } else {
                    // Tapping an empty slot only marks it as the selected template; it does not
                    // open the editor.
                    pickerVM.updateSelectedTemplate(item)
                }
            },
            onClickItemDelete = { position, item ->
                pickerVM.templateMediaList.postValue(ArrayList(selectedMediaList))
                pickerVM.updateSelectedTemplate(item)
            },
            onSelectItem = { position, item ->
                pickerVM.updateSelectedTemplate(item)
            },
        )
        (selectedContainer.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Horizontal and not reversed, so slot 0 is at the start edge.
        selectedContainer.layoutManager = LinearLayoutManager(
            selectedContainer.context,
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        selectedContainer.adapter = adapter
        selectedContainer.clipToPadding = false
        // Rounds 2dp to whole pixels: at density 3.0 this is (6 + 0.5).toInt() = 6 px, at 1.5 it
        // is 3 px, applied to left and right only.
        val spaceHalf = (2 * selectedContainer.resources.displayMetrics.density + 0.5f).toInt()
        selectedContainer.addItemDecoration(
            MediaStoreRectItemDecoration(
                spaceHalf,
                0,
                spaceHalf,
                0,
            )
        )
        // The view model fills its template list before it is read on the next line.
        pickerVM.fillTemplateMediaFiles()
        pickerVM.templateMediaList.value?.let {
            selectedMediaList.addAll(it)
            adapter.data = selectedMediaList
            // getOrNull passes null when templateIndex is outside the list, for example index 5
            // with three templates.
            pickerVM.updateSelectedTemplate(it.getOrNull(selectedIndex))
        }
        // Registered after the first addAll, so that initial fill reaches the adapter through its
        // data field, not through this callback.
        selectedMediaList.addOnListChangedCallback(adapter.dataChangedCallback)
        pickerVM.templateMediaCount.observe(activity as LifecycleOwner) { count ->
            val maxCount = pickerVM.mediaPickerOptions.imageOptions.maxCount
            // A slot is added only when the count is below maxCount and equals the list size: with
            // maxCount 9 and 3 slots, a count of 3 appends a copy of autoAddTemplate and moves
            // selection on, while a count of 4 does nothing.
            if (count < maxCount && count == pickerVM.templateMediaList.value?.size) {
                pickerVM.autoAddTemplate?.let {
                    selectedMediaList.add(TemplateMediaData(it.copy()))
                    adapter.selectedNextItem()
                }
            }
        }
        this.selectedMediaList = selectedMediaList
        this.selectedAdapter = adapter
    }

    private var selectedMediaList: ObservableArrayList<TemplateMediaData>? = null

    /**
     * Taken from imageOptions.templateIndex in onCleared and used for the first selection.
     */
    private var selectedIndex: Int = 0

    override fun release() {
        // Only the adapter is dropped, so onRefresh still rebuilds the list afterwards.
        selectedAdapter = null
    }

    override fun onRefresh() {
        selectedMediaList?.run {
            // Clearing and refilling the observable list notifies the adapter through its change
            // callback.
            clear()
            ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java).run {
                templateMediaList.value?.let {
                    addAll(it)
                }
            }
        }
    }

    override fun onSelected(file: MediaFile) {
        val adapter = selectedAdapter ?: return
        val mediaList = selectedMediaList ?: return
        adapter.unSelectedImage(file)
        ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java).run {
            // A new ArrayList is posted, so the view model gets a separate list, not the
            // observable one this class keeps changing.
            templateMediaList.postValue(ArrayList(mediaList))
        }
    }

    override fun onDeselected(file: MediaFile) {
        val adapter = selectedAdapter ?: return
        val mediaList = selectedMediaList ?: return
        adapter.selectedImage(file)
        ViewModelProvider(activity as ViewModelStoreOwner).get(MediaPickerViewModel::class.java).run {
            templateMediaList.postValue(ArrayList(mediaList))
        }
    }
}
