package webcontainer.ability

import jsbridge.ability.AbsAbility
import java.lang.reflect.Method

/**
 * 方法包装器
 */
data class AbilityMethodWrapper(
    val owner: AbsAbility,
    val method: Method,
    val alias: String?,
    val param: Class<*>
)
