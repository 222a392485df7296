/*
 * Builds the ability registry that RN bridges look up. The companion keeps one registry shared by
 * every instance. initBridge fills it from classes marked with AbilityGroupForRN, and each class
 * is registered under the bridge class named in its annotation. The debug and lookup methods read
 * that same registry, so they see nothing until initBridge has run.
 */
package com.ralsavex.module.rn.bridge

import androidx.lifecycle.LifecycleObserver
import ability.registry.AbilityLookup
import com.ralsavex.module.webview.container.WebContainer
import webcontainer.ability.AbilityDebugInfo
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import jsbridge.ability.AbsAbility
import jsbridge.ability.AbilityRegistry
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import jsbridge.ability.JsBridgeManager

class RNBridgeManager(jsBridges: List<AbsJsBridge>) : JsBridgeManager(jsBridges), LifecycleObserver {

    companion object {

        /**
         * Registrations from every initBridge call build up here, because the registry is never
         * replaced.
         */
        private val abilityRegistry = AbilityRegistry()

        @JvmStatic
        fun initBridge() {
            // A null result means no registration takes place.
            val abilities = AbilityLookup.getAbilities(AbilityGroupForRN::class.java)
            abilities?.forEach { clz ->
                if (!AbsAbility::class.java.isAssignableFrom(clz)) {
                    val clzName = clz.name
                    // Once WebContainer is initialized, a class that does not extend AbsAbility
                    // throws and stops the loop, so later classes are not registered. Before
                    // initialization, it is only logged.
                    if (WebContainer.initialized) {
                        throw IllegalArgumentException("$clzName not extend AbilityForKraken")
                    } else {
                        WebContainer.webProvider.logger.error(
                            "WebContainer", "$clzName not extend AbilityForKraken", null
                        )
                    }
                    // The rejected class is skipped and the loop moves to the next class.
                    return@forEach
                }

                (clz.getAnnotation(AbilityGroupForRN::class.java) as AbilityGroupForRN?)?.bridge?.let {
                    // An annotation without an argument registers the class under RNBridge,
                    // because that is the annotation's default.
                    abilityRegistry.registerAbility(
                        it, clz as Class<out AbsAbility>
                    )
                }
            }
        }


        @JvmStatic
        fun getRegisterInfoForDebug(): MutableList<AbilityDebugInfo> {
            // Only methods marked with AbilityMethodForJs are listed, returned as a mutable list.
            return getAbilityRegistry().buildAbilityMethods(listOf(AbilityMethodForJs::class.java)).toMutableList()
        }

        @JvmStatic
        fun getAbilityRegistry(): AbilityRegistry {
            return abilityRegistry
        }
    }

}
