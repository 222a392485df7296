/*
 * Reports one upload's outcome; contravariant parameters let base-type callbacks serve narrower
 * request and result types.
 */
package media.upload.base

import com.ralsavex.module.media.upload.base.UploadException

interface UploadCallback<in T : UploadRequest, in R : UploadResult> {
    fun onFailure(request: T, exception: UploadException)
    fun onSuccess(request: T, result: R)
}
