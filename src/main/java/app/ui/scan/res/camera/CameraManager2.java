package app.ui.scan.res.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ralsavex.uilib.zxing.decoding.CaptureActivityHandler;

import java.io.IOException;
import java.util.List;

/**
 * Camera layer of the QR scanner (android.hardware.Camera): opens the back camera when a preview
 * surface is bound, picks a preview size close to the screen's shape, keeps the camera focused,
 * rotates the preview for the screen and hands single preview frames to a decode handler.
 * Without a bound surface (no camera permission yet) every call is a no-op.
 */
public class CameraManager2 {

    /** Preview sizes above this many pixels are not used; decoding gains nothing from them. */
    private static final int MAX_PREVIEW_PIXELS = 1920 * 1080;
    private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

    private final Context context;
    private final CaptureActivityHandler.CaptureCallback callback;
    private final Point screenResolution;
    private final Handler focusHandler = new Handler(Looper.getMainLooper());

    private Camera camera;
    private int cameraId = -1;
    private Point previewSize;
    private int displayOrientation = 90;
    private boolean previewing;
    private boolean autoFocusLoop;
    private Rect framingRect;

    /** A requested, not yet delivered preview frame: target handler and message what. */
    private Handler previewHandler;
    private int previewMessage;

    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera cam) {
            Handler handler = previewHandler;
            Point size = previewSize;
            if (handler == null || size == null) {
                return;
            }
            previewHandler = null;
            // obj = raw NV21 bytes, arg1/arg2 = frame width/height in camera orientation
            handler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera cam) {
            focusHandler.removeCallbacks(autoFocusTask);
            if (autoFocusLoop) {
                focusHandler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    };

    private final Runnable autoFocusTask = new Runnable() {
        @Override
        public void run() {
            if (camera == null || !previewing || !autoFocusLoop) {
                return;
            }
            try {
                camera.autoFocus(autoFocusCallback);
            } catch (RuntimeException e) {
                // A failed focus request only retries later.
                focusHandler.postDelayed(autoFocusTask, AUTO_FOCUS_INTERVAL_MS);
            }
        }
    };

    private CameraManager2(Context context, CaptureActivityHandler.CaptureCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Creates the manager; the camera itself opens when a preview surface is set, so creating it
     * needs no camera permission. Camera errors are reported to the callback's onFail.
     */
    public static CameraManager2 create(Context context, CaptureActivityHandler.CaptureCallback callback) {
        return new CameraManager2(context, callback);
    }

    /**
     * Opens the back camera (first camera if there is none), sets it up and binds the surface.
     */
    public synchronized void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            openCamera();
        }
        camera.setPreviewDisplay(holder);
    }

    private void openCamera() throws IOException {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            throw new IOException("no camera");
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                id = i;
                break;
            }
        }
        Camera opened = Camera.open(id);
        if (opened == null) {
            throw new IOException("camera " + id + " did not open");
        }
        cameraId = id;
        camera = opened;
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera cam) {
                if (callback != null) {
                    callback.onFail(new RuntimeException("camera error " + error));
                }
            }
        });
        configure(opened);
    }

    private void configure(Camera cam) {
        Camera.Parameters parameters = cam.getParameters();
        Camera.Size best = pickPreviewSize(parameters.getSupportedPreviewSizes());
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        autoFocusLoop = false;
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                autoFocusLoop = true;
            }
        }
        try {
            cam.setParameters(parameters);
        } catch (RuntimeException e) {
            // Some devices refuse a combination; keep their defaults.
            autoFocusLoop = false;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        previewSize = new Point(size.width, size.height);
    }

    /** Largest size (within MAX_PREVIEW_PIXELS) whose shape is closest to the screen's. */
    private Camera.Size pickPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        float screenRatio = (float) Math.max(screenResolution.x, screenResolution.y)
                / Math.max(1, Math.min(screenResolution.x, screenResolution.y));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        int bestPixels = 0;
        for (Camera.Size size : sizes) {
            int pixels = size.width * size.height;
            if (pixels > MAX_PREVIEW_PIXELS) {
                continue;
            }
            float ratio = (float) Math.max(size.width, size.height) / Math.max(1, Math.min(size.width, size.height));
            float diff = Math.abs(ratio - screenRatio);
            if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && pixels > bestPixels)) {
                best = size;
                bestDiff = diff;
                bestPixels = pixels;
            }
        }
        return best != null ? best : sizes.get(0);
    }

    /**
     * Turns the preview to match the activity's screen rotation (as Camera#setDisplayOrientation
     * describes); frames handed to the decoder are turned by the same angle.
     */
    public synchronized void setDisplayOrientation(Activity activity) {
        if (camera == null || cameraId < 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
        camera.setDisplayOrientation(result);
    }

    public synchronized void startPreview() {
        if (camera == null || previewing) {
            return;
        }
        try {
            camera.startPreview();
        } catch (RuntimeException e) {
            if (callback != null) {
                callback.onFail(e);
            }
            return;
        }
        previewing = true;
        // A frame asked for while the preview was stopped is delivered now.
        if (previewHandler != null) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
        if (autoFocusLoop) {
            focusHandler.removeCallbacks(autoFocusTask);
            focusHandler.post(autoFocusTask);
        }
    }

    public synchronized void stopPreview() {
        focusHandler.removeCallbacks(autoFocusTask);
        if (camera == null || !previewing) {
            return;
        }
        try {
            camera.setOneShotPreviewCallback(null);
            camera.cancelAutoFocus();
        } catch (RuntimeException ignored) {
        }
        camera.stopPreview();
        previewing = false;
    }

    public synchronized void releaseCamera() {
        focusHandler.removeCallbacks(autoFocusTask);
        previewHandler = null;
        if (camera != null) {
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /**
     * Asks for the next preview frame; it arrives at handler as message what with obj = NV21
     * bytes, arg1 = width, arg2 = height (camera orientation, see getDisplayOrientation).
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /** Clockwise angle the preview is shown at; frames must be turned by it to match the screen. */
    public int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * The scan window in screen pixels: a square of 48/75 of the screen width, centred, as the
     * finder view draws it.
     */
    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            int width = screenResolution.x;
            int height = screenResolution.y;
            int side = (int) (48 * Math.min(width, height) / 75f);
            int left = (width - side) / 2;
            int top = (height - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    /** Screen size in pixels, the space getFramingRect is given in. */
    public Point getScreenResolution() {
        return screenResolution;
    }
}
