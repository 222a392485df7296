package camera.preview;

import android.view.SurfaceHolder;

/**
 * A camera preview surface. It keeps the size of the view showing the preview and the size of the
 * preview frames; once the two match, the camera's preview is (re)started on the surface through
 * the callback the camera owner registered.
 */
public abstract class PreviewBase {

    /** Told when the preview surface is ready for the camera's preview at the matching size. */
    public interface Callback {
        void onSurfaceReady(PreviewBase preview);
    }

    /** Size of the view that shows the preview; 0 while the surface does not exist. */
    public int viewWidth;
    public int viewHeight;

    /** Size of the preview frames the camera delivers. */
    public int previewWidth;
    public int previewHeight;

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The holder of the surface that shows the preview. */
    public abstract SurfaceHolder getHolder2();

    /** True when the view exists and has the size of the preview frames. */
    public abstract boolean hasMatchingSize();

    /** Sets the size of the preview frames and the rotation they are shown with. */
    public abstract void setPreviewSize(int previewWidth, int previewHeight, int displayOrientation);

    /** Has the camera owner start the preview again on this surface. */
    public void restartPreview() {
        if (callback != null) {
            callback.onSurfaceReady(this);
        }
    }
}
