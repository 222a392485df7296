/*
 * A boot task, ordered after NetworkBoot, that builds a push configuration from the application
 * package name, the APP_T boot property and the device id, then passes it with the application to
 * PushManager.initialize.
 */
package app.header

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.push.PushConfig
import com.ralsavex.module.push.PushManager
import com.ralsavex.zennolio.module.boot.NetworkBoot
import lib.platform.infra.coverage.config.CoverageConfig

/**
 * 多厂商推送初始化：以应用包名、平台标识和设备 id 配置推送，异步注册各厂商通道（PushManager 按机型选择通道）
 */
@Boot(name = "MultiPush", dependencies = [NetworkBoot::class])
class MultiPushInitializer : TaskAction {
    override fun execute2(param: ModuleConfig) {
        val application = param.application
        // APP_T is the boot property that ApiConstants says carries the platform id.
        val config = PushConfig.newBuilder(application)
            .setApplicationId(application.packageName)
            .setAppType(param.get<String>("APP_T"))
            .setDevicesID(CoverageConfig.deviceIdProvider.getDeviceId())
            .build()
        PushManager.initialize(application, config, true)
    }
}
