package app.image.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 媒体页面的状态栏工具：透明状态栏，内容延伸到状态栏下方，由页面自己按状态栏高度留出顶部空间
 */
object StatusBarHelper2 {

    fun applyTransparentStatusBar(window: Window?) {
        window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    fun applyWindow(window: Window?) {
        applyTransparentStatusBar(window)
    }

    /**
     * Height of the status bar in pixels, 0 when the context is null or the system gives none.
     */
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeightDp(context: Context?): Int {
        return getStatusBarHeight(context)
    }
}
