/*
 * Switches the device torch on and off for web and Kraken pages through TorchController, and turns
 * it off again when the ability is destroyed. openCaptureTorch and closeCaptureTorch each set the
 * torch through the container's application context, record the new state in isOpen and reply "0".
 * onDestroy reads isOpen so that a torch this instance left on is switched off. The other
 * lifecycle callbacks do nothing beyond the patch check.
 */
package app.bridge.torch

import jsbridge.ability.context
import app.common.util.TorchController
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder
import webcontainer.ability.AbilityLifecycle

@AbilityGroupForWeb
@AbilityGroupForKraken
class TorchAbility : AbsAbility(), AbilityLifecycle {

    /**
     * Per-instance flag that is true after openCaptureTorch and false after closeCaptureTorch, so
     * only this instance's last call counts at destroy time.
     */
    private var isOpen = false

    @AbilityMethodForJs( param = InvokeParam::class)
    fun openCaptureTorch(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25624, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        req.jsContainer.jsContainerHost
        TorchController.instance.setTorchEnabled(req.jsContainer.context.applicationContext, true)
        isOpen = true
        req.completeWithStringMessage("0", "调用成功")
    }

    @AbilityMethodForJs( param = InvokeParam::class)
    fun closeCaptureTorch(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25625, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE).isSupported) {
            return
        }
        TorchController.instance.setTorchEnabled(req.jsContainer.context.applicationContext, false)
        isOpen = false
        req.completeWithStringMessage("0", "调用成功")
    }

    /**
     * Like onStart, onResume, onPause and onStop, this only gives a patch redirect the chance to
     * run and does no other work.
     */
    override fun onCreate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25627, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25630, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
        }
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25629, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
        }
    }

    override fun onPause() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25628, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
        }
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25631, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 25626, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // For example, open then close leaves isOpen false and nothing happens here, while open
        // alone leaves it true and the torch is turned off.
        if (isOpen) {
            // The application context comes from hostActivity when present and otherwise from
            // WebContainer.getApplication(), so the call still runs when there is no host
            // activity.
            TorchController.instance.setTorchEnabled(hostActivity?.applicationContext
                    ?: WebContainer.getApplication(), false)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
