/*
 * Debug switch whose state is mirrored into UserPermissionHelper.isFirstCheck. The value is stored
 * in SwitchConfig under key_user_permission_trigger_toast and cached lazily in the companion. It
 * is applied to the helper at app creation and on every toggle, and the toast shown when it is
 * turned on says permission checks will then toast their permission code.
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
    name = "",
    type = KitType.SWITCH,
    sortNum = 6,
    group = RootKitGroup::class
)
class PermissionToastKit : WelsaTixItem() {
    companion object PermissionToastHolder {
        /**
         * Null until first read; isTriggerToast then loads it from storage with a default of false
         * and reuses it afterwards.
         */
        private var triggerToastFlag: Boolean? = null

        private val TAG = PermissionToastKit::class.simpleName

        fun isTriggerToast(): Boolean {
            triggerToastFlag ?: kotlin.run {
                triggerToastFlag = SwitchConfig.getBoolean(
                    "key_user_permission_trigger_toast", false
                )
            }
            return triggerToastFlag == true
        }
    }

    override fun onAppCreate(application: Application?) {
        Logger2.log(20, "${TAG} onAppInit: ${isTriggerToast()}")

        // Copies the persisted choice into the helper at startup; a switch saved as on makes
        // isFirstCheck true before any check runs.
        UserPermissionHelper.isFirstCheck = isTriggerToast()
    }

    override fun isStandalone(): Boolean = isTriggerToast()

    override fun onVisibleChanged(context: Context?, standalone: Boolean) {
        Logger2.log(20, "${TAG} onSwitchChanged: $standalone")

        // Cache, stored value and helper flag are updated together from the new switch position so
        // later reads agree.
        triggerToastFlag = standalone
        SwitchConfig.putBoolean("key_user_permission_trigger_toast", standalone)
        UserPermissionHelper.isFirstCheck = standalone
        if (standalone) {
            CommonUtils.showToastAlt("打开成功，触发鉴权时会Toast权限码")
        } else {
            CommonUtils.showToastAlt("")
        }
    }

    override fun onStart(context: Context?) {
    }
}
