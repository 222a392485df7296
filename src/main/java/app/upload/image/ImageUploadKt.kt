/*
 * Starts an image upload in one call. It builds an ImageUploadTask from the request, attaches
 * whichever listeners are non-null, starts the task and hands it back. Progress and the
 * ImageUploadResult then reach the caller through those listeners.
 */
package app.upload.image

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import media.upload.base.ProgressListener
import media.upload.base.UploadCallback

object ImageUploadKt {

    @JvmStatic
    fun upload(
        request: ImageUploadRequest,
        progressListener: ProgressListener?,
        uploadCallback: UploadCallback<ImageUploadRequest, ImageUploadResult>?
    ): ImageUploadTask {
        // A supported PatchProxy result replaces the whole method, so in that case no task is
        // built here.
        PatchProxy.proxy(
            arrayOf<Any?>(
                request,
                progressListener,
                uploadCallback
            ), null, changeQuickRedirect, true, 22298,
            arrayOf<Class<*>>(
                ImageUploadRequest::class.java,
                ProgressListener::class.java,
                UploadCallback::class.java
            ),
            ImageUploadTask::class.java
        ).run {
            if (isSupported) return result as ImageUploadTask
        }

        // The listeners are attached before start(), so they are registered by the time the task
        // begins.
        val task = ImageUploadTask(request)
        // A null listener is skipped, so passing null for either one is allowed.
        progressListener?.let { task.addUploadProgressListener(it) }
        uploadCallback?.let { task.addUploadResultListener(it) }
        task.start()
        // The returned task has already been started.
        return task
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
