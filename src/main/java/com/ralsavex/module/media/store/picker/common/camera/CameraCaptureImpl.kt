/*
 * Binds a CameraX preview and a photo capture use case to a lifecycle owner, and drives them from
 * gestures on the preview view and from the controller calls. stopCamera creates the capture
 * executor and asks for the process camera provider, handing the future to a CameraProviderBinder
 * on the main thread. bindUseCases does nothing until a provider has been stored through
 * setCameraProvider. Binding stores the Camera, whose control serves zoom, focus and torch and
 * whose state is forwarded to the CameraStateListener. takePicture needs both the executor and the
 * built ImageCapture, and onDestroy clears all of this back to the back lens.
 */
package com.ralsavex.module.media.store.picker.common.camera

import android.annotation.SuppressLint
import android.content.Context
import android.util.Rational
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import media.picker.camera.CameraController
import media.picker.camera.CameraProviderBinder
import media.picker.camera.CameraStateListener
import media.picker.camera.CaptureCallback
import media.picker.camera.GestureTouchListener
import kotlin.jvm.internal.Ref

import app.log.Logger2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * aspectMode picks the viewport crop in bindUseCases: 1 gives a square, any other value 3:4;
 * scaleEnabled and tapEnabled decide which gesture detectors stopCamera installs.
 */
class CameraCaptureImpl(
    context: Context,
    lifeCycleOwner: CameraLifecycle,
    previewView: PreviewView,
    uiState: CameraStateListener,
    scaleEnabled: Boolean,
    tapEnabled: Boolean,
    aspectMode: Int
) : CameraController {

    val context: Context = context
    val lifecycleOwner: CameraLifecycle = lifeCycleOwner
    val previewView: PreviewView = previewView
    val uiState: CameraStateListener = uiState

    val scaleEnabled: Boolean = scaleEnabled
    val tapEnabled: Boolean = tapEnabled
    val aspectMode: Int = aspectMode

    /**
     * Created in stopCamera and shut down in onDestroy; capture callbacks run on this single
     * thread, not on the main thread.
     */
    private var executor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Nullable, but bindUseCases returns without binding while it is null; onDestroy sets it back
     * to the back lens.
     */
    var lensFacing: Int? = CameraSelector.LENS_FACING_BACK
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    fun bindUseCases() {
        // Both early returns are silent, so a call made before the provider arrives binds nothing
        // and reports nothing.
        val lensFacing = this.lensFacing ?: return
        val cameraProvider = this.cameraProvider ?: return
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // previewView.display is read directly, so the view must be attached to a window when this
        // runs.
        val rotation = previewView.display.rotation

        // Unbinding everything and dropping the old camera's state observers first keeps a rebind,
        // such as the one in switchCamera, from leaving the previous lens bound or reporting its
        // state twice.
        cameraProvider.unbindAll()
        camera?.cameraInfo?.cameraState?.removeObservers(lifecycleOwner)

        // Both use cases target 4:3, and the shared viewport below crops them to the same shape,
        // so the saved photo covers what the preview shows.
        preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .build()

        var aspectRatio: Rational
        // Example: aspectMode 1 gives a 1:1 viewport, while 2, 0 or any other value gives 3:4.
        when (aspectMode) {
            1 -> {
                aspectRatio = Rational(1, 1)
            }

            2 -> {
                aspectRatio = Rational(3, 4)
            }

            else -> {
                aspectRatio = Rational(3, 4)
            }
        }
        val viewport = ViewPort.Builder(aspectRatio, rotation).build()

        // preview and imageCapture were assigned just above, so these non-null asserts hold.
        val useCaseGroup = UseCaseGroup.Builder()
            .addUseCase(preview!!)
            .addUseCase(imageCapture!!)
            .setViewPort(viewport)
            .build()

        // A failed bind is logged and not rethrown, so callers receive no error.
        try {
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                cameraSelector,
                useCaseGroup
            )
            val previewUseCase = preview!!
            // The surface provider is attached only after the bind call returns.
            previewUseCase.setSurfaceProvider(previewView.surfaceProvider)
            observeCameraState(camera!!.cameraInfo)
        } catch (e: Throwable) {
            Logger2.logThrowable(30, "[CameraProviderImpl] -> Use case binding failed", e)
        }
    }

    override fun switchCamera() {
        // Switching needs both lenses; when either is missing, or no provider is stored yet, both
        // checks return false and nothing changes.
        if (!hasBackCamera() || !hasFrontCamera()) {
            return
        }
        // A null lensFacing does not count as front, so it becomes front.
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        bindUseCases()
        // After a move to the front lens while uiState reports scaling, focusable is cleared and
        // the torch is turned off on the newly bound camera.
        if (lensFacing == CameraSelector.LENS_FACING_FRONT && uiState.isScaling()) {
            camera?.cameraControl?.let {
                uiState.setFocusable(false)
                it.enableTorch(false)
            }
        }
    }

    // Toggles the torch while the back camera is in use.
    override fun startCamera() {
        // When isScaling is false, the torch goes on and focusable becomes true; when it is true,
        // both go off. Nothing happens on the front lens or before a camera is bound.
        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
            camera?.cameraControl?.let {
                val shouldFocus = !uiState.isScaling()
                uiState.setFocusable(shouldFocus)
                it.enableTorch(shouldFocus)
            }
        }
    }

    // Creates the capture executor, requests the camera provider and installs the preview gestures.
    @SuppressLint("ClickableViewAccessibility")
    override fun stopCamera() {
        // Each call makes a fresh executor; takePicture returns without capturing until this has
        // run.
        executor = Executors.newSingleThreadExecutor()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // The provider future completes asynchronously, and its listener runs on the main thread.
        cameraProviderFuture.addListener(
            CameraProviderBinder(this, cameraProviderFuture),
            ContextCompat.getMainExecutor(context)
        )

        var scaleGestureDetector: ScaleGestureDetector? = null
        var tapGestureDetector: GestureDetector? = null

        if (tapEnabled) {
            tapGestureDetector = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true from onDown is what lets the detector go on to report
                    // onSingleTapUp.
                    override fun onDown(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        // Tap coordinates in view pixels are mapped to a metering point through
                        // the preview's own factory.
                        val factory = previewView.meteringPointFactory
                        val meteringPoint = factory.createPoint(e.x, e.y)
                        val focusAction = FocusMeteringAction.Builder(meteringPoint).build()
                        camera?.cameraControl?.startFocusAndMetering(focusAction)
                        uiState.onTouchEvent(e)
                        return true
                    }
                }
            )
        }

        if (scaleEnabled) {
            scaleGestureDetector = ScaleGestureDetector(
                context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        // Example: a current ratio of 2.0 and a pinch factor of 1.1 request 2.2;
                        // with no zoom state yet, the base is 1.
                        val zoomState = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 1f
                        camera?.cameraControl?.setZoomRatio(zoomState * detector.scaleFactor)
                        return true
                    }
                }
            )
        }

        // The touch listener is installed only when at least one gesture is enabled, and each
        // detector goes in a Ref holder that may hold null.
        if (scaleGestureDetector != null || tapGestureDetector != null) {
            previewView.setOnTouchListener(
                GestureTouchListener(Ref.ObjectRef<ScaleGestureDetector>().also { it.element = scaleGestureDetector },
                    Ref.ObjectRef<GestureDetector>().also { it.element = tapGestureDetector })
            )
        }
    }

    override fun takePicture(
        builder: ImageCapture.OutputFileOptions.Builder,
        captureResult: CaptureCallback
    ) {
        val currentExecutor = executor ?: return
        val metadata = ImageCapture.Metadata()
        // Photos from the front lens are marked as mirrored horizontally in the saved metadata.
        metadata.isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        val outputOptions = builder.setMetadata(metadata).build()

        // Does nothing if bindUseCases has not built a capture use case; both callbacks run on the
        // capture executor, so captureResult must not touch views directly.
        imageCapture?.takePicture(outputOptions, currentExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exc: ImageCaptureException) {
                Logger2.logThrowable(
                    30,
                    "[CameraProviderImpl] -> Photo capture failed: ${exc.message}",
                    exc
                )
                captureResult.onError(exc)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                Logger2.logMessage("[CameraProviderImpl] -> Photo capture succeeded: ${output.savedUri}")
                captureResult.onImageSaved(output)
            }
        })
    }

    /**
     * Becomes true once bindUseCases has built the capture use case and stays so until onDestroy.
     */
    override fun isCameraReady(): Boolean {
        return imageCapture != null
    }

    /**
     * Clears every reference, so a later stopCamera and bind start again from the back lens with a
     * new executor.
     */
    override fun onDestroy() {
        executor?.shutdown()
        executor = null
        lensFacing = CameraSelector.LENS_FACING_BACK
        preview = null
        imageCapture = null
        camera = null
        cameraProvider = null
    }

    fun getCameraProvider(): ProcessCameraProvider? = cameraProvider

    /**
     * The stored provider is what bindUseCases and both has-camera checks read.
     */
    fun setCameraProvider(cameraProvider: ProcessCameraProvider?) {
        this.cameraProvider = cameraProvider
    }

    fun hasBackCamera(): Boolean {
        // hasCamera can throw; any failure, or a missing provider, is reported as false.
        return try {
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        } catch (e: Throwable) {
            Logger2.logThrowable(30, "[CameraProviderImpl] -> hasBackCamera err", e)
            false
        }
    }

    fun hasFrontCamera(): Boolean {
        return try {
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
        } catch (e: Throwable) {
            Logger2.logThrowable(30, "[CameraProviderImpl] -> hasFrontCamera err", e)
            false
        }
    }

    /**
     * The observer is tied to lifecycleOwner, so LiveData removes it when that owner is destroyed;
     * bindUseCases also removes it before each rebind.
     */
    fun observeCameraState(cameraInfo: CameraInfo) {
        cameraInfo.cameraState.observe(lifecycleOwner) { cameraState ->
            uiState.onCameraStateChanged(cameraState)
        }
    }
}
