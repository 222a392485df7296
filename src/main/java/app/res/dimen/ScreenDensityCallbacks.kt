/*
 * Recomputes DensityHelper's cached values when the system configuration changes;
 * SmallestWidthBoot registers it as ComponentCallbacks.
 */
package app.res.dimen

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * 屏幕密度回调
 * 当系统配置发生改变时，重新计算相关值
 */
internal class ScreenDensityCallbacks(
    private val application: Application,
    private val config: ScreenConfig
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        // 仅在屏幕密度或 sw 发生变化时更新
        val metrics = application.resources.displayMetrics
        // Compares the cached values with the current ones, so apply runs only when density or
        // smallest width actually differs.
        if (DensityHelper.getDensity() != metrics.density ||
            DensityHelper.getSmallestWidthDp() != application.resources.configuration.smallestScreenWidthDp
        ) {
            DensityHelper.apply(config.application, config)
        }
    }

    /**
     * Low-memory events need no action here.
     */
    override fun onLowMemory() {
    }
}
