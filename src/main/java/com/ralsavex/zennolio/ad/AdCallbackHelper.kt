/*
 * Builds a request of scene, encrypted device ids, the two IPv6Boot tokens, user agent and
 * jumpUrl, then posts it once through AdCallbackApi. While both tokens are missing, sendCallback
 * sleeps and calls itself on the same thread, so it blocks its caller. The called flag lets only
 * the first call past the token check send.
 */
package com.ralsavex.zennolio.ad

import com.ralsavex.zennolio.common.utils.AppLaunchHelper
import com.ralsavex.module.network.retrofitzz.ZZCallback
import com.ralsavex.module.webview.common.init.IPv6Boot
import app.log.Logger2
import ad.exposure.api.AdCallbackApi
import app.relation.callback.AesEncryptor
import app.base.util.ServiceRegistry
import lib.platform.infra.coverage.config.CoverageConfig
import app.callback2.ZZCallHolder
import app.webview.download.UserAgentUtils
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object AdCallbackHelper {

    //<editor-fold desc="Data">

    private val scene: String by lazy {
        // Evaluated on first use inside sendCallback and cached for the life of the process.
        if (AppLaunchHelper.readFlag(AdCallbackHelper::class.java.name)) {
            "firstAppLaunch"
        } else {
            "appLaunch"
        }
    }

    /**
     * Read only when the request is built, so it must be set before the post to be sent.
     */
    var jumpUrl = ""

    /**
     * Shared by all recursive retries and never reset, so the ten-retry limit holds for the whole
     * process.
     */
    private val retryCount = AtomicInteger(0)

    private val called = AtomicBoolean(false)

    //</editor-fold>

    //<editor-fold desc="Logic">

    fun sendCallback() {
        Logger2.log(20, "callbackServer GetParams")

        val reqMap = linkedMapOf<String, String>()
        reqMap["scene"] = scene
        val androidId = ServiceRegistry.deviceInfo.getAndroidId() ?: ""

        // androidId
        reqMap["androidId"] = AesEncryptor.encrypt(androidId) ?: ""

        // Fall back to the backup id when the primary one is missing
        val deviceIdProvider = CoverageConfig.deviceIdProvider
        val deviceId = deviceIdProvider.getDeviceId().run {
            if (this.isNullOrEmpty()) {
                deviceIdProvider.getBackupDeviceId()
            } else {
                this
            }
        }!!

        // deviceId
        reqMap["equipmentId"] = AesEncryptor.encrypt(deviceId) ?: ""

        // ipv6Token
        val ipv6Token = IPv6Boot.ipv4Token
        val deviceId2 = IPv6Boot.ipv6Token

        if (ipv6Token.isNullOrEmpty() && deviceId2.isNullOrEmpty()) {
            Logger2.log(20, "callbackServerDelayed $retryCount")

            // Incremented before the check: waits run 200, 400 … 2000 ms (11 s in total), and the
            // eleventh empty attempt returns without posting.
            retryCount.incrementAndGet()

            if (retryCount.get() > 10) {
                return
            }

            Logger2.log(20, "callbackServerDelayed Start $retryCount")

            Thread.sleep(retryCount.get() * 200L)

            Logger2.log(20, "callbackServerDelayed End $retryCount")

            this.sendCallback()
            return
        }

        reqMap["equipmentId2"] = ipv6Token ?: ""
        reqMap["equipmentId3"] = deviceId2 ?: ""

        reqMap["ua"] = UserAgentUtils.getUserAgent(ServiceRegistry.appInfo.context.applicationContext)
        reqMap["jumpUrl"] = this.jumpUrl

        // Set only once the tokens exist, so empty attempts don't use up the single send.
        if (!called.compareAndSet(false, true)) {
            return
        }

        Logger2.log(20, "callbackServer Call")

        ZZCallHolder.getCallApi(AdCallbackApi::class.java)
            .postCallback(reqMap)
            .enqueue(ServerCallback())
    }

    class ServerCallback : ZZCallback<String>() {
        override fun onSuccess(t: String?) {
        }

        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun onFail(respCode: Int, errMsg: String?) {
        }

    }

    //</editor-fold>

}
