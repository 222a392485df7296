/*
 * Receives the OpenInstall install result for one request. It puts the channel into the params
 * map, passes the map to the ConfigCallback, then reports any error through ApmLog.
 */
package app.login.boot

import apm.log.ApmLog
import app.log.Logger2
import app.util2.Reporter
import app.config.callback.ConfigCallback
import com.fm.openinstall.listener.AppInstallListener
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import com.meituan.robust.PatchProxy

class OpenInstallCallback(
    private val params: MutableMap<String, String>,
    private val callback: ConfigCallback,
) : AppInstallListener {

    override fun onInstallFinish(data: AppData?, error: Error?) {
        PatchProxy.proxy(
            arrayOf<Any?>(params, callback, data, error),
            null,
            LoginBoot.OpenInstallRequestEngine.changeQuickRedirect,
            true,
            17004,
            arrayOf<Class<*>>(MutableMap::class.java, ConfigCallback::class.java, AppData::class.java, Error::class.java),
            Void.TYPE
        ).isSupported && return

        Logger2.log(20, "onInstallFinish data: $data error: $error")

        // A null data or channel becomes an empty channelCode, so the callback always receives the
        // key.
        params["channelCode"] = data?.channel ?: ""

        // The callback runs even when an error came back; the error is logged afterwards.
        callback.accept(params)

        if(error != null) {
            ApmLog.logErrorParams("OpenInstall", "LoginGetInstallError", "data", Reporter.toSafeString(data), "error", Reporter.toSafeString(error))
        }
    }
}
