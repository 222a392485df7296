/*
 * Turns the network result of a permission-status request into a denial outcome for the caller's
 * PermissionResultListener, which it passes to UserPermissionHelper. Each of the three
 * ResultCallback methods first hands its arguments to PatchProxy along with changeQuickRedirect,
 * and returns at once when the proxy reports isSupported. Errors and failures are both reported as
 * NET_ERROR. A success picks one of three helper routes based on the returned value.
 */
package app.permission

import app.permission.callback.PermissionResultListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedVo
import i.d0.e.l.callback.ResultCallback

class PermissionDeniedCallback(
    val url: String,
    val callback: PermissionResultListener
) : ResultCallback<UserPermissionDeniedVo?> {
    override fun onError(throwable: Throwable?) {
        // This gate comes before any helper call, so a supported proxy skips both clearBoot and
        // the denial dispatch.
        if (PatchProxy.proxy(
                arrayOf(throwable),
                this,
                changeQuickRedirect,
                false,
                17727,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // clearBoot runs before the denial is reported, so boot state is reset before the listener
        // hears about the error.
        UserPermissionHelper.clearBoot()
        UserPermissionHelper.onPermissionDenied(
            url,
            callback,
            UserPermissionDeniedType.NET_ERROR
        )
    }

    override fun onFail(respCode: Int?, errMsg: String?) {
        if (PatchProxy.proxy(
                arrayOf(respCode, errMsg),
                this,
                changeQuickRedirect,
                false,
                17726,
                arrayOf(Int::class.javaObjectType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The server message is shown as a toast and is also forwarded with the denial. A null
        // errMsg goes to both calls unchanged.
        UserPermissionHelper.toastWrapper(errMsg)
        UserPermissionHelper.dispatchDenied(
            url,
            callback,
            UserPermissionDeniedType.NET_ERROR,
            errMsg
        )
    }

    override fun onSuccess(data: UserPermissionDeniedVo?) {
        if (PatchProxy.proxy(
                arrayOf(data),
                this,
                changeQuickRedirect,
                false,
                17725,
                arrayOf(UserPermissionDeniedVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The branch order matters: a null body means an empty denial, and only an explicit true
        // isControl means a control denial.
        if (data == null) {
            UserPermissionHelper.onEmptyDenied(
                url,
                callback
            )
        } else if (data.isControl == true) {
            UserPermissionHelper.onControlDenied(
                url,
                callback
            )
        } else {
            UserPermissionHelper.handleDeniedBoot(
                url,
                data,
                callback
            )
        }
    }

    companion object {
        /**
         * Stays null unless it is assigned elsewhere. Every override passes it to PatchProxy
         * before doing its own work.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
