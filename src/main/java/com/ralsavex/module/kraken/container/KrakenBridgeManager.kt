/*
 * Collects the classes that AbilityLookup reports for AbilityGroupForKraken and registers them in
 * one static AbilityRegistry, each keyed by its annotated bridge class. initBridge has to run
 * before abilityRegistry is read, or the registrations will not be there yet. registerInfoForDebug
 * reads the same registry. The manager instance itself only passes its bridges on to
 * JsBridgeManager.
 */
package com.ralsavex.module.kraken.container

import androidx.lifecycle.LifecycleObserver
import ability.registry.AbilityLookup
import webcontainer.ability.AbilityDebugInfo
import jsbridge.ability.AbilityRegistry
import jsbridge.ability.AbsAbility
import jsbridge.ability.JsBridgeManager
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge

class KrakenBridgeManager(
    jsBridges: List<AbsJsBridge>
) : JsBridgeManager(jsBridges), LifecycleObserver {

    companion object {
        /**
         * If getAbilities returns null, the registry is left unchanged.
         */
        @JvmStatic
        fun initBridge() {
            abilityRegistry2.apply {
                AbilityLookup.getAbilities(AbilityGroupForKraken::class.java)?.forEach {
                    // A class that does not extend AbsAbility throws once WebContainer is
                    // initialized; before that it is only logged and skipped.
                    if (!AbsAbility::class.java.isAssignableFrom(it)) {
                        val msg = "${it.name} not extend AbilityForKraken"
                        if (WebContainer.isInitialized) {
                            throw IllegalArgumentException(msg)
                        } else {
                            WebContainer.webProvider.logger.log("WebContainer", msg)
                        }
                    } else {
                        @Suppress("UNCHECKED_CAST")
                        val abilityClass = it as Class<out AbsAbility>
                        // A class without the annotation gives a null bridge and is not
                        // registered.
                        val bridge = abilityClass.getAnnotation(AbilityGroupForKraken::class.java)?.bridge
                        if (bridge != null) {
                            registerAbility(bridge, abilityClass)
                        }
                    }
                }
            }
        }

        private val abilityRegistry2 = AbilityRegistry()

        @JvmStatic
        val abilityRegistry: AbilityRegistry
            get() = abilityRegistry2

        @JvmStatic
        val registerInfoForDebug: List<AbilityDebugInfo>
            get() {
                // The list is built fresh on each read, with AbilityMethodForJs passed as a local
                // ability class.
                val localAbilities = listOf(
                    AbilityMethodForJs::class.java
                )
                return abilityRegistry2.buildAbilityMethods(localAbilities)
            }
    }

}
