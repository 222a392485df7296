/*
 * Keeps one registry, shared by all callers, that maps a scene string to a factory of
 * IAnonymousShare, and routes share requests through it. Callers register a factory per scene with
 * registerChannel before calling share. share then looks up the factory, builds a fresh channel,
 * sets its type and data, and calls its share method.
 */
package com.ralsavex.module.share.channel

import androidx.annotation.RestrictTo
import android.app.Activity
import app.share2.Factory
import app.share2.ShareCallback
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class AnonymousShareDelegate {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Created empty on first access through getChannelCreators, then reused for every later
         * lookup and registration.
         */
        private val channelCreators: Lazy<MutableMap<String, Factory<IAnonymousShare>>> = lazy { mutableMapOf() }

        fun getChannelCreators(): MutableMap<String, Factory<IAnonymousShare>> {
            // When the proxy reports isSupported, its result is returned in place of the registry;
            // otherwise the lazy map is used.
            val patch = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24739, arrayOf(), MutableMap::class.java)
            if (patch.isSupported) {
                return patch.result as MutableMap<String, Factory<IAnonymousShare>>
            }
            return channelCreators.value
        }

        fun registerChannel(scene: String, creator: Factory<IAnonymousShare>) {
            if (PatchProxy.proxy(arrayOf(scene, creator), this, changeQuickRedirect, false, 24740, arrayOf(String::class.java, Factory::class.java), Void.TYPE).isSupported) return
            // Registering a scene that already exists replaces the earlier factory.
            getChannelCreators()[scene] = creator
        }

        /**
         * 按渠道(scene)和类型(type)分享 data；未注册的渠道以 UnSupportShareChannelException 回调失败
         */
        fun share(activity: Activity, scene: String, type: String, data: IAnonymousShare.ShareData, callback: ShareCallback) {
            val creator = getChannelCreators()[scene]
            // An unknown scene fails through the callback before any channel instance is created.
            if (creator == null) {
                callback.onError(IAnonymousShare.UnSupportShareChannelException("不支持该分享通道:$scene"))
                return
            }
            // Each call gets its own instance, so type and data must be set here before share
            // runs, because both are lateinit and would throw if read unset.
            val share = creator.create()
            share.type = type
            share.data = data
            share.share(activity, callback)
        }
    }
}
