/*
 * Web container ability that decides whether a back press is taken over. Only when the shared
 * PlanetBackHelper config names one specific app and carries a non-empty callbackJumpUrl does it
 * hand the back press to PlanetBackHelper. It then looks up the RedirectHolder registered for the
 * host activity, clears the config and reports true. Otherwise it reports false and does nothing
 * else. Its lifecycle hooks have empty bodies after the patch check.
 */
package web.bridge

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import webcontainer.ability.AbilityLifecycle
import webcontainer.ability.BackInterceptor
import webcontainer.ability.WebContainerBridge

@AbilityGroupForWeb
class BackInterceptAbility : WebContainerBridge(), AbilityLifecycle, BackInterceptor {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onBackMayBeIntercept(): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(), this, changeQuickRedirect, false, 1093, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType
        )
        if (result.isSupported) {
            return result.result as Boolean
        }

        // Starts false and is set only by the config check below.
        var isBackInterceptor = false
        val planetConfig = PlanetBackHelper.planetConfig
        // Both conditions must hold. A null config fails the name comparison, and a config whose
        // callbackJumpUrl is null or empty is ignored even when the name matches.
        if ("oppo" == planetConfig?.appName && !PlanetBackHelper.planetConfig?.callbackJumpUrl.isNullOrEmpty()) { //是否处理 应用内回调操作
            isBackInterceptor = true
        }

        if (isBackInterceptor) { //拦截
            // PlanetBackHelper.handleAppBack(null) runs unless a patch handles PlanetBackHelper's
            // static call first.
            if (!PatchProxy.proxy(arrayOf<Any?>(), null, PlanetBackHelper.changeQuickRedirect, true, 1118, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                PlanetBackHelper.handleAppBack(null)
            }
            // The holder registered for this container's host activity, or null when none is
            // registered, in which case the next step is skipped.
            val redirectHolder = ActivityInstanceRegistry.get(hostActivity)
            if (redirectHolder != null &&
                !PatchProxy.proxy(arrayOf<Any?>(), redirectHolder, RedirectHolder.changeQuickRedirect, false, 1075, arrayOf<Class<*>>(), Void.TYPE).isSupported
            ) {
                PatchProxy.proxy(arrayOf<Any?>(), redirectHolder, RedirectHolder.changeQuickRedirect, false, 1078, arrayOf<Class<*>>(), Void.TYPE)
            }
            // Clearing the config makes the next back press fail the check and pass through,
            // unless something sets the config again.
            PlanetBackHelper.planetConfig = null
            return isBackInterceptor
        }

        // Reached only when the config check failed, so this is always false.
        return isBackInterceptor
    }

    /**
     * These lifecycle hooks do nothing beyond the patch check, so the ability keeps no state of
     * its own across them.
     */
    override fun onCreate() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1094, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1095, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1096, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1097, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1098, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1099, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

    }

}
