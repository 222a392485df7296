/*
 * Handles the response to a user-permission refresh. On success, it stores the fetched permissions
 * and then re-runs the permission check for the same url. On an error or failure, it reports a
 * NET_ERROR denial to the listener. Like the denied-status callback, each method is gated by
 * PatchProxy and returns early when the proxy reports isSupported.
 */
package app.permission

import androidx.lifecycle.LifecycleOwner
import app.permission.callback.PermissionResultListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedType
import com.ralsavex.zennolio.userpermission.vo.UserPermissionVo
import i.d0.e.l.callback.ResultCallback

/**
 * The constructor keeps everything that checkPermission needs, so a successful refresh can repeat
 * the original check without the caller's help. params may be null and is passed along as is.
 */
class PermissionRequestCallback(
    val lifecycleOwner: LifecycleOwner,
    val url: String,
    val callback: PermissionResultListener,
    val params: Map<String, Any?>?,
) : ResultCallback<UserPermissionVo?> {
    override fun onError(throwable: Throwable?) {
        if (PatchProxy.proxy(
                arrayOf(throwable),
                this,
                changeQuickRedirect,
                false,
                17721,
                arrayOf(Throwable::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Boot state is cleared first, then the denial is sent, in the same order as the status
        // callback's error path.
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
                17720,
                arrayOf(Int::class.javaObjectType, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // errMsg is both shown and included in the NET_ERROR denial. respCode is only passed to
        // the patch proxy.
        UserPermissionHelper.toastWrapper(errMsg)
        UserPermissionHelper.dispatchDenied(
            url,
            callback,
            UserPermissionDeniedType.NET_ERROR,
            errMsg
        )

    }

    override fun onSuccess(data: UserPermissionVo?) {
        if (PatchProxy.proxy(
                arrayOf(data),
                this,
                changeQuickRedirect,
                false,
                17719,
                arrayOf(UserPermissionVo::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The update must come before checkPermission so that the check runs after the fetched
        // data, even null, has been handed to the helper.
        UserPermissionHelper.updateUserPermission(data)
        UserPermissionHelper.checkPermission(
            lifecycleOwner,
            url,
            callback,
            params
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
