/*
 * Declares the two network requests of the permission flow. Each one delivers its result to a
 * ResultCallback tied to a lifecycle owner.
 */
package app.permission.callback

import androidx.lifecycle.LifecycleOwner
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionVo
import i.d0.e.l.callback.ResultCallback

interface PermissionRequester {
    fun requestUserPermission(
        lifecycleOwner: LifecycleOwner?,
        netCallback: ResultCallback<UserPermissionVo?>
    )

    /**
     * Unlike the refresh request, this one needs a non-null owner, a target url and request
     * params.
     */
    fun requestPermissionStatus(
        lifecycleOwner: LifecycleOwner,
        url: String,
        params: Map<String, Any?>,
        netCallback: ResultCallback<UserPermissionDeniedVo?>
    )
}
