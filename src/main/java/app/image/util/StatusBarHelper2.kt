package app.image.util

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status bar helpers of the media pages: the pages draw under a transparent status bar and pad
 * their top by its height.
 */
object StatusBarHelper2 {

    /** Window setup of the media store pages: content under a transparent status bar. */
    fun applyWindow(window: Window?) {
        applyTransparentStatusBar(window)
    }

    fun applyTransparentStatusBar(window: Window?) {
        window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Status bar height in pixels, 0 when the context or the dimension is missing. */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Status bar height in dp. */
    fun getStatusBarHeightDp(context: Context?): Int {
        val density = context?.resources?.displayMetrics?.density ?: return 0
        return (getStatusBarHeight(context) / density + 0.5f).toInt()
    }

    /** Dark status bar icons for pages with a light top (Android 6.0 and later). */
    fun setStatusBarLightMode(window: Window?) {
        window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
