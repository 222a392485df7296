/*
 * Adapts camera preview events into calls on an optional CameraCallbackListener: picture bytes are
 * passed through unchanged, and open results and errors are folded into one integer status. Each
 * override first offers the call to the Robust patch hook and returns early when a patch handles
 * it. A null listener makes every event do nothing.
 */
package app.camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import camera.preview.CameraEventBase;

public class CameraCallback extends CameraEventBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CameraCallbackListener listener;

    public CameraCallback(CameraCallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPictureTaken(byte[] data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 17356,
                new Class[]{byte[].class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onCameraTakePicture(data);
        }
    }

    @Override
    public void onCameraOpenResult(boolean success) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch hook's argument array, while the
        // declared parameter type stays boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 17357, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (listener != null) {
            // Success is reported as status 2 and failure as 1, and onCameraError below uses -1,
            // so listeners see three distinct values.
            listener.onCameraOpenStatus(success ? 2 : 1);
        }
    }

    @Override
    public void onCameraError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17358, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onCameraOpenStatus(-1);
        }
    }

    public interface CameraCallbackListener {
        void onCameraTakePicture(byte[] data);

        void onCameraOpenStatus(int state);
    }
}
