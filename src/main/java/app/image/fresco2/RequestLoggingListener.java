/*
 * A Fresco request listener shared through one static instance. Start and success events are
 * passed on to BaseRequestListener. Failure events do nothing further. Each method first offers
 * the call to its PatchProxy redirect.
 */
package app.image.fresco2;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestLoggingListener extends BaseRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the instance that PipelineConfigProvider adds to the pipeline's listener set.
     */
    public final static RequestLoggingListener instance = new RequestLoggingListener();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        // The boolean is boxed as a Byte (1 for true, 0 for false) in the argument array, while
        // the type array declares Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{request, callerContext, requestId, new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29932, new Class[]{ImageRequest.class, Object.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestStart(request, callerContext, requestId, isPrefetch);
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        if (PatchProxy.proxy(new Object[]{request, requestId, new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29933, new Class[]{ImageRequest.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestSuccess(request, requestId, isPrefetch);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        // When not redirected, failures return here without reaching the base class.
        if (PatchProxy.proxy(new Object[]{request, requestId, throwable, new Byte(isPrefetch ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 29931, new Class[]{ImageRequest.class, String.class, Throwable.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
    }

}
