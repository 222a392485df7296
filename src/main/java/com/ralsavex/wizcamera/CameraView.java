/*
 * Runs the camera only while two conditions hold at once: start() has been called and the preview
 * surface exists. start() and surfaceCreated each set their own flag and open the camera if the
 * other is already set. stop() and surfaceDestroyed each clear their own flag and release the
 * camera, so calls from the owner and from the surface can arrive in any order. The open camera,
 * the capturing flag and the facing are shared by capture, toggle and release, and camera is null
 * whenever nothing is open.
 */
package com.ralsavex.wizcamera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import camera.preview.CameraEventBase;
import lib.common.camera.CameraErrorListener;

/**
 * Camera preview with still capture on the platform camera API: start() opens the camera of the
 * current facing and shows its preview, captureImage() delivers the JPEG bytes to the listener's
 * onPictureTaken, stop() releases the camera. Open failures go to onCameraOpenResult(false) and
 * the error listener.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Added as a full-size child in the constructor; its holder both reports the surface's life to
     * this view and serves as the preview display.
     */
    private final SurfaceView surfaceView;
    private Camera camera;
    /**
     * surfaceReady follows the surface callbacks and started follows start/stop; openCamera is
     * reached only when both are true.
     */
    private boolean surfaceReady;
    private boolean started;
    /**
     * True from takePicture until its JPEG callback, a takePicture failure or a release; a second
     * captureImage in that window is dropped.
     */
    private boolean capturing;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int method;
    /**
     * Read only when the camera opens, so a change takes effect at the next open, such as after
     * stop/start or toggleFacing.
     */
    private boolean cropOutput;
    private CameraEventBase cameraListener;
    private CameraErrorListener errorListener;

    public CameraView(@NonNull Context context) {
        this(context, null);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCameraListener(CameraEventBase listener) {
        this.cameraListener = listener;
    }

    public void setErrorListener(CameraErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Capture method (0 standard, 1 still picture); both take a full still picture here.
     */
    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * When set, the picture is taken at the preview's aspect ratio.
     */
    public void setCropOutput(boolean cropOutput) {
        this.cropOutput = cropOutput;
    }

    public void start() {
        started = true;
        if (surfaceReady) {
            openCamera();
        }
    }

    public void stop() {
        started = false;
        releaseCamera();
    }

    /**
     * When stopped, only the facing flips and applies at the next open. When started, the current
     * camera is released and the new facing is opened once the surface exists.
     */
    public void toggleFacing() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        if (started) {
            releaseCamera();
            if (surfaceReady) {
                openCamera();
            }
        }
    }

    public void captureImage() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        try {
            // Only the JPEG callback is given, so data holds the compressed picture; capturing is
            // cleared before the listener is told.
            camera.takePicture(null, null, (data, cam) -> {
                capturing = false;
                if (cameraListener != null) {
                    cameraListener.onPictureTaken(data);
                }
                // The preview stops after a picture; it resumes for the next shot.
                try {
                    cam.startPreview();
                } catch (RuntimeException ignored) {
                }
            });
        } catch (RuntimeException e) {
            // Clears the flag so a later captureImage can try again; this failure reaches only the
            // error listener, not cameraListener.
            capturing = false;
            notifyError(e);
        }
    }

    /**
     * The owner argument is unused; these two hooks map resume and pause onto start and stop.
     */
    public void onResume(LifecycleOwner owner) {
        start();
    }

    public void onPause(LifecycleOwner owner) {
        stop();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        if (started) {
            openCamera();
        }
    }

    /**
     * Size changes are ignored, since parameters are set only in openCamera.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // started is left as it was, so a recreated surface reopens the camera if start() is still
        // in effect.
        surfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        // Repeated calls from start() and surfaceCreated leave an already open camera as it is.
        if (camera != null) {
            return;
        }
        try {
            int id = findCameraId();
            camera = Camera.open(id);
            camera.setDisplayOrientation(displayOrientation(id));
            Camera.Parameters params = camera.getParameters();
            Camera.Size preview = params.getPreviewSize();
            if (cropOutput && preview != null) {
                Camera.Size best = null;
                for (Camera.Size size : params.getSupportedPictureSizes()) {
                    // Cross-multiplies to compare aspect ratios without division, and among equal
                    // ratios the widest wins. For a 1280x720 preview, 3840x2160 matches (3840*720
                    // = 2160*1280 = 2,764,800), 1920x1080 matches but is narrower, and 4000x3000
                    // does not, so the result is 3840x2160. With no match the picture size stays
                    // as the parameters returned it.
                    if (size.width * preview.height == size.height * preview.width
                            && (best == null || size.width > best.width)) {
                        best = size;
                    }
                }
                if (best != null) {
                    params.setPictureSize(best.width, best.height);
                }
            }
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            // Sets the picture rotation to the sensor's mounting angle, fixed once at open, for
            // example 90 for a sensor mounted at 90 degrees.
            params.setRotation(info.orientation % 360);
            camera.setParameters(params);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            if (cameraListener != null) {
                cameraListener.onCameraOpenResult(true);
            }
        } catch (Exception e) {
            // Frees a camera that opened but failed later in setup, so camera is null again and
            // the next start can retry.
            releaseCamera();
            if (cameraListener != null) {
                cameraListener.onCameraOpenResult(false);
                cameraListener.onCameraError();
            }
            notifyError(e);
        }
    }

    private void notifyError(Exception e) {
        if (errorListener != null) {
            errorListener.onCameraError(e);
        }
    }

    private int findCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Takes the first camera with the wanted facing. With none, for example no front camera,
        // id 0 is used, and with no cameras at all Camera.open(0) throws into openCamera's failure
        // path.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Portrait display: the sensor's mounting angle, mirrored for the front camera.
     */
    private int displayOrientation(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: a sensor at 270 gives (360 - 270) % 360 = 90, and a back sensor at 90
            // gives 90. The outer % 360 maps an angle of 0 to 0 rather than 360.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation % 360;
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                // A failing stopPreview is ignored so that release() still runs and the camera is
                // not left held.
                camera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            camera.release();
            camera = null;
        }
        // Reset even when no camera was open, so a capture cut off by release does not block later
        // captures.
        capturing = false;
    }
}
