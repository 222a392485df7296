/*
 * Previews one video from the media object stored in the fragment arguments, showing its cover
 * image until the player reports it is ready. A player is built whenever the fragment becomes
 * visible to the user and released when it is hidden; on release, the window index, position and
 * play-when-ready flag are saved so the next player resumes near the same spot. Player events pass
 * through one shared listener into the handle methods. Those methods switch the cover, loading and
 * error overlays through setViewVisible and decide whether the controller auto-hides or stays
 * pinned. Tapping the error tip retries on the existing player.
 */
package com.ralsavex.zennolio.common.media.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.zennolio.R
import com.ralsavex.zennolio.base.fragment.HeroBaseFragment
import com.ralsavex.zennolio.common.media.vo.MediaVo
import com.ralsavex.zennolio.databinding.FragmentVideoPreviewBinding
import com.ralsavex.module.coreutils.interf.NetState
import app.log.Logger
import app.media.bundle.MediaBundleHelper
import apm.log.ApmLog
import app.base.util.ServiceRegistry

class VideoPreviewFragment : HeroBaseFragment() {

    companion object {
        /**
         * 带有本地缓存的 MediaSource 创建工厂
         *
         * note：
         *  - 将缓存工厂声明为静态变量，保持其单例性，以便全局复用本地缓存
         */
        private val mCacheMediaSourceFactory: ProgressiveMediaSource.Factory by lazy {
            CacheMediaSourceFactory()
        }

        fun newFragment(media: MediaVo) = VideoPreviewFragment().apply {
            arguments = MediaBundleHelper.createMediaBundle(media)
        }
    }

    /**
     * Read from the arguments that newFragment fills; if the arguments hold no media, this is
     * null, so both URLs below are null as well.
     */
    private val mMedia: MediaVo? by lazy {
        MediaBundleHelper.getMedia(arguments)
    }
    private val mCoverUrl by lazy {
        mMedia?.imgUrl
    }
    private val mVideoUrl by lazy {
        mMedia?.videoUrl
    }

    // 当前播放器对象
    private var mPlayer: ExoPlayer? = null

    // 控制控制面板显示隐藏的超时时间
    private val mControllerShowTimeoutMs = 2500

    // 播放监听者
    private val mPlayerListener by lazy {
        object : Player.EventListener {
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                handlePlayWhenReadyChanged(playWhenReady, reason)
            }

            override fun onPlaybackStateChanged(state: Int) {
                handlePlaybackStateChanged(state)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                handlePlayerError(error)
            }
        }
    }

    // 播放时 Window 索引
    private var mPlaybackCurrentWindowIndex = 0

    // 播放时播放状态
    private var mPlaybackPlayWhenReady = true

    // 播放时播放器进度
    private var mPlaybackCurrentPosition = 0L

    /**
     * Set in onCreateView; reading mBinding while this is still null throws because of the !! in
     * the getter.
     */
    private var _binding: FragmentVideoPreviewBinding? = null
    private val mBinding: FragmentVideoPreviewBinding
        get() = this._binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this._binding = FragmentVideoPreviewBinding.inflate(inflater, container, false)
        return this.mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
        this.initListener()
        this.initData()
    }

    override fun onVisibleToUser(isVisibleToUser: Boolean) {
        super.onVisibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // A new player is built on every visible transition, and the old one is released on
            // every hidden transition, so at most one player is held at a time.
            this.initPlayer()
        } else {
            this.releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 处理播放就绪状态改变事件
     *
     * @param playWhenReady [Boolean]
     * @param reason Int
     */
    internal fun handlePlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The first argument is a log level passed through as it stands.
        Logger.log(20, "$TAG handlePlayWhenReadyChanged: $mMedia $playWhenReady $reason")
        this.refreshLoadingView()
        this.refreshControllerForPlayWhenReady()
    }

    /**
     * 处理播放状态改变事件
     *
     * note：
     *  - 状态值请参阅 [Player]
     *
     * @param playbackState Int
     * @see Player.STATE_IDLE
     * @see Player.STATE_BUFFERING
     * @see Player.STATE_READY
     * @see Player.STATE_ENDED
     */
    internal fun handlePlaybackStateChanged(playbackState: Int) {
        Logger.log(20, "$TAG handlePlaybackStateChanged: $mMedia $playbackState")
        this.refreshLoadingView()
        when (playbackState) {
            // Ready is the first point at which the cover is hidden, so the cover stays on top
            // through idle and buffering.
            Player.STATE_READY -> {
                // 刷新控制面板逻辑
                this.refreshControllerForPlayWhenReady()
                // 视图可见性
                this.setViewVisible(isShowCover = false)
            }
            // Showing the controller pins it: showController sets the timeout to 0, so it does not
            // hide after playback ends.
            Player.STATE_ENDED -> {
                // 显示控制面板
                this.showController()
            }
        }
    }

    /**
     * 处理播放错误事件
     *
     * @param error ExoPlaybackException
     */
    internal fun handlePlayerError(error: ExoPlaybackException) {
        Logger.log(30, "$TAG handlePlayerError: ${mMedia} $error")
        // The cover comes back only if playback never advanced; otherwise the last video frame
        // stays under the error tip.
        this.setViewVisible(isShowCover = this.isShowCoverForPlayerError(), isShowErrorTip = true)
        this.trackApmError(error)
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val coverUrl = mCoverUrl
        Glide.with(this)
            .load(coverUrl)
            .into(this.mBinding.imgCover)
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // 点击错误提示事件
        this.mBinding.layoutErrorTip.setOnClickListener {
            AutoTrackClick.autoTrackOnClick(it)
            // 准备播放
            this.mPlayer?.playWhenReady = true
            // Retries on the same player, so it does nothing while mPlayer is null; the tip is
            // still hidden below.
            this.mPlayer?.prepare()
            // 视图可见性
            this.setViewVisible(isShowCover = this.isShowCoverForPlayerError(), isShowErrorTip = false)
        }
    }

    /**
     * 初始化播放器对象
     */
    private fun initPlayer() {
        Logger.log(20, "$TAG initPlayer: $mMedia")
        // 初始化可见性
        this.setViewVisible(isShowCover = true, isShowLoading = false, isShowErrorTip = false)
        var urlText = mVideoUrl
        // 视频地址判空
        if (urlText.isNullOrEmpty()) {
            return
        }
        // 创建播放器对象
        val player = SimpleExoPlayer.Builder(requireContext()).build()
        this.mBinding.videoContent.player = player
        // 添加播放监听器
        player.addListener(this.mPlayerListener)
        val mediaItem = MediaItem.fromUri(urlText)
        val mediaSource = mCacheMediaSourceFactory.createMediaSource(mediaItem)
        player.setMediaSource(mediaSource)
        // 继承历史播放状态
        player.playWhenReady = mPlaybackPlayWhenReady
        // Resumes 2000 ms before the saved point and is clamped at zero: a saved 5000 gives 3000,
        // and a saved 1500 gives 0.
        val playbackCurrentPosition = (mPlaybackCurrentPosition - 2000).coerceAtLeast(0)
        player.seekTo(mPlaybackCurrentWindowIndex, playbackCurrentPosition)
        // 准备播放
        player.prepare()
        // 全局播放器对象赋值
        this.mPlayer = player
        // 视图可见性
        this.refreshLoadingView()
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        this.setViewVisible(isShowCover = true, isShowLoading = false, isShowErrorTip = false)
        // Turning off auto-show leaves the controller's visibility to
        // refreshControllerForPlayWhenReady and showController.
        this.mBinding.videoContent.controllerAutoShow = false
        this.mBinding.videoContent.setShowPreviousButton(false)
        this.mBinding.videoContent.setShowNextButton(false)
        this.mBinding.videoContent.setShowRewindButton(false)
        this.mBinding.videoContent.setShowFastForwardButton(false)
    }

    /**
     * 是否显示播放器出错时的封面
     *
     * @return Boolean
     */
    private fun isShowCoverForPlayerError(): Boolean {
        // A null player counts as position 0, which means the cover is shown.
        return (this.mPlayer?.currentPosition ?: 0L) <= 0
    }

    /**
     * 根据播放就绪状态刷新控制面板逻辑
     */
    private fun refreshControllerForPlayWhenReady() {
        // 播放器对象为空
        val player = this.mPlayer ?: return
        // 根据播放就绪状态显示控制面板
        if (player.playWhenReady) {
            // 开启自动隐藏
            this.setControllerAutoHide(true)
        } else {
            // 显示控制面板
            this.showController()
        }
    }

    /**
     * 刷新加载视图
     */
    private fun refreshLoadingView() {
        // Only the loading overlay is touched; it is visible only during buffering and hidden when
        // there is no player.
        this.setViewVisible(
            isShowLoading = this.mPlayer?.playbackState == Player.STATE_BUFFERING
        )
    }

    /**
     * 释放播放器对象
     */
    private fun releasePlayer() {
        Logger.log(20, "$TAG releasePlayer: $mMedia")
        mPlayer?.let {
            /**
             * 暂存历史播放信息
             */
            // 暂存播放就绪状态
            this.mPlaybackPlayWhenReady = it.playWhenReady
            // 暂存播放Window索引
            this.mPlaybackCurrentWindowIndex = it.currentWindowIndex
            // 暂存播放进度
            this.mPlaybackCurrentPosition = it.currentPosition

            /**
             * 释放播放器对象
             */
            it.removeListener(this.mPlayerListener)
            it.release()
        }
        this.mPlayer = null
        // 视图可见性
        this.setViewVisible(true, false, false)
    }

    /**
     * 设置控制面板是否自动隐藏
     *
     * @param isAutoHide Boolean 是否自动隐藏
     */
    private fun setControllerAutoHide(isAutoHide: Boolean) {
        // In the player view a timeout of 0 disables auto-hide, so the controller stays until the
        // user dismisses it.
        this.mBinding.videoContent.controllerShowTimeoutMs = if (isAutoHide) mControllerShowTimeoutMs else 0
    }

    /**
     * 设置视图可见性
     *
     * @param isShowCover Boolean? 是否显示封面图
     * @param isShowLoading Boolean? 是否显示加载图
     * @param isShowErrorTip Boolean? 是否显示错误提示
     */
    private fun setViewVisible(isShowCover: Boolean? = null, isShowLoading: Boolean? = null,
                               isShowErrorTip: Boolean? = null) {
        // A null argument leaves that view unchanged, so callers change only the overlays they
        // name; isInvisible keeps each view's layout space.
        if (isShowCover != null) {
            this.mBinding.imgCover.isInvisible = !isShowCover
        }
        if (isShowLoading != null) {
            this.mBinding.layoutLoading.root.isInvisible = !isShowLoading
        }
        if (isShowErrorTip != null) {
            this.mBinding.layoutErrorTip.isInvisible = !isShowErrorTip
            if (isShowErrorTip) {
                // With no network the tip shows the network message; any other state shows the
                // generic video load error.
                val isError = ServiceRegistry.deviceInfo.getState() == NetState.NET_NO
                val tipRes = if (isError) {
                    R.string.net_useless_tip
                } else {
                    R.string.media_preview_load_video_error_tip
                }
                this.mBinding.tvErrorTip.setText(tipRes)
            }
        }
    }

    /**
     * 显示控制面板
     */
    private fun showController() {
        this.setControllerAutoHide(false)
        this.mBinding.videoContent.showController()
    }

    /**
     * apm 上报播放错误日志
     *
     * @param error ExoPlaybackException
     */
    private fun trackApmError(error: ExoPlaybackException) {
        // The report carries the video URL and the exception text.
        ApmLog.logError("VideoPreview", "OnError", mapOf("url" to mVideoUrl, "exception" to error.toString()))
    }

}
