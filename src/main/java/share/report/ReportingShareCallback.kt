/*
 * Wraps another ShareCallback, passing success, error and cancel straight through, and adds
 * failure reporting for one kind of error. The channel, scene and share data given at construction
 * are used only for that report. onError calls the delegate first and reports afterwards. Each
 * method defers to its PatchProxy redirect when the redirect supports the call.
 */
package share.report

import app.share2.ShareCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.share.ShareException
import com.ralsavex.module.share.ShareReport
import com.ralsavex.module.share.channel.IAnonymousShare

// Forwards every result to the delegate and reports shares whose content type is not supported.
class ReportingShareCallback(
    @JvmField val delegate: ShareCallback,
    @JvmField val shareChannel: String,
    @JvmField val shareScene: String,
    @JvmField val shareData: IAnonymousShare.ShareData
) : ShareCallback {
    override fun onSuccess() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                24744,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        delegate.onSuccess()
    }

    override fun onError(exception: ShareException) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(exception),
                this,
                changeQuickRedirect,
                false,
                24745,
                arrayOf<Class<*>>(ShareException::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The delegate is notified before reporting, so a failure inside reportFailure cannot stop
        // the callback from seeing the error.
        delegate.onError(exception)
        // Only UnSupportShareTypeException is reported, with the fixed reason key
        // "unsupportContentType"; other ShareExceptions reach the delegate without a report.
        if (exception is IAnonymousShare.UnSupportShareTypeException) {
            ShareReport.reportFailure(this.shareChannel, this.shareScene, "unsupportContentType", "不支持该分享类型", this.shareData)
        }
    }

    override fun onCancel() {
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                24746,
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        delegate.onCancel()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
