/*
 * Hosts a media picker as a non-swipeable pager of tab fragments, plus a template area and a tab
 * bar fragment, all driven by activity-scoped view models. onCreate reads the launch id and builds
 * the tab list from the picker options. It then observes MediaStoreViewModel.currentTab to switch
 * pages and resize the template container, and posts the default tab last so that observer applies
 * it. Results from child screens either deliver the selection through MediaPicker and finish, or
 * write it back into MediaPickerViewModel. Back press cancels the launch.
 */
package com.ralsavex.module.media.store.picker.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListChangedListener
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.imagecapture.ImageCaptureFragment
import com.ralsavex.module.media.store.picker.business.mediapicker.fragment.MediaAlbumFragment
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.common.BasePortraitActivity
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import app.media.dir.MediaDir
import app.image.util.StatusBarHelper2
import app.media.model.PickerOptions
import app.shared.module.media.store.picker.R
import media.picker.image.IntentMediaHelper
import media.editor.ui.FragmentHolder
import media.capture.support.VideoCaptureSupport

@NBSInstrumented
class MediaStoreActivity : BasePortraitActivity() {

    /**
     * Id of this picker launch, read from the intent in onCreate and used to deliver or cancel the
     * result; it stays 0 until then.
     */
    private var launchUniqueId: Long = 0L
    lateinit var mediaPickerViewModel: MediaPickerViewModel

    /**
     * Lazy, so the same instance is added in onCreate and removed in onDestroy.
     */
    private val mediaDirChangedListener by lazy {
        object : ObservableListChangedListener<MediaDir>() {
            override fun onChanged(sender: ObservableList<MediaDir>?) {
                // When PatchProxy reports a supported patch for this method, the patched code has
                // already run and the normal body is skipped; several methods below open with the
                // same guard.
                if (PatchProxy.proxy(arrayOf<Any?>(sender), this, changeQuickRedirect, false, 21368, arrayOf(ObservableList::class.java), Void.TYPE).isSupported) {
                    return
                }
                if (sender.isNullOrEmpty()) return
                val firstDir = sender.firstOrNull() ?: return
                // The recent-media files go to InternalCacheMgr.selectedFiles only when that
                // directory is first. An empty list, or any other first directory, leaves the
                // cache unchanged.
                if (MediaDir.isRecentMedia(firstDir)) {
                    InternalCacheMgr.selectedFiles = firstDir.files
                }
            }
        }
    }

    /**
     * 优先使用指定的 Tab（需可用），否则取第一个可用的 Tab
     * Tab：1 相册，2 拍照，3 视频拍摄
     */
    private fun getDefaultTab(options: PickerOptions): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(options), this, changeQuickRedirect, false, 21360, arrayOf(PickerOptions::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        val imageCamp = options.imageOptions.enableCamera
        val audioCapture = options.videoOptions.enableAudio
        val videoCapture = options.imageOptions.enableVideo
        // audioCapture and maxCount both hold videoOptions.enableAudio, so that one flag enables
        // both tab 1 and tab 3.
        val maxCount = options.videoOptions.enableAudio
        val limit = options.selectionLimit
        // selectionLimit is taken as the requested tab number and honored only if that tab's flags
        // allow it. For example, limit 2 with enableVideo true returns 2. Limit 3 with enableAudio
        // false falls through to the checks below.
        limit?.let {
            if (limit == 1 && (imageCamp || audioCapture)) {
                return it
            } else if (limit == 2 && videoCapture) {
                return it
            } else if (limit == 3 && maxCount) {
                return it
            }
        }
        // Fallback order is tab 1, then 2, then 3, and the result is 1 even when no flag is set.
        if (imageCamp || audioCapture) return 1
        if (videoCapture) return 2
        if (maxCount) return 3
        return 1
    }

    private fun getTabList(options: PickerOptions): List<FragmentHolder> {
        val result = PatchProxy.proxy(arrayOf<Any>(options), this, changeQuickRedirect, false, 21361, arrayOf(PickerOptions::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<FragmentHolder>
        }
        val imageCamp = options.imageOptions.enableCamera
        val audioCapture = options.videoOptions.enableAudio
        val videoCapture = options.imageOptions.enableVideo
        val maxCount = options.videoOptions.enableAudio
        val tabs = arrayListOf<FragmentHolder>()
        if (imageCamp || audioCapture) tabs.add(FragmentHolder(1, MediaAlbumFragment::class.java))
        if (videoCapture) tabs.add(FragmentHolder(2, ImageCaptureFragment::class.java))
        // Tab 3 is added only when VideoCaptureSupport.fragmentClass is non-null, so the list can
        // lack tab 3 even when getDefaultTab returns 3.
        val cls = VideoCaptureSupport.fragmentClass
        if (maxCount && cls != null) tabs.add(FragmentHolder(3, cls))
        // List order is the pager order. FragmentHolder's first argument is the tab number, not
        // the page index.
        return tabs
    }

    /**
     * 更新模版容器的可见性和高度
     */
    private fun updateTemplateContainerState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21362, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        val container = findViewById<FrameLayout>(R.id.template_media_container)
        // ViewModelProvider(this) returns the same activity-scoped MediaStoreViewModel that
        // onCreate observes.
        val viewModel = ViewModelProvider(this).get(MediaStoreViewModel::class.java)
        val tabPosition = viewModel.currentTab.value
        // Only tab 3 hides the container; a null tab counts as visible.
        container.visibility = if (tabPosition == null || tabPosition != 3) View.VISIBLE else View.GONE
        when (tabPosition) {
            1 -> {
                container.layoutParams = container.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            2 -> {
                container.layoutParams = container.layoutParams.apply {
                    // Tab 2 uses the height published by the picker view model, falling back to
                    // wrap content. Any other tab keeps its current height.
                    height = mediaPickerViewModel.captureTemplateListContainerHeight.value
                            ?: ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Request codes 257 and 258 both return an image selection read from the intent.
            257, 258 -> {
                val submit = IntentMediaHelper.getSubmitFlag(data)
                val preview = IntentMediaHelper.getSelectedImages(data)
                // With the submit flag and a non-empty list, the files go to MediaPicker under
                // this launch id and the activity closes. Otherwise the returned list replaces
                // selectedMediaFiles, with null becoming an empty list.
                if (submit && preview?.isNotEmpty() == true) {
                    MediaPicker.deliverResult(applicationContext, launchUniqueId, preview)
                    finish()
                    return
                }
                if (preview.isNullOrEmpty()) {
                    mediaPickerViewModel.selectedMediaFiles.value = emptyList()
                } else {
                    mediaPickerViewModel.selectedMediaFiles.value = preview
                }
            }
            // Request code 259 reads a video selection. Without submit, nothing in the view model
            // changes.
            259 -> {
                val submit = IntentMediaHelper.getSubmitFlag(data)
                val preview = IntentMediaHelper.getSelectedVideos(data)
                if (submit && preview?.isNotEmpty() == true) {
                    MediaPicker.deliverResult(applicationContext, launchUniqueId, preview)
                    finish()
                    return
                }
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21364, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // MediaPicker is told the launch ended without a result after the default back handling
        // runs.
        super.onBackPressed()
        MediaPicker.cancelLaunch(launchUniqueId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 21359, arrayOf(Bundle::class.java), Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return
        }
        super.onCreate(savedInstanceState)

        // Read before the view model is fetched, so the view model receives the id below.
        launchUniqueId = MediaPicker.getLaunchUniqueId(intent)

        StatusBarHelper2.applyWindow(this.window)
        setContentView(R.layout.media_store_activity)
        val viewModelProvider = ViewModelProvider(this)
        mediaPickerViewModel = viewModelProvider.get(MediaPickerViewModel::class.java)
        mediaPickerViewModel.launchUniqueId = launchUniqueId
        // The view model outlives a recreated activity, so this registration is paired with
        // removal in onDestroy.
        mediaPickerViewModel.mediaDirs.addOnListChangedCallback(mediaDirChangedListener)

        // 添加 Tabs
        val container = findViewById<ViewPager2>(R.id.content_container)
        // Swiping is disabled, so pages change only through currentTab.
        container.isUserInputEnabled = false
        container.offscreenPageLimit = 1
        // The adapter and the index lookups below share this one list.
        val tabList = getTabList(mediaPickerViewModel.mediaPickerOptions).also {
            container.adapter = MediaStorePagerAdapter(this, it)
        }
        // Maps a tab number to a page index. Example: with enableCamera false, enableVideo true,
        // enableAudio true and a fragment class present, the list is [2, 3], the default is 2 and
        // the index is 0.
        val position = tabList.indexOfFirst {
            it.position == getDefaultTab(mediaPickerViewModel.mediaPickerOptions)
        }
        container.setCurrentItem(position, false)
        val storeViewModel = viewModelProvider.get(MediaStoreViewModel::class.java)
        // Tab numbers missing from the list leave the page unchanged, but the template container
        // is still updated.
        storeViewModel.currentTab.observe(this) { tab ->
            val index = tabList.indexOfFirst { it.position == tab }
            if (index >= 0) {
                container.setCurrentItem(index, false)
            }
            updateTemplateContainerState()
        }

        // 添加模版容器
        if (mediaPickerViewModel.supportTemplate()) {
            updateTemplateContainerState()
            mediaPickerViewModel.captureTemplateListContainerHeight.observe(this) {
                updateTemplateContainerState()
            }
            // commitAllowingStateLoss lets the transaction proceed even if state was already
            // saved, at the cost of not restoring it.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.template_media_container, MediaStoreControllerFragment())
                .commitAllowingStateLoss()
        } else {
            val container = findViewById<FrameLayout>(R.id.template_media_container)
            container.visibility = View.GONE
        }
        // 添加 Tabs Fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.tabs_container, MediaTabsFragment())
            .commitAllowingStateLoss()

        // postValue delivers on the main thread after onCreate returns, so the observer above
        // selects the page and sizes the template once the activity is started.
        storeViewModel.currentTab.postValue(getDefaultTab(mediaPickerViewModel.mediaPickerOptions))
        NBSAppInstrumentation.activityCreateEndIns();
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21363, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        super.onDestroy()
        // Detaches the listener added in onCreate so the surviving view model does not keep
        // calling it.
        mediaPickerViewModel.mediaDirs.removeOnListChangedCallback(mediaDirChangedListener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The gesture instrumentation sees each touch before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Instrumentation begin and end hooks bracket the super lifecycle call here and in
        // onResume and onStart.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

    companion object {
        /**
         * Read by every PatchProxy.proxy guard in this class; while null, the normal method bodies
         * run.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
