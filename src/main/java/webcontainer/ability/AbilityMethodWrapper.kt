/*
 * Pairs a reflected method with the ability that owns it, an optional alias and its parameter
 * class.
 */
package webcontainer.ability

import jsbridge.ability.AbsAbility
import com.ralsavex.module.webview.container.buz.bridge.InvokeParam
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * 方法包装器
 */
data class AbilityMethodWrapper(
    val owner: AbsAbility,
    val method: Method,
    val alias: String?,
    val param: KClass<out InvokeParam>
) {
    /**
     * Java class of param, for reflective use.
     */
    val paramType: Class<out InvokeParam> get() = param.java
}
