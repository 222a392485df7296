/*
 * Boot task registered under the name APMLog that initialises ApmLog from the module
 * configuration, so the loggers can send events.
 */
package apm.log

import app.boot3.ModuleConfig
import app.boot.task.TaskAction
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.core.boot.Boot

@Boot(name = "APMLog")
class ApmLogInitializer : TaskAction {

    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(arrayOf(config), this, changeQuickRedirect, false, 19399,
                arrayOf(ModuleConfig::class.java), Void.TYPE).isSupported) {
            return
        }
        // Passes the config's debug flag, which decides whether invalid log calls throw.
        ApmLog.init(config.application, config.debug)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
