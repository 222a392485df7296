package i.d0.i.f0.b.e.cookie

/**
 * Defaults to an empty set, so no names are listed unless given.
 */
data class CookieChangeConfig(
    // 监控的 name 集合
     val inspectingNames: Set<String> = setOf()
)
