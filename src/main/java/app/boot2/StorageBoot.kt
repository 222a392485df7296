/*
 * Hands the application context to StorageConfig at boot so the storage library can use it later.
 */
package app.boot2

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.storagelibrary.StorageConfig
import app.boot.task.TaskAction
import app.boot3.ModuleConfig

@Boot(name = "数据库存储")
class StorageBoot: TaskAction {
    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(config), this, changeQuickRedirect, false, 16914, arrayOf<Class<*>>(
                ModuleConfig::class.java
            ), Void.TYPE).isSupported) {
            return
        }
        // Takes applicationContext rather than an activity, so the stored context lives as long as
        // the process.
        StorageConfig.context = config.application.applicationContext
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
