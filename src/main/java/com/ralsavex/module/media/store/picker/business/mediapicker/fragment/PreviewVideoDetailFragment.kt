/*
 * Previews one local video in a fragment, using ExoPlayer without its built-in controller and
 * driving its own loading, error, play-icon, mute and seek-bar overlays. The video comes from the
 * fragment arguments and is resolved to a file path. The player is then prepared paused at
 * position 0 and started or paused by taps on the root view. Player state callbacks switch the
 * overlays, and a main-thread runnable reposts itself every 500 ms while playing to refresh the
 * time labels and the 0–100 seek bar. onCreateView builds the binding and the player in a fixed
 * order, and onDestroyView drops both. Every method whose body starts with PatchProxy.proxy hands
 * it its arguments and a method number, and when the result reports isSupported it returns at
 * once, or returns the result it carries, without running its own body.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.base.modules.device.system.DeviceUtils
import app.image.util.DurationFormatter
import app.image.util.UriUtils
import app.media.model.StoreDrawableIds
import app.log.Logger2
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.FileDataSource
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.autotrack.sdk.AutoTrackClick
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.VideoFile
import com.ralsavex.module.media.store.base.utils.MediaStoreAudioUtils
import com.ralsavex.module.media.store.picker.databinding.MediaStoreAdapterPreviewVideoBinding
import java.io.File

/**
 * 视频预览界面。
 */
@NBSInstrumented
internal class PreviewVideoDetailFragment() : Fragment() {

    /** The video travels in the arguments, so a fragment that the fragment manager recreates keeps it. */
    constructor(data: VideoFile?) : this() {
        // A null data is stored as a null parcelable, so the data getter later yields null and
        // prepareMediaSource returns without loading anything.
        arguments = Bundle().apply { putParcelable(ARG_VIDEO_FILE, data) }
    }

    /**
     * Read from the arguments on every access, never cached. It is null when there are no
     * arguments or no video was passed.
     */
    val data: VideoFile?
        get() = arguments?.getParcelable(ARG_VIDEO_FILE)

    companion object {
        const val TAG = "PreviewVideoDetailFragment"
        // The constructor and the data getter must use this same key, or the getter always returns
        // null.
        private const val ARG_VIDEO_FILE = "video_file"

        // Passed, together with a per-method number, to every PatchProxy.proxy call in the class.
        // @JvmField exposes it as a plain static field rather than through accessors.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every UI update reaches it through ?.
     * so player or handler callbacks arriving after the view is gone change nothing.
     */
    private var videoBinding: MediaStoreAdapterPreviewVideoBinding? = null

    /**
     * Created in initPlayer and released and set to null in onDestroyView. Methods that need it
     * return early when it is null.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * Starts true and is flipped by the mute button through setMute(!lastMute). It only changes
     * when setMute finds a player, so a tap with no player keeps the old value.
     */
    private var lastMute = true

    /** ExoPlayer 的事件监听器 */
    private val playEventListener = object : Player.EventListener {

        override fun onPlayerError(error: ExoPlaybackException) {
            // Here the proxy receives the anonymous listener as its target, not the fragment.
            if (PatchProxy.proxy(
                    arrayOf(error),
                    this,
                    changeQuickRedirect,
                    false,
                    21802,
                    arrayOf(ExoPlaybackException::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            Logger2.error("[${TAG}] -> onPlayerError", error)
            // Logging happens here; the overlay switch is left to the fragment's own
            // onPlayerError.
            this@PreviewVideoDetailFragment.onPlayerError(error)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (PatchProxy.proxy(
                    arrayOf(playWhenReady, playbackState),
                    this,
                    changeQuickRedirect,
                    false,
                    21803,
                    arrayOf(Boolean::class.java, Int::class.java),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            Logger2.info("[${TAG}] -> onPlayerStateChanged, playWhenReady=${playWhenReady} playbackState=${playbackState}")
            // Each handled state maps to exactly one overlay method, so the overlays always
            // reflect the latest reported state.
            when (playbackState) {
                Player.STATE_READY -> this@PreviewVideoDetailFragment.onPlayerReady()
                Player.STATE_BUFFERING -> this@PreviewVideoDetailFragment.onPlayerLoading()
                // IDLE leaves the overlays untouched, so an error overlay shown after a failure
                // stays visible until the user retries.
                Player.STATE_IDLE -> {}
                Player.STATE_ENDED -> this@PreviewVideoDetailFragment.onPlayerEnd()
                else -> {}
            }
        }
    }

    /**
     * The main-looper Handler is created on first use. Overlay updates posted through it therefore
     * run on the UI thread.
     */
    private val handlerDelegate = lazy {
        Handler(Looper.getMainLooper())
    }

    private val handler by handlerDelegate

    private val runnableDelegate = lazy {
        // Stops the loop without reposting when the player is gone or paused. onPlayerReady
        // restarts it once playback resumes. While playing it ticks every 500 ms, so a 10 s clip
        // gets about 20 label updates.
        Runnable {
            val player = exoPlayer ?: return@Runnable
            if (player.isPlaying) {
                setPlayerProgress(currentPosition = player.currentPosition, duration = player.duration)
                postCalcTimeRunnable()
            }
        }
    }

    private val runnable by runnableDelegate

    /** 初始化播放器 */
    private fun initPlayer() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21780,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // A new player is built on every onCreateView. requireContext means this must only run
        // while the fragment is attached.
        val player = SimpleExoPlayer.Builder(requireContext())
            .setTrackSelector(DefaultTrackSelector(requireContext()))
            .setLoadControl(DefaultLoadControl.Builder().createDefaultLoadControl())
            .build()

        // Must be set before prepareMediaSource, which reads exoPlayer and returns without
        // preparing when it is null.
        exoPlayer = player

        player.addListener(playEventListener)
        prepareMediaSource()

        val binding = videoBinding
        if (binding != null) {
            binding.playerView.player = exoPlayer
            // The built-in controller is disabled because this layout supplies its own overlays,
            // seek bar and tap handling.
            binding.playerView.useController = false
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding.root.setOnClickListener {
                NBSActionInstrumentation.onClickEventEnter(it)
                AutoTrackClick.autoTrackOnClick(it)
                // If the player is meant to play and has reached the end, rewinding to 0 with
                // playWhenReady still true replays the clip. Otherwise the tap pauses.
                if (player.playWhenReady) {
                    if (player.playbackState == Player.STATE_ENDED) {
                        resetProgress()
                    } else {
                        player.playWhenReady = false
                    }
                } else {
                    // A paused player at seek-bar 100 means onPlayerEnd already ran, so the clip
                    // is rewound before playing. Without this, play would start at the end and end
                    // again at once.
                    if (binding.videoSeekBar.progress == 100) {
                        resetProgress()
                    }
                    player.playWhenReady = true
                }
                NBSActionInstrumentation.onClickEventExit()
            }
        }
    }

    /** 初始化 SeekBar 监听器 */
    private fun initSeekBar() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21779,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Only onStopTrackingTouch acts, so dragging moves the thumb without seeking, and the seek
        // happens once on release.
        videoBinding?.videoSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (PatchProxy.proxy(
                        arrayOf(seekBar, progress, fromUser),
                        this,
                        changeQuickRedirect,
                        false,
                        21799,
                        arrayOf(SeekBar::class.java, Int::class.java, Boolean::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                if (PatchProxy.proxy(
                        arrayOf(seekBar),
                        this,
                        changeQuickRedirect,
                        false,
                        21800,
                        arrayOf(SeekBar::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (PatchProxy.proxy(
                        arrayOf(seekBar),
                        this,
                        changeQuickRedirect,
                        false,
                        21801,
                        arrayOf(SeekBar::class.java),
                        Void.TYPE
                    ).isSupported
                ) {
                    return
                }
                AutoTrackClick.autoTrackSeekBarOnStopTrackingTouch(seekBar)
                // Uses the player's duration when a player exists and falls back to the
                // VideoFile's duration otherwise. It returns without seeking when neither is
                // available.
                val duration = exoPlayer?.duration ?: data?.duration ?: return
                // The percentage is turned into milliseconds with Long arithmetic, multiplying
                // before dividing. For example, duration 60000 and progress 25 give 60000 * 25 /
                // 100 = 15000.
                val seekPosition = duration * seekBar.progress / 100
                exoPlayer?.seekTo(seekPosition)
                videoBinding?.videoCurrentTime?.text = DurationFormatter.formatDuration(seekPosition)
            }
        })
    }

    /** 是否是鸿蒙系统 */
    private fun isHarmonyOS(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            21786,
            arrayOf(),
            Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        return try {
            val cls = Class.forName("com.huawei.system.BuildEx")
            val invoke = cls.getMethod("getOsBrand").invoke(cls)
            "harmony" == invoke
        } catch (t: Throwable) {
            false
        }
    }

    /** 视频播放结束时处理 UI 和进度条 */
    private fun onPlayerEnd() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21777,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Cancelling the pending tick first keeps a late tick from overwriting the final position
        // written below.
        handler.removeCallbacks(runnable)
        videoBinding?.apply {
            videoLoadingContainer.visibility = View.GONE
            videoErrorContainer.visibility = View.GONE
            videoPlayIcon.visibility = View.VISIBLE
        }
        exoPlayer?.apply {
            // Inside apply, duration is the player's, so the bar lands on 100. The tap handler
            // relies on that value to detect a finished clip.
            setPlayerProgress(currentPosition = duration, duration)
        }
    }

    /** 视频加载异常时处理 UI */
    private fun onPlayerError(error: ExoPlaybackException) {
        if (PatchProxy.proxy(
                arrayOf(error),
                this,
                changeQuickRedirect,
                false,
                21778,
                arrayOf(ExoPlaybackException::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        videoBinding?.apply {
            videoLoadingContainer.visibility = View.GONE
            // The error overlay's click listener, set in onCreateView, calls prepareMediaSource,
            // so tapping it retries loading.
            videoErrorContainer.visibility = View.VISIBLE
            videoPlayIcon.visibility = View.GONE
            videoError.text = "视频加载失败，请重试！"
        }
    }

    /** 视频资源加载中时，处理 UI */
    private fun onPlayerLoading() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21775,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        videoBinding?.apply {
            // Also shown right after initPlayer in onCreateView, and it stays until the first
            // state callback. If prepareMediaSource bails out before preparing, it stays
            // indefinitely.
            videoLoadingContainer.visibility = View.VISIBLE
            videoErrorContainer.visibility = View.GONE
            videoPlayIcon.visibility = View.GONE
        }
    }

    /** 视频资源加载完成时，处理 UI */
    private fun onPlayerReady() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21776,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        videoBinding?.apply {
            videoLoadingContainer.visibility = View.GONE
            videoErrorContainer.visibility = View.GONE
            // READY is reported both paused and playing, and the state callback also fires when
            // playWhenReady changes. The tick loop is therefore started only when actually
            // playing, and the play icon is shown otherwise.
            if (exoPlayer?.isPlaying == true) {
                videoPlayIcon.visibility = View.GONE
                postCalcTimeRunnable()
            } else {
                videoPlayIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 每 0.5s 执行一次计算播放时长任务
     */
    private fun postCalcTimeRunnable() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21783,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Removing before posting keeps at most one tick pending, however often this is called.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 500L)
    }

    /** 准备播放器播放资源 */
    private fun prepareMediaSource() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21781,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val player = exoPlayer ?: return
        val videoFile: VideoFile = data ?: return
        // When the content URI cannot be turned into a file path, nothing is prepared and the
        // overlays stay as they were.
        val filePath = UriUtils.getFilePathFromUri(requireContext().contentResolver, videoFile.uri) ?: return
        val dataSourceFactory = FileDataSource.Factory()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(File(filePath)))
        // The clip is always prepared paused at position 0. Playback starts only from a tap on the
        // root view.
        player.playWhenReady = false
        player.prepare(mediaSource)
        player.seekTo(0L)
        // The player's duration is not known until the source loads, so the stored VideoFile
        // duration fills the total-time label.
        setPlayerProgress(currentPosition = 0L, duration = videoFile.duration)
    }

    /** 将播放进度重置到开头 */
    private fun resetProgress() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21782,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        exoPlayer?.apply {
            seekTo(0L)
            // Inside apply, duration = duration passes the player's own duration. playWhenReady is
            // left as it was, so a playing player keeps playing from the start.
            setPlayerProgress(currentPosition = 0L, duration = duration)
        }
    }

    /** 设置是否是静音模式 */
    private fun setMute(mute: Boolean) {
        if (PatchProxy.proxy(
                arrayOf(mute),
                this,
                changeQuickRedirect,
                false,
                21785,
                arrayOf(Boolean::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val player = exoPlayer ?: return
        // Reached only with a player. A mute tap before the player exists changes neither lastMute
        // nor the icon.
        this.lastMute = mute
        // Audio focus is released or requested only while playing. Toggling while paused changes
        // only the volume and the icon.
        if (player.isPlaying) {
            if (mute) {
                MediaStoreAudioUtils.releaseAudioFocus(requireContext())
            } else {
                MediaStoreAudioUtils.requestAudioFocus(requireContext())
            }
        }
        if (mute) {
            player.volume = 0f
            videoBinding?.videoMute?.setImageResource(StoreDrawableIds.media_store_video_mute_on)
        } else {
            player.volume = 1f
            videoBinding?.videoMute?.setImageResource(StoreDrawableIds.media_store_video_mute_off)
        }
    }

    /** 设置播放器的进度条 */
    private fun setPlayerProgress(currentPosition: Long, duration: Long) {
        if (PatchProxy.proxy(
                arrayOf(currentPosition, duration),
                this,
                changeQuickRedirect,
                false,
                21784,
                arrayOf(Long::class.java, Long::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        videoBinding?.apply {
            // A negative position skips the time label and the bar. The percentage is computed in
            // floats and truncated, so 15000 of 60000 gives 25 and 59990 of 60000 gives 99.
            if (currentPosition >= 0) {
                videoCurrentTime.text = DurationFormatter.formatDuration(currentPosition)
                videoSeekBar.progress = (currentPosition * 100f / duration).toInt()
            }
            // A negative duration leaves the total-time label unchanged.
            if (duration >= 0) {
                videoTotalTime.text = DurationFormatter.formatDuration(duration)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val patchResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            21771,
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java),
            View::class.java
        )
        if (patchResult.isSupported) {
            // A patched result replaces the whole method. The view is returned as-is, and no
            // binding or player is created.
            val patchedView = patchResult.result as View?
            NBSFragmentSession.fragmentOnCreateViewEnd(this)
            return patchedView
        }
        // attachToRoot is false because the fragment manager adds the returned root itself.
        videoBinding = MediaStoreAdapterPreviewVideoBinding.inflate(inflater, container, false)
        videoBinding?.lifecycleOwner = viewLifecycleOwner
        // The listener here only records the click. Because the loading overlay consumes the tap,
        // it never reaches the root's play/pause toggle.
        videoBinding?.videoLoadingContainer?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            AutoTrackClick.autoTrackOnClick(it)
            NBSActionInstrumentation.onClickEventExit()
        }
        videoBinding?.videoErrorContainer?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            AutoTrackClick.autoTrackOnClick(it)
            prepareMediaSource()
            NBSActionInstrumentation.onClickEventExit()
        }
        videoBinding?.videoMute?.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            AutoTrackClick.autoTrackOnClick(it)
            setMute(!lastMute)
            NBSActionInstrumentation.onClickEventExit()
        }
        // 鸿蒙 3 以下的系统使用软件绘制
        if (DeviceUtils.harmonyOS.isHarmonyOS() && DeviceUtils.harmonyOS.getHarmonyOSVersion() < 3) {
            videoBinding?.root?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // The order matters. initPlayer must run before setMute(true), because setMute does
        // nothing without a player. onPlayerLoading then shows the loading overlay until the first
        // player state arrives.
        initSeekBar()
        initPlayer()
        onPlayerLoading()
        setMute(true)
        val rootView = videoBinding?.root
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return rootView
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21774,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The binding is cleared before the player is released. The listener is removed first, so
        // the release reaches no fragment callbacks. Once exoPlayer is null, a still-pending tick
        // returns without reposting.
        super.onDestroyView()
        videoBinding = null
        exoPlayer?.removeListener(playEventListener)
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21773,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            FragmentTrackHelper.trackFragmentPause(this);
            return
        }
        super.onPause()
        // Only a playing video is paused. onResume does not restart it, so the user must tap to
        // continue.
        exoPlayer?.apply {
            if (isPlaying) {
                playWhenReady = false
            }
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                21772,
                arrayOf(),
                Void.TYPE
            ).isSupported
        ) {
            NBSFragmentSession.fragmentResumeEnd(this);
            return
        }
        super.onResume()
        exoPlayer?.apply {
            // A clip that finished while away is prepared again, which rewinds it to 0 paused and
            // resets the bar and labels.
            if (playbackState == Player.STATE_ENDED) {
                prepareMediaSource()
            }
        }
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    /**
     * These overrides only call the base implementation and forward the lifecycle event to the
     * tracking helpers. None of them touch the player or the overlays.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
