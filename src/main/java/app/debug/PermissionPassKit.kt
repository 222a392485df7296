/*
 * Debug switch whose state is mirrored into UserPermissionHelper.hasInitialized. The value is
 * stored in SwitchConfig under key_user_permission_check_pass and cached lazily in the companion.
 * It is pushed to the helper at app creation and again on each toggle, and the toast shown when it
 * is turned on says every permission check is granted.
 */
package app.debug

import android.app.Application
import android.content.Context
import app.welsatix.activity.SwitchConfig
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import app.log.Logger2
import com.ralsavex.zennolio.userpermission.UserPermissionHelper
import com.ralsavex.zennolio.util.CommonUtils
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    group = RootKitGroup::class,
    type = KitType.SWITCH,
    name = "鉴权-全部通过",
    sortNum = 5
)
class PermissionPassKit : WelsaTixItem() {
    companion object PermissionPassHolder {
        /**
         * Null until first read; after that it holds the last loaded or toggled value, so storage
         * is read at most once per process.
         */
        private var permissionPassFlag: Boolean? = null

        private val TAG = PermissionPassKit::class.simpleName

        fun isPermissionPassed(): Boolean {
            permissionPassFlag ?: kotlin.run {
                permissionPassFlag = SwitchConfig.getBoolean(
                    "key_user_permission_check_pass", false
                )
            }
            return permissionPassFlag == true
        }
    }

    override fun onAppCreate(application: Application?) {
        Logger2.log(20, "${TAG} onAppInit: ${isPermissionPassed()}")

        // Runs at app creation so the helper starts from the persisted choice; a switch left on in
        // an earlier run sets hasInitialized to true before any check.
        UserPermissionHelper.hasInitialized = isPermissionPassed()
    }

    override fun isStandalone(): Boolean = isPermissionPassed()

    override fun onVisibleChanged(context: Context?, standalone: Boolean) {
        Logger2.log(20, "${TAG} onSwitchChanged: $standalone")

        // Cache, storage and helper flag are all set from the same value so none lags behind the
        // others.
        permissionPassFlag = standalone
        SwitchConfig.putBoolean("key_user_permission_check_pass", standalone)
        UserPermissionHelper.hasInitialized = standalone
        if (standalone) {
            CommonUtils.showToastAlt("打开成功，所有鉴权默认有权限")
        } else {
            CommonUtils.showToastAlt("关闭成功，所有鉴权接口控制")
        }
    }

    override fun onStart(context: Context?) {
    }
}
