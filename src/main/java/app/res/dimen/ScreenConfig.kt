/*
 * Wraps the Application used for density setup, with the base width fixed at 375.
 */
package app.res.dimen

import android.app.Application

/**
 * App 配置
 * 需要配置：视觉稿基准宽度
 */
class ScreenConfig private constructor(
    internal val application: Application
) {

    /**
     * 应用视觉稿的基准宽度
     */
    internal val baseWidth: Float = 375f

    /**
     * 用于构建 Config，给其设置一些配置
     */
    class ConfigBuilder(internal val application: Application) {
        /**
         * Only this nested builder can reach the private constructor.
         */
        fun build(): ScreenConfig = ScreenConfig(application)
    }
}
