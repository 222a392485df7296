/*
 * Answers a web page's query about whether the app currently holds a system permission. The page
 * sends an alias such as "camera". Known aliases map to Android manifest permission names, and any
 * other string passes through unchanged as a raw permission name. The result goes back to the page
 * as string fields on the request.
 */
package app.webview.bridge.permission

import app.permission.request.PermissionManager
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class PermissionCheckAbility : WebContainerBridge() {

    @AbilityMethodForWeb(param = PermissionParam::class)
    fun checkSystemPermission(req: LegacyAbility<PermissionParam>) {
        // Unknown values are passed on as they are, so a page may also send a full name such as
        // android.permission.CAMERA. For example, "phone" becomes READ_PHONE_STATE.
        val permission = when (val source = req.data.permission) {
            "camera" -> android.Manifest.permission.CAMERA
            "microphone" -> android.Manifest.permission.RECORD_AUDIO
            "storage" -> android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            "location" -> android.Manifest.permission.ACCESS_COARSE_LOCATION
            "phone" -> android.Manifest.permission.READ_PHONE_STATE
            "calendar" -> android.Manifest.permission.WRITE_CALENDAR
            else -> source
        }
        // Status is always "0", even when the permission is missing. Only the "enable" field
        // changes: it is "1" when hasEffectivePermission returns true, otherwise "0".
        req.completeWithStringVarargs("0", "调用成功", "enable", if (PermissionManager.hasEffectivePermission(webContainer.context, permission)) "1" else "0")
    }

    data class PermissionParam(@AbilityRequiredFiled val permission: String) : InvokeParam()
}
