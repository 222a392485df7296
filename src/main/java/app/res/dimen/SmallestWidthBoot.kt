/*
 * Boot task declared for all processes that sets up density values. execute2 builds a ScreenConfig
 * from the module's Application. The compareAndSet on the initialized flag lets only the first
 * call apply DensityHelper and register ScreenDensityCallbacks, so later calls in the process
 * neither recompute nor add a second callback.
 */
package app.res.dimen

import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootProcess
import app.boot.task.TaskAction
import app.boot3.ModuleConfig

/**
 * 最小宽度 Dimens 启动项
 */
@Boot(name = "SmallestWidthDimensBoot", process = BootProcess.ALL)
class SmallestWidthBoot : TaskAction {

    override fun execute2(config: ModuleConfig) {
        val screenConfig = ScreenConfig.ConfigBuilder(config.application)
            .build()
        // 第一次加载时进行一次更新
        if (SmallestWidthState.initialized.compareAndSet(false, true)) {
            // 初始化屏幕密度相关值
            DensityHelper.apply(screenConfig.application, screenConfig)
            // 注册应用配置变化时的回调，配置变化时重新计算相关值
            screenConfig.application.registerComponentCallbacks(
                ScreenDensityCallbacks(screenConfig.application, screenConfig)
            )
        }
        // 调试模式下读取资源中的 SW_DIMEN_WIDTH
        if (config.debug) {
            try {
                val resources = config.application.resources
                val dimenResId = resources.getIdentifier("SW_DIMEN_WIDTH", "dimen", config.application.packageName)
                // getIdentifier returns 0 when the resource is absent, which skips the read.
                if (dimenResId != 0) {
                    val value = resources.getString(dimenResId)
                    val swDp = resources.configuration.smallestScreenWidthDp
                }
            } catch (e: Throwable) {
                // Any failure in the debug lookup is swallowed, so boot continues.
                e.message
            }
        }
    }
}
