/*
 * Fresco request listener whose start, success and failure callbacks each pass their arguments to
 * the patch dispatcher first. If a patch handles a callback, nothing else runs for it. Otherwise
 * the start and success events go on to BaseRequestListener. One shared instance is kept in the
 * companion, and the pipeline factory registers that instance.
 */
package app.image.pipeline

import com.facebook.imagepipeline.listener.BaseRequestListener
import com.facebook.imagepipeline.request.ImageRequest
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RequestLogListener : BaseRequestListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * FrescoConfigFactory adds this one instance to the pipeline's listener set, so every
         * request reports to the same object.
         */
        val instance = RequestLogListener()
    }

    override fun onRequestStart(
        request: ImageRequest,
        callerContext: Any,
        requestId: String,
        isPrefetch: Boolean
    ) {
        // The Boolean flag goes into the argument array as a byte, 1 for true and 0 for false.
        // Boolean.TYPE marks that slot in the signature array.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                request,
                callerContext,
                requestId,
                (if (isPrefetch) 1 else 0).toByte()
            ),
            this,
            changeQuickRedirect,
            false,
            20240,
            arrayOf<Class<*>>(
                ImageRequest::class.java,
                Any::class.java,
                String::class.java,
                java.lang.Boolean.TYPE
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // With no patch handling the call, the start event is handed to the base class unchanged.
        super.onRequestStart(request, callerContext, requestId, isPrefetch)
    }

    override fun onRequestSuccess(request: ImageRequest, requestId: String, isPrefetch: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(request, requestId, (if (isPrefetch) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            20241,
            arrayOf<Class<*>>(
                ImageRequest::class.java,
                String::class.java,
                java.lang.Boolean.TYPE
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        // The success event falls through to the base class in the same way.
        super.onRequestSuccess(request, requestId, isPrefetch)
    }

    override fun onRequestFailure(
        request: ImageRequest,
        requestId: String,
        throwable: Throwable,
        isPrefetch: Boolean
    ) {
        // The throwable is included in the arguments, so a patch that handles the failure sees the
        // cause.
        val proxy = PatchProxy.proxy(
            arrayOf<Any?>(
                request,
                requestId,
                throwable,
                (if (isPrefetch) 1 else 0).toByte()
            ),
            this,
            changeQuickRedirect,
            false,
            20239,
            arrayOf<Class<*>>(
                ImageRequest::class.java,
                String::class.java,
                Throwable::class.java,
                java.lang.Boolean.TYPE
            ),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
    }
}
