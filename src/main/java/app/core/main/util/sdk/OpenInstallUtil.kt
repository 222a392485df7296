package app.core.main.util.sdk

import android.content.Intent
import app.util2.OpenInstallWakeUpListener
import com.fm.openinstall.OpenInstall

/**
 * OpenInstall helpers of the launch path.
 */
object OpenInstallUtil {
    /**
     * Hands the launch intent to OpenInstall, which reports the wake-up parameters of an app opened
     * through an OpenInstall link to OpenInstallWakeUpListener. A null intent does nothing.
     */
    @JvmStatic
    fun launchWakeUp(intent: Intent?) {
        if (intent == null) {
            return
        }
        OpenInstall.getWakeUp(intent, OpenInstallWakeUpListener.INSTANCE)
    }
}
