/*
 * Soft keyboard helpers: one attaches kpswitch's KeyboardUtil to an activity and forwards its
 * show/hide flag to a Kotlin function, the other reads the platform's navigation bar dimen.
 */
package lib.kit.ui.keyboard

import android.app.Activity
import android.content.Context
import android.view.ViewTreeObserver
import cn.dreamtobe.kpswitch.IPanelHeightTarget
import cn.dreamtobe.kpswitch.util.KeyboardUtil

/**
 * 软键盘工具：键盘弹出/收起监听（基于 kpswitch 的 KeyboardUtil）与导航栏高度
 */
object KeyboardUtils {

    /**
     * 在 activity 的 content 视图上监听键盘变化，[target] 随键盘高度调整；
     * 返回的监听器从 content 视图的 ViewTreeObserver 移除即可解除。
     */
    @JvmStatic
    fun registerSoftInputChangedListener(
        activity: Activity,
        target: IPanelHeightTarget,
        listener: (isShow: Boolean) -> Unit
    ): ViewTreeObserver.OnGlobalLayoutListener {
        // The Kotlin function is wrapped in a lambda to fit kpswitch's callback type; the listener
        // that attach returns is handed back unchanged.
        return KeyboardUtil.attach(activity, target) { isShowing -> listener(isShowing) }
    }

    /**
     * 系统导航栏高度（px），没有该资源时为 0
     */
    @JvmStatic
    fun getNavBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
