package com.ralsavex.base.planet

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import web.bridge.RedirectHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class OnCreatedReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A supported hook ends handling here, before the RedirectHolder call.
        if (PatchProxy.proxy(arrayOf<Any?>(context, intent), this, changeQuickRedirect, false, 1081, arrayOf<Class<*>>(Context::class.java, Intent::class.java), Void.TYPE).isSupported) {
            return
        }
        // No RedirectHolder instance is available here and the holder has no behaviour of its
        // own, so only a patch does anything further; without one the broadcast is taken as is.
        PatchProxy.proxy(arrayOf<Any?>(null), null, RedirectHolder.changeQuickRedirect, true, 1080, arrayOf<Class<*>>(RedirectHolder::class.java), Void.TYPE)
    }
}
