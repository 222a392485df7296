/*
 * Registers the device with the Mob push SDK and returns a PushInterface that drives it
 * afterwards. register grants the SDK's privacy policy, initialises it when credentials are
 * present, and asks for a registration id. The asynchronous callback stores the id as "mob_token",
 * binds the channel alias and may release DeviceInfo.startupLatch. A PushReceiver is attached for
 * SDK events.
 */
package com.ralsavex.module.push.mob

import android.content.Context
import android.os.Bundle
import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.mob.MobSDK
import com.mob.pushsdk.MobPush
import com.ralsavex.module.push.core.PushInterface
import lanvolor.core.DeviceInfo
import lanvolor.core.PushEvents
import lanvolor.core.PushLogger
import lanvolor.core.PushRegistrar
import app.log.Logger2

@Keep
class MobPushClient : PushRegistrar {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * One MobPushInterface per client; every register call returns this same instance.
     */
    private val pushInterface = MobPushInterface()

    override fun register(context: Context, appId: String?, appSecret: String?, bundle: Bundle?): PushInterface {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, appId, appSecret, bundle), this, changeQuickRedirect, false, 23297, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java, Bundle::class.java), PushInterface::class.java)
        if (result.isSupported) {
            return result.result as PushInterface
        }
        Logger2.logWithLevel(30, PushLogger.tag + "MobPushClient#register，reflect register mob")
        // The policy grant is submitted before init and regardless of whether the credentials are
        // valid.
        MobSDK.submitPolicyGrantResult(true)
        // With a missing appId or appSecret, init is skipped, but the registration-id request and
        // the receiver below still run.
        if (appId.isNullOrEmpty() || appSecret.isNullOrEmpty()) {
            Logger2.info(PushLogger.tag + "MobPush REGISTER FAIL: mob配置异常，appId=" + appId + " appSecret=" + appId)
        } else {
            MobSDK.init(context, appId, appSecret)
            Logger2.info(PushLogger.tag + "MobPush REGISTER SUCCESS")
        }
        MobPush.getRegistrationId { regId ->
            if (PatchProxy.proxy(arrayOf<Any?>(context, regId), null, changeQuickRedirect, true, 23298, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
                return@getRegistrationId
            }
            Logger2.info(PushLogger.tag + "MobPush getRegistrationId=" + regId)
            // An empty id is only logged: nothing is stored and the latch is not counted down.
            if (regId.isNullOrEmpty()) {
                Logger2.logWithLevel(30, PushLogger.tag + "MobPush regId is null")
                return@getRegistrationId
            }
            DeviceInfo.putConfigString(context, "mob_token", regId)
            val alias = DeviceInfo.getChannelAlias(context)
            if (alias.isNullOrEmpty()) {
                // A missing alias is reported as an error event, and registration carries on
                // without binding.
                PushEvents.logError("mob_bindAlias_0", Exception("alias is empty or null"))
            } else {
                MobPush.setAlias(alias)
            }
            // release the startup latch when the Mob channel flag is set
            if (DeviceInfo.startupLatch != null && DeviceInfo.cacheLimit and 0x10000000 != 0) {
                // Each qualifying callback lowers the latch by one.
                DeviceInfo.startupLatch.countDown()
                Logger2.logWithLevel(30, PushLogger.tag + "mob 成功回调， countDown -1")
            }
        }
        MobPush.addPushReceiver(PushReceiver())
        return pushInterface
    }
}
