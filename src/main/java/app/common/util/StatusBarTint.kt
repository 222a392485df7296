/*
 * Sets the status bar background colour and icon darkness for an activity window, with separate
 * paths chosen through SystemRomDetector. setStatusBarColor goes through setWindowStatusBarColor,
 * which first switches icon darkness via setDarkStatusIcons and only then paints the background in
 * applyStatusBarColor. setDarkStatusIcons tries setMiuiDarkStatusIcons when isMiuiRom() is true,
 * then falls back to setDefaultDarkStatusIcons. miuiDarkModeEnabled and darkModeForced start true
 * and are cleared when their path throws, which disables that path and narrows isDarkModeSupported
 * for the rest of the process. Every method lets PatchProxy take over the call first.
 */
package app.common.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.WebContainer

/**
 * Same bit as View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (0x2000); when set, status bar icons are drawn
 * dark for a light background.
 */
private const val SYSTEM_UI_FLAG_LIGHT_STATUS_BAR = 8192

object StatusBarTint {
    /**
     * Negative means not yet read; see getStatusBarType.
     */
    private var statusBarType = -1
    private var miuiDarkModeEnabled = true

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var flymeDarkModeEnabled = true
    /**
     * While true, isDarkModeSupported returns true without ROM checks and
     * setDefaultDarkStatusIcons is allowed to run; it is cleared for good when that method throws.
     */
    private var darkModeForced = true

    fun getStatusBarType(): Int {
        val supported = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25875, arrayOf<Class<*>>(), Int::class.javaPrimitiveType)
        return if (supported.isSupported) {
            supported.result as Int
        } else {
            // Caches the first non-negative value read from NetworkUtils.statusBarHeight; a
            // negative read is retried on the next call.
            if (statusBarType < 0) {
                statusBarType = NetworkUtils.statusBarHeight
            }
            statusBarType
        }
    }

    fun isDarkModeSupported(): Boolean {
        val isSupported = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25877, arrayOf(), Boolean::class.javaPrimitiveType)
        return if (isSupported.isSupported) {
            isSupported.result as Boolean
        } else {
            // && binds tighter than ||. For example, with darkModeForced false,
            // miuiDarkModeEnabled true and isMiuiRom() true, the result is true; with all three
            // flags false it is false whatever the ROM.
            darkModeForced
                    || miuiDarkModeEnabled && SystemRomDetector.isMiuiRom()
                    || flymeDarkModeEnabled && SystemRomDetector.isFlymeRom()
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity Activity
     * @param color    状态栏颜色
     * @param dark     状态栏文字是否为深色
     */
    fun setStatusBarColor(activity: Activity?, @ColorInt color: Int, dark: Boolean) = PatchProxy.proxy(arrayOf(activity, color, if (dark) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 25878, arrayOf(Activity::class.java, Int::class.java, Boolean::class.java), Boolean::class.java).let {
        if (it.isSupported) it.result as Boolean
        else {
            var success = false
            // A null activity or an unsupported system returns false without touching the window.
            if (isDarkModeSupported() && activity != null) {
                // 只有支持“深色模式”的ROM才能设置状态栏颜色
                val window = activity.window
                success = setWindowStatusBarColor(window, color, dark)
            }
            success
        }
    }

    /**
     * 先设置状态栏文字颜色，成功后再设置状态栏背景色
     */
    private fun setWindowStatusBarColor(window: Window?, @ColorInt color: Int, dark: Boolean): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window, color, if (dark) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 25879, arrayOf(Window::class.java, Int::class.java, Boolean::class.java), Boolean::class.java)
        return if (supported.isSupported) {
            supported.result as Boolean
        } else {
            var success = false
            // The background is painted only if the icon change succeeded, so a failed icon switch
            // leaves the previous colour in place.
            if (isDarkModeSupported() && window != null && setDarkStatusIcons(window, dark)) {
                // applyStatusBarColor always returns true once its body runs, so a false result
                // here can only come from the icon step.
                if (applyStatusBarColor(window, color)) {
                    success = true
                }
            }
            success
        }
    }

    private fun applyStatusBarColor(window: Window, @ColorInt color: Int): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window, color), this, changeQuickRedirect, false, 25880, arrayOf(Window::class.java, Int::class.java), Boolean::class.java)
        return if (supported.isSupported) {
            supported.result as Boolean
        } else {
            // Translucency must be cleared for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = color
            true
        }
    }

    /**
     * 通过 小米 API 或系统 API 设置状态栏文字是否为深色
     *
     * @param window Window
     * @param dark   状态栏文字是否为深色
     */
    fun setDarkStatusIcons(window: Window?, dark: Boolean): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window, if (dark) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 25881, arrayOf(Window::class.java, Boolean::class.java), Boolean::class.java)
        return if (supported.isSupported) {
            supported.result as Boolean
        } else {
            var success = false
            if (isDarkModeSupported() && window != null) {
                // A success on this path returns at once. Otherwise, including after this path
                // fails, the default visibility-flag path is tried.
                if (SystemRomDetector.isMiuiRom()) {
                    success = setMiuiDarkStatusIcons(window, dark)
                    if (success) {
                        return true
                    }
                }
                SystemRomDetector.isFlymeRom()
                success = setDefaultDarkStatusIcons(window, dark)
            }
            success
        }
    }

    /**
     * 适配Android 官方 深色文字模式
     */
    private fun setDefaultDarkStatusIcons(window: Window, dark: Boolean): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window, if (dark) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 25882, arrayOf(Window::class.java, Boolean::class.java), Boolean::class.java)
        return if (supported.isSupported) {
            supported.result as Boolean
        } else {
            var success = true
            // After one failure darkModeForced is false, so later calls return false without
            // trying.
            if (darkModeForced) {
                try {
                    val e = window.decorView
                    var vis = e.systemUiVisibility
                    vis = if (dark) {
                        vis or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        // Clears only the light-status-bar bit, e.g. 0x2400 with dark false
                        // becomes 0x0400.
                        vis and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and vis
                    }
                    e.systemUiVisibility = vis
                    darkModeForced = true
                } catch (th: Exception) {
                    success = false
                    darkModeForced = false
                    if (WebContainer.initialized) {
                        th.printStackTrace()
                    }
                }
            } else {
                success = false
            }
            success
        }
    }

    /**
     * 适配MIUI深色模式
     */
    private fun setMiuiDarkStatusIcons(window: Window, dark: Boolean): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window, if (dark) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 25883, arrayOf(Window::class.java, Boolean::class.java), Boolean::class.java)
        if (supported.isSupported) {
            return supported.result as Boolean
        }
        var result = false
        // Once both attempts below have failed, miuiDarkModeEnabled stays false and later calls
        // return false without trying.
        if (miuiDarkModeEnabled) {
            try { // MIUIV6 新增
                val decorView = window.decorView
                var ui = decorView.systemUiVisibility
                ui = if (dark) {
                    // Only the dark case clears translucency here, which the platform requires for
                    // the light-status-bar bit to take effect.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    ui or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                } else {
                    ui and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                decorView.systemUiVisibility = ui
                result = true
                miuiDarkModeEnabled = true
            } catch (e: Exception) {
                result = false
                miuiDarkModeEnabled = false
                if (WebContainer.initialized) {
                    e.printStackTrace()
                }
                //如果V6的处理方式无效，再使用V5的处理方式
                try {
                    val clazz: Class<out Window> = window.javaClass
                    // The fallback reads a static int flag by reflection; a missing class, field
                    // or method lands in the catch below and leaves the result false.
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    // Both branches pass the flag as the second argument; the first is the flag to
                    // turn dark text on, or 0 to turn it off.
                    if (dark) {
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag) //状态栏透明且黑色字体
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag) //清除黑色字体
                    }
                    result = true
                    miuiDarkModeEnabled = true
                } catch (e1: Exception) {
                    miuiDarkModeEnabled = false
                    if (WebContainer.initialized) {
                        e1.printStackTrace()
                    }
                    result = miuiDarkModeEnabled
                }
            }
        }
        return result
    }

    /**
     * 设置状态栏透明
     *
     * @param window Window
     */
    fun setTransparentStatusBar(window: Window?): Boolean {
        val supported = PatchProxy.proxy(arrayOf(window), this, changeQuickRedirect, false, 25885,
            arrayOf(Window::class.java), Boolean::class.java)
        return if (supported.isSupported) {
            supported.result as Boolean
        } else {
            if (window == null) return false
            // Visibility is overwritten below, so a light-status-bar bit set earlier by
            // setDarkStatusIcons is lost; call setDarkStatusIcons after this method to keep dark
            // icons.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Content is laid out under the transparent status bar. Any other visibility flags
            // are replaced.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            true
        }
    }
}
