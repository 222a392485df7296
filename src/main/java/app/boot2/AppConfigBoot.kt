/*
 * Boot task that switches off the component holder's implementation, builds the app-wide AppConfig
 * from values in the module config and registers the built config's application with the
 * AppContext singleton; its annotation lists PrivacyBoot as a dependency.
 */
package app.boot2

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.di.holder.ComponentHolder
import app.log3.AppLogger
import app.util.config.AppConfig
import app.util3.AppContext
import com.ralsavex.module.core.boot.Boot

@Boot(
    dependencies = [PrivacyBoot::class],
    name = ""
)
class AppConfigBoot : TaskAction {
    override fun execute2(config: ModuleConfig) {
        ComponentHolder.impl.enabled = false

        AppLogger.logInfo("")

        val appConfig = AppConfig.Options().apply {
            application = config.application
            debug = config.isDebug
            logEnabled = true
            channel = ""
            baseUrl = ""
            // The cast yields null when the key is absent but throws ClassCastException if the
            // stored value is not a String.
            appId = config["APP_CODE_NAME"] as String?
        }.build()

        AppContext.getInstance().setApplication(appConfig.application)
    }
}
