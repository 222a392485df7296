/*
 * Outcome notifications for a share: error, cancellation or success.
 */
package app.share2

import com.ralsavex.module.share.ShareException

/**
 * 回调
 */
interface ShareCallback {
    fun onError(e: ShareException)
    fun onCancel()
    fun onSuccess()
}
