/*
 * Initialises crash reporting with the application context, then tags reports with the current
 * user's uid. The boot lists NetworkBoot and AppConfigBoot as its dependencies.
 */
package app.boot2

import app.account.UserServices
import app.base.util.ServiceRegistryPort
import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.tencent.bugly.crashreport.CrashReport
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.module.core.boot.Boot

/**
 * Bugly模块
 */
@Boot(
    dependencies = [NetworkBoot::class, AppConfigBoot::class],
    name = "bugly组件"
)
class BuglyBoot : TaskAction {

    override fun execute2(config: ModuleConfig) {
        CrashReport.initCrashReport(ServiceRegistryPort.appInfo.appContext, "YOUR_BUGLY_APP_ID", false)
        CrashReport.setUserId(UserServices.user.getUid())
    }


}
