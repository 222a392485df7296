/*
 * Lets web pages tag their hosting container with a string mark and later close every container
 * carrying that mark. setCloseMark and addCloseMark store a weak reference to the current host
 * under the mark, in a companion map shared by all instances, and tell the web container about the
 * mark. closeByMark takes the mark's whole list out of that map and closes each host still alive.
 */
package app.bridge.back

import app.webview.callback.DeprecatedWebHost
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.AbilityRequiredFiled
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import webcontainer.ability.LegacyAbility
import webcontainer.ability.PlainLegacyAbility
import webcontainer.ability.WebContainerBridge
import java.lang.ref.WeakReference

/**
 * 关闭当前webView标志能力组
 *
 *
 */
@AbilityGroupForWeb
class CloseMarkAbility : WebContainerBridge() {
    class MarkParam(@AbilityRequiredFiled val mark: String) : InvokeParam()

    /**
     * 关闭标志对应容器页面
     */
    @AbilityMethodForWeb(param = MarkParam::class)
    fun closeByMark(req: LegacyAbility<MarkParam>) {
        val closeMark: String = req.data.mark
        /**
         * An empty mark is rejected before any map lookup; setCloseMark does the same, while
         * addCloseMark reports -1001 instead.
         */
        if (closeMark.isEmpty()) {
            req.callbackParamError()
            return
        }
        val list = markOfContainerHost[closeMark]
        if (list != null) {
            // The entry is removed before closing, so a second closeByMark with the same mark
            // finds nothing yet still reports success.
            markOfContainerHost.remove(closeMark)
            for (ref in list) {
                val host = ref.get()
                // Hosts already garbage collected have cleared references and are skipped.
                if (host != null) {
                    host.closeWebPage()
                }
            }
        }
        req.callbackSuccess()
    }

    @AbilityMethodForWeb(param = MarkParam::class)
    fun setCloseMark(req: LegacyAbility<MarkParam>) {
        val closeMark: String = req.data.mark
        if (closeMark.isEmpty()) {
            req.callbackParamError()
            return
        }
        // Read into a local so the null check and the later add see the same host.
        val host = host
        if (host == null) {
            req.callbackParamError()
            return
        }
        var list = markOfContainerHost[closeMark]
        if (list == null) {
            list = ArrayList()
            markOfContainerHost[closeMark] = list
        }
        // Appending lets one mark cover several containers; registering the same host twice stores
        // two references to it.
        list.add(WeakReference(host))
        req.webContainer.addMark(closeMark)
        req.callbackSuccess()
    }

    @AbilityMethodForWeb(param = MarkParam::class)
    fun addCloseMark(req: PlainLegacyAbility<MarkParam>) {
        val mark: String = req.data.mark
        if (mark.isEmpty()) {
            req.callbackFailed(-1001, "mark为空字符串")
            return
        }
        val host = host
        if (host == null) {
            req.callbackFailed(-1002, "WebViewContainerHost为空")
            return
        }
        var list = markOfContainerHost[mark]
        if (list == null) {
            list = ArrayList()
            markOfContainerHost[mark] = list
        }
        list.add(WeakReference(host))
        req.webContainer.addMark(mark)
        req.callbackSuccess()
    }

    companion object {
        /**
         * key: mark
         * value: container
         */
        private val markOfContainerHost = HashMap<String, MutableList<WeakReference<DeprecatedWebHost>>>()
        /**
         * The shared map itself, not a copy, so later registrations show through and
         * CloseMarksAbility can remove a mark it closes.
         */
        val markMap: MutableMap<String, MutableList<WeakReference<DeprecatedWebHost>>>
            get() = markOfContainerHost
    }
}
