/*
 * Describes an RN container host as a JsContainer. It owns a root view and lifecycle calls, may
 * expose a dev support manager, and accepts responders for bridge invokes and JS errors.
 */
package app.rn.container.host

import android.view.ViewGroup
import app.rn.runtime.BundleLoadInfo
import jsbridge.ability.JsCallbackResponder
import jsbridge.ability.JsContainer
import com.facebook.react.devsupport.interfaces.DevSupportManager
import com.ralsavex.module.rn.ability.RNContainerAbility
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam

/**
 * RN 容器宿主接口
 */
interface RNContainerHost : JsContainer {
    // ---- RN 业务层 ----

    fun getRootView(): ViewGroup

    /**
     * Overrides reload from JsContainer.
     */
    override fun reload()

    fun onPause()

    fun onDestroyView()

    // ---- DevSupportManager 业务层 ----

    val devSupportManager: DevSupportManager?

    fun addInvokeListener(invokeListener: JsCallbackResponder<InvokeParam>)

    /**
     * Undoes addInvokeListener for the same responder.
     */
    fun removeInvokeListener(invokeListener: JsCallbackResponder<InvokeParam>)

    fun addJsErrorListener(jsErrorListener: JsCallbackResponder<RNContainerAbility.JsExceptionMessageParam>)

    // ---- Bundle 信息 ----

    fun getBridge(): BundleLoadInfo
}
