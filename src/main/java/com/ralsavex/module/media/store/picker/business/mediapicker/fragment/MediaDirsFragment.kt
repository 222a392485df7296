/*
 * Shows a drop-down list of media directories over the picker, backed by the activity-scoped
 * MediaPickerViewModel's observable mediaDirs list. onCreateView binds the adapter to that list,
 * registers its change callback and starts the slide-in and fade-in animations. Tapping a row
 * records the choice and pops the back stack, and the exit transition then plays the reverse
 * animations. The choice reaches currentMediaDir only in onDestroyView, and only if it differs.
 * Two flags stop repeated pops and repeated closing animations, and they are cleared there with
 * every view reference.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.MediaDirAdapter
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.MediaDirViewHolder
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaDirsBinding
import app.media.dir.MediaDir
import media.store.item.OnItemClickListener2
import app.media.model.AnimationIds
import app.image.util.StatusBarHelper2

/**
 * 图片和视频的分组列表页
 */
class MediaDirsFragment : BaseFragment(), OnItemClickListener2<MediaDir, MediaDirViewHolder> {

    /**
     * Kept so onDestroyView can unregister the adapter's callback and drop the binding.
     */
    private var adapter: MediaDirAdapter? = null
    private var mediaPickerViewModel: MediaPickerViewModel? = null
    private var viewDataBinding: MediaStoreFragmentMediaDirsBinding? = null

    // 用户选中的目录，页面销毁时再提交给 ViewModel
    private var selectedMediaDir: MediaDir? = null
    /**
     * Title, close button and row taps can all arrive before removal, so only the first one pops.
     */
    private var isPopBackStack = false
    /**
     * Stops the closing animations from being started a second time.
     */
    private var isClosing = false

    /**
     * The flag is set even when there is no activity, so later calls do nothing until
     * onDestroyView clears it.
     */
    private fun popBackStack() {
        if (isPopBackStack) {
            return
        }
        isPopBackStack = true
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * On exit, this starts the list and background animations itself and returns a 360 ms
     * animation from alpha 1 to 1, which keeps the view fully visible for that time before it is
     * removed.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        if (!enter) {
            shrinkListAndDismiss()
            return AlphaAnimation(1F, 1F).apply {
                duration = 360L
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    private fun shrinkListAndDismiss() {
        if (isClosing) {
            return
        }
        isClosing = true
        viewDataBinding?.apply {
            mediaDirsContainer.apply {
                // Cancels a slide-in that may still be running, so the slide-out replaces it.
                animation?.cancel()
                startAnimation(
                    AnimationUtils.loadAnimation(
                        this@MediaDirsFragment.context, AnimationIds.media_store_slide_out_to_top
                    )
                )
            }
            mediaDirsBackground.apply {
                startAnimation(
                    AnimationUtils.loadAnimation(
                        this@MediaDirsFragment.context, AnimationIds.media_store_alpha_exit
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter shares the ViewModel's list instance; later list changes reach it only
        // through the callback registered below.
        val adapter = MediaDirAdapter(this)
        val activity = requireActivity()
        // Scoped to the activity, so the directory list and current directory outlive this
        // fragment and are shared within the activity.
        val viewModel = ViewModelProvider(activity).get(
            MediaPickerViewModel::class.java
        )
        adapter.data = viewModel.mediaDirs
        viewModel.mediaDirs
            .addOnListChangedCallback(adapter.dataChangedCallback)
        this.adapter = adapter
        this.mediaPickerViewModel = viewModel

        this.viewDataBinding =
            MediaStoreFragmentMediaDirsBinding.inflate(inflater, container, false)
        viewDataBinding?.apply {
            // Lets the binding observe LiveData only while the view is alive.
            lifecycleOwner = viewLifecycleOwner
            // 点击会冒泡到下一层级
            root.setOnClickListener {
                // no-op
            }
            titleBar.apply {
                // Top padding equal to the status bar height keeps the title bar below the status
                // bar.
                setPadding(0, StatusBarHelper2.getStatusBarHeight(requireActivity()), 0, 0)
            }
            titleBarTitleContainer.setOnClickListener {
                popBackStack()
            }
            titleBarClose.setOnClickListener {
                popBackStack()
            }
            // The text stays empty when no current directory is set yet.
            titleBarTitle.text = viewModel.currentMediaDir.value?.dirName
            mediaDirsContainer.apply {
                // 这样防止 Item 复用的时候出现闪烁效果
                itemAnimator?.apply {
                    (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
                }
                layoutManager = LinearLayoutManager(this@MediaDirsFragment.context)
                mediaDirsContainer.setAdapter(adapter)
                animation?.cancel()
                startAnimation(
                    AnimationUtils.loadAnimation(
                        this@MediaDirsFragment.context, AnimationIds.media_store_slide_in_from_top
                    )
                )
            }
            mediaDirsBackground.startAnimation(
                AnimationUtils.loadAnimation(
                    context, AnimationIds.media_store_alpha_enter
                )
            )
        }
        return viewDataBinding?.root
    }

    /**
     * The callback must be removed here because the activity-scoped list would otherwise keep
     * holding the adapter after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPickerViewModel?.apply {
            adapter?.let {
                mediaDirs.removeOnListChangedCallback(it.dataChangedCallback)
            }
            selectedMediaDir?.let {
                // 没改变目录时，不要污染数据
                if (currentMediaDir.value != it) {
                    // postValue delivers the new directory to observers later on the main thread,
                    // after this view is gone.
                    currentMediaDir.postValue(it)
                }
            }
        }
        // Clears every reference and flag so a reused instance starts again with no selection and
        // no pending close.
        mediaPickerViewModel = null
        adapter = null
        viewDataBinding = null
        isPopBackStack = false
        isClosing = false
        selectedMediaDir = null
    }

    /**
     * Null rows are ignored; the selection is only stored here and applied in onDestroyView.
     */
    override fun onItemClick(position: Int, realItem: MediaDir?, viewHolder: MediaDirViewHolder) {
        realItem?.apply {
            selectedMediaDir = this
            popBackStack()
        }
    }
}
