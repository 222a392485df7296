/*
 * Startup task, ordered after NetworkBoot and AppConfigBoot, that pre-initializes the OpenInstall
 * SDK with the app context from ServiceRegistry rather than the module config.
 */
package app.boot2

import com.fm.openinstall.OpenInstall
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.module.core.boot.Boot
import app.base.util.ServiceRegistry
import app.boot.task.TaskAction
import app.boot3.ModuleConfig

@Boot(dependencies = [NetworkBoot::class, AppConfigBoot::class], name = "OpenInstall组件")
class OpenInstallBoot: TaskAction {

    override fun execute2(config: ModuleConfig) {
        OpenInstall.preInit(ServiceRegistry.appInfo.appContext)

    }
}
