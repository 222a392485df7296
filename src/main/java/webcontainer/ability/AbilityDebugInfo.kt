package webcontainer.ability

/**
 * 用于Debug
 */
data class AbilityDebugInfo(
    val bridgeName: String,
    val abilityClassName: String,
    val abilityMethodName: String,
    val jsMethodName: String?,
    val abilityMethodTypeName: String
)
