/*
 * Adapts image pipeline request events to a FrescoImageUtils.ImageRequestListener. A successful
 * request is passed on as onFinalImageSet, and a failed one as onFailure, with the request, its id
 * and the prefetch flag passed through unchanged.
 */
package app.image.fresco;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片请求监听
 */
public class ImageRequestListener extends BaseRequestListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Called with no null check, so it must not be null, or both handlers throw
     * NullPointerException.
     */
    public final FrescoImageUtils.ImageRequestListener callback;

    public ImageRequestListener(FrescoImageUtils.ImageRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(ImageRequest imageRequest, String requestId, boolean isPrefetch) {
        // The boolean is boxed as a Byte, 1 or 0, only for the PatchProxy argument array. The
        // callback still gets the original boolean.
        if (!PatchProxy.proxy(new Object[]{imageRequest, requestId, new Byte(isPrefetch ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 31420, new Class[]{ImageRequest.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            this.callback.onFinalImageSet(imageRequest, requestId, isPrefetch);
        }
    }

    @Override
    public void onRequestFailure(ImageRequest imageRequest, String requestId, Throwable throwable,
                                 boolean isPrefetch) {
        if (!PatchProxy.proxy(new Object[]{imageRequest, requestId, throwable, new Byte(isPrefetch ? (byte) 1 : 0)}, (Object) this, changeQuickRedirect, false, 31421, new Class[]{ImageRequest.class, String.class, Throwable.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            // The throwable is passed on as received, and the prefetch flag tells the callback
            // whether the failure came from a prefetch or a real load.
            this.callback.onFailure(imageRequest, requestId, throwable, isPrefetch);
        }
    }
}
