package app.log.config.holder

/**
 * An empty holder object: it declares no state and no members.
 */
object LogConfigHolder
