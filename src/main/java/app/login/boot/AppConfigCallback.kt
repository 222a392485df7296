/*
 * Handles the response of the app config request. It picks the first config entry whose brand
 * occurs in the device brand. It then sets LoginConfig.initialized to whether that entry's version
 * equals the app's version name. Errors and failures leave LoginConfig untouched.
 */
package app.login.boot

import app.base.util.ContextResources
import app.base.util.DeviceInfo
import app.base.util.ServiceRegistry
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.zennolio.module.login.vo.AppConfigAndroidVo
import com.ralsavex.module.network.retrofitzz.ZZCallback
import hunter.login.config.LoginConfig
import java.util.Locale

class AppConfigCallback : ZZCallback<Any?>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * When PatchProxy reports the call as handled, the body is skipped. Otherwise the payload is
     * cast to a list and passed on; the cast throws if the payload is neither null nor a List.
     */
    override fun onSuccess(list: Any?) {
        PatchProxy.proxy(
            arrayOf<Any?>(list),
            this@AppConfigCallback,
            changeQuickRedirect,
            false,
            17007,
            arrayOf<Class<*>>(Any::class.java),
            Void.TYPE
        ).isSupported && return

        @Suppress("UNCHECKED_CAST")
        query(list as List<AppConfigAndroidVo>?)
    }

    override fun onError(throwable: Throwable) {
        PatchProxy.proxy(
            arrayOf<Any?>(throwable),
            this@AppConfigCallback,
            changeQuickRedirect,
            false,
            17006,
            arrayOf<Class<*>>(Throwable::class.java),
            Void.TYPE
        ).isSupported && return
    }

    override fun onFail(respCode: Int, errMsg: String?) {
    }

    private fun query(list: List<AppConfigAndroidVo>?) {
        PatchProxy.proxy(
            arrayOf<Any?>(list),
            this@AppConfigCallback,
            changeQuickRedirect,
            false,
            17005,
            arrayOf<Class<*>>(List::class.java),
            Void.TYPE
        ).isSupported && return

        val deviceBrand: String = (ServiceRegistry.deviceInfo as DeviceInfo).brand.lowercase(Locale.ROOT)

        // Matching ignores case and checks for a substring: a device brand "acmephone" matches an
        // entry brand "acme", and an entry with an empty brand matches every device. Only the
        // first match counts.
        var targetVo: AppConfigAndroidVo? = null
        if (list != null) {
            for (vo: AppConfigAndroidVo in list) {
                val brand: String = vo.brand.lowercase(Locale.ROOT)
                if (deviceBrand.contains(brand)) {
                    targetVo = vo
                    break
                }
            }
        }

        // A null list or no matching entry leaves LoginConfig.initialized at its previous value.
        targetVo ?: return

        LoginConfig.initialized = (ServiceRegistry.appInfo as ContextResources).versionName == targetVo.version
    }

}
