package app.rn.support

import android.content.res.Configuration
import android.content.res.Resources
import android.view.Window
import app.base.util.ServiceRegistry

/**
 * Window set-up of the RN container pages.
 */
object DefaultHolder {

    /**
     * Before the page's fragment is added: a transparent status bar, with dark icons unless the
     * device is in night mode.
     */
    fun updateStatusBarBeforeFragment(window: Window, resources: Resources) {
        val night = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        ServiceRegistry.statusBarHelper.apply {
            setTransparentStatusBar(window)
            applyDarkMode(window, !night)
        }
    }
}
