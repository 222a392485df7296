/*
 * Adapts the app's PushInterface to the Mob push SDK. Only alias binding and pausing or resuming
 * delivery are forwarded to MobPush. Accept-time, user-account and topic methods are deliberately
 * empty, so calling them has no effect on this channel.
 */
package com.ralsavex.module.push.mob

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.mob.pushsdk.MobPush
import com.ralsavex.module.push.core.PushInterface

class MobPushInterface : PushInterface {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun setAcceptTime(context: Context?, startHour: Int, startMin: Int, endHour: Int, endMin: Int, category: String?) {}

    override fun setAlias(context: Context?, alias: String?, category: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, alias, category), this, changeQuickRedirect, false, 23299, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // A null or empty alias returns early and leaves any alias already bound in place.
        if (alias.isNullOrEmpty()) {
            return
        }
        MobPush.setAlias(alias)
    }

    override fun unsetAlias(context: Context?, alias: String?, category: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, alias, category), this, changeQuickRedirect, false, 23300, arrayOf<Class<*>>(Context::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The alias argument is ignored: deleteAlias removes whatever alias the SDK currently
        // holds.
        MobPush.deleteAlias()
    }

    /**
     * User accounts and topic subscriptions are not supported on this channel; these calls do
     * nothing.
     */
    override fun setUserAccount(context: Context?, userAccount: String?, category: String?) {}

    override fun unsetUserAccount(context: Context?, userAccount: String?, category: String?) {}

    override fun subscribe(context: Context?, topic: String?, category: String?) {}

    override fun unSubscribe(context: Context?, topic: String?, category: String?) {}

    override fun pausePush(context: Context?, category: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, category), this, changeQuickRedirect, false, 23301, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stops delivery through the SDK until resumePush calls restartPush.
        MobPush.stopPush()
    }

    override fun resumePush(context: Context?, category: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, category), this, changeQuickRedirect, false, 23302, arrayOf<Class<*>>(Context::class.java, String::class.java), Void.TYPE).isSupported) {
            return
        }
        MobPush.restartPush()
    }

}
