/*
 * Startup task, ordered after AppConfigBoot and NetworkBoot, that first gives MsaPemHelper an
 * OaidPemBoot to answer certificate requests and then starts device-id generation.
 */
package app.boot2

import android.content.Context
import com.ralsavex.zennolio.module.boot.DeviceIdInitAction
import com.ralsavex.zennolio.module.boot.NetworkBoot
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.qtoken.MsaPemHelper
import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import kotlin.concurrent.thread

@Boot(dependencies = [AppConfigBoot::class, NetworkBoot::class], name = "生成 DeviceId")
class DeviceIdBoot: TaskAction {

    override fun execute2(config: ModuleConfig) {
        initOAIDConfig(config.application)

        initDeviceId(config.application)
    }

    private fun initOAIDConfig(application: Context){
        // Runs synchronously, and execute2 starts the device-id thread only after this returns, so
        // the helper is set before that thread exists.
        MsaPemHelper.init(OaidPemBoot())
    }

    private fun initDeviceId(application: Context){
        // DeviceIdInitAction runs on a new thread, so execute2 returns before the device id exists.
        thread(block = DeviceIdInitAction(application))
    }
}
