/*
 * Shows the media of one album inside a picker, with a title bar, a placeholder and a "next step /
 * confirm" button. The MediaPickerViewModel is scoped to the host activity, so this fragment
 * shares its state with any other fragment that requests it from the same activity. onCreateView
 * must run before initMediaData, because the binding and view model fields stay null until then
 * and every method returns early on null. The first onResume triggers the load or the permission
 * request. Observers on the view model then keep the button's count and label up to date.
 */
package com.ralsavex.module.media.store.picker.business.mediapicker.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.util.ServiceRegistry
import app.media.dir.MediaDir
import app.image.util.PermissionRequester
import app.image.util.StatusBarHelper2
import app.media.model.ViewIds
import app.permission.request.PermissionManager
import privacy.permission.text.PermissionRegistry
import app.privacy.permission.event.PermissionDescriptions
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.base.widget.MediaStorePlaceholder
import com.ralsavex.module.media.store.base.widget.recyclerview.ObservableListChangedListener
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.EditImageActivity
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentMediaAlbumBinding

/**
 * 相册
 *  - 展示某一相册的视频/图片列表
 *  - 【下一步】/【确定(x)】可编辑/回传
 */
@NBSInstrumented
class MediaAlbumFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var viewDataBinding: MediaStoreFragmentMediaAlbumBinding? = null
    private var mediaPickerViewModel: MediaPickerViewModel? = null
    /**
     * Kept as a field so onDestroyView can remove the same instance it registered.
     */
    private var mediaDirsChangedListener: ObservableListChangedListener<MediaDir>? = null

    @SuppressLint("SetTextI18n")
    private fun bindNextStepButton(selectedMediaCount: Int) {
        // A count of zero or below hides the button. With a count of 3 and no editing, it reads
        // "确定(3)" at a fixed 70dp width. With editing, it reads "下一步(3)" and wraps its content.
        viewDataBinding?.nextStep?.let { btnNextStep ->
            if (selectedMediaCount <= 0) {
                btnNextStep.visibility = View.GONE
            } else {
                btnNextStep.visibility = View.VISIBLE
                // Defaults to true until initViewModelAndDataBinding copies
                // imageOptions.enableCrop into it.
                if (!isSupportEdit) {
                    btnNextStep.layoutParams.width =
                        ServiceRegistry.platformHelper.dp2px(70f)
                    btnNextStep.text = "确定($selectedMediaCount)"
                } else {
                    btnNextStep.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    btnNextStep.text = "下一步($selectedMediaCount)"
                }
            }
        }
    }

    // 14: 图片和视频, 12: 仅图片, 2: 仅视频, 1: 都未开启
    private fun getMediaType(): Int {
        // Without a view model the code falls back to 14, the value used for both kinds of media.
        val model = mediaPickerViewModel ?: return 14
        var mediaType = 14
        // The choice uses imageOptions.enableCamera and videoOptions.enableCrop. If both are true,
        // or the options are null, the result stays 14. For example, image true and video false
        // gives 12, and both false gives 1.
        model.mediaPickerOptions?.let { options ->
            val showImage = options.imageOptions.enableCamera
            val showVideo = options.videoOptions.enableCrop
            if (!showImage || !showVideo) {
                mediaType = when {
                    showImage -> 12
                    showVideo -> 2
                    else -> 1
                }
            }
        }
        return mediaType
    }

    internal fun getNoDataPlaceholderText(): String {
        // This text is kept when the options are absent or when both flags have the same value.
        var tip = "相册中没有照片或视频哦，快去拍照吧~"
        mediaPickerViewModel?.mediaPickerOptions?.let { options ->
            val showImage = options.imageOptions.enableCamera
            val showVideo = options.videoOptions.enableCrop
            if (showImage && !showVideo) {
                tip = "相册中没有照片哦，快去拍照吧~"
            } else if (!showImage && showVideo) {
                tip = "相册中没有视频哦，快去拍照吧~"
            }
        }
        return tip
    }

    /**
     * The placeholder switches to this state only when the permission callback reports a denial.
     */
    internal val hasNoPermissionFailed =
        MediaStorePlaceholder.PlaceholderState.FailedState("读取相册信息需要您的存储权限，点击去授权")

    internal fun hasPermission(): Boolean {
        // Returns false when there is no view model. The check uses the view model's permission
        // scene id.
        val model = mediaPickerViewModel ?: return false
        return PermissionManager.isPermissionGranted(
            requireContext(), model.permissionScene.sceneId, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    private fun initMediaData() {
        val model = mediaPickerViewModel ?: return
        val placeholder = viewDataBinding?.contentPlaceholder ?: return
        // Only the first directory is inspected. If it already holds files, the placeholder is
        // hidden and nothing is reloaded.
        val mediaDir = model.mediaDirs.firstOrNull()
        val mediaFiles = mediaDir?.files
        val hasData = (mediaFiles?.size ?: 0) > 0
        if (hasData) {
            placeholder.state = MediaStorePlaceholder.PlaceholderState.HiddenState
        } else {
            // The loading state is shown before both paths, either the direct load or the
            // permission prompt.
            placeholder.state = MediaStorePlaceholder.PlaceholderState.LoadingState
            if (hasPermission()) {
                model.loadMediaData(getMediaType())
            } else {
                val scene = model.permissionScene
                // The album scene gets a description built without a usage text. Every other scene
                // gets a message that explains the purpose.
                val description = when (scene) {
                    PermissionRegistry.UsageScenes.album ->
                        PermissionDescriptions.buildPermissionDescription("存储", scene.name)
                    else ->
                        PermissionDescriptions.buildUsageMessage("存储", scene.name, "查看设备中的照片、视频")
                }

                PermissionRequester.requestPermissionWithUsage(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE, scene,
                    description
                ) { granted ->
                    if (granted) {
                        // Runs the same checks again, so a grant leads to loadMediaData through
                        // the hasPermission branch.
                        initMediaData()
                    } else {
                        placeholder.state = hasNoPermissionFailed
                    }
                }
            }
        }
    }

    private fun initViewModelAndDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) {
        val activity = requireActivity()
        // Using the activity as the provider owner returns one shared instance per activity.
        val model =
            ViewModelProvider(activity)[MediaPickerViewModel::class.java]
        val binding =
            MediaStoreFragmentMediaAlbumBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        // The top padding equals the status bar height, so the title bar sits below it.
        binding.root.setPadding(
            0, StatusBarHelper2.getStatusBarHeight(activity),
            0, 0
        )
        binding.titleBarClose.setOnClickListener {
            // Cancels the launch by its unique id before closing the activity.
            MediaPicker.cancelLaunch(model.launchUniqueId)
            requireActivity().finish()
        }
        binding.titleBarTitleContainer.setOnClickListener {
            showMediaDirs()
        }
        binding.nextStep.setOnClickListener {
            // Template mode submits the template files directly and never opens the editor.
            if (model.supportTemplate()) {
                model.submitImagesAndFinish(requireActivity(), model.templateFiles)
            } else {
                if (isSupportEdit) {
                    val options = model.mediaPickerOptions.imageOptions
                    EditImageActivity.jump2(
                        requireActivity(), model.selectedMediaFiles.value, 0,
                        false, options.enableCompress, options.enableMultiSelect,
                        options.title
                    )
                } else {
                    model.submitImagesAndFinish(
                        requireActivity(),
                        model.selectedMediaFiles.getValue()
                    )
                }
            }
        }
        // Template mode reserves 88dp at the bottom of both the list and the placeholder. For
        // example, at density 3.0 this is 264px. Other modes reserve 0.
        val nextStepBtnHeight = if (model.supportTemplate()) {
            (88 * requireActivity().resources.displayMetrics.density).toInt()
        } else {
            0
        }
        binding.filesContainer.setPadding(
            binding.filesContainer.paddingLeft, binding.filesContainer.paddingTop,
            binding.filesContainer.paddingRight, nextStepBtnHeight
        )
        binding.contentPlaceholder.setPadding(
            binding.contentPlaceholder.paddingLeft, binding.contentPlaceholder.paddingTop,
            binding.contentPlaceholder.paddingRight, nextStepBtnHeight
        )
        // Tapping the placeholder retries the load or the permission request.
        binding.contentPlaceholder.setOnClickListener {
            initMediaData()
        }

        mediaDirsChangedListener = MediaDirsChangedListener(binding, this)
        viewDataBinding = binding
        mediaPickerViewModel = model
        // The click listener above reads this field at click time, so it sees the value set here.
        isSupportEdit = model.mediaPickerOptions.imageOptions.enableCrop

        // ObservableList callbacks are not tied to a lifecycle, so onDestroyView must remove this
        // one by hand.
        model.mediaDirs.addOnListChangedCallback(mediaDirsChangedListener!!)
        model.currentMediaDir.observe(viewLifecycleOwner, CurrentMediaDirObserver(binding))
        // The source of the count is chosen once per view creation: the template count or the size
        // of the selected file list.
        if (model.supportTemplate()) {
            model.templateMediaCount.observe(viewLifecycleOwner) { selectedMediaCount ->
                bindNextStepButton(selectedMediaCount)
            }
        } else {
            model.selectedMediaFiles.observe(viewLifecycleOwner) { mediaFiles ->
                bindNextStepButton(mediaFiles?.size ?: 0)
            }
        }
        val childFragManager = childFragmentManager
        // replace keeps at most one files fragment in the container.
        childFragManager.beginTransaction()
            .replace(ViewIds.files_container, MediaFilesFragment())
            .commitAllowingStateLoss()
    }
    
    private var isSupportEdit = true

    private fun showMediaDirs() {
        // Without permission, the directory list is not opened. initMediaData runs instead, which
        // starts the permission request.
        if (!hasPermission()) {
            initMediaData()
            return
        }
        val viewModel = mediaPickerViewModel ?: return
        // The directory list opens only once a current directory value exists.
        viewModel.currentMediaDir?.value ?: return
        val manager = requireActivity().supportFragmentManager
        // The directory list is added over the activity's content on the activity's manager and
        // pushed to the back stack, so Back removes it.
        manager.beginTransaction().add(
            android.R.id.content, MediaDirsFragment(),
            "MediaDirsFragment"
        ).addToBackStack(null).commitAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        initViewModelAndDataBinding(inflater, container)
        // This is null only if initViewModelAndDataBinding did not set the binding.
        val view: View? = viewDataBinding?.getRoot()
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before the fields are nulled, while the view model reference is
        // still available.
        if (mediaDirsChangedListener != null) {
            mediaPickerViewModel?.mediaDirs?.removeOnListChangedCallback(mediaDirsChangedListener!!)
        }
        viewDataBinding = null
        mediaPickerViewModel = null
        mediaDirsChangedListener = null
    }

    /**
     * This flag is never reset in onDestroyView, so the automatic load happens once per fragment
     * instance, not once per view.
     */
    private var firstResume = true
    override fun onResume() {
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        if (firstResume) {
            initMediaData()
        }
        firstResume = false
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    /**
     * Adds only instrumentation calls around the default onStart.
     */
    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }
}
