/*
 * Makes a window lay its content out under the status bar and paints the bar a translucent black;
 * a null window does nothing.
 */
package app.privacy.permission.event

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarHelper2 {

    fun setTransparentStatusBar(window: Window?) {
        window?.apply {
            // 清除半透明状态栏标志
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // 内容延伸到状态栏下方
            val decorView = this.decorView
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar while
            // keeping insets stable.
            val flags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            // Assignment replaces any system UI flags already set instead of adding to them.
            decorView.systemUiVisibility = flags

            // 添加绘制系统栏背景标志
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 半透明黑色状态栏
            statusBarColor = Color.argb(100, 0, 0, 0)
        }
    }
}
