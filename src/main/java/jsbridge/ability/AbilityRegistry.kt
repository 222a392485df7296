/*
 * Keeps a map from each bridge class to the ability classes registered for it. That map is later
 * turned either into live bridges or into a flat list of annotated methods for debugging.
 * registerAbility fills the map; createBridges then builds each bridge with fresh ability
 * instances, and buildAbilityMethods reflects over the same classes. The map is the only state and
 * both builders read it, so registration has to happen before either one runs. Failures throw when
 * WebContainer.initialized is true and are otherwise ignored or logged.
 */
package jsbridge.ability

import android.content.Context
import com.ralsavex.module.webview.container.WebContainer
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForJs
import com.ralsavex.module.webview.container.buz.bridge.AbilityMethodForWeb
import com.ralsavex.module.webview.container.buz.bridge.protocol.AbsJsBridge
import webcontainer.ability.AbilityDebugInfo
import java.util.LinkedList
import kotlin.jvm.java
import kotlin.reflect.KClass

/**
 * Ability注册表，记录能力组与能力方法映射关系
 */
class AbilityRegistry {
    /**
     * bridge class -> 它持有的ability class列表
     */
    private val abilityClassesByBridge = HashMap<KClass<out AbsJsBridge>, MutableList<Class<out AbsAbility>>>()

    /**
     * Adds abilityClass once under its bridge, creating that bridge's list on first use. A
     * repeated pair is silently ignored unless WebContainer.initialized is true, in which case it
     * throws.
     */
    fun registerAbility(bridgeClass: KClass<out AbsJsBridge>, abilityClass: Class<out AbsAbility>) {
        val clazzList = abilityClassesByBridge[bridgeClass] ?: mutableListOf<Class<out AbsAbility>>()
            .also {
                abilityClassesByBridge[bridgeClass] = it
            }
        if (clazzList.contains(abilityClass).not()) {
            clazzList.add(abilityClass)
        } else if (WebContainer.initialized) {
            throw IllegalStateException("abilityClass $abilityClass is duplicate")
        }
    }

    /**
     * 构建所有注册进来的能力方法，方便debug调试
     */
    fun buildAbilityMethods(abilityAnnotationClasses: List<Class<out Annotation>>): List<AbilityDebugInfo> {
        if (!WebContainer.initialized) {
            return LinkedList()
        }
        val list = LinkedList<AbilityDebugInfo>()
        // 以桥的js接口名为key建立映射
        val cacheMap = abilityClassesByBridge.mapKeys {
            it.key.java.newInstance().javascriptInterfaceName
        }
        cacheMap.forEach { bridgeEntry -> // 遍历桥
            bridgeEntry.value.forEach { abilityClass -> // 遍历ability class
                abilityClass.declaredMethods.forEach methodLoop@{ method -> // 遍历method
                    abilityAnnotationClasses.forEach { annotationClass ->
                        val annotation = method.getAnnotation(annotationClass)
                        if (annotation != null) {
                            list.add(
                                AbilityDebugInfo(
                                    bridgeName = bridgeEntry.key,
                                    abilityClassName = abilityClass.name,
                                    abilityMethodName = method.name,
                                    jsMethodName = when (annotation) {
                                        is AbilityMethodForJs -> {
                                            annotation.name
                                        }
                                        is AbilityMethodForWeb -> {
                                            annotation.name
                                        }
                                        else -> {
                                            null
                                        }
                                    },
                                    abilityMethodTypeName = annotationClass.simpleName
                                )
                            )
                            // Stops at the first annotation class that matches. Each method
                            // therefore yields at most one entry, and the order of
                            // abilityAnnotationClasses decides which type name it gets.
                            return@methodLoop
                        }
                    }
                }
            }
        }
        return list
    }

    fun createBridges(context: Context, jsContainer: JsContainer): List<AbsJsBridge> {
        // A bridge whose creation failed comes back as null and is dropped, so the result can be
        // shorter than the number of registered bridge classes.
        return abilityClassesByBridge.mapNotNull { entry ->
            createBridgeInstance(entry.key, context, jsContainer, entry.value)
        }
    }

    private fun createBridgeInstance(
        bridgeClass: KClass<out AbsJsBridge>,
        context: Context,
        jsContainer: JsContainer,
        abilities: List<Class<out AbsAbility>>,
    ): AbsJsBridge? {
        return runCatching {
            val bridge = bridgeClass.java.newInstance()
            // The same ability instances go into initBridge and into method collection, so the
            // collected methods belong to the objects the bridge holds.
            val abilityList = AbilityMethodRegistry.createAbilities(abilities)
            bridge.initBridge(
                context, jsContainer,
                abilityList,
                AbilityMethodRegistry.collectAbilityMethods(abilityList, jsContainer)
            )
            bridge
        }.onFailure {
            if (WebContainer.initialized) {
                throw it
            } else {
                WebContainer.webProvider.logger.error("create bridge instance error", it)
            }
        }.getOrNull()
    }

}
