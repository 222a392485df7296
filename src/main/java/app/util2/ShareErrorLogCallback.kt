/*
 * A ShareCallback that ignores success and cancel, and on error shows the exception message as a
 * toast and prints its stack trace.
 */
package app.util2

import app.share2.ShareCallback
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.module.share.ShareException

class ShareErrorLogCallback : ShareCallback {

    override fun onSuccess() {

    }

    override fun onCancel() {

    }

    override fun onError(exception: ShareException) {
        CommonUtils.showToastMessage(exception.message)
        exception.printStackTrace()
    }
}
