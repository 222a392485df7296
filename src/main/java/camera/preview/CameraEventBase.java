package camera.preview;

/**
 * Camera events of a camera view; every callback does nothing unless overridden.
 */
public abstract class CameraEventBase {

    /** The camera has opened ({@code true}) or failed to open. */
    public void onCameraOpenResult(boolean success) {
    }

    /** The camera reported an error while running. */
    public void onCameraError() {
    }

    /** A picture was taken; {@code data} holds the JPEG bytes. */
    public void onPictureTaken(byte[] data) {
    }
}
