/*
 * Caches screen density, smallest width in dp and a density scale, all refreshed by apply().
 * apply() always reads density and smallest width from the Application's resources. The scale
 * comes from the SW_DIMEN_WIDTH dimension when the SmallestWidthDimens library is present;
 * otherwise it equals density.
 */
package app.res.dimen

import android.app.Application
import app.smallestwidth.screen.ScreenSizeHelper

/**
 * 密度辅助方法
 * 内部存储屏幕密度、屏幕 sw 以及密度基准值
 */
internal object DensityHelper {

    /**
     * 屏幕密度
     */
    private var density: Float = 2.88f

    /**
     * 密度基准值
     */
    private var scale: Float = 2.88f

    /**
     * 屏幕 sw
     */
    private var smallestWidthDp: Int = 0

    /**
     * 获取屏幕密度
     */
    internal fun getDensity(): Float = density

    /**
     * 密度基准值
     */
    internal fun getScale(): Float = scale

    /**
     * 屏幕 sw
     */
    internal fun getSmallestWidthDp(): Int = smallestWidthDp

    /**
     * 应用一次密度计算
     */
    fun apply(application: Application, config: ScreenConfig) {
        val metrics = application.resources.displayMetrics
        density = metrics.density
        smallestWidthDp = application.resources.configuration.smallestScreenWidthDp

        // For example, if SW_DIMEN_WIDTH resolves to 750 px, the scale becomes 2.0.
        if (SmallestWidthState.hasLibrary) {
            // 从资源文件 dimen 中读取 SW_DIMEN_WIDTH，除以 375 得到密度基准值
            scale = application.resources.getDimension(DimenIds.SW_DIMEN_WIDTH) / 375
            ScreenSizeHelper.getScreenSize(application).width
        } else {
            scale = density
        }
    }
}
