/*
 * Startup task, ordered after NetworkBoot, that initializes Fresco with the application and the
 * OkHttp client taken from ZZNetworkManager, so image requests go through that client.
 */
package app.boot2

import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.module.core.boot.Boot
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import app.image.pipeline.FrescoInitializer
import app.network.ZZNetworkManager

@Boot(dependencies = [NetworkBoot::class], name = "Fresco")
class FrescoBoot: TaskAction {

    override fun execute2(config: ModuleConfig) {
        FrescoInitializer.initializeFresco(config.application, ZZNetworkManager.getOkHttpClient())
    }
}
