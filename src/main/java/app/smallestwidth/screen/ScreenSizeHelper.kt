/*
 * Returns the full display size in pixels, with the implementation chosen once by API level. On
 * API 30 and later it reads WindowManager's maximum window metrics. Below that it uses the default
 * display's real metrics, which include system bars, and falls back to the system Resources
 * metrics when no display is available.
 */
package app.smallestwidth.screen

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.RequiresApi

/**
 * 用于获取屏幕宽高。
 */
object ScreenSizeHelper {

    /**
     * Chosen when the object initializes; the API 30 subclass is created only on platforms that
     * support it, as its RequiresApi annotation requires.
     */
    private val provider = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        ScreenSizeProviderApi30()
    } else {
        ScreenSizeProvider()
    }

    fun getScreenSize(context: Context): Size = provider.getScreenSize(context)

    /**
     * 屏幕尺寸提供者
     */
    open class ScreenSizeProvider {
        open fun getScreenSize(context: Context): Size {
            // A null defaultDisplay leaves displayMetrics null and triggers the fallback below.
            val displayMetrics: DisplayMetrics? = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay?.let {
                DisplayMetrics().apply {
                    // use getRealMetrics to include any inset like navigation bar.
                    it.getRealMetrics(this)
                }
            }
            // 兜底方案
            val displayMetricsSystem = displayMetrics ?: Resources.getSystem().displayMetrics
            return Size(displayMetricsSystem.widthPixels, displayMetricsSystem.heightPixels)
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    class ScreenSizeProviderApi30 : ScreenSizeProvider() {

        override fun getScreenSize(context: Context): Size {
            // Bounds cover the largest window the display allows, including insets, on API 30 and later.
            val windowMetrics = context.getSystemService(WindowManager::class.java).maximumWindowMetrics
            return Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
        }
    }
}
