package app.util2

/**
 * Holds no state or members.
 */
object UrlParamsHolder
