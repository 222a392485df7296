package app.zz.module.ui.util

import android.content.res.Resources
import android.view.Window
import app.base.util.ServiceRegistry

/**
 * UI helpers of the module layer: the status bar of a window and the app's resources.
 */
object ModuleUtils {

    /** Status bar of a window, over the app's [app.api.StatusBarHelper]. */
    @JvmField
    val statusBar = StatusBar()

    /** The application's resources. */
    @JvmStatic
    val resources: Resources
        get() = ServiceRegistry.appInfo.appContext.resources

    class StatusBar {

        /** Dark status bar text and icons, for light pages. */
        fun setDarkStatusBarFont(window: Window) {
            ServiceRegistry.statusBarHelper.applyDarkMode(window, true)
        }

        /** Lets the content draw under a transparent status bar when [translucent] is true. */
        fun setTranslucentStatusBar(window: Window, translucent: Boolean) {
            if (translucent) {
                ServiceRegistry.statusBarHelper.setTransparentStatusBar(window)
            }
        }
    }
}
