/*
 * Carries out PermissionRequester over the app's network layer. Each method passes its arguments
 * to PatchProxy first and stops when the proxy reports isSupported. Otherwise it creates
 * UserPermissionApi through ZZCallHolder, starts the call asynchronously, and wraps the caller's
 * ResultCallback with CallbackFactory.createCallback and the given lifecycle owner. It stores no
 * state of its own besides the shared patch field.
 */
package app.permission.callback

import androidx.lifecycle.LifecycleOwner
import app.callback2.ZZCallHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.common.vo.ZZRequestVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionDeniedVo
import com.ralsavex.zennolio.userpermission.vo.UserPermissionVo
import app.userpermission.api.UserPermissionApi
import i.d0.e.l.callback.CallbackFactory
import i.d0.e.l.callback.ResultCallback

class PermissionRequesterImpl : CallbackFactory(), PermissionRequester {
    override fun requestPermissionStatus(
        lifecycleOwner: LifecycleOwner,
        url: String,
        params: Map<String, Any?>,
        netCallback: ResultCallback<UserPermissionDeniedVo?>
    ) {
        // The parameter types passed to the proxy must match this signature. The Kotlin Map
        // parameter is described as MutableMap::class.java, which is the same Java Map class.
        if (PatchProxy.proxy(arrayOf<Any>(lifecycleOwner,
                url,
                params,
                netCallback),
                this, changeQuickRedirect, false, 17787,
                arrayOf<Class<*>>(LifecycleOwner::class.java,
                    String::class.java,
                    MutableMap::class.java,
                    ResultCallback::class.java),
                Void.TYPE).isSupported
        ) {
            return
        }
        // The caller's url is used as the POST target, and params are wrapped in ZZRequestVo as
        // the request body. The response reaches netCallback through createCallback.
        ZZCallHolder.instance.create(UserPermissionApi::class.java).postPermissionStatus(url
            , ZZRequestVo(params)).enqueue(
            createCallback(lifecycleOwner, netCallback)
        )
    }

    override fun requestUserPermission(lifecycleOwner: LifecycleOwner?,
                                       netCallback: ResultCallback<UserPermissionVo?>) {
        if (PatchProxy.proxy(arrayOf<Any?>(lifecycleOwner, netCallback), this,
                changeQuickRedirect,
                false, 17786, arrayOf<Class<*>>(LifecycleOwner::class.java,
                    ResultCallback::class.java), Void.TYPE).isSupported
        ) {
            return
        }
        // lifecycleOwner may be null here and is passed straight to createCallback. The endpoint
        // is fixed by the API property.
        ZZCallHolder.instance.create(UserPermissionApi::class.java).authority.enqueue(createCallback(lifecycleOwner, netCallback))
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
