/*
 * Exposes set, get and remove operations on WebLocalStorage as web bridge methods. Each method
 * launches a coroutine that runs the storage call on the IO dispatcher, then switches to the main
 * dispatcher to complete the request. All coroutines share one scope, which onDetach cancels.
 */
package com.ralsavex.module.web_local_storage

import androidx.annotation.Keep
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import webcontainer.ability.AbilityInvokeParam
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@AbilityGroupForWeb
class WebLocalStorageAbility : WebContainerBridge(), CoroutineScope {

    /**
     * coroutineContext forwards to this scope, so every launch below runs on Dispatchers.IO and
     * shares its Job.
     */
    private val delegate = CoroutineScope(Dispatchers.IO)

    @AbilityMethodForWeb(param = Item::class)
    fun setNativeStorageItem(req: PlainLegacyAbility<Item>) {
        // When PatchProxy reports the call as supported, the method returns without doing its own
        // work; every method here follows this pattern.
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25290, arrayOf(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        // The write is delegated to SetNativeStorageItemAction, which is invoked inside the
        // coroutine rather than on the caller's thread.
        launch { SetNativeStorageItemAction(req)() }
    }

    @AbilityMethodForWeb(param = Item::class)
    fun getNativeStorageItem(req: PlainLegacyAbility<Item>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25291, arrayOf(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        launch {
            val key = req.param.key
            // Any exception from getItem is treated the same as a missing key: value becomes null
            // and the request fails with -1.
            val value = try {
                WebLocalStorage.getItem(key)
            } catch (e: Exception) {
                null
            }
            // The map always echoes the key, for example key "a" with a missing entry gives
            // {"key": "a", "value": null}.
            val map = mapOf("key" to key, "value" to value?.value)
            withContext(Dispatchers.Main) {
                if (value == null) {
                    req.completeWithParamMap(-1, "key不存在", map)
                } else {
                    req.completeWithParamMap(0, null, map)
                }
            }
        }
    }

    @AbilityMethodForWeb(param = Item::class)
    fun removeNativeStorageItem(req: PlainLegacyAbility<Item>) {
        if (PatchProxy.proxy(arrayOf(req), this, changeQuickRedirect, false, 25292, arrayOf(PlainLegacyAbility::class.java), Void.TYPE).isSupported) {
            return
        }
        launch {
            // The result is 0 when removeItem returns normally and -1 when it throws.
            val code = try {
                WebLocalStorage.removeItem(req.param.key)
                0
            } catch (e: Exception) {
                -1
            }
            withContext(Dispatchers.Main) { req.completeWithCode(code) }
        }
    }

    override fun onDetach() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25293, arrayOf(), Void.TYPE).isSupported) {
            return
        }
        super.onDetach()
        // Cancelling the shared Job stops coroutines still in flight, so their completion calls
        // never run after detach.
        cancel()
    }

    override val coroutineContext: CoroutineContext
        get() {
            // A supported proxy supplies its own context in place of the IO scope's.
            val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25289, arrayOf(), CoroutineContext::class.java)
            return if (proxy.isSupported) {
                proxy.result as CoroutineContext
            } else delegate.coroutineContext
        }

    @Keep
    class Item(@field:AbilityRequiredFiled val key: String, val value: String?) : AbilityInvokeParam() {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
