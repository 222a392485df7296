/*
 * Shows the camera preview in a SurfaceView that is inflated, inside a container view, into the
 * given parent. The surface callbacks keep viewWidth and viewHeight, inherited from PreviewBase,
 * equal to the current surface size, and they are zero while no surface exists. setPreviewSize
 * stores previewWidth and previewHeight and passes the size to the container. It then posts a
 * request to give the surface that exact buffer size. When a surface size change brings both pairs
 * of values into agreement, restartPreview is called. Most methods first ask PatchProxy whether a
 * replacement handles the call, and if so they return that result without running their own body.
 */
package camera.preview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.ralsavex.wizcamera.SurfaceViewContainer;

public class CameraPreview extends PreviewBase {
    /**
     * Static hook that PatchProxy.proxy reads for this class; when a call is reported as
     * supported, the method uses the proxied result and skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ViewGroup parent;
    public SurfaceViewContainer container;
    public SurfaceView surfaceView;

    public CameraPreview(Context context, ViewGroup parent) {
        this.parent = parent;
        // View.inflate with a non-null root attaches the layout to parent and returns parent, so
        // the container lookup searches the whole parent view.
        container = (SurfaceViewContainer) View.inflate(context, LayoutIds.surface_view, parent).findViewById(ViewIds.surface_view_container);
        surfaceView = (SurfaceView) container.findViewById(ViewIds.surface_view);
        // Only surfaceChanged and surfaceDestroyed change state; surfaceCreated does nothing,
        // because the size is not known until the first surfaceChanged.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (PatchProxy.proxy(new Object[]{holder, new Integer(format), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 32786, new Class[]{SurfaceHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Example: after setPreviewSize(1280, 720), a surfaceChanged with 1280x720 makes
                // hasMatchingSize true and restarts the preview, while 1080x1920 leaves it alone
                // until a later change reports the matching size.
                viewWidth = width;
                viewHeight = height;
                if (hasMatchingSize()) {
                    restartPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 32787, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Zeroing the size makes hasMatchingSize false until the next surfaceChanged, so
                // nothing restarts against a surface that no longer exists.
                viewWidth = 0;
                viewHeight = 0;
            }
        });
    }

    @Override
    public SurfaceHolder getHolder2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32782, new Class[0], SurfaceHolder.class);
        if (result.isSupported) {
            return (SurfaceHolder) result.result;
        }
        return surfaceView.getHolder();
    }

    @Override
    public boolean hasMatchingSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32784, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The non-zero checks stop a missing surface (0x0) from counting as a match when the
        // preview size is also 0x0.
        return viewWidth != 0 && viewHeight != 0
                && viewWidth == previewWidth && viewHeight == previewHeight;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public void setPreviewSize(int previewWidth, int previewHeight, int displayOrientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(previewWidth), new Integer(previewHeight), new Integer(displayOrientation)}, this, changeQuickRedirect, false, 32785, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The size is stored before the post, and the runnable reads the fields when it runs, so
        // if two calls happen before it runs, both runnables apply the latest size.
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        container.setPreviewSize(new PreviewSize(previewWidth, previewHeight));
        // View.post runs the runnable later on the UI thread, after the container has received the
        // new preview size.
        container.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                // preRunMethod and sufRunMethod bracket the body, so the early-return path must
                // call sufRunMethod too.
                NBSRunnableInstrumentation.preRunMethod(this);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32788, new Class[0], Void.TYPE).isSupported) {
                    NBSRunnableInstrumentation.sufRunMethod(this);
                    return;
                }
                // Fixing the holder's buffer to the preview dimensions lets a following
                // surfaceChanged report exactly previewWidth x previewHeight, which is the case
                // where hasMatchingSize succeeds.
                getHolder2().setFixedSize(CameraPreview.this.previewWidth, CameraPreview.this.previewHeight);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }
}
