/*
 * Runs a camera capture page inside the media picker. It inflates the capture layout and steps a
 * CameraLifecycle through the fragment's own lifecycle callbacks. Each saved photo goes to the
 * activity-scoped MediaPickerViewModel. The view model's image options set the preview ratio, the
 * submit label and the hint. They also choose between template mode, which observes the template
 * count and the selected template, and plain mode, which uses a CommonMediaListController for the
 * selection. A capture passes permission checks, selection limits and a busy state before
 * CameraCaptureImpl writes it to a cache file, and the camera permission is requested only on the
 * first resume.
 */
package com.ralsavex.module.media.store.picker.business.imagecapture

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.CameraState
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.ralsavex.base.page.BaseFragment
import com.ralsavex.module.media.store.base.ImageFile
import com.ralsavex.module.media.store.base.MediaFile
import com.ralsavex.module.media.store.base.SampleModel
import com.ralsavex.module.media.store.base.TemplateModel
import com.ralsavex.module.media.store.picker.MediaPicker
import com.ralsavex.module.media.store.picker.business.EditImageActivity
import com.ralsavex.module.media.store.picker.business.medialist.controller.CommonMediaListController
import com.ralsavex.module.media.store.picker.business.mediapicker.viewmodel.MediaPickerViewModel
import com.ralsavex.module.media.store.picker.common.ImageLoadOptions
import com.ralsavex.module.media.store.picker.common.InternalCacheMgr
import com.ralsavex.module.media.store.picker.common.camera.CameraCaptureImpl
import com.ralsavex.module.media.store.picker.common.camera.CameraLifecycle
import com.ralsavex.module.media.store.picker.databinding.MediaStoreFragmentImageCaptureBinding
import app.image.util.ImageUrlHelper
import app.image.util.MediaStoreFileUtils
import app.image.util.PermissionRequester
import app.image.util.StatusBarHelper2
import app.image.util.ViewRoundHelper
import app.media.model.ImageOptions
import app.media.model.StoreDrawableIds
import app.media.model.StringIds
import app.media.model.ViewIds
import media.editor.selection.MediaSelectionListener
import media.picker.image.ImageLoaders
import media.picker.camera.CameraController
import media.picker.camera.CaptureCallback
import com.ralsavex.module.media.store.picker.business.imagecapture.CaptureUiCallback
import media.picker.camera.CircleProgressDrawable
import app.permission.request.PermissionManager
import privacy.permission.text.PermissionRegistry.UsageScenes
import app.privacy.permission.event.PermissionDescriptions
import app.router2.RouteDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Hosts the preview and capture controls. The camera, binding and list controller are created in
 * onCreateView and released in onDestroyView, while cameraLifecycle spans the fragment from
 * onCreate onward.
 */
@NBSInstrumented
class ImageCaptureFragment : BaseFragment() {

    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; it throws
     * once _viewBinding has been cleared.
     */
    private val viewBinding: MediaStoreFragmentImageCaptureBinding get() = _viewBinding!!
    /**
     * Reading this forces the lazy delegate, so the first read in onCreate creates the single
     * CameraLifecycle used for the whole fragment.
     */
    private val cameraLifecycle: CameraLifecycle get() = cameraLifecycleDelegate.value

    /**
     * Null until onCreateView builds a CameraCaptureImpl, so every use goes through a safe call.
     */
    private var camera:CameraController? = null
    private var _viewBinding: MediaStoreFragmentImageCaptureBinding? = null

    /**
     * Set only in plain (non-template) mode. It stays null in template mode, so the refresh and
     * release calls on it are skipped there.
     */
    private var mediaListController: MediaSelectionListener? = null
    /**
     * True until the end of the first onResume, so the auto pop-up route and the camera permission
     * request run once per fragment instance rather than on every return to the page.
     */
    private var firstResume = true

    private val cameraLifecycleDelegate = lazy { CameraLifecycle() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the camera lifecycle before any view exists; onStart, onResume, onPause and
        // onDestroyView then move it in step with the fragment.
        cameraLifecycle.cameraOnCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = MediaStoreFragmentImageCaptureBinding.inflate(inflater, container, false)
        viewBinding.apply {
            titleBarContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Offsets the title bar by the status bar height so that it sits below the status
                // bar.
                topMargin = StatusBarHelper2.getStatusBarHeight(requireActivity())
            }
            titleBarClose.setOnClickListener {
                // Reports the launch identified by launchUniqueId as cancelled to the picker
                // before the activity is closed.
                ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java].apply {
                    MediaPicker.cancelLaunch(launchUniqueId)
                }
                requireActivity().finish()
            }
            switchCameraButton.setOnClickListener {
                camera?.switchCamera()
            }
            switchTorchButton.setOnClickListener {
                camera?.startCamera()
            }
            captureButton.setOnClickListener {
                takePicture()
            }
            submitButton.setOnClickListener {
                submitCaptureImages()
            }
            // The submit button and the recommendation hints start hidden; the template-count
            // observer and the camera-permission callback reveal them later.
            submitButton.isVisible = false
            cameraRecommendArea.isVisible = false
            cameraRecommendAreaText.isVisible = false
        }

        mediaPickerViewModel = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        val imageOptions: ImageOptions = mediaPickerViewModel.mediaPickerOptions.imageOptions
        val displayZoom: Boolean = imageOptions.showPreview
        val columnCount: Int = imageOptions.columnCount
        val enableCrop: Boolean = imageOptions.enableCrop
        val enableMultiSelect: Boolean = imageOptions.enableMultiSelect
        // Only crop plus multi-select outside template mode shows the next label, because submit
        // then opens the edit page (see submitCaptureImages); every other combination shows the
        // confirm label.
        if (enableCrop && enableMultiSelect) {
            if (!mediaPickerViewModel.supportTemplate()) {
                viewBinding.submitButton.text = resources.getString(StringIds.media_store_capture_next)
            } else {
                viewBinding.submitButton.text = resources.getString(StringIds.media_store_capture_sure)
            }
        } else {
            viewBinding.submitButton.text = resources.getString(StringIds.media_store_capture_sure)
        }
        // columnCount serves as the preview ratio type here: 1 gives a square preview, and any
        // other value keeps the default 3:4.
        updatePreviewRatio(columnCount)

        // uiState lets the camera report taps and read or set the torch button state; displayZoom
        // comes from showPreview.
        camera = CameraCaptureImpl(requireContext(), cameraLifecycle, viewBinding.cameraPreview, uiState, displayZoom, true, columnCount)

        // sortMode 0 shows the switch-camera row and hides the title text; any other value does
        // the reverse.
        val showUnderInPicture = imageOptions.sortMode == 0
        viewBinding.switchButtonContainer.isVisible = showUnderInPicture
        viewBinding.titleBarText.isVisible = !showUnderInPicture

        viewBinding.descriptionText.run {
            val hint = imageOptions.hint
            // A null or empty hint hides the description, and the text is assigned only when the
            // hint is non-null.
            isVisible = !hint.isNullOrEmpty()
            if (hint != null) text = hint
        }
        val supportTemplate = mediaPickerViewModel.supportTemplate()
        viewBinding.selectedContainer.isVisible = !supportTemplate
        if (!supportTemplate) {
            mediaListController = CommonMediaListController(requireActivity(), viewBinding)
        } else {
            // The capture and submit buttons follow the template count. With maxCount 3, counts 0
            // to 2 show the normal capture background and count 3 shows the disabled one; submit
            // appears once the count is above zero.
            mediaPickerViewModel.templateMediaCount.observe(viewLifecycleOwner) {
                val maxCount: Int = mediaPickerViewModel.mediaPickerOptions.imageOptions.maxCount
                if (it >= maxCount) {
                    viewBinding.captureButton.setBackgroundResource(StoreDrawableIds.media_store_btn_capture_disable)
                } else {
                    viewBinding.captureButton.setBackgroundResource(StoreDrawableIds.media_store_btn_capture)
                }
                viewBinding.submitButton.isVisible = it > 0
            }

            // Each template selection switches the sample image, reminder, guide image and title
            // to that template's data.
            mediaPickerViewModel.selectedTemplate.observe(viewLifecycleOwner) {
                val templateData = it.template
                updateTemplateDemo(templateData)
                updateTitle(templateData)
            }
        }

        mediaListController?.onCleared()
        // Runs after layout through post, so the root has been measured by the time the sizes are
        // read.
        calculateBottomUI()

        return viewBinding.root
    }

    /**
     * Sizes the bottom area from the space left under a full-width 3:4 preview. For example, a
     * 1080x2340 root leaves 2340 - 1080*4/3 = 900 px; at density 3 the minimum is 696 px, so the
     * bottom area becomes 900 px. A 1080x2000 root leaves only 560 px, so the layout height is
     * left unchanged.
     */
    private fun calculateBottomUI() {
        viewBinding.root.post {
            val containerHeight = viewBinding.root.measuredHeight
            val containerWidth = viewBinding.root.measuredWidth
            // Minimum height of the bottom area: 232dp
            val fixHeight = (232 * resources.displayMetrics.density).toInt()
            val calculateHeight = containerHeight - containerWidth * 4 / 3
            viewBinding.captureButton.isVisible = true
            if (calculateHeight > fixHeight) {
                viewBinding.bottomLayoutContent.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = calculateHeight
                }
            }

            // The template list always gets the larger of the computed space and the minimum, so
            // in the 560 px case it is given 696 px.
            ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java].apply {
                updateCaptureTemplateListHeight(max(calculateHeight, fixHeight))
            }
        }
    }

    /**
     * Checks the camera permission against the permission scene id held by the view model.
     */
    private fun hasCameraPermission(): Boolean {
        val viewModel = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        val usageScene = viewModel.permissionScene

        return PermissionManager.isPermissionGranted(
                requireContext(), usageScene.sceneId,
                Manifest.permission.CAMERA
        )
    }

    /**
     * The storage check depends on the API level; takePicture calls it only when location is
     * enabled.
     */
    private fun hasStoragePermission(): Boolean {
        val viewModel = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        val usageScene = viewModel.permissionScene

        return when {
            // Android 13+ (API 33): 使用 READ_MEDIA_IMAGES
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                PermissionManager.isPermissionGranted(
                        requireContext(), usageScene.sceneId,
                        Manifest.permission.READ_MEDIA_IMAGES
                )
            }

            // Android 10+ (API 29): 沙盒存储，不需要外部存储权限
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> true

            // Android 9 及以下: WRITE_EXTERNAL_STORAGE
            else -> {
                PermissionManager.isPermissionGranted(
                        requireContext(), usageScene.sceneId,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun requestCameraPermission() {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity)[MediaPickerViewModel::class.java]
        val usageScene = viewModel.permissionScene

        // The album scene gets a plain permission description, and any other scene gets a usage
        // message that includes the scene name.
        val message = if (usageScene == UsageScenes.album) {
           PermissionDescriptions.buildPermissionDescription("相机", "拍摄照片")
        } else {
            PermissionDescriptions.buildUsageMessage(
                    "相机", usageScene.name,
                    "拍摄照片"
            )
        }

        PermissionRequester.requestPermissionWithUsage(
                activity, Manifest.permission.CAMERA,
                usageScene,
                message
        ) { granted ->
            if (granted) {
                viewBinding.run {
                    cameraPreview.post {
                        this@ImageCaptureFragment.camera?.stopCamera()
                    }
                    // After a grant, template mode keeps the recommend area hidden. Otherwise the
                    // area and its text appear, and the text hides itself after 3000 ms.
                    if (viewModel.supportTemplate()){
                        cameraRecommendArea.isVisible = false
                    } else {
                        cameraRecommendArea.isVisible = true
                        cameraRecommendAreaText.isVisible = true
                        cameraRecommendAreaText.postDelayed({
                            cameraRecommendAreaText.isVisible  = false
                        }, 3000)
                    }
                }
            }
        }
    }

    /**
     * Asks for the storage permission that matches the API level and calls takePicture again once
     * it is granted; a denial leaves the capture untaken.
     */
    private fun requestStoragePermission() {
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity)[MediaPickerViewModel::class.java]
        val usageScene = viewModel.permissionScene

        when {
            // Android 13+ (API 33)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val message = PermissionDescriptions.buildUsageMessage(
                        "相册", usageScene.name,
                        "保存已拍摄的照片"
                )
                PermissionRequester.requestPermissionWithUsage(
                        activity, Manifest.permission.READ_MEDIA_IMAGES,
                        usageScene,
                        message
                ) { granted ->
                    if (granted) {
                        takePicture()
                    }
                }
            }

            // Android 10 以下
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                val message = PermissionDescriptions.buildUsageMessage(
                        "存储", usageScene.name,
                        "保存已拍摄的照片"
                )
                PermissionRequester.requestPermissionWithUsage(
                        activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        usageScene,
                        message
                ) { granted ->
                    if (granted) {
                        takePicture()
                    }
                }
            }
            else -> {
                // API 29 to 32 need no storage permission, so the capture is retried straight
                // away.
                takePicture()
            }
        }
    }

    /**
     * 显示聚焦点动画
     */
    private fun showFocusPoint(focusPointView: View, x: Float, y: Float) {
        // Reuses the drawable left from an earlier tap, so the ring is built only once; the first
        // time it is a CircleProgressDrawable with a 3 dp stroke.
        val clearDrawable = focusPointView.background
        val progressDrawable = if (clearDrawable != null) {
            clearDrawable
        } else {
            val clearProgressDrawable = CircleProgressDrawable()
            val progressDrawableColor = 3
            val borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, progressDrawableColor.toFloat(), requireContext().resources.displayMetrics)
            clearProgressDrawable.paint.strokeWidth = borderWidth
            clearProgressDrawable
        }

        // A stiffness of 800 with a damping ratio of 0.35 lets the scale overshoot and bounce
        // before settling at 1.
        val scaleDynamicAnimationX = SpringAnimation(focusPointView, DynamicAnimation.SCALE_X, 1f).apply {
            spring.stiffness = SPRING_STIFFNESS
            spring.dampingRatio = SPRING_DAMPING_RATIO
        }

        val scaleDynamicAnimationY = SpringAnimation(focusPointView, DynamicAnimation.SCALE_Y, 1f).apply {
            spring.stiffness = SPRING_STIFFNESS
            spring.dampingRatio = SPRING_DAMPING_RATIO
        }

        val alphaDynamicAnimationIn = SpringAnimation(focusPointView, DynamicAnimation.ALPHA, 1f).apply {
            spring.stiffness = SPRING_STIFFNESS
            spring.dampingRatio = SPRING_DAMPING_RATIO
            // The fade-out starts only when the fade-in spring settles, using the softer stiffness
            // of 100 and no bounce, so the ring lingers and then fades.
            addEndListener { _, _, _, _ ->
                val alphaDynamicAnimationOut = SpringAnimation(focusPointView, DynamicAnimation.ALPHA, 0f).apply {
                    spring.stiffness = SPRING_STIFFNESS_ALPHA_OUT
                    spring.dampingRatio = SpringForce.DAMPING_RATIO_NO_BOUNCY
                }
                alphaDynamicAnimationOut.start()
            }
        }

        // The start values must be set before the springs start, because each SpringAnimation runs
        // from the view's current value to its target.
        focusPointView.background = progressDrawable
        focusPointView.visibility = View.VISIBLE
        // Centres the view on the tap point: a 60 px wide view tapped at x = 300 gets translationX
        // 270.
        focusPointView.translationX = x - (focusPointView.width / 2f)
        focusPointView.translationY = y - (focusPointView.height / 2f)
        focusPointView.alpha = 0f
        focusPointView.scaleX = 1.5f
        focusPointView.scaleY = 1.5f

        alphaDynamicAnimationIn.start()
        scaleDynamicAnimationX.start()
        scaleDynamicAnimationY.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera lifecycle is marked destroyed together with the view, after which the binding
        // is dropped and the camera and list controller are torn down.
        cameraLifecycle.cameraOnDestroyed()
        _viewBinding = null
        camera?.onDestroy()
        mediaListController?.release()
    }

    override fun onPause() {
        super.onPause()
        // Reports both pause and stop here; onStart and then onResume move the camera lifecycle
        // forward again.
        cameraLifecycle.cameraOnPause()
        cameraLifecycle.cameraOnStop()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            openAutoPopUpJumpUrl()
            requestCameraPermission()
        }
        cameraLifecycle.cameraOnResume()
        // Refreshes the selection list on every resume, not only the first one.
        mediaListController?.onRefresh()
        firstResume = false
    }

    override fun onStart() {
        super.onStart()
        cameraLifecycle.cameraOnStart()
    }

    /**
     * When showOriginal is set and a template list exists, opens the auto pop-up route of the
     * template at templateIndex; a null list skips it.
     */
    private fun openAutoPopUpJumpUrl() {
        val imageOptions = mediaPickerViewModel.mediaPickerOptions.imageOptions

        if (imageOptions.showOriginal) {
            val modelList = imageOptions.templates ?: return
            val templateModel = modelList[imageOptions.templateIndex]

            RouteDispatcher.buildBusFromString(templateModel.autoPopUpJumpUrl).start(requireContext())
        }
    }

    /**
     * Bridges camera callbacks to the views. A tap shows the focus ring at the touch coordinates,
     * and the torch state is stored as the torch button's selected flag.
     */
    private val uiState: CaptureUiCallback = object : CaptureUiCallback {
        override fun onTapToFocus(event: MotionEvent) {
            val focusPoint = viewBinding.focusPointView
            showFocusPoint(focusPoint, event.x, event.y)
        }

        override fun getTorchOn(): Boolean {
            return viewBinding.switchTorchButton.isSelected
        }

        override fun setTorchOn(on: Boolean) {
            viewBinding.switchTorchButton.isSelected = on
        }

        override fun onCameraStateChanged(state: CameraState) {}
    }

    /**
     * Has three submit paths. Template mode sends templateFiles; crop with multi-select opens the
     * edit page; otherwise the current selected files go to submitImagesAndFinish.
     */
    private fun submitCaptureImages() {
        val fragmentActivity = requireActivity()
        val viewModel = ViewModelProvider(fragmentActivity)[MediaPickerViewModel::class.java]
        if (viewModel.supportTemplate()) {
            viewModel.run {
                submitImagesAndFinish(fragmentActivity, templateFiles)
            }
        } else {
            val options = viewModel.mediaPickerOptions.imageOptions
            if (options.enableCrop && options.enableMultiSelect) {
                toEditImagePage(viewModel.selectedMediaFiles, options)
            } else {
                viewModel.run {
                    val value = selectedMediaFiles.value
                    submitImagesAndFinish(fragmentActivity, value)
                }
            }
        }
    }

    /**
     * Runs its guards in this order: camera permission, the selection limit for the current mode,
     * storage permission when location is on, a cache output file, and camera readiness. Only
     * after all of them does it set the busy state and start the capture. Any guard that fails
     * returns without touching the busy state.
     */
    private fun takePicture() {
        if (!hasCameraPermission()) {
            requestCameraPermission()
            // The permission callback does not call takePicture again, so the user has to tap
            // capture a second time.
            return
        }
        val viewModel = ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
        // Template mode checks the template limit and plain mode checks the image limit; both show
        // the same tip.
        if (viewModel.supportTemplate()) {
            if (viewModel.isReachTemplateMaxSelectedCount()) {
                viewModel.showImageMaxSelectedCountTip()
                return
            }
        } else if (viewModel.isReachImageMaxSelectedCount()) {
            viewModel.showImageMaxSelectedCountTip()
            return
        }
        val options = viewModel.mediaPickerOptions.imageOptions
        val enableLocation = options.enableLocation
        // A capture with location needs storage access first, and requestStoragePermission retries
        // the capture once access is granted.
        if (enableLocation && !hasStoragePermission()) {
            requestStoragePermission()
            return
        }

        // Stops without any message if no cache file could be created.
        val outputFile = MediaStoreFileUtils.newImageCacheFileForCapture(requireContext()) ?: return

        if (camera?.isCameraReady() == false) return
        setOnBusy(true, false)

        camera?.takePicture(
                ImageCapture.OutputFileOptions.Builder(outputFile),
                object : CaptureCallback {
                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // Falls back to the output file's own Uri when the result carries none.
                        val savedUri = output.savedUri ?: Uri.fromFile(outputFile)
                        val imageFile = ImageFile(
                                "image/jpeg",
                                savedUri,
                                outputFile.length(),
                                System.currentTimeMillis(),
                                true,
                        )
                        // Records the capture's Uri in the InternalCacheMgr capture list before
                        // the view model is told.
                        InternalCacheMgr.run {
                            getCaptureImages().add(imageFile.uri)
                        }
                        // Moves to the main thread on the view lifecycle scope, so the view model
                        // update and the busy reset run on the UI thread.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                            // Hands the saved capture to the picker, then leaves the busy state
                            ViewModelProvider(requireActivity())[MediaPickerViewModel::class.java]
                                    .onCaptureImageSaved(imageFile, outputFile, enableLocation)
                            setOnBusy(false)
                        }
                    }

                    override fun onError(exception: ImageCaptureException) {
                        // An error only clears the busy state; nothing is added to the selection.
                        setOnBusy(false)
                    }
                }
        )
    }

    /**
     * Opens the edit page at the last selected file: three selected files give position 2, and an
     * empty or null list gives 0.
     */
    private fun toEditImagePage(selectedMediaFiles: MutableLiveData<List<MediaFile>>, options: ImageOptions) {
        val selectedPosition = if (selectedMediaFiles.value?.isNotEmpty() == true) {
            selectedMediaFiles.value?.size!! - 1
        } else {
            0
        }

        activity?.let {
            EditImageActivity.jump2(it, selectedMediaFiles.value, selectedPosition, false, options.enableCompress, options.enableMultiSelect, options.title)
        }
    }

    /**
     * Assigned in onCreateView. openAutoPopUpJumpUrl reads it on the first resume, which always
     * comes after the view is created.
     */
    private lateinit var mediaPickerViewModel: MediaPickerViewModel

    /**
     * Repositions the template sample card from the sample's settings; a null sample shows both
     * text views and uses the default anchors and zero margins.
     */
    private fun updateDemoUI(sample: SampleModel?) {
        val des = viewBinding.templateSampleDes
        des.isVisible = sample?.showDes ?: true

        val desText = viewBinding.templateSampleBottomText
        desText.isVisible = sample?.showBottomText ?: true

        val horizontalPairStart: Int
        val horizontalPairEnd: Int
        // horizontalType 1 ties the sample's END to the parent's END, and any other value ties
        // START to START (ConstraintSet sides 7 and 6).
        when(sample?.horizontalType) {
            1 -> {
                horizontalPairStart = 7
                horizontalPairEnd = 7
            }

            else -> {
                horizontalPairStart = 6
                horizontalPairEnd = 6
            }
        }
        // Margins are dp values scaled by density, so 16 at density 3 gives 48 px, and null counts
        // as 0.
        val horizontalMargin = ((sample?.horizontalMargin?:0) * viewBinding.root.resources.displayMetrics.density).toInt()
        val topMargin = ((sample?.topMargin?:0) * viewBinding.root.resources.displayMetrics.density).toInt()
        // topType 1 aligns the sample's top with the preview's top (side 3); otherwise the sample
        // sits below the title bar's bottom (side 4).
        val topPair: Pair<Int, Int> = when(sample?.topType) {
            1 -> {
                Pair(viewBinding.cameraPreview.id, 3)
            }

            else -> {
                Pair(viewBinding.titleBarContainer.id, 4)
            }
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewBinding.contentCapture)

        // Clears both horizontal sides first so that an anchor from a previous template does not
        // stay beside the new one.
        constraintSet.clear(viewBinding.templateSample.id, 6)
        constraintSet.clear(viewBinding.templateSample.id, 7)

        constraintSet.connect(viewBinding.templateSample.id, horizontalPairStart, ConstraintSet.PARENT_ID, horizontalPairEnd, horizontalMargin)
        constraintSet.connect(viewBinding.templateSample.id, 3, topPair.first, topPair.second, topMargin)

        constraintSet.applyTo(viewBinding.contentCapture)
    }

    private fun updatePreviewRatio(previewRatioType: Int) {
        // 只有1:1需要更新约束，其他的有默认约束
        if (previewRatioType == 1) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewBinding.contentCapture)
            constraintSet.clear(ViewIds.camera_preview, 3)
            constraintSet.connect(ViewIds.camera_preview, 4, ViewIds.bottom_layout_content, 3)
            constraintSet.applyTo(viewBinding.contentCapture)
        }

        // The ratio string "1" makes the preview square, and "h, 3:4" applies the 3:4 ratio used
        // by the default constraints.
        val ratio = if (previewRatioType == 1) {
            "1"
        } else {
            // 默认3:4.不需要更改id
            "h, 3:4"
        }

        viewBinding.cameraPreview.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio
        }
    }

    private fun updateTemplateDemo(template: TemplateModel) {
        // The sample card is shown only when the template has a demo image URL.
        val enabledDemo = !template.demoImgUrl.isNullOrEmpty()
        viewBinding.templateSample.run {
            isVisible = enabledDemo
        }
        val density = viewBinding.root.resources.displayMetrics.density
        // A 70 dp square, rounded to the nearest pixel: at density 2.75, 192.5 + 0.5 gives 193 px.
        val size = (70 * density + 0.5f).toInt()
        if (enabledDemo) {
            val templateSampleImg: ImageView = viewBinding.templateSampleImg
            ViewRoundHelper.setRoundCorners(templateSampleImg, 4 * density)
            val options: ImageLoadOptions = ImageLoaders.createOptions(templateSampleImg)

            options.uri = Uri.parse(ImageUrlHelper.optimizeImageUrl(viewBinding.root.context, template.demoImgUrl, 250))
            options.placeholder = ContextCompat.getDrawable(templateSampleImg.context, StoreDrawableIds.media_store_camera_recommend_area)
            options.setSize(size, size).load()
            // Tapping the sample image opens the template's demoJumpUrl.
            templateSampleImg.setOnClickListener {
                RouteDispatcher.buildBusFromString(template.demoJumpUrl).start(templateSampleImg.context)
            }
            updateDemoUI(template.sample)
        }
        // The reminder text and the guide image each appear only for non-empty text or a non-empty
        // URL. Both are hidden again when a later template lacks them.
        val showReminder = !template.reminderText.isNullOrEmpty()
        viewBinding.tips.isVisible = showReminder
        if (showReminder) {
            viewBinding.tips.text = template.reminderText
        }
        val showDemoGuide = !template.defaultPhotoPic.isNullOrEmpty()
        viewBinding.cameraTemplateRecommendArea.isVisible = showDemoGuide
        if (showDemoGuide) {
            val cameraTemplateRecommendAreaImg: ImageView = viewBinding.cameraTemplateRecommendArea
            val options: ImageLoadOptions = ImageLoaders.createOptions(cameraTemplateRecommendAreaImg)
            options.uri = Uri.parse(ImageUrlHelper.optimizeImageUrl(viewBinding.root.context, template.defaultPhotoPic))
            options.placeholder = ContextCompat.getDrawable(cameraTemplateRecommendAreaImg.context, StoreDrawableIds.media_store_camera_recommend_area)
            options.load()
        }
    }

    private fun updateTitle(template: TemplateModel) {
        viewBinding.titleBarText.text = template.text
    }

    companion object {
        private const val MAX_PROGRESS_ANIM_DURATION_MS = 3000
        private const val SPRING_DAMPING_RATIO = 0.35f
        private const val SPRING_STIFFNESS = 800f
        private const val SPRING_STIFFNESS_ALPHA_OUT = 100f
    }

}
