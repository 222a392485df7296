/*
 * Starts the NBSAppAgent monitoring agent at app boot, with the license key from the module config
 * and location services turned off.
 */
package com.ralsavex.zennolio.module.boot

import app.boot.task.TaskAction
import app.boot3.ModuleConfig
import com.networkbench.agent.impl.NBSAppAgent
import com.ralsavex.module.core.boot.Boot

/**
 * 听云 APM 初始化：以应用的 license key 启动 NBSAppAgent（CrashHandlerBoot 依赖它先完成，崩溃拦截装在 APM 之后）
 */
@Boot(name = "Tingyun")
class TingyunBoot : TaskAction {
    override fun execute2(param: ModuleConfig) {
        // A missing key is passed on as an empty string rather than null.
        val licenseKey = param.get<String>("TINGYUN_LICENSE_KEY").orEmpty()
        NBSAppAgent.setLicenseKey(licenseKey)
            .withLocationServiceEnabled(false)
            .start(param.application)
    }
}
