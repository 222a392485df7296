/*
 * Tells a web page whether a permission has been granted for a given scene. The call fails with
 * code -1 before any check if the privacy flag is off or there is no host activity. Otherwise the
 * alias is mapped, the scene-scoped grant state is read from PermissionManager, and it is returned
 * under "grant" as "1" or "0".
 */
package app.webview.bridge.permission

import app.permission.request.PermissionManager
import app.privacy.state.PrivacyFlag
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import webcontainer.ability.AbilityInvokeParam

@AbilityGroupForWeb
class PermissionGrantAbility : AbsAbility() {

    @AbilityMethodForJs(param = GrantParam::class)
    fun isPermissionGrant(req: JsCallbackResponder<GrantParam>) {
        // This runs first so that no permission state is read before the privacy module reports
        // itself enabled.
        if (!PrivacyFlag.isEnabled()) {
            req.completeWithMessage(-1, "privacy module uninitialized")
            return
        }
        val activity = hostActivity
        if (activity == null) {
            req.completeWithMessage(-1, "context is null")
            return
        }
        // Null means the alias is unknown, and the raw string is used instead. For example,
        // "photos" becomes WRITE_EXTERNAL_STORAGE, while "android.permission.READ_CONTACTS" is
        // passed on unchanged.
        val permissionName = parsePermissionName(req.data.permission)
        val actual = PermissionManager.isPermissionGranted(
            activity,
            req.data.sceneId,
            permissionName ?: req.data.permission,
        )
        req.completeWithVarargs(0, "get grant result", "grant", if (actual) "1" else "0")
    }

    // Maps a web-side permission alias to the Android permission; null for unknown aliases.
    private fun parsePermissionName(permission: String): String? {
        return when (permission) {
            "camera" -> android.Manifest.permission.CAMERA
            "location" -> android.Manifest.permission.ACCESS_COARSE_LOCATION
            "microphone" -> android.Manifest.permission.RECORD_AUDIO
            "storage", "photos" -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            "calendar" -> android.Manifest.permission.WRITE_CALENDAR
            else -> null
        }
    }

    /**
     * Both sceneId and permission are marked as required fields.
     */
    class GrantParam(@AbilityRequiredFiled val sceneId: String, @AbilityRequiredFiled val permission: String) : AbilityInvokeParam()
}
