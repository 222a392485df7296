/*
 * Reports soft keyboard show and hide events to a page: each setKeyboardFrameChangeCallback call
 * attaches a global layout listener to the host activity through KeyboardUtil and keeps it in
 * listenerList. onDetach then removes every kept listener from the activity's content view.
 * Because the callback reuses the caller's responder, the page hears from it on each visibility
 * change, not just once.
 */
package app.bridge.keyboard

import android.view.ViewGroup
import android.view.ViewTreeObserver
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import cn.dreamtobe.kpswitch.widget.KPSwitchFSPanelFrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralsavex.module.kraken.container.AbilityGroupForKraken
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsCallbackResponder

@AbilityGroupForKraken
@AbilityGroupForWeb
class KeyboardAbility : AbsAbility() {

    /**
     * Null until the first listener is added, since getListenerList creates the list on demand.
     */
    private var listenerList: MutableList<ViewTreeObserver.OnGlobalLayoutListener>? = null

    // Lazily creates the list of attached layout listeners
    @Suppress("UNCHECKED_CAST")
    private fun getListenerList(): MutableList<ViewTreeObserver.OnGlobalLayoutListener> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25453, arrayOf<Class<*>>(), List::class.java)
        if (result.isSupported) {
            return result.result as MutableList<ViewTreeObserver.OnGlobalLayoutListener>
        }
        if (listenerList == null) {
            listenerList = ArrayList()
        }
        return listenerList!!
    }

    private fun removeCurrent() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25455, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // A null list means no callback was ever set, so there is nothing to remove.
        if (listenerList != null) {
            for (listener in listenerList!!) {
                val contentView = hostActivity!!.findViewById<ViewGroup>(android.R.id.content)
                contentView.viewTreeObserver
                        .removeOnGlobalLayoutListener(listener)
            }
        }
    }

    override fun onDetach() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 25454, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        removeCurrent()
    }

    @AbilityMethodForJs(param = InvokeParam::class)
    fun setKeyboardFrameChangeCallback(req: JsCallbackResponder<InvokeParam>) {
        if (PatchProxy.proxy(arrayOf<Any?>(req), this, changeQuickRedirect, false, 25452, arrayOf<Class<*>>(JsCallbackResponder::class.java), Void.TYPE)
                .isSupported) {
            return
        }
        try {
            // The lambda runs on each visibility change and sends kbState "1" or "0" together with
            // the keyboard height as a string; for example, if KeyboardUtil reports 800, an
            // opening keyboard yields kbState "1" and height "800".
            val listener = KeyboardUtil.attach(hostActivity, KPSwitchFSPanelFrameLayout(hostActivity)) { visible: Boolean ->
                if (visible) {
                    req.respondWithData("0", "键盘显示了", "kbState", "1", "height", KeyboardUtil.getKeyboardHeight(hostActivity).toString())
                } else {
                    req.respondWithData("0", "键盘隐藏了", "kbState", "0", "height", KeyboardUtil.getKeyboardHeight(hostActivity).toString())
                }
            }
            getListenerList().add(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This reply is sent after the try block, so it goes out even when attaching threw and the
        // exception was only printed; later keyboard events reach the same responder.
        req.respondSuccess()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
