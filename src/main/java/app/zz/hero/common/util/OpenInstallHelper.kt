package app.zz.hero.common.util

import app.util2.OpenInstallRouter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallListener
import com.fm.openinstall.model.AppData

/**
 * Reads the install parameters of OpenInstall once the main screen is up and routes to the jump
 * URL they carry.
 */
object OpenInstallHelper {

    @JvmStatic
    fun launchInstall() {
        OpenInstall.getInstall(InstallRouteListener())
    }

    private class InstallRouteListener : AppInstallListener {
        override fun onInstallFinish(appData: AppData?, error: com.fm.openinstall.model.Error?) {
            OpenInstallRouter.parseOpenInstallData(appData, error)
        }
    }
}
