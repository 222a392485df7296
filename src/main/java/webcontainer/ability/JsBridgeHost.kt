/*
 * Attaches a list of bridges to a container's WebView and gathers those of their abilities that
 * implement WebViewDelegateFactory. Its companion holds the single AbilityRegistry shared by every
 * host. On first use of the class, the companion fills that registry from classes annotated with
 * AbilityGroupForWeb.
 */
package webcontainer.ability

import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import com.ralsavex.module.webview.container.widget.WebContainerLayout
import jsbridge.ability.AbilityRegistry
import jsbridge.ability.JsBridgeManager
import java.util.concurrent.atomic.AtomicBoolean
import ability.registry.AbilityLookup
import com.ralsavex.module.webview.container.buz.bridge.AbilityGroupForWeb
import jsbridge.ability.AbsAbility

class JsBridgeHost(webContainerLayout: WebContainerLayout, jsBridges: List<AbsJsBridge>) :
    JsBridgeManager(jsBridges) {
    val abilities: MutableList<WebViewDelegateFactory> = mutableListOf()

    init {
        /**
         * 将js bridge添加到JsInterface
         */
        jsBridges.forEach { jsBridge ->
            val interfaceName = jsBridge.javascriptInterfaceName
            // If the layout has no WebView, no interface is added, but the bridge's abilities are
            // still collected below.
            webContainerLayout.webView?.addJavascriptInterface(jsBridge, interfaceName)
            jsBridge.abilityGroupList.forEach { ability ->
                if (ability is WebViewDelegateFactory) {
                    abilities.add(ability)
                }
            }
        }
    }

    companion object {
        val abilityRegistry = AbilityRegistry()
        private val initialized = AtomicBoolean(false)

        init {
            // The web abilities (AbilityGroupForWeb in ability.registry) go under the bridge their
            // annotation names, once, before the first container builds its bridges.
            if (initialized.compareAndSet(false, true)) {
                // Classes that lack the annotation or a bridge are skipped. A class registered
                // twice falls under registerAbility's duplicate rule.
                AbilityLookup.getAbilities(AbilityGroupForWeb::class.java)?.forEach { clz ->
                    (clz.getAnnotation(AbilityGroupForWeb::class.java) as AbilityGroupForWeb?)?.bridge?.let {
                        @Suppress("UNCHECKED_CAST")
                        abilityRegistry.registerAbility(it, clz as Class<out AbsAbility>)
                    }
                }
            }
        }
    }
}
