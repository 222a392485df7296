/*
 * Debug item that has the JsBridgeHost ability registry build the ability methods declared by
 * AbilityMethodForJs and AbilityMethodForWeb, then walks each built method.
 */
package app.debug

import android.content.Context
import app.welsatix.kit.WelsaTixItem
import app.welsatix.kit.RootKitGroup
import webcontainer.ability.JsBridgeHost
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.zzkit.core.annotation.WelsaTix
import com.ralsavex.zzkit.core.kit.KitType

@WelsaTix(
    group = RootKitGroup::class,
    type = KitType.MORE,
    name = "WebView-打印Ability",
    sortNum = 1
)
class WebViewAbilityKit : WelsaTixItem() {
    override fun onStart(context: Context?) {
        listOf(
            AbilityMethodForJs::class.java,
            AbilityMethodForWeb::class.java
        ).run {
            // Inside run the class list is the receiver, so this passes both classes to the
            // registry in one call.
            JsBridgeHost.abilityRegistry.buildAbilityMethods(this)
        }.forEach {
            it.toString()
        }
    }
}
