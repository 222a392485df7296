/*
 * Shows one picked video in a ViewPager2 pager and, on confirm, returns it to the launching
 * activity as the selected video. Another screen starts it through jump, which stores a launch id
 * and the video in the intent. onCreate reads both back, builds the views and then fills the pager
 * with that one video. Page changes keep currentVideo in step with the page on screen. The submit
 * button checks that video's path suffix, its duration and its size against the picker options for
 * this launch id, then sets the result and finishes.
 */
package com.ralsavex.module.media.store.picker.business

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.mediapicker.adapter.PreviewVideoAdapter
import com.ralsavex.module.media.store.picker.common.BasePortraitActivity
import com.ralsavex.module.media.store.picker.databinding.MediaStoreActivityPreviewVideoBinding
import app.image.util.StatusBarHelper2
import app.image.util.UriUtils
import app.media.model.EditImageLayouts
import app.media.model.StringIds
import media.picker.image.IntentMediaHelper
import app.toast.ToastStyle
import app.toast.ToastUtils

/**
 * 视频预览
 *
 */
internal class PreviewVideoActivity : BasePortraitActivity() {
    companion object {
        private const val PARAM_KEY_CURRENT_VIDEO = "currentVideo"
        /**
         * 其余界面跳转到此界面的方法
         */
        @JvmStatic
        fun jump(activity: Activity, uniqueId: Long, targetVideo: VideoFile) {
            val intent = Intent(activity, PreviewVideoActivity::class.java)
            // The launch id goes into the intent so this screen can look up the same picker
            // options the caller used.
            MediaPicker.putLaunchUniqueId(intent, uniqueId)
            intent.putExtra(PARAM_KEY_CURRENT_VIDEO, targetVideo)
            // Started for a result, so the caller gets the selected video back in onActivityResult
            // with this request code.
            activity.startActivityForResult(intent, 259)
        }
    }
    private lateinit var viewDataBinding: MediaStoreActivityPreviewVideoBinding
    /** 启动ID */
    private var launchUniqueId = 0L
    /** 更多 */
    private val allVideos by lazy { mutableListOf<VideoFile>() }
    /** 当前视频 */
    private var currentVideo: VideoFile? = null
    /** 更多的界面 */
    private val previewAdapter by lazy { PreviewVideoAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        launchUniqueId = MediaPicker.getLaunchUniqueId(intent)
        // 透明状态栏，并让布局内容在状态下显示
        StatusBarHelper2.applyTransparentStatusBar(window)
        // If the extra is missing, currentVideo stays null, the pager stays empty and the submit
        // button does nothing.
        currentVideo = intent?.extras?.getParcelable(PARAM_KEY_CURRENT_VIDEO)
        // initView must run before initData, because initData moves the pager through
        // viewDataBinding, which only initView assigns, and the adapter must already be attached.
        initView()
        initData()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        val video = currentVideo ?: return
        // The list holds only the launched video, so the pager has a single page at index 0.
        allVideos.add(video)
        previewAdapter.data = allVideos
        previewAdapter.notifyDataSetChanged()
        resetViewPagerCurrentItem(currentVideo)
    }

    private fun initPreviewContainer(previewContainer: ViewPager2) {
        previewContainer.adapter = previewAdapter

        val callback = object : ViewPager2.OnPageChangeCallback() {
            /**
             * @param position Position index of the new selected page.
             */
            override fun onPageSelected(position: Int) {
                // Keeps the video that submit checks the same as the page shown on screen.
                currentVideo = allVideos[position]
            }
        }
        previewContainer.registerOnPageChangeCallback(callback)
    }

    private fun initView() {
        viewDataBinding = DataBindingUtil.setContentView(this, EditImageLayouts.media_store_activity_preview_video)
        viewDataBinding.lifecycleOwner = this

        // Top padding equal to the status bar height keeps the title bar below the transparent
        // status bar set up in onCreate.
        viewDataBinding.root.setPadding(0, StatusBarHelper2.getStatusBarHeight(this), 0, 0)

        val titleBarClose = viewDataBinding.titleBarClose
        titleBarClose.setOnClickListener {
            finish()
        }

        val titleBarSubmit = viewDataBinding.titleBarSubmit
        titleBarSubmit.setOnClickListener {
            val videoFile = currentVideo ?: return@setOnClickListener
            val filePath = UriUtils.getFilePathFromUri(contentResolver, videoFile.uri) ?: return@setOnClickListener
            // The check ignores case, so a path ending in ".MP4" is accepted too.
            if (!filePath.endsWith(".mp4", ignoreCase = true)) {
                ToastUtils.makeAppText("仅支持mp4格式", ToastStyle.redStyle).show()
                return@setOnClickListener
            }
            // Limits come from the options stored under this launch id. Durations are compared in
            // seconds, so a 65,000 ms video counts as 65 and is rejected when maxDuration is 60.
            val pickOptions = MediaPicker.getOptionsOrDefault(launchUniqueId).videoOptions
            // 转换视频长度单位，毫秒 -》 秒
            val videoDuration = videoFile.duration / 1000
            // 1.1 视频的最大限制提示
            if (videoDuration > pickOptions.maxDuration) {
                val maxVideoTimeStr = applicationContext.resources.getString(StringIds.media_store_video_max_duration_limit, MediaPicker.getOptionsOrDefault(launchUniqueId).videoOptions.maxDuration)
                ToastUtils.makeAppText(maxVideoTimeStr, ToastStyle.redStyle).show()
                return@setOnClickListener
            }
            // 1.2 视频的最小限制提示
            if (videoDuration < pickOptions.minDuration) {
                val maxVideoTimeStr = applicationContext.resources.getString(StringIds.media_store_video_min_duration_limit, MediaPicker.getOptionsOrDefault(launchUniqueId).videoOptions.minDuration)
                ToastUtils.makeAppText(maxVideoTimeStr, ToastStyle.redStyle).show()
                return@setOnClickListener
            }
            // 大小超过限制
            if (videoFile.sizeInBytes > pickOptions.maxCount * 1024 * 1024) {
                // The size check above compares against maxCount megabytes. With maxCount 50, the
                // limit is 50 * 1024 * 1024 = 52,428,800 bytes, and the same maxCount value fills
                // in the message.
                val maxVideoTimeStr = applicationContext.resources.getString(StringIds.media_store_video_max_size_limit, MediaPicker.getOptionsOrDefault(launchUniqueId).videoOptions.maxCount)
                ToastUtils.makeAppText(maxVideoTimeStr, ToastStyle.redStyle).show()
                return@setOnClickListener
            }
            val intent = Intent()
            // Only the one checked video goes back, with the submit flag set, under RESULT_OK.
            IntentMediaHelper.putSubmitFlag(intent, true)
            val videoList = listOf(videoFile)
            IntentMediaHelper.putSelectedVideos(intent, videoList)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        initPreviewContainer(viewDataBinding.previewContainer)
    }

    /**
     * 设置点击图片绑定列表ViewPager2的位置
     */
    private fun resetViewPagerCurrentItem(gotoVideo: MediaFile?) {
        // indexOf matches by equality of the video objects. A null or unmatched video leaves the
        // pager where it is, and passing false skips the scroll animation.
        gotoVideo?.let { video ->
            val index = allVideos.indexOf(video)
            if (index >= 0) {
                viewDataBinding.previewContainer.setCurrentItem(index, false)
            }
        }
    }

}
