/*
 * Boot task that reads APP_T and APP_CODE_NAME from the module config. It reports any missing
 * value as one tracker message, and it calls Referer.init only when both values are non-null.
 */
package referer.boot

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.tracking2.TrackerFactory
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.core.boot.Boot
import referer.Referer

@Boot(name = "ZZReferer初始化")
class RefererBoot : TaskAction {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun execute2(config: ModuleConfig) {
        if (PatchProxy.proxy(arrayOf<Any>(
                config
            ), this, changeQuickRedirect, false, 20293, arrayOf<Class<*>>(ModuleConfig::class.java), Void.TYPE
        ).isSupported
        ) {
            return
        }
        // The `as String?` casts throw if a key holds a value of another type.
        val appT: String? = config.get("APP_T") as String?
        val appCodeName: String? = config.get("APP_CODE_NAME") as String?
        var error = ""
        if (appT.isNullOrEmpty()) {
            error += "ZZReferBoot中appT入参为null"
        }
        if (appCodeName.isNullOrEmpty()) {
            error += "\nZZReferBoot中appCodeName入参为null"
        }
        // When both values are missing, the message is the appT text, a newline, then the
        // appCodeName text.
        if (error.isNotEmpty()) {
            TrackerFactory.createTracker()
                .message(error)
                .flush()
        }
        // An empty string passes this null check even though it was reported above, so init still
        // runs with the empty value.
        if (appT != null && appCodeName != null) {
            Referer.init(Referer.Builder(config.application, appCodeName, appT))
        }
    }
}
