/*
 * Startup task with no dependencies that forces PrivacyFlag to initialize and registers the
 * permissions listed in PermissionRegistry with the PermissionManager instance.
 */
package app.boot2

import com.ralsavex.module.core.boot.Boot
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.permission.request.PermissionManager
import app.privacy.state.PrivacyFlag
import privacy.permission.text.PermissionRegistry

@Boot(name = "隐私组件")
class PrivacyBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        // 仅触发 PrivacyFlag 的初始化
        PrivacyFlag
        PermissionManager.instance.addPermissions(PermissionRegistry.permissions)
    }
}
