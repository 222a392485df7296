/*
 * Listens for Mob push SDK events once MobPushClient attaches it. Notification arrivals,
 * notification opens and alias results are only logged. Custom messages and tag results are
 * ignored. None of these callbacks forwards a message to the in-app broadcast that MobPushActivity
 * sends.
 */
package com.ralsavex.module.push.mob

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.mob.pushsdk.MobPushCustomMessage
import com.mob.pushsdk.MobPushNotifyMessage
import com.mob.pushsdk.MobPushReceiver
import lanvolor.core.PushLogger
import app.log.Logger2

class PushReceiver : MobPushReceiver {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    //接收到自定义消息
    override fun onCustomMessageReceive(context: Context?, customMessage: MobPushCustomMessage?) {
    }

    //通知栏消息
    override fun onNotifyMessageReceive(context: Context?, notifyMessage: MobPushNotifyMessage?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, notifyMessage), this, changeQuickRedirect, false, 23303, arrayOf<Class<*>>(Context::class.java, MobPushNotifyMessage::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only the arrival is logged; the message content is not read.
        Logger2.info(PushLogger.tag + "MobPush onNotifyMessageReceive")
    }

    override fun onNotifyMessageOpenedReceive(context: Context?, notifyMessage: MobPushNotifyMessage?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, notifyMessage), this, changeQuickRedirect, false, 23304, arrayOf<Class<*>>(Context::class.java, MobPushNotifyMessage::class.java), Void.TYPE).isSupported) {
            return
        }
        // Opening a notification is logged but triggers no navigation here.
        Logger2.info(PushLogger.tag + "MobPush onNotifyMessageOpenedReceive")
    }

    override fun onTagsCallback(context: Context?, tags: Array<String>?, operation: Int, errorCode: Int) {
    }

    override fun onAliasCallback(context: Context?, alias: String?, operation: Int, errorCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, alias, operation, errorCode), this, changeQuickRedirect, false, 23305, arrayOf<Class<*>>(Context::class.java, String::class.java, Int::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Only the alias is logged; operation and errorCode are dropped, so this log cannot tell a
        // failed bind from a successful one.
        Logger2.info(PushLogger.tag + "MobPush onAliasCallback=" + alias)
    }

}
