/*
 * Builds the bottom tab bar for the album, photo and video pages. Each tab is shown only when its
 * flag in enabled is true, and tapping a tab writes it into the activity-scoped
 * MediaStoreViewModel.currentTab. An observer on that value restyles every tab and slides the
 * indicator under the current one. The picker view model's video-record flag hides the whole bar.
 * Both view models come from the activity, so this state is shared with the page's other
 * fragments.
 */
package com.ralsavex.module.media.store.picker.business

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaTabsBinding
import media.capture.support.VideoCaptureSupport

/**
 * 底部 Tab：相册、拍照、拍视频
 *  - 只显示选择器配置中开启的 Tab
 *  - 点击切换 [MediaStoreViewModel.currentTab]，当前 Tab 高亮，指示条移到它下方
 *  - 录制视频时隐藏
 */
class MediaTabsFragment : BaseFragment() {

    private var viewBinding: MediaStoreFragmentMediaTabsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = requireActivity()
        val storeViewModel = ViewModelProvider(activity)[MediaStoreViewModel::class.java]
        val pickerViewModel = ViewModelProvider(activity)[MediaPickerViewModel::class.java]
        val binding = MediaStoreFragmentMediaTabsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        val options = pickerViewModel.mediaPickerOptions
        val tabs = listOf(
            MediaStoreViewModel.TAB_MEDIA_PICKER to binding.mediaPicker,
            MediaStoreViewModel.TAB_IMAGE_CAPTURE to binding.imageCapture,
            MediaStoreViewModel.TAB_VIDEO_CAPTURE to binding.videoCapture
        )
        // Each flag is built from picker options. The video tab also requires
        // VideoCaptureSupport.fragmentClass to be non-null.
        val enabled = mapOf(
            MediaStoreViewModel.TAB_MEDIA_PICKER to (options.imageOptions.enableCamera || options.videoOptions.enableAudio),
            MediaStoreViewModel.TAB_IMAGE_CAPTURE to options.imageOptions.enableVideo,
            MediaStoreViewModel.TAB_VIDEO_CAPTURE to (options.videoOptions.enableAudio && VideoCaptureSupport.fragmentClass != null)
        )
        binding.mediaPicker.text = "相册"
        binding.imageCapture.text = "拍照"
        binding.videoCapture.text = "拍视频"
        tabs.forEach { (tab, view) ->
            view.visibility = if (enabled[tab] == true) View.VISIBLE else View.GONE
            view.setOnClickListener { storeViewModel.currentTab.value = tab }
        }
        // 只有一个 Tab 时不需要 Tab 栏
        if (enabled.values.count { it } <= 1) {
            binding.tabContainer.visibility = View.GONE
            binding.indicator.visibility = View.GONE
        }

        storeViewModel.currentTab.observe(viewLifecycleOwner) { current ->
            tabs.forEach { (tab, view) -> selectTab(view, tab == current) }
            // Nothing moves when the current value matches none of the three tabs.
            tabs.firstOrNull { it.first == current }?.second?.let { moveIndicatorTo(binding, it) }
        }
        // INVISIBLE is used rather than GONE so the bar keeps its space and the layout does not
        // jump during recording.
        pickerViewModel.getVideoRecordStarted().observe(viewLifecycleOwner) { started ->
            binding.root.visibility = if (started == true) View.INVISIBLE else View.VISIBLE
        }
        viewBinding = binding
        return binding.root
    }

    private fun selectTab(view: TextView, selected: Boolean) {
        view.isSelected = selected
        // Unselected tabs stay visible but are dimmed to 60% opacity.
        view.alpha = if (selected) 1f else 0.6f
    }

    private fun moveIndicatorTo(binding: MediaStoreFragmentMediaTabsBinding, tab: TextView) {
        // Posted so that left and width are read after layout. With a tab left of 200, tab width
        // 300, indicator width 60 and indicator left 0, translationX is 200 + 120 − 0 = 320, which
        // centres the indicator under the tab.
        tab.post {
            val indicator = binding.indicator
            indicator.translationX = tab.left + (tab.width - indicator.width) / 2f - indicator.left
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers capture the local binding. This field is only cleared here so the old view
        // can be released.
        viewBinding = null
    }
}
