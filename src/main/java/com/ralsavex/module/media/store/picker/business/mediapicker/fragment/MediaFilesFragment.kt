/*
 * Shows the files of the current album in a four-column grid. Taps become preview launches or
 * selection changes on the activity-scoped MediaPickerViewModel. The grid's data is this
 * fragment's ObservableArrayList, refilled whenever currentMediaDir changes, and the adapter
 * follows it through a list-change callback. For selection, either the template list or the
 * selected-file list is observed, depending on supportTemplate. Each change runs a refresh job on
 * a background dispatcher. Outside template mode, onClickItemCheckBox is where the selected-file
 * list gets written.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.business.PreviewImageActivity
import com.ralsavex.module.media.store.picker.business.PreviewVideoActivity
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.MediaFileAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaFilesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 当前相册的图片/视频网格
 *  - 点击图片进入预览，点击视频进入视频预览
 *  - 勾选框选中/取消选中（模板模式下选中到模板）
 *  - 选中项变化时只刷新有变化的条目（[UpdateMediaSelection]、[SyncTemplateSelection]）
 */
class MediaFilesFragment : BaseFragment() {

    companion object {
        private const val SPAN_COUNT = 4
    }

    /**
     * 上一次刷新时的已选文件，用于计算需要刷新的条目
     */
    var lastSelectedMediaFiles: List<MediaFile>? = null

    private val mediaFiles = ObservableArrayList<MediaFile>()
    private var adapter: MediaFileAdapter? = null
    private var mediaPickerViewModel: MediaPickerViewModel? = null
    private var viewDataBinding: MediaStoreFragmentMediaFilesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val model = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        val binding = MediaStoreFragmentMediaFilesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = MediaFileAdapter(model, ItemClickListener(this), ItemCheckBoxListener(this))
        // Each cell is a quarter of the screen width, for example 1080 / 4 = 270 pixels.
        adapter.itemWidth = resources.displayMetrics.widthPixels / SPAN_COUNT
        adapter.data = mediaFiles
        // The list outlives the view, so this callback is removed again in onDestroyView.
        // Otherwise the old adapter would keep receiving updates.
        mediaFiles.addOnListChangedCallback(adapter.dataChangedCallback)
        binding.mediaFilesContainer.let { recyclerView ->
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
            recyclerView.adapter = adapter
        }

        model.currentMediaDir.observe(viewLifecycleOwner) { mediaDir ->
            mediaFiles.clear()
            mediaDir?.files?.let { mediaFiles.addAll(it) }
        }
        if (model.supportTemplate()) {
            model.templateMediaList.observe(viewLifecycleOwner) { templates ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    SyncTemplateSelection(templates ?: emptyList(), this@MediaFilesFragment, mediaFiles).run()
                }
            }
        } else {
            model.selectedMediaFiles.observe(viewLifecycleOwner) { selected ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    UpdateMediaSelection(this@MediaFilesFragment, selected ?: emptyList(), mediaFiles).run()
                }
            }
        }
        this.adapter = adapter
        this.mediaPickerViewModel = model
        this.viewDataBinding = binding
        return binding.root
    }

    /**
     * 点击条目：视频进入视频预览，图片进入图片预览（带上已选图片）
     */
    fun onClickItem(mediaFile: MediaFile?) {
        val file = mediaFile ?: return
        // Returns quietly if the view model is not set yet or the fragment is detached.
        val model = mediaPickerViewModel ?: return
        val activity = activity ?: return
        if (file is VideoFile) {
            PreviewVideoActivity.jump(activity, model.launchUniqueId, file)
            return
        }
        val options = model.mediaPickerOptions.imageOptions
        PreviewImageActivity.jump(
            activity, model.launchUniqueId, file, model.selectedMediaFiles.value,
            options.enableCrop, false, options.enableCompress, options.enableMultiSelect, options.title
        )
    }

    /**
     * 勾选框：选中时先校验数量上限；模板模式下交给模板列表处理
     */
    fun onClickItemCheckBox(mediaFile: MediaFile?, isSelected: Boolean) {
        val file = mediaFile ?: return
        val model = mediaPickerViewModel ?: return
        if (model.supportTemplate()) {
            // In template mode the selected-file list is not written here.
            // checkImageTemplateAllowSelect is the only gate before onImageSelected, and
            // unselecting is always passed on.
            if (isSelected) {
                if (model.checkImageTemplateAllowSelect(file)) model.onImageSelected(file)
            } else {
                model.onImageUnSelected(file)
            }
            return
        }
        // Both selected + file and selected - file build a new list, so the LiveData receives a
        // fresh value rather than a changed one.
        val selected = model.selectedMediaFiles.value.orEmpty()
        if (isSelected) {
            // If the file is already selected or checkImageAllowSelect refuses it, nothing changes
            // and onImageSelected is not called.
            if (selected.contains(file) || !model.checkImageAllowSelect(file)) return
            // The list is updated before onImageSelected runs.
            model.selectedMediaFiles.value = selected + file
            model.onImageSelected(file)
        } else {
            model.selectedMediaFiles.value = selected - file
            model.onImageUnSelected(file)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the adapter saved in onCreateView to detach its callback from the list that
        // survives the view.
        adapter?.let { mediaFiles.removeOnListChangedCallback(it.dataChangedCallback) }
        adapter = null
        viewDataBinding = null
    }
}
