/*
 * Wraps PermissionManager.requestPermission so that callers pass a Kotlin lambda instead of a
 * ResultCallback. One variant takes prebuilt RequestParams, and the other builds them from a
 * single permission, usage scene and description.
 */
package app.image.util

import androidx.annotation.RestrictTo
import androidx.fragment.app.FragmentActivity
import app.permission.request.PermissionInfo2
import app.permission.request.PermissionManager
import app.privacy.permission.event.ResultCallback
import com.ralsavex.module.privacy.permission.RequestParams
import com.ralsavex.module.privacy.permission.UsageScene

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object PermissionRequester {
    fun requestPermission(
        activity: FragmentActivity,
        params: RequestParams,
        onRequestResult: (result: Boolean) -> Unit
    ) {
        // The adapter forwards the Boolean unchanged; the lambda runs whenever PermissionManager
        // calls onResult.
        val result = object : ResultCallback<Boolean> {
            override fun onResult(data: Boolean) {
                onRequestResult(data)
            }
        }
        PermissionManager.requestPermission(activity, params, result)
    }

    fun requestPermissionWithUsage(
        activity: FragmentActivity,
        permission: String,
        usageScene: UsageScene,
        description: String,
        onRequestResult: (result: Boolean) -> Unit
    ) {
        val permissionInfo = PermissionInfo2(permission, description)
        // The params hold exactly one permission, paired with its description in PermissionInfo2
        // and tagged with the given usage scene.
        val builder = RequestParams.create()
            .setUsageScene(usageScene)
            .addPermission(permissionInfo)
        val result = object : ResultCallback<Boolean> {
            override fun onResult(data: Boolean) {
                onRequestResult(data)
            }
        }
        PermissionManager.requestPermission(activity, builder, result)
    }
}
