package webcontainer.ability

/**
 * 用于Debug
 */
data class AbilityDebugInfo(
    private val _bridge: String,
    private val _owner: String,
    private val _method: String,
    private val _alias: String?,
    private val _annotation: String
)
