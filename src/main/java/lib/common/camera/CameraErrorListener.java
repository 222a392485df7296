package lib.common.camera;

/**
 * Errors of the camera view (com.ralsavex.wizcamera.CameraView): a thrown exception, or an event
 * code with its message when the camera could not be opened or used.
 */
public interface CameraErrorListener {

    void onCameraError(Exception exception);

    void onCameraEvent(String code, String msg);
}
